/*
 * Shows a filterable, paged list of breeding-pig pen transfer records, sending every query through
 * SowPigTransferContract.Presenter and taking results back through the view callbacks. Filter
 * state (in/out farm id, in/out pen id, date labels, ear tag text) is held in fields and views,
 * and getPigTransferList reads all of it into one presenter call that search, submit, refresh and
 * load-more share. initPigTransferList, refreshPigTransferList and addPigTransferList fill both
 * the right-hand detail list and a left-hand column whose scrolling is mirrored, while
 * setPigFarmList and initHouseList fill the choice grids and initFuzzySearch fills the ear tag
 * suggestion popup. initData has to run before initListener, because initListener uses the popup
 * list view that initData creates.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialPigTransferLeftFootAdapter;
import com.garbedor.zzhopen.record.adapter.SowPigTransferAdapter;
import com.garbedor.zzhopen.record.contract.SowPigTransferContract;
import com.garbedor.zzhopen.record.presenter.SowPigTransferPresenter;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 种猪调栏
 */

public class SowPigTransferFragment extends BaseFragment implements SowPigTransferContract.View {
    @BindView(R.id.rv_left_foot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_right_foot)
    RecyclerView rvRightFoot;
    @BindView(R.id.linDrawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.linChoice)
    LinearLayout linChoice;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.gd_outPigpen)
    CustomGridView gdOutPigpen;
    @BindView(R.id.gd_inPigpen)
    CustomGridView gdInPigpen;
    @BindView(R.id.gd_outPigfarm)
    CustomGridView gdOutPigfarm;
    @BindView(R.id.gd_inPigfarm)
    CustomGridView gdInPigfarm;
    @BindView(R.id.tv_inPigfarm)
    TextView tvInPigfarm;
    @BindView(R.id.tv_inPigpen)
    TextView tvInPigpen;
    @BindView(R.id.tv_outPigfarm)
    TextView tvOutPigfarm;
    @BindView(R.id.tv_outPigpen)
    TextView tvOutPigpen;
    @BindView(R.id.et_earId)
    EditText etEarId;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Right-hand detail list adapter: setNewData replaces its rows on first load and refresh, and
     * addData appends rows on load more.
     */
    private SowPigTransferAdapter mTransferAdapter;
    /**
     * Adapter for the left-hand column, built over mLeftFootList, which is kept row-for-row equal
     * to the right-hand data.
     */
    private CommercialPigTransferLeftFootAdapter mCommercialPigTransferLeftFootAdapter;
    /**
     * Started with each pull-to-refresh request and canceled once a refresh result or
     * finishRefreshOrLoadMore(true, …) arrives.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * Started with each load-more request and canceled in addPigTransferList or
     * finishRefreshOrLoadMore(false, true).
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private SowPigTransferContract.Presenter mPresenter;
    private Unbinder mBind;
    /**
     * Passed to the presenter in initData, together with mPigfarmId; both come from the host
     * activity's intent.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Set in onResume and read in onPause, so each report covers one visible span of the screen.
     */
    private long mStartTimeL;
    /**
     * Row count of the most recent page, 0 until the first response. onLoadmore reads it to decide
     * whether another page can exist.
     */
    private int currentListsize = 0;
    private User mUser;
    private SharedPreferences mPreferences;

    /**
     * Pen names shown in the "in" pen grid; index i matches inPigHouseBeanList.get(i), because
     * both are filled together in initHouseList.
     */
    private ArrayList<String> inPigpenList = new ArrayList<>();
    /**
     * Pen beans behind the "in" grid, looked up by the clicked grid position to get the id and
     * name.
     */
    private List<PigHouseListBean.ListBean> inPigHouseBeanList = new ArrayList<>();
    /**
     * Selected "in" pen id; an empty string means no pen chosen, and that empty value is what the
     * query sends.
     */
    private String inpigpenId = "";

    /**
     * Names for the "out" pen grid, index-aligned with outPigHouseBeanList in the same way as the
     * "in" pair.
     */
    private ArrayList<String> outPigpenList = new ArrayList<>();
    private List<PigHouseListBean.ListBean> outPigHouseBeanList = new ArrayList<>();
    private HouseTypeAdapter inPigfarmAdapter;
    private HouseTypeAdapter outPigfarmAdapter;
    private HouseTypeAdapter inPigpenAdapter;
    private HouseTypeAdapter outPigpenAdapter;
    /**
     * Selected "out" pen id, empty when none is chosen; cleared on tapping the pen label, on
     * changing farm and on reset.
     */
    private String outpigpenId = "";

    /**
     * Farm names for the "in" farm grid, index-aligned with inPigfarmBeanList; setPigFarmList
     * fills this pair and the "out" pair from the same list.
     */
    private ArrayList<String> inPigfarmList = new ArrayList<>();
    private List<PigFarmBean.ListBean> inPigfarmBeanList = new ArrayList<>();
    /**
     * Selected "in" farm id, kept as a string by appending "" to the bean's id. Only company-role
     * users set it; for others it stays empty.
     */
    private String inpigfarmId = "";

    private ArrayList<String> outPigfarmList = new ArrayList<>();
    private List<PigFarmBean.ListBean> outPigfarmBeanList = new ArrayList<>();
    /**
     * Selected "out" farm id, with the same rules as inpigfarmId.
     */
    private String outpigfarmId = "";

    /**
     * Rows of the left column. Changed only in place with clear/addAll followed by
     * notifyDataSetChanged, mirroring the right-hand adapter's data.
     */
    private List<PigTransferBean.ResourceBean> mLeftFootList = new ArrayList<>();
    /**
     * Suggestion list inside the bottom popup; it is looked up from the popup's content view in
     * initData.
     */
    ListView lvEarNum;
    private EarNumAdapter bottomPopAdapter;
    BottomPopupOption bottomPopupOption;
    /**
     * When false, the next text change is ignored once and the flag flips back to true; this keeps
     * a suggestion picked from the popup from starting a new search.
     */
    private boolean isShowPop = true;
    /**
     * Backing list for bottomPopAdapter; cleared before every fuzzy search and refilled in
     * initFuzzySearch.
     */
    private ArrayList<String> strList = new ArrayList<String>();


    public static SowPigTransferFragment newInstance() {
        return new SowPigTransferFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user and preferences are loaded only when the intent exists; initData and
        // onViewClicked call mUser.getIsComRole() without a null check.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mUser = UserRepository.getInstance(getContext()).loadUserInfo();
            mPreferences = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        }
        // The presenter gets this view in its constructor; mPresenter itself is assigned only in
        // setPresenter.
        new SowPigTransferPresenter(mContext, this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sow_pig_transfer, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible span that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from onResume to now under a fixed event code.
        new AppUeAssist().appUeAssist(getActivity(), "1B210", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order: views are unbound first, then the presenter is released, then both timers are
        // canceled so neither acts on srLayout after teardown.
        mBind.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {

        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A page of fewer than 50 rows counts as the last one. Example: if the last
                // response held 32 rows, 32 < 50, so this shows "no more data" and ends the
                // load-more spinner without a request.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                    return;
                }
                // Gets the next page with the current filters; the presenter gets isLoadMore=true
                // and answers through addPigTransferList.
                getPigTransferList(false, true);
                mLoadMoreTimer.start();
            }


            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Requests the first page again with the current filters; the result comes back
                // through refreshPigTransferList.
                getPigTransferList(true, false);
                mRefreshTimer.start();
            }
        });
        gdInPigpen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell as selected, then stores that pen's id. The grid collapses
                // and the name label takes its place until the label is tapped again.
                inPigpenAdapter.setChoicePosition(position);

                inPigpenAdapter.notifyDataSetChanged();
                inpigpenId = inPigHouseBeanList.get(position).getPigpenId();
                tvInPigpen.setVisibility(View.VISIBLE);
                tvInPigpen.setText(inPigHouseBeanList.get(position).getPigpenName());
                gdInPigpen.setVisibility(View.GONE);
            }
        });

        gdOutPigpen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                outPigpenAdapter.setChoicePosition(position);
                outPigpenAdapter.notifyDataSetChanged();
                outpigpenId = outPigHouseBeanList.get(position).getPigpenId();
                tvOutPigpen.setVisibility(View.VISIBLE);
                tvOutPigpen.setText(outPigHouseBeanList.get(position).getPigpenName());
                gdOutPigpen.setVisibility(View.GONE);
            }
        });
        gdInPigfarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                inPigfarmAdapter.setChoicePosition(position);
                inPigfarmAdapter.notifyDataSetChanged();
                // Choosing a farm only reloads that side's pens: (true, false) makes initHouseList
                // refill the "in" pen grid and leave the "out" grid as it is.
                inpigfarmId = inPigfarmBeanList.get(position).getPigfarmId() + "";
                tvInPigfarm.setVisibility(View.VISIBLE);
                tvInPigfarm.setText(inPigfarmBeanList.get(position).getPigfarmName());
                gdInPigfarm.setVisibility(View.GONE);
                mPresenter.getAllPigHouse(inpigfarmId, true, false);
            }
        });
        gdOutPigfarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                outPigfarmAdapter.setChoicePosition(position);
                outPigfarmAdapter.notifyDataSetChanged();
                outpigfarmId = outPigfarmBeanList.get(position).getPigfarmId() + "";
                tvOutPigfarm.setVisibility(View.VISIBLE);
                tvOutPigfarm.setText(outPigfarmBeanList.get(position).getPigfarmName());
                gdOutPigfarm.setVisibility(View.GONE);
                // (false, true) makes initHouseList refill only the "out" pen grid.
                mPresenter.getAllPigHouse(outpigfarmId, false, true);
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
            public void afterTextChanged(Editable editable) {
                // Every non-empty edit clears the old suggestions and asks the presenter for ear
                // tags matching the trimmed text; initFuzzySearch later refills and shows the
                // popup.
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
                    // Reached only through the setText in the suggestion click handler below.
                    // Flipping the flag here re-enables suggestions for later typing.
                    isShowPop = !isShowPop;
                }
            }
        });
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be set before setText, because setText runs afterTextChanged at once; the
                // flag makes that run skip the search.
                isShowPop = false;
                etEarId.setText(strList.get(position));
                etEarId.setSelection(etEarId.length());
                bottomPopupOption.dismiss();
                // Picking a suggestion runs the transfer query straight away with the chosen ear
                // tag and the other current filters.
                getPigTransferList(false, false);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0); //强制隐藏键盘

            }
        });
    }

    /**
     * Keeps the left column and the right detail list at the same vertical offset by forwarding
     * each scroll delta to the other list.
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
                // Deltas are forwarded only while this list is being dragged or flung. A list
                // moved by scrollBy is not in such a state, so the mirrored scroll does not bounce
                // back.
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
        // Both timers run for 8000 ms with 1000 ms ticks on srLayout; the last flag tells refresh
        // (true) from load more (false).
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, false);


        // Hands the login token and farm id from the intent to the presenter before the first
        // query is sent.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Initial load: neither refresh nor load more, so the result arrives through
        // initPigTransferList.
        getPigTransferList(false, false);

        // Company-role users start with the farm grids open and pick farms themselves. Other users
        // are bound to the farm stored in preferences, so its name is shown on both sides and pens
        // for both sides are loaded in one call.
        if (mUser.getIsComRole().equals("1")) {//公司角色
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
            // (true, true) makes initHouseList fill both the "in" and the "out" pen grid from this
            // one list. The farm id fields stay empty for these users.
            mPresenter.getAllPigHouse(mPreferences.getString("pigfarmId", ""), true, true);
        }
        // The adapters are created here, after the presenter calls above; those responses use the
        // adapters when they arrive, not at request time.
        inPigfarmAdapter = new HouseTypeAdapter(mContext, inPigfarmList);
        gdInPigfarm.setAdapter(inPigfarmAdapter);
        outPigfarmAdapter = new HouseTypeAdapter(mContext, outPigfarmList);
        gdOutPigfarm.setAdapter(outPigfarmAdapter);
        inPigpenAdapter = new HouseTypeAdapter(mContext, inPigpenList);
        gdInPigpen.setAdapter(inPigpenAdapter);
        outPigpenAdapter = new HouseTypeAdapter(mContext, outPigpenList);
        gdOutPigpen.setAdapter(outPigpenAdapter);

        LinearLayoutManager rightlayoutManager = new LinearLayoutManager(mContext);
        rightlayoutManager.setSmoothScrollbarEnabled(true);
        rightlayoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(rightlayoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        mTransferAdapter = new SowPigTransferAdapter(R.layout.item_sow_pig_transfer);
        rvRightFoot.setAdapter(mTransferAdapter);


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(manager);
        mCommercialPigTransferLeftFootAdapter = new CommercialPigTransferLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialPigTransferLeftFootAdapter);

        // The ear tag suggestion popup. lvEarNum is only available after this point, which is why
        // initListener depends on initData.
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
    }

    @Override
    public void setPresenter(SowPigTransferContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // RxLifecycle transformer: streams composed with it end when the fragment pauses, so
        // responses after onPause are not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }


    @Override
    public void initPigTransferList(List<PigTransferBean.ResourceBean> resourceBeanList) {
        showNotData(false);
        // Recorded so onLoadmore can tell whether this page was a full one.
        currentListsize = resourceBeanList.size();
        mTransferAdapter.setNewData(resourceBeanList);
        mLeftFootList.clear();
        // The left column is rebuilt from the same rows so both lists stay the same length and
        // order.
        mLeftFootList.addAll(resourceBeanList);
        mCommercialPigTransferLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPigTransferList(List<PigTransferBean.ResourceBean> resourceBeanList) {
        // Only the new page's size is kept, not the total; onLoadmore compares it with 50.
        currentListsize = resourceBeanList.size();
        showNotData(false);
        mTransferAdapter.addData(resourceBeanList);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(resourceBeanList);
        mCommercialPigTransferLeftFootAdapter.notifyDataSetChanged();
        // Posted so it runs after both adapters have laid out the new rows. Both lists move by the
        // same 20 dp, which reveals the first appended rows and keeps them aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });
    }

    @Override
    public void refreshPigTransferList(List<PigTransferBean.ResourceBean> resourceBeanList) {
        currentListsize = resourceBeanList.size();
        showNotData(false);
        mTransferAdapter.setNewData(resourceBeanList);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        // Same full replacement as initPigTransferList, plus ending the refresh spinner and its
        // timer.
        mLeftFootList.clear();
        mLeftFootList.addAll(resourceBeanList);
        mCommercialPigTransferLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    /**
     * Only the empty-data state is shown; the rows already in both adapters are left as they are.
     */
    @Override
    public void clearList() {
        showNotData(true);
    }

    @Override
    public void finishRefreshOrLoadMore(boolean refresh, boolean loadMore) {
        // Refresh wins when both flags are true; with neither set, nothing is finished.
        if (refresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (loadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list, boolean isIn, boolean isOut) {
        //调进猪舍的集合
        if (isIn) {
            inPigHouseBeanList.clear();
            inPigHouseBeanList.addAll(list);
            inPigpenList.clear();
            for (int i = 0; i < list.size(); i++) {
                inPigpenList.add(list.get(i).getPigpenName());
            }
            inPigpenAdapter.notifyDataSetChanged();
        }
        if (isOut) {
            //调出猪舍的 集合
            outPigHouseBeanList.clear();
            outPigHouseBeanList.addAll(list);
            outPigpenList.clear();
            for (int j = 0; j < list.size(); j++) {
                outPigpenList.add(list.get(j).getPigpenName());
            }
            outPigpenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The same farm list fills both the "in" and the "out" farm grids, so both sides offer
     * identical choices.
     */
    @Override
    public void setPigFarmList(List<PigFarmBean.ListBean> list) {
        //调进猪场的集合
        inPigfarmBeanList.clear();
        inPigfarmBeanList.addAll(list);
        inPigfarmList.clear();
        for (int i = 0; i < list.size(); i++) {
            inPigfarmList.add(list.get(i).getPigfarmName());
        }
        inPigfarmAdapter.notifyDataSetChanged();
        //调出猪场的集合
        outPigfarmBeanList.clear();
        outPigfarmBeanList.addAll(list);
        outPigfarmList.clear();
        for (int j = 0; j < list.size(); j++) {
            outPigfarmList.add(list.get(j).getPigfarmName());
        }
        outPigfarmAdapter.notifyDataSetChanged();
    }

    @Override
    public void initFuzzySearch(List<String> resource) {
        // Clearing first means an empty result leaves the popup list empty and the popup is not
        // reopened.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!resource.isEmpty()) {
            strList.addAll(resource);
            bottomPopAdapter.notifyDataSetChanged();
            // The popup is not shown while the activity is finishing, since there is no window
            // left to anchor it to.
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(etEarId, false);
            }

        }
    }

    @OnClick({R.id.linChoice, R.id.tv_inPigfarm, R.id.tv_inPigpen, R.id.tv_outPigfarm, R.id.tv_outPigpen, R.id.tv_reset, R.id.tv_sub, R.id.llStartTime, R.id.llEndTime, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linChoice:
                linDrawer.openDrawer(Gravity.END);
                break;
            case R.id.tv_inPigfarm:
                // Only company-role users may change the farm. Reopening the farm grid also clears
                // the pen choice, because pens belong to the previously chosen farm.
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
                inpigpenId = "";
                tvInPigpen.setVisibility(View.GONE);
                gdInPigpen.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_outPigfarm:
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
            // Clears the pen choices for everyone and the farm choices only for company-role
            // users, whose farms are selectable. The date labels go back to their placeholders and
            // the ear tag text stays; no query is sent until submit or search.
            case R.id.tv_reset:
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
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期 ");
                break;
            // Closes the filter drawer and runs the query with whatever filters are set now.
            case R.id.tv_sub:
                linDrawer.closeDrawers();
                getPigTransferList(false, false);
                break;
            case R.id.llStartTime:

                // The picked date string is written straight into the label; getPigTransferList
                // later reads it back from the view.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);

                    }
                });

                break;
            case R.id.llEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                    }
                });
                break;
            case R.id.btn_search:
                getPigTransferList(false, false);
                break;
        }
    }

    private void getPigTransferList(boolean isRefresh, boolean isLoadMore) {
        // Every query reads the filters from their current state. The dates are the label texts,
        // so the placeholder labels are sent when no date was picked. The leading "0" is passed
        // unchanged on every call.
        mPresenter.getPigTransferList(isRefresh, isLoadMore, "0", inpigfarmId, outpigfarmId, tvStartTime.getText().toString(), tvEndTime.getText().toString(), inpigpenId, outpigpenId, etEarId.getText().toString());
    }

    @Override
    public void logErrorMsg(String msg) {

    }
}
