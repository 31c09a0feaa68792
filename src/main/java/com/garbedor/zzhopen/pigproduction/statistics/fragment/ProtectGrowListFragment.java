/*
 * Shows pig records fetched by a presenter in two RecyclerViews side by side. The right list uses
 * CommercialListAdapter, the left list shows the same records through mLeftFootList, and the two
 * scroll in step. The presenter pushes rows back through the contract's init, refresh, add and
 * clear methods. It reads its filters from getPigpenId, getStartTime and getEndTime, which return
 * null until a pen or date is chosen. Pull-to-refresh and load-more request pages of 50, and each
 * is paired with an eight-second countdown timer that is cancelled when the matching result or
 * finish call arrives. setPresenter must run before onViewCreated, which hands the intent's token
 * and farm id to the presenter.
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
import com.garbedor.zzhopen.pigproduction.statistics.contract.ProtectGrowListContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ProtectGrowListFragment extends BaseFragment implements
        ProtectGrowListContract.View {
    /**
     * 刷新定时器
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * 加载更多定时器
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private CommercialListAdapter adapter;
    private ProtectGrowListContract.Presenter mPresenter;
    /**
     * Read from the host activity's intent extras in onCreate; it stays null if the extra is
     * absent.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Set on each resume and reported with the pause time in onPause, so each visible span is
     * measured separately.
     */
    private long mStartTimeL;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rv_leftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_rightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_houseName)
    TextView tvHouseName;

    //猪场猪舍列表名称集合
    private ArrayList<String> pigHouseNameList = new ArrayList<>();

    /**
     * Filled together with pigHouseNameList in setProtectGrowPigPenList, so a position chosen in
     * the name dialog indexes the matching pen here.
     */
    List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private String pigpenId;
    /**
     * Size of the most recent batch only, not the running total; onLoadmore compares it with the
     * page size of 50.
     */
    private int currentListsize = 0;
    /**
     * -1 means no pen has been chosen, which makes getPigpenId return null; the pen dialog sets
     * it.
     */
    private int mHousePosition = -1;
    /**
     * Rows for the left list. Every method that sets, adds or clears the right adapter's rows
     * changes this list the same way, so row n on the left matches row n on the right.
     */
    private List<CommercialPigListBean.ResourceBean> mLeftFootList = new ArrayList<>();
    private CommercialListLeftFootAdapter mCommercialListLeftFootAdapter;
    public static ProtectGrowListFragment newInstance() {
        return new ProtectGrowListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment is already attached to an activity here.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protectgrow_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already be set through setPresenter at this point.
        mPresenter.initData(mLoginToken,mPigfarmId);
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
        // Reports the span from the last resume to now under a fixed event code.
        new AppUeAssist().appUeAssist(getActivity(), "2B020", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released first, then the views are unbound, then both timers are
        // cancelled; the timers must already have been created in initData.
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }
    @Override
    public void setPresenter(ProtectGrowListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end at the next pause, so results that arrive for
        // a paused screen are not delivered.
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
    public void addProtectGrowPigList(List<CommercialPigListBean.ResourceBean> resourceBeans) {
        // addData appends the batch. Example: pages of 50, 50 and then 12 leave currentListsize at
        // 12, so the next load-more stops with a toast.
        adapter.addData(resourceBeans);
        showNotData(false);
        currentListsize = resourceBeans.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        // The left list gets the same batch, so both sides keep the same row count.
        mLeftFootList.addAll(resourceBeans);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();
        // Posted so it runs after the new rows are laid out. Both lists move by the same 20 dp, so
        // their offsets stay equal.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(ProtectGrowListFragment.this.getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(ProtectGrowListFragment.this.getContext(), 20));
            }
        });



    }

    @Override
    public void refreshProtectGrowPigList(  List<CommercialPigListBean.ResourceBean> resourceBeans) {

        // Replaces the data on both sides and resets currentListsize to the size of this first
        // page.
        adapter.setNewData(resourceBeans);
        showNotData(false);
        srLayout.finishRefresh();
        currentListsize = resourceBeans.size();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(resourceBeans);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();

    }

    @Override
    public void resetLayoutState() {
        // Clears the layout's no-more-data state so that loading can be tried again.
        srLayout.resetNoMoreData();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Only one kind of request is finished: refresh takes precedence if both flags are true,
        // and nothing happens if both are false.
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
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
                // 上次返回不足一页（50条）时不再加载
                boolean ifLoadMore = currentListsize >= Integer.parseInt("50");

                if (!ifLoadMore) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // The arguments are (isRefresh, isLoadMore, page size). The timer started next
                    // is cancelled when rows or a finish call come back.
                    mPresenter.getProtectGrowListByPigpen(false,true,"50");
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Refresh always sends a request, whatever currentListsize is, and starts the
                // refresh timer.
                mPresenter.getProtectGrowListByPigpen(true,false,"50");
                mRefreshTimer.start();
            }
        });
        setSyncScrollListener();
    }

    private void setSyncScrollListener() {


        // Each list copies the other's scroll only while that other list is being scrolled itself.
        // A programmatic scrollBy leaves the receiving list idle, so the copied move does not echo
        // back.
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {    // 非静止状态时同步滚动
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
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {    // 非静止状态时同步滚动
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Both timers run 8 seconds with a 1-second tick and are tied to srLayout; the boolean
        // marks one for refresh (true) and one for load-more (false).
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L,
                1000L, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L,
                1000L, srLayout, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);//顺滑
        layoutManager.setAutoMeasureEnabled(true);//高度自适应
        rvRightFoot.setLayoutManager(layoutManager);
        rvRightFoot.setHasFixedSize(true);//如果知道item的view都是一样高那么打开这项优化
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new CommercialListAdapter(R.layout.item_rvstatistics_protectgrow,
                mContext, 6);

        rvRightFoot.setAdapter(adapter);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(mLayoutManager);
        // The left adapter is built over mLeftFootList, which later methods change in place before
        // they call notifyDataSetChanged.
        mCommercialListLeftFootAdapter = new CommercialListLeftFootAdapter(mContext,mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialListLeftFootAdapter);
    }
    @Override
    public void initProtectGrowPigList(  List<CommercialPigListBean.ResourceBean> resourceBeans) {
        // Used for the first load: fills both lists without finishing a refresh or load-more or
        // cancelling a timer.
        showNotData(false);
        adapter.setNewData(resourceBeans);
        currentListsize = resourceBeans.size();
        mLeftFootList.clear();
        mLeftFootList.addAll(resourceBeans);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearList() {
        // Empties the adapter's own data list in place and shows the empty view. The left list is
        // emptied too so that both sides stay aligned.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mCommercialListLeftFootAdapter.notifyDataSetChanged();
    }
    @Override
    public String getPigpenId() {
        // pigpenId is returned only after a pen has been picked in the dialog.
        return mHousePosition != -1 ? pigpenId : null;
    }

    @Override
    public String getStartTime() {
        // While the label still shows the placeholder "开始日期", no start filter is sent. Otherwise
        // the dots written by the picker handler are turned back into dashes before TimeUtils
        // formats the date as yyyyMMdd.
        return !"开始日期".equals(tvStartTime.getText().toString()) ? TimeUtils.getWantDate(tvStartTime.getText().toString().replaceAll("\\.", "-"),"yyyyMMdd") : null;
    }

    @Override
    public String getEndTime() {
        // Follows the same scheme as getStartTime, with "结束日期" as the placeholder.
        return !"结束日期".equals(tvEndTime.getText().toString()) ? TimeUtils.getWantDate(tvEndTime.getText().toString().replaceAll("\\.", "-"),"yyyyMMdd") : null;
    }

    @Override
    public void setProtectGrowPigPenList(List<PigHouseListBean.ListBean> list) {
        //填充猪舍集合
        mHouseList.clear();
        // Both lists are cleared first, so a repeated call replaces the pens instead of appending
        // to them. Names are then added in pen order, keeping the indexes aligned.
        pigHouseNameList.clear();
        mHouseList.addAll(list);
        for (int i = 0; i < mHouseList.size(); i++) {
            pigHouseNameList.add(mHouseList.get(i).getPigpenName());
        }
    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.lin_houseName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
                // A picked date is written to the label with dashes shown as dots, and the list is
                // requested again at once as a plain load, neither refresh nor load-more.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time.replaceAll("-", "\\."));

                        mPresenter.getProtectGrowListByPigpen(false,false,"50");
                    }
                });
                break;
            case R.id.tv_endTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time.replaceAll("-", "\\."));
                        mPresenter.getProtectGrowListByPigpen(false,false,"50");
                    }
                });

                break;
            case R.id.lin_houseName:
                if (mHouseList != null) {

                    // The dialog shows the names in 3 columns, with the current choice taken from
                    // mHousePosition. The position it returns indexes mHouseList, which lines up
                    // with pigHouseNameList.
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", pigHouseNameList,
                                mHousePosition, 3, null, false,
                            new DialogUtils.ShowBottomGridViewPositionListener() {
                                @Override
                                public void onClickPositionListener(int position) {
                                    mHousePosition = position;
                                    pigpenId = mHouseList.get(position).getPigpenId();
                                    tvHouseName.setText(mHouseList.get(position).getPigpenName());

                                    // Queries again with the new pen; getPigpenId now returns its
                                    // id.
                                    mPresenter.getProtectGrowListByPigpen(false,false,"50");

                                }
                            });

                } else {
                    ToastUtil.showCenter(mContext, "保育猪舍为空");
                }

                break;
        }
    }

}
