/*
 * Shows a searchable list of ultrasound results as two vertically synced RecyclerViews: a fixed
 * left column and a wide right table. A presenter fills them through the contract's View
 * callbacks. initData builds the adapters, refresh timers and ear-number popup, and it must run
 * before initListener, because the listeners attach to the popup's list view; the presenter must
 * already be set through setPresenter. Every query goes through getBmodeUltrasoundList, which
 * reads the drawer pen choice, both date labels and the ear-number text. Results return as init,
 * refresh or load-more calls that put the same rows into both columns. Pull-to-refresh and
 * load-more each start a timer, and the matching presenter reply cancels it.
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
import android.widget.ImageView;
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
import com.garbedor.zzhopen.data.source.remote.record.CspResultBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.BmodeUILeftFootAdapter;
import com.garbedor.zzhopen.record.adapter.BmodeUltrasoundAdapter;
import com.garbedor.zzhopen.record.contract.BmodeUltrasoundContract;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class BmodeUltrasoundFragment extends BaseFragment implements BmodeUltrasoundContract.View {
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.etEarId)
    EditText etEarId;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.linDrawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.gd_house)
    CustomGridView gdHouse;

    private BmodeUltrasoundAdapter adapter;
    /**
     * Backing list handed to the right adapter on the first load; later refreshes pass the
     * presenter's list straight to setNewData instead.
     */
    private ArrayList<CspResultBean.CspResultResourceBean> mList = new ArrayList<>();
    /**
     * Size of the most recent batch. Load-more only asks for another page when this reached 50,
     * the page size sent with every query.
     */
    private int currentListsize = 0;
    private BmodeUltrasoundContract.Presenter mPresenter;
    private BmodeUILeftFootAdapter mBmodeUILeftFootAdapter;
    /**
     * Rows for the left column. Every fill, append and clear updates this list along with the
     * right adapter, so both columns keep the same count and order.
     */
    private List<CspResultBean.CspResultResourceBean> mLeftFootList = new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    private List<String> houseNameList = new ArrayList<>();
    private List<PigHouseListBean.ListBean> houseList = new ArrayList<>();
    private HouseTypeAdapter houseNameAdatper;
    /**
     * Index into houseList of the pen chosen in the drawer grid; -1 means no pen filter, which
     * sends an empty pen id.
     */
    private int houseNamePosition = -1;
    ListView lvEarNum;
    BottomPopupOption bottomPopupOption;
    /**
     * When false, the next text change in etEarId is a chosen suggestion being written back, so
     * the watcher skips the lookup once and flips this back to true.
     */
    private boolean isShowPop = true;
    private ArrayList<String> strList = new ArrayList<>();
    private EarNumAdapter bottomPopAdapter;
    Unbinder unbinder;
    /**
     * Both timers are created in initData and started when a refresh or load-more begins; the
     * matching presenter reply cancels them.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    /**
     * Set in onResume and paired with the pause time in onPause to report how long the screen was
     * shown.
     */
    private long mStartTimeL;

    public static BmodeUltrasoundFragment newInstance() {
        return new BmodeUltrasoundFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login token and farm id come from the host activity's launch intent and are passed to
        // the presenter in initData; they stay null if the extras are absent.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmodeultrasound, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's start runs on every resume, not only the first.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist mAppUeAssist = new AppUeAssist();
        // Reports the span from resume to pause under this screen's fixed code.
        mAppUeAssist.appUeAssist(getActivity(), "1B201", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        // Timers are cancelled here so a pending one does not act on the refresh layout after the
        // views are gone.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(BmodeUltrasoundContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer end at onPause, so results that arrive after the
        // screen is paused are dropped.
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
    public void addBmodeUltrasoundList(List<CspResultBean.CspResultResourceBean> mCurrentList) {
        showNotData(false);
        //返回的集合数量，是否小于分页数量
        currentListsize = mCurrentList.size();
        adapter.addData(mCurrentList);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        mLeftFootList.addAll(mCurrentList);
        mBmodeUILeftFootAdapter.notifyDataSetChanged();
        // Once the rows are laid out, both lists scroll by the same 20dp so the columns stay
        // aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0,Util.dp2px(getContext(),20));
                rvRightFoot.scrollBy(0,Util.dp2px(getContext(),20));
            }
        });
    }

    @Override
    public void refreshBmodeUltrasoundList(List<CspResultBean.CspResultResourceBean> mCurrentList) {
        showNotData(false);
        currentListsize = mCurrentList.size();
        adapter.setNewData(mCurrentList);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(mCurrentList);
        mBmodeUILeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initBmodeUltrasoundList(List<CspResultBean.CspResultResourceBean> list) {
        showNotData(false);
        mList.clear();
        mList.addAll(list);
        currentListsize = list.size();
        adapter.setNewData(mList);

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mBmodeUILeftFootAdapter.notifyDataSetChanged();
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
    public void clearList() {
        // Empties the right adapter's own data list in place, then the left list, and shows the
        // empty-state view.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mBmodeUILeftFootAdapter.notifyDataSetChanged();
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

    @Override
    protected void initListener() {
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull final RefreshLayout refreshlayout) {
                // A last batch smaller than the page size means there is nothing more to fetch.
                // For example, 50 rows allow another request, while 49 show the toast and end
                // load-more at once.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // Load-more reuses the current filters, with the load-more flag set.
                    getBmodeUltrasoundList(false, true);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                getBmodeUltrasoundList(true, false);
                mRefreshTimer.start();
            }
        });

        setSyncScrollListener();

        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Picking a pen only marks it; the query runs when the drawer closes.
                houseNamePosition = position;
                houseNameAdatper.setChoicePosition(position);
                houseNameAdatper.notifyDataSetChanged();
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
                // Closing the drawer, by button or gesture, reruns the query with the filters
                // chosen inside it.
                getBmodeUltrasoundList(false, false);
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
            public void afterTextChanged(Editable s) {
                // Non-empty text asks the presenter for matching ear numbers, which come back
                // through initFuzzySearch. Emptied text hides the popup and clears old
                // suggestions.
                if (isShowPop) {
                    if (s.length() != 0) {
                        //请求数据
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(s.toString().trim());
                    } else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Skips only the change caused by picking a suggestion; the next keystroke
                    // behaves normally again.
                    isShowPop = !isShowPop;
                }
            }
        });
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cleared before setText so the watcher does not start a new lookup for the chosen
                // number.
                isShowPop = false;
                etEarId.setText(strList.get(i));
                etEarId.setSelection(etEarId.length());
                bottomPopupOption.dismiss();
                // Picking a suggestion searches with it straight away.
                getBmodeUltrasoundList(false, false);
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });
    }

    /**
     * Links the two lists so a vertical scroll on either moves the other by the same distance.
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
                // Deltas are forwarded only while this list is itself dragging or settling, so
                // mirroring follows scrolls that start on this list.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeftFoot.scrollBy(dx, dy);
                }
            }
        });
        //根据左侧滑动带动右侧联动滑动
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
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);
        getBmodeUltrasoundList(false, false);
        mPresenter.getAllPigHouse("1");
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);

        LinearLayoutManager mLManager = new LinearLayoutManager(mContext);
        mLManager.setSmoothScrollbarEnabled(true);
        mLManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(mLManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new BmodeUltrasoundAdapter(R.layout.item_bmodeultrasound, mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager mLeftFootLayoutManager = new LinearLayoutManager(mContext);
        mLeftFootLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(mLeftFootLayoutManager);
        mBmodeUILeftFootAdapter = new BmodeUILeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mBmodeUILeftFootAdapter);

        // Locked closed, the drawer cannot be swiped open; only the drawerOpen button opens it.
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        houseNameAdatper = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdatper);
        //弹出框布局
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);

        // The suggestion list lives inside the popup's content view, so lvEarNum exists only after
        // the popup is built here.
        View view = bottomPopupOption.getmPopupWindow().getContentView();
        lvEarNum = view.findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        this.houseList.clear();
        this.houseList.addAll(houseList);
        houseNameList.clear();
        for (PigHouseListBean.ListBean houseBean : houseList) {
            houseNameList.add(houseBean.getPigpenName());
        }
        houseNameAdatper.notifyDataSetChanged();
    }

    @Override
    public void initFuzzySearch(List<String> list) {
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            strList.addAll(list);
            bottomPopAdapter.notifyDataSetChanged();
            if (!getActivity().isFinishing()){
                bottomPopupOption.showPopupWindowUnderView(etEarId, false);
            }
        }
    }

    @OnClick({R.id.llStartTime, R.id.llEndTime, R.id.drawerOpen, R.id.drawerClose, R.id.reset, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llStartTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true,
                        new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String selectedTime) {
                                tvStartTime.setText(selectedTime);
                            }
                        });
                break;
            case R.id.llEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true,
                        new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String selectedTime) {
                                tvEndTime.setText(selectedTime);
                            }
                        });
                break;
            case R.id.drawerOpen:
                linDrawer.openDrawer(GravityCompat.END);
                break;
            case R.id.drawerClose:
                linDrawer.closeDrawers();
                break;
            case R.id.reset:
                houseNamePosition = -1;
                houseNameAdatper.setChoicePosition(-1);
                houseNameAdatper.notifyDataSetChanged();
                // Reset writes the placeholder labels back, and getBmodeUltrasoundList then reads
                // these as the start and end dates.
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                break;
            case R.id.ivSearch:
                getBmodeUltrasoundList(false, false);
                break;
            default:
                break;
        }
    }

    private void getBmodeUltrasoundList(boolean refresh, boolean loadMore) {
        // Collects the current filters: the pen id from the drawer selection or an empty string,
        // both dates as the labels show them, and the raw ear-number text.
        String pigpenId = "";
        if (houseNamePosition >= 0) {
            pigpenId = houseList.get(houseNamePosition).getPigpenId();
        }
        // "50" is the page size, the same threshold the load-more handler checks.
        mPresenter.getBmodeUltrasoundList(refresh, loadMore,
                "50", tvStartTime.getText().toString(),
                tvEndTime.getText().toString(), etEarId.getText().toString(),
                pigpenId);
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }
}
