/*
 * Shows a farm's commercial-pig immunity records as two vertical lists side by side, rvLeftFoot
 * and rvRightFoot, kept aligned by mirroring each list's own scrolling onto the other. The
 * presenter loads pages of 50 filtered by the start-date, end-date and type texts on screen. It
 * answers through the init, refresh and add callbacks, and each of them also updates mLeftFootList
 * for the left list. Pull-to-refresh and load-more each start an eight-second timer that the
 * matching callback cancels. setPresenter must run before onViewCreated.
 */
package com.garbedor.zzhopen.record.fragment;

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
import com.garbedor.zzhopen.data.source.remote.record.CommercialImmunityRecordBean;
import com.garbedor.zzhopen.record.adapter.CommercialImmunityRecordAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialImmunityRecordLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.CommercialImmunityRecordContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class CommercialImmunityRecordFragment extends BaseFragment implements CommercialImmunityRecordContract.View {

    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout srLayout;
    /**
     * Right-list adapter; it holds its rows itself through setNewData and addData, while the left
     * adapter reads mLeftFootList, so every change has to be made to both.
     */
    private CommercialImmunityRecordAdapter adapter;
    /**
     * Bound by the number 2131299140, which onViewClicked and the binding class also use for this
     * view; its text is sent as the type filter with every list request.
     */
    @BindView(2131299140)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    Unbinder unbinder;
    private CommercialImmunityRecordLeftFootAdapter mCommercialImmunityRecordLeftFootAdapter;
    /**
     * initCommercialImmunityRecordList copies each first page in here and hands this list to the
     * right adapter; refreshes hand over their own page instead.
     */
    private ArrayList<CommercialImmunityRecordBean.ResourceBean> mList;
    /**
     * Rows shown by the left list; every result callback and clearList change it in place,
     * followed by notifyDataSetChanged.
     */
    private List<CommercialImmunityRecordBean.ResourceBean> mLeftFootList;
    /**
     * Choices for the type dialog, filled in initData with the two options 免疫 and 保健.
     */
    private ArrayList<String> typeStrList;
    private String mLoginToken;
    private String mPigfarmId;
    private CommercialImmunityRecordContract.Presenter mPresenter;
    /**
     * Time of the last onResume, in milliseconds; onPause reports it together with the pause time.
     */
    private long mStartTimeL;
    /**
     * Started with each refresh or load-more request and cancelled when its result or
     * finishRefreshOrLoadMore arrives; both are built in initData.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;

    /**
     * 最近一次请求返回的条数
     */
    private int currentListsize = 0;

    /**
     * The lists are created here so they exist before any view or presenter callback; a new
     * instance has currentListsize 0, so load-more reports no more data until a page arrives.
     */
    public CommercialImmunityRecordFragment() {
        currentListsize = 0;
        mList = new ArrayList<>();
        typeStrList = new ArrayList<>();
        mLeftFootList = new ArrayList<>();

    }

    public static CommercialImmunityRecordFragment newInstance() {
        return new CommercialImmunityRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is attached to its activity by onCreate, so getActivity returns the host;
        // the token and farm id stay null if its intent lacks those extras.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_commercialimmunity_record, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs setPresenter to have run already; the first request is a plain load, neither
        // refresh nor load-more, of 50 rows filtered by whatever the date and type texts hold at
        // that moment.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getCommercialImmunityRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvType.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Start of the visible span that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports this visit as a span from the resume time to now, both in milliseconds.
        new AppUeAssist().appUeAssist(getActivity(), "1B059", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped first; then the list memory and view bindings are released and
        // both timers are cancelled.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(CommercialImmunityRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Observables composed with this transformer are ended at the fragment's next PAUSE event,
        // so results that arrive after onPause are not delivered to it.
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
    public void addCommercialImmunityRecordList(List<CommercialImmunityRecordBean.ResourceBean> list) {
        // Kept so onLoadmore can tell whether another page may exist.
        currentListsize = list.size();
        showNotData(false);
        // Appends the next page to both lists: the right adapter appends to its own data, and the
        // left one sees the rows added to mLeftFootList.
        adapter.addData(list);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(list);
        mCommercialImmunityRecordLeftFootAdapter.notifyDataSetChanged();

        // Runs after the new rows are laid out and moves both lists down by the same 20 dp;
        // scrollBy from code leaves each list idle, so the scroll listeners do not mirror it, and
        // both lists must be moved here to stay aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });
    }

    @Override
    public void refreshCommercialImmunityRecordList(List<CommercialImmunityRecordBean.ResourceBean> list) {
        currentListsize = list.size();
        // A refresh swaps in the fresh page on the right and rebuilds the left list from the same
        // rows.
        adapter.setNewData(list);
        showNotData(false);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mCommercialImmunityRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initCommercialImmunityRecordList(List<CommercialImmunityRecordBean.ResourceBean> list) {
        // Replaces everything with a new first page, such as after a filter change; mList is
        // emptied and refilled so the adapter is given this fragment's own list.
        mList.clear();
        showNotData(false);
        mList.addAll(list);
        currentListsize = list.size();
        adapter.setNewData(mList);
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mCommercialImmunityRecordLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefreshing, boolean isLoading) {
        // Lets the presenter end the active indicator and its timer; when both flags are false, as
        // for a plain load, nothing is closed.
        if (isRefreshing) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoading) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void clearList() {
        // Shows the empty state and empties both columns' data in place.
        showNotData(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mCommercialImmunityRecordLeftFootAdapter.notifyDataSetChanged();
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
        // Both gestures resend the current date and type filters with a page size of 50, and each
        // starts its own timer.
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                if (currentListsize < Integer.parseInt("50")) {
                    // A short last page, for example 37 rows against the page size of 50, means
                    // the end has been reached, so no request is sent and the footer closes at
                    // once.
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    mPresenter.getCommercialImmunityRecordList(false, true, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvType.getText().toString());
                    // Started only when a request is actually sent, so the timer is cancelled by
                    // the add callback or by finishRefreshOrLoadMore.
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                mPresenter.getCommercialImmunityRecordList(true, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvType.getText().toString());
                // The refresh timer is cancelled by refreshCommercialImmunityRecordList or by
                // finishRefreshOrLoadMore.
                mRefreshTimer.start();
            }
        });

        setSyncScrollListener();
    }

    // 设置联动滑动
    private void setSyncScrollListener() {
        // Without the idle-state check, each scrollBy would fire the other list's listener, and
        // the motion would bounce back and forth between the two lists.
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//只同步本列表自身的滑动，忽略被另一列表带动的位置改变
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
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//只同步本列表自身的滑动，忽略被另一列表带动的位置改变
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }


    @Override
    protected void initData() {

        // Both timers run for 8 000 ms with a 1 000 ms tick on srLayout; the last argument is true
        // for the refresh timer and false for the load-more timer.
        mRefreshTimer = new SmartRefreshCountDownTimer(1000 * 8, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(1000 * 8, 1000, srLayout, false);

        LinearLayoutManager mRightLinearLayoutManager = new LinearLayoutManager(mContext);
        mRightLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mRightLinearLayoutManager.setAutoMeasureEnabled(true);

        rvRightFoot.setLayoutManager(mRightLinearLayoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new CommercialImmunityRecordAdapter(R.layout.item_commercialimmunityrecord, mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager mLeftLinearLayoutManager = new LinearLayoutManager(mContext);
        mLeftLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLeftFoot.setLayoutManager(mLeftLinearLayoutManager);
        // The left adapter reads mLeftFootList directly, so that list must only ever be changed in
        // place and not reassigned.
        mCommercialImmunityRecordLeftFootAdapter = new CommercialImmunityRecordLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialImmunityRecordLeftFootAdapter);

        // Cleared first so a repeated initData does not add the two choices twice.
        typeStrList.clear();
        typeStrList.add("免疫");
        typeStrList.add("保健");


    }

    /**
     * One handler serves the three filter views: each choice writes its value into its view, then
     * requests a plain first page using all three current texts.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, 2131299140})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131299140:
                DialogUtils.showSelectBottomListViewDialog(mContext, "选择类型", typeStrList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // The picked position indexes typeStrList, so the type text is always one
                        // of the two options.
                        tvType.setText(typeStrList.get(position));

                        mPresenter.getCommercialImmunityRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvType.getText().toString());

                    }
                });

                break;
            case R.id.tv_start_time:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String strTime) {
                        // The chosen day string goes straight into the view, and the request then
                        // reads it back from there.
                        tvStartTime.setText(strTime);

                        mPresenter.getCommercialImmunityRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvType.getText().toString());

                    }
                });
                break;
            case R.id.tv_end_time:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String strTime) {
                        tvEndTime.setText(strTime);

                        mPresenter.getCommercialImmunityRecordList(false, false, "50", tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvType.getText().toString());

                    }
                });

                break;
        }
    }
}
