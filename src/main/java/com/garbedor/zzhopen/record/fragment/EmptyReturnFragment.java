/*
 * Shows a filterable, paged two-column list of breeding records and acts as the View half of a
 * presenter contract. Filters come from the launching intent, a side drawer (type grid, house
 * grid), two date labels and an ear-number box with a fuzzy-search popup. getEmptyReturnList reads
 * the current filter state and passes it to the presenter, which answers through the init,
 * refresh, add and clear callbacks. Each callback fills the right-hand adapter and the fixed left
 * column with the same rows so both lists line up, and scroll listeners mirror every drag between
 * them. setPresenter must run before onViewCreated, and the adapters and timers built in initData
 * must exist before any callback arrives.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.garbedor.zzhopen.data.source.remote.record.EmptyReturnBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.EmptyReturnAdapter;
import com.garbedor.zzhopen.record.adapter.EmptyReturnLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.EmptyReturnContract;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class EmptyReturnFragment extends BaseFragment implements EmptyReturnContract.View {

    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;

    @BindView(R.id.rv_leftFoot)
    RecyclerView rvLeftFoot;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    Unbinder unbinder;

    @BindView(R.id.ll_drawer)
    CustomDrawerLayout linDrawer;


    /**
     * Injected through setPresenter; every lifecycle hook below dereferences it without a null
     * check, so it has to be set before the view is created.
     */
    private EmptyReturnContract.Presenter mPresenter;

    // 主列表的数据
    private ArrayList<EmptyReturnBean.ResourceBean> mList = new ArrayList<>();

    // 主列表的 adapter
    private EmptyReturnAdapter adapter;

    // 最近一次获取的数据条数，用于判定是否还有更多数据
    private int currentListsize = 0;

    // 类型筛选
    @BindView(R.id.gv_type)
    CustomGridView gvType;

    // 类型筛选的 Adapter
    private HouseTypeAdapter mTypeAdapter;

    // 类型列表
    private ArrayList<String> typeStrList = new ArrayList<>();

    // 第一列固定列的内容
    private List<EmptyReturnBean.ResourceBean> mLeftFootList = new ArrayList<>();


    // 栋舍筛选的 Adapter
    private HouseTypeAdapter mPigpenAdater;

    // 栋舍信息
    private List<PigHouseListBean.ListBean> houseList = new ArrayList<>();

    // 栋舍名称
    private List<String> houseNameList = new ArrayList<>();

    // 标记点击的类型
    private int mTypePosition = -1;

    // 标记点击的栋舍
    private int mPigpenPosition = -1;


    // 登录令牌
    private String mLoginToken;

    // 标识猪场ID
    private String mPigfarmId;

    @BindView(R.id.gd_house)
    CustomGridView gdHouse;

    // 下拉刷新的计时器
    private SmartRefreshCountDownTimer mRefreshTimer;
    // 上拉加载的计时器
    private SmartRefreshCountDownTimer mLoadMoreTimer;

    /**
     * Single-day time and type label read from the intent; used only when the two range extras
     * below are not both present and non-empty.
     */
    private String mReportTime;
    private String mType;

    /**
     * Range bounds from the extras keyed "1" and "2"; they override mReportTime whenever both are
     * non-empty.
     */
    private String mReportTimeLeft;
    private String mReportTimeRight;

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    // 耳号输入框
    @BindView(2131296851)
    EditText etEarId;

    public static EmptyReturnFragment newInstance() {
        return new EmptyReturnFragment();
    }

    /**
     * Only captures the launch extras here; they are applied to the views in onViewCreated, once
     * the bound TextViews exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 这里获取从 Activity 端传入的 intent
        Intent intent = getActivity().getIntent();
        // Each missing extra stays null, and onViewCreated treats null and empty the same way.
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mReportTime = intent.getStringExtra("intentTime");
            mType = intent.getStringExtra("location");

            mReportTimeLeft = intent.getStringExtra("1");
            mReportTimeRight = intent.getStringExtra("2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_emptyreturn, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * The presenter receives the token and farm id first, then the house list is requested for the
     * drawer grid, and then exactly one initial query runs in every branch.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 这里初始化 presenter 中的数据
        mPresenter.initData(mLoginToken, mPigfarmId);
        // 获取所有栋舍
        mPresenter.getAllPigHouse("1");
        // 根据传入的时间加载数据
        if (mReportTime == null || mReportTime.isEmpty()) {
            // With no single-day time, a range is shown only when both bounds are non-empty; dots
            // in the extras become dashes, so "a.b.c" is displayed as "a-b-c".
            if(mReportTimeLeft == null || mReportTimeLeft.isEmpty()) {
                getEmptyReturnList(false, false);
            }else if (mReportTimeRight == null || mReportTimeRight.isEmpty()) {
                getEmptyReturnList(false, false);
            }else {
                tvStartTime.setText(mReportTimeLeft.replace(".","-"));
                tvEndTime.setText(mReportTimeRight.replace(".","-"));
                getEmptyReturnList(false, false);
            }
        } else {
            // A non-empty range wins over the single-day time; otherwise the single day fills both
            // the start and end labels.
            if(mReportTimeLeft != null && mReportTimeRight != null){
                if(!mReportTimeLeft.isEmpty() && !mReportTimeRight.isEmpty()){
                    tvStartTime.setText(mReportTimeLeft.replace(".","-"));
                    tvEndTime.setText(mReportTimeRight.replace(".","-"));
                    getEmptyReturnList(false, false);
                }else {
                    tvStartTime.setText(mReportTime);
                    tvEndTime.setText(mReportTime);
                    // indexOf returns -1 when the location string matches none of the three type
                    // labels, which leaves the type filter unset in getEmptyReturnList.
                    mTypePosition = typeStrList.indexOf(mType);
                    getEmptyReturnList(false, false);
                }
            }else {
                tvStartTime.setText(mReportTime);
                tvEndTime.setText(mReportTime);
                mTypePosition = typeStrList.indexOf(mType);
                getEmptyReturnList(false, false);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();

        // Start of the visible period; onPause pairs it with the current time.
        startTimeL = System.currentTimeMillis();
    }


    private long startTimeL;

    @Override
    public void onPause() {
        super.onPause();

        // Reports the time between the latest onResume and this pause under a fixed code, so each
        // resume/pause pair yields one interval.
        new AppUeAssist().appUeAssist(getActivity(),"1B003",startTimeL,System.currentTimeMillis());
    }

    /**
     * Stops the presenter, empties the main list, releases the ButterKnife bindings and cancels
     * both timeout timers, so no pending countdown can act on the torn-down views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 通知 presenter 销毁
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        // 停止计时器
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(EmptyReturnContract.Presenter presenter) {
        // 传入 presenter
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // 这里 bind 到 PAUSE，避免在离开当前 fragment 后还对其产生订阅消息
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
     * 上拉加载时，在原有数据的基础上追加新数据
     */
    @Override
    public void addEmptyReturnList(List<EmptyReturnBean.ResourceBean> emptyReturnBeanList) {
        // 切换为数据展示
        showNotData(false);

        // 更新最近一次获取的数据条数
        currentListsize = emptyReturnBeanList.size();

        // 上拉加载的时候，添加新数据
        adapter.addData(emptyReturnBeanList);
        // Ends the load-more spinner and cancels its timeout, so the timer cannot finish a later
        // load a second time.
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        // 固定列的数据加载，保持与流程列统一布局
        mLeftFootList.addAll(emptyReturnBeanList);
        mEmptyReturnLeftFootAdapter.notifyDataSetChanged();
        // 这里执行同步位移
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll runs after the new rows are laid out; both lists move by
                // the same 20dp, keeping their rows aligned and bringing the appended rows into
                // view.
                rvLeftFoot.scrollBy(0, Util.dp2px(EmptyReturnFragment.this.getContext(),20));
                rvRightFoot.scrollBy(0, Util.dp2px(EmptyReturnFragment.this.getContext(),20));
            }
        });
    }



    /**
     * Pull-to-refresh result: replaces the adapter data with the new page, ends the refresh
     * spinner and cancels its timer, then rebuilds the fixed column from the same rows.
     */
    @Override
    public void refreshEmptyReturnList(List<EmptyReturnBean.ResourceBean> emptyReturnBeanList) {
        // 切换为数据展示
        showNotData(false);

        // 下拉刷新的时候，更新最近一次获取的数据条数
        currentListsize = emptyReturnBeanList.size();

        // 刷新的时候，添加全新数据
        adapter.setNewData(emptyReturnBeanList);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();

        // 固定列的数据加载，保持与流程列统一布局
        mLeftFootList.clear();
        mLeftFootList.addAll(emptyReturnBeanList);
        mEmptyReturnLeftFootAdapter.notifyDataSetChanged();
    }



    /**
     * First-page result: the rows are copied into mList and the adapter is given mList itself, so
     * mList and the adapter share one list afterwards.
     */
    @Override
    public void initEmptyReturnList(List<EmptyReturnBean.ResourceBean> emptyReturnBeanList) {
        // 切换为数据展示
        showNotData(false);

        // 存储获取到的数据
        mList.clear();
        // currentListsize set just below is what onLoadmore checks; a first page shorter than 50
        // rows means load-more will report no more data.
        mList.addAll(emptyReturnBeanList);

        // 更新最近一次获取的数据条数
        currentListsize = emptyReturnBeanList.size();

        // 添加新数据
        adapter.setNewData(mList);

        // 填充固定列
        mLeftFootList.clear();
        mLeftFootList.addAll(emptyReturnBeanList);

        mEmptyReturnLeftFootAdapter.notifyDataSetChanged();
    }


    /**
     * If both flags are true only the refresh path is closed, because the else-if skips the
     * load-more branch.
     */
    @Override
    public void finishRefreshOrLoadMore(boolean refresh, boolean loadMore) {
        // 刷新或加载更多结束，取消计时器
        if (refresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (loadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    /**
     * Clears the adapter's own backing list in place and the fixed column, so both columns show
     * zero rows together with the empty-state view.
     */
    @Override
    public void clearList() {
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mEmptyReturnLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * Both getters return null; getEmptyReturnList reads the date labels directly instead of using
     * them.
     */
    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }

    @Override
    public void showToastMsg(String showMsg) {
        showToast(showMsg);
    }

    @Override
    public void logErrorMsg(String errorMsg) {
        logError(errorMsg);
    }

    @Override
    protected void initListener() {
        // 设置 SmartRefreshLayout 的刷新监听
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            /**
             * 加载更多，在原有的数据上追加
             * @param refreshlayout
             */
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Paging relies on the 50-row page size also sent to the presenter: if the last
                // page held 37 rows there can be no next page, while exactly 50 rows triggers
                // another request together with an 8-second timeout.
                if (currentListsize < Integer.parseInt("50")) {
                    // 如果没有更多数据，停止加载进度的显示，显示No more data
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // 请求数据
                    getEmptyReturnList(false, true);
                    // 开始计时器进行超时限制
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getEmptyReturnList(true, false);
                // 开始计时器进行超时限制
                mRefreshTimer.start();
            }
        });

        // 左右两侧列表同步滚动
        setSyncScrollListener();


        // Tapping a type only records and highlights the choice; the query runs later, when the
        // drawer closes.
        gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTypePosition = i;
                mTypeAdapter.setChoicePosition(i);
                mTypeAdapter.notifyDataSetChanged();
            }
        });

        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPigpenPosition = i;
                mPigpenAdater.setChoicePosition(i);
                mPigpenAdater.notifyDataSetChanged();
            }
        });

        // Closing the drawer by any means (cancel button, outside tap) reruns the query with
        // whatever type and house are selected.
        linDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                getEmptyReturnList(false, false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        etEarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // isShowPop is false only right after a suggestion was picked; that programmatic
                // setText reaches this watcher, which flips the flag back instead of starting
                // another search.
                if(isShowPop){
                    if (editable.length()!=0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        // Old suggestions are cleared before the presenter's answer arrives in
                        // initFuzzySearch, so stale entries are not shown meanwhile.
                        mPresenter.getEarId(editable.toString().trim());
                    }else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Restores the flag so the next typed change searches again.
                    isShowPop=!isShowPop;
                }


            }
        });
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before setText so the watcher ignores the text this selection inserts.
                isShowPop=false;
                etEarId.setText(strList.get(position));
                etEarId.setSelection(etEarId.length());
                bottomPopupOption.dismiss();
                getEmptyReturnList(false,false);
                    //收起软键盘
                InputMethodManager inputMethodManager =
                    (InputMethodManager)getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the token of the activity's current decor view.
                inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);

            }
        });
    }

    // 耳号模糊搜索弹窗
    BottomPopupOption bottomPopupOption;
    /**
     * List inside the popup's content view, found in initData; its adapter shares strList.
     */
    ListView lvEarNum;
    private EarNumAdapter bottomPopAdapter;
    /**
     * Starts true so typing searches at once; see the watcher for how it is toggled around a
     * selection.
     */
    private boolean isShowPop=true;

    private ArrayList<String> strList =new ArrayList<>();

    /**
     * Always clears first, so an empty result removes old suggestions without opening the popup;
     * the popup is shown under the ear-number box only while the activity is not finishing.
     */
    @Override
    public void initFuzzySearch(List<String> strings) {
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if(!strings.isEmpty()){
            strList.addAll(strings);
            bottomPopAdapter.notifyDataSetChanged();

            // 显示
            if(!getActivity().isFinishing())
            bottomPopupOption.showPopupWindowUnderView(etEarId, false);
        }
    }

    /**
     * 设置两侧的滚动列表同步逻辑
     */
    private void setSyncScrollListener() {
        // Each listener copies motion only while its own list is dragging or settling; the list
        // moved by scrollBy stays idle, so its listener does not echo the motion back and no loop
        // forms.
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判定滚动列表的滚动状态，如果滚动列表的状态为静止，则不进行滚动操作
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // 右侧的rv滚动，左侧同步滚动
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
                // 判定滚动列表的滚动状态，如果滚动列表的状态为静止，则不进行滚动操作
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // 左侧的rv滚动，右侧同步滚动
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }

    // 固定第一列流程adapter
    private EmptyReturnLeftFootAdapter mEmptyReturnLeftFootAdapter;

    /**
     * 初始化页面数据
     */
    @Override
    protected void initData() {
        // 传入总的刷新、加载时间，用于 countDown计时，到了时间自动停止刷新
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, true);
        // Both timers run 8 seconds with 1-second ticks; the flag tells the timer whether it is
        // guarding a refresh or a load-more on srLayout.
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, false);

        // rv 初始化
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        // 可滑动
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        // The right list uses this manager; the left list gets its own vertical manager below, so
        // each can be scrolled independently and kept aligned by the listeners.
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(mLinearLayoutManager);

        // 填充数据
        adapter = new EmptyReturnAdapter(R.layout.item_emptyreturn, mContext);
        rvRightFoot.setAdapter(adapter);

        // 固定列初始化
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(mLayoutManager);

        mEmptyReturnLeftFootAdapter = new EmptyReturnLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mEmptyReturnLeftFootAdapter);


        // 类型筛选数据
        typeStrList.clear();
        // The order of these labels defines the type positions: the grid's tap index i maps back
        // to typeStrList.get(i) in getEmptyReturnList.
        typeStrList.add("空怀");
        typeStrList.add("返情");
        typeStrList.add("流产");
        // 类型筛选的 Adapter
        mTypeAdapter = new HouseTypeAdapter(mContext, typeStrList);
        gvType.setAdapter(mTypeAdapter);

        // Starts empty; initHouseList fills houseNameList and notifies this adapter once the house
        // request returns.
        mPigpenAdater = new HouseTypeAdapter(mContext,houseNameList);
        gdHouse.setAdapter(mPigpenAdater);


        // 侧边栏的模式设置：滑动禁止，点击关闭
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 创建耳号弹窗
        bottomPopupOption=new BottomPopupOption(getContext(),R.layout.layout_pop_induction);
        // The popup's list is looked up from the popup's own content view, so it exists as soon as
        // the popup object is built.
        lvEarNum=((ListView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum));
        bottomPopAdapter=new EarNumAdapter(getContext(),strList);
        lvEarNum.setAdapter(bottomPopAdapter);
    }

    /**
     * 填充栋舍列表
     * @param pigHouseListBeanList
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> pigHouseListBeanList) {
        // houseList and houseNameList are rebuilt in the same order, so a grid position picks both
        // the shown name and the house whose id is sent.
        houseList.clear();
        houseList.addAll(pigHouseListBeanList);

        houseNameList.clear();
        // An empty input leaves both lists empty and the house grid blank.
        for (PigHouseListBean.ListBean listBean : pigHouseListBeanList){
            houseNameList.add(listBean.getPigpenName());
        }

        mPigpenAdater.notifyDataSetChanged();

    }

    /**
     * One handler for the drawer buttons, the search icon and the two date rows, routed by view
     * id.
     */
    @OnClick({R.id.tv_filter_region, R.id.tv_reset, R.id.tv_filter_cancle, R.id.iv_cal, R.id.llStartTime, R.id.llEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_filter_region:
                // 打开筛选侧边栏
                linDrawer.openDrawer(Gravity.END);
                break;

            case R.id.tv_filter_cancle:
                linDrawer.closeDrawers();
                break;

            // Position -1 means "no filter" for both grids, so the next query sends empty type and
            // house values; the date labels go back to their placeholder text.
            case R.id.tv_reset:
                mTypePosition = -1;
                mTypeAdapter.setChoicePosition(mTypePosition);
                mTypeAdapter.notifyDataSetChanged();

                mPigpenPosition = -1;
                mPigpenAdater.setChoicePosition(mPigpenPosition);
                mPigpenAdater.notifyDataSetChanged();

                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                break;
            case R.id.iv_cal:
                getEmptyReturnList(false, false);
                break;

            // Picking a start date only updates its label, while picking an end date also reruns
            // the query.
            case R.id.llStartTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String selectTime) {
                        tvStartTime.setText(selectTime);
                    }
                });
                break;
            case R.id.llEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String selectTime) {
                        tvEndTime.setText(selectTime);
                        getEmptyReturnList(false, false);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 请求云端数据
     *
     * @param isRefresh
     * @param isLoadMore
     */
    private void getEmptyReturnList(boolean isRefresh, boolean isLoadMore) {


        // 获取类型名称
        String ruleNameS = "";
        // With no type chosen an empty string is sent; with the second type tapped, position 1
        // gives "返情".
        if (mTypePosition >= 0) {
            ruleNameS = typeStrList.get(mTypePosition);
        }

        // 获取栋舍id
        String penId = "";

        // The house position indexes houseList directly; tapping the third house sets position 2,
        // and that house's id is sent.
        if(mPigpenPosition >= 0){
           penId= houseList.get(mPigpenPosition).getPigpenId();
        }

        // 根据开始时间、结束时间、类型、栋舍id、耳号查询数据
        mPresenter.getEmptyReturnList(isRefresh, isLoadMore, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), ruleNameS, penId,etEarId.getText().toString());
    }


}
