/*
 * Shows the birth list in a pull-to-refresh RecyclerView and acts as the view for
 * BrithNewsPresenter. The intent's flag picks reminders ("0") or warnings ("1"), and the first
 * load, each refresh and each load-more call the matching presenter method with a page size of
 * "50". The view methods the presenter calls set, replace or append rows and record the last
 * page's size, so load-more stops once a page comes back short. Each refresh or load-more request
 * starts a countdown timer, and the matching result or finish call cancels it.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.pigproduction.add.activity.InputDeliverMsgActivity;
import com.garbedor.zzhopen.remind.adapter.BrithAdapter;
import com.garbedor.zzhopen.remind.contract.BrithNewsContract;
import com.garbedor.zzhopen.remind.presenter.BrithNewsPresenter;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.List;

public class BrithNewsFragment extends BaseFragment implements BrithNewsContract.View {

    /**
     * Both views are bound by ButterKnife in onCreateView and cleared again by unbinder in
     * onDestroyView.
     */
    @BindView(R.id.srl_returnstest)
    SmartRefreshLayout srlReturnsTest;
    @BindView(R.id.rv_returnstest)
    RecyclerView rvReturnsTest;
    Unbinder unbinder;
    /**
     * Created in initData; each refresh request starts this timer, and refreshBrithSowPigList or
     * finishRefreshOrLoadMore cancels it.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private String mLoginToken;
    private String mPigfarmId;
    private BrithNewsContract.Presenter mPresenter;
    BrithAdapter adapter;
    List<BrithBean.ResourceBean> mList;
    /**
     * Set in onResume and read in onPause, so the pair spans one visible period of the fragment.
     */
    private long mStartTimeL;
    /**
     * Only "0" and "1" lead to a request. Any other value, including a missing extra, issues no
     * fetch at all, though refresh and load-more still start their timers.
     */
    private String flag;

    /**
     * Takes no arguments, because the fragment reads its token, farm id and flag from the hosting
     * activity's intent rather than from fragment arguments.
     */
    public static BrithNewsFragment newInstance() {
        return new BrithNewsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取上个页面传过来的数据
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            flag = intent.getStringExtra("flag");
        }

        // The new presenter is not kept here. mPresenter is set only through setPresenter, so
        // onViewCreated depends on that call having happened before it.
        new BrithNewsPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_returnstest, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The token and farm id go to the presenter before the first fetch. Passing false for both
        // flags marks this as the initial load, not a refresh or load-more.
        mPresenter.initData(mLoginToken, mPigfarmId);
        if("0".equals(flag)){
            mPresenter.getBrithRemind(false, false, "50");
        }else if("1".equals(flag)){
            mPresenter.getBrithWarn(false, false,"50");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUe = new AppUeAssist();
        // Passes the resume and pause timestamps with the code "1B501" to AppUeAssist.
        appUe.appUeAssist(getActivity(), "1B501", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The timers are cancelled here so they do not act on the refresh layout after its view is
        // gone.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }



    /**
     * Holds the size of the last page delivered, not the total row count. It starts at 0 and is
     * updated by the init, refresh and add callbacks.
     */
    private int currentListsize = 0;

    @Override
    protected void initListener() {
        srlReturnsTest.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The limit equals the page size sent to the presenter. If the last page held 37
                // rows, 37 < 50, so a toast is shown and no request is made. With 50 rows, the
                // next page is requested. The page size here and in the presenter calls must be
                // changed together.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    // No request follows in this branch, so the load-more indicator has to be
                    // stopped here.
                    srlReturnsTest.finishLoadmore();
                } else {

                     if ("0".equals(flag)){
                        mPresenter.getBrithRemind( false,true,"50");
                    }else  if ("1".equals(flag)){
                        mPresenter.getBrithWarn( false,true,"50");
                    }
                    mLoadMoreTimer.start();

                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A pull-to-refresh asks for the first page again with isRefresh true, and its
                // result replaces the list through refreshBrithSowPigList.
                if ("0".equals(flag)){
                    mPresenter.getBrithRemind( true,false,"50");
                }else  if ("1".equals(flag)){
                    mPresenter.getBrithWarn( true,false,"50");
                }
                mRefreshTimer.start();

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter's current data, which includes rows appended by
                // load-more.
                BrithBean.ResourceBean bean = (BrithBean.ResourceBean) adapter.getData().get(position);
                // Sends the row's ear number, pen id and pen name, together with the token and
                // farm id, to InputDeliverMsgActivity.
                intent.putExtra("earId", bean.getEarNum());
                intent.putExtra("houseId", bean.getPigpenId());
                intent.putExtra("houseName", bean.getPigpenName());
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.setClass(getContext(), InputDeliverMsgActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {
        // The two timers differ only in the last argument, true for the refresh timer and false
        // for the load-more timer, matching the listener that starts each one.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlReturnsTest, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlReturnsTest, false);

        //使用LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        //创建适配器
        adapter = new BrithAdapter(R.layout.item_brithitem, mContext,flag);
        rvReturnsTest.setAdapter(adapter);
        rvReturnsTest.setLayoutManager(manager);
        rvReturnsTest.setHasFixedSize(true);
        rvReturnsTest.setNestedScrollingEnabled(false);
        //自动加载更多
        srlReturnsTest.setEnableAutoLoadmore(true);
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
    public void addBrithSowPigList(List<BrithBean.ResourceBean> list) {
        showNotRecordData(false);
        // Appends the page. currentListsize then holds only this page's count, which the next
        // load-more check uses.
        adapter.addData(list);
        currentListsize = list.size();
        srlReturnsTest.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshBrithSowPigList(List<BrithBean.ResourceBean> list) {
        showNotRecordData(false);
        // Replaces all rows with the first page, discarding anything appended by earlier
        // load-mores.
        adapter.setNewData(list);
        srlReturnsTest.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // If both flags are true only the refresh side is finished; if both are false nothing
        // happens.
        if (isRefresh) {
            srlReturnsTest.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlReturnsTest.finishLoadmore();
            mLoadMoreTimer.cancel();
        }

    }


    @Override
    public void initBrithSowPigList(List<BrithBean.ResourceBean> list) {
        showNotRecordData(false);
        mList = list;
        adapter.setNewData(list);
        currentListsize = list.size();
    }

    @Override
    public void clearDate() {
        // Empties the adapter's list in place and shows the no-data panel. currentListsize keeps
        // its old value, so the next load-more check still uses the last page size.
        if (null != adapter.getData()) {
            adapter.getData().clear();
            showNotRecordData(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(BrithNewsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    /**
     * Looks the panels up in the activity's layout, not the fragment's view, so the hosting
     * activity must contain both ids. Exactly one of the two panels is left visible.
     */
    private void showNotRecordData(boolean isNoData) {
        LinearLayout lin_nodata_breed = (LinearLayout) getActivity().findViewById(R.id.lin_nodata_breed);
        LinearLayout lin_datacontent_breed = (LinearLayout) getActivity().findViewById(R.id.lin_datacontent_breed);
        if (isNoData) {
            lin_datacontent_breed.setVisibility(View.GONE);
            lin_nodata_breed.setVisibility(View.VISIBLE);
        } else {
            lin_nodata_breed.setVisibility(View.GONE);
            lin_datacontent_breed.setVisibility(View.VISIBLE);
        }
    }
}
