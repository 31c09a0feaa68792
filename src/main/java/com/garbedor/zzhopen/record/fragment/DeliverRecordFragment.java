/*
 * Shows a paged, filterable list of deliver records in two side-by-side RecyclerViews that scroll
 * together, with a side drawer for the date range and pig-house filters and an ear-number field
 * with a fuzzy-search popup. Launch intent extras supply the token, farm id and starting dates.
 * Every query goes through getDeliverRecordList to the presenter, and results come back through
 * the View callbacks for a first load, a pull-to-refresh, a load-more or an empty result. Two
 * count-down timers bound the refresh and load-more spinners and are cancelled when results
 * arrive. Adapters, timers and the popup are built in initData and then used by the listeners set
 * in initListener and by those callbacks.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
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
import com.garbedor.zzhopen.data.source.remote.record.DeliverRecordBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.DeliverRecordAdapter;
import com.garbedor.zzhopen.record.adapter.DeliverRecordLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.DeliverRecordContract;
import com.garbedor.zzhopen.record.presenter.DeliverRecordPresenter;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View half of DeliverRecordContract. The right list holds the record rows and the
 * left list mirrors the same rows through mLeftFootList.
 */
public class DeliverRecordFragment extends BaseFragment implements DeliverRecordContract.View {
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.et_ear_id)
    EditText etEarId;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.gd_house)
    CustomGridView gdHouse;
    Unbinder unbinder;
    private DeliverRecordContract.Presenter mPresenter;

    /**
     * mReportTime is one day used for both ends of the range; mReportTimeLeft and mReportTimeRight
     * are the range ends, read from the extras keyed "1" and "2".
     */
    private String mLoginToken, mPigfarmId,mReportTime,mReportTimeLeft, mReportTimeRight;
    private DeliverRecordAdapter adapter;
    /**
     * Filled only by initDeliverRecordList. After a refresh the adapter holds the list passed to
     * refreshDeliverRecordList, not this one.
     */
    private ArrayList<DeliverRecordBean.ListBean> mList = new ArrayList<>();
    /**
     * Size of the last batch received. Load-more runs only while it equals the page size of 50, so
     * a batch of 37 marks the last page.
     */
    private int currentListsize = 0;

    /**
     * Keep the refresh and load-more spinners from waiting longer than eight seconds; each is
     * cancelled once its result or finish call arrives.
     */
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
    private DeliverRecordLeftFootAdapter mDeliverRecordLeftFootAdapter;
    /**
     * Handed to the left adapter in initData and only ever cleared and refilled in place, each
     * change followed by notifyDataSetChanged.
     */
    private List<DeliverRecordBean.ListBean> mLeftFootList = new ArrayList<>();

    private HouseTypeAdapter mHouseTypeAdapter;
    /**
     * houseList and houseNameList are filled together in the same order, so one grid position
     * (mHousePosition) indexes both.
     */
    private List<PigHouseListBean.ListBean> houseList = new ArrayList<>();
    private List<String> houseNameList = new ArrayList<>();
    /**
     * 圈舍列表选中position
     */
    private int mHousePosition = -1;
    BottomPopupOption bottomPopupOption;
    ListView lvEarNum;
    private EarNumAdapter bottomPopAdapter;
    /**
     * One-shot flag. It is false only after a popup pick has set the ear text, so the watcher
     * skips that single change instead of searching again.
     */
    private boolean isShowPop=true;
    /**
     * Backs the popup adapter. It is cleared and refilled in place, never replaced.
     */
    private ArrayList<String> strList=new ArrayList<>();
    /**
     * Set in onResume and paired with the pause time in onPause to measure how long the screen was
     * visible.
     */
    private long mStartTimeL;

    public static DeliverRecordFragment newInstance() {
        return new DeliverRecordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every extra may be absent, so each field can stay null; onViewCreated checks each one
        // before using it.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mReportTime=intent.getStringExtra("intentTime");
            mReportTimeLeft=intent.getStringExtra("1");
            mReportTimeRight=intent.getStringExtra("2");
        }
        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, and
        // onViewCreated relies on that having happened.
        new DeliverRecordPresenter(mContext, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_deliverrecord, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialises the presenter with the credentials, then requests the house list with the
        // argument "2" before the first record query.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getAllPigHouse("2");
        // When no single day was passed and either range end is missing, the first query runs with
        // the date views left as the layout set them. If both range ends are present, control
        // falls through to the range branch even without mReportTime.
        if(mReportTime==null||mReportTime.isEmpty()){
            if(mReportTimeLeft==null||mReportTimeLeft.isEmpty()){
                getDeliverRecordList(false, false);
                return;
            }
            if(mReportTimeRight==null||mReportTimeRight.isEmpty()){
                getDeliverRecordList(false, false);
                return;
            }
        }
        // Both range ends present: dots in each end are turned into dashes before display, and the
        // text views then carry the query dates. Otherwise the single day fills both ends.
        if(mReportTimeLeft!=null&&mReportTimeRight!=null&&!mReportTimeLeft.isEmpty()&&!mReportTimeRight.isEmpty()) {
            tvStartTime.setText(mReportTimeLeft.replace(".", "-"));
            tvEndTime.setText(mReportTimeRight.replace(".", "-"));
            getDeliverRecordList(false, false);
        }else{
            tvStartTime.setText(mReportTime);
            tvEndTime.setText(mReportTime);
            getDeliverRecordList(false, false);
        }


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
        long mPauseTime = System.currentTimeMillis();
        AppUeAssist appUeAssist = new AppUeAssist();

        // Reports the visible interval under the tag "1B005" using the start time from onResume.
        appUeAssist.appUeAssist(getActivity(), "1B005", mStartTimeL, mPauseTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down first, then the list memory is released and the views are
        // unbound. The timers are then cancelled so they stop running once the view is gone.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(DeliverRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end at onPause, so a response that arrives after
        // pausing is not delivered to the view.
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

    /**
     * Appends a load-more page. Every incoming row has isopen set to "0", the rows go to both
     * lists, and the load-more spinner and its timer are stopped.
     */
    @Override
    public void addDeliverRecordList(List<DeliverRecordBean.ListBean> list) {
        showNotData(false);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsopen("0");
        }
        currentListsize = list.size();
        adapter.addData(list);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(list);
        mDeliverRecordLeftFootAdapter.notifyDataSetChanged();
        // Scrolls both lists by the same 20dp after layout. A programmatic scrollBy leaves a list
        // idle, so the sync listeners would not mirror it, and each list must be moved itself to
        // stay aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });
    }

    /**
     * Replaces the adapter data with this batch, stops the refresh spinner and timer, and rebuilds
     * the left list from the same rows.
     */
    @Override
    public void refreshDeliverRecordList(List<DeliverRecordBean.ListBean> list) {
        showNotData(false);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsopen("0");
        }
        currentListsize = list.size();
        adapter.setNewData(list);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mDeliverRecordLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * First-load path: mList is refilled and given to the adapter, and the left list is rebuilt,
     * without touching any spinner.
     */
    @Override
    public void initDeliverRecordList(List<DeliverRecordBean.ListBean> list) {
        //用状态码控制界面   --- 缺省页面
        showNotData(false);
        //更改之前数据的isopen值
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsopen("0");
        }
        mList.clear();
        mList.addAll(list);
        currentListsize = list.size();
        adapter.setNewData(mList);
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mDeliverRecordLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * Stops only one spinner: refresh takes priority when both flags are set, and nothing happens
     * when neither is.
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
     * Shows the no-data state and empties both lists in place, so the adapters keep their current
     * list objects.
     */
    @Override
    public void clearList() {
        showNotData(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mDeliverRecordLeftFootAdapter.notifyDataSetChanged();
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

        //下拉刷新，上拉加载更多
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

                // The parsed value 50 matches the page size "50" sent in getDeliverRecordList. A
                // last batch below 50 means no more pages, so a toast is shown and the spinner
                // stops without a request. A batch of exactly 50 always triggers another request.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    getDeliverRecordList(false, true);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Each refresh re-runs the query with the current filters and starts the
                // eight-second guard timer.
                getDeliverRecordList(true, false);
                mRefreshTimer.start();
            }
        });

        //左右两个列表同步滑动
        setSyncScrollListener();

        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A grid tap only records and highlights the choice; the query runs when the
                // drawer closes.
                mHousePosition = position;
                mHouseTypeAdapter.setChoicePosition(position);
                mHouseTypeAdapter.notifyDataSetChanged();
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
                // Closing the drawer, through tvConfirm or otherwise, always re-queries with
                // whatever filters are set at that moment, including after a reset.
                getDeliverRecordList(false, false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        etEarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty text clears the old suggestions and asks the presenter for ear
                // numbers matching the trimmed text; matches come back in initFuzzySearch. Empty
                // text hides the popup.
                if (isShowPop) {
                    if (editable.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(editable.toString().trim());
                    } else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Consumes the skip set by a popup pick and re-arms searching for the next
                    // edit.
                    isShowPop = !isShowPop;
                }

            }
        });
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag must be cleared before setText, because setText fires afterTextChanged
                // synchronously and would otherwise start a new fuzzy search for the picked value.
                isShowPop = false;
                etEarId.setText(strList.get(position));
                etEarId.setSelection(etEarId.length());
                bottomPopupOption.dismiss();
                getDeliverRecordList(false, false);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);//收起键盘
            }
        });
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

                // Mirrors only while this list is dragged or flinging. The other list moved by
                // scrollBy stays idle, so its listener does not echo the motion back and the two
                // lists do not loop.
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

                // Same rule in the other direction, so either list can lead.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers run for 8000 ms with a 1000 ms tick on the same refresh layout; the last
        // argument tells them apart, true for refresh and false for load-more.
        mRefreshTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srLayout, false);

        //设置 RecyclerView 的显示规则
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //平滑计算滚动条
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        //让RecyclerView根据 子条目 的高度来显示 RecyclerView 的高度
        linearLayoutManager.setAutoMeasureEnabled(true);
        //设置RecyclerView的显示规则
        rvRightFoot.setLayoutManager(linearLayoutManager);
        // Fixed size lets the adapter change row content without the RecyclerView remeasuring
        // itself.
        rvRightFoot.setHasFixedSize(true);
        //关闭 rvRightFoot 的嵌套滑动
        rvRightFoot.setNestedScrollingEnabled(false);
        //赋值adapter
        adapter = new DeliverRecordAdapter(R.layout.item_deliverrecord, mContext);
        rvRightFoot.setAdapter(adapter);

        //设置左侧的rv
        //设置 RecyclerView 的显示规则
        LinearLayoutManager linearLayoutManagerLeft = new LinearLayoutManager(mContext);
        // Plain vertical layout to match the right list row for row.
        linearLayoutManagerLeft.setOrientation(RecyclerView.VERTICAL);
        rvLeftFoot.setLayoutManager(linearLayoutManagerLeft);
        mDeliverRecordLeftFootAdapter = new DeliverRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mDeliverRecordLeftFootAdapter);

        //不让drawerlayout滑动
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mHouseTypeAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(mHouseTypeAdapter);
        // 耳号模糊搜索的弹出列表
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        // The suggestion list lives inside the popup's content view, so it is found there rather
        // than in the fragment layout.
        lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(),strList);
        lvEarNum.setAdapter(bottomPopAdapter);
    }

    /**
     * Names are added in the same order as houseList, so a grid position picks the matching pen id
     * in getDeliverRecordList.
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        houseList.clear();
        houseList.addAll(list);
        houseNameList.clear();
        for (PigHouseListBean.ListBean bean : list) {
            houseNameList.add(bean.getPigpenName());
        }
        mHouseTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Suggestions are cleared first, so an empty result leaves the popup empty. The popup is shown
     * only when there are matches and the activity is not finishing.
     */
    @Override
    public void initFuzzySearch(List<String> resource) {
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if(!resource.isEmpty()){
            strList.addAll(resource);
            bottomPopAdapter.notifyDataSetChanged();
            // Showing a popup window on a finishing activity would attach it to a window that is
            // going away.
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(etEarId, false);
            }
        }
    }

    /**
     * Date picks write straight into the text views, and that text is what the next query sends.
     */
    @OnClick({R.id.llStartTime, R.id.llEndTime, R.id.tvReset, R.id.tvConfirm, R.id.imgFilter, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llStartTime:
                TimeDialogUtils timeDialogUtilsStart = new TimeDialogUtils();
                timeDialogUtilsStart.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                    }
                });
                break;
            case R.id.llEndTime:
                TimeDialogUtils timeDialogUtilsEnd = new TimeDialogUtils();
                timeDialogUtilsEnd.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                    }
                });
                break;
            // Reset restores the placeholder texts and clears the house choice without querying;
            // the reload happens when the drawer closes.
            case R.id.tvReset:
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                mHousePosition = -1;
                mHouseTypeAdapter.setChoicePosition(mHousePosition);
                mHouseTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                linDrawer.closeDrawers();
                break;
            case R.id.imgFilter:
                linDrawer.openDrawer(GravityCompat.END);
                break;
            case R.id.tvSearch:
                getDeliverRecordList(false, false);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one query from the current screen state. pigpenId stays empty when no house is chosen
     * (position -1), and the ear text is sent untrimmed.
     */
    private void getDeliverRecordList(boolean isRefresh, boolean isLoadMore) {
        String pigpenId = "";
        if (mHousePosition >= 0) {
            pigpenId = houseList.get(mHousePosition).getPigpenId();
        }
        // The page size is sent as the string "50", matching the load-more check in initListener.
        mPresenter.getDeliverRecordList(isRefresh, isLoadMore, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                pigpenId, etEarId.getText().toString());
    }

    /**
     * Always returns null; the query dates come from the text views instead.
     */
    @Override
    public String getEndTime() {
        return null;
    }

    /**
     * Always returns null, like getEndTime.
     */
    @Override
    public String getStartTime() {
        return null;
    }
}
