/*
 * Shows storage records as two side-by-side lists: a left index column and a right list of record
 * rows, both filled from the same data. The lists are filtered by drug name and a date range
 * chosen in an end-side drawer. As the StorageRecordContract view, the fragment gets its presenter
 * through setPresenter, starts it in onViewCreated, and receives results through
 * initStorageRecordList, refreshStorageRecord, addStorageRecord and clearList. Pull-to-refresh and
 * load-more each start a countdown timer, which is cancelled when results arrive or when
 * finishRefreshOrLoadMore is called. The date labels hold placeholder texts that mean "no bound"
 * and are sent as null.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityOutRecordDataBean;
import com.garbedor.zzhopen.immunity.adapter.StorageRecordAdapter;
import com.garbedor.zzhopen.immunity.adapter.StorageRecordLeftFootAdapter;
import com.garbedor.zzhopen.immunity.contract.StorageRecordContract;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 免疫-入库记录列表
 */

public class StorageRecordFragment extends BaseFragment implements StorageRecordContract.View {

    // 刷新、加载更多定时器
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * Created in initData with an 8000 ms total and 1000 ms tick on srLayout (true for refresh,
     * false for load-more). onDestroyView cancels both, so they must exist by then.
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    @BindView(R.id.bg)
    CustomDrawerLayout customDrawerLayout;
    Unbinder unbinder;
    @BindView(R.id.edt_drugname)
    EditText etDrugName;
    private List<String> existingDrugNameList = new ArrayList<>();
    /**
     * Both values are read from the host activity's intent in onCreate and handed to the presenter
     * in onViewCreated.
     */
    private String mLoginToken;
    private String mPigfarmId;
    @BindView(R.id.rv_left_foot_title)
    RecyclerView rvLeftFoot;//左侧脚标列表
    @BindView(R.id.rv_right_record)
    RecyclerView rvRightFoot;//显示记录列表
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    // 列表数据长度
    private int currentListsize = 0;
    /**
     * Time of the last onResume; onPause reports the span from this value to the current time.
     */
    private long mStartTimeL;

    /**
     * onViewCreated calls this presenter directly, so setPresenter must run before the view is
     * created.
     */
    private StorageRecordContract.Presenter mPresenter;
    StorageRecordAdapter storageRecordAdapter;
    //接收传递过来的bean对象
    DrugAlarmBean.ResourceBean bean;

    public static StorageRecordFragment newInstance() {
        return new StorageRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "vaccine" extra, when present, only pre-fills the drug name field in initData.
        Intent intent = getActivity().getIntent();
        if (intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            bean = intent.getParcelableExtra("vaccine");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storagerecord, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //presenter入口
        mPresenter.initData(mLoginToken,mPigfarmId);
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
        // 上报页面停留时间
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the page dwell time under the page code shown, using the start recorded in
        // onResume.
        appUeAssist.appUeAssist(getActivity(), "4C002", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(StorageRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Anything the presenter binds with this transformer ends at PAUSE, not at destruction.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
    public void initStorageRecordList(List<ImmunityOutRecordDataBean.ResourceBean> list) {
        showNotData(false);
        storageRecordAdapter.setNewData(list);
        currentListsize = list.size();
        //左侧脚标列表
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mStorageRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void addStorageRecord(List<ImmunityOutRecordDataBean.ResourceBean> list) {
        storageRecordAdapter.addData(list);
        showNotData(false);
        currentListsize = list.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        //左侧脚标列表
        mLeftFootList.addAll(list);
        mStorageRecordLeftFootAdapter.notifyDataSetChanged();
        //两侧列表同时下滚20dp
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(),20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(),20));
            }
        });
    }

    @Override
    public void refreshStorageRecord(List<ImmunityOutRecordDataBean.ResourceBean> list) {
        storageRecordAdapter.setNewData(list);
        showNotData(false);
        srLayout.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
        //左侧脚标列表
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mStorageRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetLayoutState() {
        srLayout.resetNoMoreData();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean refresh, boolean loadMore) {
        if (refresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (loadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public String getmStartDate() {
        if ("开始日期".equals(tvStartTime.getText().toString())){
            return null;
        }
        return tvStartTime.getText().toString();
    }

    @Override
    public String getmEndDate() {
        if ("结束日期".equals(tvEndTime.getText().toString())){
            return null;
        }
        return tvEndTime.getText().toString();
    }

    @Override
    public String getDrugId() {
        return "";
    }

    @Override
    public String getDrugName() {
        return etDrugName.getText().toString();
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
        // 设置刷新、加载更多事件
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

                // A last page shorter than 50 rows is taken to mean the server has nothing more,
                // so no request is sent.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // The two leading flags (refresh false, load-more true) pick the
                    // addStorageRecord path. The timer ends the load-more indicator if no response
                    // cancels it first.
                    mPresenter.getAllStorageRecord(false, true, "", getDrugName(), "", "", "", "0",getStartTime(),getEndTime());
                    mLoadMoreTimer.start();
                }

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The refresh flag leads to refreshStorageRecord, which replaces both lists.
                mPresenter.getAllStorageRecord(true, false, "", getDrugName(), "", "", "", "0",getStartTime(),getEndTime());
                mRefreshTimer.start();
            }
        });
        //选中事件
        gdTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                typeAdapter.setChoicePosition(position);
                switch (position){
                    case 0:
                        tvStartTime.setText(TimeUtils.lastMonday(-1));
                        tvEndTime.setText(TimeUtils.getMonthDateString(new Date()));
                         break;
                    case 1:
                        tvStartTime.setText(TimeUtils.theFristDayOfThisMonth());
                        tvEndTime.setText(TimeUtils.dateYearToString(new Date()));
                         break;
                    case 2:
                        tvStartTime.setText(TimeUtils.lastMonday(0));
                        tvEndTime.setText(TimeUtils.lastSunday(0));
                         break;
                    case 3:
                        tvStartTime.setText(TimeUtils.getWantDate(TimeUtils.fristDayOfLastMonth(),"yyyy-MM-dd"));
                        tvEndTime.setText(TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(),"yyyy-MM-dd"));
                         break;
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        // 设置两个列表同步滚动
        setSyncScrollListener();
    }


    // 设置两个滚动List同步滚动·的方法
    private void setSyncScrollListener() {
        // Each list mirrors the other only while it is in a non-idle scroll state. The mirrored
        // scrollBy leaves the other list idle, so the motion does not bounce back.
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
        // Same mirroring in the other direction, so dragging either column moves both.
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
        // Each timer is bound to srLayout and started on a pull; the arriving results cancel it.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);
        if (bean != null) {
            etDrugName.setText(bean.getDrugName());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        // The right list shows the full record rows through StorageRecordAdapter.
        storageRecordAdapter = new StorageRecordAdapter(mContext, R.layout.item_storagerecord);

        rvRightFoot.setAdapter(storageRecordAdapter);

        // 左侧脚标列表

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(layoutManager2);
        // The left adapter holds the mLeftFootList instance itself. Updates therefore clear or add
        // to that list and call notifyDataSetChanged; reassigning the field would detach it.
        mStorageRecordLeftFootAdapter = new StorageRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mStorageRecordLeftFootAdapter);

        // Locked closed so the drawer cannot be swiped open; it opens only through openDrawer in
        // onViewClicked.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Clearing first keeps the four presets from being appended twice if initData runs again.
        timeList.clear();
        timeList.add("本周");
        timeList.add("本月");
        timeList.add("上一周");
        timeList.add("上一月");
        // HouseTypeAdapter serves as a single-choice grid; a choice position of -1, set on reset,
        // means no preset is highlighted.
        typeAdapter = new HouseTypeAdapter(mContext, timeList);
        gdTime.setAdapter(typeAdapter);
    }

    @Override
    public void clearList() {
        showNotData(true);
        storageRecordAdapter.setNewData(new ArrayList<ImmunityOutRecordDataBean.ResourceBean>());
        currentListsize = 0;
        mLeftFootList.clear();
        mStorageRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @BindView(R.id.gd_time)
    GridView gdTime;//时间GridView

    private HouseTypeAdapter typeAdapter;
    private ArrayList<String> timeList = new ArrayList<>();

    /**
     * One handler covers several ids, two of them given as literals; the switch on getId picks the
     * action.
     */
    @OnClick({R.id.iv_screening, 2131297393, R.id.lin_startTime, 2131297489, R.id.tv_reset, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_screening:
                customDrawerLayout.openDrawer(GravityCompat.END);
                break;
            case 2131297393:
                // Drops the bean passed in by the activity, then queries with the current name and
                // date filters as a plain load, not a refresh or load-more.
                bean = null;
                mPresenter.getAllStorageRecord(false, false, "", getDrugName(), "","", "", "0",getStartTime(),getEndTime());
                break;
            case R.id.lin_startTime:
                // Picking a date only updates the label; nothing is queried until a search or
                // submit.
                TimeDialogUtils mTimeDialog=new TimeDialogUtils();
                mTimeDialog.showSingleDayDialog(mContext,false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                    }
                });
                break;
            // Same dialog as for the start date, but the picked day goes into the end label.
            case 2131297489:
                TimeDialogUtils timeDialog=new TimeDialogUtils();
                timeDialog.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);

                    }
                });
                break;
            case R.id.tv_reset:
                // Restores the placeholders, so getStartTime and getEndTime return null again. The
                // list is not reloaded.
                typeAdapter.setChoicePosition(-1);
                typeAdapter.notifyDataSetChanged();
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                break;
            case R.id.tv_submit:
                // Closes the drawer before querying, so the results show in the visible lists.
                customDrawerLayout.closeDrawers();
                mPresenter.getAllStorageRecord(false, false, "", getDrugName(), "","", "", "0",getStartTime(),getEndTime());
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the end drawer is open, back only closes it and reports the event as handled.
        if (customDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            customDrawerLayout.closeDrawers();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * 左侧滑动文字序号布局
     */
    private List<ImmunityOutRecordDataBean.ResourceBean> mLeftFootList = new ArrayList<>();
    private StorageRecordLeftFootAdapter mStorageRecordLeftFootAdapter;
    private String mStartDate;
    private String mEndDate;

    /**
     * Same placeholder rule as getmStartDate: the placeholder text turns into null, meaning no
     * start bound is sent.
     */
    private String getStartTime(){
        if ("开始日期".equals(tvStartTime.getText().toString())){
            return null;
        }else
            return tvStartTime.getText().toString();
    }

    /**
     * The end placeholder likewise becomes null, so a query without a picked end date sends no
     * upper bound.
     */
    private String getEndTime(){
        if ("结束日期".equals(tvEndTime.getText().toString())){
            return null;
        }else
            return tvEndTime.getText().toString();
    }
}
