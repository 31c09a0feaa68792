/*
 * Shows a farrowing-rate report for one week or month: the rate, the loss counts by cause, their
 * shares, an advice text and a yearly trend line. onCreate reads the token, farm id, period type
 * and dates from the host activity's intent, and initData fills in missing dates and asks the
 * presenter for data through loadData. The presenter answers through initWeekMonthData, which
 * fills the grid, percentage labels and advice, and through initDataTrend, which draws the chart.
 * The fields type, startTime and endTime are shared by loadData, the period popup and the date
 * pickers; any change to them is followed by loadData. setPresenter must run before initData, and
 * the callbacks use mList, mAdapter and mChartHelper, which initData creates only after loadData
 * has been called.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.DataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.FuntionItem;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.report.adapter.FunctionItemAdapter;
import com.garbedor.zzhopen.report.contract.ChildbirthRateDetailsContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：分娩率
 */

public class ChildbirthRateDetailsFragment extends BaseFragment implements ChildbirthRateDetailsContract.View {
    @BindView(R.id.tvAdvice)
    TextView tvAdvice;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.lin_time_kind_comprehensive)
    LinearLayout linTimeKind;
    @BindView(R.id.tv_time_kind_comprehensive)
    TextView tvTimeKind;
    @BindView(R.id.lin_loss_breed)
    FrameLayout linLossBreed;

    @BindView(R.id.tvActualChildbirthRate)
    TextView tvActualChildbirthRate;
    @BindView(R.id.tvTargetChildbirthRate)
    TextView tvTargetChildbirthRate;
    @BindView(R.id.ivActualChildbirthRate)
    ImageView ivActualChildbirthRate;
    @BindView(R.id.tvIndustryChildbirthRate)
    TextView tvIndustryChildbirthRate;
    @BindView(R.id.ivIndustryChildbirthRate)
    ImageView ivIndustryChildbirthRate;
    @BindView(R.id.ivTargetChildbirthRate)
    ImageView ivTargetChildbirthRate;
    @BindView(R.id.tv_rate_deliver)
    TextView tvRateDeliver;
    @BindView(R.id.tv_rate_return)
    TextView tvRateReturn;
    @BindView(R.id.tv_rate_empty)
    TextView tvRateEmpty;
    @BindView(R.id.tv_rate_die)
    TextView tvRateDie;
    @BindView(R.id.tv_rate_abortion)
    TextView tvRateAbortion;
    @BindView(R.id.lineChartChildbirthRate)
    LineChart lineChartChildbirthRate;
    @BindView(R.id.rvChildbirthRate)
    RecyclerView rvChildbirthRate;
    @BindView(R.id.tvCollectChildbirthRate)
    TextView tvCollectChildbirthRate;
    @BindView(R.id.tvAdviceChildbirthRate)
    TextView tvAdviceChildbirthRate;
    @BindView(R.id.tvShowAdviceMore)
    TextView tvShowAdviceMore;
    @BindView(R.id.tvAdviceMore)
    TextView tvAdviceMore;
    @BindView(R.id.tvShowAdviceMore2)
    TextView tvShowAdviceMore2;
    @BindView(R.id.tvAdviceMore2)
    TextView tvAdviceMore2;

    /**
     * Owns chart styling and limit lines; xChildbirthRate is the axis-label map it fills when
     * given data.
     */
    private MyNewChartHelper mChartHelper;                              //折线图工具类
    private Map<Integer, String> xChildbirthRate;                       //折线图横坐标数据
    private FunctionItemAdapter mAdapter;                               //分娩率适配器
    private ArrayList<FuntionItem> mList;                               //分娩率列表数据

    /**
     * The order here is the grid order, and each title is also the key used in lossMap.
     */
    private String[] rvTitles = new String[]{"分娩率", "返情", "流产", "死淘", "空怀"};
    /**
     * Display strings for the latest week/month response, keyed by the rvTitles strings; cleared
     * and rebuilt on each non-empty response.
     */
    private Map<String, String> lossMap = new HashMap<>();

    private String startTime = "";                  //请求开始日期
    private String endTime = "";                    //请求结束日期
    /**
     * 0 means week and 1 means month; 2 is set only by the hidden "按时间" popup row and makes
     * loadData skip the trend request.
     */
    private int type = 0;                           //时间类型，默认按周

    private ChildbirthRateDetailsContract.Presenter mPresenter;
    private String mLoginToken;                 //请求Token
    private String mPigfarmId;                  //猪场ID
    private Unbinder mBind;
    /**
     * Set on each resume so that onPause can report how long the screen was visible.
     */
    private long mStartTimeL;
    BottomPopupOption option;

    public static ChildbirthRateDetailsFragment newInstance() {
        return new ChildbirthRateDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_childbirth_rate_details, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The period arrives under the keys "0", "1" and "2"; if "0" is absent, type becomes -1,
        // so initData sets no label and loadData sends no request.
        Intent extras = getActivity().getIntent();
        if (extras != null) {
            mLoginToken = extras.getStringExtra("loginToken");
            mPigfarmId = extras.getStringExtra("pigfarmId");
            type = extras.getIntExtra("0", -1);
            startTime = extras.getStringExtra("1");
            endTime = extras.getStringExtra("2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports screen code "1B105" with the resume and pause times, once for every pause.
        new AppUeAssist().appUeAssist(getActivity(), "1B105", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields point at released views, so no callback should touch
        // them.
        mBind.unbind();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // If either date is missing, a default period is built for the current type; otherwise the
        // intent dates are kept and only the label is built.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            if (type == 0) {
                // Offset 0 gives the most recent full Monday–Sunday week per TimeUtils; the week
                // number in the label comes from the end date.
                startTime = TimeUtils.lastMonday(0);
                endTime = TimeUtils.lastSunday(0);
                int lastWeek = TimeUtils.getWeekOfYear(endTime);
                tvTime.setText(startTime + " - " + lastWeek + "W" + " - " + endTime);
                tvTimeKind.setText("按周");
            } else if (type == 1) {
                String date = TimeUtils.getYearMonthDateString(new Date());
                // The current month runs from day "-01" to the last day that TimeUtils reports for
                // that yyyy-MM string.
                startTime = date + "-01";
                endTime = TimeUtils.getLastDayofMonth(date);
                tvTime.setText(date);
                tvTimeKind.setText("按月");
            }
        } else {
            if (type == 0) {
                int week = TimeUtils.getWeekOfYear(startTime);
                tvTime.setText(startTime + " - " + week + "W" + " - " + endTime);
                tvTimeKind.setText("按周");
            } else if (type == 1) {
                // Takes the first seven characters, which is the yyyy-MM part when startTime is in
                // yyyy-MM-dd form.
                tvTime.setText(startTime.substring(0, 7));
                tvTimeKind.setText("按月");
            }
        }
        // Requests go out before the grid and chart below exist, so the presenter's callbacks must
        // not arrive before this method returns.
        mPresenter.initData(mLoginToken, mPigfarmId);
        loadData();

        // Three columns put the five items in rows of three and two; nested scrolling is turned
        // off so the grid does not scroll on its own.
        GridLayoutManager grid = new GridLayoutManager(mContext, 3);
        grid.setAutoMeasureEnabled(true);
        mList = new ArrayList<>();
        mAdapter = new FunctionItemAdapter(R.layout.item_funtion);
        rvChildbirthRate.setLayoutManager(grid);
        rvChildbirthRate.setAdapter(mAdapter);
        rvChildbirthRate.setNestedScrollingEnabled(false);

        mChartHelper = new MyNewChartHelper();
        mChartHelper.setShowMarkerView(true);
        //折线图
        xChildbirthRate = new HashMap<>();              //折线图横坐标数据
        // The same label map is handed to clearChart and setLineChart; initDataTrend later clears
        // and refills it through handleData.
        mChartHelper.clearChart(lineChartChildbirthRate, xChildbirthRate);
        mChartHelper.setLabelRotationAngle(0);
        mChartHelper.setUnit("%");
        mChartHelper.setShowCount(1);
        // "实际值" names the single series, and the width map must use the same key for the width to
        // apply.
        Map<String, Integer> colorMap = new LinkedHashMap<>();
        colorMap.put("实际值", Color.parseColor("#9576ff"));
        Map<String, Float> widthMap = new LinkedHashMap<>();
        widthMap.put("实际值", 1.75f);
        mChartHelper.setWidth(widthMap);
        mChartHelper.setLineChart(getContext(), lineChartChildbirthRate, xChildbirthRate, colorMap);

        // Period popup: the free-time row is hidden, so only week and month can be picked here.
        option = new BottomPopupOption(mContext, R.layout.timekind_report);
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout lin_week = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_week);
        LinearLayout lin_month = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_month);
        LinearLayout lin_time = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_time);
        lin_time.setVisibility(View.GONE);
        lin_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 0;
                // Each pick flags the chart for reload and resets the period to the default for
                // the new type; getTime also sends the new requests.
                mChartHelper.setReLoad(true);
                getTime(type);
                tvTimeKind.setText("按周");
            }
        });
        lin_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 1;
                mChartHelper.setReLoad(true);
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

        SpannableStringBuilder ssb = new SpannableStringBuilder("分析建议： 常见妊娠失败的天数及原因。");
        // Colours characters 0 to 5, which cover the "分析建议：" label and the space after it.
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAdvice.setText(ssb);
    }

    private void loadData() {
        if (type == 0 || type == 1) {
            // The dash-separated codes are the indexes that initWeekMonthData switches on; the
            // trend asks only for code 31, for the year taken from the first four characters of
            // endTime.
            mPresenter.getWeekMonthData("31-23-24-25-26-27-311", startTime, endTime, String.valueOf(type));
            mPresenter.getDataTrend("31", endTime.substring(0, 4), String.valueOf(type));
        } else if (type == 2) {
            // For the free-time type the week/month request is sent with type "0" and no trend is
            // requested.
            mPresenter.getWeekMonthData("31-23-24-25-26-27-311", startTime, endTime, "0");
        }
    }

    @Override
    public void setPresenter(ChildbirthRateDetailsContract.Presenter presenter) {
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

    @OnClick({R.id.lin_time_kind_comprehensive, R.id.tvTime, R.id.tvShowAdviceMore, R.id.tvShowAdviceMore2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                switch (type) {
                    case 0:
                        // The week picker returns a "year-week" string; both parts are parsed and
                        // turned into that week's first and last days.
                        new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                int year = CountUtils.getIntegerByStr(time.split("-")[0]);
                                int week = CountUtils.getIntegerByStr(time.split("-")[1]);
                                startTime = TimeUtils.getStartDayOfWeekNo(year, week);
                                endTime = TimeUtils.getEndDayOfWeekNo(year, week);
                                tvTime.setText(startTime + " - " + week + "W" + " - " + endTime);
                                loadData();
                            }
                        });
                        break;
                    case 1:
                        // The month picker returns yyyy-MM, which is used for the label as is and
                        // extended with "-01" for the start date.
                        new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                startTime = time + "-01";
                                endTime = TimeUtils.getLastDayofMonth(time);
                                tvTime.setText(time);
                                loadData();
                            }
                        });

                        break;
                }
                break;
            case R.id.lin_time_kind_comprehensive:
                option.showPopupWindowUnderView(linTimeKind, false);
                break;
            case R.id.tvShowAdviceMore:
                // Both expanders work one way: the link hides itself and the extra text stays
                // shown.
                tvShowAdviceMore.setVisibility(View.GONE);
                tvAdviceMore.setVisibility(View.VISIBLE);
                break;
            case R.id.tvShowAdviceMore2:
                tvShowAdviceMore2.setVisibility(View.GONE);
                tvAdviceMore2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initDataTrend(List<DataTrendBean.ResourceBean> resourceBeanList) {
        // Returns before the axis map is cleared, so only the no-data text is set here.
        if (resourceBeanList.size() == 0) {
            lineChartChildbirthRate.setNoDataText("暂无数据");
            lineChartChildbirthRate.invalidate();
            return;
        }

        xChildbirthRate.clear();

        List<Map<String, String>> date = new ArrayList<>();
        for (DataTrendBean.ResourceBean resourceBean : resourceBeanList) {
            Map<String, String> map = new HashMap<>();
            switch (type) {
                case 0:
                    // Each point is labelled "第N周" or "第N月" by its period number; the y value is
                    // the fraction times 100, so "0.85" is plotted as 85.0.
                    map.put("xValue", "第" + resourceBean.getWmNum() + "周");
                    break;
                case 1:
                    map.put("xValue", "第" + resourceBean.getWmNum() + "月");
                    break;
                default:
                    break;
            }

            map.put("yValue", CountUtils.getDoubleByStr(resourceBean.getTrueValue()) * 100 + "");
            date.add(map);
        }

        tvIndustryChildbirthRate.setText(String.format("行业值(%s%%)", "80"));
        // The target is taken from the last point and shown as its fraction times 100 as a string,
        // so "0.9" is shown as "目标值(90.0%)".
        tvTargetChildbirthRate.setText(String.format("目标值(%s%%)", CountUtils.getDoubleByStr(resourceBeanList.get(resourceBeanList.size() - 1).getTargetValue()) * 100 + ""));
        // Keys are line heights: the fixed industry line at 80 and the target line; if the target
        // is also 80, the second put replaces the first colour.
        Map<Float, Integer> map = new HashMap<>();
        map.put((float) (80), Color.parseColor("#87d5fc"));
        map.put((float) (CountUtils.getDoubleByStr(resourceBeanList.get(resourceBeanList.size() - 1).getTargetValue()) * 100), Color.parseColor("#1acc9a"));
        mChartHelper.setLimitLines(map);
        // For a single point, the same label as in the loop is built and checked against the axis
        // map before the data is passed to the helper.
        if (resourceBeanList.size() == 1) {
            String number = "";
            switch (type) {
                case 0:
                    number = "第" + resourceBeanList.get(0).getWmNum() + "周";
                    break;
                case 1:
                    number = "第" + resourceBeanList.get(0).getWmNum() + "月";
                    break;
                default:
                    break;
            }

            if (!xChildbirthRate.containsValue(number)) {
                mChartHelper.handleData(lineChartChildbirthRate, xChildbirthRate, date);
            }
        } else {
            mChartHelper.handleData(lineChartChildbirthRate, xChildbirthRate, date);
        }
    }

    @Override
    public void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> resourceBeanList) {
        // With no rows, the grid gets the five titles with "-" in the same order as rvTitles, and
        // all five percentage labels read 0%.
        if (resourceBeanList.size() == 0) {

            mList.clear();
            FuntionItem rateBreeding = new FuntionItem();
            rateBreeding.setTitle("分娩率");
            rateBreeding.setMsg("-");
            rateBreeding.setUnit("%");
            mList.add(rateBreeding);

            FuntionItem rateLiveBreeding = new FuntionItem();
            rateLiveBreeding.setTitle("返情");
            rateLiveBreeding.setMsg("-");
            rateLiveBreeding.setUnit("头");
            mList.add(rateLiveBreeding);

            FuntionItem rateRBreeding = new FuntionItem();
            rateRBreeding.setTitle("流产");
            rateRBreeding.setMsg("-");
            rateRBreeding.setUnit("头");
            mList.add(rateRBreeding);

            FuntionItem rateAbortion = new FuntionItem();
            rateAbortion.setTitle("死淘");
            rateAbortion.setMsg("-");
            rateAbortion.setUnit("头");
            mList.add(rateAbortion);

            FuntionItem rateDie = new FuntionItem();
            rateDie.setTitle("空怀");
            rateDie.setUnit("头");
            rateDie.setMsg("-");
            mList.add(rateDie);
            mAdapter.setNewData(mList);

            tvRateDeliver.setText("0%");
            tvRateDie.setText("0%");
            tvRateEmpty.setText("0%");
            tvRateReturn.setText("0%");
            tvRateAbortion.setText("0%");
            return;
        }

        lossMap.clear();
        int totalcount = 0;
        int totalcount2 = 0;
        // Code 31 is the rate; 23, 24 and 25 are single causes; 26 and 27 are summed as 死淘; all
        // codes except 31 add to the total used as the share base.
        for (WeekMonthDataBean.ResourceBean bean : resourceBeanList) {
            switch (bean.getWmIndex()) {
                case 31:
                    // The fraction is scaled to a percentage with two decimals, so "0.853" becomes
                    // "85.30" before replaceStr, and is used for both the label and the grid.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    tvRateDeliver.setText(ArithUtil.replaceStr(df.format(CountUtils.getDoubleByStr(bean.getTrueValue()) * 100)) + "%");
                    lossMap.put("分娩率", ArithUtil.replaceStr(df.format(CountUtils.getDoubleByStr(bean.getTrueValue()) * 100)) + "");
                    break;
                case 23:
                    // Totals are summed from integer parsing, while the shares below parse the
                    // stored strings as doubles.
                    totalcount = totalcount + CountUtils.getIntegerByStr(bean.getTrueValue());           //分娩总计算
                    lossMap.put("返情", bean.getTrueValue());
                    break;
                case 24:                    //流产
                    totalcount = totalcount + CountUtils.getIntegerByStr(bean.getTrueValue());           //分娩总计算
                    lossMap.put("流产", bean.getTrueValue());
                    break;
                case 25:                    //空怀
                    totalcount = totalcount + CountUtils.getIntegerByStr(bean.getTrueValue());           //分娩总计算
                    lossMap.put("空怀", bean.getTrueValue());
                    break;
                case 26:
                    totalcount2 = totalcount2 + CountUtils.getIntegerByStr(bean.getTrueValue());         //死淘计算
                    totalcount = totalcount + CountUtils.getIntegerByStr(bean.getTrueValue());           //分娩总计算
                    break;
                case 27:
                    totalcount2 = totalcount2 + CountUtils.getIntegerByStr(bean.getTrueValue());         //死淘计算
                    totalcount = totalcount + CountUtils.getIntegerByStr(bean.getTrueValue());           //分娩总计算
                    break;
                case 311:
                    totalcount = totalcount + CountUtils.getIntegerByStr(bean.getTrueValue());
                    break;
                default:
                    break;
            }
        }
        // Stored as a string so that the grid and the advice read 死淘 the same way as the other
        // causes.
        lossMap.put("死淘", totalcount2 + "");
        if (totalcount != 0) {
            // Each share is the count times 100 over the total, rounded to two places; e.g. 返情 3,
            // 流产 1, 空怀 2, codes 26 and 27 at 1 each and 311 at 12 give a total of 20, so 返情 shows
            // 15% and 死淘 10%.
            tvRateReturn.setText(ArithUtil.round(CountUtils.getDoubleByStr(lossMap.get("返情")) * 100 / totalcount, 2) + "%");
            tvRateEmpty.setText(ArithUtil.round(CountUtils.getDoubleByStr(lossMap.get("空怀")) * 100 / totalcount, 2) + "%");
            tvRateDie.setText(ArithUtil.round(totalcount2 * 100.0 / totalcount, 2) + "%");
            tvRateAbortion.setText(ArithUtil.round(CountUtils.getDoubleByStr(lossMap.get("流产")) * 100 / totalcount, 2) + "%");
        } else {
            tvRateReturn.setText("0%");
            tvRateEmpty.setText("0%");
            tvRateDie.setText("0%");
            tvRateAbortion.setText("0%");
        }


        mList.clear();
        for (int i = 0; i < rvTitles.length; i++) {
            FuntionItem rate = new FuntionItem();
            rate.setTitle(rvTitles[i]);
            // A cause whose code was not in the response has no entry and is shown as "-".
            if (!TextUtils.isEmpty(lossMap.get(rvTitles[i]))) {
                rate.setMsg(lossMap.get(rvTitles[i]));
            } else {
                rate.setMsg("-");
            }
            // Only the rate is a percentage; the other entries are head counts.
            if (rvTitles[i].equals("分娩率")) {
                rate.setUnit("%");
            } else {
                rate.setUnit("头");
            }
            mList.add(rate);
        }
        mAdapter.setNewData(mList);

        String adviceStr = getContext().getString(R.string.report_advice_childbirth_rate);
        String adviceStr2 = "";
        // The else-if chain keeps only the first hint whose head-count limit is passed, tested in
        // the order 返情 over 10, 流产 over 1, 死淘 over 2, 空怀 over 1; if none is passed, only "." is
        // added.
        if (CountUtils.getDoubleByStr(lossMap.get("返情")) > 10) {
            adviceStr2 = adviceStr2 + "返情偏多,请关注当期配种情况;";
        } else if (CountUtils.getDoubleByStr(lossMap.get("流产")) > 1) {
            adviceStr2 = adviceStr2 + "流产偏多,请加强妊娠期饲养管理;";
        } else if (totalcount2 > 2) {
            adviceStr2 = adviceStr2 + "死淘偏多,请加强妊娠期饲养管理;";
        } else if (CountUtils.getDoubleByStr(lossMap.get("空怀")) > 1) {
            adviceStr2 = adviceStr2 + "空怀偏多,请关注查返情和妊娠鉴定工作;";
        } else {
            adviceStr2 = adviceStr2 + ".";
        }

        // The resource string is filled in this order: rate, the 返情, 流产, 空怀 and 死淘 shares, then
        // the hint, with each share "0" when the total is zero.
        adviceStr = String.format(adviceStr, lossMap.get("分娩率"),
                totalcount == 0 ? "0" : ArithUtil.round(CountUtils.getDoubleByStr(lossMap.get("返情")) * 100 / totalcount, 2) + "",
                totalcount == 0 ? "0" : ArithUtil.round(CountUtils.getDoubleByStr(lossMap.get("流产")) * 100 / totalcount, 2) + "",
                totalcount == 0 ? "0" : ArithUtil.round(CountUtils.getDoubleByStr(lossMap.get("空怀")) * 100 / totalcount, 2) + "",
                totalcount == 0 ? "0" : ArithUtil.round(totalcount2 * 100.0 / totalcount, 2) + "",
                adviceStr2);
        SpannableStringBuilder ssb = new SpannableStringBuilder(adviceStr);
        // Colours the first six characters of the filled text, the same range as the initial
        // advice.
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextMain)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String childbirthRate = lossMap.get("分娩率");
        // A rate outside 0–100 is coloured red at its first occurrence in the advice text.
        if (CountUtils.getDoubleByStr(childbirthRate) < 0 || CountUtils.getDoubleByStr(childbirthRate) > 100){
            int index = ssb.toString().indexOf(childbirthRate);
            ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed)), index, index + childbirthRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvAdviceChildbirthRate.setText(ssb);
    }

    /**
     * Same defaults as the missing-date case in initData, but it always overwrites the dates and
     * then reloads; the parameter hides the field, and the popup listeners pass the field in.
     */
    public void getTime(int type) {
        if (type == 0) {
            startTime = TimeUtils.lastMonday(0);
            endTime = TimeUtils.lastSunday(0);
            int lastWeek = TimeUtils.getWeekOfYear(endTime);
            tvTime.setText(startTime + " - " + lastWeek + "W" + " - " + endTime);
        } else if (type == 1) {
            String date = TimeUtils.getYearMonthDateString(new Date());
            startTime = date + "-01";
            endTime = TimeUtils.getLastDayofMonth(date);
            tvTime.setText(date);
        }
        loadData();
    }
}
