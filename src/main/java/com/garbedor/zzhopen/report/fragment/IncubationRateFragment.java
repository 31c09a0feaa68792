/*
 * Shows one of four rearing-rate trend line charts, with a period picker for week or month.
 * onCreate reads the login token, farm id, period type, start and end dates and panel index from
 * the host activity's intent. initData then shows one panel, resolves the date range, asks the
 * presenter for data and sets up the four chart helpers and the bottom popup. loadData requests
 * the yearly trend for index codes 53, 60, 61 and 62, and the presenter answers through
 * initDataTrend, which sorts each record into one of four series. The period type, date range,
 * cached year and x-axis label maps are shared by all of these, and setPresenter must run before
 * initData or onDestroyView.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.graphics.Color;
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

import com.github.mikephil.charting.charts.LineChart;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.DataTrendBean;
import com.garbedor.zzhopen.report.contract.IncubationRateContract;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//育成率
public class IncubationRateFragment extends BaseFragment implements IncubationRateContract.View {
    @BindView(R.id.lineChart_child)
    LineChart linChartChild;
    Unbinder unbinder;
    @BindView(R.id.lineChart_protect)
    LineChart linChartProtect;
    @BindView(R.id.lineChart_grow)
    LineChart linChartGrow;
    @BindView(R.id.lineChart_synthesis)
    LineChart linChartSynthesis;
    /**
     * One helper per chart; each one draws into its own LineChart and uses the matching x-axis
     * label map below.
     */
    private MyNewChartHelper mPigletChartHelper;
    private MyNewChartHelper mProtectChartHelper;
    private MyNewChartHelper mGrowChartHelper;
    private MyNewChartHelper mAllChartHelper;

    @BindView(R.id.tv_industryvalue_child)
    TextView tvIndustryValueChild;
    @BindView(R.id.tv_pointvalue_child)
    TextView tvPointValueChild;
    @BindView(R.id.tv_industryvalue_protect)
    TextView tvIndustryValueProtect;
    @BindView(R.id.tv_pointvalue_protect)
    TextView tvPointValueProtect;
    @BindView(R.id.tv_industryvalue_grow)
    TextView tvIndustryValueGrow;
    @BindView(R.id.tv_pointvalue_grow)
    TextView tvPointValueGrow;
    @BindView(R.id.tv_industryvalue_synthesis)
    TextView tvIndustryValueSynthesis;
    @BindView(R.id.tv_pointvalue_synthesis)
    TextView tvPointValueSynthesis;

    @BindView(R.id.lin_child)
    LinearLayout linChild;
    @BindView(R.id.lin_protect)
    LinearLayout linProtect;
    @BindView(R.id.lin_grow)
    LinearLayout linGrow;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    /**
     * Index 0 to 3 into breedTitles; it decides which single panel initData makes visible and
     * which title is set. It defaults to -1 when the intent carries no "id", and then neither
     * happens.
     */
    private int linFlag;

    private String mLoginToken;
    private String mPigfarmId;
    IncubationRateContract.Presenter mPresenter;
    /**
     * Set in onResume and read in onPause, so each report covers one visible span of the fragment.
     */
    private long mStartTimeL;
    private int type = 0;//0-按周 1-按月 2-按时间
    private boolean showChartToast = false;

    //按时间统计
    @BindView(R.id.lin_time_kind_comprehensive)
    LinearLayout linTimeKind;//统计方式
    @BindView(R.id.tv_time_kind_comprehensive)
    TextView tvTimeKind;//统计方式
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Bottom popup holding the week, month and time rows; it is built in initData and opened from
     * onViewClicked.
     */
    BottomPopupOption option;
    /**
     * x-axis label maps, one per chart, passed to every clearChart, setLineChart and handleData
     * call for that chart. They are still null until initData builds the helpers, and loadData
     * relies on that.
     */
    private HashMap<Integer,String> xPigLetMap;
    private HashMap<Integer,String> xProtectMap;
    private HashMap<Integer,String> xGrowMap;
    private HashMap<Integer,String> xAllMap;
    /**
     * Four-digit year of the last request. Stays empty until the first loadData call.
     */
    private String year = "";
    /**
     * Indexed by linFlag to build the activity title, with the rate suffix appended.
     */
    private String[] breedTitles = {"仔猪", "保育猪", "育肥猪","综合"};

    //获取跳转过来的时间
    private String startTime="";
    private String endTime="";
    public static IncubationRateFragment newInstance() {
        return new IncubationRateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取跳转传入的数据
        Intent intent = getActivity().getIntent();
        if (intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            type = intent.getIntExtra("0",-1);
            startTime = intent.getStringExtra("1");
            endTime = intent.getStringExtra("2");
            linFlag = intent.getIntExtra("id", -1);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_incubationrate, container, false);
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
        //UE统计起始时间
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        //UE统计
        AppUeAssist mAppUeAssist = new AppUeAssist();
        mAppUeAssist.appUeAssist(getActivity(), "1B110", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.onDestroy();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The range check guards the breedTitles lookup; any other linFlag leaves the title
        // unchanged.
        if (linFlag >= 0 && linFlag <= 3) {
            setActivityTitle(breedTitles[linFlag]+"育成率");
        }

        switch (linFlag) {
            case 0:
                linChild.setVisibility(View.VISIBLE);
                linProtect.setVisibility(View.GONE);
                linGrow.setVisibility(View.GONE);
                linAll.setVisibility(View.GONE);
                break;
            case 1:
                linChild.setVisibility(View.GONE);
                linProtect.setVisibility(View.VISIBLE);
                linGrow.setVisibility(View.GONE);
                linAll.setVisibility(View.GONE);
                break;
            case 2:
                linChild.setVisibility(View.GONE);
                linProtect.setVisibility(View.GONE);
                linGrow.setVisibility(View.VISIBLE);
                linAll.setVisibility(View.GONE);
                break;
            case 3:
                linChild.setVisibility(View.GONE);
                linProtect.setVisibility(View.GONE);
                linGrow.setVisibility(View.GONE);
                linAll.setVisibility(View.VISIBLE);
                break;
        }

        // Without a range from the intent, the current period is used. Type 0 takes the week
        // returned by lastMonday(0) and lastSunday(0) and shows "start - weekW - end". Type 1
        // builds the month string and runs from its first day to the value of getLastDayofMonth.
        if (startTime == null || endTime == null || startTime.equals("")||endTime.equals("")){
            //时间初始化
            switch (type){
                case 0:
                    startTime = TimeUtils.lastMonday(0);
                    endTime = TimeUtils.lastSunday(0);
                    int weekNo = TimeUtils.getWeekOfYear(endTime);
                    tvTime.setText(startTime+" - "+weekNo+"W"+" - "+endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    String dateString = TimeUtils.getYearMonthDateString(new Date());
                    startTime = dateString +"-01";
                    endTime = TimeUtils.getLastDayofMonth(dateString);
                    tvTime.setText(dateString);
                    tvTimeKind.setText("按月");
                    break;
            }
        }else {
            // With a range from the intent, only the label is rebuilt. For months, the first seven
            // characters of startTime are shown, the year-month part.
            switch (type){
                case 0:
                    int weekNo = TimeUtils.getWeekOfYear(startTime);
                    tvTime.setText(startTime+" - "+weekNo+"W"+" - "+endTime);
                    tvTimeKind.setText("按周");
                    break;
                case 1:
                    tvTime.setText(startTime.substring(0,7));
                    tvTimeKind.setText("按月");
                    break;
            }
        }

        mPresenter.initData(mLoginToken, mPigfarmId);
        loadData();

        // All four helpers get the same setup: marker view on, unlabelled axis text, "%" unit, one
        // series named "实际值" in one colour, and a line width of 1.75. clearChart runs before
        // setLineChart so each chart starts from an empty label map.
        mPigletChartHelper = new MyNewChartHelper();
        mPigletChartHelper.setShowMarkerView(true);
        xPigLetMap = new HashMap<>();
        mPigletChartHelper.clearChart(linChartChild,xPigLetMap);
        mPigletChartHelper.setLabelRotationAngle(0);//设置横坐标文字旋转角度
        mPigletChartHelper.setUnit("%");
        mPigletChartHelper.setShowCount(1);
        LinkedHashMap<String,Integer> mPigLetColorMap = new LinkedHashMap<>();
        mPigLetColorMap.put("实际值",Color.parseColor("#9576ff"));
        Map<String,Float> widthMap = new LinkedHashMap<>();
        widthMap.put("实际值",1.75f);
        mPigletChartHelper.setWidth(widthMap);
        mPigletChartHelper.setLineChart(getContext(),linChartChild,xPigLetMap,mPigLetColorMap);



        mProtectChartHelper = new MyNewChartHelper();
        mProtectChartHelper.setShowMarkerView(true);
        xProtectMap = new HashMap<>();
        mProtectChartHelper.clearChart(linChartProtect,xProtectMap);
        mProtectChartHelper.setLabelRotationAngle(0);//设置横坐标文字旋转角度
        mProtectChartHelper.setUnit("%");
        mProtectChartHelper.setShowCount(1);
        LinkedHashMap<String,Integer> mProtectColorMap = new LinkedHashMap<>();
        mProtectColorMap.put("实际值",Color.parseColor("#9576ff"));
        Map<String,Float> widthProtectMap = new LinkedHashMap<>();
        widthProtectMap.put("实际值",1.75f);
        mProtectChartHelper.setWidth(widthProtectMap);
        mProtectChartHelper.setLineChart(getContext(),linChartProtect,xProtectMap,mProtectColorMap);



        mGrowChartHelper = new MyNewChartHelper();
        mGrowChartHelper.setShowMarkerView(true);
        xGrowMap = new HashMap<>();
        mGrowChartHelper.clearChart(linChartGrow,xGrowMap);
        mGrowChartHelper.setLabelRotationAngle(0);//设置横坐标文字旋转角度
        mGrowChartHelper.setUnit("%");
        mGrowChartHelper.setShowCount(1);
        LinkedHashMap<String,Integer> mGrowColorMap = new LinkedHashMap<>();
        mGrowColorMap.put("实际值",Color.parseColor("#9576ff"));
        Map<String,Float> widthGrowMap = new LinkedHashMap<>();
        widthGrowMap.put("实际值",1.75f);
        mGrowChartHelper.setWidth(widthGrowMap);
        mGrowChartHelper.setLineChart(getContext(),linChartGrow,xGrowMap,mGrowColorMap);


        mAllChartHelper = new MyNewChartHelper();
        mAllChartHelper.setShowMarkerView(true);
        xAllMap = new HashMap<>();
        mAllChartHelper.clearChart(linChartSynthesis,xAllMap);
        mAllChartHelper.setLabelRotationAngle(0);//设置横坐标文字旋转角度
        mAllChartHelper.setUnit("%");
        mAllChartHelper.setShowCount(1);
        LinkedHashMap<String,Integer> mAllColorMap = new LinkedHashMap<>();
        mAllColorMap.put("实际值",Color.parseColor("#9576ff"));
        Map<String,Float> widthAllMap = new LinkedHashMap<>();
        widthAllMap.put("实际值",1.75f);
        mAllChartHelper.setWidth(widthAllMap);
        mAllChartHelper.setLineChart(getContext(),linChartSynthesis,xAllMap,mAllColorMap);



        //初始化底部弹出条件筛选
        option = new BottomPopupOption(mContext,R.layout.timekind_report);
        // Sizes the popup window to its content in both directions.
        option.getmPopupWindow().setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout linWeek = option.getmPopupWindow().getContentView().findViewById(R.id.lin_week);
        LinearLayout linMonth = option.getmPopupWindow().getContentView().findViewById(R.id.lin_month);
        LinearLayout linTime= option.getmPopupWindow().getContentView().findViewById(R.id.lin_time);
        // The time row is hidden, so only week and month can be picked from the popup.
        linTime.setVisibility(View.GONE);

        // Switching period marks every helper for reload before getTime resets the range to the
        // current week and requests data again.
        linWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.dismiss();
                type=0;
                mPigletChartHelper.setReLoad(true);
                mProtectChartHelper.setReLoad(true);
                mGrowChartHelper.setReLoad(true);
                mAllChartHelper.setReLoad(true);
                getTime(type);
                tvTimeKind.setText("按周");
            }
        });
        linMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.dismiss();
                type=1;
                mPigletChartHelper.setReLoad(true);
                mProtectChartHelper.setReLoad(true);
                mGrowChartHelper.setReLoad(true);
                mAllChartHelper.setReLoad(true);
                getTime(type);
                tvTimeKind.setText("按月");
            }
        });
        // Unreachable while the row is hidden. If it were shown, it would set type 2 without a new
        // range, and loadData sends no request for type 2.
        linTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.dismiss();
                type=2;
                tvTimeKind.setText("按时间");
            }
        });

    }

    /**
     * The request always asks for a whole year's trend. When the year of endTime changes, all four
     * charts and their label maps are cleared first so that points from different years do not
     * mix. For example, after showing one year, picking a week in the next year clears the charts,
     * while picking another week in the same year does not. Then the cached year is updated. Only
     * types 0 and 1 send a request, with the type passed as "0" or "1".
     */
    private void loadData() {
        if (xAllMap != null && !year.equals(endTime.substring(0,4))) {
            mPigletChartHelper.clearChart(linChartChild,xPigLetMap);
            mProtectChartHelper.clearChart(linChartProtect,xProtectMap);
            mGrowChartHelper.clearChart(linChartGrow,xGrowMap);
            mAllChartHelper.clearChart(linChartSynthesis,xAllMap);
        }
        year = endTime.substring(0,4);
        if (type ==0||type==1) {
            // The codes 53, 60, 61 and 62 are exactly the wmIndex values that initDataTrend sorts
            // into the four series.
            mPresenter.getDataTrend("53-60-61-62",endTime.substring(0,4),String.valueOf(type));
        }

    }


    @Override
    public void setPresenter(IncubationRateContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound to this transformer end when the view is destroyed, so a result still in
        // flight across a pause and resume still reaches the view.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void initDataTrend(List<DataTrendBean.ResourceBean> dataTrendList) {

        String words = "周";
        switch (type){
            case 0:
                words = "周";
                break;
            case 1:
                words = "月";
                break;
        }


        // An empty response sets the no-data text on all four charts and returns. Label maps and
        // limit lines are left as they were.
        if (dataTrendList.size()==0){
            linChartChild.setNoDataText("暂无数据");
            linChartGrow.setNoDataText("暂无数据");
            linChartProtect.setNoDataText("暂无数据");
            linChartSynthesis.setNoDataText("暂无数据");
            linChartChild.invalidate();
            linChartGrow.invalidate();
            linChartProtect.invalidate();
            linChartSynthesis.invalidate();
            return;
        }

        List<Map<String,String>> pigLetDataList = new ArrayList<>();
        List<Map<String,String>> protectDataList = new ArrayList<>();
        List<Map<String,String>> growDataList = new ArrayList<>();
        List<Map<String,String>> allDataList = new ArrayList<>();
        double pigleTarget = 0;
        double protectTarget =0 ;
        double growTarget = 0;
        double allTarget = 0;
        // Records are grouped by wmIndex, and any other index is dropped. Each value is parsed and
        // multiplied by 100, so a parsed 0.5 becomes the y string "50.0" and the target label
        // "(50.0%)". The target label and target variable take the value from the last record of
        // that index in list order.
        for (DataTrendBean.ResourceBean dataTrendBean:dataTrendList){
            switch (dataTrendBean.getWmIndex()){
                case 53:
                    Map<String,String> pigLetMap = new HashMap<>();
                    pigLetMap.put("xValue","第"+dataTrendBean.getWmNum()+words);
                    pigLetMap.put("yValue",(CountUtils.getDoubleByStr(dataTrendBean.getTrueValue())*100)+"");
                    pigLetDataList.add(pigLetMap);
                    tvIndustryValueChild.setText("(80%)");
                    tvPointValueChild.setText(""+String.format("(%s%%)",CountUtils.getDoubleByStr(dataTrendBean.getTargetValue())*100));
                    pigleTarget = CountUtils.getDoubleByStr(dataTrendBean.getTargetValue())*100;
                    break;
                case 60:
                    Map<String,String> protectLetMap = new HashMap<>();
                    protectLetMap.put("xValue","第"+dataTrendBean.getWmNum()+words);
                    protectLetMap.put("yValue",(CountUtils.getDoubleByStr(dataTrendBean.getTrueValue())*100)+"");
                    protectDataList.add(protectLetMap);
                    tvIndustryValueProtect.setText("(80%)");
                    tvPointValueProtect.setText(""+String.format("(%s%%)",CountUtils.getDoubleByStr(dataTrendBean.getTargetValue())*100));
                    protectTarget = CountUtils.getDoubleByStr(dataTrendBean.getTargetValue())*100;
                    break;
                case 61:
                    Map<String,String> growLetMap = new HashMap<>();
                    growLetMap.put("xValue","第"+dataTrendBean.getWmNum()+words);
                    growLetMap.put("yValue",(CountUtils.getDoubleByStr(dataTrendBean.getTrueValue())*100)+"");
                    growDataList.add(growLetMap);
                    tvIndustryValueGrow.setText("(80%)");
                    tvPointValueGrow.setText(""+String.format("(%s%%)",CountUtils.getDoubleByStr(dataTrendBean.getTargetValue())*100));
                    growTarget = CountUtils.getDoubleByStr(dataTrendBean.getTargetValue())*100;
                    break;
                case 62:
                    Map<String,String> allLetMap = new HashMap<>();
                    allLetMap.put("xValue","第"+dataTrendBean.getWmNum()+words);
                    allLetMap.put("yValue",(CountUtils.getDoubleByStr(dataTrendBean.getTrueValue())*100)+"");
                    allDataList.add(allLetMap);
                    tvIndustryValueSynthesis.setText("(80%)");
                    tvPointValueSynthesis.setText(""+String.format("(%s%%)",CountUtils.getDoubleByStr(dataTrendBean.getTargetValue())*100));
                    allTarget = CountUtils.getDoubleByStr(dataTrendBean.getTargetValue())*100;
                    break;
            }

        }

        // Each chart gets two limit lines keyed by their value: the fixed 80 line and the target
        // line. If the target is also 80, the second put replaces the first colour, and only one
        // line remains. With no records for an index, the target stays at 0.
        Map<Float,Integer> markLineMap = new HashMap<>();
        markLineMap.put(80F, Color.parseColor("#87d5fc"));//行业值
        markLineMap.put((float)(pigleTarget), Color.parseColor("#1acc9a"));//目标值
        mPigletChartHelper.setLimitLines(markLineMap); //设置 限制线


        if (pigLetDataList.size()!=0){
            // When the response holds exactly one record, handleData runs only if that record's
            // label is not already in the chart's x map, so a repeated single period is not handed
            // to the helper again. The check looks at the first record of the whole list, not of
            // this series.
            if (dataTrendList.size() ==1 ){
                if (!xPigLetMap.containsValue("第"+dataTrendList.get(0).getWmNum()+words)) {
                    mPigletChartHelper.handleData(linChartChild,xPigLetMap,pigLetDataList);
                }
            }else {
                mPigletChartHelper.handleData(linChartChild,xPigLetMap,pigLetDataList);
            }

        }else {
            linChartChild.setNoDataText("暂无数据");
            linChartChild.invalidate();
        }

        Map<Float,Integer> markLineprotectMap = new HashMap<>();
        markLineprotectMap.put(80F, Color.parseColor("#87d5fc"));//行业值
        markLineprotectMap.put((float)(protectTarget), Color.parseColor("#1acc9a"));//目标值
        mProtectChartHelper.setLimitLines(markLineprotectMap); //设置 限制线


        if (protectDataList.size()!=0){
            // The same single-record label check as for the first chart, applied to this chart's x
            // map.
            if (dataTrendList.size() ==1 ){
                if (!xProtectMap.containsValue("第"+dataTrendList.get(0).getWmNum()+words)) {
                    mProtectChartHelper.handleData(linChartProtect,xProtectMap,protectDataList);
                }
            }else {
                mProtectChartHelper.handleData(linChartProtect,xProtectMap,protectDataList);
            }

        }else {
            linChartProtect.setNoDataText("暂无数据");
            linChartProtect.invalidate();
        }


        Map<Float,Integer> markLinegrowMap = new HashMap<>();
        markLinegrowMap.put(80F, Color.parseColor("#87d5fc"));//行业值
        markLinegrowMap.put((float)(growTarget), Color.parseColor("#1acc9a"));//目标值
        mGrowChartHelper.setLimitLines(markLinegrowMap); //设置 限制线


        if (growDataList.size()!=0){
            // The same single-record label check, applied to the third chart's x map.
            if (dataTrendList.size() ==1 ){
                if (!xGrowMap.containsValue("第"+dataTrendList.get(0).getWmNum()+words)) {
                    mGrowChartHelper.handleData(linChartGrow,xGrowMap,growDataList);
                }
            }else {
                mGrowChartHelper.handleData(linChartGrow,xGrowMap,growDataList);
            }

        }else {
            linChartGrow.setNoDataText("暂无数据");
            linChartGrow.invalidate();
        }


        Map<Float,Integer> markLineallMap = new HashMap<>();
        markLineallMap.put(80F, Color.parseColor("#87d5fc"));//行业值
        markLineallMap.put((float)(allTarget), Color.parseColor("#1acc9a"));//目标值
        mAllChartHelper.setLimitLines(markLineallMap); //设置 限制线


        if (allDataList.size()!=0){
            // The same single-record label check, applied to the combined chart's x map.
            if (dataTrendList.size() ==1){
                if (!xAllMap.containsValue("第"+dataTrendList.get(0).getWmNum()+words)) {
                    mAllChartHelper.handleData(linChartSynthesis,xAllMap,allDataList);
                }
            }else {
                mAllChartHelper.handleData(linChartSynthesis,xAllMap,allDataList);
            }

        }else {
            linChartSynthesis.setNoDataText("暂无数据");
            linChartSynthesis.invalidate();
        }
    }




    @OnClick({R.id.lin_time_kind_comprehensive, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_time_kind_comprehensive:
                option.showPopupWindowUnderView(linTimeKind,false);
                break;
            case R.id.tv_time:
                switch (type){
                    case 0:
                        new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                // The picked value is split on "-" into year and week number. The
                                // week's first and last days become the range, so week 12 shows
                                // "start - 12W - end". loadData then clears the charts only if the
                                // year changed.
                                String[] results = time.split("-");
                                int year = Integer.parseInt(results[0]);
                                int weekNo = Integer.parseInt(results[1]);
                                startTime = TimeUtils.getStartDayOfWeekNo(year,weekNo);
                                endTime = TimeUtils.getEndDayOfWeekNo(year,weekNo);
                                tvTime.setText(startTime+" - "+weekNo+"W"+" - "+endTime);
                                loadData();
                            }
                        });
                        break;
                    case 1:
                        new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                // The picked month runs from its "-01" day to the last day that
                                // TimeUtils returns. The label shows the month string as picked.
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

    /**
     * Resets the range to the current week or month, matching initData's defaults, and reloads.
     * Position 2 leaves the range unchanged but still calls loadData, which sends nothing for that
     * type.
     */
    public void getTime(int position){
        switch (position){
            case 0:
                startTime = TimeUtils.lastMonday(0);
                endTime = TimeUtils.lastSunday(0);
                int weekNo = TimeUtils.getWeekOfYear(endTime);
                tvTime.setText(startTime+" - "+weekNo+"W"+" - "+endTime);
                break;
            case 1:
                String dateString = TimeUtils.getYearMonthDateString(new Date());
                startTime = dateString +"-01";
                endTime = TimeUtils.getLastDayofMonth(dateString);
                tvTime.setText(dateString);
                break;
        }
        loadData();
    }
}
