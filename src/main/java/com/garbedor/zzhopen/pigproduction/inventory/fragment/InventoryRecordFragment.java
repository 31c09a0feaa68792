/*
 * Shows a paged, filterable table of pig inventory records, with a right-hand data list and a
 * left-hand list fed the same rows, plus a side drawer for choosing pig type, house type, house
 * and a date range. The fragment passes the current filters to the presenter through queryStock,
 * and the presenter answers through the init, refresh, add, clear and finish callbacks, which fill
 * both adapters and close the pull-to-refresh indicators. The filter state in pigType, pigpenId
 * and housePosition is shared by the click handlers and every query. The presenter must be set
 * before onResume, and initData must run before any result callback, because it creates the
 * adapters and timers that those callbacks use.
 */
package com.garbedor.zzhopen.pigproduction.inventory.fragment;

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
import com.garbedor.zzhopen.data.source.remote.pigproduction.StockNumBean;
import com.garbedor.zzhopen.pigproduction.inventory.adapter.InventoryRecordAdapter;
import com.garbedor.zzhopen.pigproduction.inventory.adapter.InventoryRecordLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.inventory.contract.InventoryRecordContract;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for inventory records that implements the contract's View side, so its public methods are
 * the presenter's only way to change what is shown.
 */
public class InventoryRecordFragment extends BaseFragment implements InventoryRecordContract.View {
    Unbinder unbinder;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.tv_growfat)
    TextView tvGrowfat;
    @BindView(R.id.tv_protect)
    TextView tvProtect;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_piglet)
    TextView tvPiglet;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    @BindView(R.id.gd_housetype)
    GridView gdHouseType;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.customDrawerLayout)
    CustomDrawerLayout customDrawerLayout;
    @BindView(R.id.rv_leftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_rightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    /**
     * Read from the host activity's intent in onCreate and handed to the presenter once in
     * initData.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Created in initData with 8000 ms and 1000 ms and the refresh layout. Each is started when a
     * refresh or load-more request goes out and cancelled by whichever callback finishes that
     * request.
     */
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
    /**
     * Set in onResume and sent with the pause time in onPause, so each report covers one visible
     * period of the screen.
     */
    private long mStartTimeL;
    /**
     * Row count of the most recent page that was loaded or replaced. onLoadmore compares it with
     * the page size of 50 to decide whether another page can exist.
     */
    private int currentListsize = 0;

    InventoryRecordAdapter adapter;

    private InventoryRecordContract.Presenter mPresenter;

    private HouseTypeAdapter houseTypeAdapter;
    private HouseTypeAdapter houseNameAdapter;
    /**
     * Kept at the same indexes as houseNameList, so a grid position chosen in gdHouse can be
     * turned back into a pigpen id on submit.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private ArrayList<String> houseTypeList = new ArrayList<>();
    private ArrayList<String> houseNameList = new ArrayList<>();

    /**
     * -1 means no house is chosen. Otherwise it is an index into mHouseList, and it is only turned
     * into pigpenId when the submit button is pressed.
     */
    private int housePosition = -1;
    /**
     * null means no house filter; every query passes this value as it stands.
     */
    private String pigpenId = null;
    /**
     * null means no pig-type filter. It is set by the six type buttons and cleared by reset.
     */
    private String pigType = null;

    private InventoryRecordLeftFootAdapter mInventoryRecordLeftFootAdapter;
    /**
     * Backing list that the left-hand adapter was given in initData. It is changed in place and
     * followed by notifyDataSetChanged, so it must stay the same list object.
     */
    private List<StockNumBean.ResourceBean> mLeftFootList = new ArrayList<>();

    @BindView(R.id.lin_choice)
    LinearLayout linChoice;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;

    public InventoryRecordFragment() {

    }

    /**
     * Factory with no arguments; the login token and farm id come from the activity's intent
     * rather than from fragment arguments.
     */
    public static InventoryRecordFragment newInstance() {
        return new InventoryRecordFragment();
    }


    /**
     * Copies the loginToken and pigfarmId extras before any view exists. If the activity has no
     * intent, both stay null.
     */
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inventory_record, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Asks the presenter to start each time the screen becomes visible. mPresenter must already
     * have been set through setPresenter, or this call throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    /**
     * Reports the visible period under the fixed code "2C007", using the start time recorded in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "2C007", mStartTimeL, System.currentTimeMillis());
    }

    /**
     * Releases the presenter, then the view bindings, then both timers, which initData created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    /**
     * 以下是View的相关处理
     */
    @Override
    public void setPresenter(InventoryRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Ties the presenter's subscriptions to the PAUSE event, so requests still running when the
     * screen pauses are dropped and their callbacks do not arrive.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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

    /**
     * Handles a load-more result. It appends the page to both lists, records the page size for the
     * next onLoadmore check, and closes the load-more indicator and its timer.
     */
    @Override
    public void addInventoryList(List<StockNumBean.ResourceBean> inventoryList) {
        adapter.addData(inventoryList);
        showNotData(false);
        //记录这次加载的个数，不足一页则说明没有更多的数据了
        currentListsize = inventoryList.size();
        //关闭加载更多
        srLayout.finishLoadmore();
        //停止加载更多的计时器
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(inventoryList);
        mInventoryRecordLeftFootAdapter.notifyDataSetChanged();
        // Runs after the new rows are laid out and scrolls both lists by the same 20 dp, so the
        // two lists stay aligned row for row.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });
    }

    /**
     * Handles a pull-to-refresh result. It replaces both lists with the new page instead of
     * appending, resets the page-size count and closes the refresh indicator and its timer.
     */
    @Override
    public void refreshInventoryList(List<StockNumBean.ResourceBean> inventoryList) {

        adapter.setNewData(inventoryList);
        //记录这次加载的个数，不足一页则说明没有更多的数据了
        currentListsize = inventoryList.size();

        showNotData(false);
        //关闭刷新
        srLayout.finishRefresh();
        //停止刷新的计时器
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(inventoryList);
        mInventoryRecordLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * Handles a plain query, made on first load or after a filter change. Both lists are replaced
     * just as in a refresh, but no indicator or timer is touched because none was started.
     */
    @Override
    public void initInventoryList(List<StockNumBean.ResourceBean> inventoryList) {
        adapter.setNewData(inventoryList);
        showNotData(false);
        currentListsize = inventoryList.size();

        mLeftFootList.clear();
        mLeftFootList.addAll(inventoryList);
        mInventoryRecordLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * Closes whichever indicator matches the flags; if both are true, only the refresh side is
     * closed. The presenter uses this when a request ends without rows to show.
     */
    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    /**
     * Rebuilds the house names for the chosen house type. houseNameAdapter was built over
     * houseNameList itself, so filling that list in place and notifying is enough, and mHouseList
     * is filled in the same order so indexes match.
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> pigHouseList) {
        mHouseList.clear();
        mHouseList.addAll(pigHouseList);

        houseNameList.clear();
        for (int i = 0; i < pigHouseList.size(); i++) {
            houseNameList.add(pigHouseList.get(i).getPigpenName());
        }
        houseNameAdapter.notifyDataSetChanged();
    }

    /**
     * Empties both lists in place and shows the empty state. currentListsize is left as it was.
     */
    @Override
    public void clearList() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mInventoryRecordLeftFootAdapter.notifyDataSetChanged();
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

    /**
     * Wires the refresh and load-more callbacks, both filter grids and the scroll link between the
     * two lists. Every query made here reads the dates from the two text views at the moment of
     * the call.
     */
    @Override
    protected void initListener() {
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                //上次加载的个数不足一页时，不再请求
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                    return;
                }
                // Sends false, true as the two flags, the pair used here only for paging, so the
                // result arrives through addInventoryList.
                mPresenter.queryStock(pigType, tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigpenId, false, true, "50");
                mLoadMoreTimer.start();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Sends true, false so the result arrives through refreshInventoryList, which
                // replaces the list instead of appending to it.
                mPresenter.queryStock(pigType, tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigpenId, true, false, "50");
                mRefreshTimer.start();
            }
        });
        // Choosing a house type clears the chosen house, because the house names are about to be
        // reloaded for the new type and the old index would point at a different house. The grid
        // position, 0 to 7, is sent to the presenter as a string.
        gdHouseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseTypeAdapter.setChoicePosition(position);
                housePosition = -1;
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
                mPresenter.getAllPigHouse(position + "");
            }
        });

        // Only marks and records the chosen house; pigpenId is not changed until the submit button
        // is pressed.
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseNameAdapter.setChoicePosition(position);
                houseNameAdapter.notifyDataSetChanged();
                housePosition = position;
            }
        });

        setSyncScrollListener();
    }

    /**
     * Keeps the left and right lists scrolled together by copying each scroll step from one list
     * to the other.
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

                // 条件判断要在前面恢复状态否则会死循环
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Copies the exact pixel step, so both lists move by the same amount and their
                // rows line up only as long as the rows are the same height in both lists.
                rvLeftFoot.scrollBy(dx, dy);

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

                // 条件判断要在前面恢复状态否则会死循环

                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // The mirror image of the right-list listener: a step the user scrolls on the left
                // list is copied to the right one.
                rvRightFoot.scrollBy(dx, dy);

            }
        });
    }


    /**
     * Sets up timers, adapters, grids and default dates, then runs the first query. It must run
     * after the views are bound and after the presenter is set.
     */
    @Override
    protected void initData() {
        // The last argument, true here and false below, is the only difference between the refresh
        // timer and the load-more timer.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L,
                1000L, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L,
                1000L, srLayout, false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(manager);
        // Nested scrolling is turned off so the right list scrolls its own rows, and its scroll
        // events reach the listener that drives the left list.
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);

        adapter = new InventoryRecordAdapter(R.layout.item_inventory_record, mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(manager1);
        mInventoryRecordLeftFootAdapter = new InventoryRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mInventoryRecordLeftFootAdapter);
        // Locked closed so a swipe cannot open the drawer; it is opened only from code, through
        // the lin_choice click, which the lock does not block.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Eight fixed house-type labels. Their order matters, because a label's position in this
        // list is the value that getAllPigHouse receives.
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
        gdHouseType.setAdapter(houseTypeAdapter);

        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);

        // The default range runs from the first day of the current month, formatted yyyy/MM/dd, to
        // today. The queries send these strings exactly as they are displayed.
        tvStartTime.setText(TimeUtils.getWantDate(TimeUtils.theFristDayOfThisMonth(), "yyyy/MM/dd"));
        tvEndTime.setText(TimeUtils.getPushDateString(new Date()));
        // The presenter is given the token and farm id before the first query, which runs with no
        // type or house filter and a page size of "50".
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.queryStock(null, tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigpenId, false, false, "50");
    }


    /**
     * One handler for every clickable filter view. Only the two date pickers and the submit button
     * send a query; the type buttons and reset only change the stored filters and their colours.
     */
    @OnClick({R.id.lin_choice, R.id.tv_reset, R.id.tv_sub, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_male, R.id.tv_female, R.id.tv_growfat, R.id.tv_protect, R.id.tv_piglet, R.id.tv_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_endTime:
                // Choosing a new end date sends a query at once, reusing the type and house
                // filters already applied. The house chosen in the drawer but not yet submitted is
                // not applied here.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                        mPresenter.queryStock(pigType, tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigpenId, false, false, "50");
                    }
                });
                break;
            case R.id.tv_startTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                        mPresenter.queryStock(pigType, tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigpenId, false, false, "50");
                    }
                });
                break;
            // Clears the type and house filters and their highlights, but leaves the dates and the
            // list as they are. The cleared filters are used by the next query, whatever triggers
            // it.
            case R.id.tv_reset:
                housePosition = -1;
                pigType = null;
                pigpenId = null;
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();

                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvGrowfat.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPiglet.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvProtect.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvReserve.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));

                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvGrowfat.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvPiglet.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvProtect.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvReserve.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                break;
            // Turns the chosen grid position into a pigpen id through mHouseList, or clears the id
            // when no house is chosen, then sends the query with every current filter.
            case R.id.tv_sub:
                customDrawerLayout.closeDrawers();
                // housePosition is reset to -1 whenever the house type changes, which keeps a
                // position from an older house list from being used here.
                if (mHouseList != null && housePosition != -1) {
                    pigpenId = mHouseList.get(housePosition).getPigpenId();
                } else {
                    pigpenId = null;
                }
                mPresenter.queryStock(pigType, tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigpenId, false, false, "50");
                break;
            case R.id.lin_choice:

                customDrawerLayout.openDrawer(GravityCompat.END);
                break;

            // Each of the six type buttons follows this same pattern: it stores its own pigType
            // value, gives its own view the highlight colours and gives the other five the default
            // grey background and main text colour.
            case R.id.tv_male:
                pigType = "1";
                tvReserve.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvGrowfat.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPiglet.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvProtect.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvMale.setBackgroundColor(Color.parseColor("#D8E7FF"));

                tvReserve.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvGrowfat.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvPiglet.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvProtect.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvMale.setTextColor(Color.parseColor("#1A6CF3"));
                break;

            // This button sets pigType to "0".
            case R.id.tv_female:
                pigType = "0";
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvReserve.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvGrowfat.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPiglet.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvProtect.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setBackgroundColor(Color.parseColor("#D8E7FF"));

                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvReserve.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvGrowfat.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvPiglet.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvProtect.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvFemale.setTextColor(Color.parseColor("#1A6CF3"));
                break;

            // This button sets pigType to "2".
            case R.id.tv_growfat:
                pigType = "2";
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvReserve.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPiglet.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvProtect.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvGrowfat.setBackgroundColor(Color.parseColor("#D8E7FF"));

                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvReserve.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvPiglet.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvProtect.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvGrowfat.setTextColor(Color.parseColor("#1A6CF3"));
                break;

            // This button sets pigType to "3".
            case R.id.tv_protect:
                pigType = "3";
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvGrowfat.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPiglet.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvReserve.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvProtect.setBackgroundColor(Color.parseColor("#D8E7FF"));

                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvGrowfat.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvPiglet.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvReserve.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvProtect.setTextColor(Color.parseColor("#1A6CF3"));
                break;

            // This button sets pigType to "5".
            case R.id.tv_piglet:
                pigType = "5";
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvGrowfat.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvReserve.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvProtect.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPiglet.setBackgroundColor(Color.parseColor("#D8E7FF"));

                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvGrowfat.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvReserve.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvProtect.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvPiglet.setTextColor(Color.parseColor("#1A6CF3"));
                break;

            // This button sets pigType to "7"; as with the others, the value takes effect only
            // when a query is next sent.
            case R.id.tv_reserve:
                pigType = "7";
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvGrowfat.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPiglet.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvProtect.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvReserve.setBackgroundColor(Color.parseColor("#D8E7FF"));

                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvGrowfat.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvPiglet.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvProtect.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvReserve.setTextColor(Color.parseColor("#1A6CF3"));
                break;
        }

    }
}
