/*
 * Shows a pig farm's death and cull report for a chosen week or month: a four-series trend line
 * chart, sow and commercial death-reason pie charts, per-group dead and culled counts, and advice
 * text. Picking a period sets startTime and endTime, and loadData then sends three presenter
 * requests. The presenter answers through initAssistDataTrend, initDeadReason and initDieOutAll,
 * each filling its own views. The field type (0 week, 1 month, 2 time range) decides the dialogs,
 * the x labels and the threshold used in the breeding-pig advice.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.report.AssistDataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.DieOutAllBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.record.activity.BoarDeathRecordActivity;
import com.garbedor.zzhopen.record.activity.CommercialDeathRecordActivity;
import com.garbedor.zzhopen.report.contract.DieOutContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.chart.ChartHelper;
import com.garbedor.zzhopen.widget.chart.MyPieChart;
import com.garbedor.zzhopen.widget.chart.PieChartFixCover;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * View half of DieOutContract; the presenter arrives through setPresenter and must be set before
 * initData or onDestroyView run, as both call it without a null check.
 */
public class DieOutFragment extends BaseFragment implements DieOutContract.View {


    /**
     * Built in initData; it draws the trend chart and holds the lists that the tap listener reads
     * back by index.
     */
    private MyNewChartHelper mChartHelper;
    public static DieOutFragment newInstance() {
        return new DieOutFragment();
    }

    /**
     * 0 = week, 1 = month, 2 = time range. onCreate overwrites it from intent extra "0",
     * defaulting to -1, which matches no case in initData or loadData, so nothing is labelled or
     * requested until the user picks week or month.
     */
    private int type = 0;
    /**
     * Lets the breeding-pig advice be written only by the first non-empty trend response;
     * initAssistDataTrend clears it afterwards, so later reloads keep that first text.
     */
    private boolean isLoadText = true;
    /**
     * One point list per trend series (2101 to 2104), each point a map with "xValue" (the label)
     * and "yValue" (the count as text). They are rebuilt on every trend response, and the tap
     * listener indexes them by the x of the tapped entry.
     */
    private List<Map<String, String>> mBoarList;
    private List<Map<String, String>> mPigletList;
    private List<Map<String, String>> mProtectList;
    private List<Map<String, String>> mGrowList;
    private ArrayList<Integer> sowDeadValueList = new ArrayList<>(); //饼状图数据
    private ArrayList<Integer> sowColorList = new ArrayList<>(); //颜色
    private ArrayList<Integer> commercialColorList = new ArrayList<>(); //颜色
    private ArrayList<Integer> commercialValueList = new ArrayList<>(); //饼状图数据
    /**
     * Keyed by reason index (23xx for breeding pigs, 24xx for commercial pigs), with the head
     * count for that reason; initDeadReason refills them and setTopReasons ranks them.
     */
    private HashMap<Integer, Integer> sowValueMap = new HashMap<>();
    private HashMap<Integer, Integer> commercialValueMap = new HashMap<>();

    /**
     * Dates in yyyy-MM-dd form: loadData takes the year from the first four characters,
     * initAssistDataTrend the day from characters 8 to 10, and initData the month from the first
     * seven.
     */
    private String startTime = "";
    private String endTime = "";
    @BindView(R.id.tv_die_female_num)
    TextView tvDieFemaleNum;
    @BindView(R.id.tv_die_male_num)
    TextView tvDieMaleNum;
    @BindView(R.id.tv_die_reserve_num)
    TextView tvDieReserveNum;
    @BindView(R.id.tv_die_child_num)
    TextView tvDieChildNum;
    @BindView(R.id.tv_die_protect_num)
    TextView tvDieProtectNum;
    @BindView(R.id.tv_die_grow_num)
    TextView tvDieGrowNum;
    @BindView(R.id.tv_eliminate_female_num)
    TextView tvEliminateFemaleNum;
    @BindView(R.id.tv_eliminate_male_num)
    TextView tvEliminateMaleNum;
    @BindView(R.id.tv_eliminate_reserve_num)
    TextView tvEliminateReserveNum;
    @BindView(R.id.tv_eliminate_child_num)
    TextView tvEliminateChildNum;
    @BindView(R.id.tv_eliminate_protect_num)
    TextView tvEliminateProtectNum;
    @BindView(R.id.tv_eliminate_grow_num)
    TextView tvEliminateGrowNum;

    @BindView(R.id.tv_die_boar_num)
    TextView tvDieBoarNum;

    @BindView(R.id.tv_die_commercial)
    TextView tvDieCommercialNum;
    @BindView(R.id.tv_commercial_die1)
    TextView tvCommercialDie1;
    @BindView(R.id.tv_commercial_die2)
    TextView tvCommercialDie2;
    @BindView(R.id.tv_commercial_die3)
    TextView tvCommercialDie3;
    @BindView(R.id.tv_commercial_die4)
    TextView tvCommercialDie4;
    @BindView(R.id.tv_commercial_die5)
    TextView tvCommercialDie5;
    @BindView(R.id.tv_commercial_rate_die1)
    TextView tvCommercialRateDie1;
    @BindView(R.id.tv_commercial_rate_die2)
    TextView tvCommercialRateDie2;
    @BindView(R.id.tv_commercial_rate_die3)
    TextView tvCommercialRateDie3;
    @BindView(R.id.tv_commercial_rate_die4)
    TextView tvCommercialRateDie4;
    @BindView(R.id.tv_commercial_rate_die5)
    TextView tvCommercialRateDie5;
    @BindView(R.id.tv_commercial_rate_other)
    TextView tvCommercialRateOther;

    @BindView(R.id.tv_sow_die1)
    TextView tvSowDie1;
    @BindView(R.id.tv_sow_die2)
    TextView tvSowDie2;
    @BindView(R.id.tv_sow_die3)
    TextView tvSowDie3;
    @BindView(R.id.tv_sow_die4)
    TextView tvSowDie4;
    @BindView(R.id.tv_sow_die5)
    TextView tvSowDie5;
    @BindView(R.id.tv_sow_rate_die1)
    TextView tvSowRateDie1;
    @BindView(R.id.tv_sow_rate_die2)
    TextView tvSowRateDie2;
    @BindView(R.id.tv_sow_rate_die3)
    TextView tvSowRateDie3;
    @BindView(R.id.tv_sow_rate_die4)
    TextView tvSowRateDie4;
    @BindView(R.id.tv_sow_rate_die5)
    TextView tvSowRateDie5;
    @BindView(R.id.tv_sow_rate_other)
    TextView tvSowRateOther;

    @BindView(R.id.piechart_sow)
    MyPieChart pieChartSow; //种猪
    @BindView(R.id.piechart_commercial)
    PieChartFixCover pieChartCommercial;//商品猪
    @BindView(R.id.tvDieOutBoar)
    TextView tvDieOutBoar;
    @BindView(R.id.tvDieOutBoarNum)
    TextView tvDieOutBoarNum;
    @BindView(R.id.tvDieOutChild)
    TextView tvDieOutChild;
    @BindView(R.id.tvDieOutChildNum)
    TextView tvDieOutChildNum;
    @BindView(R.id.tvDieOutProtect)
    TextView tvDieOutProtect;
    @BindView(R.id.tvDieOutProtectNum)
    TextView tvDieOutProtectNum;
    @BindView(R.id.tvDieOutGrow)
    TextView tvDieOutGrow;
    @BindView(R.id.tvDieOutGrowNum)
    TextView tvDieOutGrowNum;
    @BindView(R.id.llDieOutBoar)
    LinearLayout llDieOutBoar;
    @BindView(R.id.llDieOutChild)
    LinearLayout llDieOutChild;
    @BindView(R.id.llDieOutProtect)
    LinearLayout llDieOutProtect;
    @BindView(R.id.llDieOutGrow)
    LinearLayout llDieOutGrow;

    /**
     * Record rows open a detail list for the current period; the time row opens the week or month
     * picker; the kind row opens the week/month popup built in initData.
     */
    @OnClick({R.id.tv_time, R.id.llDieOutBoar, R.id.llDieOutChild, R.id.llDieOutProtect, R.id.llDieOutGrow
            , R.id.lin_time_kind_comprehensive, R.id.tvShowAdviceMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDieOutBoar:
                // Each record screen gets the token, the farm id and the period under keys "1"
                // (start) and "2" (end), the same keys this fragment reads in onCreate.
                Intent intent1 = new Intent();
                intent1.setClass(getContext(), BoarDeathRecordActivity.class);
                intent1.putExtra("loginToken", mLoginToken);
                intent1.putExtra("pigfarmId", mPigfarmId);
                intent1.putExtra("1", startTime);
                intent1.putExtra("2", endTime);
                startActivity(intent1);
                break;
            // Swaps the show-more link for the full advice view; nothing here turns it back.
            case R.id.tvShowAdviceMore:
                tvShowAdviceMore.setVisibility(View.GONE);
                tvAdviceMore.setVisibility(View.VISIBLE);
                break;
            // The piglet, nursery and grow rows all open the same commercial record screen and
            // differ only in the pigType extra, "5", "6" and "2" in that order.
            case R.id.llDieOutChild:
                Intent intent2 = new Intent();
                intent2.setClass(getContext(), CommercialDeathRecordActivity.class);
                intent2.putExtra("loginToken", mLoginToken);
                intent2.putExtra("pigfarmId", mPigfarmId);
                intent2.putExtra("1", startTime);
                intent2.putExtra("pigType", "5");
                intent2.putExtra("2", endTime);
                startActivity(intent2);
                break;
            case R.id.llDieOutProtect:
                Intent intent3 = new Intent();
                intent3.setClass(getContext(), CommercialDeathRecordActivity.class);
                intent3.putExtra("loginToken", mLoginToken);
                intent3.putExtra("pigfarmId", mPigfarmId);
                intent3.putExtra("pigType", "6");
                intent3.putExtra("1", startTime);
                intent3.putExtra("2", endTime);
                startActivity(intent3);
                break;
            case R.id.llDieOutGrow:
                Intent intent4 = new Intent();
                intent4.setClass(getContext(), CommercialDeathRecordActivity.class);
                intent4.putExtra("loginToken", mLoginToken);
                intent4.putExtra("pigfarmId", mPigfarmId);
                intent4.putExtra("pigType", "2");
                intent4.putExtra("1", startTime);
                intent4.putExtra("2", endTime);
                startActivity(intent4);
                break;
            case R.id.lin_time_kind_comprehensive:
                option.showPopupWindowUnderView(linTimeKind, false);
                break;
            case R.id.tv_time:

                // Only week and month have a picker; with type 2 a tap on the time view does
                // nothing.
                switch (type) {
                    case 0:
                        TimeDialogUtils timeDialogUtil = new TimeDialogUtils();
                        timeDialogUtil.showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                // The week dialog returns "year-week"; for week 12 the label
                                // becomes "start - 12W - end", with both dates from TimeUtils for
                                // that year and week.
                                int year = Integer.parseInt(time.split("-")[0]);
                                int weekNo = Integer.parseInt(time.split("-")[1]);

                                startTime = TimeUtils.getStartDayOfWeekNo(year, weekNo);
                                endTime = TimeUtils.getEndDayOfWeekNo(year, weekNo);
                                tvTime.setText(startTime + " - " + weekNo + "W - " + endTime);
                                loadData();
                            }
                        });
                        break;
                    case 1:
                        TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                        timeDialogUtils.showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                // The month dialog returns a year-month string, so appending "-01"
                                // gives the first day, and TimeUtils supplies the last.
                                startTime = time + "-01";
                                endTime = TimeUtils.getLastDayofMonth(time);
                                tvTime.setText(time);
                                loadData();
                            }
                        });
                        break;
                }
                break;
        }
    }


    @BindView(R.id.tv_time_kind_comprehensive)
    TextView tvTimeKind;
    @BindView(R.id.lin_time_kind_comprehensive)
    LinearLayout linTimeKind;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_boar_analysis)
    TextView tvBoarAnalysis;
    @BindView(R.id.tv_die_sow_analysis)
    TextView tvDieSowAnalysis;
    @BindView(R.id.lineChart_dieout)
    LineChart lineChartDieout;
    @BindView(R.id.tvShowAdviceMore)
    TextView tvShowAdviceMore;
    @BindView(R.id.tvAdviceMore)
    TextView tvAdviceMore;
    @BindView(R.id.tv_die_commercial_analysis)
    TextView tvDieCommercialAnalysis;

    Unbinder unbinder;

    DieOutContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Chart x-position to label map, handed to the chart helper; initAssistDataTrend checks its
     * values to decide whether a one-point response is drawn.
     */
    private HashMap<Integer, String> xDieOutMap;
    /**
     * Totals of the per-reason counts, reset and summed on each initDeadReason call and used as
     * the divisor for the reason rates.
     */
    private int allCommercialCount = 0;
    private int allSowCount = 0;
    private String commercialDieReason;

    private String sowDieReason;
    /**
     * Start of the visible span, set in onResume and reported with the end time in onPause.
     */
    private long mStartTimeL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // Key "0" carries the period type, and keys "1" and "2" the start and end; if the
            // intent is null all of them stay at their field defaults.
            type = intent.getIntExtra("0", -1);
            startTime = intent.getStringExtra("1");
            endTime = intent.getStringExtra("2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dieout, container, false);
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
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports this screen's visible time under "1B103" with the start stamp from onResume and
        // the current time, once per pause.
        new AppUeAssist().appUeAssist(getActivity(), "1B103", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then the presenter is told the view is going away; any later
        // call into the bound TextViews would find them unbound.
        unbinder.unbind();
        mPresenter.onDestroy();
    }

    @Override
    protected void initListener() {



        // A tap on any series highlights all four series at the same x and writes their four
        // counts into the legend numbers.
        lineChartDieout.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The tapped x is truncated to an int and used as an index, so every series list
                // must hold a point at that index; x = 3.0 reads the fourth point of each.
                tvDieOutBoarNum.setText(mChartHelper.getDataLists().get(0).get((int) e.getX()).get("yValue")+"头");
                tvDieOutChildNum.setText(mChartHelper.getDataLists().get(1).get((int) e.getX()).get("yValue")+"头");
                tvDieOutProtectNum.setText(mChartHelper.getDataLists().get(2).get((int) e.getX()).get("yValue")+"头");
                tvDieOutGrowNum.setText(mChartHelper.getDataLists().get(3).get((int) e.getX()).get("yValue")+"头");

                // Highlight(x, y, dataSetIndex) names the data set by position, 0 to 3 in the
                // order the lists are passed to handleData; each y comes from that list's
                // "yValue", which must parse as a float.
                ArrayList<Highlight> highlights = new ArrayList<>();
                highlights.add(new Highlight(e.getX(), Float.parseFloat(mBoarList.get((int) e.getX()).get("yValue")), 0));
                highlights.add(new Highlight(e.getX(), Float.parseFloat(mPigletList.get((int) e.getX()).get("yValue")), 1));
                highlights.add(new Highlight(e.getX(), Float.parseFloat(mProtectList.get((int) e.getX()).get("yValue")), 2));
                highlights.add(new Highlight(e.getX(), Float.parseFloat(mGrowList.get((int) e.getX()).get("yValue")), 3));
                lineChartDieout.highlightValues(highlights.toArray(new Highlight[]{}));
                lineChartDieout.notifyDataSetChanged();
                lineChartDieout.invalidate();

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected void initData() {

        // With no period passed in, defaults to the current period: last Monday to Sunday for
        // week, or the current calendar month. Type 2 and -1 leave the dates empty.
        if (startTime == null || endTime == null || startTime.equals("") || endTime.equals("")) {
            switch (type) {
                case 0:
                    startTime = TimeUtils.lastMonday(0);
                    endTime = TimeUtils.lastSunday(0);
                    // The week number is taken from the end date, which is the Sunday.
                    int weekNo = TimeUtils.getWeekOfYear(endTime);
                    tvTime.setText(startTime + " - " + weekNo + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:

                    final String date = TimeUtils.getYearMonthDateString(new Date());
                    startTime = date + "-01";
                    endTime = TimeUtils.getLastDayofMonth(date);
                    tvTime.setText(date);
                    tvTimeKind.setText("按月");
                    break;
                case 2:
                    break;
            }
        } else {
            // A period passed in is only labelled; for the week label the number is taken from the
            // start date here.
            switch (type) {
                case 0:
                    int weekNo = TimeUtils.getWeekOfYear(startTime);
                    tvTime.setText(startTime + " - " + weekNo + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    // Cuts "yyyy-MM-dd" down to "yyyy-MM" so the month label matches what the
                    // month picker shows.
                    tvTime.setText(startTime.substring(0, 7));
                    tvTimeKind.setText("按月");
                    break;
                case 2:
                    break;
            }

        }

        // The presenter gets the token and farm before the three requests in loadData go out.
        mPresenter.initData(mLoginToken, mPigfarmId);
        loadData(); //请求数据
        //折线图初始化
        mChartHelper = new MyNewChartHelper();
        xDieOutMap = new HashMap<>();
        mChartHelper.clearChart(lineChartDieout, xDieOutMap);
        mChartHelper.setLabelRotationAngle(0);
        mChartHelper.setUnit("头");
        mChartHelper.setShowCount(4);
        // LinkedHashMap keeps the insertion order, breeding, piglet, nursery, fattening, which
        // matches the order of the four lists given to handleData.
        LinkedHashMap<String, Integer> colorMap = new LinkedHashMap<>();
        colorMap.put("种猪死亡数", Color.parseColor("#87d5fc"));
        colorMap.put("仔猪死淘数", Color.parseColor("#19cb9b"));
        colorMap.put("保育猪死淘数", Color.parseColor("#f8ac00"));
        colorMap.put("育肥猪死淘数", Color.parseColor("#656cfd"));
        Map<String, Float> widthMap = new LinkedHashMap<String, Float>();
        widthMap.put("种猪死亡数", 1.75f);
        widthMap.put("仔猪死淘数", 1.75f);
        widthMap.put("保育猪死淘数", 1.75f);
        widthMap.put("育肥猪死淘数", 1.75f);
        mChartHelper.setWidth(widthMap);
        mChartHelper.setLineChart(getContext(), lineChartDieout, xDieOutMap, colorMap);

        // Popup that switches between week and month; each choice resets the period to the current
        // one through getTime, which reloads.
        option = new BottomPopupOption(mContext, R.layout.timekind_report);
        option.getmPopupWindow()
                .setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout weekLayout = (LinearLayout) option.getmPopupWindow()
                .getContentView().findViewById(R.id.lin_week);
        LinearLayout monthLayout = (LinearLayout) option.getmPopupWindow()
                .getContentView().findViewById(R.id.lin_month);
        LinearLayout quarterLayout = (LinearLayout) option.getmPopupWindow()
                .getContentView().findViewById(R.id.lin_time);
        // The time-range row is hidden, so its handler below cannot be reached from this popup.
        quarterLayout.setVisibility(View.GONE);
        weekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 0;
                // Week choices set the helper's reload flag to true and month choices to false
                // before the data is requested again.
                mChartHelper.setReLoad(true);
                getTime(type);
                tvTimeKind.setText("按周");
            }
        });

        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 1;
                mChartHelper.setReLoad(false);
                getTime(type);
                tvTimeKind.setText("按月");
            }
        });
        quarterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                // Only changes the type and label; no dates are set and no request is sent.
                type = 2;
                tvTimeKind.setText("按时间");
            }
        });

    }

    /**
     * Sends all three requests for the current period; the answers come back through the init
     * methods below. Any type other than 0, 1 or 2 sends nothing.
     */
    private void loadData() {
        switch (type) {
            case 0:
            case 1:
                // The request codes are joined with '-'; the trend asks for the year of endTime,
                // and the type is sent as its decimal string.
                mPresenter.getAssistDataTrend("2101-2102-2103-2104", endTime.substring(0, 4), type + "");
                mPresenter.getDeadReason("2301-2302-2303-2304-2305-2306-2307-2308-2401-2402-2403-2404-2405-2406-2407-2408-2409",
                        startTime, endTime, type + "");

                mPresenter.getDieOutAll(startTime, endTime);

                break;
            case 2:
                mPresenter.getAssistDataTrend("2101-2102-2103-2104", endTime.substring(0, 4), type + "");
                mPresenter.getDeadReason("2301-2302-2303-2304-2305-2306-2307-2308-2401-2402-2403-2404-2405-2406-2407-2408-2409",
                        startTime, endTime, type + "");

                mPresenter.getDieOutAll(startTime, endTime);
                break;
        }
    }

    @Override
    public void setPresenter(DieOutContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Streams bound to this transformer end when the view is destroyed, so a result still in
     * flight across a pause and resume still reaches the view.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void initAssistDataTrend(List<AssistDataTrendBean.ResourceBean> resourceBeanList) {
        // With no points, the chart shows its no-data text and the four legend numbers show "-",
        // leaving any earlier lines and lists as they were.
        if (resourceBeanList.size() == 0) {
            lineChartDieout.setNoDataText("暂无数据");
            lineChartDieout.invalidate();
            tvDieOutBoarNum.setText("-");
            tvDieOutChildNum.setText("-");
            tvDieOutProtectNum.setText("-");
            tvDieOutGrowNum.setText("-");
            return;
        }
        // The two reversals cancel, so the loop below sees the list in the order it arrived.
        Collections.reverse(resourceBeanList);
        mChartHelper.clearChart(lineChartDieout, xDieOutMap);
        Collections.reverse(resourceBeanList);
        mBoarList = new ArrayList<>();
        mPigletList = new ArrayList<>();
        mProtectList = new ArrayList<>();
        mGrowList = new ArrayList<>();
        // Each bean goes to the series of its index; others are ignored. Points get a "周" or "月"
        // label for week or month, and no xValue at all for type 2.
        for (AssistDataTrendBean.ResourceBean bean : resourceBeanList) {
            switch (bean.getWmIndex()) {
                case 2101:
                    Map<String, String> map2101 = new HashMap<>();
                    switch (type) {
                        case 0:
                            map2101.put("xValue", bean.getWmNum() + "周");
                            break;
                        case 1:
                            map2101.put("xValue", bean.getWmNum() + "月");
                            break;
                    }
                    map2101.put("yValue", bean.getTrueValue());
                    mBoarList.add(map2101);

                    // Expected breeding-pig losses for the period: base sows × 0.05 × days /
                    // 365.25, with 7 days for a week or the end date's day of month otherwise. For
                    // 1000 sows over a week it is about 0.96, so any loss of 1 or more shows the
                    // warning.
                    double countSowDieOut = 0;
                    PigProductionBean pigProductionBean = PigProductionBean.getInstance();
                    if (type == 0) {
                        countSowDieOut = pigProductionBean.getBaseSowNum() * 0.05 * 7 / 365.25;
                    } else {
                        countSowDieOut = pigProductionBean.getBaseSowNum() * 0.05 * (CountUtils.getIntegerByStr(endTime.substring(8, 10))) / 365.25;
                    }
                    tvBoarAnalysis.setVisibility(View.VISIBLE);
                    // If several 2101 beans come in one response, each rewrites the text, so the
                    // last one sets it.
                    if(isLoadText){
                        if (CountUtils.getIntegerByStr(bean.getTrueValue()) > countSowDieOut) {
                            tvBoarAnalysis.setText("分析建议:  种猪死淘" + bean.getTrueValue() + ",种猪死亡偏多,请关注种猪健康");
                        } else {
                            tvBoarAnalysis.setText("分析建议:  种猪死淘" + bean.getTrueValue() + ",科学饲养,继续保持！");
                        }
                    }



                    break;
                case 2102:
                    Map<String, String> map2102 = new HashMap<>();
                    switch (type) {
                        case 0:
                            map2102.put("xValue", bean.getWmNum() + "周");
                            break;
                        case 1:
                            map2102.put("xValue", bean.getWmNum() + "月");
                            break;
                    }
                    map2102.put("yValue", bean.getTrueValue());
                    mPigletList.add(map2102);
                    break;
                case 2103:
                    Map<String, String> map2103 = new HashMap<>();
                    switch (type) {
                        case 0:
                            map2103.put("xValue", bean.getWmNum() + "周");
                            break;
                        case 1:
                            map2103.put("xValue", bean.getWmNum() + "月");
                            break;
                    }
                    map2103.put("yValue", bean.getTrueValue());
                    mProtectList.add(map2103);
                    break;
                case 2104:
                    Map<String, String> map2104 = new HashMap<>();
                    switch (type) {
                        case 0:
                            map2104.put("xValue", bean.getWmNum() + "周");
                            break;
                        case 1:
                            map2104.put("xValue", bean.getWmNum() + "月");
                            break;
                    }
                    map2104.put("yValue", bean.getTrueValue());
                    mGrowList.add(map2104);
                    break;
            }
        }
        isLoadText=false;
        // A single-point response is drawn only if its label is not already a value in xDieOutMap;
        // any other size is always handed to handleData.
        if (resourceBeanList.size() == 1) {

            String abc = "";
            switch (type) {
                case 0:
                    abc = resourceBeanList.get(0).getWmNum() + "周";

                    break;
                case 1:
                    abc = resourceBeanList.get(0).getWmNum() + "月";
                    break;
            }
            if (!xDieOutMap.containsValue(abc)) {
                mChartHelper.handleData(lineChartDieout, xDieOutMap, mBoarList, mPigletList, mProtectList, mGrowList);
            }
        } else {
            mChartHelper.handleData(lineChartDieout, xDieOutMap, mBoarList, mPigletList, mProtectList, mGrowList);
        }
    }


    @Override
    public void initDeadReason(List<WeekMonthAssistDataBean.ResourceBean> dieListBean) {
        // Clears all pie inputs and totals first, so each response replaces the charts rather than
        // adding to them.
        sowColorList.clear();
        sowDeadValueList.clear();
        commercialValueList.clear();
        commercialColorList.clear();
        sowValueMap.clear();
        allSowCount = 0;
        commercialValueMap.clear();
        allCommercialCount = 0;
        //死淘
        if (dieListBean != null && !dieListBean.isEmpty()) {
            // Each reason index stores its count in its group map and adds it to that group's
            // total; CountUtils turns the text value into an int.
            for (int i = 0; i < dieListBean.size(); i++) {
                switch (dieListBean.get(i).getWmIndex()) {
                    case 2301:
                        sowValueMap.put(2301, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allSowCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2302:
                        sowValueMap.put(2302, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allSowCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2303:
                        sowValueMap.put(2303, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allSowCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2304:
                        sowValueMap.put(2304, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allSowCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2305:
                        sowValueMap.put(2305, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allSowCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2306:
                        sowValueMap.put(2306, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allSowCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2307:
                        sowValueMap.put(2307, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allSowCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2308:
                        sowValueMap.put(2308, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allSowCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2401:
                        commercialValueMap.put(2401, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2402:
                        commercialValueMap.put(2402, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2403:
                        commercialValueMap.put(2403, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2404:
                        commercialValueMap.put(2404, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2405:
                        commercialValueMap.put(2405, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2406:
                        commercialValueMap.put(2406, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2407:
                        commercialValueMap.put(2407, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2408:
                        commercialValueMap.put(2408, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                    case 2409:
                        commercialValueMap.put(2409, CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue()));
                        allCommercialCount += CountUtils.getIntegerByStr(dieListBean.get(i).getTrueValue());
                        break;
                }
            }
            // Only reasons with a count above zero become slices, labelled name + count + "头", in
            // the map's iteration order. A zero total or empty map draws one placeholder slice of
            // value 1 with the "no deaths" centre text instead.
            if (!sowValueMap.isEmpty()){
                if (allSowCount!=0){
                    ArrayList<String> lables = new ArrayList<>();
                    for (Map.Entry<Integer, Integer> entry : sowValueMap.entrySet()) {
                        if (entry.getValue() > 0) {
                            sowDeadValueList.add(entry.getValue());
                            lables.add(getNam(entry.getKey()) + entry.getValue() + "头");
                            sowColorList.add(getColor(entry.getKey()));
                        }
                    }
                    tvDieBoarNum.setText("" + allSowCount);
                    ChartHelper.setPieChartWithData(pieChartSow, sowDeadValueList, lables, "", sowColorList, 1);
                }else {
                    tvDieBoarNum.setText("0");
                    sowColorList.add(Color.parseColor("#2DC8FE"));
                    sowDeadValueList.add(1);
                    ChartHelper.setPieChartWithData(pieChartSow, sowDeadValueList, null, "无死亡", sowColorList, 0);
                }
            }else {
                tvDieBoarNum.setText("0");
                sowColorList.add(Color.parseColor("#2DC8FE"));
                sowDeadValueList.add(1);
                ChartHelper.setPieChartWithData(pieChartSow, sowDeadValueList, null, "无死亡", sowColorList, 0);
            }
            if (!commercialValueMap.isEmpty()){
                if (allCommercialCount!=0){
                    ArrayList<String> lables = new ArrayList<>();
                    for (Map.Entry<Integer, Integer> entry : commercialValueMap.entrySet()) {
                        if (entry.getValue() > 0) {
                            commercialValueList.add(entry.getValue());
                            lables.add(getComNam(entry.getKey()) + entry.getValue() + "头");
                            commercialColorList.add(getComColor(entry.getKey()));
                        }
                    }
                    tvDieCommercialNum.setText("" + allCommercialCount);
                    ChartHelper.setPieChartWithData(pieChartCommercial, commercialValueList, lables, "", commercialColorList, 1);
                }else {
                    tvDieCommercialNum.setText("0");
                    commercialColorList.add(Color.parseColor("#2DC8FE"));
                    commercialValueList.add(1);
                    ChartHelper.setPieChartWithData(pieChartCommercial, commercialValueList, null, "无死淘", commercialColorList, 0);
                }
            }else {
                tvDieCommercialNum.setText("0");
                commercialColorList.add(Color.parseColor("#2DC8FE"));
                commercialValueList.add(1);
                ChartHelper.setPieChartWithData(pieChartCommercial, commercialValueList, null, "无死淘", commercialColorList, 0);
            }
        }else {
            // With no beans at all, both charts get the placeholder slice and both totals read 0.
            tvDieCommercialNum.setText("0");
            tvDieBoarNum.setText("0");
            sowColorList.add(Color.parseColor("#2DC8FE"));
            sowDeadValueList.add(1);
            ChartHelper.setPieChartWithData(pieChartSow, sowDeadValueList, null, "无死亡", sowColorList, 0);
            commercialColorList.add(Color.parseColor("#2DC8FE"));
            commercialValueList.add(1);
            ChartHelper.setPieChartWithData(pieChartCommercial, commercialValueList, null, "无死淘", commercialColorList, 0);
        }
        // The text reads the rate and reason views, filled here from the counts above: the four
        // most frequent reasons, and the share of all the rest as the "other" view.
        setTopReasons(sowValueMap, allSowCount, true, new TextView[]{tvSowDie1, tvSowDie2, tvSowDie3, tvSowDie4},
                new TextView[]{tvSowRateDie1, tvSowRateDie2, tvSowRateDie3, tvSowRateDie4}, tvSowRateOther);
        setTopReasons(commercialValueMap, allCommercialCount, false, new TextView[]{tvCommercialDie1, tvCommercialDie2, tvCommercialDie3, tvCommercialDie4},
                new TextView[]{tvCommercialRateDie1, tvCommercialRateDie2, tvCommercialRateDie3, tvCommercialRateDie4}, tvCommercialRateOther);
        // Built from the reason and rate views just filled by setTopReasons, so it must follow
        // those calls; with fewer than four reasons the empty views leave blank parts in the
        // sentence.
        sowDieReason="分析建议:  死亡种猪中,"+ tvSowRateDie1.getText().toString()+"死亡的原因是"+tvSowDie1.getText().toString()+","+
                tvSowRateDie2.getText().toString()+"死亡的原因是"+tvSowDie2.getText().toString()+","+
                tvSowRateDie3.getText().toString()+"死亡的原因是"+tvSowDie3.getText().toString()+","+
                tvSowRateDie4.getText().toString()+"死亡的原因是"+tvSowDie4.getText().toString()+","+
                tvSowRateOther.getText().toString()+"死亡的原因是其他原因.";
        SpannableStringBuilder SpannableStringBuilderPercent = new SpannableStringBuilder(sowDieReason);
        ForegroundColorSpan Colour = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain));
        // Colours characters 0 to 5, the four-character advice label, its colon and one space; the
        // rest keeps the view's own colour.
        SpannableStringBuilderPercent.setSpan(Colour, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDieSowAnalysis.setText(SpannableStringBuilderPercent);

        commercialDieReason="分析建议:  死亡商品猪中,"+ tvCommercialRateDie1.getText().toString()+"死亡的原因是"+tvCommercialDie1.getText().toString()+","+
                tvCommercialRateDie2.getText().toString()+"死亡的原因是"+tvCommercialDie2.getText().toString()+","+
                tvCommercialRateDie3.getText().toString()+"死亡的原因是"+tvCommercialDie3.getText().toString()+","+
                tvCommercialRateDie4.getText().toString()+"死亡的原因是"+tvCommercialDie4.getText().toString()+","+
                tvCommercialRateOther.getText().toString()+"死亡的原因是其他原因.";
        SpannableStringBuilder SpannableStringBuilderPercent2 = new SpannableStringBuilder(commercialDieReason);
        ForegroundColorSpan Colour2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain));
        SpannableStringBuilderPercent2.setSpan(Colour2, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDieCommercialAnalysis.setText(SpannableStringBuilderPercent2);
    }

    @Override
    public void initDieOutAll(DieOutAllBean.ResourceBean dieOutBean) {
        // Dead counts go in the first row, culled counts in the second; reserve sows and reserve
        // boars share one cell in each.
        tvDieFemaleNum.setText("" + dieOutBean.getSowWeedDead());
        tvDieMaleNum.setText("" + dieOutBean.getBoarWeedDead());
        // The parentheses add the two counts before the empty string is joined on, so for numeric
        // getters 3 and 2 show 5, not 32.
        tvDieReserveNum.setText("" + (dieOutBean.getReserveSowWeedDead() + dieOutBean.getReserveBoarWeedDead()));
        tvDieChildNum.setText("" + dieOutBean.getPigletWeedDead());
        tvDieProtectNum.setText("" + dieOutBean.getCareWeedDead());
        tvDieGrowNum.setText("" + dieOutBean.getFattenWeedDead());
        tvEliminateFemaleNum.setText("" + dieOutBean.getSowWeed());
        tvEliminateMaleNum.setText("" + dieOutBean.getBoarWeed());
        tvEliminateReserveNum.setText("" + (dieOutBean.getReserveSowWeed() + dieOutBean.getReserveBoarWeed()));
        tvEliminateChildNum.setText("" + dieOutBean.getPigletWeed());
        tvEliminateProtectNum.setText("" + dieOutBean.getCareWeed());
        tvEliminateGrowNum.setText("" + dieOutBean.getFattenWeed());
        // The legend total for breeding pigs is dead plus culled for sows, boars and both reserve
        // groups; each other legend total is dead plus culled for its one group.
        tvDieOutBoar.setText("" + (dieOutBean.getSowWeedDead() + dieOutBean.getBoarWeedDead() +
                (dieOutBean.getReserveSowWeedDead() + dieOutBean.getReserveBoarWeedDead()) +
                dieOutBean.getSowWeed() + dieOutBean.getBoarWeed() + (dieOutBean.getReserveSowWeed() + dieOutBean.getReserveBoarWeed())));
        tvDieOutChild.setText("" + (dieOutBean.getPigletWeedDead() + dieOutBean.getPigletWeed()));
        tvDieOutProtect.setText("" + (dieOutBean.getCareWeedDead() + dieOutBean.getCareWeed()));
        tvDieOutGrow.setText("" + (dieOutBean.getFattenWeedDead() + dieOutBean.getFattenWeed()));
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    /**
     * Slice colour for a breeding-pig reason index; unknown indices get the same colour as 2301.
     */
    public Integer getColor(int wmIndex) {
        switch (wmIndex) {
            case 2301:
                return Color.parseColor("#1A6CF3");
            case 2302:
                return Color.parseColor("#FB6729");
            case 2303:
                return Color.parseColor("#599CD3");
            case 2304:
                return Color.parseColor("#85DCB9");
            case 2305:
                return Color.parseColor("#ED924B");
            case 2306:
                return Color.parseColor("#86C540");
            case 2307:
                return Color.parseColor("#5a98de");
            case 2308:
                return Color.parseColor("#3bb4f2");
            default:
                return Color.parseColor("#1A6CF3");
        }

    }

    /**
     * Slice colour for a commercial reason index; unknown indices get the same colour as 2401.
     */
    public Integer getComColor(int wmIndex) {
        switch (wmIndex) {
            case 2401:
                return Color.parseColor("#1A6CF3");
            case 2402:
                return Color.parseColor("#FB6729");
            case 2403:
                return Color.parseColor("#599CD3");
            case 2404:
                return Color.parseColor("#85DCB9");
            case 2405:
                return Color.parseColor("#ED924B");
            case 2406:
                return Color.parseColor("#86C540");
            case 2407:
                return Color.parseColor("#5a98de");
            case 2408:
                return Color.parseColor("#3bb4f2");
            case 2409:
                return Color.parseColor("#9e5af6");
            default:
                return Color.parseColor("#1A6CF3");
        }
    }

    /**
     * Resets to the current week (last Monday to Sunday) or the current month and reloads. The
     * parameter hides the field; any other value only reloads with the existing dates.
     */
    public void getTime(int type) { //时间选择
        switch (type) {
            case 0:
                startTime = TimeUtils.lastMonday(0);
                endTime = TimeUtils.lastSunday(0);
                int weekNo = TimeUtils.getWeekOfYear(endTime);
                tvTime.setText(startTime + " - " + weekNo + "W - " + endTime);
                break;
            case 1:
                final String date = TimeUtils.getYearMonthDateString(new Date());
                startTime = date + "-01";
                endTime = TimeUtils.getLastDayofMonth(date);
                tvTime.setText(date);
                break;
        }
        loadData();

    }

    /**
     * Writes the advice's reason and rate views: the four reasons with the most head, most first,
     * each with its share of all, and the share of the rest as other. With no deaths they are
     * cleared.
     */
    private void setTopReasons(Map<Integer, Integer> valueMap, int all, boolean sow, TextView[] reasons, TextView[] rates, TextView other) {
        // With a non-zero total the map cannot be empty, so sortMapByValue does not return null
        // here; its ascending order is reversed to put the largest counts first. Zero-count
        // reasons can still fill slots when fewer than four are non-zero.
        List<Map.Entry<Integer, Integer>> top = new ArrayList<>();
        if (all != 0) {
            top.addAll(sortMapByValue(valueMap).entrySet());
            Collections.reverse(top);
        }
        // rest starts at the total and loses each shown reason's count, leaving the head count of
        // everything outside the top four.
        int rest = all;
        for (int k = 0; k < reasons.length; k++) {
            Map.Entry<Integer, Integer> entry = k < top.size() ? top.get(k) : null;
            reasons[k].setText(entry == null ? "" : sow ? getNam(entry.getKey()) : getComNam(entry.getKey()));
            // Counts 6, 3 and 1 with a total of 10 give 60, 30 and 10 percent, each rounded to two
            // places by ArithUtil.round; the fourth slot stays empty.
            rates[k].setText(entry == null ? "" : ArithUtil.round(entry.getValue() * 100.0 / all, 2) + "%");
            rest -= entry == null ? 0 : entry.getValue();
        }
        // In that example rest is 10 − 10 = 0, so "other" shows 0 percent; a zero total leaves it
        // empty rather than dividing by zero.
        other.setText(all == 0 ? "" : ArithUtil.round(rest * 100.0 / all, 2) + "%");
    }

    /**
     * Returns a LinkedHashMap whose iteration order is ascending by count; null or empty input
     * returns null, not an empty map.
     */
    public Map<Integer, Integer> sortMapByValue(Map<Integer, Integer> oriMap) {
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        }
        Map<Integer, Integer> sortedMap = new LinkedHashMap<Integer, Integer>();
        List<Map.Entry<Integer, Integer>> entryList = new ArrayList<Map.Entry<Integer, Integer>>(oriMap.entrySet());
        // Collections.sort is stable, so equal counts keep the order they had in the source map's
        // iteration.
        Collections.sort(entryList, new MapValueComparator());
        Iterator<Map.Entry<Integer, Integer>> iter = entryList.iterator();
        Map.Entry<Integer, Integer> tmpEntry = null;
        while (iter.hasNext()) {
            tmpEntry = iter.next();
            sortedMap.put(tmpEntry.getKey(), tmpEntry.getValue());
        }

        return sortedMap;
    }

    /**
     * Orders entries by count, smallest first; a null count would throw when compared.
     */
    class MapValueComparator implements Comparator<Map.Entry<Integer, Integer>> {
        @Override
        public int compare(Map.Entry<Integer, Integer> me1, Map.Entry<Integer, Integer> me2) {
            return me1.getValue().compareTo(me2.getValue());
        }
    }

    /**
     * Display name for a commercial reason index; unknown indices give "", which makes an empty
     * name in labels and advice.
     */
    public String getComNam(int wmIndex) {
        switch (wmIndex) {
            case 2401:
                return "压死";
            case 2402:
                return "弱仔";
            case 2403:
                return "腹泻";
            case 2404:
                return "肺炎";
            case 2405:
                return "脑炎";
            case 2406:
                return "神经症状";
            case 2407:
                return "关节炎";
            case 2408:
                return "肢蹄病";
            case 2409:
                return "其他";
            default:
                return "";
        }
    }

    /**
     * Display name for a breeding-pig reason index; unknown indices give "".
     */
    public String getNam(int wmIndex) {
        switch (wmIndex) {
            case 2301:
                return "猝死";
            case 2302:
                return "难产";
            case 2303:
                return "胀气";
            case 2304:
                return "肢蹄病";
            case 2305:
                return "亚健康";
            case 2306:
                return "体况差";
            case 2307:
                return "脱肛脱宫";
            case 2308:
                return "其他";
            default:
                return "";
        }
    }
    //选择周 月
    BottomPopupOption option;


}
