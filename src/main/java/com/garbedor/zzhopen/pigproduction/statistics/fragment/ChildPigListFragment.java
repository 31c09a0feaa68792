/*
 * Shows the commercial pig list in two columns: a fixed left column and a right table kept in step
 * with it, fed by a presenter that this fragment drives through the ChildPigListContract view
 * interface. The login token and farm id from the host activity's intent reach the presenter when
 * the view is created. Pull-to-refresh, load more, house selection and start or end date picks
 * each ask the presenter for rows in pages of 50, and the results come back through
 * initPigStatisticsList, refreshChildPig, addChildPig or clearList. Two countdown timers guard the
 * refresh and load-more gestures and are cancelled when a result or finish call arrives. Time
 * spent on screen between resume and pause is reported to AppUeAssist.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.CommercialListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.CommercialListLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.ChildPigListContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品猪列表界面
 */
public class ChildPigListFragment extends BaseFragment implements ChildPigListContract.View {

    @BindView(R.id.tv_houseName)
    TextView tvHomeName;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.rv_leftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_rightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private CommercialListAdapter adapter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Injected through setPresenter. Every lifecycle and gesture callback below dereferences it,
     * so it must be set before onViewCreated.
     */
    private ChildPigListContract.Presenter mPresenter;
    /**
     * Timestamp taken in onResume and reported together with the pause time in onPause.
     */
    private long mStartTimeL;
    /**
     * House choices from the presenter. This stays null until initHouseList runs, and the house
     * picker treats null as no houses.
     */
    private List<PigHouseListBean.ListBean> mHouseList;
    //刷新倒计时
    private SmartRefreshCountDownTimer mRefreshTimer;
    //加载更多倒计时
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    //记录当前选择的猪舍
    private int mHousePosition = -1;
    //主动请求的当前数量
    private int currentListsize = 0;

    private CommercialListLeftFootAdapter mCommercialListLeftFootAdapter;
    /**
     * Rows shown in the left column. The list is changed in place and the left adapter is then
     * notified, so both columns hold the same rows in the same order.
     */
    private List<CommercialPigListBean.ResourceBean> mLeftFootList=new ArrayList<>();

    public static ChildPigListFragment newInstance() {
        return new ChildPigListFragment();
    }

    /**
     * 初始化参数
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from the hosting activity's intent rather than from fragment arguments.
        // If the intent lacks them, the fields stay null and are passed on as null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

    }

    /**
     * 加载视图
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_childpig_list, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * 设置view
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs mPresenter already set through setPresenter; otherwise this throws
        // NullPointerException.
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
        AppUeAssist assist = new AppUeAssist();
        // Reports the visible interval, from the onResume timestamp until now, under the fixed
        // page code "2B019".
        assist.appUeAssist(getActivity(), "2B019", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
        // Cancels both timeouts, which were given srLayout, so neither keeps running after the
        // view is torn down.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    /**
     * 获取presenter
     * @param presenter
     */
    @Override
    public void setPresenter(ChildPigListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed when the fragment pauses, so results
        // arriving after onPause are not delivered to the views.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * 开启加载框
     */
    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * 设置商品猪列表数据
     * @param dataList
     */
    @Override
    public void initPigStatisticsList(List<CommercialPigListBean.ResourceBean> dataList) {
        // currentListsize records this batch's size so that a later load more can tell whether a
        // full page came back.
        currentListsize = dataList.size();
        adapter.setNewData(dataList);
        showNotData(false);

        // The left column is rebuilt from the same rows so that both columns stay aligned row for
        // row.
        mLeftFootList.clear();
        mLeftFootList.addAll(dataList);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();

    }

    /**
     * 添加商品猪数据
     * @param appendList
     */
    @Override
    public void addChildPig(List<CommercialPigListBean.ResourceBean> appendList) {
        showNotData(false);
        // Only the appended batch is counted. After two pages of 50 rows the value stays 50; a
        // third page of 12 rows sets it to 12, so the next pull shows the no-more-data toast.
        currentListsize = appendList.size();
        adapter.addData(appendList);

        // Ends the load-more spinner and its timeout once the rows are in.
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        mLeftFootList.addAll(appendList);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();
        // Posted so the 20 dp nudge runs after the queued layout for the new rows. Both columns
        // move by the same pixel distance, so their offsets stay equal.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0,Util.dp2px(getContext(),20));
                rvRightFoot.scrollBy(0,Util.dp2px(getContext(),20));
            }
        });

    }

    /**
     * 刷新商品猪数据
     * @param refreshData
     */
    @Override
    public void refreshChildPig(List<CommercialPigListBean.ResourceBean> refreshData) {
        showNotData(false);

        currentListsize = refreshData.size();
        adapter.setNewData(refreshData);

        // A refresh replaces the data, then closes the refresh spinner and cancels its timeout.
        srLayout.finishRefresh();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(refreshData);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();

    }

    /**
     * 恢复刷新状态
     */
    @Override
    public void resetLayoutState() {
        srLayout.resetNoMoreData();
    }

    /**
     * 结束刷新和加载更多
     * @param isRefresh
     * @param isLoadmore
     */
    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadmore) {
        // Only one flag is acted on: when both are true, only the refresh side is finished.
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadmore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    /**
     * 获取开始时间
     * @return
     */
    @Override
    public String getStartTime() {
        String startTime = null;
        // Returns null while the label still shows its placeholder text, meaning no date was
        // picked. Otherwise the dots used for display are turned back into dashes before
        // TimeUtils.getWantDate formats the value as yyyyMMdd.
        if (!"开始日期".equals(tvStartTime.getText().toString()))
            startTime = TimeUtils.getWantDate(tvStartTime.getText().toString().replaceAll("\\.", "-"), "yyyyMMdd");
        return startTime;
    }

    /**
     * 获取结束时间
     * @return
     */
    @Override
    public String getEndTime() {
        String endTime = null;
        // Works like getStartTime for the end label: the result is null until a date is chosen.
        if (!"结束日期".equals(tvEndTime.getText().toString()))
            endTime = TimeUtils.getWantDate(tvEndTime.getText().toString().replaceAll("\\.", "-"), "yyyyMMdd");
        return endTime;
    }

    /**
     * toast提示信息
     * @param msg
     */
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
                // The page size is 50. A last batch of, say, 37 rows is treated as the end of the
                // data, so the gesture ends with a toast and sends no request. A full batch of 50
                // asks for the next page and starts the load-more timeout.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    //参数（是否刷新、数据是否添加到原数据、）
                    mPresenter.getAllChildPigList(false, true, "50");
                    mLoadMoreTimer.start();
                }
            }


            // A refresh always sends a request and starts the refresh timeout, which
            // refreshChildPig or finishRefreshOrLoadMore later cancels.
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                //参数（是否刷新、数据是否添加到原数据、）
                mPresenter.getAllChildPigList(true, false, "50");
                mRefreshTimer.start();
            }

        });
        // The refresh and load-more callbacks use the timers built in initData, so initData has to
        // run before the first gesture.
        setSyncScrollListener();
    }

    /**
     * Keeps the two columns vertically aligned by replaying each scroll delta of one list on the
     * other.
     */
    private void setSyncScrollListener(){

        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a list that is being dragged or flung forwards its delta. The other list is
                // moved with scrollBy, which leaves it idle, so its own listener does not send the
                // movement back and start an endless exchange.
                if(recyclerView.getScrollState()!=RecyclerView.SCROLL_STATE_IDLE){
                    rvLeftFoot.scrollBy(dx,dy);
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
                if(recyclerView.getScrollState()!=RecyclerView.SCROLL_STATE_IDLE){
                    rvRightFoot.scrollBy(dx,dy);

                }

            }
        });

    }

    @Override
    protected void initData() {
        // Both timeouts run for 8000 ms with 1000 ms ticks on srLayout. The last argument is true
        // for the refresh timer and false for the load-more one, matching how each is started in
        // initListener.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000, srLayout, false);


        LinearLayoutManager layoutManger = new LinearLayoutManager(mContext);
        layoutManger.setSmoothScrollbarEnabled(true);
        layoutManger.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManger);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new CommercialListAdapter(R.layout.item_rvstatistics_child_pig, mContext,5);
        rvRightFoot.setAdapter(adapter);





        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(manager);
        // Built over mLeftFootList, which the data callbacks clear and refill in place before
        // notifying this adapter.
        mCommercialListLeftFootAdapter=new CommercialListLeftFootAdapter(mContext,mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialListLeftFootAdapter);



    }

    /**
     * 设置猪舍列表
     * @param houseList
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        mHouseList = houseList;
    }

    /**
     * 获取当前选中猪舍的信息
     * @return
     */
    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        // Falls back to a new empty bean rather than null when no houses are loaded or
        // mHousePosition is still -1 (nothing picked), so callers need no null check.
        PigHouseListBean.ListBean bean = new PigHouseListBean.ListBean();
        if (mHouseList != null && mHousePosition != -1)
            bean = mHouseList.get(mHousePosition);
        return bean;
    }

    /**
     * 清除列表
     */
    @Override
    public void clearList() {
        showNotData(true);
        // Empties the right adapter's backing list directly, and the left list too, then notifies
        // both so the empty state shows with no stale rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mCommercialListLeftFootAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.lin_houseName, R.id.tv_startTime, R.id.tv_endTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_houseName:
                // Picking a house stores its index, shows its name and reloads the list; with no
                // houses loaded, a centered toast is shown instead.
                if (mHouseList != null)
                {
                    final List<String> houseNameList = new ArrayList<>();
                    for (PigHouseListBean.ListBean bean : mHouseList) {
                        houseNameList.add(bean.getPigpenName());
                    }
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, mHousePosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            mHousePosition = position;
                            tvHomeName.setText(houseNameList.get(position));
                            // With both flags false this is a new query for the current house and
                            // dates, neither a refresh nor an append.
                            mPresenter.getAllChildPigList(false,false,"50");

                        }
                    });
                }
                else
                {
                    ToastUtil.showCenter(mContext,"猪舍为空");
                }
                break;
            case R.id.tv_startTime:

                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false,true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // The picked date is displayed with dots instead of dashes; getStartTime
                        // reverses this before formatting.
                        tvStartTime.setText(time.replaceAll("-", "\\."));
                        mPresenter.getAllChildPigList(false,false,"50");

                    }
                });
                break;
            case R.id.tv_endTime:
                TimeDialogUtils timeDialogUtils1 = new TimeDialogUtils();
                timeDialogUtils1.showSingleDayDialog(mContext, false,true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time.replaceAll("-", "\\."));
                        // Works the same as the start date: each pick triggers a reload at once,
                        // even when only one bound is set.
                        mPresenter.getAllChildPigList(false,false,"50");

                    }
                });
                break;
        }
    }
}
