/*
 * Shows bathing warnings in a RecyclerView inside a SmartRefreshLayout and passes user actions to
 * a BatheWarnContract.Presenter. Credentials come from the host activity's intent, or from the
 * saved user when both are absent. initData builds the list and asks for the first page, and
 * results come back through the init, add, refresh and clear methods. Refresh and load-more each
 * start a countdown timer that the matching callback cancels. Tapping the call icon looks up
 * pigpen contacts for the dialer, and a long press asks before deleting a message.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import com.garbedor.zzhopen.data.source.remote.main.BatheWarnBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.smartnews.adapter.BatheWarnAdapter;
import com.garbedor.zzhopen.smartnews.contract.BatheWarnContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class BatheWarnFragment extends BaseFragment implements BatheWarnContract.View {
    /**
     * Size of the most recently received batch, not of the whole list. Load-more uses it to judge
     * whether another page can exist.
     */
    private int currentListsize = 0;
    private BatheWarnContract.Presenter mPresenter;
    /**
     * One flag per entry in userPhoneList, index for index, either 0 or 1. The dialer opens only
     * for entries flagged 1.
     */
    ArrayList<Integer> positionList = new ArrayList<>();
    List<String> userPhoneList = new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    @BindView(R.id.rvneterror_List)
    RecyclerView rvneterrorList;
    @BindView(R.id.srl_neterrorList)
    SmartRefreshLayout srlNeterrorList;
    Unbinder unbinder;
    private BatheWarnAdapter adapter;
    private long mStartTimeL;
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;

    public static BatheWarnFragment newInstance() {

        return new BatheWarnFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取传过来的参数
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

        // Falls back to the saved user only when both extras are empty. If only one was passed,
        // the other stays empty.
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            // 获取登录成功后保存的用户信息
            User user = UserRepository.getInstance(mContext).loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_neterrornews, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Start of the visible interval that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
// Reports the span from the last onResume to now under a fixed event code.
new AppUeAssist().appUeAssist(getActivity(), "3B007",  mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The presenter and both timers must be set by now, and the timers are created in
        // initData, so teardown relies on initData having run.
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        srlNeterrorList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                //如果当前返回的数据小于50条，则不请求加载更多数据
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlNeterrorList.finishLoadmore();
                } else {
                    mPresenter.getBatheWarnList(false, true);
                    // The timer runs while the page request is out. addBatheWarnList or
                    // finishRefreshOrLoadMore cancels it.
                    mLoadMoreTimer.start();
                }

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                mPresenter.getBatheWarnList(true, false);
                mRefreshTimer.start();

            }
        });

        rvneterrorList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the call icon reacts. The row's pigpen ID is passed as text to look up its
                // contacts.
                if (view.getId() == R.id.ivCallSmartNews) {
                    BatheWarnBean.ResourceBean bean = (BatheWarnBean.ResourceBean) adapter.getData().get(position);
                    mPresenter.getPigpenUser("" + bean.getPigpenId());
                }
            }

        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing is deleted until the dialog's confirm branch runs. The position captured
                // here is later used by deleteNews(int) to drop the row.
                DialogUtils.showQMessageDialog(getContext(), "删除", "是否删除本条信息?", new CommonDialogListener() {
                    @Override
                    public void onSuccess(String data, int positionDialog) {
                        //删除某条item
                        ArrayList<BatheWarnBean.ResourceBean> data1 = (ArrayList<BatheWarnBean.ResourceBean>) adapter.getData();
                        mPresenter.deleteNews(position, "" + data1.get(position).getMessagePushId());
                    }

                    @Override
                    public void onFailed(String data, int position) {
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers run for 8000 ms with 1000 ms ticks on the same layout. The boolean selects
        // the refresh or the load-more timer.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlNeterrorList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlNeterrorList, false);

        // Credentials reach the presenter before the first list request below.
        mPresenter.initData(mLoginToken, mPigfarmId);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setSmoothScrollbarEnabled(true);
        ms.setAutoMeasureEnabled(true);
        adapter = new BatheWarnAdapter(R.layout.item_elcerrornews);
        rvneterrorList.setAdapter(adapter);
        rvneterrorList.setLayoutManager(ms);
        rvneterrorList.setHasFixedSize(true);
        rvneterrorList.setNestedScrollingEnabled(false);
        srlNeterrorList.setEnableAutoLoadmore(true);

        // Both flags false marks the initial load, and finishRefreshOrLoadMore does nothing for
        // that pair.
        mPresenter.getBatheWarnList(false, false);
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
    public void showToastMsg(String msg) {
        showToast(msg);
    }


    @Override
    public void initBatheWarnList(List<BatheWarnBean.ResourceBean> list) {
        // Replaces the rows without finishing a refresh or cancelling a timer, unlike
        // refreshBatheWarnList.
        currentListsize = list.size();
        adapter.setNewData(list);
        showNotData(false);
    }

    @Override
    public void addBatheWarnList(List<BatheWarnBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        // Appends after the existing rows, while currentListsize keeps only this batch's size.
        adapter.addData(list);
        srlNeterrorList.finishLoadmore();

        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshBatheWarnList(List<BatheWarnBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        adapter.setNewData(list);
        srlNeterrorList.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Refresh takes precedence if both flags are true; with neither set, nothing happens.
        if (isRefresh) {
            srlNeterrorList.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlNeterrorList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void clearDate() {
        // Empties the adapter's own list in place, then redraws and shows the empty state.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
    }

    @Override
    public void deleteNews(int popsition) {
        // Removes the row at the position the delete was requested for.
        adapter.remove(popsition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(BatheWarnContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer stop when the fragment pauses, so a response
        // arriving after onPause is not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceBeans) {
        // Reads only the first bean; its account field holds numbers joined by '|'.
        if (resourceBeans != null && !resourceBeans.isEmpty()) {
            userPhoneList.clear();
            positionList.clear();
            // The pipe is escaped because split takes a regex. Unescaped, it would match the empty
            // string and split between every character. For example, "a|b" gives two entries, "a"
            // and "b".
            String[] split = resourceBeans.get(0).getZzhUserAccount().split("\\|");
            for (String s : split) {
                userPhoneList.add(s);
                // Every entry starts unselected (0).
                positionList.add(0);// false
            }
            // The dialog also receives positionList. On click, one dial intent is sent for each
            // entry whose flag is 1.
            DialogUtils.showCauseListDialog(mContext, "是否通知岗位管理员?", userPhoneList, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到拨号界面
                    for (int i = 0; i < positionList.size(); i++) {
                        if (positionList.get(i) == 1) {
                            try {
                                // ACTION_DIAL opens the dialer with the number filled in and needs
                                // no call permission. With no dialer installed, startActivity
                                // throws, and the catch shows a toast.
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
        } else {
            // With no contacts, confirming opens the dialer without a number.
            DialogUtils.showQMessageDialog(mContext, "", "是否通知岗位管理员？", new CommonDialogListener() {
                @Override
                public void onSuccess(String data, int position) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data2 = Uri.parse("tel:");
                        intent.setData(data2);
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
        }
    }
}
