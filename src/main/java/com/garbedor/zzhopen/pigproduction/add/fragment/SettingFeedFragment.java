/*
 * Shows the farm's feed settings as a paged, pull-to-refresh list and opens an edit screen for a
 * tapped row. The login token and farm id come from the hosting activity's intent and go to the
 * presenter in initData. They are also forwarded to the edit screen. The presenter gets three
 * kinds of request (plain load, refresh, load more) and answers through initPigFeedList,
 * refreshPigFeedList, addPigFeedList or finishRefreshOrLoadMore. mList is kept in step with the
 * adapter so that a click position maps to the same bean.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.garbedor.zzhopen.data.source.remote.pigproduction.SettingFeedBean;
import com.garbedor.zzhopen.pigproduction.add.activity.SettingFeedAddActivity;
import com.garbedor.zzhopen.pigproduction.add.adapter.SettingFeedAdapter;
import com.garbedor.zzhopen.pigproduction.add.contract.SettingFeedContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * 饲料设置(饲料结构管理)
 *
 */

public class SettingFeedFragment extends BaseFragment implements SettingFeedContract.View {

    @BindView(R.id.rv_feedlist)
    RecyclerView rvFeedlist;
    @BindView(R.id.srl_feedList)
    SmartRefreshLayout srlFeedList;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound views.
     */
    private Unbinder mBind;

    private SettingFeedAdapter mFeedAdapter;

    /**
     * Mirrors the adapter's rows in the same order. The row click handler reads the clicked bean
     * from here by adapter position, so every change to the adapter data is applied here too.
     */
    private ArrayList<SettingFeedBean.ResourceBean> mList = new ArrayList<>();

    private SettingFeedContract.Presenter mPresenter;
    /**
     * Size of the most recent page received; onLoadmore compares it with the page size of 50 to
     * decide whether another page can exist.
     */
    private int currentListsize = 0;
    private String mLoginToken;
    private String mPigfarmId;

    private long mStartTimeL;//埋点统计停留时间，开始计时
    /**
     * Started with each pull-to-refresh request and cancelled when refreshPigFeedList or
     * finishRefreshOrLoadMore with isRefresh true runs. It is built in initData with an 8000 ms
     * span and a 1000 ms tick.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * Load-more counterpart of mRefreshTimer, cancelled by addPigFeedList or by
     * finishRefreshOrLoadMore with isLoadMore true.
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;

    public static SettingFeedFragment newInstance() {
        return new SettingFeedFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read from the host activity's intent, so the fragment expects an activity
        // launched with "loginToken" and "pigfarmId"; a missing extra leaves the field null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_setting_feed, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, rvFeedlist and srlFeedList are null. Both timers are cancelled so no
        // countdown keeps running once the view is gone.
        mBind.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        // Reads mFeedAdapter, so initData must already have created the adapter.
        mFeedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.llSetting:
                        Intent intent = new Intent(mContext, SettingFeedAddActivity.class);
                        // The position indexes mList, which matches the adapter order. The bean is
                        // cast to Parcelable and sent as the "feed" extra, along with the same
                        // token and farm id this screen received.
                        intent.putExtra("feed", (Parcelable) mList.get(position));
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        srlFeedList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                //如果数据没有某页size大，提示没更多数据
                if (currentListsize < Integer.parseInt("50")) {
                    // A short last page means nothing further. For example, a last page of 37 rows
                    // shows this toast and ends the spinner without a request, while a full page
                    // of 50 asks the presenter for the next page.
                    showToastMsg("无更多数据");
                    srlFeedList.finishLoadmore();
                } else {
                    // Arguments here are (refresh, loadMore), the reverse of the parameter order
                    // of finishRefreshOrLoadMore.
                    mPresenter.getAllPigFeed(false, true);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getAllPigFeed(true, false);
                mRefreshTimer.start();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list with neither flag each time the fragment resumes, such as after
        // returning from the edit screen.
        mPresenter.getAllPigFeed(false, false);
        mStartTimeL = System.currentTimeMillis();//开始计时
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time spent on this page, from the onResume timestamp to now, under the page
        // code "2B028".
        new AppUeAssist()
                .appUeAssist(getActivity(), "2B028", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initData() {
        // The timers take srlFeedList, so they are built here, after the views are bound.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlFeedList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlFeedList, false);
        srlFeedList.setEnableAutoLoadmore(true);// 开启加载自动更多功能.

        // The token and farm id must reach the presenter before the first getAllPigFeed call
        // below.
        mPresenter.initData(mLoginToken, mPigfarmId);

        mPresenter.getAllPigFeed(false, false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeedlist.setLayoutManager(manager);
        mFeedAdapter = new SettingFeedAdapter(R.layout.item_setting_feed);
        rvFeedlist.setAdapter(mFeedAdapter);
    }

    @Override
    public void setPresenter(SettingFeedContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment pauses, so
        // responses arriving after onPause are not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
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
    public void addPigFeedList(List<SettingFeedBean.ResourceBean> resourceBeanList) {
        // Appends one page. currentListsize keeps that page's size for the next load-more check,
        // and mList and the adapter grow by the same rows so positions stay aligned.
        currentListsize = resourceBeanList.size();
        mList.addAll(resourceBeanList);
        showNotData(false);
        mFeedAdapter.addData(resourceBeanList);
        srlFeedList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshPigFeedList(List<SettingFeedBean.ResourceBean> resourceBeanList) {
        currentListsize = resourceBeanList.size();
        mList.clear();
        mList.addAll(resourceBeanList);
        showNotData(false);
        mFeedAdapter.setNewData(resourceBeanList);
        srlFeedList.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void initPigFeedList(List<SettingFeedBean.ResourceBean> resourceBeanList) {
        currentListsize = resourceBeanList.size();
        mList.clear();
        mList.addAll(resourceBeanList);
        showNotData(false);
        mFeedAdapter.setNewData(resourceBeanList);
    }

    @Override
    public void clearData() {
        // Only switches to the empty-state view; mList and the adapter keep their current rows.
        showNotData(true);
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isLoadMore, boolean isRefresh) {
        // Stops the spinner and timer the flags name; if both flags are true, only the refresh
        // side is finished.
        if (isRefresh) {
            srlFeedList.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlFeedList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }
}
