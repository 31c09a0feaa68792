/*
 * Shows mating records for a chosen start and end date in a pull-to-refresh list, fetched in pages
 * of 50 by a presenter that this fragment drives and that calls back through the contract's View
 * methods. The login token and farm id come from the host activity's intent in onCreate and reach
 * the presenter in onViewCreated, so setPresenter must run before the view is created. Pull-down
 * refresh, pull-up load-more and date picks each ask the presenter for data. The presenter reads
 * the range back through getDateStart and getDateEnd. Refresh and load-more also start an 8-second
 * countdown timer, which is cancelled once the presenter delivers a page or reports the request
 * finished. Time on screen from onResume to onPause is reported to AppUeAssist.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.MatingListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.MatingListContract;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * 配种列表页面，按日期区间分页展示配种数据。
 */
public class MatingListFragment  extends BaseFragment implements MatingListContract.View {
    /**
     * The two date labels hold the range. Taps on either label are routed by the generated binding
     * to onViewClicked.
     */
    @BindView(R.id.tvDataDateStart)
    TextView tvDataDateStart;
    @BindView(R.id.tvDataDateEnd)
    TextView tvDataDateEnd;
    @BindView(R.id.rvMatingList)
    RecyclerView rvMatingList;
    @BindView(R.id.srl_matingList)
    SmartRefreshLayout srlMatingList;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MatingListAdapter adapter;
    /**
     * Wall-clock millis taken at each onResume. onPause pairs it with the pause time.
     */
    private long mStartTimeL;
    /**
     * Only initMatingStatisticsList assigns this. Appended or refreshed pages go to the adapter,
     * not to this field.
     */
    List<PregnantListBean.ListBean> mList;
    private MatingListContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Size of the most recent page received, not of the whole list. onLoadmore compares it with 50
     * to decide whether another page can exist. For example, an initial page of 50 allows a
     * load-more, and a following page of 23 makes the next pull show the no-more-data toast.
     */
    private int currentListsize = 0;
    /**
     * Both timers are built in initData. The listener callbacks and onDestroyView use them, so
     * initData must have run first.
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private SmartRefreshCountDownTimer mRefreshTimer;

    public static MatingListFragment newInstance(){
        return new MatingListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent lacks either extra, the token or farm id stays null and is passed on
        // unchanged.
        Intent intent = getActivity().getIntent();
        if (intent != null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mating_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;    }

    /**
     * mPresenter must already be set through setPresenter here, or the initData call has nothing
     * to call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化数据，传入Token
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is restarted on every resume, and the visit clock restarts with it.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends this page's event code with the resume and pause timestamps, so each visible
        // stretch is reported separately.
        new AppUeAssist().appUeAssist(getActivity(), "2B015",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the list is released and the views are unbound. The
        // timers are cancelled last, so none can fire against an unbound layout.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(MatingListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // RxLifecycle ends any stream composed with this transformer at PAUSE, so results arriving
        // after the page pauses are not delivered.
        return this.<FragmentEvent>bindUntilEvent(FragmentEvent.PAUSE);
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
    public void initMatingStatisticsList(List<PregnantListBean.ListBean> list) {
        // Replaces the adapter contents with the first page and hides the empty state.
        mList = list;
        showNotData(false);
        adapter.setNewData(mList);
        currentListsize = list.size();
    }

    @Override
    public void addMating(List<PregnantListBean.ListBean> list) {
        // Appends the page rather than replacing, then closes the load-more footer and stops its
        // timeout timer.
        adapter.addData(list);
        showNotData(false);
        currentListsize = list.size();
        srlMatingList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshMating(List<PregnantListBean.ListBean> list) {
        // Replaces everything shown with the fresh first page and closes the refresh header.
        adapter.setNewData(list);
        showNotData(false);
        srlMatingList.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
    }

    @Override
    public void resetLayoutState() {
        srlMatingList.resetNoMoreData();
    }


    /**
     * 结束下拉刷新或上拉加载更多
     *
     * @param isRefresh
     * @param isLoadMore
     */
    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Refresh wins if both flags are set. With both false nothing is finished.
        if (isRefresh) {
            srlMatingList.finishRefresh();
            mRefreshTimer.cancel();
        }else if (isLoadMore) {
            srlMatingList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }


    /**
     * 开始时间
     * @return startTime
     */
    @Override
    public String getDateStart() {
        // The dot is escaped because replaceAll takes a regex, where an unescaped '.' would match
        // every character and empty the string. Each literal dot is removed, so a dotted day
        // string is sent as digits only.
        return tvDataDateStart.getText().toString().replaceAll("\\.", "");
    }

    /**
     * 清空所有数据
     */
    @Override
    public void clearList() {
        //显示无数据
        showNotData(true);

        // Empties the adapter's own data list in place and then redraws the now-empty list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 结束时间
     * @return endTime
     */
    @Override
    public String getDateEnd() {
        return tvDataDateEnd.getText().toString().replaceAll("\\.", "");
    }

    @Override
    public void showToastMsg(String s) {
        showToast(s);
    }

    @Override
    public void logErrorMsg(String str) {
        logError(str);
    }

    @Override
    protected void initListener() {
        srlMatingList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            /**
             * 上拉加载操作
             */
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The threshold 50 is the same page size passed to the presenter below. A shorter
                // last page means the server has nothing further.
                if (currentListsize < Integer.parseInt("50")){
                    showToastMsg("无更多数据");
                    srlMatingList.finishLoadmore();
                }else {
                    // The flag pair (false, true) marks a load-more. Refresh uses (true, false)
                    // and date changes use (false, false).
                    mPresenter.getAllMatingList(false, true,"50");
                    // Started after the request is sent. addMating or finishRefreshOrLoadMore
                    // cancel it when the presenter answers within 8 seconds.
                    mLoadMoreTimer.start();
                }
            }
            /**
             * 下拉刷新操作
             */
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                    mPresenter.getAllMatingList(true, false,"50");
                    mRefreshTimer.start();
            }
        });
    }

    /**
     * 初始化刷新计时器、列表布局与适配器以及默认日期
     */
    @Override
    protected void initData() {
        // 8000 ms total with 1000 ms ticks, tied to the refresh layout. The boolean separates the
        // refresh timer (true) from the load-more timer (false), matching where each is started.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlMatingList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlMatingList, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // The adapter is created here, so the presenter callbacks that use it require initData to
        // have run.
        adapter = new MatingListAdapter(R.layout.item_mating_list, mContext);
        rvMatingList.setAdapter(adapter);
        rvMatingList.setLayoutManager(layoutManager);
        rvMatingList.setHasFixedSize(true);
        // Nested scrolling is turned off, leaving scroll gestures to the RecyclerView and its
        // SmartRefreshLayout parent.
        rvMatingList.setNestedScrollingEnabled(false);

        //初始化起始日期为今天
        tvDataDateStart.setText(TimeUtils.getReportDateString(new Date()));
        // The end date also defaults to today, so the first query covers a single day.
        tvDataDateEnd.setText(TimeUtils.getReportDateString(new Date()));

        // Auto load-more makes onLoadmore fire when the list is scrolled to its bottom.
        srlMatingList.setEnableAutoLoadmore(true);
    }


    @OnClick({R.id.tvDataDateStart, R.id.tvDataDateEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDataDateStart:
                //选择开始日期
                new TimeDialogUtils().showSingleDayDialog(mContext,
                        false,true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String single) {
                        // The picked string is shown as-is. getDateStart later strips its dots to
                        // form the query value.
                        tvDataDateStart.setText(single);

                        //点击后请求当前日期的数据
                        mPresenter.getAllMatingList(false,
                                false,"50");

                    }
                });
                break;
            case R.id.tvDataDateEnd:
                //选择结束日期
                new TimeDialogUtils().showSingleDayDialog(mContext,
                        false,true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String single) {
                        // Changing either end of the range immediately re-queries with the (false,
                        // false) flags, using both labels' current text.
                        tvDataDateEnd.setText(single);

                        //点击后请求当前日期的数据
                        mPresenter.getAllMatingList(false,
                                false,"50");
                    }
                });
                break;
            default:
                break;
        }
    }
}
