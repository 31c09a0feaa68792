/*
 * Shows a yearly report of a per-week or per-month value for one farm as a line chart above a
 * list, and lets the user switch between weekly and monthly grouping or pick another year. Login
 * token, farm id, grouping and start date come from the host activity's intent in onCreate.
 * initData works out the year, requests data through the presenter, and builds the chart, the list
 * and the grouping popup. Every reload goes through loadData, which reads the year from the date
 * label and the grouping from type; the presenter hands the result back to initAvgChildList. The
 * presenter must be set through setPresenter before the view is created.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.NestsAreWeanedBean;
import com.garbedor.zzhopen.report.adapter.AvgChildAdapter;
import com.garbedor.zzhopen.report.contract.AvgChildContract;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AvgChildFragment extends BaseFragment implements AvgChildContract.View {

    Unbinder unbinder;

    @BindView(R.id.tv_time_kind_avgchild)
    TextView tvTimeKindAvgchild;
    @BindView(R.id.lin_time_kind_avgchild)
    LinearLayout linTimeKindAvgchild;
    @BindView(R.id.lineChart_child)
    MyLineChart lineChartChild;
    @BindView(R.id.rv_avgchild)
    RecyclerView rvAvgchild;
    AvgChildAdapter adapter;
    private AvgChildContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Read from the intent extra "0" in onCreate, where a missing extra yields -1; loadData only
     * sends a request when this is 0 or 1.
     */
    private int type=0;//0为按周，1为按月
    /**
     * Last year that was requested; loadData compares it with the date label to decide whether the
     * chart must be cleared first.
     */
    private String year = "";//年份
    private String startTime;//起始日期
    BottomPopupOption option;
    private ArrayList<NestsAreWeanedBean.ResourceBean> mList=new ArrayList<>();
    @BindView(R.id.tvDataDateStart)
    TextView tvDataDateStart;
    /**
     * Set in onResume and paired with the time in onPause to report how long the page was shown.
     */
    private long mStartTimeL;//页面显示的起始时间
    //折线图表工具类
    private MyNewChartHelper mChartHelper;
    /**
     * Created empty in initData and passed to every chart helper call; it stays null until then,
     * and loadData relies on that.
     */
    private HashMap<Integer, String> xWeaning;//x轴口径数据

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getActivity().getIntent();
        if(intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // The int extra under key "0" becomes the grouping, and the string extra under key "1"
            // becomes the start date, whose first four characters initData uses as the year.
            type=intent.getIntExtra("0",-1);
            startTime = intent.getStringExtra("1");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avgchild, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData issues the same presenter call again.
        mPresenter.initData(mLoginToken,mPigfarmId);

    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        long endTime = System.currentTimeMillis();
        // Reports the interval from the most recent onResume to now under the page code "1B108".
        new AppUeAssist().appUeAssist(getActivity(),"1B108",mStartTimeL,endTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound; after unbind the bound view
        // fields are null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AvgChildFragment newInstance() {
        return new AvgChildFragment();
    }

    @Override
    public void setPresenter(AvgChildContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Work bound through this transformer ends when the view is destroyed, not at PAUSE.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void clearList() {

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
    public void initAvgChildList(List<NestsAreWeanedBean.ResourceBean> list) {
        // An empty result clears the chart and shows the no-data view but leaves the list with
        // whatever rows it held before; a null list would throw here.
        if (list.isEmpty()) {
            this.lineChartChild.setNoDataText("暂无数据");
            this.lineChartChild.clear();
            this.lineChartChild.invalidate();
            this.showNotData(true);
            return;
        }
        this.showNotData(false);
        List<Map<String, String>> mapList = new ArrayList<>();
        for (NestsAreWeanedBean.ResourceBean resourceBean : list) {
            Map<String, String> map = new HashMap<>();
            map.put("yValue", resourceBean.getTrueValue());
            // Labels follow the current grouping, e.g. wmNum 5 gives "第5周" when type is 0 and
            // "第5月" when it is 1; yValue is the bean's true value as a string.
            if (this.type==0){
                map.put("xValue",  "第" + resourceBean.getWmNum() + "周");
            }else {
                map.put("xValue",  "第" + resourceBean.getWmNum() + "月");
            }
            mapList.add(map);
        }
        mList.clear();
        // The reversal happens in place on the caller's list and after mapList was built, so the
        // chart keeps the received order while the list shows it reversed.
        Collections.reverse(list);
        adapter.setNewData(list);
        mChartHelper.handleData(this.lineChartChild, xWeaning, mapList);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken,mPigfarmId);
        // Only the first four characters of the start date are used, e.g. "2023-04-01" gives
        // "2023"; without a start date the current year is shown.
        if (startTime != null) {
            year = startTime.substring(0,4);
        }else {
            year = TimeUtils.getYearToString(new Date());
        }
        tvDataDateStart.setText(year);
        // This request goes out before mChartHelper and xWeaning exist; loadData skips clearing
        // the chart while xWeaning is null.
        loadData();

        mChartHelper = new MyNewChartHelper();
        mChartHelper.setShowMarkerView(true);
        xWeaning = new HashMap<>();

        // The chart is cleared and configured once here: no label rotation, "%" as the unit, and
        // one line named "实际值" whose colour and width maps share that key.
        mChartHelper.clearChart(lineChartChild,xWeaning );
        mChartHelper.setLabelRotationAngle(0);
        mChartHelper.setUnit("%");
        mChartHelper.setShowCount(1);

        //设置折线颜色
        Map<String, Integer> colourMap = new LinkedHashMap<>();
        colourMap.put("实际值", Color.parseColor("#9576ff"));

        Map<String, Float> widthMap = new LinkedHashMap<>();
        widthMap.put("实际值", 1.75f);
        mChartHelper.setWidth(widthMap);
        mChartHelper.setLineChart(getContext(), lineChartChild, xWeaning, colourMap);


        adapter=new AvgChildAdapter(R.layout.item_avgchild,getContext());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAvgchild.setLayoutManager(linearLayoutManager);
        rvAvgchild.setAdapter(adapter);


        option=new BottomPopupOption(mContext,R.layout.timekind_report);
        option.getmPopupWindow().setWindowLayoutMode(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linWeek=(LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_week);
        LinearLayout linMonth=(LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_month);
        LinearLayout linTime=(LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.lin_time);
        // The time row of the shared popup layout is hidden, so only week and month can be chosen.
        linTime.setVisibility(View.GONE);
        linWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.dismiss();
                // Changing type before loadData makes the new grouping both the request parameter
                // and the label suffix used by initAvgChildList.
                type=0;
                tvTimeKindAvgchild.setText("按周");
                AvgChildFragment.this.loadData();
            }
        });
        linMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.dismiss();
                type=1;
                tvTimeKindAvgchild.setText("按月");
                AvgChildFragment.this.loadData();
            }
        });
    }

    private void loadData() {
        // The chart is cleared only when the year in the label differs from the last requested
        // one, e.g. switching from "2023" to "2024"; a grouping change within the same year keeps
        // it. The label must hold at least four characters or substring throws.
        if (xWeaning != null && !year.equals(tvDataDateStart.getText().toString().substring(0,4))) {
            mChartHelper.clearChart(lineChartChild,xWeaning);
        }
        year = tvDataDateStart.getText().toString().substring(0,4);
        switch (type){
            case 0:
                tvTimeKindAvgchild.setText("按周");
                // The year and the grouping are sent as strings, e.g. "2024" and "1" for monthly.
                mPresenter.getNestsAreWeaned(tvDataDateStart.getText().toString().substring(0,4),String.valueOf(type));
                break;
            case 1:
                tvTimeKindAvgchild.setText("按月");
                mPresenter.getNestsAreWeaned(tvDataDateStart.getText().toString().substring(0,4),String.valueOf(type));
                break;
        }
    }


    @OnClick({R.id.lin_time_kind_avgchild,R.id.llDate})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.lin_time_kind_avgchild:
                // Opens the week/month popup under the grouping row.
                option.showPopupWindowUnderView(linTimeKindAvgchild,false);
                break;
            case R.id.llDate:
                TimeDialogUtils timeDialogUtils=new TimeDialogUtils();
                timeDialogUtils.showSingleYearDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // The picked year replaces the label text; loadData then compares it with
                        // the previous year to decide whether to clear the chart.
                        tvDataDateStart.setText(time);
                        loadData();
                    }
                });
                break;
        }
    }
}
