/*
 * Shows a paged list of sows waiting to be bred and passes the selected rows to the mating entry
 * screen. The login token, farm id and flag come from the host activity's intent. Flag "0" loads
 * the remind list and "1" loads the warn list, in pages of 50 through the presenter, which reports
 * back through initBrithSowPigList, refreshBrithSowPigList, addBrithSowPigList or clearData. mList
 * and positionChoiceMap are shared with the adapter, so both are changed in place and then
 * followed by notifyDataSetChanged. Each resume clears the selections and reloads from the start,
 * and each pause reports the time spent since that resume.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.pigproduction.add.activity.InputMatingMsgActivity;
import com.garbedor.zzhopen.remind.adapter.WaitBreedRemindAdapter;
import com.garbedor.zzhopen.remind.contract.WaitBreedContract;
import com.garbedor.zzhopen.remind.presenter.WaitBreedPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WaitBreedFragment extends BaseFragment implements WaitBreedContract.View {
    @BindView(R.id.srl_returnstest)
    SmartRefreshLayout srlReturnstest;
    @BindView(R.id.rv_returnstest)
    RecyclerView rvReturnsTest;
    Unbinder unbinder;
    /**
     * Backing list handed to the adapter when it is built; it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the same rows.
     */
    List<BrithBean.ResourceBean> mList;
    WaitBreedRemindAdapter adapter;
    private WaitBreedContract.Presenter mPresenter;

    private String mLoginToken;
    private String mPigfarmId;
    private String flag;
    /**
     * Shared with the adapter: keys are row indexes into mList, and a value of 1 marks a selected
     * row, which toTransferEmpty reads.
     */
    private HashMap<Integer, Integer> positionChoiceMap;

    /**
     * Parallel lists filled together by toTransferEmpty, so index i in each one refers to the same
     * selected row.
     */
    private ArrayList<String> choiceEarIdList = new ArrayList<>();
    private ArrayList<String> choicePigpenIdList = new ArrayList<>();
    private ArrayList<String> choicePigpenNameList = new ArrayList<>();
    /**
     * Row count of the most recent page, compared with the page size of 50 to decide whether
     * another page can exist.
     */
    private int currentListsize = 0;
    // 埋点需要
    private long mStartTimeL;

    // 初始化的构造方法
    public static WaitBreedFragment newInstance() {
        return new WaitBreedFragment();
    }

    public WaitBreedFragment() {
        this.mList = new ArrayList<>();
        this.positionChoiceMap = new HashMap<>();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves its field null, and a flag other than "0" or "1" means this
        // fragment never requests any list.
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            this.mLoginToken = intent.getStringExtra("loginToken");
            this.mPigfarmId = intent.getStringExtra("pigfarmId");
            this.flag = intent.getStringExtra("flag");
        }
        // The new presenter is not stored here; mPresenter is assigned only through setPresenter,
        // which onResume and the listeners depend on.
        new WaitBreedPresenter(mContext,this);
    }

    //将layout填入到活动的UI组件中。
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.fragment_returnstest, container, false);
        this.unbinder = ButterKnife.bind(this, page);
        return page;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {

        super.onResume();
        // Clears earlier choices and rows before reloading, so returning from the mating screen
        // starts with nothing selected and edit mode off. The adapter must already exist, so
        // initData has to run before the first resume.
        choiceEarIdList.clear();
        choicePigpenIdList.clear();
        choicePigpenNameList.clear();
        adapter.clearList();
        adapter.notifyDataSetChanged();
        adapter.setEdit(false);
        this.mStartTimeL = System.currentTimeMillis();
        mPresenter.initData(mLoginToken, mPigfarmId);
        if ("0".equals(flag)) {
            mPresenter.getWaitBreedRemindList(false, false, "50");
        } else if ("1".equals(flag)) {
            mPresenter.getWaitBreedWarnList(false, false, "50");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last onResume to now, under the code "1B504".
        new AppUeAssist().appUeAssist(getActivity(), "1B504", this.mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the view fields are null afterwards until the
        // next onCreateView.
        unbinder.unbind();
    }

    //初始化监听
    @Override
    protected void initListener() {
        this.srlReturnstest.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // A short page means the end was reached. If the previous page returned 37 rows,
                // then 37 < 50, so only the toast shows and the spinner stops. If it returned 50
                // rows, the next page is requested with load-more set.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlReturnstest.finishLoadmore();
                } else {
                    if ("0".equals(flag)) {
                        WaitBreedFragment.this.mPresenter.getWaitBreedRemindList(false, true, "50");
                    } else if ("1".equals(flag)) {
                        WaitBreedFragment.this.mPresenter.getWaitBreedWarnList(false, true, "50");
                    }
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Reloads the first page with refresh set; the spinner stops only when
                // refreshBrithSowPigList or finishRefreshOrLoadMore is called.
                if ("0".equals(flag)) {
                    WaitBreedFragment.this.mPresenter.getWaitBreedRemindList(true, false, "50");
                } else if ("1".equals(flag)) {
                    WaitBreedFragment.this.mPresenter.getWaitBreedWarnList(true, false, "50");
                }
            }


        });

    }

    //设置显示内容
    @Override
    protected void initData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        // The adapter receives the same list and choice map objects that this fragment later
        // changes, along with the flag.
        this.adapter = new WaitBreedRemindAdapter(this.mContext, this.mList, flag, this.positionChoiceMap);

        this.rvReturnsTest.setAdapter(this.adapter);
        this.rvReturnsTest.setLayoutManager(linearLayoutManager);
        this.rvReturnsTest.setHasFixedSize(true);
        this.rvReturnsTest.setNestedScrollingEnabled(false);
        this.srlReturnstest.setEnableAutoLoadmore(true);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    //添加更多的数据
    @Override
    public void addBrithSowPigList(List<BrithBean.ResourceBean> list) {
        showNotRecordData(false);
        // Appends the page to the rows already shown; unlike a refresh, the existing rows stay.
        mList.addAll(list);
        this.adapter.setMapValue(mList);
        adapter.notifyDataSetChanged();
        // Stores this page's size, not the running total, for the load-more check.
        currentListsize = list.size();
        this.srlReturnstest.finishLoadmore();
    }

    //刷新数据
    @Override
    public void refreshBrithSowPigList(List<BrithBean.ResourceBean> list) {
        mList.clear();
        showNotRecordData(false);
        mList.addAll(list);
        this.adapter.setMapValue(mList);
        this.adapter.notifyDataSetChanged();
        this.srlReturnstest.finishRefresh();
        currentListsize = list.size();
    }

    ///刷新或者是对数据的加载
    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Only one spinner is stopped, and refresh wins when both flags are true.
        if (isRefresh) {
            this.srlReturnstest.finishRefresh();
        } else if (isLoadMore) {
            this.srlReturnstest.finishLoadmore();
        }
    }

    @Override
    public void logErrorMsg(String errorMsg) {

    }

    //初始化数据操作
    @Override
    public void initBrithSowPigList(List<BrithBean.ResourceBean> list) {
        // Fills the list for the first load without touching either spinner, unlike the refresh
        // and load-more callbacks.
        this.mList.clear();
        this.mList.addAll(list);

        showNotRecordData(false);
        this.adapter.setMapValue(this.mList);
        this.adapter.notifyDataSetChanged();

        currentListsize = list.size();
    }

    //清空操作
    @Override
    public void clearData() {
        // Selections in positionChoiceMap are cleared along with the rows.
        mList.clear();
        positionChoiceMap.clear();
        // 判断没有记录是否显示
        showNotRecordData(true);
        this.adapter.notifyDataSetChanged();

    }

    @Override
    public void setPresenter(WaitBreedContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer end at the next onPause.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String toastMsg) {
        super.showToast(toastMsg);
    }

    public void setChoice(boolean choice) {
        // 置为是否可选状态
        this.adapter.setEdit(choice);
    }

    /**
     * Collects each row whose map value is 1 into the three parallel lists, then opens
     * InputMatingMsgActivity with those lists and the login data. The rows come in the HashMap's
     * iteration order, not list order, and every key must still be a valid index into mList.
     */
    public void toTransferEmpty() {

        this.choiceEarIdList.clear();
        this.choicePigpenIdList.clear();
        choicePigpenNameList.clear();

        Iterator<Map.Entry<Integer, Integer>> iterator = this.positionChoiceMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();

            if (entry.getValue() == 1) {
                // 选择

                this.choiceEarIdList.add(mList.get(entry.getKey()).getEarNum());
                this.choicePigpenIdList.add(mList.get(entry.getKey()).getPigpenId());
                this.choicePigpenNameList.add(mList.get(entry.getKey()).getPigpenName());
            }
        }
        // The keys earList, houseIdList and houseList carry the ear numbers, pen ids and pen
        // names, in matching order.
        Intent intent = new Intent(mContext, InputMatingMsgActivity.class);
        intent.putStringArrayListExtra("earList", this.choiceEarIdList);
        intent.putStringArrayListExtra("houseIdList", this.choicePigpenIdList);
        intent.putStringArrayListExtra("houseList", this.choicePigpenNameList);
        intent.putExtra("loginToken", this.mLoginToken);
        intent.putExtra("pigfarmId", this.mPigfarmId);
        startActivity(intent);

    }

    /**
     * Looks up both panes in the host activity rather than in this fragment's view, and makes
     * exactly one of them visible.
     */
    private void showNotRecordData(boolean isNoRecord) {
        LinearLayout linearLayout = (LinearLayout) getActivity().findViewById(R.id.lin_nodata_breed);
        LinearLayout linearLayoutContent = (LinearLayout) getActivity().findViewById(R.id.lin_datacontent_breed);
        if (isNoRecord) {
            linearLayoutContent.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
            linearLayoutContent.setVisibility(View.VISIBLE);
        }
    }
}
