/*
 * Shows a pig farm's commercial pig stock in a left list and a right list kept in vertical step,
 * filtered by pig type and by start and end dates. The login token and farm id from the host
 * activity's intent go to the presenter in initData. Each filter change, pull-to-refresh or
 * load-more calls getPigStock with the current filters, and the presenter answers through
 * initPigStock, refreshPigStock or addPigStock. Those callbacks fill the right adapter and the
 * left list, record the page size that gates load-more, and cancel the matching timeout timer.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.garbedor.zzhopen.data.source.remote.record.CommercialPigStockBean;
import com.garbedor.zzhopen.record.adapter.CommercialPigStockAdapter;
import com.garbedor.zzhopen.record.adapter.CommercialPigStockLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.CommercialPigStockContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：商品猪list界面</p>
 */
public class CommercialPigStockFragment extends BaseFragment implements CommercialPigStockContract.View {
    @BindView(R.id.tvPigType)
    TextView tvPigType;
    @BindView(R.id.llPigType)
    LinearLayout llPigType;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.lin_drawer)
    LinearLayout linDrawer;
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which
     * every bound view field is null.
     */
    private Unbinder unbinder;

    /**
     * Labels for the pig type picker; a label's index in this list becomes the type code sent to
     * the presenter, so the order of the adds in initData matters.
     */
    List<String> beanList = new ArrayList<>();

    private CommercialPigStockAdapter mStockAdapter;
    private CommercialPigStockContract.Presenter mPresenter;

    /**
     * Started with each pull-to-refresh request and cancelled when the presenter reports a result
     * or a finished refresh.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    // 上拉加载
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    /**
     * Set on every resume and read in onPause, so each report covers one visible stretch of the
     * screen.
     */
    private long mStartTimeL;
    // token
    private String mLoginToken;
    // pigfarm Id
    private String mPigfarmId;
    // 猪类型
    private String mPigType;
    // 当前返回的列表size;用于设置是否还能上拉加载，<50条将不能上拉加载
    private int currentListsize = 0;

    // 左侧adapter
    private CommercialPigStockLeftFootAdapter mCommercialPigStockLeftFootAdapter;
    // leftFootList
    private List<CommercialPigStockBean.ResourceBean> mLeftFootList = new ArrayList<>();

    public static CommercialPigStockFragment newInstance() {
        return new CommercialPigStockFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra yields null for a missing extra, so the token and farm id can reach the
        // presenter as null.
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commercial_pig_stock, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the fixed event code together with the resume and pause times of this visit.
        appUeAssist.appUeAssist(getActivity(), "1B208", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound, and the timers are cancelled so
        // none of them fires after the screen is gone.
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The last page's size decides whether more rows can exist: after a page of 37
                // rows this branch shows the no-more-data toast, while a page of exactly 50 asks
                // for the next page.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // The flags mean not a refresh but a load-more, so the presenter is expected
                    // to answer through addPigStock or finishRefreshOrLoadMore.
                    mPresenter.getPigStock(false, true, mPigType, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reruns the query with the current type and dates, and the result
                // replaces both lists through refreshPigStock.
                mPresenter.getPigStock(true, false, mPigType, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                mRefreshTimer.start();
            }
        });

        setSyncScrollListener();
    }

    /**
     * Mirrors each vertical scroll of one list onto the other. A list moved by scrollBy stays
     * idle, so its own listener forwards nothing and the two listeners do not bounce the offset
     * back and forth.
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

                /**
                 *  我们需要判断当前是因为我们手指滑动才导致的RecyclerView的滑动，若是此时没有我们的手指的触摸，则不让下面两个RecyclerView
                 *  滑动。这一步很重要，若是不判断，会造成在fling(惯性)和scroll(手指滑动)时的异常
                 */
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
                // Same guard as for the right list: only a drag or fling on the left list moves
                // the right one.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers run for at most 8000 ms with 1000 ms ticks. They are built before any
        // request so that the callbacks and onDestroyView always have a timer to cancel.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);
        mPresenter.initData(mLoginToken, mPigfarmId);
        // The first query runs before any type is picked, so mPigType is still null, and the dates
        // are whatever text the layout gives the two fields.
        mPresenter.getPigStock(false, false, mPigType, tvStartTime.getText().toString(), tvEndTime.getText().toString());
        initRightFootRecyclerView();
        initLeftFootRecyclerView();

        // 初始化猪种类list
        beanList.add("母猪");
        beanList.add("公猪");
        beanList.add("育肥猪");
        beanList.add("后备母猪");
        beanList.add("后备公猪");
        beanList.add("仔猪");
        beanList.add("保育猪");

    }

    private void initRightFootRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManager);
        // The right list's own size does not change with its content, which lets RecyclerView skip
        // relayout of the list itself when items change.
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);

        mStockAdapter = new CommercialPigStockAdapter(R.layout.item_commercial_pig_stock);
        rvRightFoot.setAdapter(mStockAdapter);

    }

    private void initLeftFootRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(layoutManager);

        mCommercialPigStockLeftFootAdapter = new CommercialPigStockLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialPigStockLeftFootAdapter);

    }

    @Override
    public void initPigStock(List<CommercialPigStockBean.ResourceBean> resourceBeanList, String nowDate) {
        // The date is set before the rows are replaced, so rows bound by setNewData use the new
        // value.
        mStockAdapter.mNowDate = nowDate;

        showNotData(false);
        // A first load also records the page size, so load-more works right after the initial
        // query.
        currentListsize = resourceBeanList.size();
        mStockAdapter.setNewData(resourceBeanList);

        // 获取左侧列表数据源
        mLeftFootList.clear();
        // The left list is refilled in place rather than replaced, then its adapter is told to
        // redraw.
        mLeftFootList.addAll(resourceBeanList);
        mCommercialPigStockLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPigStock(List<CommercialPigStockBean.ResourceBean> resourceBeanList, String nowDate) {
        mStockAdapter.mNowDate = nowDate;
        // Only the newest page's size is kept: after pages of 50 and 12 the count is 12, so the
        // next load-more stops.
        currentListsize = resourceBeanList.size();
        showNotData(false);
        mStockAdapter.addData(resourceBeanList);
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        // 获取左侧列表数据源
        mLeftFootList.addAll(resourceBeanList);
        mCommercialPigStockLeftFootAdapter.notifyDataSetChanged();
        // Posting delays the nudge until after the new rows are laid out. Both lists move by the
        // same 20 dp so their rows stay aligned, and a scrollBy call does not trigger the
        // mirroring listeners.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
            }
        });
    }

    @Override
    public void refreshPigStock(List<CommercialPigStockBean.ResourceBean> resourceBeanList, String nowDate) {
        mStockAdapter.mNowDate = nowDate;
        currentListsize = resourceBeanList.size();
        showNotData(false);
        mStockAdapter.setNewData(resourceBeanList);
        srLayout.finishRefresh();
        mRefreshTimer.cancel();

        // 获取左侧列表数据源
        mLeftFootList.clear();
        mLeftFootList.addAll(resourceBeanList);
        mCommercialPigStockLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearList() {
        // Only the empty-state view is shown; the adapters, the left list and currentListsize keep
        // their old values.
        showNotData(true);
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
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // If both flags are true, only the refresh branch runs.
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void setPresenter(CommercialPigStockContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Work bound with this transformer ends when the fragment pauses, so a response that
        // arrives after leaving the screen does not reach these callbacks.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void logErrorMsg(String msg) {
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.llPigType, R.id.tvStartTime, R.id.tvEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPigType:
                DialogUtils.showSelectBottomGridViewDialog(mContext, "选择猪类型", beanList, -1, 2, null, false,
                        new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                tvPigType.setText(beanList.get(position));
                                // The picked index is sent as text: choosing the third label sends
                                // "2". The list is then reloaded as a fresh first page with both
                                // flags false.
                                mPigType = position + "";
                                mPresenter.getPigStock(false, false, mPigType, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                            }
                        });
                break;
            case R.id.tvStartTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                        // The query uses both date fields as they read now, so the other date
                        // keeps its earlier or initial text.
                        mPresenter.getPigStock(false, false, mPigType, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                    }
                });
                break;
            case R.id.tvEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                        mPresenter.getPigStock(false, false, mPigType, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                    }
                });
                break;
        }
    }

}
