/*
 * Shows a boar sale record list as two side-by-side RecyclerViews whose vertical scrolling is kept
 * in step, and filters it by date range, sex, breed and pen chosen in an end-side drawer. The
 * fragment is the view side of BoarSaleRecordContract: it takes the login token and farm id from
 * the host activity's intent, hands them to the presenter in onViewCreated, then asks for the
 * first page of 50 records. The presenter answers through initBoarSaleRecordList,
 * refreshBoarSaleRecordList, addBoarSaleRecordList or clearList, each of which updates both lists
 * together. The filter state lives in the pigpenId, pigSex and breed fields and is sent with every
 * query. Pull-to-refresh and load-more each start a countdown timer that the matching callback
 * cancels.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.garbedor.zzhopen.record.adapter.BoarSaleRecordAdapter;
import com.garbedor.zzhopen.record.adapter.BoarSaleRecordLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.BoarSaleRecordContract;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class BoarSaleRecordFragment extends BaseFragment implements BoarSaleRecordContract.View {

    Unbinder unbinder;
    @BindView(R.id.rv_left_foot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_right_foot)
    RecyclerView rvRightFoot;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.gd_housetype)
    GridView gdHousetype;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    @BindView(R.id.gd_pz)
    GridView gdPz;
    /**
     * Assigned only through setPresenter, and onViewCreated, onResume and onDestroyView all
     * dereference it, so it must be set before the view is created.
     */
    private BoarSaleRecordContract.Presenter mPresenter;
    /**
     * All three grids use the same adapter class; setChoicePosition(-1) is how a grid is left with
     * no highlighted item.
     */
    private HouseTypeAdapter houseNameAdapter;
    private HouseTypeAdapter houseTypeAdapter;
    private HouseTypeAdapter pzAdapter;
    /**
     * Holds the pen id sent with each query; it is cleared to "" when the house type changes or on
     * reset, and set from mHouseList at the tapped grid index.
     */
    private String pigpenId;
    private String pigSex;
    private String breed;
    private ArrayList<String> houseTypeList = new ArrayList<>();
    private ArrayList<String> houseNameList = new ArrayList<>();
    /**
     * Kept parallel to houseNameList: index i of the name grid maps to mHouseList.get(i), so both
     * must be rebuilt together.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private ArrayList<String> mPigVarietyList = new ArrayList<>();
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;
    //计时器
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * Both timers are created in initData and cancelled in onDestroyView, so initData must have
     * run before the view is destroyed.
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Backs the right adapter only after initBoarSaleRecordList; refreshBoarSaleRecordList passes
     * its own list to the adapter, so afterwards this list is not the adapter's data.
     */
    private ArrayList<BoarSaleBean.ResourceBean> mList = new ArrayList<>();
    private BoarSaleRecordAdapter adapter;
    /**
     * Size of the most recent page; load-more uses it to guess whether more rows exist. For
     * example, a page of 50 leads to a new request, while 37 shows the no-more-data toast.
     */
    private int currentListsize = 0;
    /**
     * Set on every resume, so the interval reported on pause covers only the latest visible
     * period.
     */
    private long mStartTimeL;
    private BoarSaleRecordLeftFootAdapter mBoarSaleRecordLeftFootAdapter;
    /**
     * Given by reference to the left adapter, so it is only ever cleared and refilled in place,
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<BoarSaleBean.ResourceBean> mLeftFootList = new ArrayList<>();

    public static BoarSaleRecordFragment newInstance() {
        return new BoarSaleRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent has no extras, the token and farm id stay null and are passed on as null.
        Intent intent = getActivity().getIntent(); // 获取Intent对象
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boarsalerecord, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first query uses the current text of the two date views; pigSex, breed and pigpenId
        // are still null here because nothing has set them yet.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getBoarSaleRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigSex, breed, pigpenId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // 记录开始时间
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist mAppUeAssist = new AppUeAssist();
        // Sends the start and end times of this visible period along with the fixed code to the
        // helper.
        mAppUeAssist.appUeAssist(getActivity(), "1B207", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling both timers here stops a pending countdown from acting on the refresh layout
        // after the view is gone.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(BoarSaleRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter requests bound with this transformer are ended when the fragment pauses, so
        // results that arrive later are not delivered to this view.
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
    public void addBoarSaleRecordList(List<BoarSaleBean.ResourceBean> list) {
        // Appends one page to both lists with the same rows in the same order, so row i on the
        // left always matches row i on the right.
        currentListsize = list.size();
        showNotData(false);
        adapter.addData(list);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(list);
        mBoarSaleRecordLeftFootAdapter.notifyDataSetChanged();
        // 使左右两个列表一起向上位移20dp，保持对齐
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });
    }

    @Override
    public void refreshBoarSaleRecordList(List<BoarSaleBean.ResourceBean> list) {
        // Replaces both lists with the new first page and ends the pull-to-refresh animation and
        // its timer.
        currentListsize = list.size();
        adapter.setNewData(list);
        showNotData(false);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mBoarSaleRecordLeftFootAdapter.notifyDataSetChanged();

    }

    @Override
    public void initBoarSaleRecordList(List<BoarSaleBean.ResourceBean> list) {
        // Used for a fresh query, which is the first load, a date change or a filter commit; both
        // lists are rebuilt from the same page.
        mList.clear();
        mList.addAll(list);
        showNotData(false);
        currentListsize = list.size();
        adapter.setNewData(mList);

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mBoarSaleRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Lets the presenter end whichever gesture is in progress, for example after an error;
        // when both flags are false nothing happens.
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void clearList() {
        // Clears the adapter's backing list directly and then shows the empty state.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mBoarSaleRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearHouse() {
        mHouseList.clear();
        houseNameList.clear();
        houseNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // Rebuilds the id list and the name list from the same source in the same order, which
        // keeps their indexes aligned.
        mHouseList.clear();
        mHouseList.addAll(list);

        houseNameList.clear();
        for (int i = 0; i < list.size(); i++) {
            houseNameList.add(list.get(i).getPigpenName());
        }
        houseNameAdapter.notifyDataSetChanged();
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
                // 50 matches the page size sent with every request, so a short page means the last
                // page has been reached.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    mPresenter.getBoarSaleRecordList(false, true, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigSex, breed, pigpenId);
                    mLoadMoreTimer.start();
                }

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getBoarSaleRecordList(true, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigSex, breed, pigpenId);
                mRefreshTimer.start();
            }
        });
        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new house type replaces the pen list, so the old pen choice and its highlight
                // are dropped before the request. The grid index is sent as the type value, so the
                // order of houseTypeList matters.
                houseTypeAdapter.setChoicePosition(i);
                pigpenId = "";
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
                mPresenter.getAllPigHouse(i + "");

            }
        });
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //设置被选中的item的背景色
                houseNameAdapter.setChoicePosition(i);
                houseNameAdapter.notifyDataSetChanged();
                // Relies on mHouseList being in the same order as the names shown in gdHouse.
                pigpenId = mHouseList.get(i).getPigpenId();

            }
        });
        gdPz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The breed string itself, not its index, is sent as the filter.
                breed = mPigVarietyList.get(i);
                //设置被选中的item的背景色
                pzAdapter.setChoicePosition(i);
                pzAdapter.notifyDataSetChanged();
            }
        });
        setSyncScrollListener();
    }

    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the list that is being dragged or flung passes its deltas on. The other
                // list is moved by scrollBy and stays idle, so it does not send the deltas back,
                // which would otherwise loop.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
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
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    public void initVariety(List<String> resource) {
        mPigVarietyList.clear();
        mPigVarietyList.addAll(resource);
        pzAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // 下拉刷新计时器
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, true);
        // 上拉加载更多计时器
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(linearLayoutManager);
        // Row height is fixed, so adding rows does not trigger a re-measure of the RecyclerView.
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new BoarSaleRecordAdapter(R.layout.item_boarsalerecord, mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLeftFoot.setLayoutManager(layoutManager);
        // The left adapter reads mLeftFootList directly, so the callbacks only need to change that
        // list and notify.
        mBoarSaleRecordLeftFootAdapter = new BoarSaleRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mBoarSaleRecordLeftFootAdapter);

        // Locked closed so a swipe cannot open the drawer; it opens only from the filter button
        // and closes on commit or through cancleSelect.
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Position in this list is the value sent to getAllPigHouse, so reordering these entries
        // changes which houses are requested.
        houseTypeList.clear();
        houseTypeList.add("空怀舍");
        houseTypeList.add("妊娠舍");
        houseTypeList.add("产房舍");
        houseTypeList.add("保育舍");
        houseTypeList.add("育肥舍");
        houseTypeList.add("后备舍");
        houseTypeList.add("公猪舍");
        houseTypeList.add("配种舍");

        houseTypeAdapter = new HouseTypeAdapter(mContext, houseTypeList);
        gdHousetype.setAdapter(houseTypeAdapter);

        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);
        // 品种
        pzAdapter = new HouseTypeAdapter(mContext, mPigVarietyList);
        gdPz.setAdapter(pzAdapter);
    }


    @OnClick({R.id.tv_filter, R.id.tv_commit, R.id.tv_reset, R.id.tv_male, R.id.tv_female, R.id.tv_startTime, R.id.tv_endTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                linDrawer.openDrawer(GravityCompat.END);
                // Breeds are requested each time the drawer opens, and initVariety refills the
                // breed grid when they arrive.
                mPresenter.getVariety("0|1|3|4");
                break;
            case R.id.tv_endTime:
                //单个时间点选择
                TimeDialogUtils timeDialog2 = new TimeDialogUtils();
                // Picking a date starts a new query at once with the current filter fields, unlike
                // the drawer filters, which wait for commit.
                timeDialog2.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String binDateString) {
                        tvEndTime.setText(binDateString);
                        mPresenter.getBoarSaleRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigSex, breed, pigpenId);

                    }
                });
                break;
            case R.id.tv_startTime:
                //单个时间点选择
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String binDateString) {
                        tvStartTime.setText(binDateString);
                        mPresenter.getBoarSaleRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigSex, breed, pigpenId);

                    }
                });
                break;
            case R.id.tv_male:
                // Sets the sex filter and moves the highlight to this button; the other button
                // goes back to the neutral colors.
                pigSex = "0";
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvMale.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvMale.setTextColor(Color.parseColor("#1A6CF3"));
                break;
            case R.id.tv_female:
                pigSex = "1";
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvFemale.setTextColor(Color.parseColor("#1A6CF3"));
                break;
            case R.id.tv_reset:
                // Clears the filter fields and highlights without querying; the list changes only
                // when commit is pressed.
                pigpenId = "";
                pigSex = "";
                breed = "";
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                pzAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                pzAdapter.notifyDataSetChanged();
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                break;
            case R.id.tv_commit:
                // Closes the drawer and starts a fresh query with the filters chosen so far.
                linDrawer.closeDrawers();
                mPresenter.getBoarSaleRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigSex, breed, pigpenId);
                break;
            default:
                break;
        }
    }

    /**
     * Returns 1 when an open drawer was closed by this call and 0 when the drawer was already
     * closed, so the caller can tell whether anything happened.
     */
    public int cancleSelect() {
        if (linDrawer.isDrawerOpen(GravityCompat.END)) {
            linDrawer.closeDrawers();
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public String getStartTime() {
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }
}
