/*
 * Builds a farrowing report for one farm over one week or one month: a grid of eight litter
 * counts, a grid of five averages and rates, advice text, and bar charts of weight-band shares,
 * weight by parity group, gestation-day spread and a trend. onCreate takes the token, farm id,
 * period type and range from the host activity's intent. initData settles the period, builds the
 * grids and the period popup, and calls loadData, which asks the presenter for data. The presenter
 * answers through initWeekMonthData, initWeekMonthAssistData and initDataTrend. The fields type,
 * startTime and endTime are shared by loadData, the period popup and the date dialogs, and each of
 * those changes them and reloads.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.FuntionItem;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.record.activity.DeliverRecordActivity;
import com.garbedor.zzhopen.report.adapter.ChildBirthAdapter;
import com.garbedor.zzhopen.report.adapter.FunctionItemAdapter;
import com.garbedor.zzhopen.report.contract.ChildbirthDetailsContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.chart.ChartHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能：分娩详情
 */
public class ChildbirthDetailsFragment extends BaseFragment implements ChildbirthDetailsContract.View {

    /**
     * Four-column grid of the eight counts, in birthTitles order; its first cell opens the
     * delivery record screen.
     */
    @BindView(R.id.rvChildbirth)
    RecyclerView rvChildbirth;
    /**
     * Three-column grid of the five collectTitles values.
     */
    @BindView(R.id.rvCollectChildbirth)
    RecyclerView rvCollectChildbirth;
    @BindView(R.id.tvAdviceSum)
    TextView tvAdviceSum;
    @BindView(R.id.tvNewPigAdviseChildbirth)
    TextView tvNewPigAdviseChildbirth;
    @BindView(R.id.tvGestationTipsChildbirth)
    TextView tvGestationTipsChildbirth;
    /**
     * Shows childWeightList, the percentage of piglets in each childWeightUnit band.
     */
    @BindView(R.id.barChartNewPigWeightAvgChildbirth)
    BarChart barChartNewPigWeightAvgChildbirth;
    /**
     * Shows avgWeightList against the eight avgWeightUnit parity labels.
     */
    @BindView(R.id.barChartBirthWeightAvgChildbirth)
    BarChart barChartBirthWeightAvgChildbirth;
    /**
     * Trend bars from initDataTrend, labelled with week or month labels depending on type.
     */
    @BindView(R.id.barChartPreBrith)
    BarChart barChartPreBrith;
    /**
     * Container handed to ChartHelper.bindData together with breedDayList and breedDayUnit.
     */
    @BindView(R.id.linChartGestationDaysChildbirth)
    LinearLayout linChartGestationDaysChildbirth;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvExplain2)
    TextView tvExplain2;
    /**
     * Each tvAdviceMore text stays hidden until its matching tvShowAdviceMore link is tapped in
     * onViewClicked.
     */
    @BindView(R.id.tvAdviceMore)
    TextView tvAdviceMore;
    @BindView(R.id.tvShowAdviceMore)
    TextView tvShowAdviceMore;
    @BindView(R.id.tvAdviceMore2)
    TextView tvAdviceMore2;
    @BindView(R.id.tvShowAdviceMore2)
    TextView tvShowAdviceMore2;
    @BindView(R.id.tvAdviceMore3)
    TextView tvAdviceMore3;
    @BindView(R.id.tvShowAdviceMore3)
    TextView tvShowAdviceMore3;
    @BindView(R.id.tvAdviceMore4)
    TextView tvAdviceMore4;
    @BindView(R.id.tvShowAdviceMore4)
    TextView tvShowAdviceMore4;
    @BindView(R.id.tvCollectChildbirth)
    TextView tvCollectChildbirth;
    @BindView(R.id.lin_time_kind_comprehensive)
    LinearLayout linTimeKind;
    @BindView(R.id.tv_time_kind_comprehensive)
    TextView tvTimeKind;
    /**
     * Period popup, created in initData; its week and month rows change type and reload the data.
     */
    BottomPopupOption option;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private FunctionItemAdapter mAdapterBirth;
    /**
     * Created in initData and refilled on every initWeekMonthData call, in birthTitles order.
     */
    private ArrayList<FuntionItem> mBirthList;
    /**
     * The order sets the grid order and the detailsMap keys; the click handler opens records for
     * position 0, so the litter-count title must stay first.
     */
    private String[] birthTitles = {"分娩窝数", "总产仔数", "活仔总数", "健仔总数", "弱仔数", "畸形数", "死胎数", "木乃伊数"};
    private ArrayList<FuntionItem> mCollectList;
    /**
     * The last title is computed in initWeekMonthData from three counts instead of being read from
     * a single index.
     */
    private String[] collectTitles = {"平均妊娠期", "窝均总仔", "窝均活仔", "窝均健仔", "死胎加木乃伊率"};
    private Unbinder mBind;
    private ChildBirthAdapter mAdapterCollect;
    private ChildbirthDetailsContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private long mStartTimeL;
    /**
     * Keyed by the same title strings as birthTitles; collectMap is keyed by collectTitles.
     */
    private Map<String, String> detailsMap = new HashMap<>();
    private Map<String, String> collectMap = new HashMap<>();
    /**
     * valueMap keys 0 to 6 line up with breedDayUnit positions, and doubleMap keys 0 to 7 line up
     * with avgWeightUnit positions.
     */
    private HashMap<Integer, Integer> valueMap = new HashMap<>();
    private HashMap<Integer, Double> doubleMap = new HashMap<>();

    ArrayList<Double> childWeightList = new ArrayList<>();
    /**
     * Eight bands, matching the eight counts read from indexes 1401 to 1408, in the same order.
     */
    private String[] childWeightUnit = {"＜0.8", "0.8-1", "1-1.2",
            "1.2-1.4", "1.4-1.6", "1.6-1.8", "1.8-2", "≥2"};
    ArrayList<Double> avgWeightList = new ArrayList<>();
    private String[] avgWeightUnit = {"1胎", "2胎", "3胎", "4胎",
            "5胎", "6胎", "7胎", "≥8胎"};
    ArrayList<Integer> breedDayList = new ArrayList<>();
    /**
     * Seven labels; breedDayList index i is drawn under breedDayUnit[i].
     */
    private String[] breedDayUnit = {"≥118天", "117天", "116天", "115天", "114天", "113天", "≤112天"};
    ArrayList<Integer> mPreBrithList = new ArrayList<>();

    /**
     * Labels for mPreBrithList, rebuilt on each initDataTrend call.
     */
    private ArrayList<String> preBrithUnitList = new ArrayList<>();
    /**
     * 0 selects the week branches and 1 the month branches; 2 is set only by the custom-time row,
     * which initData hides; -1 comes from a missing intent extra.
     */
    private int type = 0;
    /**
     * nestNum, liveNum and avgGestation are written by initWeekMonthData and read when
     * initWeekMonthAssistData formats its advice, so that text shows the last values received, or
     * "0" before the first.
     */
    private String nestNum = "0";
    private String liveNum = "0";
    private String avgGestation = "0";
    /**
     * Empty start or end makes initData compute the current period instead of using the passed
     * range.
     */
    private String startTime = "";
    private String endTime = "";

    public static ChildbirthDetailsFragment newInstance() {
        return new ChildbirthDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras under the keys "0", "1" and "2" carry the type, start and end;
        // DeliverRecordActivity is started with the range under those same "1" and "2" keys.
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // Without this extra type becomes -1, which matches no case in initData or loadData,
            // so no period is shown and nothing is requested.
            type = intent.getIntExtra("0", -1);
            startTime = intent.getStringExtra("1");
            endTime = intent.getStringExtra("2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_childbirth_details, container, false);
        // The Unbinder is kept so onDestroyView can release these view bindings.
        mBind = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stamps the resume time that onPause reports as the start of the visible interval.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the interval from the last onResume to now, tagged "1B104".
        new AppUeAssist().appUeAssist(getActivity(), "1B104", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    /**
     * Uses mAdapterBirth, which is only assigned in initData, so this listener can be attached
     * only after initData has run.
     */
    @Override
    protected void initListener() {
        mAdapterBirth.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the litter-count cell, the only item given isClick 1; it opens the
                // record list for the current startTime and endTime.
                if (position == 0) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), DeliverRecordActivity.class);
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    intent.putExtra("1", startTime);
                    intent.putExtra("2", endTime);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With no usable range from the intent the current period is computed; otherwise the
        // passed range is only labelled.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            switch (type) {
                case 0:
                    // The week default runs from lastMonday(0) to lastSunday(0); the label is
                    // start, week number plus "W", end.
                    startTime = TimeUtils.lastMonday(0);
                    endTime = TimeUtils.lastSunday(0);
                    int week = TimeUtils.getWeekOfYear(endTime);
                    tvTime.setText(startTime + " - " + week + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    // For the month default the start is the year-month followed by "-01", and the
                    // end comes from getLastDayofMonth.
                    String date = TimeUtils.getYearMonthDateString(new Date());
                    startTime = date + "-01";
                    endTime = TimeUtils.getLastDayofMonth(date);
                    tvTime.setText(date);
                    tvTimeKind.setText("按月");
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    // Here the week number is taken from startTime, while the default branch takes
                    // it from endTime.
                    int week = TimeUtils.getWeekOfYear(startTime);
                    tvTime.setText(startTime + " - " + week + "W - " + endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    // Keeps the first seven characters, for example the "yyyy-MM" part of
                    // "yyyy-MM-dd"; startTime must have at least seven characters or substring
                    // throws.
                    tvTime.setText(startTime.substring(0, 7));
                    tvTimeKind.setText("按月");
                    break;
            }
        }
        // The presenter is started and data is requested before the lists and adapters below
        // exist, so the callbacks that fill them must arrive after initData returns.
        mPresenter.initData(mLoginToken, mPigfarmId);
        loadData();
        // Auto-measure lets the grid size itself to all its rows, and with nested scrolling off
        // the outer layout does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mBirthList = new ArrayList<>();
        mAdapterBirth = new FunctionItemAdapter(R.layout.item_funtion);
        rvChildbirth.setLayoutManager(gridLayoutManager);
        rvChildbirth.setAdapter(mAdapterBirth);
        rvChildbirth.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 3);
        gridLayoutManager1.setAutoMeasureEnabled(true);

        mCollectList = new ArrayList<>();
        mAdapterCollect = new ChildBirthAdapter(R.layout.item_funtion);
        rvCollectChildbirth.setLayoutManager(gridLayoutManager1);
        rvCollectChildbirth.setAdapter(mAdapterCollect);
        rvCollectChildbirth.setNestedScrollingEnabled(false);
        option = new BottomPopupOption(mContext, R.layout.timekind_report);
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout lin_week = option.getmPopupWindow().getContentView().findViewById(R.id.lin_week);
        LinearLayout lin_month = option.getmPopupWindow().getContentView().findViewById(R.id.lin_month);
        LinearLayout lin_time = option.getmPopupWindow().getContentView().findViewById(R.id.lin_time);
        // Hides the custom-time row, so type 2 cannot be chosen from this popup.
        lin_time.setVisibility(View.GONE);
        // Switches to week mode, resets the range to the current week and reloads through getTime.
        lin_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 0;
                getTime(type);
                tvTimeKind.setText("按周");
            }
        });
        lin_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 1;
                getTime(type);
                tvTimeKind.setText("按月");
            }
        });
        lin_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 2;
                tvTimeKind.setText("按时间");
            }
        });
        // The span 0 to 6 covers the five-character "分析建议：" prefix plus the space after it.
        SpannableStringBuilder advice = new SpannableStringBuilder("分析建议： " +
                "影响窝产仔数的主要因素：青年母猪、经产母猪、公猪、一般因素。");
        advice.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAdviceSum.setText(advice);
        SpannableStringBuilder explain = new SpannableStringBuilder("说明： " +
                "出生的仔猪数：一般表示为“总产仔数”，即分娩时娩出的已发育成形的仔猪的数量，包括活仔和死胎；");
        // The span 0 to 4 covers "说明：" plus its space; for explain2 the span 0 to 4 covers the
        // four characters "初生重：".
        explain.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplain.setText(explain);
        SpannableStringBuilder explain2 = new SpannableStringBuilder("初生重：检查清单");
        explain2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplain2.setText(explain2);
    }

    /**
     * Sends the same two index lists with the current range for every type; only types 0 and 1
     * also request the trend, so type 2 leaves the trend chart unchanged.
     */
    private void loadData() {
        switch (type) {
            case 0:
                // The count "17" matches the seventeen week labels initDataTrend builds in week
                // mode.
                mPresenter.getPrcDeliverTotal(TimeUtils.lastMonday(-1), "17", "0");
                mPresenter.getAllData("20-32-321-33-34-35-36-37-29-38-381-39-41",
                        "1401-1402-1403-1404-1405-1406-1407-1408-1409-1501-1502-1503-1504" +
                                "-1505-1506-1507-1508-1601-1602-1603-1604-1605-1606-1607",
                        startTime, endTime, String.valueOf(type));
                break;
            case 1:
                // The count "5" matches the five month labels initDataTrend builds in month mode.
                mPresenter.getPrcDeliverTotal(TimeUtils.getFristDayofMonth(TimeUtils.getYearMonthDateString(new Date())), "5", "1");
                mPresenter.getAllData("20-32-321-33-34-35-36-37-29-38-381-39-41",
                        "1401-1402-1403-1404-1405-1406-1407-1408-1409-1501-1502-1503-1504" +
                                "-1505-1506-1507-1508-1601-1602-1603-1604-1605-1606-1607",
                        startTime, endTime, String.valueOf(type));
                break;
            case 2:
                // Type 2 sends "0" as the type argument instead of its own value.
                mPresenter.getAllData("20-32-321-33-34-35-36-37-29-38-381-39-41",
                        "1401-1402-1403-1404-1405-1406-1407-1408-1409-1501-1502-1503-1504" +
                                "-1505-1506-1507-1508-1601-1602-1603-1604-1605-1606-1607",
                        startTime, endTime, "0");
                break;

        }

    }

    @Override
    public void setPresenter(ChildbirthDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void logErrorMsg(String s) {

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound to this transformer end when the view is destroyed, so a result still in
        // flight across a pause and resume still reaches the view.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showToastMsg(String s) {
        // Delegates to BaseFragment's toast helper.
        showToast(s);
    }

    /**
     * Maps each row's index to one title and value, ignoring unknown indexes; a repeated index
     * overwrites the earlier value. Both grids are then rebuilt from scratch in their title order.
     */
    @Override
    public void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> list) {
        // Clearing first keeps values from a previous period out of the new grids.
        detailsMap.clear();
        mBirthList.clear();
        collectMap.clear();
        mCollectList.clear();
        // Only the total (32), dead (36) and mummified (37) counts are kept as numbers, because
        // they feed the rate computed below.
        double plantCount = 0;
        double deadCount = 0;
        double mummyCount = 0;
        for (WeekMonthDataBean.ResourceBean bean : list) {
            switch (bean.getWmIndex()) {
                case 20:
                    detailsMap.put("分娩窝数", bean.getTrueValue());
                    // Kept for the advice text built in initWeekMonthAssistData.
                    nestNum = bean.getTrueValue();
                    break;
                case 32:
                    plantCount = CountUtils.getDoubleByStr(bean.getTrueValue());
                    detailsMap.put("总产仔数", bean.getTrueValue());
                    break;
                case 33:
                    detailsMap.put("健仔总数", bean.getTrueValue());
                    break;
                case 34:
                    detailsMap.put("弱仔数", bean.getTrueValue());
                    break;
                case 35:
                    detailsMap.put("畸形数", bean.getTrueValue());
                    break;
                case 36:
                    deadCount = CountUtils.getDoubleByStr(bean.getTrueValue());
                    detailsMap.put("死胎数", bean.getTrueValue());
                    break;
                case 37:
                    mummyCount = CountUtils.getDoubleByStr(bean.getTrueValue());
                    detailsMap.put("木乃伊数", bean.getTrueValue());
                    break;
                case 321:
                    detailsMap.put("活仔总数", bean.getTrueValue());
                    liveNum = bean.getTrueValue();
                    break;
                case 29:
                    collectMap.put("平均妊娠期", bean.getTrueValue());
                    avgGestation = bean.getTrueValue();
                    break;
                case 38:
                    collectMap.put("窝均总仔", bean.getTrueValue());
                    break;
                case 381:
                    collectMap.put("窝均活仔", bean.getTrueValue());
                    break;
                case 39:
                    collectMap.put("窝均健仔", bean.getTrueValue());
                    break;
            }
        }
        // Example: 3 dead plus 1 mummified out of 100 born gives (3 + 1) / 100 * 100 = 4,
        // formatted "4.00"; a zero total skips the division and leaves "0".
        String plantStr = "0";
        if (plantCount != 0) {
            plantStr = (new DecimalFormat("#0.00")).format((deadCount + mummyCount) / plantCount * 100);
        }
        collectMap.put("死胎加木乃伊率", plantStr);
        for (int i = 0; i < birthTitles.length; i++) {
            FuntionItem funtionItem = new FuntionItem();
            funtionItem.setTitle(birthTitles[i]);
            // A title with no value, or an empty one, shows "-".
            if (!TextUtils.isEmpty(detailsMap.get(birthTitles[i]))) {
                funtionItem.setMsg(detailsMap.get(birthTitles[i]));
            } else {
                funtionItem.setMsg("-");
            }
            // The litter-count cell gets the unit "窝" and the click flag, and every other count
            // gets "头".
            if (birthTitles[i].equals("分娩窝数")) {
                funtionItem.setUnit("窝");
                funtionItem.setIsClick(1);
            } else {
                funtionItem.setUnit("头");
            }
            mBirthList.add(funtionItem);
        }
        // Replaces the adapter's data with the rebuilt list.
        mAdapterBirth.setNewData(mBirthList);

        for (int i = 0; i < collectTitles.length; i++) {
            FuntionItem funtionItem = new FuntionItem();
            funtionItem.setTitle(collectTitles[i]);
            if (!TextUtils.isEmpty(collectMap.get(collectTitles[i]))) {
                funtionItem.setMsg(collectMap.get(collectTitles[i]));
            } else {
                funtionItem.setMsg("-");
            }
            // Gestation is in "天", the rate in "%", and the litter averages in "头".
            if (collectTitles[i].equals("平均妊娠期")) {
                funtionItem.setUnit("天");
            } else if (collectTitles[i].equals("死胎加木乃伊率")) {
                funtionItem.setUnit("%");
            } else {
                funtionItem.setUnit("头");
            }
            mCollectList.add(funtionItem);
        }
        mAdapterCollect.setNewData(mCollectList);
    }

    /**
     * Turns assist indexes into three chart series and two advice texts, then binds the charts;
     * with a null or empty list the texts are left as they were and the charts are bound with the
     * emptied lists.
     */
    @Override
    public void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> list) {
        // The maps doubleMap and valueMap are cleared here along with these lists.
        doubleMap.clear();
        valueMap.clear();
        childWeightList.clear();
        avgWeightList.clear();
        breedDayList.clear();
        int breedDayCount = 0;

        if (null != list && !list.isEmpty()) {
            String newPigAvg = "0";
            // Counts for the eight weight bands; day1409 is kept as text because it is inserted
            // into the advice string as given.
            int count1401 = 0;
            int count1402 = 0;
            int count1403 = 0;
            int count1404 = 0;
            int count1405 = 0;
            int count1406 = 0;
            int count1407 = 0;
            int count1408 = 0;
            String day1409 = "0";
            if (null != list && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    switch (list.get(i).getWmIndex()) {
                        case 1401:
                            count1401 = CountUtils.getIntegerByStr(list.get(i).getTrueValue());
                            break;
                        case 1402:
                            count1402 = CountUtils.getIntegerByStr(list.get(i).getTrueValue());
                            break;
                        case 1403:
                            count1403 = CountUtils.getIntegerByStr(list.get(i).getTrueValue());
                            break;
                        case 1404:
                            count1404 = CountUtils.getIntegerByStr(list.get(i).getTrueValue());
                            break;
                        case 1405:
                            count1405 = CountUtils.getIntegerByStr(list.get(i).getTrueValue());
                            break;
                        case 1406:
                            count1406 = CountUtils.getIntegerByStr(list.get(i).getTrueValue());
                            break;
                        case 1407:
                            count1407 = CountUtils.getIntegerByStr(list.get(i).getTrueValue());
                            break;
                        case 1408:
                            count1408 = CountUtils.getIntegerByStr(list.get(i).getTrueValue());
                            break;
                        case 1409:
                            day1409 = list.get(i).getTrueValue();
                            break;
                        case 1501:
                            // Indexes 1501 to 1508 fill doubleMap keys 0 to 7.
                            doubleMap.put(0, CountUtils.getDoubleByStr(list.get(i).getTrueValue()));
                            break;
                        case 1502:
                            doubleMap.put(1, CountUtils.getDoubleByStr(list.get(i).getTrueValue()));
                            break;
                        case 1503:
                            doubleMap.put(2, CountUtils.getDoubleByStr(list.get(i).getTrueValue()));
                            break;
                        case 1504:
                            doubleMap.put(3, CountUtils.getDoubleByStr(list.get(i).getTrueValue()));
                            break;
                        case 1505:
                            doubleMap.put(4, CountUtils.getDoubleByStr(list.get(i).getTrueValue()));
                            break;
                        case 1506:
                            doubleMap.put(5, CountUtils.getDoubleByStr(list.get(i).getTrueValue()));
                            break;
                        case 1507:
                            doubleMap.put(6, CountUtils.getDoubleByStr(list.get(i).getTrueValue()));
                            break;
                        case 1508:
                            doubleMap.put(7, CountUtils.getDoubleByStr(list.get(i).getTrueValue()));
                            break;
                        // gestation-day buckets, stored in the order of breedDayUnit
                        case 1601:
                            valueMap.put(6, CountUtils.getIntegerByStr(list.get(i).getTrueValue()));
                            break;
                        case 1602:
                            valueMap.put(5, CountUtils.getIntegerByStr(list.get(i).getTrueValue()));
                            break;
                        case 1603:
                            valueMap.put(4, CountUtils.getIntegerByStr(list.get(i).getTrueValue()));
                            break;
                        case 1604:
                            valueMap.put(3, CountUtils.getIntegerByStr(list.get(i).getTrueValue()));
                            break;
                        case 1605:
                            valueMap.put(2, CountUtils.getIntegerByStr(list.get(i).getTrueValue()));
                            break;
                        case 1606:
                            valueMap.put(1, CountUtils.getIntegerByStr(list.get(i).getTrueValue()));
                            break;
                        case 1607:
                            valueMap.put(0, CountUtils.getIntegerByStr(list.get(i).getTrueValue()));
                            break;
                    }
                }
                // Example: band counts 10, 30 and 60 with the rest 0 give total 100 and shares 10,
                // 30, 60 and five zeros; a zero total leaves childWeightList empty.
                int total = count1401 + count1402 + count1403 + count1404 + count1405 + count1406 + count1407 + count1408;
                if (total != 0) {
                    childWeightList.add(ArithUtil.round((double) count1401 * 100 / total, 2));
                    childWeightList.add(ArithUtil.round((double) count1402 * 100 / total, 2));
                    childWeightList.add(ArithUtil.round((double) count1403 * 100 / total, 2));
                    childWeightList.add(ArithUtil.round((double) count1404 * 100 / total, 2));
                    childWeightList.add(ArithUtil.round((double) count1405 * 100 / total, 2));
                    childWeightList.add(ArithUtil.round((double) count1406 * 100 / total, 2));
                    childWeightList.add(ArithUtil.round((double) count1407 * 100 / total, 2));
                    childWeightList.add(ArithUtil.round((double) count1408 * 100 / total, 2));
                }

                // Copies keys 0 to size-1 in order, so the list matches avgWeightUnit when all
                // eight keys are present.
                for (int i = 0; i < doubleMap.size(); i++) {
                    avgWeightList.add(doubleMap.get(i));
                }
                // Builds the chart list and sums all buckets into breedDayCount, the denominator
                // for the percentages below.
                for (int i = 0; i < valueMap.size(); i++) {
                    breedDayList.add(valueMap.get(i));
                    breedDayCount += valueMap.get(i);
                }

            }
            // With no gestation rows the chart still gets seven zero bars.
            if (breedDayList.isEmpty()) {
                for (int i = 0; i < breedDayUnit.length; i++) {
                    breedDayList.add(0);
                }
            }
            Double weightCount = 0d;
            for (Double aDouble : avgWeightList) {
                weightCount += aDouble;
            }
            String str = mContext.getString(R.string.report_advice_childbirth_new_pig);
            // The format string comes from resources and takes nestNum, liveNum and day1409 in
            // that order; its first six characters are coloured as the heading.
            SpannableStringBuilder advice = new SpannableStringBuilder(String.format(str, nestNum, liveNum, day1409));
            advice.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A day1409 value below 0 or above 5 turns red; indexOf colours the first place the
            // same text appears in the built string.
            if (CountUtils.getDoubleByStr(day1409) < 0 || CountUtils.getDoubleByStr(day1409) > 5) {
                int b = advice.toString().indexOf(day1409);
                advice.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed)),
                        b, b + day1409.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvNewPigAdviseChildbirth.setText(advice);
            String str1 = mContext.getString(R.string.report_advice_gestation);
            String normal = "0";
            String hunder_117 = "0";
            String under_113 = "0";
            // Example with buckets 0 to 6 of 20, 20, 10, 20, 20, 5, 5 and count 100: keys 5+6 give
            // normal 10, keys 0+1 give hunder_117 40, and keys 2 to 4 give under_113 50.
            if (breedDayCount > 0) {
                normal = ArithUtil.replaceStr(String.valueOf(ArithUtil.divDoubleInt((valueMap.get(5) + valueMap.get(6)) * 100.0, breedDayCount, 2)));
                hunder_117 = ArithUtil.replaceStr(String.valueOf(ArithUtil.divDoubleInt((valueMap.get(0) + valueMap.get(1)) * 100.0, breedDayCount, 2)));
                under_113 = ArithUtil.replaceStr(String.valueOf(ArithUtil.divDoubleInt((valueMap.get(2) + valueMap.get(3) + valueMap.get(4)) * 100.0, breedDayCount, 2)));
            }
            String tip = ".";
            // The extra tip is added only when all seven buckets exist and keys 5+6 sum lower than
            // keys 0+1, as in the example above (10 < 40).
            if (valueMap.size() == 7 && valueMap.get(5) + valueMap.get(6) < valueMap.get(0) + valueMap.get(1)) {
                tip = ",分娩延迟.";
            }
            // The arguments fill the gestation resource string in the order avgGestation,
            // under_113, normal, hunder_117, tip.
            SpannableStringBuilder advice1 = new SpannableStringBuilder(String.format(str1, avgGestation, under_113, normal, hunder_117, tip));
            advice1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // An average gestation below 0 or above 120 has its first occurrence coloured red.
            if (CountUtils.getIntegerByStr(avgGestation) < 0 || CountUtils.getIntegerByStr(avgGestation) > 120) {
                int b = advice1.toString().indexOf(avgGestation);
                advice1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed)),
                        b, b + avgGestation.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvGestationTipsChildbirth.setText(advice1);
        }

        // Runs on every call, so an empty list clears the charts.
        ChartHelper.bindData(getContext(), linChartGestationDaysChildbirth, breedDayList, breedDayUnit);
        ChartHelper.setBarChartSetXNum(barChartNewPigWeightAvgChildbirth, null, childWeightList,
                "#1a6cf3", childWeightUnit, 2, 5f, "");
        ChartHelper.setBarChartSetXNum(barChartBirthWeightAvgChildbirth, null, avgWeightList,
                "#2ABBB4", avgWeightUnit, 2, 5f, "");
    }

    /**
     * Replaces the trend values and builds labels for the current type; type 2 leaves the label
     * list empty.
     */
    @Override
    public void initDataTrend(List<Integer> list) {
        preBrithUnitList.clear();
        mPreBrithList.clear();
        mPreBrithList.addAll(list);
        if (type == 0) {
            int week = TimeUtils.getWeekOfYear(TimeUtils.getMonthDateString(new Date()));
            // Example: in week 10, 52 - 10 = 42 > 17, so the labels are W10 to W26; in week 40
            // they are W40 to W52 (13 labels) followed by W1 to W4, seventeen in both cases.
            if ((52 - week) > 17) {
                for (int i = week; i < week + 17; i++) {
                    preBrithUnitList.add("W" + i);
                }
            } else {
                for (int i = week; i <= week + (52 - week); i++) {
                    preBrithUnitList.add("W" + i);
                }
                for (int i = 1; i < 17 - (52 - week); i++) {
                    preBrithUnitList.add("W" + i);
                }
            }

        } else if (type == 1) {
            // Builds five labels by formatting fristDayofMonth(0) down to fristDayofMonth(-4) as
            // "yyyy-MM".
            for (int i = -1; i > -6; i--) {
                preBrithUnitList.add(TimeUtils.getWantDate(TimeUtils.fristDayofMonth(i + 1), "yyyy-MM"));
            }
        }
        // The values go in as the integer series with null for the double series, and the label
        // list is passed as an array.
        ChartHelper.setBarChartSetXNum(barChartPreBrith, mPreBrithList, null, "#1a6cf3",
                preBrithUnitList.toArray(new String[preBrithUnitList.size()]), 1, 5f, "");
    }

    @OnClick({R.id.tvShowAdviceMore, R.id.tvShowAdviceMore2, R.id.tvShowAdviceMore3, R.id.tvShowAdviceMore4, R.id.tv_time, R.id.lin_time_kind_comprehensive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_time_kind_comprehensive:
                option.showPopupWindowUnderView(linTimeKind, false);
                break;
            case R.id.tv_time:
                // Opens the picker that fits type; any other type opens nothing.
                switch (type) {
                    case 0:
                        new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                // The picker returns "year-week"; both parts must be numbers or
                                // parseInt throws, and the chosen week's first and last days
                                // become the new range before reloading.
                                int year = Integer.parseInt(time.split("-")[0]);
                                int week = Integer.parseInt(time.split("-")[1]);
                                startTime = TimeUtils.getStartDayOfWeekNo(year, week);
                                endTime = TimeUtils.getEndDayOfWeekNo(year, week);
                                tvTime.setText(startTime + " - " + week + "W - " + endTime);
                                loadData();
                            }
                        });
                        break;
                    case 1:
                        new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                // The picker returns "yyyy-MM"; the range becomes that month's
                                // first through last day before reloading.
                                startTime = time + "-" + "01";
                                endTime = TimeUtils.getLastDayofMonth(time);
                                tvTime.setText(time);
                                loadData();
                            }
                        });
                        break;
                }
                break;
            case R.id.tvShowAdviceMore:
                // Hides the link and shows the full advice text; the other three cases do the same
                // for their own pair.
                tvShowAdviceMore.setVisibility(View.GONE);
                tvAdviceMore.setVisibility(View.VISIBLE);
                break;
            case R.id.tvShowAdviceMore2:
                tvShowAdviceMore2.setVisibility(View.GONE);
                tvAdviceMore2.setVisibility(View.VISIBLE);
                break;
            case R.id.tvShowAdviceMore3:
                tvShowAdviceMore3.setVisibility(View.GONE);
                tvAdviceMore3.setVisibility(View.VISIBLE);
                break;
            case R.id.tvShowAdviceMore4:
                tvShowAdviceMore4.setVisibility(View.GONE);
                tvAdviceMore4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets the range to the current week or month and redraws the label; for any other type the
     * range stays as it was, and the data is reloaded either way.
     */
    public void getTime(int type) {
        String date;
        switch (type) {
            case 0:
                startTime = TimeUtils.lastMonday(0);
                endTime = TimeUtils.lastSunday(0);
                int week = TimeUtils.getWeekOfYear(endTime);
                tvTime.setText(startTime + " - " + week + "W - " + endTime);
                break;
            case 1:
                date = TimeUtils.getYearMonthDateString(new Date());
                startTime = date + "-01";
                endTime = TimeUtils.getLastDayofMonth(date);
                tvTime.setText(date);
                break;
        }
        loadData();
    }

}
