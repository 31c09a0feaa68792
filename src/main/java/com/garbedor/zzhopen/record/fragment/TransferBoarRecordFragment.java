/*
 * Shows a paged, filterable list of transfer-in records for one farm, with the presenter fetching
 * data and calling back into this view's methods. onCreate reads the login token and farm id from
 * the activity intent and builds the presenter; mPresenter is only assigned in setPresenter, so
 * that must happen before onViewCreated uses it. Every query goes through
 * getTransferBoarRecordList, which turns the drawer's date texts, chosen in/out pen positions and
 * the ear-number text into request parameters with a page size of "50". Results return through the
 * init, refresh and add callbacks, which fill the adapter and stop the refresh layout and its
 * 8-second timers. A text watcher on the ear-number field drives a fuzzy-search popup, and picking
 * a suggestion runs a new query.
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
import com.garbedor.zzhopen.data.source.remote.record.TransferBoarRecordBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.TransferBoarRecordAdapter;
import com.garbedor.zzhopen.record.contract.TransferBoarRecordContract;
import com.garbedor.zzhopen.record.presenter.TransferBoarRecordPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 调进种猪记录页面
 */
public class TransferBoarRecordFragment
        extends BaseFragment
        implements TransferBoarRecordContract.View {

    @BindView(R.id.rv_transferboarrecord)
    RecyclerView rvTransferBoarRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlRecord;
    Unbinder unbinder;
    @BindView(R.id.etEarId)
    EditText etEarId;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.linDrawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.gvHouseIn)
    CustomGridView gvHouseIn;
    @BindView(R.id.gvHouseOut)
    CustomGridView gvHouseOut;

    /**
     * Size of the last batch received, not of the whole list; onLoadmore compares it with the page
     * size to decide whether another page can exist.
     */
    private int currentListsize = 0;
    /**
     * Backing list only for initTransferBoarRecordList; refreshTransferBoarRecordList hands its
     * own list to the adapter, so after a refresh the adapter may no longer hold this list.
     */
    private ArrayList<TransferBoarRecordBean.ResourceBean> mList = new ArrayList<>();

    private TransferBoarRecordAdapter adapter;
    private String mLoginToken;
    private String mPigfarmId;
    private TransferBoarRecordContract.Presenter mPresenter;

    public static TransferBoarRecordFragment newInstance() {
        return new TransferBoarRecordFragment();
    }

    /**
     * Both timers are built in initData with 8000 ms total and 1000 ms ticks on srlRecord; the
     * refresh timer passes true and the load-more timer false. Each is started when its gesture
     * begins and cancelled when a result or finishRefreshOrLoadMore arrives.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    /**
     * Wall-clock time of the last onResume, paired with the pause time in onPause.
     */
    private long mStartTimeL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent with no such extras leaves the token and farm id null, and they are passed on
        // to the presenter as they are.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // The reference is not kept here; mPresenter is set only through setPresenter.
        new TransferBoarRecordPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_transferboarrecord, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //加载数据
        mPresenter.initData(mLoginToken, mPigfarmId);
        if (getUserVisibleHint()) {
            // The pen list is requested before the records, so the filter grids can be filled; the
            // filter string is passed to the presenter unchanged.
            mPresenter.getAllPigHouse("1|2|5");
            getTransferBoarRecordList(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // unbinder is non-null only while the views bound in onCreateView are live, so a
        // visibility change outside that span loads nothing.
        if (getUserVisibleHint() && unbinder != null) {
            mPresenter.getAllPigHouse("1|2|5");
            getTransferBoarRecordList(false,false);
        }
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
        // Reports the span between the last resume and this pause under a fixed key.
        new AppUeAssist().appUeAssist(getActivity(), "1B203", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the views are unbound. Nulling unbinder stops
        // setUserVisibleHint from loading into a destroyed view. Cancelling the timers relies on
        // initData having created them.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        unbinder = null;
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(TransferBoarRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests bound with this transformer end at onPause, so a response that arrives after
        // the page is paused is not delivered.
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
    public void addTransferBoarRecordList(List<TransferBoarRecordBean.ResourceBean> list) {
        // The new batch is appended to the adapter, and only the batch size is kept. For example,
        // a 50-item page leaves load-more enabled, while a 12-item page leaves it disabled.
        currentListsize = list.size();
        showNotData(false);
        adapter.addData(list);
        srlRecord.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshTransferBoarRecordList(List<TransferBoarRecordBean.ResourceBean> list) {
        currentListsize = list.size();
        showNotData(false);
        // Replaces the adapter contents with the presenter's list and closes the pull-to-refresh
        // state.
        adapter.setNewData(list);
        srlRecord.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void initTransferBoarRecordList(List<TransferBoarRecordBean.ResourceBean> list) {
        // Copies into mList rather than handing the caller's list to the adapter.
        mList.clear();
        showNotData(false);
        mList.addAll(list);
        currentListsize = mList.size();
        adapter.setNewData(mList);
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // If both flags are set, only the refresh state is closed.
        if (isRefresh) {
            srlRecord.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlRecord.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void clearList() {
        // Empties the adapter's own data list in place and shows the empty state;
        // notifyDataSetChanged is needed because the list was changed directly.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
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
        //下拉刷新、上划加载
        srlRecord.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The 50 must match the page size sent in getTransferBoarRecordList. A last batch
                // of 50 requests the next page and starts the timer, while a batch of 49 or fewer
                // ends paging with a toast.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlRecord.finishLoadmore();
                } else {
                    getTransferBoarRecordList(false, true);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Reloads from the first page with the current filters; the timer covers the case
                // where no result ever arrives.
                getTransferBoarRecordList(true, false);
                mRefreshTimer.start();
            }
        });

        gvHouseIn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes houseList directly, because initHouseList builds the name
                // lists in the same order as houseList.
                houseInPosition = position;
                mHouseInAdapter.setChoicePosition(position);
                mHouseInAdapter.notifyDataSetChanged();
            }
        });

        gvHouseOut.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseOutPosition = position;
                mHouseOutAdapter.setChoicePosition(position);
                mHouseOutAdapter.notifyDataSetChanged();
            }
        });

        // The drawer is locked closed in initData, so it opens only through ivScreen. Every close,
        // whether from tvConfirm or otherwise, reruns the query with the current filters.
        linDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                getTransferBoarRecordList(false,false);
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
                // isShowPop skips exactly one text change. The suggestion click sets it false
                // before calling setText, this branch flips it back, and so filling the field from
                // a suggestion does not ask for suggestions again.
                if (isShowPop) {
                    if (s.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        // Old suggestions are cleared before the request; the new ones arrive in
                        // initFuzzySearch.
                        mPresenter.getEarId(s.toString().trim());
                    } else {
                        // Clearing the field hides the popup and empties the suggestions without
                        // querying.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before setText so that the watcher call setText causes is the skipped one.
                isShowPop = false;
                etEarId.setText(strList.get(position));
                etEarId.setSelection(etEarId.length());
                bottomPopupOption.dismiss();
                getTransferBoarRecordList(false,false);
                // Hides the soft keyboard using the decor view's window token.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_earId:
                        // earNum can hold several ids separated by '|'. For example, "A|B|C"
                        // becomes three cells in a three-column grid dialog with no preselected
                        // item.
                        String earNumList = ((TransferBoarRecordBean.ResourceBean) adapter.getData().get(position)).getEarNum();
                        String[] split = earNumList.split("\\|");
                        DialogUtils.showSelectBottomGridViewDialog(mContext, "猪ID", Arrays.asList(split), -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int selectIndex) {

                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        //刷新、上划加载
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000, srlRecord, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000, srlRecord, false);
        // Load-more fires on reaching the list end; onLoadmore still stops it when the last page
        // was short.
        srlRecord.setEnableAutoLoadmore(true);

        //RecycleVIew
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        //设置adapter
        adapter = new TransferBoarRecordAdapter(R.layout.item_transferboarrecord, mContext);
        rvTransferBoarRecord.setAdapter(adapter);
        //设置layoutManager
        rvTransferBoarRecord.setLayoutManager(manager);
        //设置setHasFixedSize
        rvTransferBoarRecord.setHasFixedSize(true);
        //设置setNestedScrollingEnabled
        rvTransferBoarRecord.setNestedScrollingEnabled(false);

        //筛选条件
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //调进栏舍
        mHouseInAdapter = new HouseTypeAdapter(mContext, houseNameInList);
        gvHouseIn.setAdapter(mHouseInAdapter);
        //调出栏舍
        mHouseOutAdapter = new HouseTypeAdapter(mContext, houseNameOutList);
        gvHouseOut.setAdapter(mHouseOutAdapter);


        //模糊查询
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        // The suggestion list lives inside the popup's content view, not in the fragment layout.
        lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // houseList and both name lists are rebuilt together in one order, keeping grid positions
        // valid indexes into houseList.
        houseList.clear();
        houseList.addAll(list);
        houseNameInList.clear();
        houseNameOutList.clear();
        for (PigHouseListBean.ListBean bean : list) {
            houseNameInList.add(bean.getPigpenName());
            houseNameOutList.add(bean.getPigpenName());
        }
        mHouseInAdapter.notifyDataSetChanged();
        mHouseOutAdapter.notifyDataSetChanged();
    }

    @Override
    public void initFuzzySearch(List<String> list) {
        // An empty result clears the suggestions but neither shows nor dismisses the popup; a
        // non-empty one shows it under etEarId unless the activity is finishing.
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

    @OnClick({R.id.llStartTime, R.id.llEndTime, R.id.ivScreen, R.id.tvReset, R.id.tvConfirm, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking a date only sets the text; the query runs when the drawer closes.
            case R.id.llStartTime:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String singleDay) {
                        tvStartTime.setText(singleDay);
                    }
                });
                break;
            case R.id.llEndTime:
                TimeDialogUtils timeDialogUtils2 = new TimeDialogUtils();
                timeDialogUtils2.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String singleDay) {
                        tvEndTime.setText(singleDay);
                    }
                });
                break;
            case R.id.ivScreen:
                linDrawer.openDrawer(GravityCompat.END);
                break;
            case R.id.tvReset:
                // Dates are sent as the TextView texts, so after a reset getTransferBoarRecordList
                // sends these placeholder strings.
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                // -1 means no pen chosen, which makes the request send an empty pen id.
                houseInPosition = -1;
                mHouseInAdapter.setChoicePosition(-1);
                mHouseInAdapter.notifyDataSetChanged();
                houseOutPosition = -1;
                mHouseOutAdapter.setChoicePosition(-1);
                mHouseOutAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                // Closing fires onDrawerClosed, which runs the query.
                linDrawer.closeDrawers();
                break;
            case R.id.ivSearch:
                getTransferBoarRecordList(false, false);
                break;
        }
    }

    private List<PigHouseListBean.ListBean> houseList = new ArrayList<>();
    private List<String> houseNameInList = new ArrayList<>();
    private List<String> houseNameOutList = new ArrayList<>();
    private HouseTypeAdapter mHouseInAdapter;
    private HouseTypeAdapter mHouseOutAdapter;
    /**
     * Grid positions of the chosen pens, used as indexes into houseList, or -1 for none.
     */
    private int houseInPosition = -1;
    private int houseOutPosition = -1;

    @Override
    public String getStartTime() {
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }

    /**
     * Each pen position becomes a pen id from houseList, or "" when it is below 0. For example,
     * houseOutPosition 2 sends houseList.get(2).getPigpenId() as the out id. The flags tell the
     * presenter whether this is a refresh, a load-more or a fresh query.
     */
    private void getTransferBoarRecordList(boolean isRefresh, boolean isLoadMore) {
        String houseOutId = "";
        if (houseOutPosition >= 0) {
            houseOutId = houseList.get(houseOutPosition).getPigpenId();
        }
        String houseInId = "";
        if (houseInPosition >= 0) {
            houseInId = houseList.get(houseInPosition).getPigpenId();
        }
        mPresenter.getTransferBoarRecordList(isRefresh, isLoadMore, "50",
                tvStartTime.getText().toString(), tvEndTime.getText().toString(), houseOutId, houseInId, etEarId.getText().toString());
    }

    BottomPopupOption bottomPopupOption;
    ListView lvEarNum;
    private EarNumAdapter bottomPopAdapter;
    /**
     * Starts true so typing queries suggestions; see the text watcher for the one-change skip.
     */
    private boolean isShowPop = true;
    /**
     * Current suggestions shown by bottomPopAdapter; the suggestion click reads from it by
     * position.
     */
    private ArrayList<String> strList = new ArrayList<>();
}
