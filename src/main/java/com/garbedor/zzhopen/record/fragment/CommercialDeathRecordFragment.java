/*
 * Shows a paged list of pig removal records in two vertically synced RecyclerViews: a left column
 * fed from mLeftFootList and a right detail list in CommercialDeathAdapter. A side drawer holds
 * filters for house type, house and reason. onCreate reads the token, farm id, optional dates and
 * pig type from the Activity's Intent and builds the presenter. onViewCreated sends the first
 * 50-row request, and the presenter answers through the init, refresh and add callbacks, which
 * keep both columns and currentListsize in step. Refresh and load-more each start an 8-second
 * SmartRefreshCountDownTimer that the matching callback cancels.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialDeathAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialDeathRecordLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.CommercialDeathRecordContract;
import com.garbedor.zzhopen.record.presenter.CommercialDeathRecordPresenter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the contract's View. mPresenter is assigned only in setPresenter, so it must be
 * set before onViewCreated calls initData.
 */
public class CommercialDeathRecordFragment extends BaseFragment implements CommercialDeathRecordContract.View {
    Unbinder unbinder;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rv_left_foot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_right_foot)
    RecyclerView rvRightFoot;
    /**
     * Backs the left column adapter, which receives this same list in initData. Every callback
     * that changes the right adapter's rows changes this list the same way, so both columns keep
     * equal length and stay aligned while scrolling.
     */
    private List<PigDeathBean.ListBean> mLeftFootList = new ArrayList<>();
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private String mLoginToken;
    private String mPigfarmId;
    private CommercialDeathRecordLeftFootAdapter mCommercialDeathRecordLeftFootAdapter;
    private String mReportTimeLeft;
    private String mReportTimeRight;
    private CommercialDeathRecordContract.Presenter mPresenter;
    /**
     * Holds the rows of the latest initial load and is handed to the right adapter by
     * initCommercialDeathRecordList. onDestroyView releases it.
     */
    private ArrayList<PigDeathBean.ListBean> mList = new ArrayList<>();
    /**
     * Row count of the most recent page. onLoadmore compares it with 50. For example, a page of 37
     * rows gives 37 < 50, so no further page is requested.
     */
    private int currentListsize = 0;
    private CommercialDeathAdapter adapter;
    @BindView(R.id.gd_housetype)
    GridView gdHousetype;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    private ArrayList<String> houseTypeList = new ArrayList<>();
    private ArrayList<String> houseNameList = new ArrayList<>();
    private HouseTypeAdapter houseTypeAdapter;
    private HouseTypeAdapter houseNameAdapter;
    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.tv_eliminate)
    TextView tvEliminate;
    @BindView(R.id.tv_death)
    TextView tvDeath;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Index into mHouseList of the chosen house, or -1 for none. It is reset to -1 when the house
     * type changes or when reset is pressed.
     */
    private int housePosition = -1;
    /**
     * Houses for the chosen type. houseNameList holds their names in the same order, so a grid
     * position is also an index here.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * Empty or null means no reason filter. tv_death sets it to "6" and tv_eliminate sets it to
     * "1".
     */
    private String reasonFlag;
    private String pigType;
    /**
     * Set in onResume and used in onPause as the start of the visit interval.
     */
    private long mStartTimeL; // 记录进入时间

    public static CommercialDeathRecordFragment newInstance() {
        return new CommercialDeathRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras "1" and "2" are an optional start and end date. onViewCreated turns their
        // dots into dashes before showing them.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mReportTimeLeft = intent.getStringExtra("1");
            mReportTimeRight = intent.getStringExtra("2");
            pigType = intent.getStringExtra("pigType");
        }
        // Builds the presenter with this fragment, but the field is filled only through
        // setPresenter.
        new CommercialDeathRecordPresenter(mContext,this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commercialdeathrecord, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the presenter the token and farm id before any list request is made.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // An empty or missing pigType falls back to "2-5-6" for every request from this screen.
        if (TextUtils.isEmpty(pigType)) {
            pigType = "2-5-6";
        }
        //请求数据
        if (mReportTimeLeft != null && !mReportTimeLeft.isEmpty() && mReportTimeRight != null && !mReportTimeRight.isEmpty()) {
            tvStartTime.setText(mReportTimeLeft.replace(".", "-"));
            tvEndTime.setText(mReportTimeRight.replace(".", "-"));
            // The flags are (false, false) for a fresh load, (true, false) from pull-to-refresh
            // and (false, true) from load-more. "50" is the page size. The dates are read back
            // from the TextViews, so the request uses exactly the text on screen.
            mPresenter.getCommercialDeathRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigType);
        } else {
            mPresenter.getCommercialDeathRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigType);
        }
    }

    // 记录进入时间
    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();// 记录进入时间
    }
    @Override
    public void onPause() {
        super.onPause();
        // 记录离开时间，并上传用户行为统计数据
        new AppUeAssist().appUeAssist(getActivity(), "1B205", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter first, then the list, the view bindings and finally both timers.
        // This keeps a countdown from finishing on a layout that is already gone.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(CommercialDeathRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer end at PAUSE, so any request still running when
        // the user leaves is dropped.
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
    public void addCommercialDeathRecordList(List<PigDeathBean.ListBean> list) {
        // Appends a page to both columns, stops the load-more spinner and cancels its fallback
        // timer.
        currentListsize = list.size();
        showNotData(false);
        adapter.addData(list);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(list);
        mCommercialDeathRecordLeftFootAdapter.notifyDataSetChanged();
        // Posted so it runs after layout. Both lists scroll down by the same 20dp, which brings
        // new rows into view and keeps the columns aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
            }
        });
    }

    @Override
    public void refreshCommercialDeathRecordList(List<PigDeathBean.ListBean> list) {
        // Replaces the rows after a pull-to-refresh. The left list is cleared and refilled so it
        // matches the right list row for row.
        currentListsize = list.size();
        adapter.setNewData(list);
        showNotData(false);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mCommercialDeathRecordLeftFootAdapter.notifyDataSetChanged();

    }

    @Override
    public void initCommercialDeathRecordList(List<PigDeathBean.ListBean> list) {
        // Copies the rows into mList and gives mList to the adapter, then mirrors the same rows
        // into the left column.
        mList.clear();
        showNotData(false);
        mList.addAll(list);
        currentListsize = list.size();
        adapter.setNewData(mList);
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mCommercialDeathRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public String getPigpenName() {
        // Gives the name of the house chosen in the drawer grid, or null while housePosition is
        // -1.
        if (mHouseList != null && housePosition != -1) {
            return mHouseList.get(housePosition).getPigpenName();
        }
        return null;
    }

    @Override
    public String getPigpenId() {
        if (mHouseList != null && housePosition != -1) {
            return mHouseList.get(housePosition).getPigpenId();
        }
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Stops only the indicator named by the flags. If both flags are true, refresh wins.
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
        // Empties the adapter's own data list in place and shows the empty state. The left column
        // is cleared too, so both stay the same length.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mCommercialDeathRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public Integer getstatas() {
        // Gives null when no reason is chosen, as after reset. Otherwise the flag is parsed by
        // CountUtils, so tv_death gives 6.
        if (TextUtils.isEmpty(reasonFlag)) {
            return null;
        }
        return CountUtils.getIntegerByStr(reasonFlag);
    }

    @Override
    public void clearHouse() {
        mHouseList.clear();
        houseNameList.clear();
        houseNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // Rebuilds the names in list order so that a grid position indexes mHouseList directly.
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
                // Asks for more only when the last page was full. A 50-row page sends a load-more
                // request and starts the timer. A shorter page shows a toast and ends the spinner
                // at once.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("\u65e0\u66f4\u591a\u6570\u636e");

                    srLayout.finishLoadmore();
                } else {
                    mPresenter.getCommercialDeathRecordList(false, true, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigType);
                    // Started after the request as an 8-second fallback.
                    // addCommercialDeathRecordList or finishRefreshOrLoadMore cancel it when an
                    // answer arrives.
                    mLoadMoreTimer.start();

                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Restarts from the first page with the current dates and pig type.
                // refreshCommercialDeathRecordList then replaces both columns.
                mPresenter.getCommercialDeathRecordList(true, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigType);
                mRefreshTimer.start();
            }
        });
        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Changing the type clears the house choice, because the house grid is about to be
                // replaced. The type is sent as its grid position in text, so the third cell sends
                // "2".
                houseTypeAdapter.setChoicePosition(position);
                housePosition = -1;
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
                mPresenter.getAllPigHouse(position + "");


            }
        });
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the house index read by getPigpenId and getPigpenName. No request goes
                // out until the drawer's cancel button is pressed.
                houseNameAdapter.setChoicePosition(position);
                houseNameAdapter.notifyDataSetChanged();
                housePosition = position;

            }
        });
        setSyncScrollListener();
    }

    //滚动联动
    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards only while this list is actively moving. The scrollBy it triggers runs
                // on the other list while that list is idle, so the other list does not send the
                // deltas back and the two never loop.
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
        // Both timers count 8000 ms in 1000 ms ticks on srLayout. The flag is true for the refresh
        // timer and false for the load-more timer.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter=new CommercialDeathAdapter(R.layout.item_commercialdeath,mContext);
        rvRightFoot.setAdapter(adapter);
        LinearLayoutManager layoutManagerLeft = new LinearLayoutManager(mContext);
        layoutManagerLeft.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(layoutManagerLeft);
        // The left adapter keeps mLeftFootList itself, so callbacks change that list and then call
        // notifyDataSetChanged.
        mCommercialDeathRecordLeftFootAdapter = new CommercialDeathRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialDeathRecordLeftFootAdapter);
        // Cleared first so a repeated initData does not add duplicates. The order of these entries
        // sets the position index sent to getAllPigHouse, with the first entry sending "0".
        houseTypeList.clear();
        houseTypeList.add("\u7a7a\u6000\u820d");
        houseTypeList.add("\u598a\u5a20\u820d");
        houseTypeList.add("\u4ea7\u623f\u820d");
        houseTypeList.add("\u4fdd\u80b2\u820d");
        houseTypeList.add("\u80b2\u80a5\u820d");
        houseTypeList.add("\u540e\u5907\u820d");
        houseTypeList.add("\u516c\u732a\u820d");
        houseTypeList.add("\u914d\u79cd\u820d");
        houseTypeAdapter = new HouseTypeAdapter(mContext, houseTypeList);
        gdHousetype.setAdapter(houseTypeAdapter);
        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);
        // Locks the drawer closed so a swipe cannot open it. Only the iv_right click opens it from
        // code.
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @OnClick({R.id.iv_right, R.id.tv_cancel_right, R.id.tv_reset_right, R.id.tv_eliminate, R.id.tv_death, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                linDrawer.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_cancel_right:
                linDrawer.closeDrawers();
                // Closing the drawer with cancel applies the filters as a fresh first-page
                // request. The house and reason choices are read through getPigpenId,
                // getPigpenName and getstatas.
                mPresenter.getCommercialDeathRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigType);
                break;
            case R.id.tv_reset_right:
                // Reset clears the reason and house choices and restores both reason buttons to
                // their default colors. It does not send a request.
                reasonFlag = "";
                housePosition = -1;
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                tvEliminate.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvDeath.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvEliminate.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvDeath.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                break;
            case R.id.tv_death:
                // Death and eliminate exclude each other. Choosing one gives it the highlight
                // colors and returns the other to its default colors.
                reasonFlag = "6";
                tvEliminate.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvDeath.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvEliminate.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvDeath.setTextColor(Color.parseColor("#1A6CF3"));
                break;
            case R.id.tv_eliminate:
                reasonFlag = "1";
                tvDeath.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvEliminate.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvDeath.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                tvEliminate.setTextColor(Color.parseColor("#1A6CF3"));
                break;
            case R.id.tv_start_time:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                // After a day is picked, the list is queried again with the new start and the end
                // date as shown.
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String timenew) {
                        tvStartTime.setText(timenew);
                        mPresenter.getCommercialDeathRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigType);
                    }
                });
                break;
            case R.id.tv_end_time:
                TimeDialogUtils timeDialogUtils1 = new TimeDialogUtils();
                // Same as the start picker, but this sets the end bound and keeps the shown start
                // date.
                timeDialogUtils1.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String timenew) {
                        tvEndTime.setText(timenew);
                        mPresenter.getCommercialDeathRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigType);
                    }
                });
                break;
        }
    }

    /**
     * Returns 1 if the end drawer was open and has now been closed, and 0 if nothing was open.
     */
    public int cancleSelect() {
        if (linDrawer.isDrawerOpen(GravityCompat.END)) {
            linDrawer.closeDrawers();
            return 1;
        }
        return 0;
    }
}
