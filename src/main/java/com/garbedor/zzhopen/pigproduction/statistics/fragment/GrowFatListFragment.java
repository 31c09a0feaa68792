/*
 * Shows grow-fat pig records as two side-by-side RecyclerViews that scroll in step, filled by a
 * presenter through the contract's View callbacks. The presenter arrives through setPresenter,
 * gets the token and farm id from the host activity's intent in onViewCreated, and start runs on
 * every resume. Filters live in this fragment (date text views, the chosen pen) and the presenter
 * reads them back through getStartTime, getEndTime and getPigpenId, while each filter change or
 * pull asks for pages of "50". Both lists show the same rows: the right adapter keeps its own data
 * and the left adapter reads mLeftFootList, so every update must change both.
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
import com.garbedor.zzhopen.pigproduction.statistics.contract.GrowFatListContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class GrowFatListFragment extends BaseFragment implements GrowFatListContract.View {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tv_houseName)
    TextView tvHouseName;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.rv_leftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_rightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    /**
     * Started on pull-to-refresh and cancelled by refreshGrowFatPigList or
     * finishRefreshOrLoadMore(true, ...); created in initData, which onDestroyView relies on.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private GrowFatListContract.Presenter mPresenter;

    // 右边RecyclerView
    private CommercialListAdapter adapter;
    // 左边RecyclerView
    private RecyclerView.Adapter mCommercialListLeftFootAdapter;

    private String mLoginToken;
    private String mPigfarmId;

    private ArrayList<String> pigHouseNameList = new ArrayList<>();
    List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * Size of the last page received, not the total. Load-more is refused when this is under 50,
     * because a short page means nothing follows.
     */
    private int currentListsize = 0;
    /**
     * -1 until a pen is chosen in the bottom dialog; while -1, getPigpenId returns null.
     */
    private int mHousePosition = -1;
    private String pigpenId;

    /**
     * Shared backing list for the left adapter, kept equal to the right adapter's rows.
     */
    private List<CommercialPigListBean.ResourceBean> mLeftFootList = new ArrayList<>();
    /**
     * Time of the last onResume, reported with the pause time in onPause.
     */
    private long mStartTimeL;

    public static GrowFatListFragment newInstance() {
        return new GrowFatListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras stay null if the intent lacks them; they are passed unchanged to initData.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_growfatlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPresenter must have run before this point, or mPresenter is null here.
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
        // Reports the span from mStartTimeL to now under the "2B021" code.
        new AppUeAssist().appUeAssist(getActivity(), "2B021", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timers are cancelled so neither keeps running against a destroyed layout; unbind
        // clears the bound view fields.
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }


    @Override
    public void setPresenter(GrowFatListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end at the next onPause rather than at destroy.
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
    public void addGrowFatPigList(List<CommercialPigListBean.ResourceBean> list) {
        showNotData(false);
        adapter.addData(list);
        currentListsize = list.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();
        mLeftFootList.addAll(list);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();

        // Posted so it runs after the new rows are laid out; both lists scroll by the same 20dp so
        // their rows stay aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
            }
        });
    }


    @Override
    public void refreshGrowFatPigList(List<CommercialPigListBean.ResourceBean> list) {
        showNotData(false);
        adapter.setNewData(list);
        srLayout.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetLayoutState() {
        srLayout.resetNoMoreData();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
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
                // The literal parses to 50, the same page size sent to the presenter, so a full
                // page is the signal that more may exist.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    // Arguments read as not refresh, load-more, page size "50"; the timer starts
                    // with the request.
                    mPresenter.getGrowFatListByPigPen(false, true,"50");
                    mLoadMoreTimer.start();
                }

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A refresh request reloads from the first page; the right list is replaced when
                // refreshGrowFatPigList arrives.
                mPresenter.getGrowFatListByPigPen(true, false,"50");
                mRefreshTimer.start();
            }
        });

        setSyncScrollListener();
    }

    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a list the user is dragging or flinging forwards its offset. The other
                // list, moved by scrollBy, stays idle, so its own listener does not send the
                // offset back and loop.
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
        // Both timers share srLayout; the boolean marks the refresh timer (true) apart from the
        // load-more one (false).
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);

        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManager);
        rvRightFoot.setHasFixedSize(true);
        // Nested scrolling is off, so this list scrolls itself and its onScrolled drives the left
        // list.
        rvRightFoot.setNestedScrollingEnabled(false);
        // The row layout and the value 2 are passed to the adapter as given.
        adapter = new CommercialListAdapter(R.layout.item_rvstatistics_protectgrow, mContext,2);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager layoutManagerL = new LinearLayoutManager(mContext);
        layoutManagerL.setOrientation(RecyclerView.VERTICAL);
        rvLeftFoot.setLayoutManager(layoutManagerL);
        mCommercialListLeftFootAdapter = new CommercialListLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mCommercialListLeftFootAdapter);

    }

    @Override
    public void initGrowFatPigList(List<CommercialPigListBean.ResourceBean> list) {
        showNotData(false);
        adapter.setNewData(list);
        currentListsize = list.size();
        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mCommercialListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearList() {
        adapter.getData().clear();
        currentListsize = 0;
        mLeftFootList.clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mCommercialListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public String getPigpenId() {
        if (mHousePosition != -1) {
            return pigpenId;
        }
        return null;
    }

    @Override
    public String getStartTime() {
        if (!"开始日期".equals(tvStartTime.getText().toString())) {
            return TimeUtils.getWantDate(tvStartTime.getText().toString().replaceAll("\\.", "-"), "yyyyMMdd");
        }
        return null;
    }

    @Override
    public String getEndTime() {
        if (!"结束日期".equals(tvEndTime.getText().toString())) {
            return TimeUtils.getWantDate(tvEndTime.getText().toString().replaceAll("\\.", "-"), "yyyyMMdd");
        }
        return null;
    }

    @Override
    public void setGrowFatPigPenList(List<PigHouseListBean.ListBean> list) {
        mHouseList.clear();
        pigHouseNameList.clear();
        mHouseList.addAll(list);
        for (int i = 0; i < mHouseList.size(); i++) {
            pigHouseNameList.add(mHouseList.get(i).getPigpenName());
        }
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime, R.id.lin_houseName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // Dashes are shown as dots; getStartTime turns them back before parsing.
                        tvStartTime.setText(time.replaceAll("-", "\\."));
                        // A filter change refetches with neither refresh nor load-more set.
                        mPresenter.getGrowFatListByPigPen(false, false,"50");
                    }
                });
                break;
            case R.id.tvEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time.replaceAll("-", "\\."));
                        mPresenter.getGrowFatListByPigPen(false, false,"50");
                    }
                });
                break;
            case R.id.lin_houseName:
                if (mHouseList != null && pigHouseNameList.size() > 0) {
                    // mHousePosition marks the current choice in the dialog, -1 for none; the
                    // title, 3, null and false are passed as given.
                    DialogUtils.showSelectBottomGridViewDialog(
                            mContext, "请选择猪舍", pigHouseNameList, mHousePosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                                @Override
                                public void onClickPositionListener(int position) {
                                    mHousePosition = position;
                                    // The position indexes mHouseList because pigHouseNameList was
                                    // built from it in the same order.
                                    pigpenId = mHouseList.get(position).getPigpenId();
                                    tvHouseName.setText(mHouseList.get(position).getPigpenName());
                                    mPresenter.getGrowFatListByPigPen(false, false,"50");
                                }
                            });
                } else {
                    ToastUtil.showCenter(mContext, "保育猪舍为空");
                }

                break;

            default:
                break;
        }
    }

}
