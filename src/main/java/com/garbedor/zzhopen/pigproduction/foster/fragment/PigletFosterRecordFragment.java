/*
 * Shows piglet foster records as two vertically linked lists, a left column and a right detail
 * table, filtered from a right-edge drawer by house type, house and start/end dates. Every query
 * goes through the presenter's getRecord with a fixed page size of "50", and the results come back
 * through the contract callbacks, which fill both lists from the same records. The presenter must
 * be registered through setPresenter before onViewCreated fires the first query, and initData must
 * build the adapters and timers before any result callback or onDestroyView runs. The filter state
 * is shared by all query paths: housePosition indexes mHouseList, and the date labels double as
 * their own placeholders.
 */
package com.garbedor.zzhopen.pigproduction.foster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.garbedor.zzhopen.data.source.remote.pigproduction.FosterRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.foster.adapter.PigletFosterRecordAdapter;
import com.garbedor.zzhopen.pigproduction.foster.adapter.PigletFosterRecordLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.foster.contract.PigletFosterRecordContract;
import com.garbedor.zzhopen.pigproduction.foster.presenter.PigletFosterRecordPresenter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 乳猪寄养
 */
public class PigletFosterRecordFragment extends BaseFragment implements PigletFosterRecordContract.View {

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.drawer_layout)
    CustomDrawerLayout customDrawerLayout;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.rv_left_foot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_right_foot)
    RecyclerView rvRightFoot;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.gd_housetype)
    GridView gdHousetype;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    Unbinder unbinder;

    /**
     * Assigned only in setPresenter; every query and house lookup goes through it.
     */
    private PigletFosterRecordContract.Presenter mPresenter;
    /**
     * Both grids use the same adapter type; houseTypeAdapter is backed by the fixed houseTypeList
     * and houseNameAdapter by houseNameList, which is rebuilt from mHouseList.
     */
    private HouseTypeAdapter houseNameAdapter, houseTypeAdapter;
    private ArrayList<String> houseTypeList = new ArrayList<>();
    private ArrayList<String> houseNameList = new ArrayList<>();
    private PigletFosterRecordAdapter mPigletFosterRecordAdapter;
    /**
     * Kept index-aligned with houseNameList so a grid position chosen in gdHouse can be used
     * directly to read the pigpen id.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * -1 means no house is chosen and an empty pigpen id is sent; it is reset whenever the house
     * list is reloaded or the filter is reset.
     */
    private int housePosition = -1;// 猪舍选择器选中的item
    /**
     * Holds the size of the last page received rather than the total, and it drives the load-more
     * check against the page size of 50.
     */
    private int currentListsize = 0; //当前list大小
    /**
     * One timer guards the pull-to-refresh and one guards load-more; each is started when its
     * request goes out and cancelled when a result or finish callback arrives.
     */
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;

    private String mLoginToken, mPigfarmId;

    /**
     * Mirrors the right adapter's data so both columns always show the same rows in the same
     * order.
     */
    private List<FosterRecordBean.ResourceBean> mLeftFootList = new ArrayList<>();
    private PigletFosterRecordLeftFootAdapter mPigletFosterRecordLeftFootAdapter;

    public static PigletFosterRecordFragment newInstance() {
        return new PigletFosterRecordFragment();
    }

    /**
     * Returns 1 when the filter drawer was open and has now been closed, and 0 when nothing was
     * done, so a caller can tell whether the event was used.
     */
    public int cancleSelect() {
        if (customDrawerLayout.isDrawerOpen(Gravity.END)) {
            customDrawerLayout.closeDrawers();
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login token and farm id come from the hosting activity's intent; if they are missing
        // they stay null and are passed on unchanged to initData.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // mPresenter is only assigned in setPresenter, so the presenter has to register itself
        // with this view before onViewCreated uses it.
        new PigletFosterRecordPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_foster, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the first query with the current filters: with untouched labels and no house
        // chosen, the dates and the pigpen id all go out as empty strings.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getRecord(false, false, "50",
                "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(),//开始日期
                "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(),//结束日期
                housePosition >= 0 ? mHouseList.get(housePosition).getPigpenId() : "");//猪舍id
    }

    private long mStartTimeL;

    @Override
    public void onResume() {
        super.onResume();
        // Marks when the page became visible so onPause can report how long it stayed on screen.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends a page usage record with the fixed page code and the resume-to-pause interval.
        new AppUeAssist().appUeAssist(getActivity(), "2C005", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timers were created in initData, so they must exist by the time the view is torn
        // down.
        unbinder.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        // Both pull gestures reuse the current filter values, so the list only changes when the
        // filters are changed.
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // A page shorter than the page size means the server has no more rows; for
                // example, after a 32-row page the gesture only shows a toast and ends at once.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // The arguments (false, true) mark this as a load-more, which tells
                    // addFosterList and finishRefreshOrLoadMore which indicator to close.
                    mPresenter.getRecord(false, true, "50", "开始日期".equals(tvStartTime.getText().toString())
                                    ? "" : tvStartTime.getText().toString()
                            //开始日期
                            , "结束日期".equals(tvEndTime.getText().toString())
                                    ? "" : tvEndTime.getText().toString(),
                            (housePosition >= 0
                                    ? mHouseList.get(housePosition).getPigpenId() : ""));
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The arguments (true, false) mark this as a refresh, so the result goes to
                // refreshFosterList and replaces both lists.
                mPresenter.getRecord(true, false, "50", "开始日期".equals(tvStartTime.getText().toString())
                                ? "" : tvStartTime.getText().toString()
                        //开始日期
                        , "结束日期".equals(tvEndTime.getText().toString())
                                ? "" : tvEndTime.getText().toString(),
                        (housePosition >= 0
                                ? mHouseList.get(housePosition).getPigpenId() : ""));
                mRefreshTimer.start();
            }
        });
        // Picking a house type clears the chosen house, because the house grid is about to be
        // refilled and an old index would point at a different pigpen.
        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseTypeAdapter.setChoicePosition(position);
                housePosition = -1;
                houseNameAdapter.setChoicePosition(housePosition);
                houseTypeAdapter.notifyDataSetChanged();
                // The type is sent as its grid position turned into a string, so the order of
                // houseTypeList must match what the presenter expects.
                mPresenter.getAllPigHouse(position + "");
            }
        });
        // Choosing a house only records the position; no query runs until submit or a date pick.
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
     * Keeps the two lists aligned vertically by forwarding each scroll to the other list.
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
                // Only scrolls made while this list is dragging or settling are passed on; the
                // scrollBy on the other list leaves that list idle, so it does not echo back and
                // loop.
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
        // Both timers run for 8 seconds with 1-second ticks over the same refresh layout; the
        // boolean picks refresh (true) or load-more (false).
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000, srLayout, false);

        // Clearing first keeps the list from doubling if initData runs again on the same instance.
        houseTypeList.clear();
        houseTypeList.add("空怀舍");
        houseTypeList.add("妊娠舍");
        houseTypeList.add("产房舍");
        houseTypeList.add("保育舍");
        houseTypeList.add("育肥舍");
        houseTypeList.add("后备舍");
        houseTypeList.add("公猪舍");
        houseTypeList.add("配种舍");
        // Grid positions 0 to 7 follow this insertion order, and the type click sends that
        // position to the presenter.
        houseTypeAdapter = new HouseTypeAdapter(mContext, houseTypeList);
        gdHousetype.setAdapter(houseTypeAdapter);
        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);

        // The right list gets smooth scrollbars and auto-measure; nested scrolling is turned off
        // so its scrolling comes from its own gestures.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        rvRightFoot.setLayoutManager(manager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);

        mPigletFosterRecordAdapter = new PigletFosterRecordAdapter(
                R.layout.item_piglet_foster_record);
        rvRightFoot.setAdapter(mPigletFosterRecordAdapter);

        LinearLayoutManager leftManager = new LinearLayoutManager(mContext);
        leftManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(leftManager);
        mPigletFosterRecordLeftFootAdapter = new PigletFosterRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mPigletFosterRecordLeftFootAdapter);

        // Locked closed so a swipe cannot open the filter; it opens only through the R.id.right
        // click.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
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
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        mHouseList.clear();
        mHouseList.addAll(houseList);
        houseNameList.clear();
        for (int i = 0; i < houseList.size(); i++) {
            houseNameList.add(houseList.get(i).getPigpenName());
        }
        houseNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initFosterList(List<FosterRecordBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        mPigletFosterRecordAdapter.setNewData(list);
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mPigletFosterRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFosterList(List<FosterRecordBean.ResourceBean> list) {
        showNotData(false);
        // Records the size of this page only, so if it is shorter than 50 the next load-more
        // attempt stops with a toast.
        currentListsize = list.size();
        mPigletFosterRecordAdapter.addData(list);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        mLeftFootList.addAll(list);
        mPigletFosterRecordLeftFootAdapter.notifyDataSetChanged();
        // Posting waits until the new rows are laid out; both lists then move by the same 20 dp so
        // they stay aligned while the new rows come into view.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });

    }

    @Override
    public void refreshFosterList(List<FosterRecordBean.ResourceBean> list) {
        currentListsize = list.size();
        mPigletFosterRecordAdapter.setNewData(list);
        showNotData(false);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mPigletFosterRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearList() {
        showNotData(true);
    }

    @Override
    public void clearHouse() {
        mHouseList.clear();
        houseNameList.clear();
        houseNameAdapter.notifyDataSetChanged();
    }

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

    @Override
    public void setPresenter(PigletFosterRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter requests tied to this transformer stop when the fragment pauses, so results
        // that arrive after onPause are not delivered here.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void logErrorMsg(String msg) {
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.right, R.id.tv_sub, R.id.tv_reset,R.id.tv_start_time,R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right:
                // The only way the drawer opens, since swiping is locked off in initData.
                customDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_sub:
                // Submit closes the filter and reloads the first page with every current filter
                // value.
                customDrawerLayout.closeDrawers();
                mPresenter.getRecord(false, false, "50", "开始日期".equals(tvStartTime.getText().toString())
                                ? "" : tvStartTime.getText().toString()
                        //开始日期
                        , "结束日期".equals(tvEndTime.getText().toString())
                                ? "" : tvEndTime.getText().toString(),
                        (housePosition >= 0
                                ? mHouseList.get(housePosition).getPigpenId() : ""));
                break;
            case R.id.tv_reset:
                // Clears only the house and type choices; the chosen dates stay, and no new query
                // runs until submit or a date pick.
                housePosition=-1;
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_start_time:
                // The new start date is written to the label first, so the query built right after
                // reads it from the label instead of the placeholder.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                        mPresenter.getRecord(false, false, "50", "开始日期".equals(tvStartTime.getText().toString())
                                        ? "" : tvStartTime.getText().toString()
                                //开始日期
                                , "结束日期".equals(tvEndTime.getText().toString())
                                        ? "" : tvEndTime.getText().toString(),
                                (housePosition >= 0
                                        ? mHouseList.get(housePosition).getPigpenId() : ""));
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // Same as the start date: the label is updated and the list reloads at
                        // once with all current filters.
                        tvEndTime.setText(time);
                        mPresenter.getRecord(false, false, "50", "开始日期".equals(tvStartTime.getText().toString())
                                        ? "" : tvStartTime.getText().toString()
                                //开始日期
                                , "结束日期".equals(tvEndTime.getText().toString())
                                        ? "" : tvEndTime.getText().toString(),
                                (housePosition >= 0
                                        ? mHouseList.get(housePosition).getPigpenId() : ""));
                    }
                });
                break;
        }
    }

}
