/*
 * Shows a paged list of semen records as two vertical lists, a left column (rvLeftFoot over
 * mLeftFootList) and a right table (rvRightFoot via SemenListAdapter), kept row-aligned by loading
 * the same rows into both and mirroring each scroll onto the other. It is the view side of
 * SemenListContract: the presenter passed to setPresenter is handed the intent's token, farm id,
 * dates and flag, then started, and it pushes pages back through the list callbacks. Filters come
 * from the ear-id field, a fuzzy-suggestion popup under it and a locked side drawer with date
 * fields and four preset ranges. Pull-to-refresh and load-more both ask for pages of 50, each
 * paired with a count-down timer that is cancelled once the presenter answers.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenListBean;
import com.garbedor.zzhopen.pigproduction.statistics.activity.MaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.SemenListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.SemenListLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.SemenListContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SemenListFragment extends BaseFragment implements SemenListContract.View {
    /**
     * Farm id, login token, initial dates and record flag are read from the host activity's intent
     * in onCreate and are null when the extra is absent.
     */
    private String mPigfarmId;
    private String endTime;
    private String startTime;
    private SemenListContract.Presenter mPresenter;
    private String mLoginToken;
    @BindView(R.id.rv_rightFoot)
    RecyclerView rvRightFoot;


    @BindView(R.id.iv_startTime)
    ImageView ivStartTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.iv_endTime)
    ImageView ivEndTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.ck_group)
    GridView gdTime;
    @BindView(R.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R.id.lin_endTime)
    LinearLayout linEndTime;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.lin_menu)
    LinearLayout linMenu;

    private String recordFlag;
    private List<SemenListBean.ResourceBean> newList = new ArrayList<>();
    private SemenListAdapter adapter;
    private ArrayList<SemenListBean.ResourceBean> allList = new ArrayList<>();
    /**
     * Size of the last page delivered; onLoadmore treats a page smaller than 50 as the end of the
     * data.
     */
    private int currentListsize = 0;
    /**
     * Set in onResume and reported with the current time in onPause, so it brackets one visible
     * period of the fragment.
     */
    private long mStartTimeL;

    /**
     * Created in initData and started with a refresh request; refreshChildPig or
     * finishRefreshOrLoadMore cancels it.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;

    /**
     * Load-more counterpart of mRefreshTimer, cancelled in addSemenPig or finishRefreshOrLoadMore.
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    @BindView(R.id.ed_earid)
    EditText edtEarId;
    /**
     * When false, the next text change is ignored and the flag flips back to true; this stops a
     * suggestion picked from the popup from starting a new fuzzy search.
     */
    private boolean isShowPop = true;
    BottomPopupOption bottomPopupOption;
    ListView lvEarNum;
    /**
     * Backing list of bottomPopAdapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private ArrayList<String> strList = new ArrayList<>();
    private EarNumAdapter bottomPopAdapter;

    @BindView(R.id.customDrawerLayout)
    CustomDrawerLayout customDrawerLayout;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private HouseTypeAdapter typeAdapter;
    private ArrayList<String> timeList = new ArrayList<>();
    /**
     * The same instance is given to SemenListLeftFootAdapter, so it must only be mutated in place
     * and then notified, never reassigned.
     */
    private List<SemenListBean.ResourceBean> mLeftFootList = new ArrayList<>();
    private SemenListLeftFootAdapter mSemenListLeftFootAdapter;
    @BindView(R.id.rv_leftFoot)
    RecyclerView rvLeftFoot;

    public static SemenListFragment newInstance() {
        return new SemenListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here; any extra missing from the intent leaves its field
        // null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            startTime = intent.getStringExtra("startDate");
            endTime = intent.getStringExtra("endDate");
            recordFlag = intent.getStringExtra("recordFlag");
        }
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_semen_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter has to be set through setPresenter before the view is created, otherwise
        // these calls throw; initData runs first so start works with the intent values.
        mPresenter.initData(mLoginToken, mPigfarmId, startTime, endTime, recordFlag);
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the visible time span from mStartTimeL to now under a fixed key.
        new AppUeAssist().appUeAssist(getActivity(), "1B202", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timers are only created in initData, so they must exist before the view is
        // destroyed.
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(SemenListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound to this fragment are ended at PAUSE, not at destroy.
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
     * Appends a load-more page to both lists so they keep the same rows in the same order, then
     * ends the load-more state and its timer.
     */
    @Override
    public void addSemenPig(List<SemenListBean.ResourceBean> list) {
        adapter.addData(list);
        showNotData(false);
        currentListsize = list.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(list);
        mSemenListLeftFootAdapter.notifyDataSetChanged();
        // Posted so the offset runs after the newly added rows are laid out; both lists move by
        // the same 20 dp so they stay aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                //列表加载更多后,要偏移一点
            }
        });
    }

    /**
     * Replaces both lists with the first page of a refresh; the left list is cleared before adding
     * so no old rows remain.
     */
    @Override
    public void refreshChildPig(List<SemenListBean.ResourceBean> list) {
        adapter.setNewData(list);
        showNotData(false);
        srLayout.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mSemenListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetLayoutState() {
        srLayout.resetNoMoreData();
    }

    /**
     * If both flags are true only the refresh branch runs; if neither is true nothing is finished.
     */
    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadmore) {
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadmore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }

    }

    /**
     * Same replacement as refreshChildPig, but used for a first load, so no refresh state or timer
     * is ended.
     */
    @Override
    public void initSemenList(List<SemenListBean.ResourceBean> list) {
        adapter.setNewData(list);
        showNotData(false);
        currentListsize = list.size();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mSemenListLeftFootAdapter.notifyDataSetChanged();
    }


    @Override
    public String getMaleEarId() {
        // Returns the raw text without trimming, unlike the value sent for fuzzy search.
        return edtEarId.getText().toString();
    }

    @Override
    public String getStartDate() {
        // The field shows placeholder text when no date is chosen; that text maps to an empty
        // string so the presenter gets no start date.
        if ("开始日期".equals(tvStartTime.getText().toString())) {
            return "";
        } else
            return tvStartTime.getText().toString();
    }

    @Override
    public String getEndDate() {
        // Same placeholder rule as getStartDate for the end date.
        if ("结束日期".equals(tvEndTime.getText().toString())) {
            return "";
        } else
            return tvEndTime.getText().toString();
    }

    @Override
    public void toMaleMsgActivity(String earNum) {
        Intent intent = new Intent(mContext, MaleMsgActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        // The tapped row's ear number is passed as "earId" along with the token and farm id.
        intent.putExtra("earId", earNum);
        startActivity(intent);
    }

    @Override
    public void clearList() {
        // Clears the right adapter's own data list in place, then shows the empty state and
        // empties the left column to match.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mSemenListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initFuzzySearch(List<String> list) {
        // Old suggestions are dropped first, so an empty result leaves the popup list blank and
        // the popup is not opened.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            strList.addAll(list);
            bottomPopAdapter.notifyDataSetChanged();
            // The popup is only shown while the activity is still running, since showing a window
            // on a finishing activity can fail.
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtEarId, false);
            }
        }
    }

    @Override
    public void showToastMsg(String str) {
        showToast(str);
    }

    @Override
    public void logErrorMsg(String str) {
        logError(str);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two request and result code pairs fill the ear-id field from a returned extra; only the
        // second also runs a search straight away. A null intent in either case would throw.
        if (resultCode == 1010 && requestCode == 888) {
            String ear = data.getStringExtra("88888");
            edtEarId.setText(ear);
        } else if (resultCode == 1000 && requestCode == 666) {
            String ear = data.getStringExtra("induction");
            edtEarId.setText(ear);
            mPresenter.getSpecificSemenMsg();
        }
    }

    @Override
    protected void initListener() {
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载数据
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // The two flags tell the presenter which of refresh or load-more is running,
                    // and "50" is the page size.
                    mPresenter.getAllSemenMsg(false, true, "50");
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新数据
                mPresenter.getAllSemenMsg(true, false, "50");
                mRefreshTimer.start();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the right adapter's data, which holds the same rows as the
                // left column.
                SemenListBean.ResourceBean earData = (SemenListBean.ResourceBean) adapter.getData().get(position);
                toMaleMsgActivity(earData.getEarNum());
            }
        });
        edtEarId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH://搜索动作标识符
                        mPresenter.getSpecificSemenMsg();
                        break;
                    default:
                        break;
                }
                // Returning false lets the editor keep its default handling after the search
                // starts.
                return false;
            }
        });
        // The suggestion popup and its adapter are built here; initFuzzySearch and the text
        // watcher both depend on them existing.
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        PopupWindow popupWindow = bottomPopupOption.getmPopupWindow();
        View contentView = popupWindow.getContentView();
        lvEarNum = (ListView) contentView.findViewById(R.id.lv_earnum);

        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Trace: picking "A12" clears isShowPop, setText fires afterTextChanged, which
                // sees false and sets the flag true again, so no fuzzy search reopens the popup.
                isShowPop = false;
                edtEarId.setText(strList.get(position));
                Editable text = edtEarId.getText();
                // Moves the cursor to the end of the inserted ear number.
                Selection.setSelection(text, text.length());
                bottomPopupOption.dismiss();
                mPresenter.getSpecificSemenMsg();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the window token of the activity's decor view.
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });

        edtEarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field closes the popup and clears suggestions; any other text clears
                // them and asks the presenter for matches on the trimmed text.
                if (isShowPop) {
                    if (s.length() == 0) {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();

                    } else {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(s.toString().trim());

                    }
                } else {
                    isShowPop = !isShowPop;
                }
            }
        });

        gdTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置选中的条目
                typeAdapter.setChoicePosition(position);
                // Positions follow the order of timeList built in initData; each case writes both
                // date fields from TimeUtils, and any other position only changes the selection.
                switch (position) {
                    case 0:
                        tvStartTime.setText(TimeUtils.lastMonday(-1));
                        tvEndTime.setText(TimeUtils.lastSunday(-1));
                        break;
                    case 1:
                        tvStartTime.setText(TimeUtils.theFristDayOfThisMonth());
                        tvEndTime.setText(TimeUtils.getMonthDateString(new Date()));
                        break;
                    case 2:
                        tvStartTime.setText(TimeUtils.lastMonday(0));
                        tvEndTime.setText(TimeUtils.lastSunday(0));
                        break;
                    case 3:
                        // Last month's first and last days are formatted as yyyy-MM-dd before
                        // being shown.
                        tvStartTime.setText(TimeUtils.getWantDate(TimeUtils.fristDayOfLastMonth(), "yyyy-MM-dd"));
                        tvEndTime.setText(TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(), "yyyy-MM-dd"));
                        break;
                    default:
                        break;
                }
                typeAdapter.notifyDataSetChanged();
            }
        });

        setSyncScrollListener();
    }

    /**
     * Keeps the two lists at the same vertical offset by forwarding each scroll delta to the other
     * list.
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
                //当RecyclerView滚动时,同步滚动左侧列表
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
                //当RecyclerView滚动时,同步滚动右侧列表

                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }


    @Override
    protected void initData() {

        // Both timers are built with 8000 and 1000 and the refresh layout; the boolean sets which
        // of refresh or load-more each one handles.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManager);
        // The right list keeps a fixed size and has nested scrolling turned off, so it scrolls by
        // itself and its scroll events drive the sync listener.
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new SemenListAdapter(mContext, R.layout.item_rvrecord);
        rvRightFoot.setAdapter(adapter);


        LinearLayoutManager layoutManagerLeftFoot = new LinearLayoutManager(mContext);
        layoutManagerLeftFoot.setOrientation(RecyclerView.VERTICAL);
        rvLeftFoot.setLayoutManager(layoutManagerLeftFoot);
        // The left adapter is given mLeftFootList itself, which is why the list callbacks mutate
        // that list and then notify.
        mSemenListLeftFootAdapter = new SemenListLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mSemenListLeftFootAdapter);


        // The drawer cannot be opened by swiping; only the linHouseMg click opens it.
        customDrawerLayout.setDrawerLockMode(customDrawerLayout.LOCK_MODE_LOCKED_CLOSED);//不允许滑动

        // The order here sets the grid positions used by the preset-range switch: 0 and 1 for the
        // current week and month, 2 and 3 for the previous ones.
        timeList.clear();
        timeList.add("本周");
        timeList.add("本月");
        timeList.add("上一周");
        timeList.add("上一月");
        //实例化适配器
        typeAdapter = new HouseTypeAdapter(mContext, timeList);
        gdTime.setAdapter(typeAdapter);
    }

    @OnClick({R.id.lin_induction, R.id.lin_endTime, R.id.lin_startTime, R.id.tv_cancel,
            R.id.tv_determine, R.id.linHouseMg, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:

                mPresenter.getSpecificSemenMsg();

                break;
            case R.id.lin_induction:
                // Opens the ear-id entry dialog for a single ear with the farm id, token and a
                // fixed type string, giving it the ear-id field to fill.
                DialogUtils.showEarIdMethodDialog(this, edtEarId, "single", null, mPigfarmId, mLoginToken, "1|4");
                break;
            case R.id.lin_endTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String str) {
                        tvEndTime.setText(str);
                    }
                });
                break;
            case R.id.lin_startTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String str) {
                        tvStartTime.setText(str);
                    }
                });
                break;
            case R.id.tv_cancel:
                // Cancel clears the preset selection and puts the placeholder text back, so
                // getStartDate and getEndDate return empty strings again.
                typeAdapter.setChoicePosition(-1);
                typeAdapter.notifyDataSetChanged();
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                break;
            case R.id.tv_determine:
                //查询开始
                mPresenter.getSpecificSemenMsg();
                customDrawerLayout.closeDrawers();
                break;
            case R.id.linHouseMg:
                this.customDrawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Closes the end drawer if it is open and returns 1; returns 0 and does nothing when it is
     * already closed.
     */
    public int cancleSelect() {
        if (this.customDrawerLayout.isDrawerOpen(Gravity.END)) {
            this.customDrawerLayout.closeDrawers();
            return 1;
        }
        return 0;
    }
}
