/*
 * Shows a paged list of reserve breeding pigs as two index-aligned lists: a fixed left column
 * (rvLeftFoot, backed by mLeftFootList) and a scrollable right table (rvRightFoot, backed by
 * adapter), whose scrolling is mirrored between them. It is the view side of ReserveBoarContract.
 * The presenter is injected through setPresenter, is initialised in onViewCreated and started in
 * onResume, reads filters back through getEarId, getBreed, getSex, getStartDate and getEndDate,
 * and pushes results into methods such as initPigStatisticsList, refreshChildPig,
 * addReserveBoarPig, deleteBean and restoreBean. Filters come from an ear-number field with a
 * fuzzy-suggestion popup and from a right-side drawer holding age, sex, variety and pigpen
 * choices. initData builds the adapters and timers that initListener and the presenter callbacks
 * use, so it must run before them.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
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
import android.widget.ImageView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.ReserveBoarAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.ReserveBoarLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.ReserveBoarContract;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：后备种猪统计
 */

public class ReserveBoarFragment extends BaseFragment implements ReserveBoarContract.View {

    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.gd_time)
    CustomGridView gdTime;
    @BindView(R.id.gd_male_pz)
    CustomGridView gdMalePz;
    @BindView(R.id.rv_rightFoot)
    RecyclerView rvRightFoot;
    /**
     * 耳号
     */
    @BindView(R.id.edt_earId)
    EditText edtEarId;

    /**
     * 搜索按钮
     */
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.sr_Layout)
    SmartRefreshLayout srLayout;

    /**
     * 开始时间的图标
     */
    @BindView(R.id.iv_startTime)
    ImageView ivStartTime;

    /**
     * 结束时间的图标
     */
    @BindView(R.id.iv_endTime)
    ImageView ivEndTime;

    @BindView(R.id.tv_startTime)
    TextView tvStartTime;

    @BindView(R.id.lin_choice)
    LinearLayout linChoice;

    @BindView(R.id.lin_startTime)
    LinearLayout linStartTime;

    @BindView(R.id.tv_endTime)
    TextView tvEndTime;

    @BindView(R.id.lin_endTime)
    LinearLayout linEndTime;

    @BindView(R.id.tv_male)
    TextView tvMale;

    @BindView(R.id.tv_female)
    TextView tvFemale;

    @BindView(R.id.custom_drawer)
    CustomDrawerLayout customDrawerLayout;

    @BindView(R.id.gd_pigpen)
    CustomGridView gvPigpen;


    @BindView(R.id.lin_main)
    LinearLayout linMain;

    @BindView(R.id.lin_menu)
    LinearLayout linMenu;

    @BindView(R.id.rv_leftFoot)
    RecyclerView rvLeftFoot;

    /**
     * Right-hand scrollable table; its data list and mLeftFootList must always hold the same rows
     * in the same order, because row positions are shared between them.
     */
    private ReserveBoarAdapter adapter;

    /**
     * 性别编号：0 母，1 公
     */
    private String pigSexNum;

    private String[] pigSex;

    /**
     * Replaced by initPigStatisticsList and refreshChildPig, but not extended by
     * addReserveBoarPig, so rows from load-more pages are not in it.
     */
    List<PigMsgListBean.ListBean> mList;

    private String mLoginToken;

    private String mPigfarmId;

    private String mPigpenId;

    private ReserveBoarContract.Presenter mPresenter;

    /**
     * Row index picked for deletion, stored here because the dialog callback runs later and its
     * own position argument is not used.
     */
    private int mPosition = -1;

    /**
     * Holds only the most recent row taken out by deleteBean, so restoreBean can put back only
     * that one row.
     */
    private PigMsgListBean.ListBean mDeletedBean;

    /**
     * Size of the last page received. onLoadmore compares it with the page size of 50 to decide
     * whether another page can exist.
     */
    private int currentListsize = 0;

    BottomPopupOption bottomPopupOption;

    /**
     * When false, the next edit of the ear field is treated as programmatic: no suggestion lookup
     * is made and the flag is set back to true.
     */
    private boolean isShowPop = true;

    ListView lvEarNum;

    /**
     * Suggestion strings shared by reference with bottomPopAdapter, so clearing or filling this
     * list and notifying the adapter is what changes the popup.
     */
    private ArrayList<String> strList = new ArrayList<>();

    private EarNumAdapter bottomPopAdapter;

    /**
     * Countdowns of 8000 ms with 1000 ms ticks, started when a refresh or load-more request is
     * sent and cancelled on every path that receives its answer.
     */
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;

    /**
     * Eight age-bucket labels. A label's index is the case number in the gdTime click handler that
     * sets the date range.
     */
    private ArrayList<String> timeList = new ArrayList<>();

    private ArrayList<String> pigpenList = new ArrayList<>();

    /**
     * Pigpen beans in the same order as the names in pigpenList, so a grid position finds its bean
     * and pigpen id.
     */
    private List<PigHouseListBean.ListBean> mPigpenResource;

    private HouseTypeAdapter pigpenAdapter;

    private HouseTypeAdapter timeAdapter;

    private HouseTypeAdapter pzAdapter;

    /**
     * Time taken in onResume, reported with the onPause time to measure how long the screen was
     * visible.
     */
    private long mStartTimeL;

    /**
     * "" means no sex filter, and getSex then sends null.
     */
    private String currentSex = "";
    /**
     * Variety chosen in the drawer. It is null until a variety is chosen and becomes "" after
     * reset.
     */
    private String currentPz;

    private ArrayList<String> mPigVarietyList = new ArrayList<>();   //猪品种

    private List<PigMsgListBean.ListBean> mLeftFootList = new ArrayList<>();  //数据源

    /**
     * Adapter for the fixed left column, built over mLeftFootList. Every change to that list is
     * followed by notifyDataSetChanged on it.
     */
    private RecyclerView.Adapter mReserveBoarLeftFootAdapter;

    Unbinder unbinder;


    /**
     * The login token and farm id are taken from the host activity's intent and stay null if the
     * extras are absent. Both are later passed to the presenter and to the ear-ID dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reserveboar, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already have been set through setPresenter before the view is created,
        // or this call throws.
        mPresenter.initData(mLoginToken, mPigfarmId);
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
        // Reports the span from mStartTimeL (set in onResume) to now, so every resume/pause pair
        // is one visit.
        new AppUeAssist().appUeAssist(getActivity(), "2B005", mStartTimeL, System.currentTimeMillis());
    }

    /**
     * Timers are cancelled so their countdown stops acting on the refresh layout once the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        pigSexNum = null;
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }


    public static ReserveBoarFragment newInstance() {
        return new ReserveBoarFragment();
    }

    @Override
    public void setPresenter(ReserveBoarContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Rx streams composed with this transformer are ended when the fragment reaches onPause, so
     * replies arriving after that are not delivered to the view.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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
     * Appends one page to both lists and records its size for the next load-more decision. It then
     * scrolls both lists by the same 20 dp after layout. Both are moved explicitly because
     * scrollBy leaves a list idle, and the sync listeners only mirror non-idle scrolling.
     */
    @Override
    public void addReserveBoarPig(List<PigMsgListBean.ListBean> list) {
        adapter.addData(list);
        showNotData(false);
        currentListsize = list.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(list);
        mReserveBoarLeftFootAdapter.notifyDataSetChanged();
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });
    }

    /**
     * Replaces the data in both lists and stops the refresh spinner and its timer. The left list
     * is cleared and refilled instead of reassigned, because its adapter holds that same list
     * object.
     */
    @Override
    public void refreshChildPig(List<PigMsgListBean.ListBean> list) {
        mList = list;
        adapter.setNewData(list);
        showNotData(false);
        srLayout.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mReserveBoarLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetLayoutState() {
        srLayout.resetNoMoreData();
    }

    /**
     * If both flags are true, only the refresh side is finished.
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


    @Override
    public String getEarId() {
        return edtEarId.getText().toString();
    }

    @Override
    public String getBreed() {
        return currentPz;
    }

    /**
     * Maps the drawer's sex label to the code the presenter sends. For example, after tapping
     * tv_female currentSex is "母", so this returns "0". In this file currentSex is only ever "",
     * "母" or "公", so one of the three cases always sets pigSexNum.
     */
    @Override
    public String getSex() {
        switch (currentSex) {
            case "":
                pigSexNum = null;
                break;
            case "母":
                pigSexNum = "0";
                break;
            case "公":
                pigSexNum = "1";
                break;
        }
        return pigSexNum;
    }

    /**
     * A start field still showing its placeholder means no lower bound and gives an empty string.
     * The oldest age bucket sets the field to that placeholder on purpose, to leave the start
     * open.
     */
    @Override
    public String getStartDate() {
        if ("开始日期".equals(tvStartTime.getText().toString())) {
            return "";
        }
        return tvStartTime.getText().toString();
    }

    @Override
    public String getEndDate() {
        if ("结束日期".equals(tvEndTime.getText().toString())) {
            return "";
        }
        return tvEndTime.getText().toString();
    }

    /**
     * Removes the same index from both lists so they stay aligned, and keeps the removed row for
     * restoreBean. When the right list becomes empty, the empty-state view is shown.
     */
    @Override
    public void deleteBean(int position) {
        ArrayList<PigMsgListBean.ListBean> datas = (ArrayList<PigMsgListBean.ListBean>) adapter.getData();
        mDeletedBean = datas.remove(position);
        mLeftFootList.remove(position);

        if (datas.isEmpty()) {
            showNotData(true);
        }
        adapter.notifyDataSetChanged();
        mReserveBoarLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * Reinserts the last removed row at the given index in both lists. It is correct only for the
     * most recent deleteBean, since mDeletedBean is overwritten on each delete.
     */
    @Override
    public void restoreBean(int position) {
        adapter.addData(position, mDeletedBean);
        mLeftFootList.add(position, mDeletedBean);
        mReserveBoarLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * Empties both lists, shows the empty state and resets the title count to zero.
     */
    @Override
    public void clearList() {
        adapter.getData().clear();
        mLeftFootList.clear();
        mReserveBoarLeftFootAdapter.notifyDataSetChanged();
        showNotData(true);
        setActivityTitle("后备种猪(0头)");
        adapter.notifyDataSetChanged();
    }

    /**
     * The popup is emptied first, then refilled and shown under the ear field only when there are
     * suggestions and the activity is not finishing.
     */
    @Override
    public void initFuzzySearch(List<String> list) {
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            strList.addAll(list);
            bottomPopAdapter.notifyDataSetChanged();
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtEarId,false);
            }
        }
    }

    /**
     * The title shows the server's totalCount, not the number of rows in this page. The
     * empty-state view is only hidden here, when the result has rows.
     */
    @Override
    public void initPigStatisticsList(List<PigMsgListBean.ListBean> result, String totalCount) {

        if (result.size() > 0) {
            showNotData(false);
        }
        setActivityTitle("后备种猪(" + totalCount + "头)");
        mList = result;
        adapter.setNewData(mList);
        currentListsize = result.size();
        mLeftFootList.clear();
        mLeftFootList.addAll(mList);
        mReserveBoarLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String errorMsg) {
        logError(errorMsg);
    }


    /**
     * Both branches write an ear number into the field, which also triggers the TextWatcher's
     * suggestion lookup. The second branch then queries at once, with the same flags the load-more
     * handler uses.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1010 && requestCode == 888) {
            String earNumber = data.getStringExtra("88888");
            edtEarId.setText(earNumber);
        } else if (resultCode == 1000 && requestCode == 666) {
            String inductionId = data.getStringExtra("induction");
            edtEarId.setText(CustomTextUtils.getUsefulStringValue(inductionId));
            mPresenter.getAllReserveBoar(false, true, "50", "");
        }
    }


    @Override
    protected void initListener() {
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The page size is the string "50" in every query, so a page of 37 rows gives 37 <
                // 50: the user is told there is no more data and no request is sent.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    mPresenter.getAllReserveBoar(false, true, "50", "");
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A refresh is a presenter call plus the refresh timer. Either refreshChildPig or
                // finishRefreshOrLoadMore cancels the timer.
                mPresenter.getAllReserveBoar(true, false, "50", "");
                mRefreshTimer.start();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_deleteItem:
                        mPosition = position;
                        // The confirmation dialog answers asynchronously, so the row index is kept
                        // in mPosition and read back when the user confirms.
                        DialogUtils.showUsualDialog(mContext, "确定要删除?", 1, new CommonDialogListener() {
                            @Override
                            public void onSuccess(String message, int position) {
                                // Reads from mList, which initPigStatisticsList and
                                // refreshChildPig assign. restoreBean reinserts the removed row
                                // at the same index.
                                PigMsgListBean.ListBean listBean = mList.get(mPosition);
                                mPresenter.deleteReserveArchives(listBean.getEarNum(), mPosition);
                            }

                            @Override
                            public void onFailed(String message, int position) {

                            }
                        });

                        break;
                }
            }
        });

        // A search action on the soft keyboard runs the same query as the search icon. Returning
        // false still lets the default editor handling run.
        edtEarId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getAllReserveBoar(false, false, "50", "");
                }
                return false;
            }
        });
        // The popup, its list view and its adapter are built here, which is why initFuzzySearch
        // and the TextWatcher can only work after initListener has run.
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is cleared before setText so the TextWatcher skips the lookup for this
                // programmatic change. The query then runs on the chosen ear number and the soft
                // keyboard is hidden.
                isShowPop = false;
                edtEarId.setText(strList.get(position));
                edtEarId.setSelection(edtEarId.length());
                bottomPopupOption.dismiss();
                mPresenter.getAllReserveBoar(false, false, "50", "");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder windowToken = getActivity().getWindow().peekDecorView().getWindowToken();
                imm.hideSoftInputFromWindow(windowToken, 0);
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
                // Typing "12" clears the old suggestions and asks the presenter for matches to
                // "12". The answer arrives through initFuzzySearch. An empty field closes the
                // popup instead.
                if (isShowPop) {
                    if (s.length() != 0) {   //当editText不为空的时候
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(s.toString().trim());
                    } else { //当editText为空的时候
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Only one programmatic edit is skipped. Flipping the flag back lets the next
                    // user edit trigger lookups again.
                    isShowPop = !isShowPop;
                }
            }
        });

        // The grid position indexes mPigVarietyList, and the variety only enters a query later,
        // through getBreed.
        gdMalePz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPz = mPigVarietyList.get(position);
                pzAdapter.setChoicePosition(position);
                pzAdapter.notifyDataSetChanged();
            }
        });

        // Each bucket uses consecutive getBoarDate arguments, so neighbouring buckets share a
        // boundary. For example, bucket 1 runs from getBoarDate(6) to getBoarDate(5), and bucket 2
        // ends at getBoarDate(6). Bucket 0 ends at today's date string. Bucket 7 has no start
        // bound.
        gdTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        tvStartTime.setText(TimeUtils.getBoarDate(5));
                        tvEndTime.setText(TimeUtils.getMonthDateString(new Date()));
                        break;
                    case 1:
                        tvStartTime.setText(TimeUtils.getBoarDate(6));
                        tvEndTime.setText(TimeUtils.getBoarDate(5));
                        break;
                    case 2:
                        tvStartTime.setText(TimeUtils.getBoarDate(7));
                        tvEndTime.setText(TimeUtils.getBoarDate(6));
                        break;
                    case 3:
                        tvStartTime.setText(TimeUtils.getBoarDate(8));
                        tvEndTime.setText(TimeUtils.getBoarDate(7));
                        break;
                    case 4:
                        tvStartTime.setText(TimeUtils.getBoarDate(9));
                        tvEndTime.setText(TimeUtils.getBoarDate(8));
                        break;
                    case 5:
                        tvStartTime.setText(TimeUtils.getBoarDate(10));
                        tvEndTime.setText(TimeUtils.getBoarDate(9));
                        break;
                    case 6:
                        tvStartTime.setText(TimeUtils.getBoarDate(11));
                        tvEndTime.setText(TimeUtils.getBoarDate(10));
                        break;
                    case 7:
                        tvStartTime.setText("开始日期");
                        tvEndTime.setText(TimeUtils.getBoarDate(11));
                        break;
                }
                timeAdapter.setChoicePosition(position);
                timeAdapter.notifyDataSetChanged();
            }
        });

        // Each time the drawer opens, the pigpen and variety choices are fetched again. Their
        // answers arrive in initPigpenData and initVariety.
        customDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mPresenter.getPigpen();
                mPresenter.getVariety("3|4");
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The pigpen id is read from the bean at the same position as the tapped name. It is only
        // sent to the presenter by the submit button.
        gvPigpen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPigpenId = mPigpenResource.get(position).getPigpenId();
                pigpenAdapter.setChoicePosition(position);
                pigpenAdapter.notifyDataSetChanged();

            }
        });

        setSyncScrollListener();
    }


    /**
     * Each list passes its scroll deltas to the other only while it is itself being scrolled,
     * meaning not idle. A list moved through scrollBy stays idle, so its own listener does not
     * echo the move back, which prevents a feedback loop.
     */
    private void setSyncScrollListener() {

        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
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
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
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

    /**
     * The beans are kept for id lookup, and only their names are copied into the list shown by the
     * grid, in the same order.
     */
    @Override
    public void initPigpenData(List<PigHouseListBean.ListBean> result) {
        mPigpenResource = result;
        pigpenList.clear();
        for (PigHouseListBean.ListBean bean : result
                ) {
            pigpenList.add(bean.getPigpenName());
        }
        pigpenAdapter.notifyDataSetChanged();
    }

    @Override
    public void initVariety(List<String> list) {
        mPigVarietyList.clear();
        mPigVarietyList.addAll(list);
        pzAdapter.notifyDataSetChanged();
    }


    /**
     * Creates everything the listeners and presenter callbacks rely on: timers, the two list
     * adapters over their shared lists, and the three grid adapters over the age, variety and
     * pigpen lists.
     */
    @Override
    protected void initData() {
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);

        mList = new ArrayList<>();
        pigSex = getResources().getStringArray(R.array.pig_sex);
        //指定使用 LinearLayout
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rvRightFoot.setLayoutManager(layoutManager);
        // The right table's size is treated as fixed, and nested scrolling is turned off so the
        // list handles its own scrolling.
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new ReserveBoarAdapter(R.layout.item_reserveboar);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager leftFoot = new LinearLayoutManager(mContext);
        leftFoot.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(leftFoot);

        //固定的不滑动列
        mReserveBoarLeftFootAdapter = new ReserveBoarLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mReserveBoarLeftFootAdapter);

        customDrawerLayout.setLin_main(linMain);
        customDrawerLayout.setLin_menu(linMenu);

        // Locked closed, the drawer cannot be swiped open; it opens only through the openDrawer
        // call on lin_choice.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        timeList.clear();
        timeList.add("小于5月龄");
        timeList.add("5月龄");
        timeList.add("6月龄");
        timeList.add("7月龄");
        timeList.add("8月龄");
        timeList.add("9月龄");
        timeList.add("10月龄");
        timeList.add("大于10月龄");

        timeAdapter = new HouseTypeAdapter(mContext, timeList);
        gdTime.setAdapter(timeAdapter);

        pzAdapter = new HouseTypeAdapter(mContext, mPigVarietyList);
        gdMalePz.setAdapter(pzAdapter);

        pigpenAdapter = new HouseTypeAdapter(mContext, pigpenList);
        gvPigpen.setAdapter(pigpenAdapter);

    }

    @OnClick({R.id.lin_induction, R.id.lin_startTime, R.id.lin_endTime, R.id.iv_search,
            R.id.lin_choice, R.id.tv_male, R.id.tv_female, R.id.tv_reset, R.id.tv_sub,
            R.id.custom_drawer})
    public void onViewClicked(View view) {
        // Only tv_sub sends the selected pigpen id; every other query path in this file sends "".
        // tv_sub also closes the drawer after starting the query.
        switch (view.getId()) {
            case R.id.iv_search:
                mPresenter.getAllReserveBoar(false, false, "50","");
                break;
            case R.id.lin_induction:
                DialogUtils.showEarIdMethodDialog(this, edtEarId,"single",null,mPigfarmId,mLoginToken,"3|4");
                break;
            case R.id.lin_startTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String currentDate) {
                        tvStartTime.setText(currentDate);
                    }
                });

                break;
            case R.id.lin_choice:
                customDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.lin_endTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String currentDate) {
                        tvEndTime.setText(currentDate);
                    }
                });
                break;

            // The male and female buttons act as a two-way toggle. The chosen one gets the
            // highlight colours, the other gets the default ones, and currentSex records the label
            // that getSex maps.
            case R.id.tv_male:
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvMale.setTextColor(Color.parseColor("#1A6CF3"));
                tvMale.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                currentSex = "公";
                break;

            case R.id.tv_female:
                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvFemale.setTextColor(Color.parseColor("#1A6CF3"));
                tvFemale.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                currentSex = "母";

                break;

            // Reset puts both date fields back to their placeholders, so getStartDate and
            // getEndDate return "". It clears sex and variety and removes the highlight from the
            // age and variety grids.
            case R.id.tv_reset:
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                currentSex = "";
                currentPz = "";
                pzAdapter.setChoicePosition(-1);
                timeAdapter.setChoicePosition(-1);
                tvMale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvMale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvFemale.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFemale.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                timeAdapter.notifyDataSetChanged();
                pzAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_sub:
                mPresenter.getAllReserveBoar(false, false, "50", mPigpenId);
                customDrawerLayout.closeDrawers();
                break;
            case R.id.custom_drawer:

                break;
        }

    }

    /**
     * Closes the drawer and returns 1 when it was open on the end side, otherwise it changes
     * nothing and returns 0.
     */
    public int cancleSelect() {
        if (customDrawerLayout.isDrawerOpen(Gravity.END)) {
            customDrawerLayout.closeDrawers();
            return 1;
        } else {
            return 0;
        }


    }
}
