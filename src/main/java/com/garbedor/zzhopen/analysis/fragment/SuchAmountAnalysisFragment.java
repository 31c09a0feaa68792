/*
 * Shows target against actual output and head counts for three groups plus their total, for either
 * one month or a year-to-date period. onCreate reads the login token, farm id, period bounds,
 * period type and an optional score object from the host activity's intent. initData passes these
 * to the presenter, and the View callbacks initSunchAmountDate and initTargetInfo fill the bound
 * TextViews. Tapping the calendar label opens a month picker and requests both data sets for the
 * new period. setPresenter must run before onResume, and the type field chooses monthly or yearly
 * handling wherever it is read.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.contract.SuchAmountAnalysisContract;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.analysis.SuchAmountBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 基础存量情况
 */
public class SuchAmountAnalysisFragment extends BaseFragment implements SuchAmountAnalysisContract.View {

    @BindView(R.id.tv_calender_left)
    TextView tvCalenderLeft;
    @BindView(R.id.tv_actual_value)
    TextView tvActualValue;
    @BindView(R.id.tv_target_value)
    TextView tvTargetValue;
    @BindView(R.id.tv_rate_value)
    TextView tvRateValue;
    @BindView(R.id.tv_all_value)
    TextView tvAllValue;
    @BindView(R.id.tv_child_value)
    TextView tvChildValue;
    @BindView(R.id.tv_progrow_value)
    TextView tvProgrowValue;
    @BindView(R.id.tv_growfat_value)
    TextView tvGrowfatValue;
    /**
     * Only the exact value 按月 selects monthly handling; any other value, including null, takes the
     * yearly path.
     */
    private String type;

    private SuchAmountAnalysisContract.Presenter mPresenter;

    private String mLoginToken;
    private String mPigfarmId;
    private String mTimeLeft;
    private String mTimeRight;
    /**
     * Set only in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set on every resume and read on pause, so each reported span covers one visible stretch.
     */
    private long mStartTimeL;
    private TargetInfoBean.ResourceBean mTargetInfoResourceBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here. A missing string extra leaves its field null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mTimeLeft = intent.getStringExtra("startTime");
            mTimeRight = intent.getStringExtra("endTime");
            type = intent.getStringExtra("type");
            // The cast assumes the extra was stored as this ResourceBean type; any other
            // Serializable throws ClassCastException.
            mTargetInfoResourceBean = (TargetInfoBean.ResourceBean) intent.getSerializableExtra("score");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suchamountanalysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws NullPointerException if setPresenter has not run yet.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the time from the last onResume to now under the fixed code 1B605.
        appUeAssist.appUeAssist(getActivity(), "1B605",
                mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // After this the TextView fields are null, so no view callback may reach this fragment
        // again.
        unbinder.unbind();
    }

    public static SuchAmountAnalysisFragment newInstance() {
        return new SuchAmountAnalysisFragment();
    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);

        // Both branches need mTimeLeft to be non-null. Monthly: the label shows the first seven
        // characters of the start date in yyyy/MM/dd form, and the request runs from mTimeLeft to
        // the last day of the month named by its first seven characters.
        if ("按月".equals(type)) {
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd").substring(0, 7));
            mPresenter.getSuchAmount(mTimeLeft, TimeUtils.getLastDayofMonth(mTimeLeft.substring(0, 7)));
        } else {
            // Yearly: the request uses the start and end from the intent, and the label shows the
            // year and month of the end date.
            mPresenter.getSuchAmount(mTimeLeft, mTimeRight);
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeRight, "yyyy/MM/dd").substring(0, 7));
        }
        // Fills the target section from the intent's score if one was passed; otherwise that
        // section stays empty until initTargetInfo is called.
        if (mTargetInfoResourceBean != null) {
            setNewData(mTargetInfoResourceBean);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void setPresenter(SuchAmountAnalysisContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer are disposed at onPause, and onResume starts the
        // presenter again.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void initSunchAmountDate(SuchAmountBean resourceBean) {
        tvChildValue.setText(resourceBean.getResource().getPiglet() + "头");
        tvGrowfatValue.setText(resourceBean.getResource().getFatten() + "头");
        tvProgrowValue.setText(resourceBean.getResource().getCare() + "头");
        // The parentheses group the three values, so numeric counts are added before the 头 suffix
        // is appended rather than joined as text.
        tvAllValue.setText((resourceBean.getResource().getCare() + resourceBean.getResource().getFatten() + resourceBean.getResource().getPiglet()) + "头");
    }

    @Override
    public void initTargetInfo(TargetInfoBean.ResourceBean resourceBean) {
        setNewData(resourceBean);
    }

    private void setNewData(TargetInfoBean.ResourceBean resourceBean) {
        tvActualValue.setText(resourceBean.getTrueOutCount() + "头");
        // The monthly type uses the month rate and target, and other types use the year variants.
        // The actual count comes from the same getter in both cases.
        if ("按月".equals(type)) {
            tvRateValue.setText(resourceBean.getOutScore2() + "%");
            tvTargetValue.setText(resourceBean.getTargetOutCount() + "头");
        } else {
            tvRateValue.setText(resourceBean.getOutScoreYear2() + "%");
            tvTargetValue.setText(resourceBean.getTargetOutCountYear() + "头");
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @OnClick({R.id.tv_calender_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_calender_left:
                // The picker returns a year-month string. Each branch rebuilds the period from it,
                // then requests target info and amounts for the same range.
                new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String timeLeft) {

                        if ("按月".equals(type)) {
                            // Appending -01 gives the first day of the picked month, and the end
                            // is that month's last day.
                            mTimeLeft = timeLeft + "-01";
                            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd").substring(0, 7));
                            mPresenter.getTargetInfo(mTimeLeft, TimeUtils.getLastDayofMonth(timeLeft));

                            mPresenter.getSuchAmount(mTimeLeft, TimeUtils.getLastDayofMonth(mTimeLeft.substring(0, 7)));
                        } else {
                            // Year-to-date: the first four characters, which are the year, plus
                            // -01-01 give the first day of the year. The end is the last day of
                            // the picked month, with any slash in the year-month replaced by a
                            // dash.
                            mTimeLeft = timeLeft.substring(0, 4) + "-01-01";
                            mTimeRight = timeLeft + "-01";
                            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeRight, "yyyy/MM/dd").substring(0, 7));
                            mPresenter.getTargetInfo(mTimeLeft, TimeUtils.getLastDayofMonth(mTimeRight.substring(0, 7).replace("/", "-")));
                            mPresenter.getSuchAmount(mTimeLeft, TimeUtils.getLastDayofMonth(mTimeRight.substring(0, 7).replace("/", "-")));
                        }
                    }
                });
                break;
        }
    }
}
