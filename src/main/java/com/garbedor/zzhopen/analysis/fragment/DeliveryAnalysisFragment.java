/*
 * Shows delivery figures for one farm: actual and target counts with a rate, plus a bar chart with
 * one bar per month. onCreate copies these values from the hosting activity's intent: the token,
 * the farm id, the start and end time, the period type and an optional preloaded target record.
 * initData then asks the presenter for monthly details and builds matching month labels in
 * xDateList, which initDeliverDetailByMonth later hands to the chart. Picking a month on the
 * calendar label updates the times and asks the presenter for new target info, which returns
 * through initTargetInfo. setPresenter must run before onResume, which calls start on the
 * presenter.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.contract.DeliveryAnalysisContract;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.chart.ChartHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeliveryAnalysisFragment extends BaseFragment implements DeliveryAnalysisContract.View{
    Unbinder unbinder;

    @BindView(R.id.tv_calender_left)
    TextView tvCalenderLeft;

    @BindView(R.id.tv_actual_value)
    TextView tvActualValue;

    @BindView(R.id.tv_target_value)
    TextView tvTargetValue;

    @BindView(R.id.tv_rate_value)
    TextView tvRateValue;

    @BindView(R.id.barChartDelivery)
    BarChart barChartDelivery;

    private DeliveryAnalysisContract.Presenter mPresenter;

    private String mPigfarmId;
    private String mLoginToken;
    private String mTimeLeft, mTimeRight;
    private String type;
    private TargetInfoBean.ResourceBean mTargetInfoResourceBean;
    /**
     * Month labels for the chart's x axis, one per bar. transferMonStr rebuilds the list and a
     * monthly pick resets it, and initDeliverDetailByMonth reads it as it stands when data
     * arrives.
     */
    private ArrayList<String> xDateList = new ArrayList<>();


    /**
     * Set on each resume; onPause sends it with the current time to AppUeAssist under the code
     * 1B603.
     */
    private long mStartTimeL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A field stays null when the intent lacks its extra. initData calls substring on
        // mTimeLeft, so a start time must be present.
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
        View root = inflater.inflate(R.layout.fragment_deliveryanalysis, container, false);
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
        new AppUeAssist().appUeAssist(getActivity(),"1B603",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before unbinding, and after unbind the bound view fields are
        // null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static DeliveryAnalysisFragment newInstance(){
        return new DeliveryAnalysisFragment();
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at onPause, so a request still open when
        // the screen pauses delivers nothing.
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
    public void initDeliverDetailByMonth(List<Integer> beanList) {
        // The incoming values are copied into a new ArrayList for ChartHelper, and xDateList
        // supplies the bar labels.
        ArrayList<Integer> dataList = new ArrayList<>();
        dataList.addAll(beanList);
        ChartHelper.setBarChartSetXNum(barChartDelivery, dataList, null,
                "#1a6cf3",xDateList.toArray(new String[0]),1,5.0F,"");
        // Scrolls the chart to the selected month minus five, read from characters 5–6 of the
        // yyyy/MM calendar label. A label ending in /07 moves the view to x = 2, and any other
        // text shape makes parseInt throw.
        barChartDelivery.moveViewToX(Integer.parseInt(tvCalenderLeft.getText().toString().substring(5, 7)) - 5);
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
    public void setPresenter(DeliveryAnalysisContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData() {
        xDateList.clear();
        mPresenter.initData(mLoginToken,mPigfarmId);
        // The range ends with last month. Calendar.MONTH counts from zero, hence the +1, and the
        // month is zero-padded into a yyyy-MM key for getLastDayofMonth. In January, add(MONTH,
        // -1) also rolls the year back, so the span crosses a year.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Details are asked for from 1 January of the start time's year to the end of last month,
        // and transferMonStr labels exactly the same span.
        mPresenter.getDeliverDetailByMonth(mTimeLeft.substring(0,4) + "-01-01",
                TimeUtils.getLastDayofMonth(year + "-" + (month < 10 ? "0"+month : month)));
        transferMonStr(mTimeLeft.substring(0,4) + "-01-01",
                TimeUtils.getLastDayofMonth(year + "-" + (month < 10 ? "0"+month : month)));
        // With no end time (null or empty), one more start-month label is appended and the
        // calendar shows the start month. Otherwise it shows the end month, in yyyy/MM form.
        if (TextUtils.isEmpty(mTimeRight)){
            xDateList.add(getMonStr(mTimeLeft));
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft,"yyyy/MM/dd").substring(0,7));
        }else {
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeRight,"yyyy/MM/dd").substring(0,7));
        }

        // A record passed in the intent fills the figures at once, without waiting for the
        // presenter.
        if (mTargetInfoResourceBean != null) {
            setNewData(mTargetInfoResourceBean);
        }
    }

    /**
     * The actual count is the same in both modes. The 按月 type picks the monthly rate and target,
     * and any other type picks the yearly ones.
     */
    private void setNewData(TargetInfoBean.ResourceBean resourceBean){
        tvActualValue.setText(resourceBean.getTrueBornCount() + "窝");
        if ("按月".equals(type)){
            tvRateValue.setText(resourceBean.getBirthScore2() + "%");
            tvTargetValue.setText(resourceBean.getTargetBornCount() + "窝");
        }else {
            tvRateValue.setText(resourceBean.getBirthScoreYear2() + "%");
            tvTargetValue.setText(resourceBean.getTargetBornCountYear() + "窝");
        }
    }

    /**
     * Takes characters 5–6 of the date string, turns them into a number with
     * CountUtils.getIntegerByStr and appends 月.
     */
    public String getMonStr(String str){
        return CountUtils.getIntegerByStr(str.substring(5,7)) + "月";
    }

    /**
     * Refills xDateList with one label per month, from start to end inclusive, and needs the year
     * at characters 0–3 and the month at 5–6. If the start year comes after the end year, or the
     * years match and the start month is later, a toast reports the error and the list stays
     * empty.
     */
    public void transferMonStr(String start,String end){
        xDateList.clear();
        String startYear = start.substring(0, 4);
        String endYear = end.substring(0, 4);
        String startMon = start.substring(5, 7);
        String endMon = end.substring(5, 7);
        if ( CountUtils.getIntegerByStr(startYear) <= CountUtils.getIntegerByStr(endYear)){
            if ((CountUtils.getIntegerByStr(startYear) != CountUtils.getIntegerByStr(endYear)) || (CountUtils.getIntegerByStr(startMon) <= CountUtils.getIntegerByStr(endMon))){
                if ((CountUtils.getIntegerByStr(endYear) - CountUtils.getIntegerByStr(startYear)) == 0) {
                    /*同一年内*/
                    if (CountUtils.getIntegerByStr(startMon) == CountUtils.getIntegerByStr(endMon)){ //同一个月内
                        xDateList.add(CountUtils.getIntegerByStr(startMon) + "月");
                        return;
                    }else {     //同年不同月
                        for (int a = CountUtils.getIntegerByStr(startMon); a < (CountUtils.getIntegerByStr(endMon)+1); a++){
                            xDateList.add(a + "月");
                        }
                    }
                }else {    //跨年
                    // Across years, the labels run from the start month to 12月, then twelve labels
                    // for each whole year in between, then 1月 to the end month.
                    for (int a = CountUtils.getIntegerByStr(startMon); a < 13; a++){
                        xDateList.add(a + "月");
                    }
                    // Runs once per full year strictly between the two. A start in month 11 and an
                    // end in month 2 two years later gives 11月 and 12月, then 12 labels, then 1月
                    // and 2月, 16 in all.
                    for (int b = 0; b < (CountUtils.getIntegerByStr(endYear) - CountUtils.getIntegerByStr(startYear) - 1); b++){
                        for (int c = 1; c < 13; c++){
                            xDateList.add(c + "月");
                        }
                    }
                    for (int d = 1; d < (CountUtils.getIntegerByStr(endMon)+1); d++){
                        xDateList.add(d + "月");
                    }
                }
            }else {
                showToastMsg("时间格式错误");
            }
        }else {
            showToastMsg("时间格式错误");
        }
    }

    @OnClick({R.id.tv_calender_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_calender_left) {
            // With the 按月 type, the range becomes the picked month alone and the labels are reset
            // to that month. Otherwise it runs from 1 January of the picked year to the end of the
            // picked month, and xDateList is kept. Only target info is requested again.
            new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                @Override
                public void onClick(String time) {
                    if ("按月".equals(type)){
                        mTimeLeft = time + "-01";
                        tvCalenderLeft.setText(time);
                        xDateList.clear();
                        xDateList.add(getMonStr(mTimeLeft));
                        mPresenter.getTargetInfo(mTimeLeft, TimeUtils.getLastDayofMonth(time));
                    }else {
                        mTimeLeft = time.substring(0,4) + "-01-01";
                        mTimeRight = time + "-01";
                        tvCalenderLeft.setText(time);
                        mPresenter.getTargetInfo(mTimeLeft, TimeUtils.getLastDayofMonth(mTimeRight.substring(0,7).replace("/","-")));
                    }
                    // Same scroll rule as in initDeliverDetailByMonth, applied to the label just
                    // set.
                    barChartDelivery.moveViewToX(Integer.parseInt(tvCalenderLeft.getText().toString().substring(5, 7)) - 5);
                }
            });
        }
    }
}
