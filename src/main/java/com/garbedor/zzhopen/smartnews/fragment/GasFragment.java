/*
 * Shows a list of warning messages with pull-to-refresh and paged loading, and lets the user call
 * pen staff or delete an entry. onCreate takes the login token and farm id from the host
 * activity's intent. initData builds two 8-second timers, hands those ids to the presenter and
 * requests the first page. The presenter answers through the GasContract.View callbacks below,
 * which store the page size and stop the matching timer. mPresenter must be set through
 * setPresenter before initData runs, because it is used there without a null check.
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
import com.garbedor.zzhopen.smartnews.contract.GasContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class GasFragment extends BaseFragment implements GasContract.View {


    @BindView(R.id.rvdrugless_List)
    RecyclerView rvdruglessList;
    @BindView(R.id.srl_druglessList)
    SmartRefreshLayout srlDruglessList;
    Unbinder unbinder;

    private String mPigfarmId;
    private String mLoginToken;
    private GasContract.Presenter mPresenter;
    private DryWarnAdapter adapter;
    /**
     * Both timers drive the same srlDruglessList; only the last constructor flag tells them apart.
     */
    private SmartRefreshCountDownTimer mRefreshTimer; //下拉刷新计时器
    private SmartRefreshCountDownTimer mLoadMoreTimer; //上拉加载计时器
    /**
     * Holds the size of the last page received, not of the whole adapter list; onLoadmore compares
     * it with 50 to decide whether another page can exist.
     */
    private int currentListsize=0; //当前数据列表大小
    /**
     * Set in onResume and sent with the pause time from onPause, so each report covers one visible
     * period.
     */
    private long mStartTimeL;



    public static GasFragment newInstance() {
        return new GasFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // The stored user is used only when both extras are empty; if just one is missing, the
        // other keeps its intent value.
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
        AppUeAssist appUeAssist=new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(),"3B005",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls rvdruglessList and srlDruglessList, so nothing after this line may touch
        // those views.
        unbinder.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }


    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the call icon reacts here: it asks the presenter for the users of the row's
                // pigpen, and the answer arrives in initPigpenUser.
                if (view.getId()== R.id.ivCallSmartNews){
                    DryWarnBean.ResourceBean data= (DryWarnBean.ResourceBean) adapter.getData().get(position);
                    mPresenter.getPigpenUser(data.getPigpenId()+"");
                }
            }
        });

        srlDruglessList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A page shorter than 50 means the server had nothing more. For example, a last
                // page of 37 items shows the toast and closes the footer at once. A page of
                // exactly 50 requests the next page and starts the 8-second timer.
                if (currentListsize< Integer.parseInt("50")){
                    showToastMsg("无更多数据");
                    srlDruglessList.finishLoadmore();
                }else{
                    // The two flags are (isRefresh, isLoadMore): (false, true) here, (true, false)
                    // for refresh and (false, false) for the first load. They come back in
                    // finishRefreshOrLoadMore.
                    mPresenter.getWarnList(false,true);
                    mLoadMoreTimer.start();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getWarnList(true,false);
                mRefreshTimer.start();
            }
        });

        // This second listener handles the whole row. A tap opens VaccineCallActivity with the
        // same token and farm id. A long press asks for confirmation, then deletes the entry.
        rvdruglessList.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.rv_drug_item) {
                    Intent intent = new Intent(mContext, VaccineCallActivity.class);
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                if (view.getId() == R.id.rv_drug_item) {
                    DialogUtils.showQMessageDialog(getContext(), "删除", "是否删除本条信息?", new CommonDialogListener() {
                        @Override
                        public void onSuccess(String data, int positionDialog) {
                            ArrayList<DryWarnBean.ResourceBean> data1 = (ArrayList<DryWarnBean.ResourceBean>) adapter.getData();
                            // The position captured at long-press time is passed on, and
                            // deleteNews later removes the row at that same index.
                            mPresenter.deleteNews(position,data1.get(position).getMessagePushId()+"");
                        }

                        @Override
                        public void onFailed(String data, int position) {
                        }
                    });
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        //初始化计时器
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlDruglessList,true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlDruglessList,false);

        // The ids must reach the presenter before the getWarnList call at the end of this method.
        mPresenter.initData(mLoginToken, mPigfarmId);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        adapter = new DryWarnAdapter(R.layout.item_elcerrornews);
        rvdruglessList.setAdapter(adapter);
        rvdruglessList.setLayoutManager(mLayoutManager);
        rvdruglessList.setHasFixedSize(true);
        rvdruglessList.setNestedScrollingEnabled(false);
        srlDruglessList.setEnableAutoLoadmore(true); //开启自动加载更多

        //设置上拉加载，下拉刷新对应flag默认值
        mPresenter.getWarnList(false,false);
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

    /**
     * First-page result: it replaces the adapter data; no timer was started for this request, so
     * none is cancelled.
     */
    @Override
    public void initWarnList(List<DryWarnBean.ResourceBean> list) {
            currentListsize = list.size();
            adapter.setNewData(list);
        showNotData(false);
    }

    @Override
    public void addWarnList(List<DryWarnBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        adapter.addData(list);
        srlDruglessList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshWarnList(List<DryWarnBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        adapter.setNewData(list);
        srlDruglessList.finishRefresh();
        mRefreshTimer.cancel();
    }

    /**
     * Closes only the indicator named by the flags given to getWarnList; for the initial (false,
     * false) request it does nothing.
     */
    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            srlDruglessList.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlDruglessList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }

    }

    @Override
    public void deleteNews(int popsition) {
        showToastMsg("删除成功");
        // remove already notifies the adapter of the removed item; the full notifyDataSetChanged
        // after it redraws every row.
        adapter.remove(popsition);
        adapter.notifyDataSetChanged();
    }

    /**
     * The list is cleared in place through getData(), and the empty-state view is then shown.
     */
    @Override
    public void clearData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
    }


    @Override
    public void setPresenter(GasContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment pauses, so
        // replies that arrive after onPause are dropped.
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
     * These two lists are parallel: index i of positionList is the 0/1 selection flag for account
     * i in userPhoneList, and positionList is handed to the dialog.
     */
    ArrayList<Integer> positionList = new ArrayList<>();
    List<String> userPhoneList = new ArrayList<>();

    @Override
    public void initPigpenUser(List<PigpenUserBean.ResourceBean> beans) {
        // With no users returned, the confirm button opens the dialer with an empty number.
        if (beans == null || beans.isEmpty()) {
            DialogUtils.showQMessageDialog(mContext, "", "是否通知岗位管理员？", new CommonDialogListener() {
                @Override
                public void onSuccess(String data, int position) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call. Devices without a dialer throw, which shows the
                        // toast.
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:"));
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
        } else {
            // Both lists are emptied first so the accounts from an earlier call do not remain in
            // the dialog.
            userPhoneList.clear();
            positionList.clear();
            String zzhUserAccount = beans.get(0).getZzhUserAccount();
            // Only the first bean's account string is used, split on the pipe character: "A|B"
            // gives two entries, each starting with flag 0.
            String[] split = zzhUserAccount.split("\\|");

            for (String s : split) {
                userPhoneList.add(s);
                positionList.add(0);
            }
            DialogUtils.showCauseListDialog(mContext, "是否通知岗位管理员?", userPhoneList, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every entry whose flag is 1 starts its own dialer intent, in list order; if
                    // none is flagged, the click does nothing.
                    for (int i = 0; i < positionList.size(); i++) {
                        if (positionList.get(i) == 1) {

                            try {
                                Intent intent = new Intent("android.intent.action.DIAL");
                                intent.setData(Uri.parse("tel:" + userPhoneList.get(i)));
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
}
