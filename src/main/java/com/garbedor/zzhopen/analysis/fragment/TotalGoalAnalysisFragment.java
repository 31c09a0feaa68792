/*
 * Shows a target report with a total score and a four-row list that compares actual counts with
 * target values and yield rates, for either one month or a month range. Login token, farm id,
 * range bounds, the mode string and an optional preloaded bean are read from the host activity's
 * intent in onCreate. The presenter must be injected through setPresenter before onViewCreated,
 * which calls it at once. Each onResume asks the presenter for target info over mTimeLeft to
 * mTimeRight, and the answer comes back through initTargetInfo into setNewData, which rebuilds the
 * list. Picking a month in a calendar dialog updates the bounds and requests again.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.adapter.TotalGoalAdapter;
import com.garbedor.zzhopen.analysis.contract.TotalGoalAnalysisContract;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.analysis.AnalysisScoreListBean;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.main.activity.TargetScoreActivity;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Acts as the View side of TotalGoalAnalysisContract: the presenter calls back into
 * showLoadingDialog, initTargetInfo, showToastMsg and logErrorMsg.
 */
public class TotalGoalAnalysisFragment extends BaseFragment implements TotalGoalAnalysisContract.View {

    @BindView(R.id.tv_calender_left)
    TextView tvCalenderLeft;
    @BindView(R.id.tv_score_totalgoal)
    TextView tvScoreTotalgoal;
    @BindView(R.id.gd_totalgoal_analysis)
    RecyclerView gdTotalgoalAnalysis;
    @BindView(R.id.lin_calender_right)
    LinearLayout linCalenderRight;
    @BindView(R.id.tv_calender_right)
    TextView tvCalenderRight;

    /**
     * Token and farm id are read once from the intent, passed to presenter.initData and forwarded
     * unchanged to TargetScoreActivity.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Every branch compares type with "按月". A match selects the monthly getters and a single-month
     * calendar; any other value, null included, selects the yearly getters and the two-label
     * range.
     */
    private String type, mTimeLeft, mTimeRight;
    /**
     * Set in onResume and reported as the start of the visible interval in onPause.
     */
    private long mStartTimeL;
    /**
     * Optional bean from the intent extra "score"; when present it is rendered once in initData,
     * before the presenter has answered.
     */
    private TargetInfoBean.ResourceBean mTargetInfoResourceBean;
    TotalGoalAdapter adapter;
    Unbinder unbinder;
    private TotalGoalAnalysisContract.Presenter mPresenter;
    private ArrayList<AnalysisScoreListBean> scoreListBean = new ArrayList<>();
    /**
     * Latest bean from the presenter; it stays null until the first initTargetInfo, so the
     * settings click can forward null.
     */
    private TargetInfoBean.ResourceBean mResourceBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the host activity's intent, not fragment arguments, which is why
        // newInstance passes no bundle; absent extras leave the fields null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mTimeLeft = intent.getStringExtra("startTime");
            mTimeRight = intent.getStringExtra("endTime");
            type = intent.getStringExtra("type");
            mTargetInfoResourceBean = (TargetInfoBean.ResourceBean) intent.getSerializableExtra("score");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_totalgoalanalysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws a NullPointerException if setPresenter has not been called yet.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume is needed because getFragmentLifecycle ends presenter streams
        // at PAUSE; the timestamp also starts the interval that onPause reports.
        mPresenter.getTargetInfo(mTimeLeft, mTimeRight);
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the interval from onResume to now under the code "1B601".
        new AppUeAssist().appUeAssist(getActivity(), "1B601", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before unbind nulls the bound view fields; calling unbind a
        // second time throws IllegalStateException, as the binding class shows.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static TotalGoalAnalysisFragment newInstance() {
        TotalGoalAnalysisFragment totalGoalAnalysisFragment = new TotalGoalAnalysisFragment();
        return totalGoalAnalysisFragment;
    }

    @Override
    public void setPresenter(TotalGoalAnalysisContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams that use this transformer are disposed at PAUSE, so a reply that arrives after
        // the fragment pauses is dropped, and onResume asks again.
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
    public void initTargetInfo(TargetInfoBean.ResourceBean resourceBean) {
        // Kept so the settings click sends the newest data rather than the bean from the intent.
        mResourceBean = resourceBean;
        setNewData(resourceBean);
    }

    @Override
    public void setBreedScore(BreedDateBean.ResourceBean resourceBean) {
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initListener() {
        ((TextView) getActivity().findViewById(R.id.tv_dataComponents_set)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TargetScoreActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("88888", type);
                intent.putExtra("score", mResourceBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Monthly mode hides the right label and shows only the start month. The date formatted as
        // "yyyy/MM/dd" is cut to its first seven characters, "yyyy/MM".
        if ("按月".equals(type)) {
            linCalenderRight.setVisibility(View.GONE);
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd").substring(0, 7));
        } else {
            linCalenderRight.setVisibility(View.VISIBLE);
            tvCalenderRight.setText(TimeUtils.getWantDate(mTimeRight, "yyyy/MM/dd").substring(0, 7));
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd").substring(0, 7));
        }
        // Shows the intent's bean at once; presenter results later replace it through
        // initTargetInfo.
        if (mTargetInfoResourceBean != null) {
            setNewData(mTargetInfoResourceBean);
        }
    }

    private void setNewData(TargetInfoBean.ResourceBean resourceBean) {
        // Clearing first keeps repeated refreshes from appending a second set of four rows.
        scoreListBean.clear();
        AnalysisScoreListBean analysisScoreListBean = new AnalysisScoreListBean();
        analysisScoreListBean.setTitle("配种头数");
        // Each row pairs an actual value with a target and a rate. Only the target and the rate
        // switch between the monthly and yearly getters, while the actual value is the same in
        // both modes.
        analysisScoreListBean.setActualValue(resourceBean.getTrueBreedCount() + "头");
        if ("按月".equals(type)) {
            // The header total also follows the mode: getScoreAll for monthly, getScoreAllYear
            // otherwise.
            tvScoreTotalgoal.setText(resourceBean.getScoreAll());
            analysisScoreListBean.setTargetValue(resourceBean.getTargetBreedCount() + "头");
            // The rate is shown as the getter's value followed by "%", so a value of 85 reads
            // "85%".
            analysisScoreListBean.setYieldRate(resourceBean.getBreedScore2() + "%");
        } else {
            tvScoreTotalgoal.setText(resourceBean.getScoreAllYear());
            analysisScoreListBean.setTargetValue(resourceBean.getTargetBreedCountYear() + "头");
            analysisScoreListBean.setYieldRate(resourceBean.getBreedScoreYear2() + "%");
        }
        scoreListBean.add(analysisScoreListBean);
        analysisScoreListBean = new AnalysisScoreListBean();
        analysisScoreListBean.setTitle("分娩窝数");
        analysisScoreListBean.setActualValue(resourceBean.getTrueBornCount() + "窝");
        if ("按月".equals(type)) {
            analysisScoreListBean.setTargetValue(resourceBean.getTargetBornCount() + "窝");
            analysisScoreListBean.setYieldRate(resourceBean.getBirthScore2() + "%");
        } else {
            analysisScoreListBean.setTargetValue(resourceBean.getTargetBornCountYear() + "窝");
            analysisScoreListBean.setYieldRate(resourceBean.getBirthScoreYear2() + "%");
        }
        scoreListBean.add(analysisScoreListBean);
        analysisScoreListBean = new AnalysisScoreListBean();
        analysisScoreListBean.setTitle("净产量");
        analysisScoreListBean.setActualValue(resourceBean.getTrueClearBornCount() + "头");
        if ("按月".equals(type)) {
            analysisScoreListBean.setTargetValue(resourceBean.getTargetClearBornCount() + "头");
            analysisScoreListBean.setYieldRate(resourceBean.getProductScore2() + "%");
        } else {
            analysisScoreListBean.setTargetValue(resourceBean.getTargetClearBornCountYear() + "头");
            analysisScoreListBean.setYieldRate(resourceBean.getProductScoreYear2() + "%");
        }
        scoreListBean.add(analysisScoreListBean);
        analysisScoreListBean = new AnalysisScoreListBean();
        analysisScoreListBean.setTitle("出栏量");
        analysisScoreListBean.setActualValue(resourceBean.getTrueOutCount() + "头");
        if ("按月".equals(type)) {
            analysisScoreListBean.setTargetValue(resourceBean.getTargetOutCount() + "头");
            analysisScoreListBean.setYieldRate(resourceBean.getOutScore2() + "%");
        } else {
            analysisScoreListBean.setTargetValue(resourceBean.getTargetOutCountYear() + "头");
            analysisScoreListBean.setYieldRate(resourceBean.getOutScoreYear2() + "%");
        }
        scoreListBean.add(analysisScoreListBean);
        // A new layout manager and adapter are built on every refresh; the adapter receives the
        // row count, which is always 4 here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        adapter = new TotalGoalAdapter(R.layout.item_totalgoal, scoreListBean.size());
        gdTotalgoalAnalysis.setAdapter(adapter);
        gdTotalgoalAnalysis.setLayoutManager(layoutManager);
        gdTotalgoalAnalysis.setHasFixedSize(true);
        gdTotalgoalAnalysis.setNestedScrollingEnabled(false);
        // Hands the rebuilt list to the new adapter, replacing the rows shown by any earlier
        // adapter.
        adapter.setNewData(scoreListBean);
    }

    @OnClick({R.id.tv_calender_right, R.id.tv_calender_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_calender_left:
                //点击后弹出前一个月时间
                if ("按月".equals(type)) {
                    new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            mTimeLeft = time + "-01";
                            mTimeRight = TimeUtils.getLastDayofMonth(time);
                            tvCalenderLeft.setText(time);
                            mPresenter.getTargetInfo(mTimeLeft, mTimeRight);
                        }
                    });
                } else {
                    new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            // In range mode only the left bound changes; the right bound keeps its
                            // earlier value.
                            mTimeLeft = time;
                            tvCalenderLeft.setText(time);
                            mPresenter.getTargetInfo(mTimeLeft, mTimeRight);
                        }
                    });
                }
                break;
            case R.id.tv_calender_right:
                // This label can only be clicked in range mode, because monthly mode hides its
                // container. Each pick replaces the right bound and requests data again.
                new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        mTimeRight = time;
                        tvCalenderRight.setText(time);
                        mPresenter.getTargetInfo(mTimeLeft, mTimeRight);
                    }
                });

                break;
        }
    }
}
