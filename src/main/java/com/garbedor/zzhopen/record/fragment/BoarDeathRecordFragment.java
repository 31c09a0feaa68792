/*
 * Shows a two-column table of boar death and culling records with a filter drawer, pull-to-refresh
 * paging and an ear-number search with suggestions. Filter state lives in the drawer's widgets and
 * fields: start and end date TextViews, reasonFlag, the chosen pen and the ear-number text.
 * getBoarDeathRecordList reads that state and hands it to the presenter. The presenter answers
 * through the View callbacks (init, refresh, add, clear, house list, fuzzy search). mLeftFootList
 * mirrors the right adapter's rows so that the two RecyclerViews stay row-aligned, and scroll
 * listeners keep them scrolling together.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.BoarDeathRecordAdapter;
import com.garbedor.zzhopen.record.adapter.BoarDeathRecordLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.BoarDeathRecordContract;
import com.garbedor.zzhopen.record.presenter.BoarDeathRecordPresenter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class BoarDeathRecordFragment extends BaseFragment implements BoarDeathRecordContract.View {

    @BindView(R.id.gd_housetype)
    GridView gdHousetype;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    Unbinder unbinder;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tv_eliminate)
    TextView tvEliminate;
    @BindView(R.id.tv_death)
    TextView tvDeath;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.etEarId)
    EditText etEarId;
    /**
     * Not bound by ButterKnife, because this ListView lives inside the suggestion popup; initData
     * looks it up from the popup's content view.
     */
    ListView lvEarNum;
    private BoarDeathRecordAdapter adapter;
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    /**
     * Read from the host activity's intent in onCreate and passed to the presenter in
     * onViewCreated.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private BoarDeathRecordContract.Presenter mPresenter;
    private BoarDeathRecordLeftFootAdapter mBoarDeathRecordLeftFootAdapter;
    private ArrayList<PigDeathBean.ListBean> mList = new ArrayList<>();
    /**
     * Copied into reasonFlag only when an intent time is present but no full left/right range is.
     */
    private String mReportFlag;
    private String mReportTime;

    //接收2个时间值
    private String mReportTimeLeft;
    private String mReportTimeRight;

    /**
     * Row count of the most recent batch; onLoadmore compares it with 50 to decide whether another
     * page may exist.
     */
    private int currentListsize = 0;
    private EarNumAdapter bottomPopAdapter;

    private ArrayList<String> houseTypeList = new ArrayList<>();

    private ArrayList<String> houseNameList = new ArrayList<>();

    private HouseTypeAdapter houseNameAdapter;
    private HouseTypeAdapter houseTypeAdapter;

    /**
     * Index into mHouseList of the selected pen, or -1 when none is selected; getPigpenName and
     * getPigpenId return null for -1.
     */
    private int housePosition = -1;
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * Backing list of the left column adapter, kept in step with the right adapter's data so that
     * row i in both lists is the same record.
     */
    private List<PigDeathBean.ListBean> mLeftFootList = new ArrayList<>();
    /**
     * "6" or "1" after the death or cull button, "" after reset, or the intent's location;
     * getstatas turns it into the presenter's Integer or null.
     */
    private String reasonFlag;
    private long mStartTimeL;
    BottomPopupOption bottomPopupOption;
    private boolean isShowPop = true;// 点击提示项补全输入框时变为false,避免再次弹出PopWindow

    /**
     * Ear-number suggestions shown in lvEarNum; both the text watcher and initFuzzySearch clear it
     * before refilling.
     */
    private ArrayList<String> strList=new ArrayList<>();

    public BoarDeathRecordFragment() {
        // Required empty public constructor
    }

    public static BoarDeathRecordFragment newInstance() {
        return new BoarDeathRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mReportTime = intent.getStringExtra("intentTime");
            mReportFlag = intent.getStringExtra("location");
            mReportTimeLeft = intent.getStringExtra("1");
            mReportTimeRight = intent.getStringExtra("2");
        }
        // The presenter reference is not kept here; mPresenter is assigned only through
        // setPresenter, and onViewCreated calls mPresenter directly.
        new BoarDeathRecordPresenter(mContext, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_boardeathrecord, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first fetch happens only when the page is visible; otherwise setUserVisibleHint
        // starts it later. When intent time bounds exist, they are written into the date TextViews
        // before the fetch, because getBoarDeathRecordList reads the dates from those views.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // 当前页面可见时才请求数据
        if (getUserVisibleHint()) {
            // With no single intent time, a range is applied only if both left and right are
            // non-empty; if either is missing, the list is fetched with whatever the date views
            // hold.
            if (mReportTime == null || mReportTime.isEmpty()) {
                if (mReportTimeLeft == null || mReportTimeLeft.isEmpty()) {
                    getBoarDeathRecordList(false, false);
                } else {
                    if (mReportTimeRight == null || mReportTimeRight.isEmpty()) {
                        getBoarDeathRecordList(false, false);
                    } else {
                        if (mReportTimeLeft != null && mReportTimeRight != null && !mReportTimeLeft.isEmpty() && !mReportTimeRight.isEmpty()) {
                            tvStartTime.setText(mReportTimeLeft.replace(".", "-"));
                            tvEndTime.setText(mReportTimeRight.replace(".", "-"));
                            getBoarDeathRecordList(false, false);
                        } else {
                            tvStartTime.setText(mReportTime);
                            tvEndTime.setText(mReportTime);
                            reasonFlag = mReportFlag;
                            getBoarDeathRecordList(false, false);
                        }
                    }
                }
            } else {
                // With a single intent time but no full range, the same time fills both ends and
                // the intent's location becomes the reason filter.
                if (mReportTimeLeft != null && mReportTimeRight != null && !mReportTimeLeft.isEmpty() && !mReportTimeRight.isEmpty()) {
                    tvStartTime.setText(mReportTimeLeft.replace(".", "-"));
                    tvEndTime.setText(mReportTimeRight.replace(".", "-"));
                    getBoarDeathRecordList(false, false);
                } else {
                    tvStartTime.setText(mReportTime);
                    tvEndTime.setText(mReportTime);
                    reasonFlag = mReportFlag;
                    getBoarDeathRecordList(false, false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the visible period; onPause reports this start and the pause time.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // unbinder is non-null only between onCreateView and onDestroyView, so this guard keeps
        // the fetch, which touches bound views, from running when no view exists. The branching
        // repeats onViewCreated exactly.
        if (getUserVisibleHint() && unbinder != null) {
            if (mReportTime == null || mReportTime.isEmpty()) {
                if (mReportTimeLeft == null || mReportTimeLeft.isEmpty()) {
                    getBoarDeathRecordList(false, false);
                } else {
                    if (mReportTimeRight == null || mReportTimeRight.isEmpty()) {
                        getBoarDeathRecordList(false, false);
                    } else {
                        if (mReportTimeLeft != null && mReportTimeRight != null && !mReportTimeLeft.isEmpty() && !mReportTimeRight.isEmpty()) {
                            tvStartTime.setText(mReportTimeLeft.replace(".", "-"));
                            tvEndTime.setText(mReportTimeRight.replace(".", "-"));
                            getBoarDeathRecordList(false, false);
                        } else {
                            tvStartTime.setText(mReportTime);
                            tvEndTime.setText(mReportTime);
                            reasonFlag = mReportFlag;
                            getBoarDeathRecordList(false, false);
                        }
                    }
                }
            } else {
                if (mReportTimeLeft != null && mReportTimeRight != null && !mReportTimeLeft.isEmpty() && !mReportTimeRight.isEmpty()) {
                    tvStartTime.setText(mReportTimeLeft.replace(".", "-"));
                    tvEndTime.setText(mReportTimeRight.replace(".", "-"));
                    getBoarDeathRecordList(false, false);
                } else {
                    tvStartTime.setText(mReportTime);
                    tvEndTime.setText(mReportTime);
                    reasonFlag = mReportFlag;
                    getBoarDeathRecordList(false, false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the time between onResume and now under the tag "1B004".
        appUeAssist.appUeAssist(getActivity(), "1B004", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void setPresenter(BoarDeathRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are ended when the fragment pauses.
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
    public void addDeathRecordPig(List<PigDeathBean.ListBean> list) {
        // Appends a loaded page. The batch size is recorded before anything else, so the next
        // onLoadmore can tell whether this page was full.
        currentListsize = list.size();
        showNotData(false);
        adapter.addData(list);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        //两个list滑动同步保证数据一致性
        mLeftFootList.addAll(list);
        mBoarDeathRecordLeftFootAdapter.notifyDataSetChanged();
        /*两个列表同时向下滚动一段距离*/
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
            }
        });
    }

    @Override
    public void refreshDeathRecordPig(List<PigDeathBean.ListBean> list) {
        currentListsize = list.size();
        adapter.setNewData(list);
        showNotData(false);

        srLayout.finishRefresh();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mBoarDeathRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initDeathRecordPig(List<PigDeathBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        showNotData(false);

        currentListsize = list.size();
        adapter.setNewData(mList);
        //两个list滑动同步保证数据一致性
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mBoarDeathRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean refresh, boolean loadmore) {
        if (refresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else {
            if (loadmore) {
                srLayout.finishLoadmore();
                mLoadMoreTimer.cancel();
            }
        }
    }

    @Override
    public String getPigpenName() {
        // housePosition indexes mHouseList, which initHouseList fills in the same order as the
        // names shown in gdHouse.
        if (mHouseList != null) {
            if (housePosition != -1) {
                return mHouseList.get(housePosition).getPigpenName();
            }
        }
        return null;
    }

    @Override
    public String getPigpenId() {
        if (mHouseList != null) {
            if (housePosition != -1) {
                return mHouseList.get(housePosition).getPigpenId();
            }
        }
        return null;
    }

    @Override
    public void clearList() {
        // Empties the right adapter's own data list in place and shows the empty state, then
        // empties the left column to match.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mBoarDeathRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public Integer getstatas() {
        // No reason filter (null or empty) is sent as null; otherwise the flag string is
        // converted, for example "6" after the death button.
        if (TextUtils.isEmpty(reasonFlag)) {
            return null;
        } else {
            return CountUtils.getIntegerByStr(reasonFlag);
        }
    }

    @Override
    public String getStartTime() {
        // The dates reach the presenter as arguments of getBoarDeathRecordList, not through these
        // four getters, which all return null.
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public String getDateStart() {
        return null;
    }

    @Override
    public String getDateEnd() {
        return null;
    }

    @Override
    public void clearHouse() {
        mHouseList.clear();
        houseNameList.clear();
        houseNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // Rebuilds houseNameList from the same list in the same order, so a click at position p in
        // gdHouse maps to mHouseList.get(p).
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
                // A batch smaller than 50 (the count getBoarDeathRecordList requests) means the
                // end was reached. For example, 37 rows stops here with a toast, while exactly 50
                // asks for the next page and starts the load-more timer, which addDeathRecordPig
                // or finishRefreshOrLoadMore cancels.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    getBoarDeathRecordList(false, true);
                    //开始倒计时
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The refresh timer is started together with the request; refreshDeathRecordPig or
                // finishRefreshOrLoadMore cancels it.
                getBoarDeathRecordList(true, false);
                mRefreshTimer.start();
            }
        });

        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a house type clears any pen choice, because the pen list is about to be
                // replaced. The type's index is sent as a string, so the third label sends "2".
                houseTypeAdapter.setChoicePosition(position);
                housePosition = -1;
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
                mPresenter.getAllPigHouse(position + "");
            }
        });

        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseNameAdapter.setChoicePosition(position);
                houseNameAdapter.notifyDataSetChanged();
                // Only records the choice; the filter is applied when tvSub or another fetch
                // trigger reads getPigpenId and getPigpenName.
                housePosition = position;
            }
        });
        setSyncScrollListener();

        etEarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selecting a suggestion sets isShowPop to false before setText. The resulting
                // change is then swallowed here, and the flag flips back to true for the next
                // edit.
                if (isShowPop) {
                    // Non-empty text clears the old suggestions and asks the presenter with the
                    // trimmed text; answers arrive in initFuzzySearch. Empty text hides the popup
                    // instead.
                    if (s.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        //模糊搜索执行的方法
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

        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               // Must come before setText, whose afterTextChanged would otherwise start a new
               // suggestion search for the chosen value.
               isShowPop=false;
                etEarId.setText(strList.get(i));
                etEarId.setSelection(etEarId.length());
                bottomPopupOption.dismiss();

                // The chosen ear number is now in etEarId, which getBoarDeathRecordList reads for
                // the search.
                getBoarDeathRecordList(false, false);

                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);  //隐藏
            }
        });
    }

    private void setSyncScrollListener() {
        // Each list copies its scroll deltas to the other only while it is itself being scrolled
        // (not idle). The other list, moved by scrollBy, stays idle and does not echo the movement
        // back.
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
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
        // The two timers are created with 8000L and 1000L on the same refresh layout and differ
        // only in the last flag; they are started in initListener and cancelled when results
        // arrive.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, false);
        //右侧列表初始化
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        // This method must run before initListener, which registers a click listener on lvEarNum
        // and relies on the adapters created here.
        manager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(manager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new BoarDeathRecordAdapter(R.layout.item_boardeathrecode, mContext);
        rvRightFoot.setAdapter(adapter);

        //左侧列表初始化
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(manager1);
        //设置适配器
        mBoarDeathRecordLeftFootAdapter = new BoarDeathRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mBoarDeathRecordLeftFootAdapter);

        //禁止手势滑出侧边栏
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        /*Grideview相关初始化*/
        houseTypeList.clear();
        // Fixed order of eight labels; a label's index is the value sent to
        // mPresenter.getAllPigHouse.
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

        // Wraps houseNameList, which initHouseList and clearHouse change in place.
        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);

        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        View view1=bottomPopupOption.getmPopupWindow().getContentView();
        lvEarNum= view1.findViewById(R.id.lv_earnum);
        //输入耳号
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
    }

    @Override
    public void initFuzzySearch(List<String> list) {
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


    @OnClick({R.id.imgSelect, R.id.tvSub, R.id.tvReset, R.id.tv_death, R.id.tv_eliminate, R.id.llStartTime, R.id.llEndTime, R.id.tvExcel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExcel:
                // tvExcel only re-runs the current query; tvSub also closes the drawer first.
                getBoarDeathRecordList(false, false);
                break;
            case R.id.imgSelect:
                linDrawer.openDrawer(Gravity.END);
                break;
            case R.id.tv_death: //死亡
                // Selects the death reason and swaps the highlight colours between the two reason
                // buttons; tv_eliminate does the reverse with "1".
                reasonFlag = "6";
                tvEliminate.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvDeath.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvEliminate.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvDeath.setTextColor(Color.parseColor("#1A6CF3"));
                break;
            case R.id.tv_eliminate://淘汰
                reasonFlag = "1";
                tvDeath.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvEliminate.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvDeath.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvEliminate.setTextColor(Color.parseColor("#1A6CF3"));
                break;
            case R.id.llStartTime:
                // The picked day is written into the TextView, which is where
                // getBoarDeathRecordList reads the start date.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String str) {
                        tvStartTime.setText(str);
                    }
                });
                break;
            case R.id.llEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String str) {
                        tvEndTime.setText(str);
                    }
                });
                break;
            case R.id.tvReset:
                // Clears every filter choice and the highlights. The placeholder texts put back
                // into the date views are what getBoarDeathRecordList sends until a date is picked
                // again.
                reasonFlag = "";
                housePosition = -1;
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                tvEliminate.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvEliminate.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvDeath.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvDeath.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                break;
            case R.id.tvSub:
                linDrawer.closeDrawers();
                getBoarDeathRecordList(false, false);
                break;
            default:
                break;
        }
    }


    /**
     * Returns 1 after closing an open filter drawer and 0 when it was already closed.
     */
    public int cancleSelect() {
        if (linDrawer.isDrawerOpen(Gravity.END)) {
            linDrawer.closeDrawers();
            return 1;
        } else {
            return 0;
        }

    }


    private void getBoarDeathRecordList(boolean isRefresh, boolean isLoadMore) {
        // Every fetch reads the current filter state from the widgets and always requests a batch
        // of "50". The pen and reason reach the presenter through the View getters.
        mPresenter.getBoarDeathRecordList(isRefresh, isLoadMore, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), etEarId.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped and mList released before unbinding. unbinder is set to null so
        // setUserVisibleHint skips fetching until onCreateView binds a new view, and any running
        // timer is cancelled.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        unbinder = null;
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

}
