/*
 * Lists the pig houses of one farm and opens an edit fragment when a house's edit icon is tapped.
 * onCreate reads the login token from UserRepository and the farm id from the host activity's
 * "pigfarmId" extra. onViewCreated hands both to the presenter, and each onResume starts it. The
 * contract's View methods fill the adapter and toggle load-more, and pull-to-refresh asks for a
 * reload that arrives in refreshPigHouseData. Rx work tied to getFragmentLifecycle ends at pause,
 * and onDestroyView calls the presenter's onDestroy before it unbinds the views.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.adapter.PigHouseAdapter;
import com.garbedor.zzhopen.cloudmanage.contract.PigHouseContract;
import com.garbedor.zzhopen.cloudmanage.presenter.PigHousePresenter;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 猪舍列表
 */

public class PigHouseFragment extends BaseFragment implements PigHouseContract.View {


    @BindView(R.id.rv_pigHouse)
    RecyclerView rvPigHouse;
    /**
     * Made in onCreateView and released in onDestroyView, after the presenter's onDestroy.
     */
    Unbinder unbinder;

    private PigHouseAdapter adapter;

    /**
     * Assigned only in setPresenter; initData creates the presenter without keeping it, and the
     * lifecycle methods and the refresh listener call through this field.
     */
    private PigHouseContract.Presenter mPresenter;
    /**
     * 当前用户登录凭证
     */
    private String mLoginToken;

    /**
     * 猪厂id
     */
    private String mPigFactoryId;

    @BindView(R.id.srl_pigHouse)
    SmartRefreshLayout srlPigHouse;


    /**
     * Last list given to refreshPigHouseData; the refresh listener sets it to null before each
     * reload.
     */
    private List<PigHouseListBean.ListBean> mRefreshList;

    /**
     * Starts empty and is replaced by the adapter's own list on each edit tap, so position indexes
     * the rows on screen.
     */
    private List<PigHouseListBean.ListBean> dataList = new ArrayList<>();

    /**
     * 创建Fragment实例的工厂方法
     */
    public static PigHouseFragment newInstance() {
        return new PigHouseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and farm id are read once for each fragment instance, not on each resume. A
        // farm id missing from the intent stays null.
        UserRepository userRepository = UserRepository.getInstance(mContext);
        User userInfo = userRepository.loadUserInfo();
        mLoginToken = userInfo.getLoginToken();
        Intent intent = getActivity().getIntent();
        mPigFactoryId = intent.getStringExtra("pigfarmId");
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pighouse, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In the fragment lifecycle this runs before onResume, so the presenter holds the token
        // and farm id by the time start is called.
        mPresenter.initData(mLoginToken, mPigFactoryId);
    }

    /**
     * 记录界面活动开始时间
     */
    private long mStartTimeL;

    @Override
    public void onResume() {
        super.onResume();
        setActivityTitleText(2131299707, "猪舍管理", 2131299305, "添加", true);
        mPresenter.start();
        // Start of the stay that onPause reports under the code 1B402.
        mStartTimeL = System.currentTimeMillis();
    }


    @Override
    public void onPause() {
        super.onPause();
        //埋点采集
        AppUeAssist appUeAssist = new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(), "1B402", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's onDestroy runs while the bound views still exist; unbind then sets them
        // to null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(PigHouseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this end at the PAUSE event, so replies that arrive after
        // onPause are not delivered to the view.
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

    /**
     * 初始化第一次加载数据
     *
     * @param list
     */
    @Override
    public void initPigHouseData(List<PigHouseListBean.ListBean> list) {
        // list must not be null, since its size is read directly.
        adapter.setNewData(list);
        // Fewer than 50 rows ends load-more: 20 houses turn it off, while 50 leave it on.
        if (list.size() < Integer.parseInt(50 + "")) {
            srlPigHouse.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * 刷新更新数据
     *
     * @param data
     */
    @Override
    public void refreshPigHouseData(List<PigHouseListBean.ListBean> data) {
        // Stores the list and applies it as soon as the reload returns.
        mRefreshList = data;
        //刷新数据列表
        adapter.setNewData(mRefreshList);

        // Unlike the farm list, a null or empty reply is handed to the adapter above; the refresh
        // ends in either case.
        srlPigHouse.finishRefresh();
        //重置没有更多数据的状态
        srlPigHouse.resetNoMoreData();

        // Load-more was reset just above; a reply of fewer than 50 rows ends it again, and a null
        // reply leaves it on.
        if (mRefreshList != null && mRefreshList.size() < Integer.parseInt(50 + "")) {
            srlPigHouse.finishLoadmoreWithNoMoreData();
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.ivActionAlter_rvPigHouse:

                        // Uses the adapter's current data, so the row at position is the one that
                        // was tapped.
                        dataList = adapter.getData();
                        // Replaces whatever the host activity's frame_addpighouse container holds
                        // with UpdatePiggeryFragment.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("loginToken", mLoginToken);
                        // Type and farm id are converted with String.valueOf; house id and name
                        // are passed as the bean returns them.
                        bundle.putString("houseType", String.valueOf(dataList.get(position).getPigpenType()));
                        bundle.putString("pigfarmId", String.valueOf(dataList.get(position).getPigfarmId()));
                        bundle.putString("houseId", dataList.get(position).getPigpenId());
                        bundle.putString("houseName", dataList.get(position).getPigpenName());
                        transaction.replace(R.id.frame_addpighouse, UpdatePiggeryFragment.newInstance(bundle));
                        // The back-stack entry lets Back undo the replace.
                        transaction.addToBackStack(null);
                        transaction.commit();
                        break;
                    default:
                        break;
                }
            }
        });

        srlPigHouse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Starts the reload; refreshPigHouseData applies the result and ends the refresh.
                // An empty result or an error never reaches it, so the refresh also ends after
                // 1000 ms, keeping the current rows.
                mRefreshList = null;
                mPresenter.getPigHouseData(true);
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });

    }

    @Override
    protected void initData() {
        // The presenter is not kept here; mPresenter is set only through setPresenter.
        new PigHousePresenter(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        // initListener uses this adapter, so initData has to run first.
        adapter = new PigHouseAdapter(mContext, R.layout.item_rvpighouse);


        rvPigHouse.setAdapter(adapter);
        rvPigHouse.setLayoutManager(layoutManager);
        rvPigHouse.setHasFixedSize(true);
        rvPigHouse.setNestedScrollingEnabled(false);

        // The data callbacks turn auto load-more off once a reply has fewer than 50 rows.
        srlPigHouse.setEnableAutoLoadmore(true);
    }
}
