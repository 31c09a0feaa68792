/*
 * Shows a paged list of commercial sales records in two RecyclerViews, rvLeftFoot and rvRightFoot,
 * that scroll together, filtered by a start and end date and by a house chosen in a side drawer.
 * Every query goes through getCommercialSalesRecordList, which reads the two date views and the
 * selected house. The presenter answers through the init, refresh, add or clear callbacks, and
 * each of these updates both adapters from the same batch. Pull-to-refresh and load-more each
 * start a countdown timer that the matching callback cancels. setPresenter must run before
 * onViewCreated, since that method calls the presenter at once; the timers and adapters are built
 * in initData.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.BoarSaleBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialSaleAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialSalesRecordLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.CommercialSalesRecordContract;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommercialSalesRecordFragment extends BaseFragment implements CommercialSalesRecordContract.View {
    /**
     * Each timer is started when a refresh or load-more request goes out, and is cancelled by the
     * matching presenter callback or by finishRefreshOrLoadMore.
     */
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
    private ArrayList<BoarSaleBean.ResourceBean> mList = new ArrayList<>();
    /**
     * Size of the last batch received; onLoadmore compares it with 50 to decide whether another
     * page may exist, e.g. a batch of 37 stops further loading.
     */
    private int currentListsize = 0;
    private String mLoginToken;
    private String mPigfarmId;
    private CommercialSalesRecordContract.Presenter mPresenter;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.gvHouseType)
    CustomGridView gvHouseType;
    @BindView(R.id.gd_house)
    CustomGridView gdHouse;
    @BindView(R.id.linDrawer)
    CustomDrawerLayout linDrawer;
    private CommercialSaleAdapter adapter;
    private CommercialSalesRecordLeftFootAdapter mCommercialSalesRecordLeftFootAdapter;
    /**
     * Backs the left list and is kept in step with the right adapter's data, so rows at the same
     * position line up across the two columns.
     */
    private List<BoarSaleBean.ResourceBean> mLeftFootList = new ArrayList<>();
    Unbinder unbinder;
    private HouseTypeAdapter mHouseTypeAdapter;

    /**
     * Fixed house-type labels shown in the drawer grid; the click handler maps each label to a
     * code for getAllPigHouse.
     */
    private List<String> houseTypeList = Arrays.asList("产房", "保育", "育肥");
    /**
     * Parallel to houseNameList: index i in both lists is the same house, so houseNamePosition can
     * pick the id from here.
     */
    private List<PigHouseListBean.ListBean> houseList = new ArrayList<>();
    private HouseTypeAdapter mHouseNameAdapter;
    /**
     * -1 means nothing is selected; tvReset clears both, and choosing a new type clears the house
     * choice.
     */
    private int houseTypePosition = -1;
    private int houseNamePosition = -1;
    private List<String> houseNameList = new ArrayList<>();

    public static CommercialSalesRecordFragment newInstance() {
        return new CommercialSalesRecordFragment();
    }
    //开始时间
    private long mStartTimeL;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login token and farm id come from the host activity's intent; if the extras are absent
        // they stay null and are passed to the presenter as they are.
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_commercialsale, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs setPresenter to have been called first; then issues the first query with neither
        // the refresh flag nor the load-more flag.
        mPresenter.initData(mLoginToken, mPigfarmId);
        getCommercialSalesRecordList(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Start of the visible period, paired with the end time reported in onPause.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist assist = new AppUeAssist();
        // Reports how long the screen was shown, from onResume until now, under the fixed key.
        assist.appUeAssist(getActivity(), "1B206", mStartTimeL, System.currentTimeMillis());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        // Both timers are created in initData; cancelling them stops any pending countdown once
        // the view is gone.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(CommercialSalesRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams that the presenter composes with this transformer end at onPause.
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
    public void addCommercialSalesRecordList(List<BoarSaleBean.ResourceBean> resource) {
        // Appends a load-more batch to both adapters; currentListsize takes this batch's size so
        // the next onLoadmore can tell whether the page was full.
        currentListsize = resource.size();
        showNotData(false);
        adapter.addData(resource);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(resource);
        mCommercialSalesRecordLeftFootAdapter.notifyDataSetChanged();
        // After layout, both lists scroll down by the same 20 dp so newly added rows come into
        // view while the two columns stay aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20f));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20f));
            }
        });
    }

    @Override
    public void refreshCommercialSalesRecordList(List<BoarSaleBean.ResourceBean> resource) {
        currentListsize = resource.size();
        // Replaces the right list with the new batch and rebuilds the left list from the same
        // items, then ends the refresh indicator and its timer.
        adapter.setNewData(resource);
        showNotData(false);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(resource);
        mCommercialSalesRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initCommercialSalesRecordList(List<BoarSaleBean.ResourceBean> resource) {
        // mList holds the copy that the right adapter shows, and the left list is rebuilt from the
        // same batch.
        mList.clear();
        mList.addAll(resource);
        showNotData(false);
        currentListsize = resource.size();
        adapter.setNewData(mList);
        mLeftFootList.clear();
        mLeftFootList.addAll(resource);
        mCommercialSalesRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean refresh, boolean loadMore) {
        // Only the indicator for the pending kind of request is closed; if both flags are true,
        // refresh takes priority.
        if (refresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (loadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void clearList() {
        // Empties both adapters and shows the empty state.
        showNotData(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mCommercialSalesRecordLeftFootAdapter.notifyDataSetChanged();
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
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Fewer than 50 rows in the last batch (the count sent with every request) means
                // there is no further page, so load-more ends at once without a request.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                    return;
                }
                getCommercialSalesRecordList(false, true);
                // The timer is started after the request; the response path cancels it.
                mLoadMoreTimer.start();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getCommercialSalesRecordList(true, false);
                mRefreshTimer.start();
            }
        });

        setSyncScrollListener();

        gvHouseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a type clears any house choice, because the old index would point into
                // the previous type's house list.
                houseTypePosition = position;
                mHouseTypeAdapter.setChoicePosition(position);
                mHouseTypeAdapter.notifyDataSetChanged();
                houseNamePosition = -1;
                mHouseNameAdapter.setChoicePosition(houseNamePosition);
                mHouseNameAdapter.notifyDataSetChanged();
                // Each label maps to a type code: the first to 2, the second to 3, the third to 4.
                switch (houseTypeList.get(position)) {
                    case "产房":
                        mPresenter.getAllPigHouse("2");
                        break;
                    case "保育":
                        mPresenter.getAllPigHouse("3");
                        break;
                    case "育肥":
                        mPresenter.getAllPigHouse("4");
                        break;
                }
            }
        });
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index into houseList, read by getCommercialSalesRecordList on the next query.
                houseNamePosition = position;
                mHouseNameAdapter.setChoicePosition(position);
                mHouseNameAdapter.notifyDataSetChanged();
            }
        });
        linDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer, whether through tvConfirm or otherwise, re-runs the query
                // with the current filters.
                getCommercialSalesRecordList(false, false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Mirrors vertical scrolling between the right and left lists so that rows stay aligned.
     */
    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a scroll driven by the user or a fling is forwarded; the scrollBy it
                // triggers on the other list leaves that list idle, so its listener does not send
                // the motion back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeftFoot.scrollBy(dx, dy);
                }
            }
        });

        rvLeftFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // One timer for refresh and one for load-more, each built with 8000 ms and 1000 ms values
        // on srLayout; the boolean tells them apart.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, false);
        // The right list gets its own manager, and the left list below uses a plain vertical
        // manager; both are filled from the same batches.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(manager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new CommercialSaleAdapter(R.layout.item_commercialsalerecord, mContext);
        rvRightFoot.setAdapter(adapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(manager1);
        // The left adapter holds mLeftFootList itself, so the callbacks edit that list in place
        // and call notifyDataSetChanged instead of passing new data.
        mCommercialSalesRecordLeftFootAdapter = new CommercialSalesRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialSalesRecordLeftFootAdapter);

        // Swiping cannot open the filter drawer; in this code it opens only through tvSelect.
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //初始化舍类型
        mHouseTypeAdapter = new HouseTypeAdapter(mContext, houseTypeList);
        gvHouseType.setAdapter(mHouseTypeAdapter);
        //初始化栋舍
        mHouseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(mHouseNameAdapter);
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // Both lists are rebuilt in the same order, so an index in the name grid maps to the same
        // entry in houseList.
        houseList.clear();
        houseNameList.clear();
        houseList.addAll(list);
        for (PigHouseListBean.ListBean listBean : list) {
            houseNameList.add(listBean.getPigpenName());
        }
        mHouseNameAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime, R.id.tvReset, R.id.tvConfirm, R.id.tvSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
                // Picking a start date re-runs the query at once; the text of tvStartTime is the
                // value that gets sent.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String dateTime) {
                        tvStartTime.setText(dateTime);
                        getCommercialSalesRecordList(false, false);
                    }
                });
                break;
            case R.id.tvEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String dateTime) {
                        tvEndTime.setText(dateTime);
                        getCommercialSalesRecordList(false, false);
                    }
                });
                break;
            case R.id.tvReset:
                // Reset clears both selections but sends no query; the drawer close that follows
                // reloads without a house filter.
                houseNamePosition = -1;
                mHouseNameAdapter.setChoicePosition(houseNamePosition);
                mHouseNameAdapter.notifyDataSetChanged();
                houseTypePosition = -1;
                mHouseTypeAdapter.setChoicePosition(houseTypePosition);
                mHouseTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                // A type without a house is refused, because the query filters by house id only;
                // with no type chosen, or with a house chosen, the drawer closes and
                // onDrawerClosed reloads.
                if (houseTypePosition != -1 && houseNamePosition == -1) {
                    showToastMsg("请选择舍");
                } else {
                    linDrawer.closeDrawers();
                }
                break;
            case R.id.tvSelect:
                linDrawer.openDrawer(GravityCompat.END);
                break;
        }
    }

    private void getCommercialSalesRecordList(boolean init, boolean isLoadMore) {
        String pigHouseId;
        // With no house chosen (-1), as after Reset, the house id is an empty string; otherwise
        // the id comes from houseList at the same index as the tapped name.
        pigHouseId = houseNamePosition >= 0 ? houseList.get(houseNamePosition).getPigpenId() : "";
        // The first flag marks a pull-to-refresh and the second a load-more; both false is the
        // plain query used on start, on a date change and on drawer close. 50 is the fixed count
        // also checked in onLoadmore.
        mPresenter.getCommercialSalesRecordList(init, isLoadMore, "50",
                tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigHouseId);
    }
}
