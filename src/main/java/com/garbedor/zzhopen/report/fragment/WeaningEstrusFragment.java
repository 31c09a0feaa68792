/*
 * Shows a report screen for the weaning-to-estrus rate: it reads the login token, farm id, period
 * type and dates from the host activity's intent, settles on a week or month period, and asks the
 * presenter for data on indices 1701 to 1709. The presenter answers through initDataTrend, which
 * plots true values as percentages on a line chart with industry and target limit lines and stores
 * the true and target values for the selected period. It also answers through
 * initWeekMonthAssistData, which turns counts into a percentage bar chart and builds the analysis
 * and advice text. The fields type, startTime, endTime, trueValue and targetValue are shared by
 * these steps, and the analysis uses whatever values the trend callback last stored. A popup
 * switches between week and month, tapping the period label opens a picker, and both paths reset
 * the dates and call loadData.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.DataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.report.contract.WeaningEstrusContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.chart.ChartHelper;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 断奶发情率
 */
public class WeaningEstrusFragment extends BaseFragment implements WeaningEstrusContract.View {

    /**
     * ButterKnife binds these views in onCreateView and releases them in onDestroyView, so they
     * may only be used between those two calls.
     */
    @BindView(R.id.tvActualWeaning)
    TextView tvActualWeaning;
    @BindView(R.id.ivActualWeaning)
    ImageView ivActualWeaning;
    @BindView(R.id.tvTargetWeaning)
    TextView tvTargetWeaning;
    @BindView(R.id.ivTargetWeaning)
    ImageView ivTargetWeaning;
    @BindView(R.id.tvIndustryWeaning)
    TextView tvIndustryWeaning;
    @BindView(R.id.ivIndustryWeaning)
    ImageView ivIndustryWeaning;
    @BindView(R.id.lineChartWeaning)
    LineChart lineChartWeaning;
    @BindView(R.id.barChartWeaning)
    BarChart barChartWeaning;
    @BindView(R.id.tvTipsWeaning1)
    TextView tvTipsWeaning1;
    @BindView(R.id.tvTipsWeaning2)
    TextView tvTipsWeaning2;
    @BindView(R.id.tvAdviseWeaning)
    TextView tvAdviseWeaning;
    @BindView(R.id.tvAnalyseWeaning)
    TextView tvAnalyseWeaning;
    @BindView(R.id.tvAnalyse)
    TextView tvAnalyse;
    @BindView(R.id.tvAdvise)
    TextView tvAdvise;
    @BindView(R.id.llWeaningAdvice)
    LinearLayout llWeaningAdvice;
    @BindView(R.id.tvShowAdviceMore)
    TextView tvShowAdviceMore;
    @BindView(R.id.tvAdviceMore)
    TextView tvAdviceMore;
    @BindView(R.id.tvShowAdviceMore2)
    TextView tvShowAdviceMore2;
    @BindView(R.id.tvAdviceMore2)
    TextView tvAdviceMore2;
    @BindView(R.id.lin_time_kind_comprehensive)
    LinearLayout linTimeKind;
    @BindView(R.id.tv_time_kind_comprehensive)
    TextView tvTimeKind;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Created in initData after the first loadData call, so the first load must not reach it; the
     * null check on xWeaning in loadData covers that.
     */
    private MyNewChartHelper mChartHelper;
    /**
     * Built in initData and shown by onViewClicked, so a click that arrives before initData would
     * find it null.
     */
    BottomPopupOption option;
    /**
     * Set on each resume and paired with the pause time, so AppUeAssist receives the length of
     * each visible stretch.
     */
    private long mStartTimeL;

    private String mLoginToken;
    private String mPigfarmId;
    private WeaningEstrusContract.Presenter mPresenter;
    private Unbinder mBind;
    /**
     * Holds the x-axis labels that the chart helper fills. It is passed to clearChart and
     * handleData, and its size before a load is handed to handleData.
     */
    private HashMap<Integer, String> xWeaning;
    private HashMap<Integer, Double> doubleMap = new HashMap<>();

    /**
     * Holds eight percentages, one per label in breedCountUnit, rebuilt on each assist callback;
     * it stays empty when there is no data or all counts are zero.
     */
    ArrayList<Double> breedCountList = new ArrayList<>();
    /**
     * Bar labels in the same order as indices 1701 to 1708, so the last bar is the 1708 count.
     */
    private String[] breedCountUnit = new String[]{"1", "2", "3", "4", "5", "6", "7", "8+"};

    /**
     * Takes no arguments; all settings come from the host activity's intent in onCreate.
     */
    public static WeaningEstrusFragment newInstance() {
        return new WeaningEstrusFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weaning_estrus, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the host activity's intent rather than fragment arguments, so the fragment needs
        // an activity that carries these extras.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // These values replace the field defaults, which were set at construction; a missing
            // date extra keeps its empty default. If the "0"
            // extra is missing, type becomes -1, and initData's switches then set neither the
            // dates nor the labels.
            type = intent.getIntExtra("0", -1);
            startTime = intent.getStringExtra("1") != null ? intent.getStringExtra("1") : "";
            endTime = intent.getStringExtra("2") != null ? intent.getStringExtra("2") : "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible time that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the visible interval under the code "1B107" each time the fragment pauses.
        new AppUeAssist().appUeAssist(getActivity(), "1B107", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is gone, so later callbacks must not touch them.
        mBind.unbind();
    }

    /**
     * Set from the intent in onCreate and changed by the popup; only 0 and 1 lead to a request in
     * loadData.
     */
    private int type = 0;// 0=周 1=月  2=自定义
    /**
     * Percentages for the period that contains startTime, written by initDataTrend and read by
     * initWeekMonthAssistData; they keep their old values when no trend element matches.
     */
    private double trueValue = 0.0;
    private double targetValue = 0.0;
    /**
     * Four-digit year of the last loaded endTime; loadData compares it to tell when the chart must
     * be cleared.
     */
    private String year = "";
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initData() {
        //时间赋值
        if (startTime.equals("") || endTime.equals("")) {
            switch (type) {
                case 0://周
                    startTime = TimeUtils.lastMonday(0);
                    endTime = TimeUtils.lastSunday(0);
                    int weekOfYear = TimeUtils.getWeekOfYear(endTime);
                    tvTime.setText(startTime + " - " + weekOfYear + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1://月
                    String yearMonthDate = TimeUtils.getYearMonthDateString(new Date());
                    startTime = yearMonthDate + "-01";
                    endTime = TimeUtils.getLastDayofMonth(yearMonthDate);
                    tvTime.setText(yearMonthDate);
                    tvTimeKind.setText("按月");
                    break;
            }
        } else {
            // Dates came from the intent. The week number is taken from startTime here, and the
            // month label is the first seven characters, the yyyy-MM part of a yyyy-MM-dd date.
            switch (type) {
                case 0://周
                    int weekOfYear = TimeUtils.getWeekOfYear(startTime);
                    tvTime.setText(startTime + " - " + weekOfYear + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1://月
                    tvTime.setText(startTime.substring(0, 7));
                    tvTimeKind.setText("按月");
                    break;
            }
        }
        // setPresenter must already have run, or this call fails.
        mPresenter.initData(mLoginToken, mPigfarmId);
        loadData();
        // Chart setup: markers on, unrotated labels, "%" unit and one series, "实际值", with its own
        // colour and width.
        mChartHelper = new MyNewChartHelper();
        mChartHelper.setShowMarkerView(true);
        xWeaning = new HashMap<>();
        mChartHelper.clearChart(lineChartWeaning, xWeaning);
        mChartHelper.setLabelRotationAngle(0);
        mChartHelper.setUnit("%");
        mChartHelper.setShowCount(1);
        Map<String, Integer> mapColor = new LinkedHashMap<>();
        mapColor.put("实际值", Color.parseColor("#9576ff"));
        Map<String, Float> mapWidth = new LinkedHashMap<>();
        mapWidth.put("实际值", 1.75f);
        mChartHelper.setWidth(mapWidth);
        mChartHelper.setLineChart(getContext(), lineChartWeaning, xWeaning, mapColor);

        // The custom-time row is hidden, so only week and month can be picked.
        option = new BottomPopupOption(mContext, R.layout.timekind_report);
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linWeek = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_week);
        LinearLayout linMonth = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_month);
        LinearLayout linTime = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_time);
        linTime.setVisibility(View.GONE);
        linWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.dismiss();
                type = 0;
                // Marks the chart for reload, then getTime resets the period to the current week
                // and loads it.
                mChartHelper.setReLoad(true);
                getTime(type);
                tvTimeKind.setText("按周");
            }
        });
        linMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.dismiss();
                type = 1;
                // Same as the week row, but for the current month.
                mChartHelper.setReLoad(true);
                getTime(type);
                tvTimeKind.setText("按月");
            }
        });
        linTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.dismiss();
                // Sets type 2, for which loadData sends no request, and changes only the label.
                type = 2;
                tvTimeKind.setText("按时间");
            }
        });
    }

    private void loadData(){
        // Clears the chart when the year changes between loads, so points from different years are
        // not mixed. xWeaning is still null on the first call from initData, so that call skips
        // the clear. endTime must have at least four characters or substring throws.
        if (xWeaning != null && !year.equals(endTime.substring(0, 4))) {
            mChartHelper.clearChart(lineChartWeaning, xWeaning);
        }
        year = endTime.substring(0, 4);
        // Sends the fixed "15", the dash-joined index list, the year, both dates and type as a
        // string. Any other type sends nothing.
        if ((type == 0 || type == 1)) {
            mPresenter.getAllData("15", "1701-1702-1703-1704-1705-1706-1707-1708-1709", endTime.substring(0, 4), startTime, endTime, type + "");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(WeaningEstrusContract.Presenter presenter) {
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

    @Override
    public void initDataTrend(List<DataTrendBean.ResourceBean> list) {
        // The number of the period containing startTime, with Monday as first weekday for weeks
        // and 1 to 12 for months, compared with each element's getWmNum.
        String s = "周";
        int currentTime = 0;
        switch (type) {
            case 0://周
                currentTime = getWeekOfYear(startTime);
                s="周";
                break;
            case 1://月
                currentTime = getMonthOfYear(startTime);
                s="月";
                break;
        }
        // Returns early, leaving the stored values, the limit lines and the points already drawn
        // as they were.
        if (list.size() == 0) {
            lineChartWeaning.setNoDataText("暂无数据");
            lineChartWeaning.invalidate();
            return;
        }
        // Read before handleData adds anything, so it is the label count before this load.
        int size = xWeaning.size();
        List<Map<String, String>> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A true value of "0.5" becomes 50.0; the labels read like "第5周" or "第5月".
            if (currentTime == list.get(i).getWmNum()) {
                trueValue = CountUtils.getDoubleByStr(list.get(i).getTrueValue()) * 100;
                targetValue = CountUtils.getDoubleByStr(list.get(i).getTargetValue()) * 100;
            }
            Map<String, String> map = new HashMap<>();
            map.put("xValue", "第" + list.get(i).getWmNum() + s);
            map.put("yValue", (CountUtils.getDoubleByStr(list.get(i).getTrueValue()) * 100) + "");
            dataList.add(map);
        }

        // The industry value is fixed at 80%. The target label and target line come from the last
        // element only.
        tvIndustryWeaning.setText(String.format("行业值(%s%%)", "80"));
        tvTargetWeaning.setText(String.format("目标值(%s%%)", (CountUtils.getDoubleByStr(list.get(list.size() - 1).getTargetValue()) * 100) + ""));
        // Keyed by float, so a target of exactly 80 replaces the industry colour and one line
        // remains.
        Map<Float, Integer> map = new HashMap<>();
        map.put(80.0f, Color.parseColor("#87d5fc"));
        map.put((float) (CountUtils.getDoubleByStr(list.get(list.size() - 1).getTargetValue()) * 100), Color.parseColor("#1acc9a"));
        mChartHelper.setLimitLines(map);
        if (dataList.size() != 0) {
            // A single element is added only if its label is missing, so reloading the same single
            // period adds no duplicate point. Both calls pass the week number of endTime, in month
            // mode too.
            if (list.size() == 1) {
                String week = "第" + list.get(0).getWmNum() + s;
                if (!xWeaning.containsValue(week)) {
                    mChartHelper.handleData(lineChartWeaning, xWeaning, size, TimeUtils.getWeekOfYear(endTime), new List[]{dataList});
                }
            } else {
                mChartHelper.handleData(lineChartWeaning, xWeaning, size, TimeUtils.getWeekOfYear(endTime), new List[]{dataList});
            }
        } else {
            lineChartWeaning.setNoDataText("暂无数据");
            lineChartWeaning.invalidate();
        }
    }

    @Override
    public void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> list) {
        // Cleared first so the bars show only this response.
        breedCountList.clear();
        // Stays "0" when the response has no 1709 entry; it is kept as the raw string.
        String arf = "0";//母猪平均分娩胎次
        double t1708 = 0;//断配间隔≥8天的母猪
        if (!list.isEmpty()) {
            double t1701 = 0, t1702 = 0, t1703 = 0, t1704 = 0, t1705 = 0, t1706 = 0, t1707 = 0;
            // A repeated index keeps its last value, and unknown indices are ignored.
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i).getWmIndex()) {
                    case 1701:
                        t1701 = CountUtils.getDoubleByStr(list.get(i).getTrueValue());
                        break;
                    case 1702:
                        t1702 = CountUtils.getDoubleByStr(list.get(i).getTrueValue());
                        break;
                    case 1703:
                        t1703 = CountUtils.getDoubleByStr(list.get(i).getTrueValue());
                        break;
                    case 1704:
                        t1704 = CountUtils.getDoubleByStr(list.get(i).getTrueValue());
                        break;
                    case 1705:
                        t1705 = CountUtils.getDoubleByStr(list.get(i).getTrueValue());
                        break;
                    case 1706:
                        t1706 = CountUtils.getDoubleByStr(list.get(i).getTrueValue());
                        break;
                    case 1707:
                        t1707 = CountUtils.getDoubleByStr(list.get(i).getTrueValue());
                        break;
                    case 1708:
                        t1708 = CountUtils.getDoubleByStr(list.get(i).getTrueValue());
                        break;
                    case 1709:
                        arf = list.get(i).getTrueValue();
                        break;
                }
            }
            // For example, counts 1 and 3 with the rest zero give total 4, so the bars are 25.0
            // and 75.0 and the others 0.0, each rounded to one decimal.
            double total = t1701 + t1702 + t1703 + t1704 + t1705 + t1706 + t1707 + t1708;
            if (total != 0) {
                breedCountList.add(ArithUtil.round(t1701 * 100 / total, 1));
                breedCountList.add(ArithUtil.round(t1702 * 100 / total, 1));
                breedCountList.add(ArithUtil.round(t1703 * 100 / total, 1));
                breedCountList.add(ArithUtil.round(t1704 * 100 / total, 1));
                breedCountList.add(ArithUtil.round(t1705 * 100 / total, 1));
                breedCountList.add(ArithUtil.round(t1706 * 100 / total, 1));
                breedCountList.add(ArithUtil.round(t1707 * 100 / total, 1));
                breedCountList.add(ArithUtil.round(t1708 * 100 / total, 1));
            }
        }
        // Drawn even when the list is empty, so an empty response clears the bars.
        ChartHelper.setBarChart(barChartWeaning, null, breedCountList, "#5A9BD5", breedCountUnit, 2, "");
        // "#.##" drops trailing zeros and keeps at most two decimals, so 50.0 shows as "50".
        String analyse = String.format(getContext().getString(R.string.report_analyze_weaning),
                new DecimalFormat("#.##").format(trueValue), new DecimalFormat("#.##").format(targetValue));
        SpannableStringBuilder builder = new SpannableStringBuilder(analyse);
        String actual_pregnancy_rate = new DecimalFormat("#.##").format(trueValue);
        // Only a value outside 0 to 100 is coloured red, at the first place its text appears in
        // the sentence.
        if (CountUtils.getDoubleByStr(actual_pregnancy_rate) < 0 || CountUtils.getDoubleByStr(actual_pregnancy_rate) > 100) {
            int start = builder.toString().indexOf(actual_pregnancy_rate);
            int end = actual_pregnancy_rate.length();
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed)), start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvAnalyse.setText(builder);

        String weaningSowInterval = getContext().getString(R.string.report_analyze_weaning2);

        // arf is shown as received, and the ≥8-day count is formatted like the rates.
        tvAnalyseWeaning.setText(String.format(weaningSowInterval, arf, new DecimalFormat("#.##").format(t1708)));
        String advice = "";
        // At most one message is chosen, first match wins: true below target, then arf below 6,
        // then any ≥8-day sows.
        if (trueValue < targetValue) {
            advice += "发情率偏低,请加强空怀期管理;";
        } else if (CountUtils.getDoubleByStr(arf) < 6) {
            advice += "发情延迟,请加强空怀期管理;";
        } else if (t1708 > 0) {
            advice += "断配间隔≥8天的母猪,需关注并查找原因;";
        }
        // The panel is only ever made visible here, so when advice is empty an earlier panel and
        // its text stay on screen.
        if (advice.length() > 0) {
            llWeaningAdvice.setVisibility(View.VISIBLE);
            tvAdviseWeaning.setText(advice);
        }
    }

    @OnClick({R.id.lin_time_kind_comprehensive, R.id.tvTime, R.id.tvShowAdviceMore, R.id.tvShowAdviceMore2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_time_kind_comprehensive:
                // Opens the week/month chooser under the period selector.
                option.showPopupWindowUnderView(linTimeKind, false);
                break;
            case R.id.tvTime:
                switch (type) {
                    case 0://周
                        // The picker returns "year-week". The first part is parsed as the year and
                        // the second as the week number, then TimeUtils turns them into that
                        // week's first and last day.
                        new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String yearMonth) {
                                int year = Integer.parseInt(yearMonth.split("-")[0]);
                                int weekOfYear = Integer.parseInt(yearMonth.split("-")[1]);
                                startTime = TimeUtils.getStartDayOfWeekNo(year, weekOfYear);
                                endTime = TimeUtils.getEndDayOfWeekNo(year, weekOfYear);
                                tvTime.setText(startTime + " - " + weekOfYear + "W - " + endTime);
                                loadData();
                            }
                        });
                        break;
                    case 1://月
                        // The picker returns a year-month. The start gets "-01", and the end is
                        // that month's last day.
                        new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String yearMonth) {
                                startTime = yearMonth + "-01";
                                endTime = TimeUtils.getLastDayofMonth(yearMonth);
                                tvTime.setText(yearMonth);
                                loadData();
                            }
                        });
                        break;
                }
                break;
            case R.id.tvShowAdviceMore:
                // One-way: the full text stays open until the view is rebuilt.
                tvShowAdviceMore.setVisibility(View.GONE);
                tvAdviceMore.setVisibility(View.VISIBLE);
                break;
            case R.id.tvShowAdviceMore2:
                tvShowAdviceMore2.setVisibility(View.GONE);
                tvAdviceMore2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The parameter hides the field, which the listeners have already set. Types other than 0 and
     * 1 keep the current dates, and loadData then sends no request.
     */
    public void getTime(int type) {
        switch (type) {
            case 0://周
                startTime = TimeUtils.lastMonday(0);
                endTime = TimeUtils.lastSunday(0);
                int weekOfYear = TimeUtils.getWeekOfYear(endTime);
                tvTime.setText(startTime + " - " + weekOfYear + "W - " + endTime);
                break;
            case 1://月
                String yearMonthDate = TimeUtils.getYearMonthDateString(new Date());
                startTime = yearMonthDate + "-01";
                endTime = TimeUtils.getLastDayofMonth(yearMonthDate);
                tvTime.setText(yearMonthDate);
                break;
        }
        loadData();
    }

    /**
     * 获取当日期数据 年中的第几周  （周一作为每周的第一天）
     */
    public static int getWeekOfYear(String yearMonthDay) {
        // Monday is set as first weekday before reading the week. The rule for how many days week
        // 1 needs comes from the default locale's Calendar, and the result is 1 to 53.
        int weekOfYear = 0;// 一年中的第几周
        Date strToDate = strToDate(yearMonthDay);
        Calendar c = Calendar.getInstance();
        c.setTime(strToDate);
        c.setFirstDayOfWeek(Calendar.MONDAY);// 获取每周的周一为第一天
        weekOfYear = c.get(Calendar.WEEK_OF_YEAR);// 周数
        return weekOfYear;
    }

    /**
     * 将字符串转换为 yyyy-MM-dd 日期对象
     *
     * @param yearMonthDay 字符串
     * @return Date --- 日期对象
     */
    public static Date strToDate(String yearMonthDay) {
        // parse with a ParsePosition returns null instead of throwing when the text does not
        // match, and it ignores anything after the date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(yearMonthDay, new ParsePosition(0));
        return date;
    }

    /**
     * 获取当前年中的第N月
     */
    public static int getMonthOfYear(String yearMonthDay) {
        int monthOfYear = 0;// 一年中的第几月
        Date strToDate = strToDate(yearMonthDay);
        Calendar c = Calendar.getInstance();
        c.setTime(strToDate);
        // Calendar months start at 0, so adding 1 gives 1 for January through 12 for December.
        monthOfYear = c.get(Calendar.MONTH) + 1;// 月份(月份+1)
        return monthOfYear;
    }
}
