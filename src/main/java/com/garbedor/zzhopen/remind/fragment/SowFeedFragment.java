/*
 * Shows a paged, pull-to-refresh list of sow feeding records backed by a presenter through the
 * contract's view callbacks. onCreate reads the login token and farm id from the host activity's
 * intent. initData builds the timers, passes the credentials to the presenter and makes the first
 * request. Pulling down refreshes the list, and pulling up fetches more only after a full batch of
 * 50. Each reply cancels its countdown timer. Tapping an item's "more" view lists that record's
 * ear numbers in a bottom grid dialog. The empty and content states are toggled on views found in
 * the host activity.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.southernbox.editmode.EditRecyclerView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.remind.SowFeedBean;
import com.garbedor.zzhopen.remind.adapter.SowFeedAdapter;
import com.garbedor.zzhopen.remind.contract.SowFeedContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.List;

public class SowFeedFragment extends BaseFragment implements SowFeedContract.View {
    @BindView(R.id.rv_returnstest)
    EditRecyclerView rvReturnstest;
    /**
     * Holds the result of ButterKnife.bind in onCreateView and is released in onDestroyView.
     */
    private Unbinder mBind;
    @BindView(R.id.srl_returnstest)
    SmartRefreshLayout srlReturnstest;
    private SowFeedAdapter mFeedAdapter;
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
    private SowFeedContract.Presenter mPresenter;
    private String mLoginToken,mPigfarmId;
    /**
     * Size of the latest batch only. It gates load-more against 50.
     */
    private int currentListsize = 0;
    private long mStartTimeL;

    public static SowFeedFragment newInstance() {
        return new SowFeedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the host activity's intent, so the fragment must already be attached
        // when onCreate runs.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_returnstest, container, false);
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
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the time the screen was in front, from the last onResume until now, under this
        // screen's code.
        appUeAssist.appUeAssist(getActivity(), "1B507", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, and only then are the views unbound and the timers stopped.
        mPresenter.onDestroy();
        mBind.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {

        srlReturnstest.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull final RefreshLayout refreshlayout) { //上拉加载
                // Example: a last batch of 12 rows shows "no more data" and ends the load at once,
                // while 50 rows sends a new request.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlReturnstest.finishLoadmore();
                } else {
                    // In this presenter call the first flag is the one set for load-more. The
                    // reply arrives through addSowFeed.
                    mPresenter.getSowFeed(true,false);
                    mLoadMoreTimer.start();
                }
            }
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {  //下拉刷新
                // The second flag is set for a refresh. The reply arrives through refreshSowFeed.
                mPresenter.getSowFeed(false,true);
                mRefreshTimer.start();
            }
        });

        mFeedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tvMore:
                        // The record at the tapped position supplies the ear list that fills the
                        // dialog.
                        SowFeedBean.ResourceBean resourceBean = (SowFeedBean.ResourceBean)adapter.getData().get(position);
                        // Opens a bottom grid dialog titled "耳标" with no preselected item (-1) and
                        // 2 as the next argument. Picking an entry does nothing.
                        DialogUtils.showSelectBottomGridViewDialog(getContext(), "耳标", resourceBean.getEars(), -1, 2, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {

                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mRefreshTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srlReturnstest, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srlReturnstest, false);
        srlReturnstest.setEnableAutoLoadmore(true);
        // The credentials are set before the first request, which has both flags false and is
        // answered through initSowFeed.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getSowFeed(false,false);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReturnstest.setLayoutManager(manager);

        // The adapter is created here and initListener attaches its child-click listener, so
        // initData must run before initListener.
        mFeedAdapter = new SowFeedAdapter(R.layout.item_sow_feed);
        rvReturnstest.setAdapter(mFeedAdapter);
    }

    @Override
    public void setPresenter(SowFeedContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer are disposed when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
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

    }

    @Override
    public void initSowFeed(List<SowFeedBean.ResourceBean> beanList) {
        showNotRecordData(false);
        // Replaces the adapter data with the first page.
        mFeedAdapter.setNewData(beanList);
        currentListsize = beanList.size();
    }

    @Override
    public void addSowFeed(List<SowFeedBean.ResourceBean> beanList) {
        showNotRecordData(false);
        mFeedAdapter.addData(beanList);
        // Stores only this batch's size, not the running total.
        currentListsize = beanList.size();
        srlReturnstest.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshSowFeed(List<SowFeedBean.ResourceBean> beanList) {
        showNotRecordData(false);
        mFeedAdapter.setNewData(beanList);
        srlReturnstest.finishRefresh();
        currentListsize = beanList.size();
        mRefreshTimer.cancel();
    }

    @Override
    public void clearData() {
        showNotRecordData(true);
        // Shows the empty state and stops both timers. The adapter's rows stay in place
        // underneath.
        mRefreshTimer.cancel();mLoadMoreTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadmore) {
        // A refresh takes priority: if both flags are true, only the refresh is finished.
        if(isRefresh){
            srlReturnstest.finishRefresh();
            mRefreshTimer.cancel();
        }else if(isLoadmore){
            srlReturnstest.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    private void showNotRecordData(boolean isNoData) {
        // Both containers are looked up in the activity's view tree, not in this fragment's view.
        // If either is missing, the visibility calls below fail.
        LinearLayout lin_nodata = (LinearLayout) getActivity().findViewById(R.id.lin_nodata_breed);
        LinearLayout lin_content = (LinearLayout) getActivity().findViewById(R.id.lin_datacontent_breed);
        if (isNoData) {
            lin_content.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);
        } else {
            lin_nodata.setVisibility(View.GONE);
            lin_content.setVisibility(View.VISIBLE);
        }
    }
}
