/*
 * Shows net production figures for one farm: actual and target counts with a rate, plus a health
 * count and a death count, each picked by index from report data. onCreate copies these values
 * from the hosting activity's intent: the token, the farm id, the times, the period type and an
 * optional preloaded target record. initData asks the presenter for health and week/month assist
 * data over one date range. Each month pick asks again over one range and also requests target
 * info. Results return through initHealthDate, initWeekMonthAssistData and initTargetInfo, and
 * setPresenter must run before onResume starts the presenter.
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
import com.garbedor.zzhopen.analysis.contract.NetProductionAnalysisContract;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.List;

public class NetProductionAnalysisFragment extends BaseFragment implements NetProductionAnalysisContract.View{
    Unbinder unbinder;

    @BindView(R.id.tv_calender_left)
    TextView tvCalenderLeft;

    @BindView(R.id.tv_actual_value)
    TextView tvActualValue;

    @BindView(R.id.tv_target_value)
    TextView tvTargetValue;

    @BindView(R.id.tv_rate_value)
    TextView tvRateValue;

    @BindView(R.id.tv_actual_production)
    TextView tvActualProduction;

    @BindView(R.id.tv_death_commercial)
    TextView tvDeathCommercial;

    @BindView(R.id.tv_value_health)
    TextView tvValueHealth;
    private NetProductionAnalysisContract.Presenter mPresenter;
    private String mPigfarmId;
    private String mLoginToken;
    private String mTimeLeft, mTimeRight;
    private String type;
    private TargetInfoBean.ResourceBean mTargetInfoResourceBean;

    /**
     * Set on each resume; onPause reports the time since then to AppUeAssist under the code 1B604.
     */
    private long mStartTimeL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras missing from the intent leave their fields null. initData and the picker call
        // substring on the times, so those must be present.
        Intent intent = getActivity().getIntent();
        if (intent != null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mTimeLeft = intent.getStringExtra("startTime");
            mTimeRight = intent.getStringExtra("endTime");
            mTargetInfoResourceBean = (TargetInfoBean.ResourceBean) intent.getSerializableExtra("score");
            type = intent.getStringExtra("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_netproductionanalysis, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"1B604",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before unbinding, and the bound views are null afterwards.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static NetProductionAnalysisFragment newInstance(){
        return new NetProductionAnalysisFragment();
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams using this transformer stop at onPause, so results of requests still open then
        // are dropped.
        return bindUntilEvent(FragmentEvent.PAUSE);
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
    public void initHealthDate(List<WeekMonthDataBean.ResourceBean> weekMonthDataBean) {
        // Only entries with index 33 are shown, and the rest are skipped. If several carry 33, the
        // last one wins, and an empty list leaves the text unchanged.
        for (WeekMonthDataBean.ResourceBean bean : weekMonthDataBean) {
            switch (bean.getWmIndex()){
                case 33:
                    tvValueHealth.setText(bean.getTrueValue()+"头");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> weekMonthDataBean) {
        // An empty list shows a dash. A non-empty list without index 2002 leaves the earlier text
        // in place, and among several 2002 entries the last one wins.
        if (weekMonthDataBean.size() == 0){
            tvDeathCommercial.setText("-");
        }else {
            for (WeekMonthAssistDataBean.ResourceBean bean : weekMonthDataBean) {
                if ( bean.getWmIndex() == 2002){
                    tvDeathCommercial.setText(bean.getTrueValue()+"头");
                }
            }
        }
    }

    @Override
    public void initTargetInfo(TargetInfoBean.ResourceBean resourceBean) {
        setNewData(resourceBean);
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
    public void setPresenter(NetProductionAnalysisContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken,mPigfarmId);
        // With the 按月 type, both requests cover the start month, from mTimeLeft to the last day of
        // that month, and the label shows the start month. Otherwise they cover mTimeLeft to
        // mTimeRight as given, and the label shows the end month in yyyy/MM form.
        if ("按月".equals(type)){
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft,"yyyy/MM/dd").substring(0,7));
            mPresenter.getHealthData("20-32-321-33-34-35-36-37-29-38-381-39-41",mTimeLeft,TimeUtils.getLastDayofMonth(mTimeLeft.substring(0,7)),"1");
            mPresenter.getWeekMonthAssistData("2001-2002",mTimeLeft,TimeUtils.getLastDayofMonth(mTimeLeft.substring(0,7)),"1");
        }else {
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeRight,"yyyy/MM/dd").substring(0,7));
            mPresenter.getHealthData("20-32-321-33-34-35-36-37-29-38-381-39-41",mTimeLeft,mTimeRight,"1");
            mPresenter.getWeekMonthAssistData("2001-2002",mTimeLeft,mTimeRight,"1");
        }
        // A record passed in the intent fills the figures without waiting for the presenter.
        if (mTargetInfoResourceBean != null) {
            setNewData(mTargetInfoResourceBean);
        }
    }

    private void setNewData(TargetInfoBean.ResourceBean resourceBean){
        // Both actual views show the same getTrueClearBornCount value. The 按月 type picks the
        // monthly rate and target, and any other type picks the yearly ones.
        tvActualProduction.setText(resourceBean.getTrueClearBornCount()+"头");
        tvActualValue.setText(resourceBean.getTrueClearBornCount()+"头");
        if ("按月".equals(type)){
            tvRateValue.setText(resourceBean.getProductScore2() + "%");
            tvTargetValue.setText(resourceBean.getTargetClearBornCount() + "头");
        }else {
            tvRateValue.setText(resourceBean.getProductScoreYear2() + "%");
            tvTargetValue.setText(resourceBean.getTargetClearBornCountYear() + "头");
        }
    }

    @OnClick({R.id.tv_calender_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_calender_left) {
            new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                @Override
                public void onClick(String time) {
                    // Monthly, the range becomes the picked month, from its first day to its last.
                    // Otherwise it runs from 1 January of the picked year to the end of the picked
                    // month, with slashes turned into dashes before the month-end lookup. Target,
                    // health and assist data are all requested for that same range.
                    if ("按月".equals(type)){
                        mTimeLeft = time + "-01";
                        tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft,"yyyy/MM/dd").substring(0,7));
                        mPresenter.getTargetInfo(mTimeLeft, TimeUtils.getLastDayofMonth(time));
                        mPresenter.getHealthData("20-32-321-33-34-35-36-37-29-38-381-39-41",mTimeLeft,TimeUtils.getLastDayofMonth(mTimeLeft.substring(0,7)),"1");
                        mPresenter.getWeekMonthAssistData("2001-2002",mTimeLeft,TimeUtils.getLastDayofMonth(mTimeLeft.substring(0,7)),"1");
                    }else {
                        mTimeLeft = time.substring(0,4) + "-01-01";
                        mTimeRight = time + "-01";
                        tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeRight,"yyyy/MM/dd").substring(0,7));
                        mPresenter.getTargetInfo(mTimeLeft, TimeUtils.getLastDayofMonth(mTimeRight.substring(0,7).replace("/","-")));
                        mPresenter.getHealthData("20-32-321-33-34-35-36-37-29-38-381-39-41",mTimeLeft,TimeUtils.getLastDayofMonth(mTimeRight.substring(0,7).replace("/","-")),"1");
                        mPresenter.getWeekMonthAssistData("2001-2002",mTimeLeft,TimeUtils.getLastDayofMonth(mTimeRight.substring(0,7).replace("/","-")),"1");
                    }
                }
            });
        }
    }
}
