/*
 * Shows a pig farm's stock report for one day: a bar chart of herd categories, a bar chart of boar
 * ages, a pie chart with a text analysis of sow states, and a bar chart of parity shares. onCreate
 * reads the login data and report date from the host activity's intent. initData and the calendar
 * dialog send the displayed date string to the presenter, whose results come back through
 * initPigStoke and initParity. Each of these callbacks clears its lists before refilling them, so
 * every date change redraws from fresh values. setPresenter must run before initData or
 * onDestroyView, since both call the presenter directly.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayParityBean;
import com.garbedor.zzhopen.report.contract.PigAmountReportContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.widget.chart.ChartHelper;
import com.garbedor.zzhopen.widget.chart.MyPieChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 猪群存栏量报表
 */
public class PigAmountReportFragment extends BaseFragment implements PigAmountReportContract.View {


    /**
     * Assigned only in setPresenter. initData, loadData, the calendar callback and onDestroyView
     * all call it directly, so it must be set before the view is used.
     */
    PigAmountReportContract.Presenter mPresenter;

    @BindView(R.id.tv_time_pigamount)
    TextView tvTimePigAmount;
    @BindView(R.id.barChart_kind_pigamount)
    BarChart barChartKindPigamount;
    @BindView(R.id.barChart_parity)
    BarChart barChartParity;
    @BindView(R.id.tv_pregnancy_pigamount)
    TextView tvPregnancyPigamount;
    @BindView(R.id.tv_breastfeeding_pigamount)
    TextView tvBreastFeedingPigamount;
    @BindView(R.id.tv_barren_pigamount)
    TextView tvBarrenPigamount;
    @BindView(R.id.pieChart_sow_pigamount)
    MyPieChart pieChartSowPigamount;
    @BindView(R.id.barChart_male_pigamount)
    BarChart barChartMalePigamount;
    @BindView(R.id.tv_sow_analysis)
    TextView tvSowAnalysis;
    @BindView(R.id.tvShowAdviceMore)
    TextView tvShowAdviceMore;
    @BindView(R.id.tvAdviceMore)
    TextView tvAdviceMore;
    @BindView(R.id.tvShowAdviceMore2)
    TextView tvShowAdviceMore2;
    @BindView(R.id.tvAdviceMore2)
    TextView tvAdviceMore2;
    @BindView(R.id.tvAdviceParity)
    TextView tvAdviceParity;

    /**
     * Token and farm id come from the activity intent. They are passed to the presenter once, in
     * initData.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Report date string from the intent extra "2". It is shown in tvTimePigAmount and used as the
     * first query date.
     */
    private String mTimeRight;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. Calling unbind a
     * second time throws.
     */
    Unbinder unbinder;

    // 猪群分类
    private static String[] pigstockUnit = {"母猪", "仔猪", "保育猪", "育肥猪", "后备猪", "公猪"};
    /**
     * Refilled by initPigStoke with one value per pigstockUnit label, in the same order.
     */
    ArrayList<Integer> pigStockDataList = new ArrayList<>();
    // 公猪月龄结构
    private static String[] pigMaleUnit = {"<8月", "8-12月", "12-16月", "16-20月", "20-24月", "≥24月"};
    /**
     * Holds one value for each boar-age slot present in the data, in pigMaleUnit order.
     */
    ArrayList<Integer> pigMaleDataList = new ArrayList<>();
    // 胎次结构
    private static String[] parityStructureInfoUnit = {"1胎", "2胎", "3胎", "4胎", "5胎", "6胎", "7胎", "≥8胎"};
    /**
     * Eight percentages rounded to one decimal, one per parity label, rebuilt on every initParity
     * call.
     */
    ArrayList<Double> parityStructureInfoDataList = new ArrayList<>();
    // 数据封装
    private HashMap<Integer, Integer> valueMap = new HashMap<>();

    // 母猪分类
    private ArrayList<Integer> sowAmountList = new ArrayList<>();
    /**
     * Index-aligned with sowAmountList and labelList, so pie slice i takes amount i, colour i and
     * label i.
     */
    private ArrayList<Integer> sowColorList = new ArrayList<>();
    private ArrayList<String> labelList = new ArrayList<>();

    // 时长埋点
    private long mStartTimeL;

    public static PigAmountReportFragment newInstance() {
        return new PigAmountReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 当前活动
        Intent intent = getActivity().getIntent();
        // Only the intent is checked. If it is null, the token, farm id and date all stay null.
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // 报表日期
            mTimeRight = intent.getStringExtra("2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pigamountreport, container, false);
        // The binding sets every @BindView field and the click handlers, so the views are only
        // usable after this line.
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
        // Marks the start of the visible period. onPause sends this value and the pause time to
        // AppUeAssist under tag "1B101", so each resume–pause pair reports one duration.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "1B101", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field before the presenter is told to stop.
        unbinder.unbind();
        mPresenter.onDestroy();
    }


    @Override
    protected void initData() {
        // The presenter gets the token and farm id first. loadData then sends the first two
        // queries for the intent's date.
        mPresenter.initData(mLoginToken, mPigfarmId);
        loadData();
        SpannableStringBuilder builder = new SpannableStringBuilder("分析建议： 理想的胎次结构：普遍认同的理想的种猪群胎龄分布，呈“卧狮”型（来源：PIC，2010）。");
        // Colours characters 0–5 with the main text colour, which covers the heading "分析建议：" and
        // the space after it. The rest keeps the view's default colour.
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAdviceParity.setText(builder);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        tvTimePigAmount.setText(mTimeRight);
        // The date is read back from the TextView, as the calendar callback also does, so both
        // queries use exactly the string on screen.
        mPresenter.getDayParity(tvTimePigAmount.getText().toString());
        mPresenter.getPigStoke(tvTimePigAmount.getText().toString());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(PigAmountReportContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound to this transformer end when the view is destroyed, so a result still in
        // flight across a pause and resume still reaches the view.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    /**
     * Sorts the stock rows into numbered slots, then builds three charts from them. Slots 0–5 feed
     * the herd bar chart, slots 6–11 the boar-age chart, and slots 12–14 the sow pie and counts.
     * Every list is cleared first, so repeated calls do not pile up values.
     */
    @Override
    public void initPigStoke(List<PigStockBean.ResourceBean> stokeList) {
        // 先清零
        sowAmountList.clear();
        valueMap.clear();
        sowColorList.clear();
        pigStockDataList.clear();
        pigMaleDataList.clear();

        if (null != stokeList && !stokeList.isEmpty()) {
            int amount = 0;
            for (int i = 0; i < stokeList.size(); i++) {

                // Each type code is written to a fixed slot. For example, type 1 goes to slot 5,
                // the sixth herd bar. Codes not listed are ignored, and a later row with the same
                // code overwrites the earlier value.
                switch (stokeList.get(i).getPigType()) {
                    case 0:
                        valueMap.put(0, stokeList.get(i).getStockEnd());
                        break;
                    case 1:
                        valueMap.put(5, stokeList.get(i).getStockEnd());
                        break;
                    case 2:
                        valueMap.put(3, stokeList.get(i).getStockEnd());
                        break;
                    case 3:
                        // Types 3 and 4 are added together rather than stored. After the loop
                        // their sum goes to slot 4, so slot 4 is always written, as 0 when neither
                        // type appears.
                        amount += stokeList.get(i).getStockEnd();
                        break;
                    case 4:
                        amount += stokeList.get(i).getStockEnd();
                        break;
                    case 5:
                        valueMap.put(1, stokeList.get(i).getStockEnd());
                        break;
                    case 6:
                        valueMap.put(2, stokeList.get(i).getStockEnd());
                        break;
                    case 20:
                        valueMap.put(12, stokeList.get(i).getStockEnd());
                        break;
                    case 21:
                        valueMap.put(13, stokeList.get(i).getStockEnd());
                        break;
                    case 22:
                        valueMap.put(14, stokeList.get(i).getStockEnd());
                        break;
                    case 30:
                        valueMap.put(6, stokeList.get(i).getStockEnd());
                        break;
                    case 31:
                        valueMap.put(7, stokeList.get(i).getStockEnd());
                        break;
                    case 32:
                        valueMap.put(8, stokeList.get(i).getStockEnd());
                        break;
                    case 33:
                        valueMap.put(9, stokeList.get(i).getStockEnd());
                        break;
                    case 34:
                        valueMap.put(10, stokeList.get(i).getStockEnd());
                        break;
                    case 35:
                        valueMap.put(11, stokeList.get(i).getStockEnd());
                        break;
                    default:
                        break;
                }
            }
            valueMap.put(4, amount);

            // 0-5 为猪群分类，6-11 为公猪月龄
            for (int j = 0; j < 12; j++) {
                // The loop visits every slot from 0 to 11, whatever the number of map entries.
                if (j < 6) {
                    // Slots 0–5 are added whether or not the map holds them, so the herd chart
                    // always gets six values. Boar slots are added only when present, so that
                    // chart can get fewer values than pigMaleUnit has labels.
                    pigStockDataList.add(valueMap.get(j));
                    // 公猪分为
                } else if (5 < j && j < 12) {
                    if (valueMap.containsKey(j)) {
                        pigMaleDataList.add(valueMap.get(j));
                    }
                }
            }


            // 母猪分为
            if (valueMap.containsKey(12) && valueMap.containsKey(13) && valueMap.containsKey(14)) {
                // This block runs only when all three sow states are present. The total is their
                // sum, e.g. 15 barren + 60 pregnant + 25 breastfeeding = 100.
                int total = valueMap.get(12) + valueMap.get(13) + valueMap.get(14);

                tvBarrenPigamount.setText("" + valueMap.get(12));
                tvPregnancyPigamount.setText("" + valueMap.get(13));
                tvBreastFeedingPigamount.setText("" + valueMap.get(14));
                String analysisStr;
                // A zero total would make the shares below divide by zero. Instead, one grey slice
                // of amount 1 is drawn with centre text "0头", so the chart still has a non-zero
                // slice to show.
                if (total == 0) {
                    sowColorList.add(Color.parseColor("#f1f1f1"));
                    sowAmountList.add(1);

                    ChartHelper.setPieChartWithData(pieChartSowPigamount, sowAmountList, null, "0头", sowColorList, 1);
                    analysisStr = "分析建议:  当前存栏母猪中怀孕占比0%,哺乳占比0%,空怀占比0%";
                } else {

                    labelList.add("空怀");
                    labelList.add("怀孕");
                    labelList.add("哺乳");
                    // The warning suffix is added only when barren sows are more than a tenth of
                    // the total. With 15 of 100 the ratio 0.15 > 0.1 adds "空怀比例偏高", while 10 of
                    // 100 gives exactly 0.1 and no suffix. Each share is value × 100 / total
                    // rounded to one decimal, e.g. 60 × 100 / 100 = 60.0.
                    if (valueMap.get(12) / (double) total > 0.1) {
                        analysisStr = "分析建议:  当前存栏母猪中怀孕占比" + ArithUtil.round(valueMap.get(13) * 100.0 / (double) total, 1)
                                + "%,哺乳占比" + ArithUtil.round(valueMap.get(14) * 100.0 / (double) total, 1)
                                + "%,空怀占比" + ArithUtil.round(valueMap.get(12) * 100.0 / (double) total, 1) + "%,空怀比例偏高";
                    } else {
                        analysisStr = "分析建议:  当前存栏母猪中怀孕占比" + ArithUtil.round(valueMap.get(13) * 100.0 / (double) total, 1)
                                + "%,哺乳占比" + ArithUtil.round(valueMap.get(14) * 100.0 / (double) total, 1)
                                + "%,空怀占比" + ArithUtil.round(valueMap.get(12) * 100.0 / (double) total, 1) + "%";
                    }

                    // Colours are added in the same order as the amounts and labels: barren,
                    // pregnant, then breastfeeding.
                    sowColorList.add(Color.parseColor("#FBB325"));
                    sowColorList.add(Color.parseColor("#1A6CF3"));
                    sowColorList.add(Color.parseColor("#FB6728"));

                    sowAmountList.add(valueMap.get(12));
                    sowAmountList.add(valueMap.get(13));
                    sowAmountList.add(valueMap.get(14));

                    tvBarrenPigamount.setText("" + valueMap.get(12));
                    tvPregnancyPigamount.setText("" + valueMap.get(13));
                    tvBreastFeedingPigamount.setText("" + valueMap.get(14));
                    // 设置饼状图
                    ChartHelper.setPieChartWithData(pieChartSowPigamount, sowAmountList, labelList, "", sowColorList, 1);
                }
                // 设置字符串富文本
                SpannableStringBuilder builder = new SpannableStringBuilder(analysisStr);
                // Both analysis strings begin with "分析建议:" and a space, so the same six-character
                // range gets the heading colour.
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSowAnalysis.setText(builder);
                tvSowAnalysis.setVisibility(View.VISIBLE);
            } else {
                // If any sow state is missing, the analysis is hidden and the pie shows the grey
                // placeholder. The three counts read 0.
                tvSowAnalysis.setVisibility(View.GONE);
                // 设置饼状图
                sowColorList.clear();
                sowColorList.add(Color.parseColor("#f1f1f1"));
                sowAmountList.add(1);

                ChartHelper.setPieChartWithData(pieChartSowPigamount, sowAmountList, null, "0头", sowColorList, 1);
                tvBarrenPigamount.setText("0");
                tvPregnancyPigamount.setText("0");
                tvBreastFeedingPigamount.setText("0");
            }

        } else {
            // A null or empty list gets the same placeholder as missing sow states. Both bar
            // charts below then receive the lists emptied at the start of this method.
            tvSowAnalysis.setVisibility(View.GONE);
            // 设置饼状图
            sowColorList.clear();
            sowColorList.add(Color.parseColor("#f1f1f1"));
            sowAmountList.add(1);

            ChartHelper.setPieChartWithData(pieChartSowPigamount, sowAmountList, null, "0头", sowColorList, 1);
            tvBarrenPigamount.setText("0");
            tvPregnancyPigamount.setText("0");
            tvBreastFeedingPigamount.setText("0");
        }

        //图表样式
        ChartHelper.setBarChart(barChartKindPigamount, pigStockDataList, null, "#FFB701", pigstockUnit, 1, "");
        //图表样式
        ChartHelper.setBarChart(barChartMalePigamount, pigMaleDataList, null, "#1ACC9A", pigMaleUnit, 1, "");

    }

    /**
     * Turns eight parity counts into percentages of their sum. For example, P1 = 40 with a total
     * of 200 gives 20.0. A null day or a zero total gives eight zeros, so the chart always gets
     * exactly eight values matching parityStructureInfoUnit. Because each share is rounded
     * separately, the eight may not add up to exactly 100.
     */
    @Override
    public void initParity(ReportDayParityBean.ResourceBean day) {
        // 初值
        parityStructureInfoDataList.clear();
        if (null == day) {
            for (int i = 0; i < 8; i++) {
                parityStructureInfoDataList.add(0.0);
            }
        } else {
            int total = day.getP1() + day.getP2() + day.getP3() + day.getP4() + day.getP5() + day.getP6() + day.getP7() + day.getP8();

            if (total != 0) {
                parityStructureInfoDataList.add(ArithUtil.round(day.getP1() * 100.0 / (double) total, 1));
                parityStructureInfoDataList.add(ArithUtil.round(day.getP2() * 100.0 / (double) total, 1));
                parityStructureInfoDataList.add(ArithUtil.round(day.getP3() * 100.0 / (double) total, 1));
                parityStructureInfoDataList.add(ArithUtil.round(day.getP4() * 100.0 / (double) total, 1));
                parityStructureInfoDataList.add(ArithUtil.round(day.getP5() * 100.0 / (double) total, 1));
                parityStructureInfoDataList.add(ArithUtil.round(day.getP6() * 100.0 / (double) total, 1));
                parityStructureInfoDataList.add(ArithUtil.round(day.getP7() * 100.0 / (double) total, 1));
                parityStructureInfoDataList.add(ArithUtil.round(day.getP8() * 100.0 / (double) total, 1));
            } else {
                for (int i = 0; i < 8; i++) {
                    parityStructureInfoDataList.add(0.0);
                }
            }
        }
        ChartHelper.setParityChart(barChartParity, parityStructureInfoDataList, "#2DC8FE", parityStructureInfoUnit);
    }


    /**
     * The calendar row opens a single-day picker. The picked date replaces the shown date, and
     * both queries are sent again, as in loadData. Each advice link shows its hidden text and
     * hides itself, so it works once until the view is recreated.
     */
    @OnClick({R.id.lin_pigamount_calander, R.id.tvShowAdviceMore, R.id.tvShowAdviceMore2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_pigamount_calander:
                TimeDialogUtils utils = new TimeDialogUtils();
                utils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // 设置时间
                        tvTimePigAmount.setText(time);
                        mPresenter.getDayParity(tvTimePigAmount.getText().toString());
                        mPresenter.getPigStoke(tvTimePigAmount.getText().toString());
                    }
                });

                break;
            case R.id.tvShowAdviceMore:
                tvAdviceMore.setVisibility(View.VISIBLE);
                tvShowAdviceMore.setVisibility(View.GONE);
                break;
            case R.id.tvShowAdviceMore2:
                tvAdviceMore2.setVisibility(View.VISIBLE);
                tvShowAdviceMore2.setVisibility(View.GONE);
                break;
        }
    }
}
