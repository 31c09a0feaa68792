/*
 * Shows a paged, selectable list of BrithBean resources inside FeedNewsActivity and can pass the
 * selected ear numbers to BreedingPigActivity. The intent's flag picks the request: "0" calls
 * getFeedRemind and "1" calls getFeedWarn, each with page size "50". Any other flag sends no
 * request at all. Presenter callbacks refill or extend mList, hand it to the adapter with
 * setMapValue, and toggle the activity's action bar and empty placeholder. Refresh and load-more
 * each start a countdown timer that the matching callback or finishRefreshOrLoadMore cancels.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.southernbox.editmode.EditRecyclerView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.pigproduction.transfer.activity.BreedingPigActivity;
import com.garbedor.zzhopen.remind.activity.FeedNewsActivity;
import com.garbedor.zzhopen.remind.adapter.FeedAdapter;
import com.garbedor.zzhopen.remind.contract.FeedNewsContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:饲料相关界面
 */
public class FeedNewsFragment extends BaseFragment implements FeedNewsContract.View {
    @BindView(R.id.rv_returnstest)
    EditRecyclerView rvReturnsTest;

    @BindView(R.id.srl_returnstest)
    SmartRefreshLayout srlReturnsTest;
    private FeedNewsContract.Presenter mPresenter;
    FeedAdapter adapter;
    private String mLoginToken;
    private String mPigfarmId;
    Unbinder unbinder;
    /**
     * Read from the intent; compared only with "0" and "1".
     */
    private String flag;
    /**
     * Size of the last page received. Load-more sends a request only while it is at least 50.
     */
    private int currentListsize = 0;
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
    /**
     * The positions used as keys in positionChoiceMap index into this list.
     */
    List<BrithBean.ResourceBean> mList = new ArrayList<>();
    /**
     * Handed to the adapter at construction; toTransferEmpty treats a value of 1 as selected.
     */
    private HashMap<Integer, Integer> positionChoiceMap = new HashMap<>();
    /**
     * Rebuilt from positionChoiceMap on every toTransferEmpty call.
     */
    private ArrayList<String> choiceEarIdList = new ArrayList<>();
    /**
     * Set in initData by casting the host activity, so this fragment must be hosted by
     * FeedNewsActivity.
     */
    private FeedNewsActivity feedNewsActivity;

    private long mStartTimeL;

    public static FeedNewsFragment newInstance() {
        return new FeedNewsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            flag = intent.getStringExtra("flag");
        }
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
        // Runs after onCreateView, and the presenter must already be set; here the first flag
        // means refresh and the second means load-more.
        mPresenter.initData(mLoginToken, mPigfarmId);
        if ("0".equals(flag)) {
            mPresenter.getFeedRemind(false, false, "50");

        } else if ("1".equals(flag)) {
            mPresenter.getFeedWarn(false, false, "50");
        }
    }

    @Override
    public void onResume() {
        //清空选中状态并退出编辑模式
        choiceEarIdList.clear();
        // Uses the adapter and feedNewsActivity, which initData creates, so initData must run
        // before the first resume.
        adapter.clearList();
        adapter.notifyDataSetChanged();
        adapter.setEdit(false);
        feedNewsActivity.setTvTitleToolbar("选择");
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"1B502",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        srlReturnsTest.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Same page-size rule as the first load: a page shorter than 50 means there is
                // nothing more to fetch.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlReturnsTest.finishLoadmore();
                } else {
                    if ("0".equals(flag)) {
                        mPresenter.getFeedRemind(false, true, "50");
                    } else if ("1".equals(flag)) {
                        mPresenter.getFeedWarn(false, true, "50");

                    }
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                if ("0".equals(flag)) {
                    mPresenter.getFeedRemind(true, false, "50");
                } else if ("1".equals(flag)) {
                    mPresenter.getFeedWarn(true, false, "50");

                }
                mRefreshTimer.start();
            }
        });
    }

    @Override
    protected void initData() {
        // Needs the bound refresh layout, so this runs after the views are bound.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000,1000,srlReturnsTest,true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000,1000,srlReturnsTest,false);
        feedNewsActivity = (FeedNewsActivity) getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // The adapter receives the flag and the shared selection map along with the list.
        adapter = new FeedAdapter(mContext, mList, flag, positionChoiceMap);
        rvReturnsTest.setAdapter(adapter);
        rvReturnsTest.setLayoutManager(layoutManager);
        rvReturnsTest.setHasFixedSize(true);
        rvReturnsTest.setNestedScrollingEnabled(false);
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
        //显示操作栏
        feedNewsActivity.setViewVisibility(true);
        showNotRecordData(false);
        // Appends the new page to the rows already in mList.
        mList.addAll(list);
        adapter.setMapValue(mList);
        adapter.notifyDataSetChanged();
        currentListsize = list.size();
        srlReturnsTest.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshBrithSowPigList(List<BrithBean.ResourceBean> list) {
        // The list is cleared before adding, so a refresh replaces the rows instead of appending.
        mList.clear();
        feedNewsActivity.setViewVisibility(true);
        //显示数据
        showNotRecordData(false);
        mList.addAll(list);
        adapter.setMapValue(mList);
        adapter.notifyDataSetChanged();
        srlReturnsTest.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            srlReturnsTest.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlReturnsTest.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void initBrithSowPigList(List<BrithBean.ResourceBean> resourceBeanList) {
        mList.clear();
        mList.addAll(resourceBeanList);
        //显示数据
        showNotRecordData(false);
        //显示操作栏
        feedNewsActivity.setViewVisibility(true);
        adapter.setMapValue(mList);
        adapter.notifyDataSetChanged();

        currentListsize = resourceBeanList.size();
    }

    @Override
    public void clearDate() {
        // Empties the list and hides the action bar; positionChoiceMap is not cleared here.
        mList.clear();
        //显示无数据
        showNotRecordData(true);
        //隐藏操作栏
        feedNewsActivity.setViewVisibility(false);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setPresenter(FeedNewsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * Switches the adapter's selection mode on or off.
     */
    public void setChoice(boolean choice) {
        adapter.setEdit(choice);
    }

    /**
     * 把选中的猪的耳号带入转舍界面
     */
    public void toTransferEmpty() {
        choiceEarIdList.clear();
        // Example: a map of {0→1, 2→0, 3→1} collects the ear numbers of mList items 0 and 3.
        // HashMap iteration does not follow position order, and every selected key must still be a
        // valid index into mList.
        for (Map.Entry<Integer, Integer> integerIntegerEntry : positionChoiceMap.entrySet()) {
            if (integerIntegerEntry.getValue() == 1) {
                choiceEarIdList.add(mList.get(integerIntegerEntry.getKey()).getEarNum());
            }
        }
        Intent intent = new Intent(mContext, BreedingPigActivity.class);
        // The target screen receives the selected ear numbers together with the same token and
        // farm id.
        intent.putStringArrayListExtra("earList", choiceEarIdList);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        startActivity(intent);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    /**
     * Finds both containers in the activity's layout and leaves exactly one of them visible.
     */
    private void showNotRecordData(boolean isShow) {
        LinearLayout linNoDataBreed = getActivity().findViewById(R.id.lin_nodata_breed);
        LinearLayout linDataBreed = getActivity().findViewById(R.id.lin_datacontent_breed);
        if (isShow) {
            linDataBreed.setVisibility(View.GONE);
            linNoDataBreed.setVisibility(View.VISIBLE);
        } else {
            linNoDataBreed.setVisibility(View.GONE);
            linDataBreed.setVisibility(View.VISIBLE);
        }
    }
}
