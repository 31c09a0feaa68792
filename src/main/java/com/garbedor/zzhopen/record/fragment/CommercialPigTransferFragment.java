/*
 * Android fragment that shows pig transfer records as two vertical lists side by side, a narrow
 * left column and a wider right detail list, with pull-to-refresh, load-more and a right-hand
 * drawer for filtering by inbound and outbound farm, pen and date range. initData builds the
 * adapters and asks the presenter for the first page; the presenter answers through the View
 * callbacks, which replace or append the shared bean list and stop the refresh or load-more
 * indicators and their timers. The chosen filter ids live in fields and go with every list
 * request. setPresenter has to run before initData and onDestroyView, which both call mPresenter.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.PigTransferBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialPigTransferAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialPigTransferLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.CommercialPigTransferContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品猪转群Fragment
 */
public class CommercialPigTransferFragment extends BaseFragment implements CommercialPigTransferContract.View {

    //流水信息
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    @BindView(R.id.rv_left_foot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_right_foot)
    RecyclerView rvRightFoot;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.lin_main)
    LinearLayout linMain;

    //侧滑栏
    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.lin_choice)
    LinearLayout linChoice;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;

    @BindView(R.id.gd_inPigpen)
    CustomGridView gdInPigpen;
    @BindView(R.id.tv_inPigpen)
    TextView tvInPigpen;
    @BindView(R.id.gd_outPigpen)
    CustomGridView gdOutPigpen;
    @BindView(R.id.tv_outPigpen)
    TextView tvOutPigpen;

    @BindView(R.id.gd_inPigfarm)
    CustomGridView gdInPigfarm;
    @BindView(R.id.tv_inPigfarm)
    TextView tvInPigfarm;
    @BindView(R.id.gd_outPigfarm)
    CustomGridView gdOutPigfarm;
    @BindView(R.id.tv_outPigfarm)
    TextView tvOutPigfarm;

    private Unbinder mBind;
    private CommercialPigTransferContract.Presenter mPresenter;
    /**
     * Created in initData with 8000L, 1000 and srLayout, started when a refresh begins and
     * canceled when the refreshed data or finishRefreshOrLoadMore arrives.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * Same pattern as mRefreshTimer, but started on load-more and canceled in addPigTransferList
     * or finishRefreshOrLoadMore.
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private String mLoginToken;
    private String mPigfarmId;
    private User mUser;
    private SharedPreferences mPreferences;

    /**
     * Holds the size of the most recent batch only, not a running total; addPigTransferList
     * overwrites it, and onLoadmore reads it to decide whether another page can exist.
     */
    private int currentListsize = 0;//当前加载的数据条数

    /**
     * Pen names shown by the inbound pen grid; inPigHouseBeanList keeps the matching beans at the
     * same indexes, so a grid position can be mapped back to a pen id.
     */
    private ArrayList<String> inPigpenList = new ArrayList<>();
    private List<PigHouseListBean.ListBean> inPigHouseBeanList = new ArrayList<>();
    /**
     * Selected inbound pen id; the empty string means no pen is picked, and it is passed to the
     * presenter as is.
     */
    private String inpigpenId = "";
    private HouseTypeAdapter inPigpenAdapter;
    private ArrayList<String> outPigpenList = new ArrayList<>();
    private List<PigHouseListBean.ListBean> outPigHouseBeanList = new ArrayList<>();
    private String outpigpenId = "";
    private HouseTypeAdapter outPigpenAdapter;

    /**
     * Farm names shown by the inbound farm grid, filled in setPigFarmList in the same order as
     * inPigfarmBeanList.
     */
    private ArrayList<String> inPigfarmList = new ArrayList<>();
    private List<PigFarmBean.ListBean> inPigfarmBeanList = new ArrayList<>();
    /**
     * Selected inbound farm id as a String; empty while no farm is picked from the grid.
     */
    private String inpigfarmId = "";
    private HouseTypeAdapter inPigfarmAdapter;
    private ArrayList<String> outPigfarmList = new ArrayList<>();
    private List<PigFarmBean.ListBean> outPigfarmBeanList = new ArrayList<>();
    private String outpigfarmId = "";
    private HouseTypeAdapter outPigfarmAdapter;

    //右边流水
    private CommercialPigTransferAdapter mTransferAdapter;
    //左边seq
    private List<PigTransferBean.ResourceBean> mLeftFootList = new ArrayList<>();
    /**
     * Shares mLeftFootList, so the list is changed in place and then notifyDataSetChanged is
     * called, rather than handing the adapter a new list.
     */
    private CommercialPigTransferLeftFootAdapter mCommercialPigTransferLeftFootAdapter;

    /**
     * Timestamp taken in onResume and reported with the pause time in onPause to measure how long
     * the page was visible.
     */
    private long mStartTimeL;

    public static CommercialPigTransferFragment newInstance() {
        return new CommercialPigTransferFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Token, farm id, user and preferences are only read when the hosting activity has an
        // intent; initData later depends on mUser and mPreferences.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mUser = UserRepository.getInstance(getContext()).loadUserInfo();
            mPreferences = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commercial_pig_transfer, container, false);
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
        //统计页面停留时长
        AppUeAssist mAppUeAssist = new AppUeAssist();
        // Sends the page code string with the resume and pause timestamps, so each resume and
        // pause pair yields one duration record.
        mAppUeAssist.appUeAssist(getActivity(), "1B209", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        mBind.unbind();

        // Both timers were given srLayout when created in initData; canceling them here keeps them
        // from running on after the view is gone.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }


    @Override
    protected void initListener() {
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // A batch smaller than 50 rows is taken as the last page. Example: a batch of 37
                // shows the toast and closes the load-more indicator at once, while a batch of
                // exactly 50 requests the next page with the current filters.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // The (false, true) flag pair marks this as a load-more request, matching the
                    // isRefresh and isLoadMore pair that finishRefreshOrLoadMore receives.
                    mPresenter.getPigTransferList(false, true, "1", inpigfarmId, outpigfarmId,
                            tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                            inpigpenId, outpigpenId);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The (true, false) flag pair marks a pull-to-refresh; the current filters and
                // dates are sent so the refreshed list respects the drawer selection.
                mPresenter.getPigTransferList(true, false, "1", inpigfarmId, outpigfarmId,
                        tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                        inpigpenId, outpigpenId);

                mRefreshTimer.start();
            }
        });

        gdInPigpen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the tapped cell, stores the pen id from the bean at the same index,
                // then swaps the grid for a text view showing the chosen name; tapping that text
                // view in onViewClicked brings the grid back.
                inPigpenAdapter.setChoicePosition(i);
                inPigpenAdapter.notifyDataSetChanged();
                inpigpenId = inPigHouseBeanList.get(i).getPigpenId();
                tvInPigpen.setVisibility(View.VISIBLE);
                tvInPigpen.setText(inPigHouseBeanList.get(i).getPigpenName());
                gdInPigpen.setVisibility(View.GONE);
            }
        });

        gdOutPigpen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                outPigpenAdapter.setChoicePosition(i);
                outPigpenAdapter.notifyDataSetChanged();
                outpigpenId = outPigHouseBeanList.get(i).getPigpenId();
                tvOutPigpen.setVisibility(View.VISIBLE);
                tvOutPigpen.setText(outPigHouseBeanList.get(i).getPigpenName());
                gdOutPigpen.setVisibility(View.GONE);
            }
        });

        gdInPigfarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                inPigfarmAdapter.setChoicePosition(i);
                inPigfarmAdapter.notifyDataSetChanged();
                // Concatenating with the empty string turns the farm id into the String the
                // presenter takes.
                inpigfarmId = inPigfarmBeanList.get(i).getPigfarmId() + "";
                tvInPigfarm.setVisibility(View.VISIBLE);
                tvInPigfarm.setText(inPigfarmBeanList.get(i).getPigfarmName());
                gdInPigfarm.setVisibility(View.GONE);
                // Loads the pens of the picked farm with flags (true, false), so initHouseList
                // replaces only the inbound pen grid and leaves the outbound one untouched.
                mPresenter.getAllPigHouse(inpigfarmId, true, false);
            }
        });

        gdOutPigfarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                outPigfarmAdapter.setChoicePosition(i);
                outPigfarmAdapter.notifyDataSetChanged();
                outpigfarmId = outPigfarmBeanList.get(i).getPigfarmId() + "";
                tvOutPigfarm.setVisibility(View.VISIBLE);
                tvOutPigfarm.setText(outPigfarmBeanList.get(i).getPigfarmName());
                gdOutPigfarm.setVisibility(View.GONE);
                // Flags (false, true) route the pen list for this farm to the outbound pen grid
                // only.
                mPresenter.getAllPigHouse(outpigfarmId, false, true);
            }
        });

        setSyncScrollListener();
    }


    /**
     * Keeps the left column and the right detail list at the same vertical offset by forwarding
     * each list's scroll deltas to the other.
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

                // Only a list that is being dragged or flung forwards its deltas. A forwarded
                // scrollBy leaves the receiving list idle, so the receiver does not echo back.
                // Example: dragging the right list by dy=30 scrolls the left list by 30; the left
                // list's onScrolled then sees the idle state and stops there.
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

        // Timers are built here and not in onCreate because they need srLayout, which exists only
        // once ButterKnife has bound the view.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000, srLayout, false);

        mPresenter.initData(mLoginToken, mPigfarmId);

        // The first request uses empty farm and pen ids and the text currently in the two date
        // views, with flags (false, false) so it is neither a refresh nor a load-more.
        mPresenter.getPigTransferList(false, false, "1", "", "",
                tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                "", "");

        // A role value of "1" loads the company's farms into both farm grids and hides the
        // selection labels so the grids show. Any other value shows the farm name saved in
        // preferences as a fixed label and loads that farm's pens for both sides with (true,
        // true); the farm id fields stay empty.
        if (mUser.getIsComRole().equals("1")) {
            mPresenter.getPigFarm(mUser.getComId());
            tvInPigfarm.setVisibility(View.GONE);
            tvOutPigfarm.setVisibility(View.GONE);
            tvInPigpen.setVisibility(View.GONE);
            tvOutPigpen.setVisibility(View.GONE);
        } else {
            gdInPigfarm.setVisibility(View.GONE);
            gdOutPigfarm.setVisibility(View.GONE);
            tvInPigfarm.setVisibility(View.VISIBLE);
            tvOutPigfarm.setVisibility(View.VISIBLE);
            tvInPigfarm.setText(mPreferences.getString("pigfarm", ""));
            tvOutPigfarm.setText(mPreferences.getString("pigfarm", ""));
            mPresenter.getAllPigHouse(mPreferences.getString("pigfarmId", ""), true, true);
        }

        // Each grid adapter wraps one of the name lists, so later updates clear and refill that
        // list and then call notifyDataSetChanged.
        inPigfarmAdapter = new HouseTypeAdapter(mContext, inPigfarmList);
        gdInPigfarm.setAdapter(inPigfarmAdapter);

        outPigfarmAdapter = new HouseTypeAdapter(mContext, outPigfarmList);
        gdOutPigfarm.setAdapter(outPigfarmAdapter);

        inPigpenAdapter = new HouseTypeAdapter(mContext, inPigpenList);
        gdInPigpen.setAdapter(inPigpenAdapter);

        outPigpenAdapter = new HouseTypeAdapter(mContext, outPigpenList);
        gdOutPigpen.setAdapter(outPigpenAdapter);

        LinearLayoutManager rightFootManager = new LinearLayoutManager(mContext);
        rightFootManager.setSmoothScrollbarEnabled(true);
        rightFootManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(rightFootManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        // The right list is fed through setNewData and addData, while the left adapter reads
        // mLeftFootList directly; both are given the same beans so row positions match across the
        // two lists.
        mTransferAdapter = new CommercialPigTransferAdapter(R.layout.item_commercial_pig_transfer);
        rvRightFoot.setAdapter(mTransferAdapter);

        LinearLayoutManager leftFootManager = new LinearLayoutManager(mContext);
        leftFootManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(leftFootManager);
        mCommercialPigTransferLeftFootAdapter = new CommercialPigTransferLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialPigTransferLeftFootAdapter);

        // With the drawer locked closed, swipe gestures do not open it; it is opened from code
        // when lin_choice is clicked.
        linDrawer.setDrawerLockMode(CustomDrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initPigTransferList(List<PigTransferBean.ResourceBean> listBeanList) {
        // Handles the first page: hides the empty state, records the batch size, and replaces the
        // contents of both lists with the same beans.
        showNotData(false);
        currentListsize = listBeanList.size();
        mTransferAdapter.setNewData(listBeanList);
        mLeftFootList.clear();
        mLeftFootList.addAll(listBeanList);
        mCommercialPigTransferLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPigTransferList(List<PigTransferBean.ResourceBean> listBeanList) {
        // Appends the next page to both lists; currentListsize becomes this batch's size, so a
        // later load-more stops once a batch under 50 arrives.
        currentListsize = listBeanList.size();
        showNotData(false);
        mTransferAdapter.addData(listBeanList);

        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        mLeftFootList.addAll(listBeanList);
        mCommercialPigTransferLeftFootAdapter.notifyDataSetChanged();

        // Posted so it runs after the new rows have been laid out; both lists move by the same 20
        // dp, and since programmatic scrolls leave them idle the sync listeners do not add that
        // offset a second time.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });
    }

    @Override
    public void refreshPigTransferList(List<PigTransferBean.ResourceBean> listBeanList) {
        currentListsize = listBeanList.size();
        showNotData(false);
        mTransferAdapter.setNewData(listBeanList);

        srLayout.finishRefresh();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(listBeanList);
        mCommercialPigTransferLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPigFarmList(List<PigFarmBean.ListBean> pigFarms) {
        inPigfarmBeanList.clear();
        inPigfarmBeanList.addAll(pigFarms);
        inPigfarmList.clear();
        for (int i = 0; i < pigFarms.size(); i++) {
            inPigfarmList.add(pigFarms.get(i).getPigfarmName());
        }
        inPigfarmAdapter.notifyDataSetChanged();

        outPigfarmBeanList.clear();
        outPigfarmBeanList.addAll(pigFarms);
        outPigfarmList.clear();
        for (int i = 0; i < pigFarms.size(); i++) {
            outPigfarmList.add(pigFarms.get(i).getPigfarmName());
        }
        outPigfarmAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void clearList() {
        // Shows only the empty state; the rows already held by the adapters stay as they are.
        showNotData(true);
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // If both flags are true only the refresh branch runs; with both false nothing is finished
        // or canceled.
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> resourceBeans, boolean isInHouse, boolean isOutHouse) {
        // Either flag, or both, decides which pen grid receives the list: a farm tap sets one
        // side, and the non-company branch of initData sets both.
        if (isInHouse) {
            inPigHouseBeanList.clear();
            inPigHouseBeanList.addAll(resourceBeans);
            inPigpenList.clear();
            for (int i = 0; i < resourceBeans.size(); i++) {
                inPigpenList.add(resourceBeans.get(i).getPigpenName());
            }
            inPigpenAdapter.notifyDataSetChanged();
        }

        if (isOutHouse) {
            outPigHouseBeanList.clear();
            outPigHouseBeanList.addAll(resourceBeans);
            outPigpenList.clear();
            for (int i = 0; i < resourceBeans.size(); i++) {
                outPigpenList.add(resourceBeans.get(i).getPigpenName());
            }
            outPigpenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(CommercialPigTransferContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer end when the fragment reaches PAUSE, so responses
        // arriving after the page is paused are not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.tv_inPigfarm, R.id.tv_inPigpen, R.id.tv_outPigfarm,
            R.id.tv_outPigpen, R.id.tv_reset, R.id.tv_sub, R.id.lin_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_choice:
                //打开抽屉
                linDrawer.openDrawer(Gravity.END);
                break;

            case R.id.tv_startTime:
                //开始时间
                TimeDialogUtils startTimeDialog = new TimeDialogUtils();
                startTimeDialog.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String dataStr) {
                        // A picked date is written to its label and the list is requested again at
                        // once with the current filters, without waiting for the confirm button.
                        tvStartTime.setText(dataStr);
                        mPresenter.getPigTransferList(false, false, "1", inpigfarmId, outpigfarmId,
                                tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                                inpigpenId, outpigpenId);
                    }
                });
                break;

            case R.id.tv_endTime:
                //截至时间
                TimeDialogUtils endTimeDialog = new TimeDialogUtils();
                endTimeDialog.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String dataStr) {
                        tvEndTime.setText(dataStr);
                        mPresenter.getPigTransferList(false, false, "1", inpigfarmId, outpigfarmId,
                                tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                                inpigpenId, outpigpenId);
                    }
                });
                break;

            case R.id.tv_reset:
                // Clears the pen filters and reshows both pen grids; farm filters are cleared only
                // for role "1", since other users have the farm fixed. No request is made until
                // tv_sub is tapped.
                inpigpenId = "";
                tvInPigpen.setVisibility(View.GONE);
                gdInPigpen.setVisibility(View.VISIBLE);
                outpigpenId = "";
                tvOutPigpen.setVisibility(View.GONE);
                gdOutPigpen.setVisibility(View.VISIBLE);
                if (mUser.getIsComRole().equals("1")) {
                    inpigfarmId = "";
                    tvInPigfarm.setVisibility(View.GONE);
                    gdInPigfarm.setVisibility(View.VISIBLE);
                    outpigfarmId = "";
                    tvOutPigfarm.setVisibility(View.GONE);
                    gdOutPigfarm.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_sub:
                //确定,刷新数据
                linDrawer.closeDrawers();
                // Closes the drawer and requests the list with every current filter and both date
                // labels.
                mPresenter.getPigTransferList(false, false, "1", inpigfarmId, outpigfarmId,
                        tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                        inpigpenId, outpigpenId);
                break;

            case R.id.tv_inPigfarm:
                // Clearing the inbound farm also clears the inbound pen, since a pen id belongs to
                // one farm; the pen grid still shows the old farm's pens until another farm is
                // picked and getAllPigHouse replaces them.
                if (mUser.getIsComRole().equals("1")) {
                    inpigfarmId = "";
                    inpigpenId = "";
                    tvInPigfarm.setVisibility(View.GONE);
                    gdInPigfarm.setVisibility(View.VISIBLE);
                    tvInPigpen.setVisibility(View.GONE);
                    gdInPigpen.setVisibility(View.VISIBLE);
                } else {
                    showToast("权限不足,不能选择其他场");
                }
                break;

            case R.id.tv_inPigpen:
                // Clears only the pen choice and shows the pen grid again; the farm choice stays.
                inpigpenId = "";
                tvInPigpen.setVisibility(View.GONE);
                gdInPigpen.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_outPigfarm:
                // Mirrors the inbound farm case for the outbound side: role "1" clears farm and
                // pen and shows both grids, other users get the toast.
                if (mUser.getIsComRole().equals("1")) {
                    outpigfarmId = "";
                    outpigpenId = "";
                    tvOutPigfarm.setVisibility(View.GONE);
                    gdOutPigfarm.setVisibility(View.VISIBLE);
                    tvOutPigpen.setVisibility(View.GONE);
                    gdOutPigpen.setVisibility(View.VISIBLE);
                } else {
                    showToast("权限不足,不能选择其他场");
                }
                break;

            case R.id.tv_outPigpen:
                outpigpenId = "";
                tvOutPigpen.setVisibility(View.GONE);
                gdOutPigpen.setVisibility(View.VISIBLE);
                break;

        }
    }

}
