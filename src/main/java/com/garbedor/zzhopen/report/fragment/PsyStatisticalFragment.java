/*
 * Shows yearly PSY statistics for a pig farm as a two-column table and a line chart. onCreate
 * reads the login token and farm id from the activity intent. initData builds the presenter, lists
 * and chart, then requests the current year. The presenter answers through initPsyStatisticsList
 * or clearList, and picking another year in the date dialog requests that year. The left and right
 * lists mirror each other's scrolling, and the time between onResume and onPause is reported as a
 * usage event.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.PsyStatisticsBean;
import com.garbedor.zzhopen.report.adapter.PsyStatisticalListAdapter;
import com.garbedor.zzhopen.report.adapter.PsyStatisticalListLeftFootAdapter;
import com.garbedor.zzhopen.report.contract.PsyStatisticalContract;
import com.garbedor.zzhopen.report.presenter.PsyStatisticalPresenter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PsyStatisticalFragment extends BaseFragment implements PsyStatisticalContract.View {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tvDataDateStart)
    TextView tvDataDateStart;
    @BindView(R.id.rv_leftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_rightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.lineChartPsy)
    MyLineChart lineChartPsy;
    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.tvSelectValue)
    TextView tvSelectValue;

    private PsyStatisticalListAdapter adapter;
    private PsyStatisticalContract.Presenter mPresenter;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Backs the left-column adapter. It is cleared and refilled in place, so the adapter keeps the
     * same list reference.
     */
    private List<PsyStatisticsBean.ResourceBean> mLeftFootList = new ArrayList<>();
    private PsyStatisticalListLeftFootAdapter mPsyStatisticalListLeftFootAdapter;
    /**
     * X-axis label map handed to the chart helper in setLineChart, and held by it across later
     * handleData calls. It starts empty.
     */
    private HashMap<Integer, String> mXValues;
    private MyNewChartHelper mChartHelper;
    /**
     * Set in onResume and used in onPause as the start of the visible interval.
     */
    private long mStartTimeL;//埋点监控开始时间


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // If the extras are absent, the token and farm id stay null and are passed to the
        // presenter as null.
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_psystatistical, container, false);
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
        //埋点监控
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the span from the last onResume until now under event code "1B109".
        appUeAssist.appUeAssist(getActivity(),"1B109",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the view bindings are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static PsyStatisticalFragment newInstance() {
        return new PsyStatisticalFragment();
    }

    @Override
    public void setPresenter(PsyStatisticalContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound to this transformer stop when the view is destroyed, not at pause.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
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
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    public void initPsyStatisticsList(List<PsyStatisticsBean.ResourceBean> list) {

        // Switches the screen out of its no-data state before filling the lists.
        showNotData(false);
        adapter.setNewData(list);

        // The left column gets the same rows as the right table and is refreshed through its
        // shared list.
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mPsyStatisticalListLeftFootAdapter.notifyDataSetChanged();
        // With no rows, the chart is cleared and shows "暂无数据", and the method returns before any
        // points are built.
        if (list.isEmpty()) {
            lineChartPsy.setNoDataText("暂无数据");
            lineChartPsy.clear();
            lineChartPsy.invalidate();
            return;
        }
        List<Map<String, String>> lists = new ArrayList<>();
        for (PsyStatisticsBean.ResourceBean resourceBean : list) {
            // Period length in days, worked out from the row's start and end dates parsed as
            // yyyyMMdd and converted to an int.
            int day = CountUtils.getIntegerByStr(TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(resourceBean.getStart(), "yyyyMMdd"), TimeUtils.getWantDate(resourceBean.getEnd(), "yyyyMMdd")));
            String value = "0";
            // Guards both divisors. If average stock or day count is zero, the point is plotted as
            // "0".
            if (resourceBean.getAvgStock() != 0 && day != 0) {
                // （断奶T号仔猪数/平均存栏数）*365/T号总天数。
                double weanNumsPsy = resourceBean.getWeanNums() / resourceBean.getAvgStock() * 365 / day;
                value = ArithUtil.round(weanNumsPsy, 2) + "";
            }

            // Each point is a map with keys "xValue" (the row's month) and "yValue" (the PSY
            // string). The selection listener reads the same keys back.
            Map<String, String> map = new HashMap<>();
            map.put("xValue", resourceBean.getRMonth());
            map.put("yValue", value);
            lists.add(map);
        }

        mChartHelper.handleData(lineChartPsy, mXValues, lists);
    }

    @Override
    public void clearList() {
        // Shows the no-data state and empties the right-hand table adapter.
        showNotData(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        lineChartPsy.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The entry's x value is truncated to an index into the first series kept by the
                // chart helper, so it relies on x matching the point's position in the list passed
                // to handleData.
                String timeStr = mChartHelper.getDataLists().get(0).get((int) (e.getX())).get("xValue");
                String valueStr = mChartHelper.getDataLists().get(0).get((int) (e.getX())).get("yValue");
                tvSelectTime.setText(timeStr + ":");
                tvSelectValue.setText(valueStr);

            }

            @Override
            public void onNothingSelected() {

            }
        });
        setSyncScrollListener();
    }

    /**
     * Keeps the two lists aligned: scrolling either one scrolls the other by the same dx and dy.
     */
    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollState = recyclerView.getScrollState();
                // A list moved by scrollBy stays idle, so its own listener does not send the
                // movement back, and the two lists do not loop.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeftFoot.scrollBy(dx, dy);
                }
            }
        });
        rvLeftFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollState = recyclerView.getScrollState();
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The new presenter is not stored here. mPresenter is set only if the presenter's
        // constructor calls setPresenter, which must happen before the next line uses it.
        new PsyStatisticalPresenter(mContext, this);
        mPresenter.initData(mLoginToken, mPigfarmId);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext);
        mLayoutManager2.setSmoothScrollbarEnabled(true);
        mLayoutManager2.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(mLayoutManager2);
        rvRightFoot.setHasFixedSize(true);
        // Nested scrolling is turned off so the right list scrolls on its own, and the left list
        // follows it through the sync listener.
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new PsyStatisticalListAdapter(R.layout.item_psystatistical, mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(mLayoutManager);
        mPsyStatisticalListLeftFootAdapter = new PsyStatisticalListLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mPsyStatisticalListLeftFootAdapter);

        // The year is the first four characters of the formatted date. For year Y, the request
        // covers Y-01-01 through Y-12-31.
        String date = TimeUtils.getYearMonthDateString(new Date());
        date = date.substring(0, 4);
        tvDataDateStart.setText(date);

        mPresenter.getPsyList(date + "-01-01", date + "-12-31");

        mChartHelper = new MyNewChartHelper();
        Map<String, Integer> colorMap = new LinkedHashMap<>();
        colorMap.put("psy", mContext.getResources().getColor(R.color.colorBtnMain));
        Map<String, Float> floatMap = new LinkedHashMap<>();
        floatMap.put("psy", 1.75f);

        mXValues = new HashMap<>();

        // Configures a single series that shows the Y axis and draws each point as a circle.
        mChartHelper.setShowCount(1);
        mChartHelper.setShowY(true);
        mChartHelper.setDrawCircles(true);

        // Passes the shared mXValues map and the "psy" color. handleData later fills the chart
        // using the same map.
        mChartHelper.setLineChart(mContext, lineChartPsy, mXValues, colorMap);


    }

    @OnClick({R.id.llDate})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.llDate:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                // The picked year replaces the label text and triggers a new request for that
                // whole calendar year.
                timeDialogUtils.showSingleYearDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String str) {
                        tvDataDateStart.setText(str);
                        mPresenter.getPsyList(str + "-01-01", str + "-12-31");
                    }
                });
                break;

            default:
                break;
        }
    }
}
