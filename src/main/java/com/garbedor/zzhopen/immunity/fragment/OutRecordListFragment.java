/*
 * Shows a filterable, paged list of stock-out records for a pig farm as a two-column table: the
 * left and right RecyclerViews hold the same rows and scroll together. The fragment is the view of
 * OutRecordListContract. The filter drawer, the search bar and pull-to-refresh read filter values
 * from fields and widgets and pass them to the presenter's getImmunityOutRecordData. The presenter
 * answers through initOutRecordList, addOutRecordList, refreshOutRecordList, clearList and
 * finishRefreshOrLoadMore. Filter state lives in plain fields (grid positions, pigpenType,
 * pigpenId) and in the date text views. setPresenter must run before onViewCreated, and initData
 * must build the adapters and timers before any callback or click reaches them.
 */
package com.garbedor.zzhopen.immunity.fragment;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityOutRecordDataBean;
import com.garbedor.zzhopen.data.source.remote.immunity.MedicalCareAddBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.immunity.adapter.DrugNameListAdapter;
import com.garbedor.zzhopen.immunity.adapter.OutRecordListAdapter;
import com.garbedor.zzhopen.immunity.adapter.OutRecordListLeftFootAdapter;
import com.garbedor.zzhopen.immunity.contract.OutRecordListContract;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe 出库记录列表
 */
public class OutRecordListFragment extends BaseFragment implements OutRecordListContract.View {

    /**
     * Set from outside through setPresenter; onViewCreated dereferences it, so it must be assigned
     * before the view is created.
     */
    private OutRecordListContract.Presenter mPresenter;

    //登录token和养猪场ID
    private String mPigfarmId, mLoginToken;

    //加载更多定时器
    private SmartRefreshCountDownTimer mLoadMoreTimer;

    //用于kpi统计的开始时间
    private long mStartTimeL;

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.edt_drugname)
    EditText edtDrugName;
    @BindView(R.id.gd_house)
    CustomGridView gdHouse;
    @BindView(R.id.gd_housetype)
    CustomGridView gdHousetype;
    @BindView(R.id.gd_druguse)
    CustomGridView gdDruguse;
    @BindView(R.id.gd_dragtype)
    CustomGridView gdDragtype;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.iv_startTime)
    ImageView ivStartTime;
    @BindView(R.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.iv_endTime)
    ImageView ivEndTime;
    Unbinder unbinder;
    @BindView(R.id.customDrawerLayout)
    CustomDrawerLayout customDrawerLayout;
    /**
     * Right-hand table adapter; every method that changes its rows resets or extends mLeftFootList
     * with the same rows, so both columns stay row-aligned.
     */
    private OutRecordListAdapter adapter;
    /**
     * Pig houses of the selected house type; index i matches houseNameList index i, which the
     * gdHouse click handler relies on to map a tapped name to a pigpenId.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private ArrayList<String> speciesList;
    private ArrayList<String> useList;
    /**
     * Replaced wholesale by initVaccineList rather than copied into.
     */
    private List<MedicalCareAddBean.ResourceBean> mVaccineList = new ArrayList<>();
    /**
     * Distinct drug names filled by initVaccineList; this same list object is handed to
     * initPopWindow, so refilling it in place keeps the autocomplete watcher reading current
     * names.
     */
    private ArrayList<String> vaccineNameList = new ArrayList<>();
    private HouseTypeAdapter drugTypeAdapter;
    private HouseTypeAdapter drugUseAdapter;

    //用于刷新事件的定时器，防止刷新事件失败的计时器
    private SmartRefreshCountDownTimer mRefreshTimer;
    private ArrayList<ImmunityOutRecordDataBean.ResourceBean> mResourceList = new ArrayList<>();

    private HouseTypeAdapter houseNameAdapter;
    private HouseTypeAdapter houseTypeAdapter;
    int pigpenPosition = -1;
    /**
     * -1 means nothing is selected; getDrugUse and getDrugTypeByStr turn -1 into an empty string.
     */
    int usePosition = -1;
    int drugTypePosition = -1;
    int resouceListFlag;
    private OutRecordListLeftFootAdapter mOutRecordListLeftFootAdapter;

    BottomPopupOption bottomPopupOption;
    ListView listView;
    LinearLayout lin_parent;
    DrugNameListAdapter nameAdapter;
    /**
     * Filtered subset of drug names shown in the popup; rebuilt on every text change and read by
     * the popup's item click to fill the edit text.
     */
    ArrayList<String> currentDrugList = new ArrayList<>();
    /**
     * Row count of the last page received, not of the whole table; onLoadmore compares it with 50
     * to decide whether another page can exist.
     */
    private int currentListsize = 0;
    private ArrayList<String> houseTypeList = new ArrayList<>();
    private ArrayList<String> houseNameList = new ArrayList<>();
    /**
     * Query value for each house-type grid position, read by index in the gdHousetype click
     * handler.
     */
    private ArrayList<String> houseTypeIdList = new ArrayList<>();
    private ArrayList<String> houseNameIdList = new ArrayList<>();
    /**
     * An empty string means no filter; reset clears it, and pigpenId is also cleared whenever a
     * new house type is chosen.
     */
    private String pigpenType = "";
    private String pigpenId = "";
    /**
     * Row list given directly to OutRecordListLeftFootAdapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<ImmunityOutRecordDataBean.ResourceBean> mLeftFootList = new ArrayList<>();

    public static OutRecordListFragment newInstance() {
        return new OutRecordListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login token and farm id come from the hosting activity's intent extras and are
        // handed to the presenter in onViewCreated; if the intent is null both stay null.
        Intent it = getActivity().getIntent();
        if (it != null) {
            mLoginToken = it.getStringExtra("loginToken");
            mPigfarmId = it.getStringExtra("pigfarmId");
            resouceListFlag = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outrecord_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible period that onPause reports as a usage statistic.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the span from the last onResume to now under the event code "4C001"; a new
        // AppUeAssist is created on every pause.
        appUeAssist.appUeAssist(getActivity(), "4C001",
                mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down first, then cached lists are released and views unbound; the
        // timers are cancelled last so no countdown keeps running past the view's life.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mHouseList);
        ReleaseMemoryUtils.releaseListMemory(mResourceList);
        ReleaseMemoryUtils.releaseListMemory(vaccineNameList);
        ReleaseMemoryUtils.releaseListMemory(houseNameList);
        ReleaseMemoryUtils.releaseListMemory(mVaccineList);
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(OutRecordListContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment pauses, not
        // when it is destroyed.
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
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        // Rebuilds mHouseList and the parallel houseNameList in the same order, keeping grid index
        // i matched to the house whose id the click handler reads; empty input leaves both lists
        // empty.
        mHouseList.clear();
        mHouseList.addAll(houseList);
        houseNameList.clear();
        for (int i = 0; i < houseList.size(); i++) {
            houseNameList.add(houseList.get(i).getPigpenName());
        }
        houseNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void initVaccineList(List<MedicalCareAddBean.ResourceBean> resource) {
        vaccineNameList.clear();
        // Keeps each drug name once, in first-seen order: records named A, B, A yield the list A,
        // B, which becomes the autocomplete source.
        mVaccineList = resource;
        for (int i = 0; i < mVaccineList.size(); i++) {
            if (!vaccineNameList.contains(mVaccineList.get(i).getDrugName())) {
                vaccineNameList.add(mVaccineList.get(i).getDrugName());
            }
        }
    }

    @Override
    public MedicalCareAddBean.ResourceBean getMsgNowIn() {
        // Always returns null here.
        return null;
    }

    @Override
    public void initOutRecordList(List<ImmunityOutRecordDataBean.ResourceBean> resource) {
        // Replaces both columns with the first page. currentListsize records the page size for the
        // load-more check: a page of 50 rows allows another load, while a shorter page does not.
        mResourceList.clear();
        showNotData(false);
        currentListsize = resource.size();
        mResourceList.addAll(resource);
        adapter.setNewData(resource);

        mLeftFootList.clear();
        mLeftFootList.addAll(resource);
        mOutRecordListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOutRecordList(List<ImmunityOutRecordDataBean.ResourceBean> resource) {
        // Appends the next page to both columns and ends the load-more animation and its timer.
        // currentListsize now holds only this page's size, so a second page of 12 rows stops
        // further loading even though the table holds 62.
        adapter.addData(resource);
        showNotData(false);
        currentListsize = resource.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(resource);
        mOutRecordListLeftFootAdapter.notifyDataSetChanged();

        // Posting defers the scroll until after the new rows are laid out; both lists move by the
        // same 20dp, so the columns stay aligned as the first new rows come into view.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
            }
        });
    }

    @Override
    public void refreshOutRecordList(List<ImmunityOutRecordDataBean.ResourceBean> resource) {
        // Pull-to-refresh result: replaces both columns, resets the page-size count, and ends the
        // refresh animation and its timer.
        adapter.setNewData(resource);
        showNotData(false);
        currentListsize = resource.size();
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(resource);
        mOutRecordListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearList() {
        // Empties both columns in place and sets the page count to 0, so later load-more attempts
        // are refused until new data arrives.
        showNotData(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        currentListsize = 0;
        mLeftFootList.clear();
        mOutRecordListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Ends whichever operation was pending without touching the rows. Refresh wins when both
        // flags are true, and nothing happens when both are false.
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public String getDrugName() {
        // Current text of the drug-name field, either typed or picked from the popup; it is empty
        // when nothing was entered.
        return edtDrugName.getText().toString();
    }

    @Override
    public void clearHouse() {
        // Empties the house list and its names but leaves pigpenId and the grid's chosen position
        // unchanged.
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
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A page shorter than 50 rows is taken as the last one, so no request is sent. If
                // the last page had 37 rows, the user sees the toast and loading stops. With
                // exactly 50 rows, a request with isLoadMore true goes out and the timer starts.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // Every query reads the filter set at call time, so changes made in the drawer
                    // also apply to the next refresh or load-more.
                    mPresenter.getImmunityOutRecordData(false, true, getDrugTypeByStr(), getDrugName(),// 加载更多
                            pigpenType, pigpenId,
                            getDrugUse(), "1", getStartTime(), getEndTime());
                    mLoadMoreTimer.start();

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads with isRefresh true; refreshOutRecordList or finishRefreshOrLoadMore
                // cancels the timer started here.
                mPresenter.getImmunityOutRecordData(true, false, getDrugTypeByStr(), getDrugName(),//下拉刷新
                        pigpenType, pigpenId,
                        getDrugUse(), "1", getStartTime(), getEndTime());
                mRefreshTimer.start();

            }
        });
        // 猪舍类型单击事件
        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a house type clears the chosen house because the house grid is reloaded
                // for the new type. Tapping position 3 sets pigpenType to houseTypeIdList.get(3),
                // which is "3", and asks the presenter for houses with "3".
                houseTypeAdapter.setChoicePosition(i);
                pigpenType = houseTypeIdList.get(i);
                pigpenId = "";
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
                mPresenter.getAllPigHouse(i + "");
            }
        });
        // 猪舍单击事件
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                houseNameAdapter.setChoicePosition(i);
                houseNameAdapter.notifyDataSetChanged();
                // The house id is read from mHouseList at the same position as the tapped name.
                pigpenId = mHouseList.get(i).getPigpenId();
            }
        });
        // 用药用途
        gdDruguse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                drugUseAdapter.setChoicePosition(i);
                // Only the position is kept; getDrugUse sends it as a string, so the fourth use,
                // "药物治疗", is sent as "3".
                usePosition = i;
                drugUseAdapter.notifyDataSetChanged();
            }
        });
        //用药类型
        gdDragtype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                drugTypeAdapter.setChoicePosition(i);
                // getDrugTypeByStr sends this index as a string, counted in the order of the
                // vaccineTpye string array.
                drugTypePosition = i;
                drugTypeAdapter.notifyDataSetChanged();
            }
        });

        setSyncScrollListener();
    }

    // 为两个rv设置联动效果
    private void setSyncScrollListener() {
        // Each list copies its motion onto the other only while it is itself being dragged or
        // flinging. A list moved only by scrollBy stays idle, so the copied movement does not echo
        // back and loop.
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

        //初始化定时器
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, true);
        // Uses the same 8-second countdown with 1-second ticks on the same layout as
        // mRefreshTimer, differing only in the final flag. Each timer starts when its request goes
        // out and is cancelled when the presenter answers.
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new OutRecordListAdapter(R.layout.item_outrecord, getActivity());
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(linearLayoutManager);
        // The left adapter holds mLeftFootList itself, which is why the callbacks change that list
        // in place.
        mOutRecordListLeftFootAdapter = new OutRecordListLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mOutRecordListLeftFootAdapter);

        // Locked closed so a swipe cannot open the filter drawer; the menu icon opens it with
        // openDrawer, and search, back or closeDrawers close it.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        String[] earArry = getResources().getStringArray(R.array.vaccineTpye);
        speciesList = new ArrayList();
        speciesList.addAll(Arrays.asList(earArry));
        // Use labels; the chosen item's index, not its text, is sent as the use filter.
        String[] useArry = {"其他", "疫苗免疫", "药物保健", "药物治疗", "消毒", "损失"};
        useList = new ArrayList();
        useList.addAll(Arrays.asList(useArry));
        // vaccineNameList is still empty at this point; initVaccineList fills it later.
        initPopWindow(vaccineNameList);

        houseTypeList.clear();
        houseTypeIdList.clear();
        houseTypeList.add("空怀舍");
        houseTypeList.add("妊娠舍");
        houseTypeList.add("产房舍");
        houseTypeList.add("保育舍");
        houseTypeList.add("育肥舍");
        houseTypeList.add("后备舍");
        houseTypeList.add("公猪舍");
        houseTypeList.add("配种舍");

        // Ids are position numbers as strings and are looked up by the house-type grid's position.
        houseTypeIdList.add("0");
        houseTypeIdList.add("1");
        houseTypeIdList.add("2");
        houseTypeIdList.add("3");
        houseTypeIdList.add("4");
        houseTypeIdList.add("5");
        houseTypeIdList.add("6");
        houseTypeIdList.add("7");
        houseTypeIdList.add("8");
        houseTypeAdapter = new HouseTypeAdapter(mContext, houseTypeList);
        gdHousetype.setAdapter(houseTypeAdapter);
        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);

        drugUseAdapter = new HouseTypeAdapter(mContext, useList);
        gdDruguse.setAdapter(drugUseAdapter);
        drugTypeAdapter = new HouseTypeAdapter(mContext, speciesList);
        gdDragtype.setAdapter(drugTypeAdapter);

    }

    /**
     * Builds the autocomplete popup under the drug-name field. Typing shows the popup, and each
     * text change rebuilds currentDrugList from drugNameList. Tapping a suggestion copies it into
     * the field, closes the popup and hides the keyboard.
     */
    public void initPopWindow(ArrayList<String> drugNameList) {
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        lin_parent = (LinearLayout) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lin_parent);
        listView = (ListView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        nameAdapter = new DrugNameListAdapter(getContext(), currentDrugList);
        listView.setAdapter(nameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list shows currentDrugList, so position i maps directly to the filtered name
                // on screen.
                edtDrugName.setText(currentDrugList.get(i));
                bottomPopupOption.dismiss();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        }); // 选项点击

        edtDrugName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The popup is shown before the change is applied, whenever isShow reports 0.
                if (bottomPopupOption.isShow() == 0) {
                    bottomPopupOption.showPopupWindowUnderView(edtDrugName, false);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                currentDrugList.clear();
                for (int a = 0; a < drugNameList.size(); a++) {
                    // A name matches when it contains the typed text and is strictly longer, so an
                    // exact match drops out. With names "AB" and "ABC", typing "AB" leaves only
                    // "ABC"; an empty field keeps every non-empty name.
                    if (drugNameList.get(a).length() > charSequence.length() && drugNameList.get(a).contains(charSequence.toString()))
                        currentDrugList.add(drugNameList.get(a));
                }
                // With no matches, the list container is hidden but the popup stays open.
                if (currentDrugList.size() == 0)
                    lin_parent.setVisibility(View.GONE);
                else
                    lin_parent.setVisibility(View.VISIBLE);
                nameAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field closes the popup only when isShow reports 1.
                if (editable.length() == 0 && bottomPopupOption.isShow() == 1) {
                    bottomPopupOption.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.iv_rightMenu, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_reset, R.id.tv_search, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 执行查询
            case R.id.iv_search:
                // Plain query with both flags false, so neither the refresh timer nor the
                // load-more timer is involved.
                mPresenter.getImmunityOutRecordData(false, false, getDrugTypeByStr(), getDrugName(),
                        pigpenType, pigpenId,
                        getDrugUse(), "1", getStartTime(), getEndTime());
                break;
            // 打开菜单
            case R.id.iv_rightMenu:
                customDrawerLayout.openDrawer(GravityCompat.END);
                break;
            // 结束时间
            case R.id.lin_endTime:
                // The picked day string goes into the text view, where getEndTime reads it back on
                // the next query.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                    }
                });
                break;
            // 开始时间
            case R.id.lin_startTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                    }
                });
                break;
            // 重置筛选条件
            case R.id.tv_reset:
                // Restoring the placeholder texts makes getStartTime and getEndTime return null,
                // which drops the date filter; the drug-name text is not cleared.
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                pigpenId = "";
                pigpenType = "";
                drugTypePosition = -1;
                usePosition = -1;
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                drugTypeAdapter.setChoicePosition(-1);
                drugUseAdapter.setChoicePosition(-1);
                drugTypeAdapter.notifyDataSetChanged();
                drugUseAdapter.notifyDataSetChanged();
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                break;
            // 执行查询并关闭菜单
            case R.id.tv_search:
                // Runs the same query as the search icon, then closes the drawer.
                mPresenter.getImmunityOutRecordData(false, false, getDrugTypeByStr(), getDrugName(),
                        pigpenType, pigpenId,
                        getDrugUse(), "1", getStartTime(), getEndTime());
                customDrawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }

    // 获取用药类型
    public String getDrugTypeByStr() {
        // Turns the chosen grid position into the query value: -1 gives "", and position 2 gives
        // "2".
        if (drugTypePosition == -1) {
            return "";
        } else {
            return drugTypePosition + "";
        }
    }

    public String getDrugUse() {
        if (usePosition == -1) {
            return "";
        } else {
            return usePosition + "";
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open filter drawer and is consumed; otherwise the base class decides.
        if (customDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            customDrawerLayout.closeDrawers();
            return true;
        } else
            return super.onBackPressed();
    }

    private String getStartTime() {
        // Returns null while the label still shows its placeholder, so the placeholder text is
        // never sent as a date.
        if ("开始日期".equals(tvStartTime.getText().toString())) {
            return null;
        } else {
            return tvStartTime.getText().toString();
        }
    }

    private String getEndTime() {
        if ("结束日期".equals(tvEndTime.getText().toString())) {
            return null;
        } else {
            return tvEndTime.getText().toString();
        }
    }
}
