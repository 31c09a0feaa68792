/*
 * Shows a paged, filterable table of production batches for one of three pig categories, chosen by
 * the pigType extra: "1" uses the fattening queries and adapters, "2" the care-record ones and "3"
 * the piglet ones. Pull to refresh, load more, the keyboard search key, picking a fuzzy-match
 * suggestion and the drawer's query button all build the same filter and hand it to the presenter.
 * That filter is the two date labels, the selected pen and the batch text, and the presenter
 * answers through the init, refresh and add callbacks. Each result goes into a right-hand adapter
 * and a parallel left-hand list, and the two RecyclerViews forward scrolls to each other so their
 * rows stay aligned. Two countdown timers run while a refresh or load-more request is pending and
 * are cancelled when its result or finish callback arrives.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryCareRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryFattenBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryPigletBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.CareBatchAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.CareBatchLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.GrowFatBatchListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.GrowFatListLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.PigLetBatchLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.PigLetBatchListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.BatchListContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 统计分析Fragment：批次列表
 */
public class BatchListFragment extends BaseFragment implements BatchListContract.View {
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.lin_menu)
    LinearLayout linMenu;
    @BindView(R.id.drawerlayout)
    CustomDrawerLayout customDrawerLayout;
    Unbinder unbinder;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.gd_house)
    GridView gdHouse;

    private BatchListContract.Presenter mPresenter;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvRightFoot;
    /**
     * Size of the last page received, not the running total; onLoadmore compares it with the page
     * size of 50 to decide whether another page can exist.
     */
    private int currentListsize = 0;
    /**
     * Only the adapter pair matching pigType is created in initData and the others stay null, so
     * the presenter must call only the callbacks for the current category.
     */
    private GrowFatBatchListAdapter growFatBatchListAdapter;
    private CareBatchAdapter careBatchAdapter;
    private PigLetBatchListAdapter pigLetBatchListAdapter;
    private CareBatchLeftFootAdapter mCareBatchLeftFootAdapter;
    private GrowFatListLeftFootAdapter mGrowFatListLeftFootAdapter;
    private PigLetBatchLeftFootAdapter mPigLetBatchLeftFootAdapter;

    //刷新时间的倒计时
    private SmartRefreshCountDownTimer mRefreshTimer;
    //加载更多时间的倒计时
    private SmartRefreshCountDownTimer mLoadMoreTimer;

    private String mLoginToken;
    private String mPigfarmId;
    //本场猪的类型
    private String pigType;
    //栏舍类型
    private String pigpenType;
    //选中的栏舍ID
    private String pigpenId;
    private HouseTypeAdapter houseNameAdapter;
    //选中的栏舍item位置
    private int housePosition = -1;
    /**
     * Fuzzy-match suggestions shown in the popup. The same list object backs bottomPopAdapter, so
     * it is cleared and refilled in place and then notified rather than replaced.
     */
    private ArrayList<String> strList = new ArrayList<>();
    ListView lvEarNum;
    Dialog dialog;
    @BindView(R.id.edt_batch)
    EditText edtBatch;
    BottomPopupOption bottomPopupOption;
    private EarNumAdapter bottomPopAdapter;
    /**
     * Pen names for the grid, kept index-aligned with mHouseList so that a grid position also
     * selects the matching pigpen id.
     */
    private ArrayList<String> houseNameList = new ArrayList<>();
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * One-shot switch that skips the fuzzy search for the text change caused by picking a
     * suggestion; afterTextChanged sets it back to true.
     */
    private boolean isShowPop = true;
    /**
     * Time the page became visible, set in onResume and sent together with the pause time in
     * onPause.
     */
    private long mStartTimeL;
    @BindView(R.id.rv_leftfoot)
    RecyclerView rvLeftFoot;
    //标记是否点击了查询按钮
    private boolean isNet;
    /**
     * Backing lists for the left-column adapters, one per category in the order fattening, care
     * record, piglet; each mirrors the rows held by the matching right adapter.
     */
    private List<QueryFattenBean.ResourcesBean> mLeftFootList1 = new ArrayList<>();
    private List<QueryCareRecordBean.ResourcesBean> mLeftFootList2 = new ArrayList<>();
    private List<QueryPigletBean.ResourcesBean> mLeftFootList3 = new ArrayList<>();

    public static BatchListFragment newInstance() {
        return new BatchListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the session and category extras from the host activity. If the intent is null, all
        // four stay null, and a null pigType matches none of the category branches, so no adapter
        // is built and no list is loaded.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            pigType = intent.getStringExtra("pigType");
            pigpenType = intent.getStringExtra("pigpenType");
        }
        // Uses mPresenter, so setPresenter must have been called before the fragment is created.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batchlist, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        //埋点代码的调用
        AppUeAssist appUeAssist = new AppUeAssist();
        String pageCode = "2C004";
        // Reports how long this page was visible, from the onResume time to now, under a fixed
        // page code.
        appUeAssist.appUeAssist(getActivity(), pageCode, mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before the views are unbound because its callbacks write to
        // bound views. The timers cancelled below are created in initData, which must therefore
        // have run before the view is destroyed.
        mPresenter.onDestroy();
        unbinder.unbind();
        //销毁timer
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(BatchListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter streams composed with this transformer are disposed at the PAUSE event rather
        // than at destroy.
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

    //----------------------------------------- 育肥猪部分↓↓↓ --------------------------------------//
    @Override
    public void addGrowFatList(List<QueryFattenBean.ResourcesBean> data) {
        // Appends one load-more page. currentListsize takes this page's size because onLoadmore
        // only needs to know whether the last page was full: 50 rows allow another request, while
        // 37 rows mean there is no more data.
        showNotData(false);
        this.currentListsize = data.size();
        growFatBatchListAdapter.addData(data);
        srLayout.finishLoadmore();
        // Cancels the timer that onLoadmore started for this request.
        mLoadMoreTimer.cancel();
        //左列表添加数据
        mLeftFootList1.addAll(data);
        mGrowFatListLeftFootAdapter.notifyDataSetChanged();
        //保证左右的recyclerview同步滚动
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll runs after the new rows are laid out. Both lists move by
                // the same 20dp, so their offsets stay equal.
                rvLeftFoot.scrollBy(0, Util.dp2px(BatchListFragment.this.getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(BatchListFragment.this.getContext(), 20));
            }
        });
    }

    @Override
    public void refreshGrowFatList(List<QueryFattenBean.ResourcesBean> list) {
        // Replaces both columns with the refreshed first page. The left list is cleared and
        // refilled in place because its adapter holds this same list object.
        showNotData(false);
        this.currentListsize = list.size();
        growFatBatchListAdapter.setNewData(list);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        //获取新刷出的左列表的数据，执行notify
        mLeftFootList1.clear();
        mLeftFootList1.addAll(list);
        mGrowFatListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefreshFinish, boolean isLoadMoreFinish) {
        // Called when a request ends without rows to show. Refresh takes precedence: if both flags
        // are true, only the refresh spinner and timer are stopped.
        if (isRefreshFinish){
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
            return;
        }
        if (isLoadMoreFinish){
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // Both lists are cleared first, so a repeated call replaces the pens instead of appending
        // them. mHouseList and houseNameList are filled in the same order, which keeps their
        // positions aligned.
        mHouseList.clear();
        houseNameList.clear();
        mHouseList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            houseNameList.add(list.get(i).getPigpenName());
        }
        houseNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initGrowFatList(List<QueryFattenBean.ResourcesBean> data) {
        // Handles the initial load and search results. Unlike refresh, it stops no spinner or
        // timer, because the requests that lead here start none.
        this.currentListsize = data.size();
        growFatBatchListAdapter.setNewData(data);
        showNotData(false);
        //初始化左列表
        mLeftFootList1.clear();
        mLeftFootList1.addAll(data);
        mGrowFatListLeftFootAdapter.notifyDataSetChanged();
    }
    //----------------------------------------- 育肥猪部分↑↑↑ --------------------------------------//


    //----------------------------------------- 仔猪部分↓↓↓ --------------------------------------//
    @Override
    public void addPigletList(List<QueryPigletBean.ResourcesBean> data) {
        // Same flow as addGrowFatList, using the piglet adapter and mLeftFootList3.
        showNotData(false);
        this.currentListsize = data.size();
        pigLetBatchListAdapter.addData(data);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        //左列表添加数据
        mLeftFootList3.addAll(data);
        mPigLetBatchLeftFootAdapter.notifyDataSetChanged();
        //保证左右的recyclerview同步滚动
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0,Util.dp2px(BatchListFragment.this.getContext(),20));
                rvRightFoot.scrollBy(0,Util.dp2px(BatchListFragment.this.getContext(),20));
            }
        });
    }

    /**
     * Same flow as refreshGrowFatList, using the piglet adapters; the left list is refilled in
     * place.
     */
    @Override
    public void refreshPigletList(List<QueryPigletBean.ResourcesBean> list) {
        showNotData(false);
        this.currentListsize = list.size();
        pigLetBatchListAdapter.setNewData(list);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        //获取新刷出的左列表的数据，执行notify
        mLeftFootList3.clear();
        mLeftFootList3.addAll(list);
        mPigLetBatchLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initPigletList(List<QueryPigletBean.ResourcesBean> data) {
        // Piglet counterpart of initGrowFatList; no timer is cancelled because none was started.
        this.currentListsize = data.size();
        pigLetBatchListAdapter.setNewData(data);
        showNotData(false);
        //初始化左列表
        mLeftFootList3.clear();
        mLeftFootList3.addAll(data);
        mPigLetBatchLeftFootAdapter.notifyDataSetChanged();
    }
    //----------------------------------------- 仔猪部分↑↑↑ --------------------------------------//


    //----------------------------------------- CareRecord部分↓↓↓ --------------------------------------//
    @Override
    public void addCareList(List<QueryCareRecordBean.ResourcesBean> data) {
        // Same flow as addGrowFatList, using the care-record adapter and mLeftFootList2.
        showNotData(false);
        this.currentListsize = data.size();
        careBatchAdapter.addData(data);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        //左列表添加数据
        mLeftFootList2.addAll(data);
        mCareBatchLeftFootAdapter.notifyDataSetChanged();
        //保证左右的recyclerview同步滚动
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0,Util.dp2px(BatchListFragment.this.getContext(),20));
                rvRightFoot.scrollBy(0,Util.dp2px(BatchListFragment.this.getContext(),20));
            }
        });
    }

    /**
     * Same flow as refreshGrowFatList, using the care-record adapters.
     */
    @Override
    public void refreshCareList(List<QueryCareRecordBean.ResourcesBean> list) {
        showNotData(false);
        this.currentListsize = list.size();
        careBatchAdapter.setNewData(list);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        //获取新刷出的左列表的数据，执行notify
        mLeftFootList2.clear();
        mLeftFootList2.addAll(list);
        mCareBatchLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initCareList(List<QueryCareRecordBean.ResourcesBean> data) {
        // Care-record counterpart of initGrowFatList.
        this.currentListsize = data.size();
        careBatchAdapter.setNewData(data);
        showNotData(false);
        //初始化左列表
        mLeftFootList2.clear();
        mLeftFootList2.addAll(data);
        mCareBatchLeftFootAdapter.notifyDataSetChanged();
    }
    //----------------------------------------- CareRecord部分↑↑↑ --------------------------------------//
    @Override
    public void clearList() {
        // Only switches to the empty state; the adapter contents and the left lists are left as
        // they are.
        showNotData(true);
    }

    @Override
    public void clearHouse() {
        // Empties the pen grid. pigpenId and the grid's chosen position are not reset here, so a
        // previously picked pen id is still sent with later queries.
        mHouseList.clear();
        houseNameList.clear();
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
        // Wires every trigger that re-queries. The drawer cannot be opened by gesture because
        // initData locks it closed, so it opens only from the filter icon.
        customDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                //抽屉关闭的时候去刷新数据
                if (isNet) {
                    // Searches only when the query button has set isNet; closing the drawer any
                    // other way leaves the list alone. The date labels show placeholder text until
                    // a date is picked, and that placeholder is sent as an empty string.
                    if ("1".equals(pigType)) {
                        mPresenter.queryFatten(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    } else if ("2".equals(pigType)) {
                        mPresenter.queryCareRecord(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    } else if ("3".equals(pigType)) {
                        mPresenter.queryPiglet(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    }
                    // Reset so that a later close does not query again unless the button is
                    // pressed again.
                    isNet = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //选中栏舍
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the pen in the grid and stores its id for the next query; choosing a pen
                // does not reload the list by itself.
                houseNameAdapter.setChoicePosition(position);
                houseNameAdapter.notifyDataSetChanged();
                pigpenId = mHouseList.get(position).getPigpenId();
                housePosition = position;
            }
        });

        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The page size is the same "50" string passed to the presenter. A last page
                // shorter than that means the end was reached, so no request is sent and the
                // spinner stops at once. An empty last page takes the same path because 0 < 50.
                if (currentListsize < Integer.parseInt("50")) {
                    //没有更多数据，结束加载更多的动画
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    if ("1".equals(pigType)) {
                        mPresenter.queryFatten(false, true, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    } else if ("2".equals(pigType)) {
                        mPresenter.queryCareRecord(false, true, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    } else if ("3".equals(pigType)) {
                        mPresenter.queryPiglet(false, true, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    }
                    // Started after the request is issued; addXxxList or finishRefreshOrLoadMore
                    // cancels it.
                    mLoadMoreTimer.start();
                }

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Refresh re-requests with the current filter and the refresh flag set; its timer
                // is cancelled in refreshXxxList or finishRefreshOrLoadMore.
                if ("1".equals(pigType)) {
                    mPresenter.queryFatten(true, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                } else if ("2".equals(pigType)) {
                    mPresenter.queryCareRecord(true, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                } else if ("3".equals(pigType)) {
                    mPresenter.queryPiglet(true, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                }
                mRefreshTimer.start();
            }
        });
        //批次搜索
        edtBatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a query; returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if ("1".equals(pigType)) {
                        mPresenter.queryFatten(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    } else if ("2".equals(pigType)) {
                        mPresenter.queryCareRecord(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    } else if ("3".equals(pigType)) {
                        mPresenter.queryPiglet(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                    }
                }
                return false;
            }
        });
        //绘制模糊匹配的批次的pop
        bottomPopupOption = new BottomPopupOption(getContext(),R.layout.layout_pop_induction);
        // The popup and its adapter are created here, so initFuzzySearch, which fills and shows
        // them, depends on initListener having run.
        lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared before setText so that the resulting afterTextChanged skips the fuzzy
                // search instead of reopening the popup for the chosen value.
                isShowPop = false;
                edtBatch.setText(strList.get(position));
                // Moves the cursor to the end of the chosen text.
                edtBatch.setSelection(edtBatch.length());
                bottomPopupOption.dismiss();
                //去联网
                if ("1".equals(pigType)) {
                    mPresenter.queryFatten(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                } else if ("2".equals(pigType)) {
                    mPresenter.queryCareRecord(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                } else if ("3".equals(pigType)) {
                    mPresenter.queryPiglet(false, false, "50", "开始日期".equals(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString(), "结束日期".equals(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString(), pigpenId, edtBatch.getText().toString());
                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the activity's decor view.
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });
        edtBatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit clears the old suggestions and asks for matches to the
                // trimmed text, passing a type code chosen by pigType; the matches come back
                // through initFuzzySearch. An empty field closes the popup instead.
                if (isShowPop) {
                    if (s.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        //去联网，获取下拉列表
                        if ("1".equals(pigType)) {
                            mPresenter.getBatch(s.toString().trim(), "2");
                        } else if ("2".equals(pigType)) {
                            mPresenter.getBatch(s.toString().trim(), "6");
                        } else if ("3".equals(pigType)) {
                            mPresenter.getBatch(s.toString().trim(), "5");
                        }
                    } else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Consumes the one suppressed change: false becomes true, so the next edit
                    // searches again.
                    isShowPop = !isShowPop;
                }
            }
        });
        //设置左右两个recyclerview的同步滑动
        setSyncScrollListener();
    }

    /**
     * Forwards scrolling between the two columns. Each listener forwards only while its own list
     * is dragging or settling. The receiving list is moved with scrollBy, which leaves it idle, so
     * its listener does not send the movement back and the two do not loop.
     */
    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeftFoot.scrollBy(dx,dy);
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
                    rvRightFoot.scrollBy(dx,dy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Built before any request so the listeners can start them and onDestroyView can cancel
        // them; both run for 8000 ms with a 1000 ms interval on srLayout.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(linearLayoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        // The initial load sends empty start and end dates, the current pen id and batch text, and
        // neither the refresh flag nor the load-more flag.
        if ("1".equals(pigType)) {
            growFatBatchListAdapter = new GrowFatBatchListAdapter(R.layout.layout_item_batch, mContext);
            rvRightFoot.setAdapter(growFatBatchListAdapter);
            //拉取数据
            mPresenter.queryFatten(false, false, "50", "", "", pigpenId, edtBatch.getText().toString());
        } else if ("2".equals(pigType)) {
            careBatchAdapter = new CareBatchAdapter(R.layout.layout_item_batch, mContext);
            rvRightFoot.setAdapter(careBatchAdapter);
            //拉取数据
            mPresenter.queryCareRecord(false, false, "50", "", "", pigpenId, edtBatch.getText().toString());
        } else if ("3".equals(pigType)) {
            pigLetBatchListAdapter = new PigLetBatchListAdapter(R.layout.layout_item_batch, mContext);
            rvRightFoot.setAdapter(pigLetBatchListAdapter);
            //拉取数据
            mPresenter.queryPiglet(false, false, "50", "", "", pigpenId, edtBatch.getText().toString());
        }
        //设置左列表
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(llm);
        //此处初始化左列表
        if ("1".equals(pigType)) {
            // Each left adapter wraps the matching mLeftFootList, which the list callbacks fill in
            // place.
            mGrowFatListLeftFootAdapter = new GrowFatListLeftFootAdapter(mContext,mLeftFootList1);
            rvLeftFoot.setAdapter(mGrowFatListLeftFootAdapter);
        } else if ("2".equals(pigType)) {
            mCareBatchLeftFootAdapter = new CareBatchLeftFootAdapter(mContext,mLeftFootList2);
            rvLeftFoot.setAdapter(mCareBatchLeftFootAdapter);
        } else if ("3".equals(pigType)) {
            mPigLetBatchLeftFootAdapter = new PigLetBatchLeftFootAdapter(mContext,mLeftFootList3);
            rvLeftFoot.setAdapter(mPigLetBatchLeftFootAdapter);
        }

        customDrawerLayout.setLin_main(linMain);
        customDrawerLayout.setLin_menu(linMenu);
        modifyArray = mContext.getResources().getStringArray(R.array.result_pig);
        //禁止手势打开抽屉
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //绑定数据
        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);

        // Requests the pens for pigpenType to fill the grid.
        mPresenter.getAllPigHouse(pigpenType);
    }

    @Override
    public void initFuzzySearch(List<String> strings) {
        // Cleared first so that an empty result also removes stale suggestions. The popup is shown
        // only when there are matches and the activity is not finishing, because showing a window
        // over a finishing activity can throw.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        //填充下拉列表
        if (!strings.isEmpty()) {
            strList.addAll(strings);
            bottomPopAdapter.notifyDataSetChanged();
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtBatch, false);
            }
        }
    }

    private String[] modifyArray;

    @OnClick({R.id.iv_filter, R.id.tv_query, R.id.tv_clear, R.id.lin_start_time, R.id.lin_end_time})
    public void onViewClicked(View view) {
        // The query button only closes the drawer and sets isNet; the request itself is sent from
        // onDrawerClosed once the drawer has closed.
        switch (view.getId()) {
            case R.id.iv_filter:
                customDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_query:
                customDrawerLayout.closeDrawers();
                isNet = true;
                break;
            case R.id.lin_start_time:
                // A picked date replaces the placeholder label, which the queries treat as no
                // date.
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                    }
                });
                break;
            case R.id.lin_end_time:
                TimeDialogUtils timeDialogUtils2 = new TimeDialogUtils();
                timeDialogUtils2.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                    }
                });
                break;
            case R.id.tv_clear:
                //清空按钮的功能
                housePosition = -1;
                // Resets the filters to their unset forms: an empty pen id, placeholder date
                // labels that map to empty strings, and no chosen grid item. The batch text is
                // kept, and nothing is queried until the next search.
                pigpenId = "";
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                houseNameAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();

                break;
        }

    }


}
