/*
 * Shows usage records of immunity drugs in two side-by-side RecyclerViews, a left column and a
 * right detail list, plus a locked side drawer of filters. The presenter is handed in through
 * setPresenter, then onViewCreated asks it to load the first page and the area list. Filter state
 * lives in this fragment's fields and labels (date labels, house type, house, area, drug use and
 * drug name), and the presenter reads it back through the getter methods. Result batches come back
 * through the init, add and refresh callbacks, which feed both adapters so their rows stay
 * aligned. Each refresh or load-more starts a timer that is cancelled when a result or
 * finishRefreshOrLoadMore arrives.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;
import com.garbedor.zzhopen.data.source.remote.immunity.UseRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.immunity.adapter.DrugNameListAdapter;
import com.garbedor.zzhopen.immunity.adapter.UseImmunityRecordAdapter;
import com.garbedor.zzhopen.immunity.adapter.UseImmunityRecordLeftFootAdapter;
import com.garbedor.zzhopen.immunity.contract.UseImmunityRecordContract;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/******************************************************************************
 * - 功能描述：免疫档案界面</p>
 ******************************************************************************/
public class UseImmunityRecordFragment extends BaseFragment implements UseImmunityRecordContract.View {
    DrugNameListAdapter adapter;
    @BindView(R.id.gd_time)
    CustomGridView gdTime;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.gd_housetype)
    CustomGridView gdHousetype;
    LinearLayout lin_parent;
    ListView listView;
    @BindView(R.id.gd_house)
    CustomGridView gdHouse;
    @BindView(R.id.gd_area)
    CustomGridView gdArea;
    /**
     * Kept in the same order as houseNameList, so a tap at grid position i maps to element i here
     * through housePosition.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * Kept in the same order as areaNameList; areaPosition indexes both lists.
     */
    private List<DisinfectionAreaBean.ResourceBean> mAreaList = new ArrayList<>();
    @BindView(R.id.edt_drugname)
    EditText edtDrugName;
    /**
     * Set in onResume; onPause pairs it with the current time to report how long the screen was
     * visible.
     */
    private long mStartTimeL;

    /**
     * Read from the host activity's intent, not from fragment arguments, and passed to the
     * presenter in onViewCreated.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private UseImmunityRecordContract.Presenter mPresenter;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvImmunity)
    TextView tvImmunity;
    @BindView(R.id.tvHealthCare)
    TextView tvHealthCare;
    @BindView(R.id.tvDisinfection)
    TextView tvDisinfection;

    private HouseTypeAdapter areaNameAdapter;
    private HouseTypeAdapter houseNameAdapter;
    private HouseTypeAdapter houseTypeAdapter;
    private HouseTypeAdapter typeAdapter;
    UseImmunityRecordAdapter useImmunityRecordAdapter;

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.drawerLayout)
    CustomDrawerLayout customDrawerLayout;
    /**
     * Started with each pull-to-refresh request and cancelled in refreshUseImmunityRecoid or
     * finishRefreshOrLoadMore.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * Started with each load-more request and cancelled in addUseImmunityRecoid or
     * finishRefreshOrLoadMore.
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    /**
     * Null until a use button is tapped; then "1", "2" or "4" from the three toggle buttons, or ""
     * after reset. getDrugUse returns it unchanged.
     */
    private String drugUse;
    /**
     * Grid position of the chosen house type as a string, for example "2" for the third entry; ""
     * after reset and null before any choice.
     */
    private String mPigpenType;
    /**
     * -1 means no house is chosen; it is reset whenever the house type changes because the house
     * list is then reloaded.
     */
    private int housePosition = -1;
    /**
     * Replaced by reference with the list given to initUseImmunityRecoid, and emptied by
     * clearList.
     */
    List<UseRecordBean.ResourceBean> mList = new ArrayList<>();
    ArrayList<String> currentDrugList = new ArrayList<>();
    /**
     * 预警需要传过来的信息
     */
    DrugAlarmBean.ResourceBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from the activity's intent, so this fragment relies on the host activity
        // having been started with these extras.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // Optional alarm entry; when present, initData copies its drug name into the filter
            // field.
            bean = intent.getParcelableExtra("vaccine");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_useimmunityrecoid, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first so the presenter already holds the token and farm id when start and
        // getArea issue their requests.
        mPresenter.initData(mLoginToken, mPigfarmId);

        mPresenter.start();
        mPresenter.getArea();

    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reports the visible span from onResume to now, under a fixed code, each time the
        // fragment pauses.
        new AppUeAssist().appUeAssist(getActivity(), "4C003", mStartTimeL, System.currentTimeMillis());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown ends the presenter, unbinds views and cancels both timers so none can touch the
        // refresh layout after the view is gone.
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    public static UseImmunityRecordFragment newInstance() {

        return new UseImmunityRecordFragment();
    }

    @Override
    public void setPresenter(UseImmunityRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer stop at the next PAUSE event, so a late
        // response does not reach a paused view.
        return UseImmunityRecordFragment.this.bindUntilEvent(FragmentEvent.PAUSE);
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
    public String getDateStart() {
        // The placeholder text means no date was chosen, so null is returned; reset writes the
        // same placeholder back.
        if (!"开始日期".equals(tvStartTime.getText().toString())) {
            return tvStartTime.getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public String getDateEnd() {
        // Same rule as getDateStart: the placeholder text gives null, any other label text is
        // returned as the end date.
        if (!"结束日期".equals(tvEndTime.getText().toString())) {
            return tvEndTime.getText().toString();
        } else {
            return null;
        }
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
                // currentListsize is the size of the last batch, so a short batch marks the last
                // page; for example, 37 rows is below 50, so a toast is shown and no request is
                // sent.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // Second flag true marks a load-more request; onRefresh passes (true, false)
                    // and drawer-close or cancel queries pass (false, false).
                    mPresenter.getAllUseImmunityRecoid(false, true);
                    mLoadMoreTimer.start();
                }

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getAllUseImmunityRecoid(true, false);
                mRefreshTimer.start();
            }
        });
        // The watcher does nothing; the drug name is read only when the presenter calls
        // getDrugName.
        edtDrugName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                houseTypeAdapter.setChoicePosition(position);
                // The type is sent as its grid index; for example, tapping the fourth tile stores
                // "3".
                mPigpenType = "" + position;
                // The house selection is cleared because getAllPigHouse replaces the house grid
                // through initHouseList, and an old index would then point at a different house.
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
                housePosition = position;
            }
        });
        gdArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                areaNameAdapter.setChoicePosition(position);
                areaNameAdapter.notifyDataSetChanged();
                // Only the index is stored; getDaId turns it into an area id when the presenter
                // asks.
                areaPosition = position;
            }
        });
        gdTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setChoicePosition(position);
                // Each choice writes start and end dates into the two labels, and the query later
                // reads them from there through getDateStart and getDateEnd; the grid index itself
                // is never sent.
                switch (position) {
                    case 0://0：本周
                        tvStartTime.setText(TimeUtils.lastMonday(-1));
                        tvEndTime.setText(TimeUtils.getMonthDateString(new Date()));


                        break;
                    case 1://1：本月
                        tvStartTime.setText(TimeUtils.theFristDayOfThisMonth());
                        tvEndTime.setText(TimeUtils.dateYearToString(new Date()));

                        break;
                    case 2://2：上周
                        tvStartTime.setText(TimeUtils.lastMonday(0));
                        tvEndTime.setText(TimeUtils.lastSunday(0));
                        break;
                    case 3://3：上月
                        tvStartTime.setText(TimeUtils.getWantDate(TimeUtils.fristDayOfLastMonth(), "yyyy-MM-dd"));
                        tvEndTime.setText(TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(), "yyyy-MM-dd"));
                        break;
                    default:
                        break;
                }

                typeAdapter.notifyDataSetChanged();
            }
        });

        // Every closing of the drawer, including the cancel button, drops the prefilled alarm
        // entry and runs a fresh query with the current filters.
        customDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                bean = null;
                mPresenter.getAllUseImmunityRecoid(false, false);

            }
        });
        //设置同步滚动
        setSyncScrollListener();


    }

    /**
     * 设置左右两侧的RecyclerView的滚动问题
     */
    private void setSyncScrollListener() {
        // Scrolling either list moves the other by the same delta, so left-column rows stay beside
        // their detail rows.
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only movement made while this list is dragging or settling is mirrored; the
                // scrollBy on the other list leaves that list idle, so the move is not echoed
                // back.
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

    /**
     * Size of the most recent batch, not the running total; onLoadmore compares it with 50 to
     * decide whether another page exists.
     */
    private int currentListsize = 0;

    @Override
    public void initUseImmunityRecoid(List<UseRecordBean.ResourceBean> list) {
        showNotData(false);
        // The presenter's list becomes mList by reference, while the left column gets its own copy
        // in mLeftFootList.
        mList = list;
        useImmunityRecordAdapter.setNewData(list);
        currentListsize = list.size();

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mUseImmunityRecordLeftFootAdapter.notifyDataSetChanged();

    }

    @Override
    public void addUseImmunityRecoid(List<UseRecordBean.ResourceBean> list) {
        showNotData(false);
        useImmunityRecordAdapter.addData(list);
        // Set to this batch's size, so a later load-more is refused once a batch comes back with
        // fewer than 50 rows.
        currentListsize = list.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        mLeftFootList.addAll(list);
        mUseImmunityRecordLeftFootAdapter.notifyDataSetChanged();
        // Posted so it runs after the new rows are laid out; both lists scroll by the same 20 dp
        // so they stay aligned while revealing the appended rows.
        rvLeftFoot.post(new Runnable() {

            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });

    }

    @Override
    public void refreshUseImmunityRecoid(List<UseRecordBean.ResourceBean> list) {
        showNotData(false);
        useImmunityRecordAdapter.setNewData(list);
        srLayout.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mUseImmunityRecordLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * 重置footView
     */
    @Override
    public void resetLayoutState() {
        // Lets the footer accept load-more again after it was set to its no-more-data state.
        srLayout.resetNoMoreData();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean mIsRefresh, boolean mIsLoadMore) {
        // Refresh wins when both flags are true; when both are false nothing is finished or
        // cancelled.
        if (mIsRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (mIsLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public String getDaId() {
        //注意是防疫区域
        if (areaPosition >= 0) {
            // areaPosition indexes mAreaList, so choosing the second area returns that entry's
            // daId as a string; -1 gives "".
            return "" + mAreaList.get(areaPosition).getDaId();
        }
        return "";
    }

    @Override
    public String getPigpenId() {

        // housePosition indexes mHouseList, the list filled by initHouseList for the current house
        // type.
        return mHouseList.get(housePosition).getPigpenId();

    }

    @Override
    public String getPigpenType() {
        return mPigpenType;
    }

    @Override
    public void initArea(List<DisinfectionAreaBean.ResourceBean> resource) {

        // Area beans and their names are rebuilt in the same order so a grid position maps back to
        // the right bean.
        mAreaList.clear();
        mAreaList.addAll(resource);
        areaNameList.clear();
        for (DisinfectionAreaBean.ResourceBean resourceBean : resource) {
            areaNameList.add(resourceBean.getDaName());

        }
        areaNameAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        //设置倒计时
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);
        /**
         * 配置RecyclerView的
         */
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //使用用滚动条
        manager.setSmoothScrollbarEnabled(true);
        //使用自动测量
        manager.setAutoMeasureEnabled(true);
        // The right list gets the manager with smooth scrollbars and auto-measure; the left list
        // gets a plain vertical one below.
        rvRightFoot.setLayoutManager(manager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        useImmunityRecordAdapter = new UseImmunityRecordAdapter(mContext, R.layout.item_useimmunityrecord);
        rvRightFoot.setAdapter(useImmunityRecordAdapter);


        /**
         * 配置RecyclerView的
         */
        final LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(RecyclerView.VERTICAL);
        rvLeftFoot.setLayoutManager(manager1);

        // The adapter shares mLeftFootList by reference, so the clear, add and notify steps
        // elsewhere update the left column in place.
        mUseImmunityRecordLeftFootAdapter = new UseImmunityRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mUseImmunityRecordLeftFootAdapter);


        // Swiping cannot open the drawer; only the openDrawer call from the ivRightSlide button
        // does.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        /**
         * 配置时间筛选的GridView
         */
        timeList.clear();
        // The order of these entries fixes the positions handled in the gdTime switch: 0 this
        // week, 1 this month, 2 last week, 3 last month.
        timeList.add("本周");
        timeList.add("本月");
        timeList.add("上一周");
        timeList.add("上一月");
        typeAdapter = new HouseTypeAdapter(mContext, timeList);
        gdTime.setAdapter(typeAdapter);


        /**
         * 类型
         */

        houseTypeList.clear();
        // The position in this list becomes mPigpenType, so the first entry sends "0" and the
        // eighth sends "7".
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


        /**
         * 猪舍
         */
        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);

        /**
         * 防疫区域
         */
        areaNameAdapter = new HouseTypeAdapter(mContext, areaNameList);
        gdArea.setAdapter(areaNameAdapter);
        //赋值
        if (bean != null) {
            // Prefills the drug-name filter from the alarm entry passed in the intent, so the
            // first query can use that drug.
            edtDrugName.setText(bean.getDrugName());
        }


    }

    /**
     * 所有的猪舍
     *
     * @param resource
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> resource) {

        // House beans and names are rebuilt together so grid positions stay in step with
        // housePosition.
        mHouseList.clear();
        mHouseList.addAll(resource);
        houseNameList.clear();
        for (int i = 0; i < resource.size(); i++) {
            houseNameList.add(resource.get(i).getPigpenName());
        }
        houseNameAdapter.notifyDataSetChanged();
    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {

        //为了防止用户取消选择，设置一个判断
        if (mHouseList != null && housePosition != -1) {
            // The -1 check covers both no choice yet and a choice cleared by reset or by a
            // house-type change.
            return mHouseList.get(housePosition);
        } else {
            return null;
        }
    }

    @Override
    public void clearList() {
        // Empties both lists and sets currentListsize to 0, so a load-more is refused until new
        // data arrives.
        showNotData(true);
        mList.clear();
        useImmunityRecordAdapter.setNewData(mList);
        currentListsize = 0;
        mLeftFootList.clear();
        mUseImmunityRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public String getDrugName() {
        // Read on demand, so whatever is in the field when the query runs is sent, including the
        // prefilled alarm drug name.
        return edtDrugName.getText().toString();
    }


    /**
     * 时间记录选择适配器
     */
    private ArrayList<String> timeList = new ArrayList<>();

    /**
     * 猪舍类型
     */
    private ArrayList<String> houseTypeList = new ArrayList<>();
    /**
     * 猪舍姓名
     */
    private ArrayList<String> houseNameList = new ArrayList<>();
    /**
     * 防疫区域
     */
    private ArrayList<String> areaNameList = new ArrayList<>();
    /**
     * -1 means no area is chosen; getDaId then returns "".
     */
    private int areaPosition = -1;


    /**
     * The list mixes two raw numeric ids with R ids; the switch below matches on the same values.
     */
    @OnClick({2131297566, 2131297489, R.id.tvBancle, R.id.tvRest, R.id.ivRightSlide
            , R.id.ivCancle, R.id.tvDisinfection, R.id.tvHealthCare, R.id.tvImmunity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens a single-day picker and writes the chosen date into the start label, which
            // getDateStart later returns.
            case 2131297566:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String date) {
                        tvStartTime.setText(date);
                    }
                });
                break;
            case R.id.tvBancle:

                // Closing here also triggers the drawer listener, which runs the query with the
                // current filters.
                customDrawerLayout.closeDrawers();
                break;
            // Opens the same single-day picker but writes the chosen date into the end label,
            // which getDateEnd returns.
            case 2131297489:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String date) {
                        tvEndTime.setText(date);
                    }
                });
                break;

            case R.id.tvRest:

                typeAdapter.setChoicePosition(-1);
                typeAdapter.notifyDataSetChanged();
                // Restoring the placeholder texts makes getDateStart and getDateEnd return null
                // again.
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                //设置null，这样，用户无论怎么取消选择都可以有个判断
                housePosition = -1;
                areaPosition = -1;
                mPigpenType = "";
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                areaNameAdapter.setChoicePosition(-1);
                areaNameAdapter.notifyDataSetChanged();

                tvHealthCare.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvHealthCare.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvImmunity.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvImmunity.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvDisinfection.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvDisinfection.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                drugUse = "";
                break;
            case R.id.ivRightSlide:
                customDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.ivCancle:
                //重置默认的数据
                bean = null;
                mPresenter.getAllUseImmunityRecoid(false, false);

                break;
            case R.id.tvImmunity:

                // Marks immunity as the chosen use and greys the other two buttons, so only one
                // use is highlighted at a time.
                drugUse = "1";
                tvImmunity.setTextColor(Color.parseColor("#1A6CF3"));
                tvImmunity.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvHealthCare.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvHealthCare.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvDisinfection.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvDisinfection.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));

                break;
            case R.id.tvHealthCare:


                // Marks health care as the chosen use ("2") and greys the other two buttons.
                drugUse = "2";
                tvHealthCare.setTextColor(Color.parseColor("#1A6CF3"));
                tvHealthCare.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvImmunity.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvImmunity.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvDisinfection.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvDisinfection.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));


                break;
            case R.id.tvDisinfection:


                // Marks disinfection as the chosen use ("4") and greys the other two buttons.
                drugUse = "4";
                tvDisinfection.setTextColor(Color.parseColor("#1A6CF3"));
                tvDisinfection.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvImmunity.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvImmunity.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvHealthCare.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvHealthCare.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));


                break;
            default:
                break;
        }
    }

    @Override
    public String getDrugId() {
        // No drug id filter is sent from this screen; the same holds for the batch number below.
        return "";
    }

    @Override
    public String getDrugUse() {
        return drugUse;
    }

    @Override
    public String getBatchNum() {
        return "";
    }

    /**
     * 取消选择，在首页调用
     *
     * @return
     */
    public int cancleSelect() {

        //取消选择
        if (customDrawerLayout.isDrawerOpen(Gravity.END)) {
            // Returns 1 only when this call closed an open drawer, so the caller can tell whether
            // the call was used up; otherwise it returns 0.
            customDrawerLayout.closeDrawers();
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Filled only through clear and addAll, so the left adapter, which holds this same list, sees
     * every change.
     */
    private List<UseRecordBean.ResourceBean> mLeftFootList = new ArrayList<>();
    private UseImmunityRecordLeftFootAdapter mUseImmunityRecordLeftFootAdapter;

}
