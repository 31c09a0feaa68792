/*
 * Shows a farm's immunity reminder or warning list in a pull-to-refresh RecyclerView, acting as
 * the view side of ImmunityContract. The host activity's intent supplies the login token, farm id
 * and title. initData hands the token and farm id to the presenter, fires the first request and
 * attaches the adapter. The presenter answers through initImmunityRemind, which keeps only the
 * records whose rtype matches the title, so one screen serves both the reminder tile and the
 * warning tile of RemindKindFragment. The visible time between resume and pause is reported on
 * each pause.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.garbedor.zzhopen.data.source.remote.remind.ImmunityRemindBean;
import com.garbedor.zzhopen.remind.adapter.ImmunityRemindAdapter;
import com.garbedor.zzhopen.remind.contract.ImmunityContract;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class ImmunityRemindFragment extends BaseFragment implements ImmunityContract.View {
    private ImmunityContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private String mTitle;
    private Unbinder mBind;
    @BindView(R.id.rv_immunity)
    RecyclerView rvImmunity;
    @BindView(R.id.srl_immunity)
    SmartRefreshLayout srlImmunity;
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    //当前列表数据条数
    private int currentListsize = 0;
    private ImmunityRemindAdapter mRemindAdapter;
    /**
     * Set on every resume and used in onPause as the start of the reported span.
     */
    private long mStartTimeL;

    public static ImmunityRemindFragment newInstance() {
        return new ImmunityRemindFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras come from the host activity's intent, not from fragment arguments, since
        // newInstance passes none; any missing extra stays null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mTitle = intent.getStringExtra("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_immunity_remind, container, false);
        mBind = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports a fixed event code with the resume and pause timestamps, so each visible stretch
        // is logged once.
        new AppUeAssist().appUeAssist(getActivity(), "1B503", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        // Both timers are created in initData, so these cancel calls rely on initData having run
        // for this view.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initData() {
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlImmunity, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlImmunity, false);
        srlImmunity.setEnableAutoLoadmore(true);
        // The presenter receives the token and farm id before the first request, the same order
        // RemindKindFragment.onResume uses.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getImmunityRemind(mPigfarmId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts empty, and initImmunityRemind replaces its rows on each non-empty
        // response.
        mRemindAdapter = new ImmunityRemindAdapter(R.layout.item_immunity_remind);
        rvImmunity.setLayoutManager(linearLayoutManager);
        rvImmunity.setAdapter(mRemindAdapter);

    }

    @Override
    protected void initListener() {
        srlImmunity.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A further page is requested only when at least 50 rows are counted. Otherwise
                // the footer closes at once with a no-more-data toast; for example, a count of 0
                // is below 50, so the toast branch runs.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlImmunity.finishLoadmore();
                } else {
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reruns the full request for the farm, and the response replaces the list
                // rather than appending to it.
                mRefreshTimer.start();
                mPresenter.getImmunityRemind(mPigfarmId);
            }

        });
    }

    @Override
    public void setPresenter(ImmunityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at onPause, so a request still running
        // when the screen leaves is dropped.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void initImmunityRemind(List<ImmunityRemindBean.ResourceBean> bean) {
        // An empty response shows the no-data view and leaves the adapter's previous rows in
        // place.
        if (bean.size() == 0) {
            showNotData(true);
        } else {
            showNotData(false);
            int type = 0;
            // Type 1 is kept for the title 免疫提醒 and type 0 for any other title. For example, the
            // title 免疫警告 sent by RemindKindFragment keeps only rtype 0. A non-empty response whose
            // rows all have the other rtype still calls showNotData(false) and sets an empty list.
            if (mTitle.equals("免疫提醒")) {
                type = 1;
            } else {
                type = 0;
            }
            List<ImmunityRemindBean.ResourceBean> newBean = new ArrayList<>();
            for (ImmunityRemindBean.ResourceBean resourceBean : bean) {
                if (resourceBean.getRtype() == type) {
                    newBean.add(resourceBean);
                }
            }
            mRemindAdapter.setNewData(newBean);
        }
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }
}
