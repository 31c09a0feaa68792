/*
 * Shows one farm's breeding and pregnancy report for a week or a month. onCreate reads the token,
 * farm id, period type and start and end dates from the host activity's intent. initData fills in
 * a default period and calls loadData, which asks the presenter for two sets of indexed figures.
 * The presenter answers through initPregnancyDate, initPigInfoList and initBreedingAll; these sort
 * the values by wmIndex into maps, draw three bar charts and write advice text. The period fields
 * type, startTime and endTime are shared by every step, and the popup and date dialogs change them
 * and reload.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBreedBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean2;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.pigproduction.add.activity.MatingActivity;
import com.garbedor.zzhopen.report.activity.BreedingProgressActivity;
import com.garbedor.zzhopen.report.contract.PregnancyDetailsContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.chart.ChartHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PregnancyDetailsFragment extends BaseFragment implements PregnancyDetailsContract.View {
    /**
     * Both ids come from the host intent and are passed on to the presenter and to every activity
     * this screen launches.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Assigned only through setPresenter; initData and onDestroyView call it without a null check,
     * so it must be set before either runs.
     */
    PregnancyDetailsContract.Presenter mPresenter;
    @BindView(R.id.barChart_Pregnancydetails)
    BarChart barChartPregnancydetails;
    @BindView(R.id.tv_num_breeding)
    TextView tvNumBreeding;
    @BindView(R.id.tv_num_weaning_breeding)
    TextView tvNumWeaningBreeding;
    @BindView(R.id.tv_num_return_breeding)
    TextView tvNumReturnBreeding;
    @BindView(R.id.tv_num_abortion_breeding)
    TextView tvNumAbortionBreeding;
    @BindView(R.id.tv_num_barren_breeding)
    TextView tvNumBarrenBreeding;
    @BindView(R.id.tv_num_reserve_breeding)
    TextView tvNumReserveBreeding;
    @BindView(R.id.barChart_reserveBreeding)
    BarChart barChartReserveBreeding;
    @BindView(R.id.tv_analysis_reserveBreeding)
    TextView tvAnalysisReserveBreeding;
    @BindView(R.id.barChart_returnBreeding)
    BarChart barChartReturnBreeding;
    @BindView(R.id.tv_analysis_returnBreeding)
    TextView tvAnalysisReturnBreeding;
    /**
     * Built in initData and shown under linTimeKind, so a tap on the period selector before
     * initData has run finds it unset.
     */
    BottomPopupOption option;
    Unbinder unbinder;
    @BindView(R.id.tv_time_kind_comprehensive)
    TextView tvTimeKind;
    @BindView(R.id.lin_time_kind_comprehensive)
    LinearLayout linTimeKind;
    @BindView(R.id.tvPregnancyAdvice)
    TextView tvPregnancyAdvice;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tvAdviceMore)
    TextView tvAdviceMore;
    @BindView(R.id.tvShowAdviceMore)
    TextView tvShowAdviceMore;

    @BindView(R.id.tvAdviceMore2)
    TextView tvAdviceMore2;
    @BindView(R.id.tvShowAdviceMore2)
    TextView tvShowAdviceMore2;

    /**
     * Time of the last onResume; onPause reports the span from it to the pause time.
     */
    private long mStartTimeL;

    public static PregnancyDetailsFragment newInstance() {
        return new PregnancyDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The period arrives under the keys "0", "1" and "2". A missing "0" leaves type at -1, so
        // no switch case matches and loadData requests nothing until the user picks week or month.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            type = intent.getIntExtra("0", -1);
            startTime = intent.getStringExtra("1");
            endTime = intent.getStringExtra("2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(R.layout.fragment_pregnancydetails, container, false);
        unbinder = ButterKnife.bind(this, inflaterView);
        return inflaterView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the visible span under the tag "1B102", using the resume and pause timestamps.
        new AppUeAssist().appUeAssist(this.getActivity(), "1B102", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then the presenter is told to stop.
        unbinder.unbind();
        mPresenter.onDestroy();
    }

    /**
     * Return count parsed back from the summary text in initReportDayBreed. It stays 0 until
     * breeding data arrives, and updateReturnAnalysis skips the percentage while it is 0.
     */
    private int mReturnBreeding;

    @Override
    protected void initData() {
        // 未传入时间时按当前周/月取默认时间
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            switch (type) {
                case 0:
                    // 按周
                    startTime = TimeUtils.lastMonday(0);
                    endTime = TimeUtils.lastSunday(0);
                    int week = TimeUtils.getWeekOfYear(endTime);
                    tvTime.setText(startTime + " - " + week + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    // 按月
                    String timeCurrenStr = TimeUtils.getYearMonthDateString(new Date());
                    startTime = timeCurrenStr + "-01";
                    endTime = TimeUtils.getLastDayofMonth(timeCurrenStr);
                    tvTime.setText(timeCurrenStr);
                    tvTimeKind.setText("按月");
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    // 按周
                    int week = TimeUtils.getWeekOfYear(startTime);
                    tvTime.setText(startTime + " - " + week + "W" + " - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    // 按月
                    tvTime.setText(startTime.substring(0, 7));
                    tvTimeKind.setText("按月");
                    break;
                case 2:
                    // 按时间
                    break;
                default:
                    break;
            }
        }
        // The token and farm id go to the presenter before any report request is made.
        mPresenter.initData(mLoginToken, mPigfarmId);
        loadData();

        option = new BottomPopupOption(mContext, R.layout.timekind_report);
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout lin_week = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_week);
        LinearLayout lin_month = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_month);
        LinearLayout lin_time = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_time);

        // The time row is hidden, so only week and month can be chosen from this popup.
        lin_time.setVisibility(View.GONE);
        lin_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                // 按周
                type = 0;
                getTime(type);
                tvTimeKind.setText("按周");
            }
        });
        lin_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                //按月
                type = 1;
                getTime(type);
                tvTimeKind.setText("按月");
            }
        });
        lin_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                // 按时间
                type = 2;
                tvTimeKind.setText("按时间");
            }
        });
    }

    /**
     * The dash-joined codes are the same wmIndex values that the callbacks switch on: the first
     * list feeds initPregnancyDate, the second initBreedingAll. Type 2 sends "0" as the period
     * type, the same as a week, and any other type sends nothing.
     */
    private void loadData() {
        switch (type) {
            case 0:
                // 按周
                mPresenter.getPregnancyDate("1201-1202-1203-1204-1205-1301-1302-1303-1304-1305-1306-1307-1308-1309-1310", startTime, endTime, String.valueOf(type));
                mPresenter.getBreedingAll("231-241-251-261-271-12-13-19-171-172-173", startTime, endTime, String.valueOf(type));
                break;

            case 1:
                // 按月
                mPresenter.getPregnancyDate("1201-1202-1203-1204-1205-1301-1302-1303-1304-1305-1306-1307-1308-1309-1310", startTime, endTime, String.valueOf(type));
                mPresenter.getBreedingAll("231-241-251-261-271-12-13-19-171-172-173", startTime, endTime, String.valueOf(type));
                break;
            case 2:
                // 按时间
                mPresenter.getPregnancyDate("1201-1202-1203-1204-1205-1301-1302-1303-1304-1305-1306-1307-1308-1309-1310", startTime, endTime, "0");
                mPresenter.getBreedingAll("231-241-251-261-271-12-13-19-171-172-173", startTime, endTime, "0");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(PregnancyDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound to this transformer end when the view is destroyed, so a result still in
        // flight across a pause and resume still reaches the view.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }


    /**
     * Six bar values in the order of the pregnancyDetailDataUnit labels, rebuilt on each
     * initBreedingAll.
     */
    ArrayList<Integer> pregnancyDetailDataList = new ArrayList<>();
    private static String[] pregnancyDetailDataUnit = new String[]{"配种数", "返情数", "流产数", "空怀数", "死亡数", "淘汰数"};

    ArrayList<Integer> returnDataList = new ArrayList<>();
    /**
     * Ten bucket labels; position n-1 shows the value stored under reserveValueMap key n.
     */
    private static String[] reserveDataUnit = new String[]{"<200", "200-209", "210-219", "220-229", "230-239", "240-249",
            "250-259", "260-269", "270-279", "\u2265280"};
    /**
     * Five bucket labels matched to returnValueMap keys 0 to 4, which come from codes 1201 to
     * 1205.
     */
    private static String[] returnDataUnit = new String[]{"0-17", "18-24", "25-35", "36-48", "48+"};

    /**
     * Kept as fields so that updateReturnAnalysis can read returnValueMap key 1 after
     * initPregnancyDate has returned; preValueMap holds the six chart slots.
     */
    private HashMap<Integer, Integer> returnValueMap = new HashMap<>();
    private HashMap<Integer, Integer> preValueMap = new HashMap<>();

    /**
     * Period kind as handled in initData: 0 week, 1 month, 2 a free range. Field initialisers run
     * before onCreate overwrites them.
     */
    private int type = 0;
    private String startTime = "";
    private String endTime = "";

    @Override
    public void initPregnancyDate(List<WeekMonthAssistDataBean2.ResourceBean> pregnancyListBean) {
        // Cleared first so that figures from an earlier period cannot survive into this one.
        returnDataList.clear();
        returnValueMap.clear();
        // Like returnValueMap, the reserve map starts empty on every call.
        HashMap<Integer, Integer> reserveValueMap = new HashMap<>();
        ArrayList<Integer> reserveDataList = new ArrayList<>();

        if (null != pregnancyListBean && !pregnancyListBean.isEmpty()) {
            for (WeekMonthAssistDataBean2.ResourceBean dataBean : pregnancyListBean) {
                // Codes 1201 to 1205 map to return buckets 0 to 4, and codes 1301 to 1310 map to
                // reserve buckets 1 to 10.
                int wmIndex = dataBean.getWmIndex();
                switch (wmIndex) {
                    case 1201:
                        returnValueMap.put(0, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1202:
                        returnValueMap.put(1, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1203:
                        returnValueMap.put(2, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1204:
                        returnValueMap.put(3, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1205:
                        returnValueMap.put(4, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1301:
                        reserveValueMap.put(1, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1302:
                        reserveValueMap.put(2, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1303:
                        reserveValueMap.put(3, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1304:
                        reserveValueMap.put(4, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1305:
                        reserveValueMap.put(5, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1306:
                        reserveValueMap.put(6, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1307:
                        reserveValueMap.put(7, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1308:
                        reserveValueMap.put(8, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1309:
                        reserveValueMap.put(9, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 1310:
                        reserveValueMap.put(10, CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    default:
                        break;

                }
            }
            // Reads keys 0 up to size-1; with all five codes present that gives five values in
            // bucket order.
            for (int i = 0; i < returnValueMap.size(); i++) {
                returnDataList.add(returnValueMap.get(i));
            }

            // Always adds ten entries for keys 1 to 10. A code absent from the response leaves
            // HashMap's null in that slot, which is passed to ChartHelper as it is.
            for (int i = 1; i <= 10; i++) {
                reserveDataList.add(reserveValueMap.get(i));
            }
            //返情数
            ChartHelper.setBarChart(barChartReturnBreeding, returnDataList, null, "#9576FF", returnDataUnit, 1, "");
            //后备
            ChartHelper.setBarChartSetXNum(barChartReserveBreeding, reserveDataList, null, "#1a6cf3", reserveDataUnit, 1, 5.0f, "");

        } else {

            // A null or empty response draws both charts from the just-emptied lists.
            ChartHelper.setBarChart(barChartReturnBreeding, returnDataList, null, "#9576FF", returnDataUnit, 1, "");
            ChartHelper.setBarChartSetXNum(barChartReserveBreeding, reserveDataList, null, "#1a6cf3", reserveDataUnit, 1, 5.0f, "");
        }
        // Runs after every response, because returnValueMap has just been replaced.
        updateReturnAnalysis();
    }

    /**
     * Builds the return-bucket sentence from mReturnBreeding and the second return bucket,
     * returnValueMap key 1. For example, 11 of 20 returns gives "55.0" and adds the advice because
     * 55 is under 60. Both initPregnancyDate and initReportDayBreed call this, so the text is
     * right whichever response arrives last.
     */
    private void updateReturnAnalysis() {
        //返情数分析
        String returnPercent = "0";
        String advice = "";
        try {
            // If key 1 is absent, get yields null and toString throws; the catch below then leaves
            // the percent at "0" and no advice.
            if (mReturnBreeding > 0 && !TextUtils.isEmpty(returnValueMap.get(1).toString())) {
                returnPercent = "" + ArithUtil.round((double) returnValueMap.get(1) * 100 / mReturnBreeding, 2);
                // This check uses the unrounded ratio; any share under 60 percent adds the advice.
                if ((double) (returnValueMap.get(1) * 100) / mReturnBreeding < 60.0d) {
                    advice = ",请关注查返情工作";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //TextView 前六个字使用主文字颜色
        String adviceString = mContext.getString(R.string.report_advice_return_breeding);
        // Format arguments in order: the return count, the percentage, an empty third slot and the
        // advice suffix.
        SpannableStringBuilder style = new SpannableStringBuilder(String.format(adviceString, mReturnBreeding, returnPercent, "", advice));
        // The first six characters take the main text colour, so the formatted string must be at
        // least six characters long.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAnalysisReturnBreeding.setText(style);
    }

    /**
     * Averages the age at first breeding over the listed pigs and writes the reserve advice. For
     * example, pigs at 220 and 240 days give 460/2 = 230, which ends the sentence with "." instead
     * of the early-breeding advice.
     */
    @Override
    public void initPigInfoList(List<WeekMonthAssistDataBean2.PiginfoListBean> piginfoListBeans) {

        //初次配种日龄、后备总头数
        int sumAge = 0;
        for (WeekMonthAssistDataBean2.PiginfoListBean listBean : piginfoListBeans) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The first ten characters of each field are parsed as yyyy-MM-dd. If either parse
                // fails, that pig adds nothing to the sum but still counts in the divisor.
                Date date1 = simpleDateFormat.parse(listBean.getPigAge().substring(0, 10));
                Date date2 = simpleDateFormat.parse(listBean.getFirstBreed().substring(0, 10));
                long days = TimeUtils.getDifferDayMoreOne(date1, date2);
                sumAge += days;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int firstBreedAge = 0;
        if (sumAge > 0) {
            // Integer division truncates, for example 461/2 = 230. An empty list or a zero sum
            // keeps the average at 0.
            firstBreedAge = sumAge / piginfoListBeans.size();
        }
        String advice = "";
        // Any average under 230, including 0 when no ages were summed, adds the early-breeding
        // advice.
        if (firstBreedAge < 230) {
            advice = ",后备配种偏早,请关注后备猪培育及配种工作.";
        } else {
            advice = ".";
        }
        String adviceString = mContext.getString(R.string.report_advice_reserve_breeding);
        // The pig count goes in first, then the average age, then the suffix.
        SpannableStringBuilder style = new SpannableStringBuilder(String.format(adviceString, piginfoListBeans.size(), firstBreedAge, advice));
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAnalysisReserveBreeding.setText(style);
    }

    @Override
    public void initBreedingAll(List<WeekMonthDataBean.ResourceBean> skbeansAll) {
        // A null or empty response changes nothing, so the previous chart and numbers stay on
        // screen.
        if (null != skbeansAll && !skbeansAll.isEmpty()) {
            // Collects the summary counts shown in the number row; any code absent from the
            // response leaves that field at the bean's default.
            ReportDayBreedBean.ResourceBean reportDayBreed = new ReportDayBreedBean.ResourceBean();
            pregnancyDetailDataList.clear();
            preValueMap.clear();
            for (WeekMonthDataBean.ResourceBean dataBean : skbeansAll) {
                int wmIndex = dataBean.getWmIndex();
                switch (wmIndex) {
                    // Code 12 feeds both the summary breed count and chart slot 0.
                    case 12:
                        reportDayBreed.setBreedCount(CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        preValueMap.put(0,  CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 13:
                        reportDayBreed.setWeaningBreedCount(CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 19:
                        reportDayBreed.setReserveBreedCount(CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 171:
                        reportDayBreed.setBackBreedCount(CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 172:
                        reportDayBreed.setFlowBreedCount(CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 173:
                        reportDayBreed.setEmptyBreedCount(CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 231:
                        preValueMap.put(1,  CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                       break;
                    case 241:
                        preValueMap.put(2,  CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 251:
                        preValueMap.put(3,  CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    // Codes 261 and 271 go to slots 5 and 4, because slot order follows the labels
                    // and not the code order.
                    case 261:
                        preValueMap.put(5,  CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    case 271:
                        preValueMap.put(4,  CountUtils.getIntegerByStr(dataBean.getTrueValue()));
                        break;
                    default:
                        break;

                }
            }
            // Missing slots are filled with 0, so the chart always gets six values lined up with
            // the six labels.
            for (int i = 0; i < pregnancyDetailDataUnit.length; i++) {
                if(preValueMap.containsKey(i)){
                    pregnancyDetailDataList.add(preValueMap.get(i));
                }else {
                    pregnancyDetailDataList.add(0);
                }
            }
            ChartHelper.setBarChart(barChartPregnancydetails, pregnancyDetailDataList, null, "#2DC8FE", pregnancyDetailDataUnit, 1, "");
            initReportDayBreed(reportDayBreed);
        }
    }

    /**
     * 配种详情
     */
    public void initReportDayBreed(ReportDayBreedBean.ResourceBean reportBreed) {
        // A null bean shows "-" in every count.
        tvNumReturnBreeding.setText(reportBreed == null ? "-" : reportBreed.getBackBreedCount() + "");//返情数
        tvNumWeaningBreeding.setText(reportBreed == null ? "-" : reportBreed.getWeaningBreedCount() + "");//断奶配种数
        tvNumAbortionBreeding.setText(reportBreed == null ? "-" : reportBreed.getFlowBreedCount() + "");//流产数
        tvNumBreeding.setText(reportBreed == null ? "-" : reportBreed.getBreedCount() + "");//配种头数
        tvNumBarrenBreeding.setText(reportBreed == null ? "-" : reportBreed.getEmptyBreedCount() + "");//空怀数
        tvNumReserveBreeding.setText(reportBreed == null ? "-" : reportBreed.getReserveBreedCount() + "");//后备配种数
        // Read back from the displayed text, so the divisor in updateReturnAnalysis always equals
        // the number shown.
        mReturnBreeding = CountUtils.getIntegerByStr(tvNumReturnBreeding.getText().toString());
        // Rerun because the divisor has just changed.
        updateReturnAnalysis();

        String numBreedingStr = "";
        // Expected breedings = base sows × lsy × days in the period / (deliver rate × 365.25).
        // Days is 7 for type 0 and any other type, or the month length for type 1, taken from
        // characters 8-10 of the last-day date. For example, 1000 × 2.2 × 7 / (0.85 × 365.25) ≈
        // 49.6, which the int cast truncates to 49.
        int normalnumBreed = (int) (PigProductionBean.getInstance().getBaseSowNum()
                * PigProductionBean.getInstance().getLsy() * (type == 0 ? 7 : (type == 1 ? CountUtils.getIntegerByStr(TimeUtils.getLastDayofMonth(startTime.substring(0, 7))
                .substring(8, 10)) : 7)) / (CountUtils.getDoubleByStr(PigProductionBean.getInstance().getDeliverRate()) * 365.25));//正常计划配种数
        // The advice appears only when the displayed breed count is strictly below the truncated
        // expectation.
        if (CountUtils.getIntegerByStr(tvNumBreeding.getText().toString()) < normalnumBreed) {
            numBreedingStr = ",配种头数偏少,请合理安排生产,保证高效均衡";
        } else {
            numBreedingStr = "";
        }

        String weaningBreedingPercent = "0";
        String returnBreedingPercent = "0";
        String abortionBreedingPercent = "0";
        String barrenBreedingPercent = "0";
        String reserveBreedingPercent = "0";
        // When the breed count is 0, all five shares stay "0", which avoids dividing by zero.
        if (CountUtils.getIntegerByStr(tvNumBreeding.getText().toString()) > 0) {
            // Each share is 100 × part / breed count, rounded to two places; for example, 30
            // weaned of 50 bred gives "60.0".
            weaningBreedingPercent = "" + ArithUtil.round((double) (100 *
                    CountUtils.getIntegerByStr(tvNumWeaningBreeding.getText().toString())) /
                    CountUtils.getIntegerByStr(tvNumBreeding.getText().toString()), 2);
            returnBreedingPercent = "" + ArithUtil.round((double) (100 *
                    CountUtils.getIntegerByStr(tvNumReturnBreeding.getText().toString())) /
                    CountUtils.getIntegerByStr(tvNumBreeding.getText().toString()), 2);

            abortionBreedingPercent = "" + ArithUtil.round((double) (100 *
                    CountUtils.getIntegerByStr(tvNumAbortionBreeding.getText().toString())) /
                    CountUtils.getIntegerByStr(tvNumBreeding.getText().toString()), 2);
            barrenBreedingPercent = "" + ArithUtil.round((double) (100 *
                    CountUtils.getIntegerByStr(tvNumBarrenBreeding.getText().toString())) /
                    CountUtils.getIntegerByStr(tvNumBreeding.getText().toString()), 2);

            reserveBreedingPercent = "" + ArithUtil.round((double) (100 *
                    CountUtils.getIntegerByStr(tvNumReserveBreeding.getText().toString())) /
                    CountUtils.getIntegerByStr(tvNumBreeding.getText().toString()), 2);
        }
        //TextView 前六个字使用主文字颜色
        String adviceString = mContext.getString(R.string.report_advice_breeding);
        // Seven format arguments: the breed count, the shortfall suffix, then the weaning, return,
        // abortion, barren and reserve shares.
        SpannableStringBuilder style = new SpannableStringBuilder(String.format(adviceString, tvNumBreeding.getText().toString(), numBreedingStr, weaningBreedingPercent, returnBreedingPercent,
                abortionBreedingPercent, barrenBreedingPercent, reserveBreedingPercent));
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPregnancyAdvice.setText(style);

    }

    @OnClick({R.id.lin_time_kind_comprehensive, R.id.llBreeding, R.id.tvShowAdviceMore
            , R.id.tvShowAdviceMore2, R.id.tv_time, R.id.tv_more_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_time_kind_comprehensive:
                option.showPopupWindowUnderView(linTimeKind, false);
                break;
            case R.id.llBreeding:
                //记录
                Intent intent = new Intent();
                intent.setClass(getContext(), MatingActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("1", startTime);
                intent.putExtra("2", endTime);
                intent.putExtra("name", "记录");
                startActivity(intent);
                break;
            // Swaps the collapsed link for the full advice text; nothing collapses it again.
            case R.id.tvShowAdviceMore:
                tvShowAdviceMore.setVisibility(View.GONE);
                tvAdviceMore.setVisibility(View.VISIBLE);
                break;
            case R.id.tvShowAdviceMore2:
                tvShowAdviceMore2.setVisibility(View.GONE);
                tvAdviceMore2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_time:
                // The dialog shown matches the current type; type 2 opens none.
                switch (type) {
                    case 0:
                        //按周日期选择对话框
                        new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String timeStr) {
                                // The picked value must be two dash-separated integers, year then
                                // week number, or parseInt throws.
                                int year = Integer.parseInt(timeStr.split("-")[0]);
                                int weekNo = Integer.parseInt(timeStr.split("-")[1]);
                                startTime = TimeUtils.getStartDayOfWeekNo(year, weekNo);
                                endTime = TimeUtils.getEndDayOfWeekNo(year, weekNo);
                                tvTime.setText(startTime + " - " + weekNo + "W - " + endTime);
                                loadData();
                            }
                        });
                        break;
                    case 1:
                        // 按月
                        new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                // time is a year-month string, and the range becomes day 01
                                // through that month's last day.
                                startTime = time + "-01";
                                endTime = TimeUtils.getLastDayofMonth(time);
                                tvTime.setText(time);
                                loadData();
                            }
                        });
                        break;
                    case 2:
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_more_detail:
                // Only the token and farm id are passed on, not the selected range.
                Intent intent1 = new Intent(mContext, BreedingProgressActivity.class);
                intent1.putExtra("loginToken", mLoginToken);
                intent1.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }


    /**
     * Resets the range to the current week or month and updates tvTime. For other values the dates
     * stay as they are, but loadData still runs. The parameter shadows the type field, which the
     * callers set first.
     */
    public void getTime(int type) {
        switch (type) {
            case 0:
                // 按周
                startTime = TimeUtils.lastMonday(0);
                endTime = TimeUtils.lastSunday(0);
                int week = TimeUtils.getWeekOfYear(endTime);
                tvTime.setText(startTime + " - " + week + "W" + " - " + endTime);
                break;
            case 1:
                // 按月
                String timeCurrenStr = TimeUtils.getYearMonthDateString(new Date());
                startTime = timeCurrenStr + "-01";
                endTime = TimeUtils.getLastDayofMonth(timeCurrenStr);
                tvTime.setText(timeCurrenStr);
                break;
            default:
                break;
        }
        loadData();
    }
}
