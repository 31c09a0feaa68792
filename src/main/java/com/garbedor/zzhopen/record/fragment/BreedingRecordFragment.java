/*
 * Shows a two-column, paged list of breeding records with a side drawer of filters (house type,
 * house, pig status, date range, ear tag) and an ear-tag autocomplete popup. Every query goes
 * through getBreedingRecordList, which reads the filter values straight from the views and fields
 * and hands them to the presenter. The presenter answers through the View callbacks (init,
 * refresh, add, clear), which fill the right adapter and mirror the same rows into mLeftFootList.
 * The two RecyclerViews scroll together, and load-more stops once a page comes back shorter than
 * the page size of 50. mPresenter is assigned only in setPresenter, and initData must run before
 * initListener because lvEarNum is created there.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Context;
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.BreedingRecordBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.BreedingRecordAdapter;
import com.garbedor.zzhopen.record.adapter.BreedingRecordLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.BreedingRecordContract;
import com.garbedor.zzhopen.record.presenter.BreedingRecordPresenter;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BreedingRecordFragment extends BaseFragment implements BreedingRecordContract.View {
    @BindView(R.id.gd_housetype)
    GridView gdHousetype;// 猪舍类型
    @BindView(R.id.gd_house)
    GridView gdHouse;// 猪舍
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;// 侧滑菜单
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;// 开始时间筛选
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;// 结束时间筛选
    @BindView(R.id.et_earId)
    EditText etEarId;// 耳牌


    @BindView(R.id.gv_pigStatus)
    GridView gvPigStatus;// 猪状态


    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    ListView lvEarNum;

    private HouseTypeAdapter houseTypeAdapter;// 猪舍类型 Adapter
    private HouseTypeAdapter pigStatusAdapter;// 猪状态 Adapter
    private HouseTypeAdapter houseNameAdapter;// 猪舍  Adapter
    private EarNumAdapter bottomPopAdapter;
    Unbinder unbinder;
    /**
     * Size of the most recent page delivered, not the running total; onLoadmore compares it with
     * the page size of 50.
     */
    private int currentListsize = 0;// Lists的个数
    private BreedingRecordAdapter adapter;// 繁育登录记录 Adapter
    private ArrayList<String> houseTypeList = new ArrayList<>();// 猪舍类型
    private ArrayList<String> houseNameList = new ArrayList<>();// 猪舍列表

    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();// 猪舍列表
    private List<BreedingRecordBean.ResourceBean> mLeftFootList = new ArrayList<>();// rvLeftFoot 数据源
    BottomPopupOption bottomPopupOption;

    private SmartRefreshCountDownTimer mRefreshTimer;// 刷新控件计时器
    private SmartRefreshCountDownTimer mLoadMoreTimer;// 刷新控件计时器
    private String mLoginToken;
    private String mPigfarmId;
    private String mReportTime;// 传入的时间
    /**
     * Intent extras read under the keys "1" and "2" form a start/end pair; in onViewCreated the
     * pair takes priority over mReportTime when both are non-empty.
     */
    private String mReportTimeLeft;// 传入的时间
    private String mReportTimeRight;// 传入的时间
    private BreedingRecordContract.Presenter mPresenter;
    private BreedingRecordLeftFootAdapter mBreedingRecordLeftFootAdapter;// rvLeftFoot Adapter
    /**
     * Order matters: a tap sends the item's index as a string, so "断奶" at index 1 sends "1".
     */
    private List<String> pigStatusList = Arrays.asList("其他", "断奶", "返情", "流产", "空怀", "后备");
    private String pigStatusPosition = "";//  猪状态
    /**
     * Set only by tapping a house, and cleared whenever the house type changes or the filters are
     * reset, so it can never point at a house from an earlier type's list.
     */
    private String pigpenId;// 猪舍Id

    /**
     * Set false just before a suggestion is written into etEarId; afterTextChanged sees false,
     * flips it back to true and skips the search that the programmatic setText would otherwise
     * start.
     */
    private boolean isShowPop = true;// 避免通过搜索栏选择耳标之后，重新搜索一次
    private ArrayList<String> strList = new ArrayList<>();
    /**
     * Timestamp taken in onResume; onPause reports the span from it to the pause time.
     */
    private long mStartTimeL;//埋点开始时间

    public static BreedingRecordFragment newInstance() {
        return new BreedingRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launch parameters come from the host activity's intent, not from fragment arguments, so
        // every instance in that activity sees the same values.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mReportTime = intent.getStringExtra("intentTime");
            mReportTimeLeft = intent.getStringExtra("1");
            mReportTimeRight = intent.getStringExtra("2");
        }

        // The constructed object is not stored here; mPresenter is filled only when setPresenter
        // is called with it.
        new BreedingRecordPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_breedingrecord, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化猪舍类型和猪舍
        mPresenter.initData(mLoginToken, mPigfarmId);

        // If mReportTime is empty, both sides of the left/right pair must be non-empty, or the
        // list loads with the date views untouched. Only then does control reach the branch below.
        if (mReportTime == null || mReportTime.isEmpty()) {
            if (mReportTimeLeft == null || mReportTimeLeft.isEmpty()) {
                getBreedingRecordList(false, false);
                return;
            }
            if (mReportTimeRight == null || mReportTimeRight.isEmpty()) {
                getBreedingRecordList(false, false);
                return;
            }
        }
        // Reaching here with a missing pair means mReportTime is non-empty, and it is used as both
        // start and end. With a full pair, dots become dashes, e.g. "1.2.3" becomes "1-2-3". Every
        // path loads the first page.
        if (mReportTimeLeft == null || mReportTimeRight == null
                || mReportTimeLeft.isEmpty() || mReportTimeRight.isEmpty()) {
            tvStartTime.setText(mReportTime);
            tvEndTime.setText(mReportTime);
            getBreedingRecordList(false, false);
        } else {
            tvStartTime.setText(mReportTimeLeft.replace(".", "-"));
            tvEndTime.setText(mReportTimeRight.replace(".", "-"));
            getBreedingRecordList(false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, unlike initData and onViewCreated.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the visible span measured from onResume, under the fixed code "1B002".
        new AppUeAssist().appUeAssist(getActivity(), "1B002", mStartTimeL, System.currentTimeMillis());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released first, then the view bindings. Both timers are cancelled
        // together with the view.
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(BreedingRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams that the presenter binds with this transformer end at onPause, not at destroy.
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
    public void addBreedingRecordList(List<BreedingRecordBean.ResourceBean> list) {
        // The page size is recorded before anything else, because onLoadmore uses it to decide
        // whether another page can exist.
        currentListsize = list.size();//重置Lists的个数
        showNotData(false);
        adapter.addData(list);
        srLayout.finishLoadmore();//结束加载
        mLoadMoreTimer.cancel();
        // The left list is appended in place with the same page as the right adapter, so row i on
        // the left always matches row i on the right.
        mLeftFootList.addAll(list);
        mBreedingRecordLeftFootAdapter.notifyDataSetChanged();

        // 左右两个列表同时向上滑动20dp
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20)); // 同步
            }
        });
    }

    @Override
    public void refreshBreedingRecordList(List<BreedingRecordBean.ResourceBean> list) {
        currentListsize = list.size();//重置Lists的个数
        showNotData(false);
        adapter.setNewData(list);
        srLayout.finishRefresh();//结束刷新
        // The refresh timer started in onRefresh is cancelled once data arrives.
        mRefreshTimer.cancel();

        // The left list is cleared and refilled rather than replaced, because the left adapter was
        // built on this exact list object in initData.
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mBreedingRecordLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * Same as refreshBreedingRecordList but without ending a refresh gesture or cancelling a
     * timer; used for loads not started by pull-to-refresh.
     */
    @Override
    public void initBreedingRecordList(List<BreedingRecordBean.ResourceBean> list) {
        currentListsize = list.size();//重置Lists的个数
        showNotData(false);
        adapter.setNewData(list);

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mBreedingRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Refresh wins if both flags are true; with neither set, nothing is finished or cancelled.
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
        // The right adapter's own backing list is emptied in place, then both adapters are
        // notified so the two columns stay the same length.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mBreedingRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearHouse() {
        mHouseList.clear();
        houseNameList.clear();
        // houseNameList is the list given to houseNameAdapter, so clearing it and notifying
        // empties the house grid.
        houseNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // mHouseList and houseNameList are filled in the same order, so a grid position in gdHouse
        // indexes the matching bean in mHouseList.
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
            public void onLoadmore(final RefreshLayout refreshlayout_r) {
                // A short last page means the end was reached. E.g. 30 rows make a toast and close
                // the footer, while exactly 50 rows request the next page and start the 8-second
                // timer.
                if (currentListsize < Integer.parseInt("50")) {// 当加载的集合小于默认一页显示的集合，直接显示没有更多数据
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    getBreedingRecordList(false, true);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout_r) {
                // true/false asks the presenter for a refresh of the first page; mRefreshTimer
                // runs until a refresh callback cancels it.
                getBreedingRecordList(true, false);
                mRefreshTimer.start();
            }
        });
        // 猪舍类型 GridView item 点击事件
        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing the type drops the chosen house and its pigpenId, then asks for that
                // type's houses by index. E.g. "产房舍" at position 2 sends "2", and the reply
                // arrives through initHouseList or clearHouse.
                houseTypeAdapter.setChoicePosition(position);
                pigpenId = "";
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
                mPresenter.getAllPigHouse(position + "");
            }
        });

        // 猪舍 GridView item 点击事件
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseNameAdapter.setChoicePosition(position);
                houseNameAdapter.notifyDataSetChanged();

                // Valid only because initHouseList keeps mHouseList aligned with the grid's items.
                pigpenId = mHouseList.get(position).getPigpenId();
            }

        });

        // 猪状态 GridView item 点击事件
        gvPigStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected index is stored as a string and sent as the status filter; reset
                // returns it to its initial value.
                pigStatusPosition = position + "";
                pigStatusAdapter.setChoicePosition(position);
                pigStatusAdapter.notifyDataSetChanged();
            }

        });

        // Attaches the two-way scroll mirroring before the text and popup listeners.
        setSyncScrollListener();

        etEarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty text clears old suggestions and asks the presenter to match the
                // trimmed text; the results come back through initFuzzySearch. An empty field
                // closes the popup.
                if (isShowPop) {
                    if (0 != s.length()) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(s.toString().trim());
                    } else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    isShowPop = !isShowPop;
                }
            }
        });

        // lvEarNum is created in initData, so that method must have run before this line.
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared before setText so that the resulting afterTextChanged call does not
                // start another suggestion search.
                isShowPop = false;
                etEarId.setText(strList.get(position));
                etEarId.setSelection(etEarId.length());
                bottomPopupOption.dismiss();
                // The picked ear tag is now in etEarId, so this first-page query filters by it
                // together with the drawer filters.
                getBreedingRecordList(false, false);    //默认false第一页数据
                //收起键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });
    }

    /**
     * Each list forwards its scroll deltas to the other only while it is itself dragging or
     * settling. The forwarded scrollBy leaves the receiving list idle, so the movement is not
     * echoed back.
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
                if (recyclerView.getScrollState() != recyclerView.SCROLL_STATE_IDLE) {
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
                if (recyclerView.getScrollState() != recyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers run 8000 ms with 1000 ms ticks on srLayout; the boolean selects the refresh
        // timer (true) or the load-more timer (false).
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        // The right list holds the record columns; the left list below gets the same rows through
        // mLeftFootList.
        adapter = new BreedingRecordAdapter(R.layout.item_breedingrecord, mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(linearLayoutManager);
        mBreedingRecordLeftFootAdapter = new BreedingRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mBreedingRecordLeftFootAdapter);

        // Cleared first so that a repeat call does not double the entries. The order matters,
        // since a type's index is what getAllPigHouse receives.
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

        // Swiping cannot open the drawer; it opens only from the iv_Selected click and closes
        // through closeDrawers.
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        pigStatusAdapter = new HouseTypeAdapter(mContext, pigStatusList);
        gvPigStatus.setAdapter(pigStatusAdapter);

        bottomPopupOption = new BottomPopupOption
                (getContext(), R.layout.layout_pop_induction);
        View contentView = bottomPopupOption.getmPopupWindow().getContentView();
        // The ear-tag list lives in the popup's content view, not the fragment layout, so it is
        // looked up there rather than bound.
        lvEarNum = (ListView) contentView.findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
    }

    @Override
    public void initFuzzySearch(List<String> list) {
        // Old suggestions are always dropped. An empty result leaves the popup's list empty and
        // does not show it; otherwise the popup is shown under etEarId unless the activity is
        // finishing.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            strList.addAll(list);
            bottomPopAdapter.notifyDataSetChanged();
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(etEarId, false);
            }
        }
    }

    @OnClick({R.id.iv_Selected, R.id.llEndTime, R.id.llStartTime, R.id.btn_Reset, 2131297333, R.id.btn_Determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Runs a first-page query with the current filters without touching the drawer.
            case 2131297333:// 查询
                getBreedingRecordList(false, false);
                break;
            case R.id.iv_Selected:// 显示菜单
                linDrawer.openDrawer(Gravity.END);
                break;
            case R.id.llEndTime:// 选择日期
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                    }
                });
                break;
            case R.id.llStartTime:// 选择日期
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                    }
                });
                break;
            case R.id.btn_Reset:// 重置
                // Resetting restores the selections and the date labels but leaves etEarId as it
                // is. The label texts "开始日期" and "结束日期" become what getBreedingRecordList reads as
                // dates until new ones are picked.
                pigpenId = "";
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                pigStatusAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                pigStatusAdapter.notifyDataSetChanged();

                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                pigStatusPosition = "";
                break;
            case R.id.btn_Determine:// 确定
                // The drawer is closed first, then the first page is requested with the chosen
                // filters.
                linDrawer.closeDrawers();
                getBreedingRecordList(false, false);
                break;
        }
    }

    /**
     * 获取繁育登录记录列表
     *
     * @param isRefresh     是否刷新
     * @param isLoadingMore 是否加载更多
     */
    private void getBreedingRecordList(Boolean isRefresh, boolean isLoadingMore) {
        // The page size "50" here matches the threshold in onLoadmore. Dates are taken from the
        // TextViews as displayed, and pigpenId may still be unassigned if no house was ever
        // tapped.
        mPresenter.getBreedingRecordList(isRefresh, isLoadingMore, "50",
                tvStartTime.getText().toString(), tvEndTime.getText().toString(), pigpenId,
                etEarId.getText().toString(), pigStatusPosition);
    }

    /**
     * 取消侧滑
     */
    public int cancleSelect() {
        // Returns 1 when an open end-side drawer was closed by this call, and 0 when nothing was
        // open.
        if (linDrawer.isDrawerOpen(Gravity.END)) {
            linDrawer.closeDrawers();
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public String getEndTime() {
        // Returns null unconditionally; the end date actually queried is read from tvEndTime in
        // getBreedingRecordList.
        return null;
    }

    @Override
    public String getStartTime() {
        // Returns null unconditionally; the start date is read from tvStartTime when a query is
        // built.
        return null;
    }
}
