/*
 * Shows a farm's delivery rooms as a paged, pull-to-refresh list and opens a room's sow list on
 * tap. Login token and farm id come from the host activity's intent and are handed to the
 * presenter. The presenter then calls back through the view methods here to fill, append, refresh
 * or clear the adapter. Each request starts an 8-second timer that the matching callback cancels.
 * The adapter and both timers are created in initData, so initListener and the list callbacks rely
 * on it having run first.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.DeliverSowListBean;
import com.garbedor.zzhopen.pigproduction.statistics.activity.DeliveryRoomListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.DeliveryRoomAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.DeliveryRoomContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.List;

public class DeliveryRoomFragment extends BaseFragment implements DeliveryRoomContract.View {
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private DeliveryRoomContract.Presenter mPresenter;
    /**
     * Read from the host activity's intent in onCreate, stays null if the intent is null, and is
     * forwarded to the presenter and to the next activity.
     */
    private String mLoginToken;//登录时得到的用户token
    private String mPigfarmId; // 用户所在猪场的id
    private DeliveryRoomAdapter adapter;
    /**
     * Set on each resume so that onPause can report how long the screen was visible.
     */
    private long mStartTimeL;

    @BindView(R.id.rvpDeliveryRoomList_deliveryRoom)
    RecyclerView rvpDeliveryRoomListDeliveryRoom;
    @BindView(R.id.srl_deliveryRoomList)
    SmartRefreshLayout srlDeliveryRoomList;
    /**
     * Size of the last page received, not of the whole list; onLoadmore uses it to decide whether
     * another page can exist.
     */
    private int currentListsize = 0;
    Unbinder unbinder;

    public static DeliveryRoomFragment newInstance() {
        return new DeliveryRoomFragment();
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
        View root = inflater.inflate(R.layout.fragment_deliveryroom, container, false);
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
        // The presenter must already be injected through setPresenter, or this throws.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the code "2B004" with the span from the last onResume until now.
        new AppUeAssist().appUeAssist(getActivity(),"2B004",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timers are cancelled after unbind and must exist, so this relies on initData having
        // run.
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(DeliveryRoomContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer complete at the fragment's pause, so responses
        // arriving later do not touch the views.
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
    public void initDeliveryRoomPig(List<DeliverSowListBean.ResourceBean> deliverSowListData) {
        adapter.setNewData(deliverSowListData);
        showNotData(false);
        // Records the first page's size for the load-more check; an empty list gives 0, so the
        // next load-more attempt just shows the no-more-data toast.
        currentListsize = deliverSowListData.size();
    }

    @Override
    public void addDeliveryRoomPig(List<DeliverSowListBean.ResourceBean> deliverSowListData) {
        // Appends to the existing rows, unlike the refresh path, which replaces them.
        adapter.addData(deliverSowListData);
        showNotData(false);
        // Stores only this page's count, so 50 new rows keep paging possible and 12 end it.
        currentListsize = deliverSowListData.size();
        srlDeliveryRoomList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshDeliveryRoomPig(List<DeliverSowListBean.ResourceBean> deliverSowListData) {
        adapter.setNewData(deliverSowListData);
        currentListsize = deliverSowListData.size();
        showNotData(false);
        srlDeliveryRoomList.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void resetLayoutState() {
        srlDeliveryRoomList.resetNoMoreData();
    }

    /**
     * Ends whichever spinner is active when a request finishes without data; a plain initial load,
     * with both flags false, leaves the layout and timers alone.
     */
    @Override
    public void finishRefreshOrLoadMore(boolean isInitOrRefresh, boolean toLoadMore) {
        if (isInitOrRefresh) {
            srlDeliveryRoomList.finishRefresh();
            mRefreshTimer.cancel();
        } else if (toLoadMore) {
            srlDeliveryRoomList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void clearList() {
        // Empties the adapter's backing list in place and redraws, then switches to the no-data
        // state.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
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
        srlDeliveryRoomList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Page size 50, matching the row count sent to the presenter.
                int defRows = Integer.parseInt("50");
                // A short last page means the server has nothing more: with 37 rows the toast
                // shows and the spinner ends; with 50 the next page is requested.
                if (currentListsize < defRows) {
                    showToastMsg("无更多数据");
                    srlDeliveryRoomList.finishLoadmore();
                } else {
                    mPresenter.getAllDeliveryRoomList(false, true,"50");
                    // Cancelled in addDeliveryRoomPig or finishRefreshOrLoadMore once the
                    // presenter answers.
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Flags true/false mark a refresh, so the presenter answers through
                // refreshDeliveryRoomPig or finishRefreshOrLoadMore with isInitOrRefresh set.
                mPresenter.getAllDeliveryRoomList(true, false,"50");
                mRefreshTimer.start();
            }

        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the clicked row's pen id and name as the house id and name for the next
                // screen.
                DeliverSowListBean.ResourceBean bean = (DeliverSowListBean.ResourceBean) adapter.getData().get(position);
                toDeliveryRoomListActivity(bean.getPigpenId(),bean.getPigpenName());
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Both flags false mean an initial load, answered through initDeliveryRoomPig.
        mPresenter.getAllDeliveryRoomList(false,false,"50");
        // Both timers get 8000 ms and 1000 ms and the same layout; the last argument is true for
        // refresh and false for load-more.
        mRefreshTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srlDeliveryRoomList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srlDeliveryRoomList, false);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mContext);
        horizontalLayoutManager.setSmoothScrollbarEnabled(true);
        horizontalLayoutManager.setAutoMeasureEnabled(true);
        // Must exist before initListener attaches the click listener and before any presenter
        // callback uses it.
        adapter = new DeliveryRoomAdapter(R.layout.item_deliveryroom_info, mContext);
        rvpDeliveryRoomListDeliveryRoom.setAdapter(adapter);
        rvpDeliveryRoomListDeliveryRoom.setLayoutManager(horizontalLayoutManager);
        rvpDeliveryRoomListDeliveryRoom.setHasFixedSize(true);
        rvpDeliveryRoomListDeliveryRoom.setNestedScrollingEnabled(false);
        //设置是否在列表达到底部时主动触发加载事件
        srlDeliveryRoomList.setEnableAutoLoadmore(true);
    }

    //跳转到分娩舍分娩母猪列表
    private void toDeliveryRoomListActivity(String houseId, String houseName) {
        Intent intent = new Intent(mContext, DeliveryRoomListActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        mContext.startActivity(intent);
    }
}
