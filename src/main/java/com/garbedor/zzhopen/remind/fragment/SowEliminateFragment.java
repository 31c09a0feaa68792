/*
 * Shows a paged, pull-to-refresh list of sow records that a presenter fills through the contract's
 * view callbacks. onCreate takes the login token and pig farm id from the host activity's intent.
 * onViewCreated passes them to the presenter and asks for the first page of size "50". Pulling
 * down requests a refresh, and pulling up requests the next page only when the last batch was
 * full. Each request starts a countdown timer that the matching response callback cancels. Tapping
 * a row opens InputSowPigDeathActivity with that record's ear number and the same credentials.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garbedor.zzhopen.pigproduction.add.activity.InputSowPigDeathActivity;
import com.garbedor.zzhopen.remind.adapter.SowEliminateAdapter;
import com.garbedor.zzhopen.remind.contract.SowEliminateContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.List;

/**
 * 母猪淘汰
 */
public class SowEliminateFragment extends BaseFragment implements SowEliminateContract.View {
    @BindView(R.id.srl_returnstest)
    SmartRefreshLayout srlReturnsTest;
    @BindView(R.id.rv_returnstest)
    RecyclerView rvReturnsTest;
    /**
     * Holds the result of ButterKnife.bind in onCreateView and is released in onDestroyView, which
     * clears both bound views.
     */
    Unbinder unbinder;
    /**
     * Both timers run 8000 ms with a 1000 ms tick on the same refresh layout. The refresh timer is
     * built with true and the load-more timer with false.
     */
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;

    private SowEliminateContract.Presenter mPresenter;
    /**
     * Size of the most recent batch, not of the whole list. Load-more is allowed only when this is
     * at least 50.
     */
    private int currentListsize = 0;
    private String mLoginToken,mPigfarmId;
    /**
     * Set in onResume so onPause can report how long the screen stayed in front.
     */
    private long mStartTimeL;


    SowEliminateAdapter adapter;
    List<BrithBean.ResourceBean> mList; // 列表数据

    public static SowEliminateFragment newInstance() {
        return new SowEliminateFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras from the host activity's intent rather than from fragment arguments, so
        // getActivity() must already be attached here.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soweliminate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPresenter must have been called before this point. The credentials are handed over
        // before the first request so that the request can use them.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // First load with both flags false: neither a refresh nor a load-more. The reply arrives
        // through initSowEliminateList.
        mPresenter.getSowEliminateList(false, false,"50");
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
        // Reports the time from the last onResume to now under this screen's fixed code.
        appUeAssist.appUeAssist(getActivity(), "1B506", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The timers are cancelled so they do not act on the refresh layout after its view is
        // gone.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        srlReturnsTest.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull final RefreshLayout refreshlayout) { //上拉加载
                // A short last batch means the server has nothing further: 37 rows gives "no more
                // data" and an immediate finish, while exactly 50 rows sends a new request.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlReturnsTest.finishLoadmore();
                } else {
                    // The second flag marks a load-more request, and the reply comes back through
                    // addSowEliminateList.
                    mPresenter.getSowEliminateList(false, true,"50");
                    mLoadMoreTimer.start();
                }
            }
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {  //下拉刷新
                // The first flag marks a refresh request, and the reply comes back through
                // refreshSowEliminateList.
                mPresenter.getSowEliminateList(true, false,"50");
                mRefreshTimer.start();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The ear number is read from the adapter's current data at the tapped position,
                // so it follows the latest refresh or append.
                intent.putExtra("earId", ((BrithBean.ResourceBean)adapter.getData().get(position)).getEarNum());
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.setClass(getContext(), InputSowPigDeathActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        mRefreshTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srlReturnsTest, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srlReturnsTest, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        // The adapter is created here and initListener attaches its click listener, so initData
        // must run before initListener.
        adapter = new SowEliminateAdapter(R.layout.item_soweliminate, mContext);
        rvReturnsTest.setAdapter(adapter);
        rvReturnsTest.setLayoutManager(linearLayoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when items change. Disabling
        // nested scrolling leaves scrolling to the surrounding refresh layout.
        rvReturnsTest.setHasFixedSize(true);
        rvReturnsTest.setNestedScrollingEnabled(false);
        srlReturnsTest.setEnableAutoLoadmore(true);//是否启用列表惯性滑动到底部时自动加载更多
    }

    @Override
    public void setPresenter(SowEliminateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment pauses, so
        // replies that arrive after onPause are dropped.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
    public void addSowEliminateList(List<BrithBean.ResourceBean> beanList) {
        showNotData(false);
        adapter.addData(beanList);
        // Only the size of this batch is stored. After 150 rows loaded in pages of 50, 50 and 50,
        // the value is still 50.
        currentListsize = beanList.size();
        srlReturnsTest.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshSowEliminateList(List<BrithBean.ResourceBean> beanList) {
        showNotData(false);
        // Replaces the whole list, unlike addSowEliminateList, which appends.
        adapter.setNewData(beanList);
        srlReturnsTest.finishRefresh();
        currentListsize = beanList.size();
        mRefreshTimer.cancel();

    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh,boolean isLoadMore) {
        // A refresh takes priority: if both flags are true, only the refresh indicator and its
        // timer are stopped.
        if(isRefresh){
            srlReturnsTest.finishRefresh();
            mRefreshTimer.cancel();
        }else if(isLoadMore){
            srlReturnsTest.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void initSowEliminateList(List<BrithBean.ResourceBean> beanList) {
        showNotData(false);
        // Keeps a reference to the list handed to the adapter.
        mList = beanList;
        adapter.setNewData(mList);
        currentListsize = beanList.size();
    }

    @Override
    public void clearDate() {
        showNotData(true);
        // The adapter's backing list is cleared directly, which sends no change event, so
        // notifyDataSetChanged is needed to redraw the now empty list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }
}
