/*
 * Shows the pig farm's dry-warning messages in a pull-to-refresh list and lets the user call pen
 * staff or delete a message. Credentials come from the host activity's intent, falling back to the
 * stored user, and are handed to the presenter. The presenter loads data and calls back through
 * the contract methods below, which fill the adapter, end the refresh or load-more gesture and
 * cancel its matching timer. Each request starts a timer, and each result or finish callback
 * cancels it.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.smartnews.DryWarnBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.immunity.activity.VaccineCallActivity;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.smartnews.adapter.DryWarnAdapter;
import com.garbedor.zzhopen.smartnews.contract.DryWarnContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class DryWarnFragment extends BaseFragment implements DryWarnContract.View {

    @BindView(R.id.rvdrugless_List)
    RecyclerView rvdruglessList;
    @BindView(R.id.srl_druglessList)
    SmartRefreshLayout srlDruglessList;
    Unbinder unbinder;
    private DryWarnContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private DryWarnAdapter adapter;
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
    /**
     * Holds the size of the most recent batch, not the list total, so load-more only tells whether
     * the last page was full.
     */
    private int currentListsize = 0;
    private long mStartTimeL;
    /**
     * Holds one 0/1 flag per phone entry in userPhoneList, at the same index; the dial loop treats
     * 1 as selected.
     */
    ArrayList<Integer> positionList=new ArrayList<>();
    List<String> userPhoneList=new ArrayList<>();

    public static DryWarnFragment newInstance() {
        return new DryWarnFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // Falls back to the saved user only when both extras are empty; if just one is missing,
        // the other stays null.
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            User user = UserRepository.getInstance(mContext).loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_druglessnews, container, false);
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
        // Reports the span from the last onResume to this pause, with a fixed key, so every
        // visible period is logged once.
        new AppUeAssist().appUeAssist(getActivity(), "3B005", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the presenter and both timers are then stopped so
        // no late callback touches the list. The timers are created in initData, so that must have
        // run before the view is destroyed.
        unbinder.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        // Uses the adapter built in initData, so it relies on initData running before this method.
        // Tapping the call icon asks the presenter for the users of that row's pen; the answer
        // arrives in initPigpenUser.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivCallSmartNews:
                        DryWarnBean.ResourceBean resourceBean = (DryWarnBean.ResourceBean) adapter.getData().get(position);
                        mPresenter.getPigpenUser("" + resourceBean.getPigpenId());
                        break;
                }
            }
        });
        srlDruglessList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // a page smaller than the page size means there is nothing more to load
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlDruglessList.finishLoadmore();
                } else {
                    // The flag pair (isRefresh, isLoadMore) is (false, true) here, (true, false)
                    // for pull-to-refresh and (false, false) for the first load;
                    // finishRefreshOrLoadMore receives the same pair.
                    mPresenter.getDryWarnList(false, true);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getDryWarnList(true, false);
                mRefreshTimer.start();
            }
        });
        // Handles taps and long presses on a whole row: a tap opens the vaccine call screen with
        // the same token and farm id, and a long press asks before deleting.
        rvdruglessList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.rv_drug_item:

                        Intent intent = new Intent(mContext, VaccineCallActivity.class);
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.rv_drug_item:
                        DialogUtils.showQMessageDialog(getContext(), "删除", "是否删除本条信息?", new CommonDialogListener() {
                            @Override
                            public void onSuccess(String data, int positionDialog) {
                                ArrayList<DryWarnBean.ResourceBean> list = (ArrayList) adapter.getData();
                                // Passes the position captured at the long press together with the
                                // message id; the presenter later calls deleteNews with that
                                // position to drop the row.
                                mPresenter.deleteNews(position, "" + list.get(position).getMessagePushId());
                            }

                            @Override
                            public void onFailed(String data, int position) {

                            }
                        });
                        break;
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // The two timers differ only in the flag, which the pairing shows selects the refresh or
        // the load-more side; each is given 8000 ms with 1000 ms steps.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlDruglessList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlDruglessList, false);
        // The presenter needs the credentials before the first list request below.
        mPresenter.initData(mLoginToken, mPigfarmId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        adapter = new DryWarnAdapter(R.layout.item_elcerrornews);
        rvdruglessList.setAdapter(adapter);
        rvdruglessList.setLayoutManager(layoutManager);
        rvdruglessList.setHasFixedSize(true);
        rvdruglessList.setNestedScrollingEnabled(false);
        srlDruglessList.setEnableAutoLoadmore(true);
        // Both flags are false, so this is the first load rather than a refresh or a page append.
        mPresenter.getDryWarnList(false, false);
        mPresenter.setReaded();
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
    public void initDryWarnList(List<DryWarnBean.ResourceBean> list) {
        // Replaces the whole list, and unlike refreshDryWarnList does not end a gesture or cancel
        // a timer.
        currentListsize = list.size();
        adapter.setNewData(list);
        showNotData(false);
    }

    @Override
    public void addDryWarnList(List<DryWarnBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        // Appends the new page below the existing rows, then ends the load-more gesture and stops
        // its timer.
        adapter.addData(list);
        srlDruglessList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshDryWarnList(List<DryWarnBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        adapter.setNewData(list);
        srlDruglessList.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Ends only the gesture that the flags name; with both false, as on the first load,
        // nothing is finished.
        if (isRefresh) {
            srlDruglessList.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlDruglessList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void deleteNews(int position) {
        showToastMsg("删除成功");
        // Removes the row at the position saved at the long press, so the list must not have
        // shifted in between.
        adapter.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearDate() {
        // Clears the adapter's backing list in place, then redraws and shows the empty state.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
    }

    @Override
    public void setPresenter(DryWarnContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Gives the presenter an Rx transformer that ends its bound streams when this fragment
        // pauses.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void initPigpenUser(List<PigpenUserBean.ResourceBean> list) {
        // With no pen users, the dialog only offers to open the dialer, with no number listed.
        if (list==null||list.isEmpty()){
            DialogUtils.showQMessageDialog(mContext, "", "是否通知岗位管理员？", new CommonDialogListener() {
                @Override
                public void onSuccess(String data, int position) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data1 = Uri.parse("tel:" + "");
                        intent.setData(data1);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("请使用可拨打电话的手机");
                    }
                }

                @Override
                public void onFailed(String data, int position) {
                }
            });

            return;
        }

        userPhoneList.clear();
        positionList.clear();
        // accounts are separated by '|'; each entry starts unselected
        for (String s:list.get(0).getZzhUserAccount().split("\\|")){
            userPhoneList.add(s);
            positionList.add(0);
        }
        DialogUtils.showCauseListDialog(mContext, "是否通知岗位管理员?", userPhoneList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a dial screen for every entry flagged 1 when the dialog is confirmed. A
                // failure to start the dialer is caught for each entry, and a toast asks for a
                // phone that can make calls.
                for (int i = 0; i < positionList.size(); i++) {
                    if (positionList.get(i) == 1) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + userPhoneList.get(i));
                            intent.setData(data);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("请使用可拨打电话的手机");
                        }
                    }
                }

            }
        }, positionList, true);
    }
}
