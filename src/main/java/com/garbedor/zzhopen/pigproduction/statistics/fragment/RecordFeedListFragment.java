/*
 * Shows a paged list of feed records for the pig farm named in the host activity's intent, with a
 * side drawer for filtering by pen name, pen type and feed. The fragment is the view half of
 * RecordFeedListContract. Pull to refresh, load more and closing the drawer call the presenter's
 * getAllRecordFeedList. The presenter pushes results back through initRecordList,
 * refreshRecordFeed, addRecordFeed, clearList and finishRefreshOrLoadMore, and reads the chosen
 * filters through the getters. Each refresh or load-more starts an 8-second countdown that is
 * cancelled when results or a finish call arrive.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.AllFeedListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.RecordFeedListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.RecordFeedListContract;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordFeedListFragment extends BaseFragment implements RecordFeedListContract.View {

    @BindView(R.id.rvpRecordFeedList)
    RecyclerView rvpRecordFeedList;
    @BindView(R.id.srl_feedList)
    SmartRefreshLayout srlDeliveryRoomList;
    /**
     * Holds the list last given to initRecordList; later refreshes and load-more pages go to the
     * adapter but do not replace this reference.
     */
    List<AllFeedListBean.ListBean> mList;
    private RecordFeedListContract.Presenter mPresenter;
    private RecordFeedListAdapter adapter;
    Unbinder unbinder;
    private HouseTypeAdapter mPigpenNameAdapter, mPigpenTypeAdapter, mFeedNameAdapter;
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private List<FeedKindBean.ResourceBean> mFeedList = new ArrayList<>();
    /**
     * Index into mHouseList of the chosen pen, or -1 for none; the pen-name grid lists names in
     * mHouseList order, so grid position i maps to mHouseList.get(i).
     */
    private int housePosition = -1;
    /**
     * Index into mFeedList of the chosen feed, or -1 for none, mapped the same way through the
     * feed-name grid.
     */
    private int feedPosition = -1;
    /**
     * "0" after a pen name is tapped, "1" after a pen type is tapped, null after Clear; the last
     * tap wins, so picking a name then a type yields "1" while both positions stay set.
     */
    private String fodderPenType;
    private String mPigfarmId;
    private String mLoginToken;
    /**
     * Size of the most recent batch only (init, refresh or load-more), not the running total;
     * onLoadmore compares it with the page size to decide whether to ask for more.
     */
    private int currentListsize = 0;
    private int houseTypePosition = -1;
    /**
     * Set in onResume and paired with the pause time in onPause, so each reported interval covers
     * one visible session.
     */
    private long mStartTimeL;
    @BindView(R.id.gvPigpenName)
    CustomGridView gvPigpenName;
    @BindView(R.id.gvPigpenType)
    CustomGridView gvPigpenType;
    @BindView(R.id.gvFeedName)
    CustomGridView gvFeedName;
    @BindView(R.id.linDrawer)
    CustomDrawerLayout linDrawer;
    private List<String> mPigpenNameList = new ArrayList<>();
    private List<String> mFeedNameList = new ArrayList<>();

    public RecordFeedListFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras come from the host activity's intent; a missing extra leaves its string
        // null, and that null is passed on to the presenter.
        Intent intent = getActivity().getIntent();
        if(intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recordfeed, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPresenter must already have run; this is the presenter's first use, and without it
        // the call fails with a NullPointerException.
        mPresenter.initData(mLoginToken,mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        //应用UE采集
        new AppUeAssist().appUeAssist(getActivity(), "1B211", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before the lists are released and the views unbound; the timers
        // are not views, so they can still be cancelled after unbind.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        ReleaseMemoryUtils.releaseListMemory(mFeedList);
        unbinder.unbind();
        //取消倒计时
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    public static RecordFeedListFragment newInstance() {
        return new RecordFeedListFragment();
    }

    @Override
    public void setPresenter(RecordFeedListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end when the fragment pauses, so a response
        // arriving after onPause does not reach these view methods.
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
    public void addRecordFeed(List<AllFeedListBean.ListBean> list) {
        // Appends a load-more page; a full page of 50 leaves currentListsize at 50 so another load
        // is allowed, while a page of 12 makes the next pull report no more data.
        adapter.addData(list);
        showNotData(false);
        //记录本次的条目数量
        currentListsize = list.size();
        srlDeliveryRoomList.finishLoadmore();
        //取消倒计时
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshRecordFeed(List<AllFeedListBean.ListBean> list) {
        //刷新成功
        adapter.setNewData(list);
        //有数据不展示空数据页面
        showNotData(false);
        srlDeliveryRoomList.finishRefresh();  //关闭刷新
        //记录本次的条目数量
        currentListsize = list.size();
        //取消倒计时
        mRefreshTimer.cancel();
    }

    @Override
    public void resetLayoutState() {
        srlDeliveryRoomList.resetNoMoreData();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean refreshOrLoadMore, boolean closeRefreshOrLoadMoreKey) {
        // With refreshOrLoadMore true, only the refresh ends. Otherwise load-more ends only when
        // closeRefreshOrLoadMoreKey is true. With both false, nothing changes and the running
        // countdown is left alone.
        if (refreshOrLoadMore) {
            //关闭刷新
            srlDeliveryRoomList.finishRefresh();
            //取消倒计时
            mRefreshTimer.cancel();
        } else if (closeRefreshOrLoadMoreKey) {
            //关闭加载更多
            srlDeliveryRoomList.finishLoadmore();
            //取消倒计时
            mLoadMoreTimer.cancel();
        }
    }


    @Override
    public void showToastMsg(String text) {
        showToast(text);
    }

    @Override
    public void logErrorMsg(String error) {
        logError(error);
    }

    @Override
    protected void initListener() {
        //下拉刷新和上拉加载的监听器
        srlDeliveryRoomList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                //上拉加载更多的时候，如果上一次的数据小于pagesize， 就代表没有更多数据
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlDeliveryRoomList.finishLoadmore();
                } else {
                    // The flag pair (false, true) marks load-more; onRefresh passes (true, false)
                    // and closing the drawer passes (false, false). "50" is the page size,
                    // matching the threshold above.
                    mPresenter.getAllRecordFeedList(false, true, "50");
                    //上拉加载8秒倒计时
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getAllRecordFeedList(true, false, "50");
                //下拉刷新8秒倒计时
                mRefreshTimer.start();
            }
        });
        gvPigpenName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any pen-name tap sets the type to "0" even if a pen type was picked earlier; the
                // pen-type position is kept and is still returned by getPigpenType.
                fodderPenType = "0";
                housePosition = position;
                mPigpenNameAdapter.setChoicePosition(position);
                mPigpenNameAdapter.notifyDataSetChanged();
            }
        });
        gvPigpenType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseTypePosition = position;
                fodderPenType = "1";
                mPigpenTypeAdapter.setChoicePosition(position);
                mPigpenTypeAdapter.notifyDataSetChanged();
            }
        });
        gvFeedName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                feedPosition = position;
                mFeedNameAdapter.setChoicePosition(position);
                mFeedNameAdapter.notifyDataSetChanged();

            }
        });
        linDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer, by btnDown or by a swipe, reruns the query with the current
                // filters, using the flag pair that neither the refresh nor the load-more path
                // uses.
                mPresenter.getAllRecordFeedList(false, false, "50");
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    protected void initData() {
        // Each timer gets 8000 ms in total with 1000 ms ticks on the same refresh layout; the last
        // argument is true for the refresh timer and false for the load-more one.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlDeliveryRoomList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlDeliveryRoomList, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        adapter = new RecordFeedListAdapter(R.layout.item_recordfeed, mContext);
        rvpRecordFeedList.setAdapter(adapter);
        rvpRecordFeedList.setLayoutManager(linearLayoutManager);
        rvpRecordFeedList.setHasFixedSize(true);
        rvpRecordFeedList.setNestedScrollingEnabled(false);
        // The layout may fire onLoadmore by itself at the list's end, so the page-size check there
        // also guards automatic loads.
        srlDeliveryRoomList.setEnableAutoLoadmore(true);
        // The name and feed grids receive the same list objects that initFeedHouseList and
        // initFeedList later refill in place with clear and addAll rather than by assigning new
        // lists.
        mPigpenNameAdapter = new HouseTypeAdapter(getContext(),mPigpenNameList);
        gvPigpenName.setAdapter(mPigpenNameAdapter);
        // Pen types come from a fixed string-array resource, so their positions are stable and
        // getPigpenType can send the index itself.
        mPigpenTypeAdapter = new HouseTypeAdapter(getContext(),Arrays.asList(mContext.getResources().getStringArray(R.array.type_house)));
        gvPigpenType.setAdapter(mPigpenTypeAdapter);
        mFeedNameAdapter = new HouseTypeAdapter(getContext(),mFeedNameList);
        gvFeedName.setAdapter(mFeedNameAdapter);
    }

    @Override
    public void initRecordList(List<AllFeedListBean.ListBean> list) {
        mList = list;
        showNotData(false);
        adapter.setNewData(mList);
        //记录本次的条目数量
        currentListsize = list.size();
    }

    @Override
    public void initFeedHouseList(List<PigHouseListBean.ListBean> houseList) {
        // Rebuilding names from mHouseList after the copy keeps name position i paired with
        // mHouseList.get(i) for getFeedHouseMsgNowIn.
        mHouseList.clear();
        mHouseList.addAll(houseList);
        mPigpenNameList.clear();
        for(PigHouseListBean.ListBean bean: mHouseList){
            mPigpenNameList.add(bean.getPigpenName());
        }
        mPigpenNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initFeedList(List<FeedKindBean.ResourceBean> feedList) {
        mFeedList.clear();
        mFeedList.addAll(feedList);
        mFeedNameList.clear();
        for(FeedKindBean.ResourceBean bean: mFeedList){
            mFeedNameList.add(bean.getFodderName());
        }
        mFeedNameAdapter.notifyDataSetChanged();
    }

    @Override
    public FeedKindBean.ResourceBean getFeedMsgNowIn() {
        // Returns null when no feed is chosen; otherwise returns the bean at the grid position
        // picked in the drawer.
        if(feedPosition != -1) {
            return mFeedList.get(feedPosition);
        }
        return null;
    }


    @Override
    public String getFodderPenType() {
        return  fodderPenType;
    }

    @Override
    public void clearList() {
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getPigpenType() {
        // For example, row 2 gives "2", and no choice gives null rather than "-1".
        return houseTypePosition == -1 ? null : houseTypePosition+ "";
    }

    @Override
    public PigHouseListBean.ListBean getFeedHouseMsgNowIn() {
        if(housePosition != -1) {
            return mHouseList.get(housePosition);
        }
        return null;
    }

    @OnClick({R.id.pigpenName, R.id.btnClear, R.id.btnDown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pigpenName:
                //打开抽屉
                linDrawer.openDrawer(Gravity.END);
                break;
            case R.id.btnClear:
                // Clear resets all three selections and the fodder-pen type and unhighlights every
                // grid, but sends no query; the emptied filter applies when the drawer next
                // closes.
                housePosition = -1;
                houseTypePosition =-1;
                fodderPenType = null;
                feedPosition = -1;
                mPigpenNameAdapter.setChoicePosition(-1);
                mPigpenNameAdapter.notifyDataSetChanged();
                mPigpenTypeAdapter.setChoicePosition(-1);
                mPigpenTypeAdapter.notifyDataSetChanged();
                mFeedNameAdapter.setChoicePosition(-1);
                mFeedNameAdapter.notifyDataSetChanged();
                break;
            case R.id.btnDown:
                //关闭抽屉
                linDrawer.closeDrawers();
                break;
        }
    }
}
