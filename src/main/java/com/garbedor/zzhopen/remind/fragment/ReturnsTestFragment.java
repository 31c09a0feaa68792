/*
 * Shows a pull-to-refresh, pageable list of BrithBean.ResourceBean records fetched through a
 * ReturnsTestContract.Presenter. The host activity's "flag" extra ("0" or "1") chooses between the
 * check-remind query and the pregnancy-remind query. The same intent supplies the login token and
 * farm id, which go to the presenter in onViewCreated and are forwarded when an item opens
 * PregnantListActivity. Every request asks for pages of 50, and the size of the last batch
 * received decides whether load-more may ask again. setPresenter must run before onViewCreated,
 * and initData before initListener, which uses the adapter and timers that initData creates.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.pigproduction.statistics.activity.PregnantListActivity;
import com.garbedor.zzhopen.remind.adapter.ReturnsTestAdapter;
import com.garbedor.zzhopen.remind.contract.ReturnsTestContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.List;

/**
 * 显示<返情检测>列表的碎片
 */
public class ReturnsTestFragment extends BaseFragment implements ReturnsTestContract.View {

    @BindView(R.id.srl_returnstest)
    SmartRefreshLayout srlReturnsTest;
    @BindView(R.id.rv_returnstest)
    RecyclerView rvReturnsTest;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private ReturnsTestContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    ReturnsTestAdapter adapter;
    /**
     * "0" selects getCheckRemindList and "1" selects getPregnancyRemindList. Any other value, or a
     * missing extra, means no list request is ever sent.
     */
    private String flag;
    /**
     * 刷新完成关闭布局
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * 加载更多完成关闭布局
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    /**
     * Set on each onResume and reported on onPause, so every resume-to-pause span is measured on
     * its own.
     */
    private long mStartTimeL;
    // 当前list内的数据量
    private int currentListsize = 0;
    /**
     * Holds the last list passed to initReturnsTestList. The refresh and append paths do not
     * update it.
     */
    List<BrithBean.ResourceBean> mList;

    public static ReturnsTestFragment newInstance() {
        return new ReturnsTestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the host activity's intent, not from fragment arguments, so the
        // fragment depends on the activity having been started with them.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            flag = intent.getStringExtra("flag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_returnstest, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both flags false mark the first load. This differs from pull-to-refresh (true, false)
        // and load-more (false, true), which are used in initListener.
        mPresenter.initData(mLoginToken, mPigfarmId);
        if ("0".equals(flag)) {
            mPresenter.getCheckRemindList(false, false, "50");
        } else if ("1".equals(flag)) {
            mPresenter.getPregnancyRemindList(false, false, "50");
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
        // Reports the span from mStartTimeL to now under the fixed code "1B505".
        new AppUeAssist().appUeAssist(getActivity(), "1B505", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels both timers so no countdown started by a refresh or load-more keeps running
        // after the view is destroyed.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        //设置更新加载Api
        srlReturnsTest.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // A batch shorter than the 50-row page is taken to mean there are no more rows. If the
            // last batch held 37 items, 37 < 50, so the toast shows and the spinner stops with no
            // request sent. With exactly 50 items, the next page is requested.
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

                //加载数据
                if(currentListsize < Integer.parseInt("50")){
                    showToastMsg("无更多数据");
                    srlReturnsTest.finishLoadmore();
                }else{
                    if ("0".equals(flag)) {
                        mPresenter.getCheckRemindList(false, true, "50");
                    } else if ("1".equals(flag)) {
                        mPresenter.getPregnancyRemindList(false, true, "50");
                    }
                    // Started after the request and cancelled by addReturnsTestList or
                    // finishRefreshOrLoadMore when the presenter answers.
                    mLoadMoreTimer.start();
                }
            }


            // Reloads with the (true, false) flags. The refresh timer is cancelled by
            // refreshReturnsTestList or finishRefreshOrLoadMore.
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                if ("0".equals(flag)) {
                    mPresenter.getCheckRemindList(true, false, "50");
                } else if ("1".equals(flag)) {
                    mPresenter.getPregnancyRemindList(true, false, "50");
                }
                mRefreshTimer.start();
            }
        });

        //设置 Adapter 监听事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看细节
                Intent intent = new Intent();
                // Reads the row from the adapter's current data, so position must match the list
                // shown at the moment of the click.
                intent.putExtra("earId", ((BrithBean.ResourceBean) adapter.getData().get(position)).getEarNum());
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                //跳转到查詢待孕母猪界面
                intent.setClass(getContext(), PregnantListActivity.class);
                startActivity(intent);
                // Finishes the host activity after starting PregnantListActivity, so Back from
                // there does not return to this list.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers run for 8000 ms with 1000 ms ticks over srlReturnsTest. The boolean is the
        // only difference: true for the refresh timer, false for the load-more timer.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlReturnsTest, true);
        //倒计时
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlReturnsTest, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        adapter = new ReturnsTestAdapter(R.layout.item_returnstest, mContext);
        //设置 适配器
        rvReturnsTest.setAdapter(adapter);
        //设置 布局管理器
        rvReturnsTest.setLayoutManager(linearLayoutManager);
        //设置 固定大小
        rvReturnsTest.setHasFixedSize(true);
        rvReturnsTest.setNestedScrollingEnabled(false);
        // Lets onLoadmore fire when the list is scrolled to its end, not only on an upward drag.
        srlReturnsTest.setEnableAutoLoadmore(true);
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
    public void addReturnsTestList(List<BrithBean.ResourceBean> list) {
        // Appends the page. currentListsize then becomes the size of this batch, not the total,
        // because onLoadmore compares it with a single page.
        adapter.addData(list);
        showNotRecordData(false);
        currentListsize = list.size();
        srlReturnsTest.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshReturnsTestList(List<BrithBean.ResourceBean> list) {
        // Replaces all rows with the first page and stops the pull-to-refresh spinner.
        adapter.setNewData(list);
        showNotRecordData(false);
        srlReturnsTest.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // If both flags are true, only the refresh side is finished. If neither is true, nothing
        // changes.
        if (isRefresh) {
            srlReturnsTest.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlReturnsTest.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void initReturnsTestList(List<BrithBean.ResourceBean> list) {
        mList = list;
        showNotRecordData(false);
        // Unlike refreshReturnsTestList, this stops no spinner or timer, since the first load
        // starts neither.
        adapter.setNewData(mList);
        currentListsize = list.size();
    }

    @Override
    public void clearDate() {
        // Empties the adapter's list in place, then notifyDataSetChanged redraws it, after the
        // empty placeholder has replaced the content.
        adapter.getData().clear();
        showNotRecordData(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(ReturnsTestContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer complete when the fragment reaches onPause.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
    }

    /**
     * 无数据时显示
     *
     * @param flag
     */
    private void showNotRecordData(boolean flag) {
        // Both layouts are looked up in the host activity, not in this fragment's view, so the
        // activity layout must contain lin_nodata_breed and lin_datacontent_breed.
        LinearLayout imgNoDataResult1 = (LinearLayout) getActivity().findViewById(R.id.lin_nodata_breed);
        LinearLayout linAnalysis = (LinearLayout) getActivity().findViewById(R.id.lin_datacontent_breed);
        if (flag) {
            linAnalysis.setVisibility(View.GONE);
            imgNoDataResult1.setVisibility(View.VISIBLE);
        } else {
            imgNoDataResult1.setVisibility(View.GONE);
            linAnalysis.setVisibility(View.VISIBLE);
        }
    }
}
