/*
 * Shows a paged list of CommercialFeedBean resources fetched through the presenter, with
 * pull-to-refresh and load-more. onCreate reads a login token and farm id from the host activity's
 * intent. initData hands them to the presenter and requests the first page. The presenter then
 * calls back initCommercialFeed, refreshCommercialFeed, addCommercialFeed, clearData or
 * finishRefreshOrLoadMore. Each refresh or load-more gesture starts a countdown timer alongside
 * its request, and the matching callback cancels that timer again.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.southernbox.editmode.EditRecyclerView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.remind.CommercialFeedBean;
import com.garbedor.zzhopen.remind.adapter.CommercialFeedAdapter;
import com.garbedor.zzhopen.remind.contract.CommercialFeedContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.List;

/**
 * Description 商品猪饲料提醒
 */
public class CommercialFeedFragment extends BaseFragment implements CommercialFeedContract.View {
    /**
     * Supplied through setPresenter and used by initData, the listener and onDestroyView, so it
     * must be set before any of them runs.
     */
    private CommercialFeedContract.Presenter mPresenter;
    private Unbinder mBind;
    @BindView(R.id.rv_returnstest)
    EditRecyclerView rvReturnstest;
    @BindView(R.id.srl_returnstest)
    SmartRefreshLayout srlReturnstest;
    /**
     * Copied from the activity intent in onCreate. It stays null if the extra is absent and is
     * passed to the presenter unchanged.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private CommercialFeedAdapter mFeedAdapter;
    /**
     * Holds the size of the most recent page only, not the total shown; load-more compares it with
     * 50.
     */
    private int currentListsize = 0;
    /**
     * Both timers are created in initData and cancelled in onDestroyView, so initData must have
     * run before the view is destroyed. The refresh timer is built with true and the load-more
     * timer with false.
     */
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
    /**
     * Set on every resume and paired with the current time in onPause to report how long the
     * screen was visible.
     */
    private long mStartTimeL;

    public static CommercialFeedFragment newInstance() {
        return new CommercialFeedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_returnstest, container, false);
        // Fills the @BindView fields from the inflated layout; the returned Unbinder is released
        // in onDestroyView.
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the interval from the last onResume to now under a fixed code.
        new AppUeAssist().appUeAssist(getActivity(), "1B508", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released first, then views are unbound and both timers are stopped.
        mPresenter.onDestroy();
        mBind.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        srlReturnstest.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Example: if the last page returned 50 items, the next page is requested; if it
                // returned 37, a "no more data" toast is shown and the footer closes without a
                // request. The flag order here is (true, false), the reverse of refresh.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlReturnstest.finishLoadmore();
                } else {
                    mPresenter.getCommercialFeed(true, false);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getCommercialFeed(false, true);
                mRefreshTimer.start();
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers take srlReturnstest, so this must run after onCreateView has bound the
        // views. Each is built with 8000 ms and 1000 ms ticks.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000,1000,srlReturnstest,true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000,1000,srlReturnstest,false);
        srlReturnstest.setEnableAutoLoadmore(true);
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Both flags are false for the first load, unlike refresh (false, true) and load-more
        // (true, false).
        mPresenter.getCommercialFeed(false, false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReturnstest.setLayoutManager(manager);
        mFeedAdapter = new CommercialFeedAdapter(R.layout.item_commercial_feed);
        rvReturnstest.setAdapter(mFeedAdapter);

    }

    @Override
    public void setPresenter(CommercialFeedContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed at onPause, not at destroy.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * 展示列表数据
     *
     * @param resourceBeanList
     */
    @Override
    public void initCommercialFeed(List<CommercialFeedBean.ResourceBean> resourceBeanList) {
        showNotRecordData(false);
        // Replaces the adapter contents; the page size then governs the next load-more.
        mFeedAdapter.setNewData(resourceBeanList);
        currentListsize = resourceBeanList.size();
    }

    /**
     * 加载更多数据
     *
     * @param resourceBeanList
     */
    @Override
    public void addCommercialFeed(List<CommercialFeedBean.ResourceBean> resourceBeanList) {
        showNotRecordData(false);
        // Appends to the adapter's rows, but currentListsize takes only this page's size, so a
        // short final page stops further load-more.
        mFeedAdapter.addData(resourceBeanList);
        currentListsize = resourceBeanList.size();
        srlReturnstest.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    /**
     * 刷新数据
     *
     * @param resourceBeanList
     */
    @Override
    public void refreshCommercialFeed(List<CommercialFeedBean.ResourceBean> resourceBeanList) {
        showNotRecordData(false);
        mFeedAdapter.setNewData(resourceBeanList);
        srlReturnstest.finishRefresh();
        currentListsize = resourceBeanList.size();
        mRefreshTimer.cancel();
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    /**
     * 显示加载旋转圈圈
     */
    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    /**
     * 取消加载旋转圈圈
     */
    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }


    @Override
    public void clearData() {
        // Only switches to the empty placeholder; the adapter's rows are left as they are.
        showNotRecordData(true);
    }


    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // If both flags are true, only the refresh is finished; if both are false, nothing
        // happens.
        if (isRefresh) {
            srlReturnstest.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlReturnstest.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    /**
     * Looks both containers up in the activity's layout, not this fragment's, so the host must
     * contain both ids. Each call leaves exactly one of them visible.
     */
    private void showNotRecordData(boolean isShow) {
        LinearLayout linNoDataBreed = getActivity().findViewById(R.id.lin_nodata_breed);
        LinearLayout linDataBreed = getActivity().findViewById(R.id.lin_datacontent_breed);
        if (isShow) {
            linDataBreed.setVisibility(View.GONE);
            linNoDataBreed.setVisibility(View.VISIBLE);
        } else {
            linNoDataBreed.setVisibility(View.GONE);
            linDataBreed.setVisibility(View.VISIBLE);
        }
    }

}
