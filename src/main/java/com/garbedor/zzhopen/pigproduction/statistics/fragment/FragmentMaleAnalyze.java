/*
 * Shows breeding and semen statistics for one boar, identified by an ear id taken from the host
 * activity's intent. initData builds a presenter, fills two month calendars and asks for birth
 * totals, semen records and breeding records. The presenter answers through the
 * MaleMsgContract.View callbacks, which turn the lists into day-keyed maps and rebind a fresh
 * CalenderAdapter. Each calendar has its own month label, year/month/day fields and value map, and
 * its request window is read back from the label text. Picking a month in either dialog updates
 * only that calendar's fields and label, then re-requests only that calendar's data.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BreedSowBreedBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.MaleBrithDateBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigGrowMessageBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenRecordDayBean;
import com.garbedor.zzhopen.piglink.adapter.CalenderAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.MaleMsgContract;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.MaleMsgPresenter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FragmentMaleAnalyze extends BaseFragment implements MaleMsgContract.View {

    private Unbinder mBind;
    /**
     * These request parameters are read from the host activity's intent in onCreate. They stay
     * null when the activity has no intent, and initData passes them on as they are.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private String mEarId;
    @BindView(R.id.tvDataEarId_maleMsg)
    TextView tvDataEarIdMaleMsg;
    @BindView(R.id.tv_sowcount_male)
    TextView tvSowcountMale;
    @BindView(R.id.tv_breedcount_male)
    TextView tvBreedcountMale;
    @BindView(R.id.tv_avgbreed_male)
    TextView tvAvgbreedMale;
    @BindView(R.id.tv_allchild_male)
    TextView tvAllchildMale;
    @BindView(R.id.tv_alllive_male)
    TextView tvAllliveMale;
    @BindView(R.id.tv_healthchild_male)
    TextView tvHealthchildMale;
    @BindView(R.id.tv_avgallchild_male)
    TextView tvAvgallchildMale;
    @BindView(R.id.tv_avglivechild_male)
    TextView tvAvglivechildMale;
    @BindView(R.id.tv_avghealthcount_male)
    TextView tvAvghealthcountMale;
    @BindView(R.id.gd_calendar)
    GridView gdCalendar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private CalenderAdapter calV = null;
    private CalenderAdapter breedAdapter = null;
    /**
     * These are the day-keyed values shown in the semen calendar. Every adapter is built with this
     * same map instance, and setMaleSemenList clears and refills it before rebuilding the adapter.
     */
    private HashMap<String, String> valueDayMap = new HashMap<>();
    /**
     * These are the day-keyed breeding counts for the breeding calendar, which setBreedRecord
     * handles the same way.
     */
    private HashMap<String, String> valueBreedMap = new HashMap<>();
    private MaleMsgContract.Presenter mPresenter;
    @BindView(R.id.tvStillAndMummy)
    TextView tvStillAndMummy;
    @BindView(R.id.tvMalFormation)
    TextView tvMalFormation;
    @BindView(R.id.tv_breed_time)
    TextView tvBreedTime;
    @BindView(R.id.gd_breed_calendar)
    CustomGridView gdBreedCalendar;

    /**
     * Set in onResume and read in onPause, so each reported span covers one resumed period.
     */
    private long mStartTimeL;

    public static FragmentMaleAnalyze newInstance() {
        return new FragmentMaleAnalyze();
    }

    @Override
    protected void initListener() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_male_analyze, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the activity's intent, not from fragment arguments, so every instance
        // made by newInstance reads the same three values.
        Intent intent = getActivity().getIntent();
        if(intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mEarId = intent.getStringExtra("earId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled here. Presenter callbacks are cut off at DESTROY_VIEW, by
        // getFragmentLifecycle.
        mBind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the event code with the resume time and the current time. It runs on every pause,
        // so a fragment paused and resumed twice reports two separate spans.
        new AppUeAssist().appUeAssist(getActivity(), "2B046", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initData() {

        // The presenter instance is not kept here. The next line dereferences mPresenter, so it
        // must already have arrived through setPresenter by this point.
        new MaleMsgPresenter(mContext, this);
        mPresenter.initData(mLoginToken, mPigfarmId, mEarId);

        tvDataEarIdMaleMsg.setText(mEarId);

        // 获取当前年月日
        Date date = new Date();
        // The pattern has no zero padding, so splitting on '-' yields plain year, month and day
        // numbers for Integer.parseInt. Both calendars start on today.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
        currentDate = dateFormat.format(date);
        currentBreedDate = dateFormat.format(date);
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
        year_breed_c= Integer.parseInt(currentDate.split("-")[0]);
        month_breed_c = Integer.parseInt(currentDate.split("-")[1]);
        day_breed_c = Integer.parseInt(currentDate.split("-")[2]);

        // The labels must be set before the requests below, because the get*Time helpers build the
        // query window from their text.
        tvTime.setText(TimeUtils.getYearMonthDateString(new Date()));
        tvBreedTime.setText(TimeUtils.getYearMonthDateString(new Date()));

        // The initial adapters use the still-empty maps, so the calendars show the current month
        // before any data arrives.
        calV = new CalenderAdapter(mContext, 0, 0, year_c, month_c, day_c,
                valueDayMap);
        gdCalendar.setAdapter(calV);

        breedAdapter = new CalenderAdapter(mContext, 0, 0, year_breed_c,
                month_breed_c, day_breed_c, valueBreedMap);
        gdBreedCalendar.setAdapter(breedAdapter);

        // These are three independent requests, and each reply lands in its own callback below.
        mPresenter.getBrithDate();
        mPresenter.getMaleSemenMsg(getStartTime(), getEndTime(), false);
        mPresenter.getBreedRecord(getBreedStartTime(), getBreedEndTime());
    }

    @Override
    public void logErrorMsg(String msg) {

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
    public void initPigInfoFamily(PigArchivesBean.PiginfoFamilyBean piginfoFamilyBean) {

    }

    @Override
    public void setMaleMsg(PigArchivesBean.ListBean pigMsgAll) {

    }

    @Override
    public void setBrithDate(MaleBrithDateBean.ResourceBean brithBean) {
        // Totals are shown as their plain string form, while averages go through
        // ArithUtil.replaceStr before display.
        tvSowcountMale.setText(brithBean.getBreedCount() + "");
        tvBreedcountMale.setText(brithBean.getDeliverCount() + "");
        tvAvgbreedMale.setText(ArithUtil.replaceStr( brithBean.getParityCount() + ""));
        tvAllchildMale.setText(brithBean.getAllPiglet() + "");
        tvAllliveMale.setText(brithBean.getAllAlivePiglet() + "");
        tvHealthchildMale.setText(brithBean.getAllHelthyPiglet() + "");
        tvAvgallchildMale.setText(ArithUtil.replaceStr(brithBean.getAvgPiglet() + ""));
        tvAvglivechildMale.setText(ArithUtil.replaceStr(brithBean.getAvgAlivePiglet() + ""));
        tvAvghealthcountMale.setText(ArithUtil.replaceStr(brithBean.getAvgHelthyPiglet() + ""));

        // Both rates are a count divided by all piglets at scale 2. For example, 3 stillborn and
        // mummified out of 60 piglets gives 0.05.
        tvStillAndMummy.setText(ArithUtil.replaceStr(ArithUtil.div(brithBean.getStillAndmummy(),  brithBean.getAllPiglet(), 2) + ""));
        tvMalFormation.setText(ArithUtil.replaceStr(ArithUtil.div(brithBean.getMumalformationCount(), brithBean.getAllPiglet() , 2) + ""));
    }

    @Override
    public void setMaleSemenList(List<SemenRecordDayBean.ResourceBean> malelist) {

        // Clearing first keeps records from the previously shown month out of the new one. A null
        // or empty list leaves an empty calendar.
        valueDayMap.clear();
        if(malelist!=null&&!malelist.isEmpty()){
            for (int i = 0; i < malelist.size(); i++) {
                String time = TimeUtils.getMonthDateString(new Date(
                        malelist.get(i).getCreateTime()));
                // Only characters 5 to 9 of the formatted time form the key, so the formatted
                // string must be at least 10 characters long. Records whose formatted times share
                // those characters are grouped under one key.
                time = time.substring(5, 10);

                // Quantities are stored as strings, so an existing entry is parsed back, added to
                // and rounded to one decimal. For instance, 1.2 then 2.3 on the same key leaves
                // "3.5".
                if (valueDayMap.containsKey(time)) {
                    String timeQuantity =  valueDayMap.get(time);
                    double recordQuantity = CountUtils.getDoubleByStr(malelist.get(i).getQuantity());
                    double dayTotal = CountUtils.getDoubleByStr(timeQuantity);
                    double newTotal = recordQuantity + dayTotal;
                    valueDayMap.put(time, ArithUtil.round(newTotal, 1)+ "");
                } else {
                    String quantity = malelist.get(i).getQuantity();
                    valueDayMap.put(time, ArithUtil.round(CountUtils.getDoubleByStr(quantity), 1) + "");
                }
            }
        }

        // A fresh adapter is built from year_c and month_c. The month dialog updates these before
        // requesting, so the grid matches the requested month.
        calV = new CalenderAdapter(mContext, 0, 0, year_c, month_c, day_c,
                valueDayMap);
        gdCalendar.setAdapter(calV);

    }

    @Override
    public void setDringkingWaterFrequency(List<String> pikedDate, List<Float> pikedCount) {

    }

    @Override
    public void setGrowMessage(PigGrowMessageBean.ResourceBean piginfoGrowing) {

    }

    @Override
    public void initUseImmunityRecoid(ArrayList<UseImmunityRecordBean.ResourceBean> resource) {

    }

    @Override
    public void finishThis() {

    }

    @Override
    public void setFirstSemenTime(PigArchivesBean.PiginfoAssistBean item) {

    }

    @Override
    public void setBreedRecord(List<BreedSowBreedBean.ResourceBean> breedRecord) {
        valueBreedMap.clear();
        if(breedRecord!=null&&!breedRecord.isEmpty()){
            for(int i=0;i<breedRecord.size();i++){
                // Keys use characters 5 to 9 of each date string, which must be at least 10
                // characters long. A second record on the same key overwrites the first rather
                // than adding to it.
                valueBreedMap.put(breedRecord.get(i).getDate().substring(5,10), breedRecord.get(i).getCount()+"");
            }
        }
        // The adapter is rebuilt with the breeding calendar's own year and month fields, so the
        // two calendars can show different months.
        breedAdapter = new CalenderAdapter(mContext, 0, 0, year_breed_c,
                month_breed_c, day_breed_c, valueBreedMap);
        gdBreedCalendar.setAdapter(breedAdapter);
    }


    @Override
    public void setPresenter(MaleMsgContract.Presenter presenter) {
        // This is the only place mPresenter is assigned, and initData needs it set before it calls
        // the presenter.
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are disposed on DESTROY_VIEW. Results arriving after that never reach the
        // views.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * dialog时间
     */
    private String currentDate = "";
    /**
     * year_c, month_c and day_c drive the semen calendar, and the *_breed_c fields drive the
     * breeding calendar. The dialogs update year and month only, so the day stays at the one
     * initData parsed.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentBreedDate = "";
    private int year_breed_c = 0;
    private int month_breed_c = 0;
    private int day_breed_c = 0;

    /**
     * 访问服务器开始时间和结束时间
     */
    private String getStartTime() {
        // Any dots in the label text become dashes, and day 01 at midnight is appended. A label
        // "Y.M" or "Y-M" therefore becomes "Y-M-01 00:00:00" either way.
        String time = tvTime.getText().toString();
        return time.replace(".", "-") + "-01" + " "
                + "00:00:00";
    }

    private String getEndTime() {
        String time = tvTime.getText().toString();

        // The end is the last second of the last day of the month.
        String endTime = TimeUtils.getLastDayofMonth(time.replace(".", "-"));
        return endTime + " " + "23:59:59";
    }

    /**
     * Same window rule as getStartTime, but read from the breeding label instead.
     */
    private String getBreedStartTime() {
        String time = tvBreedTime.getText().toString();
        return time.replace(".", "-") + "-01" + " "
                + "00:00:00";
    }

    private String getBreedEndTime() {
        String time = tvBreedTime.getText().toString();

        String endTime = TimeUtils.getLastDayofMonth(time.replace(".", "-"));
        return endTime + " " + "23:59:59";
    }

    @OnClick({R.id.lin_time, R.id.lin_breed_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_time:
                // The dialog's reply is split on '-' for year and month, so the chosen string must
                // hold at least a year and a month separated by dashes.
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleMonthDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // Year and month are stored before the request so that setMaleSemenList
                        // rebuilds the grid on the chosen month. day_c is left as it was.
                        currentDate = time;
                        year_c = Integer.parseInt(currentDate.split("-")[0]);
                        month_c = Integer.parseInt(currentDate.split("-")[1]);
                        tvTime.setText(time);
                        // The label is set first because getStartTime and getEndTime read it. This
                        // call passes true where initData passes false.
                        mPresenter.getMaleSemenMsg(getStartTime(), getEndTime(),true);
                    }
                });
                break;
            case R.id.lin_breed_time:
                TimeDialogUtils breedDialogUtils = new TimeDialogUtils();
                breedDialogUtils.showSingleMonthDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // Mirrors the semen branch for the breeding calendar, touching only its
                        // own fields and label.
                        currentBreedDate = time;
                        year_breed_c = Integer.parseInt(currentBreedDate.split("-")[0]);
                        month_breed_c = Integer.parseInt(currentBreedDate.split("-")[1]);
                        tvBreedTime.setText(time);

                        mPresenter.getBreedRecord(getBreedStartTime(),getBreedEndTime());
                    }
                });
                break;
        }
    }
}
