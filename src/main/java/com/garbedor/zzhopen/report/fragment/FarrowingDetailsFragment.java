/*
 * Displays a farrowing report for the farm whose id arrives in the hosting activity's intent, for
 * a week or a month. The report has headline figures, a dial measured against a target, and three
 * bar charts. The login token, farm id, period kind and date range come from that intent. initData
 * fills in a default range when none is given, labels it, and asks the presenter for two data sets
 * through loadData. The presenter answers through initWeekMonthData, which fills the text fields
 * and dial, and initWeekMonthAssistData, which rebuilds the chart lists and the intervention
 * advice. Choosing a period kind in the popup, or a week or month in a dialog, rewrites type,
 * startTime and endTime and calls loadData again, so those three fields are the state every
 * request reads.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.report.contract.FarrowingDetailsContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.DashProgressView;
import com.garbedor.zzhopen.widget.chart.ChartHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the contract's view: it keeps no data source of its own, only issuing presenter requests
 * and rendering what the presenter passes back.
 */
public class FarrowingDetailsFragment extends BaseFragment implements FarrowingDetailsContract.View {

    @BindView(R.id.barChartChildbirthSize)
    BarChart barChartChildbirthSize;
    @BindView(R.id.barChartLiveChild)
    BarChart barChartLiveChild;
    @BindView(R.id.barChartLiveChildFarrowing)
    BarChart barChartLiveChildFarrowing;
    @BindView(R.id.tvLiveChildFarrowing)
    TextView tvLiveChildFarrowing;
    @BindView(R.id.dashFarrowing)
    DashProgressView dashFarrowing;
    @BindView(R.id.tvValueFarrowing)
    TextView tvValueFarrowing;
    @BindView(R.id.tvDashHighFarrowing)
    TextView tvDashHighFarrowing;
    @BindView(R.id.tvTargetFarrowing)
    TextView tvTargetFarrowing;
    @BindView(R.id.tvIndustryFarrowing)
    TextView tvIndustryFarrowing;
    @BindView(R.id.tvLiveLessFarrowing)
    TextView tvLiveLessFarrowing;
    @BindView(R.id.tvCollectFarrowing)
    TextView tvCollectFarrowing;
    @BindView(R.id.tvChildbirthFarrowing)
    TextView tvChildbirthFarrowing;
    @BindView(R.id.tvDashLowFarrowing)
    TextView tvDashLowFarrowing;
    @BindView(R.id.tvAdviceFarrowing)
    TextView tvAdviceFarrowing;
    @BindView(R.id.tvAdviceChildbirthFarrowing)
    TextView tvAdviceChildbirthFarrowing;
    @BindView(R.id.llAdviceFarrowing)
    LinearLayout llAdviceFarrowing;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_kind_comprehensive)
    TextView tvTimeKind;
    @BindView(R.id.lin_time_kind_comprehensive)
    LinearLayout linTimeKind;
    /**
     * Maps a litter-size bucket index, 0 to 10, to its count; the index lines up with the position
     * in childCountUnit, and the map is cleared on every assist response.
     */
    private HashMap<Integer, Integer> intMap = new HashMap<>();
    /**
     * Bucket counts copied out of intMap in key order, fed to the litter-size bar chart.
     */
    ArrayList<Integer> childCountList = new ArrayList<>();
    /**
     * Eight per-parity values, from index codes 1901 to 1908, one per parityCountUnit label.
     */
    ArrayList<Double> childbirthSizeList = new ArrayList<>();
    /**
     * Eight per-parity values, from index codes 2201 to 2208, one per parityCountUnit label.
     */
    ArrayList<Double> liveChildList = new ArrayList<>();

    /**
     * Eleven x-axis labels for the litter-size chart, one for each intMap key from 0 to 10.
     */
    @SuppressWarnings("CheckStyle")
    private String[] childCountUnit = {"<6头", "7头", "8头", "9头", "10头", "11头"
            , "12头", "13头", "14头", "15头", "16+头"};
    /**
     * Eight x-axis labels for the two per-parity charts; both value lists always hold exactly
     * eight entries, so each bar gets a label.
     */
    @SuppressWarnings("CheckStyle")
    private String[] parityCountUnit = {"1胎", "2胎", "3胎", "4胎"
            , "5胎", "6胎", "7胎", "8+胎"};

    private Unbinder mBind;
    private FarrowingDetailsContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Time at which the fragment last resumed; onPause reports the span from here to the pause.
     */
    private long mStartTimeL;
    /**
     * Period kind: 0 is weekly, 1 is monthly, 2 is the free-range label, and -1 when the intent
     * carries no value under key "0"; loadData and the date pickers only act on 0, 1 and 2.
     */
    private int type;
    /**
     * Date range sent with every request; the intent may leave these null, and initData then
     * replaces them with a default range.
     */
    private String startTime = "", endTime = "";
    /**
     * Period-kind popup, built in initData and shown from onViewClicked.
     */
    BottomPopupOption option;

    public static FarrowingDetailsFragment newInstance() {
        return new FarrowingDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_farrowing_details, container
                , false);
        // Keeps the binder so onDestroyView can release the bound views.
        mBind = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the request settings from the activity's intent rather than fragment arguments;
        // the period kind and range sit under the keys "0", "1" and "2".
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
    public void onResume() {
        super.onResume();
        // Marks the start of this visible stretch, which onPause measures against.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist ueAssist = new AppUeAssist();
        // Reports the resume-to-pause span for this screen under the given identifier.
        ueAssist.appUeAssist(getActivity(), "1B106", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    protected void initListener() {
        // Mirrors every dial value change into the numeric label beside the dial.
        dashFarrowing.setOnValueChangeListener(new DashProgressView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tvValueFarrowing.setText(String.valueOf(value));
            }
        });
    }

    @Override
    protected void initData() {

        // With no usable range from the intent, a default is chosen by period kind: the week from
        // TimeUtils.lastMonday(0) to lastSunday(0), or the current month from its first day to its
        // last.
        if (startTime == null || endTime == null || startTime.equals("") || endTime.equals("")) {
            switch (type) {
                case 0:
                    startTime = TimeUtils.lastMonday(0);
                    endTime = TimeUtils.lastSunday(0);
                    int weekNo = TimeUtils.getWeekOfYear(endTime);
                    // The weekly label reads start, week number with a W suffix, then end; here
                    // the week number is taken from endTime.
                    tvTime.setText(startTime + " - " + weekNo + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    String yearMonthDateString = TimeUtils.getYearMonthDateString(new Date());
                    startTime = yearMonthDateString + "-01";
                    endTime = TimeUtils.getLastDayofMonth(yearMonthDateString);
                    tvTime.setText(yearMonthDateString);
                    tvTimeKind.setText("按月");
                    break;
                default:
                    break;
            }
        } else {
            // With a range supplied, only the label is built; for months the label is the first
            // seven characters of startTime.
            switch (type) {
                case 0:
                    int weekNo = TimeUtils.getWeekOfYear(startTime);
                    tvTime.setText(startTime + " - " + weekNo + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    tvTime.setText(startTime.substring(0, 7));
                    tvTimeKind.setText("按月");
                    break;
                default:
                    break;
            }
        }

        // The presenter must already be set through setPresenter, since it is used here without a
        // null check.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Runs after the range is settled, so the first requests carry the default or supplied
        // dates.
        loadData();
        tvIndustryFarrowing.setText("13");

        option = new BottomPopupOption(mContext, R.layout.timekind_report);
        option = new BottomPopupOption(mContext, R.layout.timekind_report);
        option.getmPopupWindow().setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT
                , WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout layoutWeek = (LinearLayout) option.getmPopupWindow().getContentView()
                .findViewById(R.id.lin_week);
        LinearLayout layoutMonth = (LinearLayout) option.getmPopupWindow().getContentView()
                .findViewById(R.id.lin_month);
        LinearLayout layoutTime = (LinearLayout) option.getmPopupWindow().getContentView()
                .findViewById(R.id.lin_time);
        // The free-range row is hidden, so the popup only offers weekly and monthly.
        layoutTime.setVisibility(View.GONE);

        // Choosing weekly or monthly resets the range to that kind's default through getTime,
        // which also reloads both data sets.
        layoutWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 0;
                getTime(type);
                tvTimeKind.setText("按周");
            }
        });
        layoutMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 1;
                getTime(type);
                tvTimeKind.setText("按月");
            }
        });
        // Only relabels the kind; no range is set and nothing is reloaded.
        layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 2;
                tvTimeKind.setText("按时间");
            }
        });

        SpannableStringBuilder ssb = new SpannableStringBuilder("说明：窝产仔数的离散度，"
                + "是一种很多猪场正在使用的窝产仔数检查方法。窝产仔数＜8头：目标是占所有分娩窝数的10%，干预水平在15%.");
        // Colours only the first three characters, the leading label of the explanation text, with
        // the main text colour.
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.colorTextMain))
                , 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplain.setText(ssb);
    }

    /**
     * Sends both requests for the current range; the index-code strings list, joined by '-', the
     * codes that the two callbacks switch on.
     */
    private void loadData() {
        switch (type) {
            case 0:
            // For weekly and monthly the period kind is sent as "0" or "1".
            case 1:
                mPresenter.getWeekMonthData("381-20-45", startTime
                        , endTime, String.valueOf(type));
                mPresenter.getWeekMonthAssistData("1801-1802-1803-1804-1805-1806-1807"
                        + "-1808-1809-1810-1811-1901-1902-1903-1904-1905-1906-1907-1908"
                        + "-2201-2202-2203-2204-2205-2206-2207-2208", startTime
                        , endTime, String.valueOf(type));
                break;
            // The free-range kind is sent as "0", the weekly value, while keeping its own start
            // and end dates.
            case 2:
                mPresenter.getWeekMonthData("381-20-45", startTime
                        , endTime, "0");
                mPresenter.getWeekMonthAssistData("1801-1802-1803-1804-1805-1806-1807"
                        + "-1808-1809-1810-1811-1901-1902-1903-1904-1905-1906-1907-1908"
                        + "-2201-2202-2203-2204-2205-2206-2207-2208", startTime
                        , endTime, "0");
                break;
            // For type -1 no request is made, so the view keeps whatever it showed.
            default:
                break;
        }


    }

    @Override
    public void setPresenter(FarrowingDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void logErrorMsg(String msg) {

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

    @OnClick({R.id.lin_time_kind_comprehensive, R.id.tv_time})
    public void onViewClicked(View view) {
        // The date label opens a picker that matches the current kind; the kind selector opens the
        // popup under itself.
        switch (view.getId()) {
            case R.id.tv_time:
                // Types 2 and -1 have no picker, so tapping the date does nothing for them.
                switch (type) {
                    case 0:
                        new TimeDialogUtils().showSingleWeekDialog(mContext,
                                false, true, new TimeDialogUtils.OnSelectSingleTime() {
                                    @Override
                                    public void onClick(String str) {
                                        // The picker returns a string split on '-': the first part
                                        // is read as the year and the second as the week number,
                                        // both passed to TimeUtils to get the week's first and
                                        // last days.
                                        int year1 = Integer.parseInt(str.split("-")[0]);
                                        int month1 = Integer
                                                .parseInt(str.split("-")[1]);
                                        startTime = TimeUtils.getStartDayOfWeekNo(year1
                                                , month1);
                                        endTime = TimeUtils.getEndDayOfWeekNo(year1
                                                , month1);
                                        tvTime.setText(startTime + " - "
                                                + month1 + "W - " + endTime);
                                        loadData();
                                    }
                                });
                        break;
                    case 1:
                        new TimeDialogUtils().showSingleLastMonthDialog(mContext,
                                new TimeDialogUtils.OnSelectSingleTime() {
                                    @Override
                                    public void onClick(String str) {
                                        // The picked month string becomes the range from its first
                                        // day to the day TimeUtils reports as the month's last,
                                        // and is also shown as the label.
                                        startTime = str + "-01";
                                        endTime = TimeUtils.getLastDayofMonth(str);
                                        tvTime.setText(str);

                                        loadData();
                                    }
                                });
                        break;
                    default:
                        break;
                }
                break;
            case R.id.lin_time_kind_comprehensive:
                option.showPopupWindowUnderView(linTimeKind, false);
                break;
            default:
                break;
        }

    }

    /**
     * Sets the default range for the given kind and reloads; for any other kind the range is left
     * as it is but loadData still runs with the current type field.
     */
    public void getTime(int type) {
        switch (type) {
            case 0:
                startTime = TimeUtils.lastMonday(0);
                endTime = TimeUtils.lastSunday(0);
                int weekNo1 = TimeUtils.getWeekOfYear(endTime);
                tvTime.setText(startTime + " - " + weekNo1 + "W - " + endTime);
                break;
            case 1:
                String yearMonthDateString1 = TimeUtils.getYearMonthDateString(new Date());
                startTime = yearMonthDateString1 + "-01";
                endTime = TimeUtils.getLastDayofMonth(yearMonthDateString1);
                tvTime.setText(yearMonthDateString1);
                break;
            default:
                break;
        }
        loadData();
    }

    @Override
    public void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> resourceBeanList) {
        // An empty result clears every headline field to "-" and puts the dial at 0, so figures
        // from a previous period are not left on screen.
        if (resourceBeanList.size() == 0) {
            tvLiveChildFarrowing.setText("-");
            dashFarrowing.setmValue(0);
            tvTargetFarrowing.setText("-");
            tvChildbirthFarrowing.setText("-");
            tvLiveLessFarrowing.setText("-");
            return;
        }
        for (WeekMonthDataBean.ResourceBean bean : resourceBeanList) {
            // Each bean is routed by its index code, matching the three codes requested in
            // loadData; codes not listed are ignored.
            switch (bean.getWmIndex()) {
                case 381:
                    tvLiveChildFarrowing.setText(bean.getTrueValue());
                    // Values below 0 or above 50 turn the label red; a value of exactly 50 stays
                    // in the normal colour.
                    if (CountUtils.getDoubleByStr(bean.getTrueValue()) < 0
                            || CountUtils.getDoubleByStr(bean.getTrueValue()) > 50) {
                        tvLiveChildFarrowing.setTextColor(mContext
                                .getResources().getColor(R.color.colorTextRed));
                    }

                    // The target value sets both the dial's maximum and the label at its high end.
                    dashFarrowing.setMax(CountUtils.getFloatByStr(bean.getTargetValue()));
                    tvDashHighFarrowing.setText(bean.getTargetValue());
                    // The true value is read with CountUtils, like the reads just above.
                    dashFarrowing.setmValue(CountUtils.getFloatByStr(bean.getTrueValue()));
                    tvTargetFarrowing.setText(bean.getTargetValue());

                    break;
                case 20:
                    // Shown as received, with no parsing.
                    tvChildbirthFarrowing.setText(bean.getTrueValue());
                    break;
                case 45:
                    try {
                        // The value is scaled to a percent and rounded with scale 2, so "0.0512"
                        // shows as 5.12; text that fails to parse, or a null, shows "-" instead.
                        tvLiveLessFarrowing.setText(ArithUtil.round(
                                Double.parseDouble(bean.getTrueValue()) * 100, 2) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvLiveLessFarrowing.setText("-");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean>
                                                resourceBeanList) {
        // Per-parity values keyed "1" to "8"; these maps are local, so each response starts from
        // empty ones.
        Map<String, String> childbirthSizeMap = new HashMap<>();
        Map<String, String> liveChildMap = new HashMap<>();
        // Shared chart state is cleared first so repeated loads replace the bars instead of adding
        // to them, and the advice row stays hidden unless this response produces it.
        intMap.clear();
        llAdviceFarrowing.setVisibility(View.GONE);
        childCountList.clear();
        childbirthSizeList.clear();
        liveChildList.clear();

        if (resourceBeanList.size() != 0) {
            for (int i = 0; i < resourceBeanList.size(); i++) {
                switch (resourceBeanList.get(i).getWmIndex()) {
                    // Codes 1801 to 1811 fill buckets 0 to 10 in order, the same order as the
                    // childCountUnit labels.
                    case 1801:
                        intMap.put(0, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1802:
                        intMap.put(1, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1803:
                        intMap.put(2, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1804:
                        intMap.put(3, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1805:
                        intMap.put(4, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1806:
                        intMap.put(5, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1807:
                        intMap.put(6, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1808:
                        intMap.put(7, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1809:
                        intMap.put(8, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1810:
                        intMap.put(9, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    case 1811:
                        intMap.put(10, CountUtils.getIntegerByStr(resourceBeanList.get(i)
                                .getTrueValue()));
                        break;
                    // Codes 1901 to 1908 fill parity keys "1" to "8".
                    case 1901:
                        childbirthSizeMap.put("1", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 1902:
                        childbirthSizeMap.put("2", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 1903:
                        childbirthSizeMap.put("3", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 1904:
                        childbirthSizeMap.put("4", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 1905:
                        childbirthSizeMap.put("5", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 1906:
                        childbirthSizeMap.put("6", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 1907:
                        childbirthSizeMap.put("7", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 1908:
                        childbirthSizeMap.put("8", resourceBeanList.get(i).getTrueValue());
                        break;
                    // Codes 2201 to 2208 fill parity keys "1" to "8".
                    case 2201:
                        liveChildMap.put("1", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 2202:
                        liveChildMap.put("2", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 2203:
                        liveChildMap.put("3", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 2204:
                        liveChildMap.put("4", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 2205:
                        liveChildMap.put("5", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 2206:
                        liveChildMap.put("6", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 2207:
                        liveChildMap.put("7", resourceBeanList.get(i).getTrueValue());
                        break;
                    case 2208:
                        liveChildMap.put("8", resourceBeanList.get(i).getTrueValue());
                        break;
                    default:
                        break;
                }
            }
            if (intMap.size() > 0) {
                //建议干预窝数：分娩窝数＜8头，建议干预窝数：XXX（占所有分娩窝数的X%）
                int month = intMap.get(0) + intMap.get(1);
                int sum = 0;
                // Totals every bucket by walking keys 0 up to the map size.
                for (int i = 0; i < intMap.size(); i++) {
                    sum = sum + intMap.get(i);
                }
                String percentage = "0";
                // With a total of 0 the share stays "0" and no division is done; with 5 of 50 it
                // is ArithUtil.divIntToString(500, 50, 2), a 10 percent share.
                if (sum > 0) {
                    percentage = ArithUtil.divIntToString(month * 100, sum, 2);
                }
                // The advice row appears only when at least one litter falls below eight; the
                // format resource gets the count and the share.
                if (month > 0) {
                    llAdviceFarrowing.setVisibility(View.VISIBLE);
                    String format = getContext().getString(R.string.report_advice_farrowing);
                    SpannableStringBuilder ssb1 = new SpannableStringBuilder(String
                            .format(format, month, percentage));
                    // The first six characters of the formatted advice take the main text colour.
                    ssb1.setSpan(new ForegroundColorSpan(mContext.getResources()
                                    .getColor(R.color.colorTextMain)), 0, 6
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAdviceFarrowing.setText(ssb1);
                }
            }
        }
        // Copies the bucket counts in key order, so bar position i holds bucket i.
        for (int i = 0; i < intMap.size(); i++) {
            childCountList.add(intMap.get(i));
        }

        // Without any parity data the chart still gets eight zero bars, keeping the eight labels
        // aligned.
        if (childbirthSizeMap.isEmpty()) {
            for (int i = 0; i < 8; i++) {
                childbirthSizeList.add(0.0);
            }
        } else {
            // Keys "1" to "8" are read in order, so a parity code missing from the response leaves
            // a null value to parse.
            for (int i = 1; i < 9; i++) {
                childbirthSizeList.add(Double.valueOf(childbirthSizeMap.get(String.valueOf(i))));
            }
        }
        if (liveChildMap.isEmpty()) {
            for (int i = 0; i < 8; i++) {
                liveChildList.add(0.0);
            }
        } else {
            for (int i = 1; i < 9; i++) {
                liveChildList.add(Double.valueOf(liveChildMap.get(String.valueOf(i))));
            }
        }
        // The litter-size chart takes the integer list and the two parity charts take the double
        // lists; each passes null for the list it does not use, with its own colour and label set.
        ChartHelper.setBarChart(barChartLiveChildFarrowing, childCountList, null
                , "#1ACC9A", childCountUnit, 1, "");
        ChartHelper.setBarChart(barChartChildbirthSize, null, childbirthSizeList
                , "#1A6CF3", parityCountUnit, 0, "");
        ChartHelper.setBarChart(barChartLiveChild, null, liveChildList
                , "#00B952", parityCountUnit, 0, "");

    }
}
