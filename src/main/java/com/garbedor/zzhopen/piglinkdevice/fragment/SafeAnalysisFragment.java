/*
 * Shows door-access traffic for one chosen door over a day range or a whole month, as a line chart
 * of in and out counts per date key and a stacked bar chart of in and out counts per person, each
 * with a one-sentence summary. Loading runs as a chain: initData asks the presenter for door
 * users, setDoorUserList stores the user count and asks for all doors, setDoorData keeps the
 * type-1 devices, picks the first and requests the analysis, and initSafeAnalysis draws both
 * charts. Day/month tabs, the door picker and the date pickers all re-request through the shared
 * fields doorNum and dayOrMonth. setPresenter must run before initData, because every path calls
 * mPresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeAnalysisBean;
import com.garbedor.zzhopen.piglinkdevice.contract.SafeAnalysisContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.MarqueTextView;
import com.garbedor.zzhopen.widget.chart.ChartHelper;
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SafeAnalysisFragment extends BaseFragment implements SafeAnalysisContract.View{

    @BindView(R.id.lin_DoorName)
    LinearLayout linDoorName;
    @BindView(R.id.lin_select_conditions)
    LinearLayout linSelectConditions;

    @BindView(R.id.tvDeviceAnalysis)
    TextView tvDeviceAnalysis;
    @BindView(R.id.lineChartSafeInOut)
    MyLineChart lineChartSafeInOut;


    @BindView(R.id.tvPersonAnalysis)
    TextView tvPersonAnalysis;
    @BindView(R.id.barChartSafeInOut)
    BarChart barChartSafeInOut;

    @BindView(R.id.tvSelectInTime)
    TextView tvSelectInTime;
    @BindView(R.id.tvSelectInValue)
    TextView tvSelectInValue;
    @BindView(R.id.tvSelectOutValue)
    TextView tvSelectOutValue;



    @BindView(R.id.tv_DoorName)
    MarqueTextView tvDoorName;

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvDivide)
    TextView tvDivide;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    private TextView tvDay, tvMonth;
    private LinearLayout llSafeAnalysisTitle;



    private Unbinder mBind;
    private SafeAnalysisContract.Presenter mPresenter;

    /**
     * Time of the last onResume, passed to the UE helper in onPause together with the pause time.
     */
    private long mStartTimeL;
    /**
     * Read from the activity's intent extras in onCreate; each stays null when its extra is
     * absent.
     */
    private String mLoginToken, mPigfarmId;
    /**
     * Parallel to mDoorNameList: index i holds the hardware number of the door named at index i,
     * so one picker position indexes both lists.
     */
    private ArrayList<String> mDoorList = new ArrayList<>();
    private ArrayList<String> mDoorNameList = new ArrayList<>();
    /**
     * "0" means day mode and "1" means month mode; it is sent as the last argument of every
     * getSafeAnalysis call and picks the unit word in the summary.
     */
    private String dayOrMonth = "0";
    /**
     * Hardware number of the current door; null until setDoorData finds a type-1 device or the
     * user picks one.
     */
    private String doorNum;
    /**
     * Rows with an "xValue" date key and a "yValue" count stored as a string, sorted by key;
     * rebuilt by initSafeAnalysis and read by chart x index in the selection listener.
     */
    private List<Map<String, String>> mDataInList = new ArrayList<>();
    private List<Map<String, String>> mDataOutList = new ArrayList<>();

    /**
     * Created in initData, so any data or chart tap that arrives before initData runs would find
     * it null.
     */
    private MyNewChartHelper mChartHelper;
    private HashMap<Integer, String> mXValues;

    /**
     * Takes no arguments; the login token and farm id come from the host activity's intent in
     * onCreate instead.
     */
    public static SafeAnalysisFragment newInstance(){
        return new SafeAnalysisFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by the time onCreate runs, so getActivity() returns the host
        // here.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_safe_analysis, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the @BindView fields must not be touched after this
        // until onCreateView binds them again.
        mBind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //用于UE助手
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        // Reports the time on screen as the span from the last onResume to now, under a fixed page
        // code.
        super.onPause();
        //用于UE助手
        new AppUeAssist().appUeAssist(getActivity(), "1B332", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initListener() {
        // The day/month title bar lives in the activity layout, not in this fragment's view, so it
        // is looked up through the activity, once the view is created: a fragment restored with its
        // activity is created before the activity sets its content view.
        llSafeAnalysisTitle = getActivity().findViewById(R.id.llSafeAnalysisTitle);
        // These tab views belong to the activity, so their listeners, set again on each call, keep
        // a reference to this fragment.
        tvDay = getActivity().findViewById(R.id.tvDay);
        tvMonth = getActivity().findViewById(R.id.tvMonth);

        tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left-hand background image marks the day tab as selected, and the text
                // colors swap to match.
                llSafeAnalysisTitle.setBackgroundResource(R.mipmap.icon_report_title_left);
                tvDay.setTextColor(mContext.getResources().getColor(R.color.colorBgWhite));
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.colorBtnMain));
                // Day mode starts with today as both bounds, so the first request covers a single
                // day.
                dayOrMonth = "0";
                tvStartTime.setText(TimeUtils.getMonthDateString(new Date()));
                tvEndTime.setText(TimeUtils.getMonthDateString(new Date()));
                tvDivide.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.VISIBLE);
                // The range is read back from the text fields, so what the user sees is exactly
                // what is requested.
                mPresenter.getSafeAnalysis(doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString(), dayOrMonth);
            }
        });

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSafeAnalysisTitle.setBackgroundResource(R.mipmap.icon_report_title_right);
                tvDay.setTextColor(mContext.getResources().getColor(R.color.colorBtnMain));
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.colorBgWhite));
                // Month mode shows only a year-month in the start field and hides the end field,
                // because the month alone sets the range.
                dayOrMonth = "1";
                tvStartTime.setText(TimeUtils.getYearMonthDateString(new Date()));
                tvEndTime.setVisibility(View.INVISIBLE);
                tvDivide.setVisibility(View.INVISIBLE);
                // A start text of Y-M is sent as Y-M-01 through the last day of that month from
                // TimeUtils.getLastDayofMonth.
                mPresenter.getSafeAnalysis(doorNum,
                        tvStartTime.getText().toString() + "-" + "01",
                        TimeUtils.getLastDayofMonth(tvStartTime.getText().toString()), dayOrMonth);
            }
        });

        // Tapping a point on either line highlights both series at the same x index and writes the
        // date and both counts into the three text fields.
        lineChartSafeInOut.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                //选中某点时，进、出两条折线同时高亮
                float flin = 0;
                // The entry's x value is used as an index into the row lists; when a list is too
                // short, that highlight's y falls back to 0.
                if (mDataInList.size() > entry.getX()) {
                    flin = Float.parseFloat(mDataInList.get((int) entry.getX()).get("yValue"));
                }
                // Data set 0 is the in series and 1 the out series, the order in which
                // initSafeAnalysis passes the lists when both exist.
                Highlight newH1 = new Highlight(entry.getX(), flin, 0);

                float flout = 0;
                if (mDataOutList.size() > entry.getX()) {
                    flout = Float.parseFloat(mDataOutList.get((int) entry.getX()).get("yValue"));
                } else {
                    flout = 0;
                }
                Highlight newH2 = new Highlight(entry.getX(), flout, 1);
                List<Highlight> hList = new ArrayList<Highlight>();
                String inValue = "0" ;
                String outValue = "0";
                // Both highlights are applied only if the helper has a row at this index in both
                // lists; if a lookup throws, highlightValues is skipped and the chart keeps its
                // own single highlight.
                try {
                    inValue = mChartHelper.getDataLists().get(0).get((int) entry.getX()).get("yValue");
                    hList.add(newH1);
                    outValue = mChartHelper.getDataLists().get(1).get((int) entry.getX()).get("yValue");
                    hList.add(newH2);
                    Highlight[] hArray =  hList.toArray(new Highlight[]{});
                    lineChartSafeInOut.highlightValues(hArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The date label comes from the in list, falling back to the out list when the in
                // list has no row at this index.
                String xValue = "0:";
                try {
                    xValue = mChartHelper.getDataLists().get(0).get((int) entry.getX()).get("xValue");
                } catch (Exception e) {
                    e.printStackTrace();
                    xValue = mChartHelper.getDataLists().get(1).get((int) entry.getX()).get("xValue");
                }
                // Each count is read again on its own, so a missing in row shows "0" without
                // stopping the out count from showing.
                try {
                    inValue = mChartHelper.getDataLists().get(0).get((int) entry.getX()).get("yValue");
                } catch (Exception e) {
                    e.printStackTrace();
                    inValue = "0";
                }

                try {
                    outValue = mChartHelper.getDataLists().get(1).get((int) entry.getX()).get("yValue");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The fields read as "date:", "进:n" and "出:n".
                tvSelectInTime.setText(String.format("%s:", xValue));
                tvSelectInValue.setText(String.format("进:%s", inValue));
                tvSelectOutValue.setText(String.format("出:%s", outValue));

            }
            @Override
            public void onNothingSelected() {
                // With nothing selected, the three fields go back to the "-" placeholders that
                // initSafeAnalysis also sets.
                tvSelectInTime.setText("-:");
                tvSelectInValue.setText("进:-");
                tvSelectOutValue.setText("出:-");
            }
        });

    }

    @Override
    protected void initData() {
        // The default is day mode with today as both bounds, set before any request reads these
        // fields.
        tvStartTime.setText(TimeUtils.getMonthDateString(new Date()));
        tvEndTime.setText(TimeUtils.getMonthDateString(new Date()));
        // Hands the intent's token and farm id to the presenter before the first query.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Starts the loading chain; the user list that reaches setDoorUserList then leads to
        // getAllDoors.
        mPresenter.queryAllDoorUser();
        mChartHelper = new MyNewChartHelper();
        mXValues = new HashMap<>();
        // Options are set on the helper here, and it applies them to the chart later in
        // setLineChart.
        mChartHelper.setShowY(true);

        //设置折线图  点 的样式，是否实心
        mChartHelper.setDrawCircles(true);

        //设置 柱状图

        barChartSafeInOut.getDescription().setEnabled(false);

        // if more than 40 entries are displayed in the chart, no values will be
        // drawn
        barChartSafeInOut.setMaxVisibleValueCount(40);

        // scaling can now only be done on x- and y-axis separately
        barChartSafeInOut. setPinchZoom(false);

        barChartSafeInOut.setDrawGridBackground(false);

        // no shadow behind the bars
        barChartSafeInOut.setDrawBarShadow(false);

        // draw values inside the bars instead of above them
        barChartSafeInOut. setDrawValueAboveBar(false);

        barChartSafeInOut.setHighlightFullBarEnabled(false);

        // The left axis starts at 0 and labels are plain float text, so a tick at 5 reads "5.0".
        YAxis leftAxis = barChartSafeInOut.getAxisLeft();
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + value;
            }
        });

        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        // Only the left axis is shown; the right axis would repeat the same scale.
        barChartSafeInOut.getAxisRight().setEnabled(false);

        //设置 X轴
        XAxis xLabels = barChartSafeInOut.getXAxis();
        // X labels, the person names, sit above the bars.
        xLabels.setPosition(XAxis.XAxisPosition.TOP);

        // get the legend
        Legend l = barChartSafeInOut.getLegend();
        // The legend sits in one row below the chart at the right, outside the drawing area.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);
    }

    /**
     * ButterKnife routes clicks on the door name and both date fields here.
     */
    @OnClick({R.id.tv_DoorName, R.id.tvStartTime, R.id.tvEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_DoorName:

                // mDoorList stays empty until setDoorData has kept at least one type-1 device.
                if (mDoorList.isEmpty()) {
                    showToast("暂无门禁");
                } else {

                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择门禁", mDoorNameList, -1, 2, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            // The picked position indexes both parallel lists, giving the shown
                            // name and the hardware number.
                            tvDoorName.setText(mDoorNameList.get(position));
                            doorNum = mDoorList.get(position);
                            // The range is rebuilt from the current mode, as the tab handlers do.
                            if (dayOrMonth.equals("0")) {
                                mPresenter.getSafeAnalysis(doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString(), dayOrMonth);
                            } else {
                                mPresenter.getSafeAnalysis(doorNum, tvStartTime.getText().toString() + "-" + "01",
                                        TimeUtils.getLastDayofMonth(tvStartTime.getText().toString()), dayOrMonth);
                            }

                        }
                    });
                }
                break;
            case R.id.tvStartTime:
                // In day mode the start field takes a single day; in month mode it takes a month,
                // which is expanded to the first-to-last-day range.
                if (dayOrMonth.equals("0")) {
                    new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            tvStartTime.setText(time);
                            mPresenter.getSafeAnalysis(doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString(), dayOrMonth);
                        }
                    });
                } else {
                    new TimeDialogUtils().showSingleMonthDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            tvStartTime.setText(time);
                            mPresenter.getSafeAnalysis(doorNum,
                                    tvStartTime.getText().toString() + "-" + "01",
                                    TimeUtils.getLastDayofMonth(tvStartTime.getText().toString()), dayOrMonth);
                        }
                    });
                }
                break;
            case R.id.tvEndTime:

                // The end field is reachable only in day mode, because month mode makes it
                // invisible and invisible views take no clicks.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                        mPresenter.getSafeAnalysis(doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString(), dayOrMonth);
                    }
                });
                break;
            default:
                break;
        }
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
    public void logErrorMsg(String errorStr) {

    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * Number of door users from the last setDoorUserList; used as the divisor for the per-person
     * average, and a value of 0 leaves that average at 0.
     */
    private int mSize;
    @Override
    public void setDoorUserList(List<DoorUserListBean.ResourceBean> doorUserList) {
        // Moves the loading chain on to the door list, which arrives in setDoorData.
        mPresenter.getAllDoors();
        mSize = doorUserList.size();
    }

    @Override
    public void setDoorData(List<HwDeviceAllBean.ResourceBean> doorData) {
        // Both lists are cleared so a repeated delivery replaces the doors instead of adding
        // duplicates.
        mDoorList.clear();
        mDoorNameList.clear();
        boolean isFirst = true;
        for (int i = 0; i < doorData.size(); i++) {
            // Only hardware type 1 is kept; the first match becomes the current door and triggers
            // one request, and if none match, doorNum and the charts stay as they were.
            if (doorData.get(i).getHwType() == 1) {
                mDoorList.add(doorData.get(i).getHwNum());
                mDoorNameList.add(doorData.get(i).getHwName());
                if (isFirst) {
                    doorNum = doorData.get(i).getHwNum();
                    mPresenter.getSafeAnalysis(doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString(), dayOrMonth);
                    tvDoorName.setText(doorData.get(i).getHwName());
                    isFirst = false;
                }
            }
        }
    }

    @Override
    public void initSafeAnalysis(SafeAnalysisBean.ResourceBean resourceBeans) {
        // Clears the previous selection text and highlight so stale values are not shown over the
        // new data.
        tvSelectInTime.setText("-:");
        tvSelectInValue.setText("进:-");
        tvSelectOutValue.setText("出:-");
        lineChartSafeInOut.highlightValue(null);
        // The date maps are keyed by date and the user maps by person, each holding a count.
        Map<String, Integer> dateInMap = resourceBeans.getDateInMap();
        Map<String, Integer> dateOutMap = resourceBeans.getDateOutMap();
        Map<String, Integer> userInMap = resourceBeans.getUserInMap();
        Map<String, Integer> userOutMap = resourceBeans.getUserOutMap();

        //折线图中出现过的所有日期
        Map<String, String> dateMap = new HashMap<>();

        // The unit word names what the above-average count refers to: days in day mode, months in
        // month mode.
        String unit = "";
        switch (dayOrMonth) {
            case "0":
                unit = "天";
                break;
            case "1":
                unit = "月";
                break;
        }
        // With no in or out dates, the line chart is cleared to show its no-data text and the
        // summary becomes "-".
        if (dateInMap.isEmpty() && dateOutMap.isEmpty()) {
            lineChartSafeInOut.setNoDataText("暂无数据");
            lineChartSafeInOut.clear();
            lineChartSafeInOut.invalidate();
            tvDeviceAnalysis.setText("-");
        } else {
            // Entries are sorted by key as strings, which matches time order only while every key
            // has the same zero-padded width.
            List<Map.Entry<String, Integer>> dateInlist = new ArrayList<Map.Entry<String, Integer>>(dateInMap.entrySet());
            if (!dateInMap.isEmpty()) {
                Collections.sort(dateInlist, new Comparator<Map.Entry<String, Integer>>() {
                    //升序排序
                    public int compare(Map.Entry<String, Integer> o1,
                                       Map.Entry<String, Integer> o2) {
                        return o1.getKey().compareTo(o2.getKey());
                    }
                });
            }

            List<Map.Entry<String, Integer>> dateOutlist = new ArrayList<Map.Entry<String, Integer>>(dateOutMap.entrySet());
            if (!dateOutMap.isEmpty()) {
                Collections.sort(dateOutlist, new Comparator<Map.Entry<String, Integer>>() {
                    //升序排序
                    public int compare(Map.Entry<String, Integer> o1,
                                       Map.Entry<String, Integer> o2) {
                        return o1.getKey().compareTo(o2.getKey());
                    }
                });
            }
            mDataInList.clear();
            mDataOutList.clear();
            // sumCount totals every in and out count over all dates.
            int sumCount = 0;
            for (Map.Entry<String, Integer> mapping : dateInlist) {
                Map<String, String> map = new HashMap<>();
                map.put("xValue", mapping.getKey());
                map.put("yValue", mapping.getValue() + "");
                mDataInList.add(map);
                // dateMap collects the union of dates, so a date with both in and out counts once
                // in the average. For in {d1:3, d2:1} and out {d1:2}, the sum is 6 over 2 dates,
                // giving 3.0.
                dateMap.put(mapping.getKey(), mapping.getKey());
                sumCount += mapping.getValue();
            }
            for (Map.Entry<String, Integer> mapping : dateOutlist) {
                Map<String, String> map = new HashMap<>();
                map.put("xValue", mapping.getKey());
                map.put("yValue", mapping.getValue() + "");
                mDataOutList.add(map);
                dateMap.put(mapping.getKey(), mapping.getKey());
                sumCount += mapping.getValue();
            }
            // Picks one or two series with matching colors; when both exist, in is passed first
            // and out second, the order the selection listener reads them in.
            if (mDataInList.size() != 0 && mDataOutList.size() != 0) {
                mChartHelper.setShowCount(2);
                LinkedHashMap<String, Integer> colorMap = new LinkedHashMap<>();
                colorMap.put("in", mContext.getResources().getColor(R.color.colorBtnMain));
                colorMap.put("out", mContext.getResources().getColor(R.color.colorBtnYellow));
                mChartHelper.setLineChart(mContext, lineChartSafeInOut, mXValues, colorMap);
                mChartHelper.handleData(lineChartSafeInOut, mXValues, mDataInList,  mDataOutList);
            } else if (mDataInList.size() != 0) {
                mChartHelper.setShowCount(1);
                LinkedHashMap<String, Integer> colorMap = new LinkedHashMap<>();
                colorMap.put("in", mContext.getResources().getColor(R.color.colorBtnMain));
                mChartHelper.setLineChart(mContext, lineChartSafeInOut, mXValues, colorMap);
                mChartHelper.handleData(lineChartSafeInOut, mXValues, mDataInList);
            } else if (mDataOutList.size() != 0) {
                mChartHelper.setShowCount(1);
                LinkedHashMap<String, Integer> colorMap = new LinkedHashMap<>();
                colorMap.put("out", mContext.getResources().getColor(R.color.colorBtnYellow));
                mChartHelper.setLineChart(mContext, lineChartSafeInOut, mXValues, colorMap);
                mChartHelper.handleData(lineChartSafeInOut, mXValues, mDataOutList);
            }

            // Locale.US keeps '.' as the decimal point so parseFloat can read the rounded text
            // back; dateMap is not empty here because at least one date map had entries.
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            float avgCount = Float.parseFloat(df.format((float) sumCount / (float) dateMap.size()));
            int highCount = 0;
            // For each date, the in and out counts are added and compared with the average. In the
            // example, d1 gives 5, above 3.0, and d2 gives 1, so highCount is 1.
            for (Map.Entry<String, String> mapping : dateMap.entrySet()) {
                int totalCount = 0;
                for (Map<String, String> map : mDataInList) {
                    if (map.get("xValue").equals(mapping.getKey())) {
                        int count = Integer.parseInt(map.get("yValue"));
                        totalCount = totalCount + count;
                    }
                }
                for (Map<String, String> map : mDataOutList) {
                    if (map.get("xValue").equals(mapping.getKey())) {
                        int count = Integer.parseInt(map.get("yValue"));
                        totalCount = totalCount + count;
                    }
                }
                if (totalCount > avgCount) {
                    highCount++;
                }
            }
            // The summary reports the average and how many days or months went above it.
            String deviceAnalysis = "当前所选时间段,平均出入次数为" + avgCount + "次,超过平均次数" + highCount + unit + ",请关注进出超过平均值的时间.";
            tvDeviceAnalysis.setText(deviceAnalysis);
        }



        //人员分析
        if (userInMap.isEmpty() && userOutMap.isEmpty()) {
            // Mirrors the line chart's empty case for the per-person chart.
            barChartSafeInOut.setNoDataText("暂无数据");
            barChartSafeInOut.clear();
            barChartSafeInOut.invalidate();
            tvPersonAnalysis.setText("-");
        } else {
            ArrayList<float[]> entries = new ArrayList<float[]>();

            // The colors and stack labels line up with the {in, out} order of each float pair
            // below.
            int[] color = new int[]{mContext.getResources().getColor(R.color.colorBtnMain), mContext.getResources().getColor(R.color.colorBtnYellow)};
            String[] stackedLabels = new String[]{"进", "出"};

            // map holds each person's combined in plus out count, and total sums every count from
            // both maps.
            Map<String, Integer> map = new HashMap<String, Integer>();
            //合并每人的进、出次数
            int total = 0;
            for (Map.Entry<String, Integer> inMap : userInMap.entrySet()) {
                String key = inMap.getKey();
                Integer value = inMap.getValue();
                if (userOutMap.containsKey(key)) {
                    map.put(key, value + userOutMap.get(key));
                    total = total + value; // 这并不等于入场用户总数，因为既有进又有出
                    total = total + userOutMap.get(key);
                } else {
                    map.put(key, value);
                    total = total + value; // 这并不等于入场用户总数，因为既有进又有出
                }
            }

            // People who only went out are added here; those present in both maps were already
            // merged above.
            for (Map.Entry<String, Integer> outMap : userOutMap.entrySet()) {
                String key = outMap.getKey();
                Integer value = outMap.getValue();
                if (!userInMap.containsKey(key)) {

                    total = total + value;
                    map.put(key, value);
                }
            }
            List<Map.Entry<String, Integer>> list = new ArrayList<Map.Entry<String, Integer>>(map.entrySet());
            // Sorting ascending by count and then reversing gives a descending order, busiest
            // person first.
            Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
                //降序排序
                public int compare(Map.Entry<String, Integer> o1,
                                   Map.Entry<String, Integer> o2) {
                    return o1.getValue().compareTo(o2.getValue());
                }
            });
            Collections.reverse(list);
            List<String> keyList = new ArrayList<>();
            float avgCount = 0;

            // The average divides by the number of door users, not by the people shown, and is
            // rounded to two decimals. For a total of 9 and 4 users, it is 2.25.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            if (mSize > 0) {
                avgCount = Float.parseFloat(df.format((float) total / mSize));
            }

            int higCount = 0;
            // Each person gets an {in, out} pair with 0 for a missing side, and higCount counts
            // people whose combined count is above the average.
            for (Map.Entry<String, Integer> mapping : list) {
                String key = mapping.getKey();
                keyList.add(key);
                if (userInMap.containsKey(key) && userOutMap.containsKey(key)) {
                    entries.add(new float[]{userInMap.get(key), userOutMap.get(key)});
                    //高于平均值的进出总次数
                    if ((userInMap.get(key) + userOutMap.get(key)) > avgCount) {
                        higCount ++;
                    }
                } else if (!userInMap.containsKey(key)){
                    entries.add(new float[]{ 0 , userOutMap.get(key)});
                    if ((userOutMap.get(key)) > avgCount) {
                        higCount ++;
                    }

                } else {
                    entries.add(new float[]{userInMap.get(key), 0});
                    if ((userInMap.get(key)) > avgCount) {
                        higCount ++;
                    }
                }
            }

            // The x labels are the person keys, in the same order as entries.
            String[] xVaules = new String[keyList.size()];
            for (int a = 0; a < keyList.size(); a++) {
                xVaules[a] = keyList.get(a);
            }
            // Hands the stacked pairs, their labels, the colors and the stack names to the shared
            // chart helper.
            ChartHelper.setBarChartLayer(barChartSafeInOut, entries, xVaules,"", color, stackedLabels, 6.5f);
            String deviceAnalysis = "当前所选时间段,平均每人出入次数为" + avgCount + "次,超过平均次数" + higCount + "人,请关注进出超过平均值的人员.";
            tvPersonAnalysis.setText(deviceAnalysis);
        }

    }

    @Override
    public void setPresenter(SafeAnalysisContract.Presenter presenter) {
        // Must be called before initData, which is the first place mPresenter is used.
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound with this transformer end when the fragment pauses, so results from
        // requests still running are dropped.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

}
