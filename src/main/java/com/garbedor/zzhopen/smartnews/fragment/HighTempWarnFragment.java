/*
 * Fragment that shows a paged list of high-temperature warning messages and lets the user refresh
 * it, load more, delete an entry by long press, or dial staff tied to a pigpen. The presenter,
 * supplied through setPresenter, fetches data and calls back into the init/add/refresh/delete view
 * methods, which update the adapter and end the refresh gesture. initData creates the adapter and
 * both timers, so it must run before initListener and before onDestroyView. currentListsize
 * carries the last page size from those callbacks to the load-more guard, and userPhoneList with
 * positionList carry dialog choices between initPigpenUser and its click handler.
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
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.TemErrorNewsBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.smartnews.adapter.HighTempWarnAdapter;
import com.garbedor.zzhopen.smartnews.contract.HighTempWarnContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class HighTempWarnFragment extends BaseFragment implements HighTempWarnContract.View {

    private HighTempWarnAdapter adapter;
    @BindView(R.id.rvtemerror_List)
    RecyclerView rvtemerrorList;
    @BindView(R.id.srl_temerrorList)
    SmartRefreshLayout srlTemerrorList;
    Unbinder unbinder;
    private HighTempWarnContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private long mStartTimeL;
    /**
     * Size of the last page received, not of the whole list; the load-more guard compares it with
     * the page limit of 50.
     */
    private int currentListsize = 0;
    /**
     * Parallel to userPhoneList: one flag per phone entry, reset to 0, and an entry is dialled
     * only when its flag is 1.
     */
    ArrayList<Integer> positionList = new ArrayList<>();
    List<String> userPhoneList = new ArrayList<>();


    public static HighTempWarnFragment newInstance() {
        return new HighTempWarnFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // Stored user data is used only when both extras are empty; if just one extra is present,
        // the other stays as the intent gave it.
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            UserRepository repository = UserRepository.getInstance(mContext);
            User user = repository.loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //加载布局
        View view = inflater.inflate(R.layout.fragment_temerrornews, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible span that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist assist = new AppUeAssist();
        // Reports the foreground span from onResume to now under a fixed event code.
        assist.appUeAssist(getActivity(), "3B004", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on initData having run, since the timers are created there; the presenter must
        // also have been set.
        unbinder.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Both timers use an 8000 ms span with 1000 ms ticks on the same layout; the boolean
        // selects the refresh timer (true) or the load-more timer (false). Each is started with a
        // request and cancelled when the matching response or finishRefreshOrLoadMore arrives.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlTemerrorList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlTemerrorList, false);
        // Passes the token and farm id before any list request, so the following
        // getHighTempWarnList calls use them.
        mPresenter.initData(mLoginToken, mPigfarmId);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        adapter = new HighTempWarnAdapter(R.layout.item_elcerrornews);
        rvtemerrorList.setAdapter(adapter);
        rvtemerrorList.setLayoutManager(manager);
        rvtemerrorList.setHasFixedSize(true);
        rvtemerrorList.setNestedScrollingEnabled(false);
        srlTemerrorList.setEnableAutoLoadmore(true);// 开启列表已到底部自动加载更多
        // 刚进入页面，加载列表数据
        mPresenter.getHighTempWarnList(false, false);
        mPresenter.setReaded();
    }

    @Override
    protected void initListener() {

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });

        srlTemerrorList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //返回的数据小于limit即可认为已经到底，无需继续加载更多
                if ((currentListsize < Integer.parseInt("50"))) {
                    showToastMsg("无更多数据");
                    srlTemerrorList.finishLoadmore();
                } else {
                    // false, true marks this as a load-more request, so the presenter's answer
                    // goes to addHighTempWarnList or finishRefreshOrLoadMore(false, true).
                    mPresenter.getHighTempWarnList(false, true);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getHighTempWarnList(true, false);
                mRefreshTimer.start();
            }
        });
        rvtemerrorList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the call icon in a row acts here; it passes that row's pigpen id, as a
                // string, to the presenter.
                if (view.getId() == R.id.ivCallSmartNews) {
                    TemErrorNewsBean.ResourceBean bean = (TemErrorNewsBean.ResourceBean) adapter.getData().get(position);
                    mPresenter.getPigpenUser(bean.getPigpenId() + "");
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter2, View view, int position) {
                DialogUtils.showQMessageDialog(getContext(), "删除", "是否删除本条信息?",
                        new CommonDialogListener() {
                            @Override
                            public void onSuccess(String data, int positionDialog) {
                                // Position and list are read when the dialog is confirmed, using
                                // the position captured at the long press; the cast assumes the
                                // adapter's data is an ArrayList.
                                ArrayList<TemErrorNewsBean.ResourceBean> list = (ArrayList<TemErrorNewsBean.ResourceBean>) adapter2.getData();
                                TemErrorNewsBean.ResourceBean resourceBean = list.get(position);
                                String messagePushId = resourceBean.getMessagePushId() + "";
                                mPresenter.deleteNews(position, messagePushId);
                            }

                            @Override
                            public void onFailed(String data, int position) {
                            }
                        });
                // Returning true consumes the long press, so the plain item click does not also
                // fire.
                return true;
            }
        });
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
    public void initHighTempWarnList(List<TemErrorNewsBean.ResourceBean> list) {
        // The initial load replaces all rows but does not end any gesture, because no refresh or
        // load-more was in progress.
        currentListsize = list.size();
        adapter.setNewData(list);
        showNotData(false);
    }

    @Override
    public void addHighTempWarnList(List<TemErrorNewsBean.ResourceBean> list) {
        showNotData(false);
        // Records only this page's size, so the next load-more check looks at the newest page and
        // not the total.
        currentListsize = list.size();
        adapter.addData(list);
        srlTemerrorList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshHighTempWarnList(List<TemErrorNewsBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        adapter.setNewData(list);
        srlTemerrorList.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean refresh, boolean loadMore) {
        // Refresh takes priority: if both flags are true, only the refresh gesture and its timer
        // are stopped.
        if (refresh) {
            srlTemerrorList.finishRefresh();
            mRefreshTimer.cancel();
        } else if (loadMore) {
            srlTemerrorList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void logErrorMsg(String msg) {
    }

    @Override
    public void clearDate() {
        // Empties the adapter's own backing list in place and then redraws, leaving the
        // empty-state view showing.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
    }

    @Override
    public void deleteNews(int popsition) {
        // The whole list is redrawn after the removal, so all later rows are rebound with their
        // new positions.
        adapter.remove(popsition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(HighTempWarnContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed when the fragment pauses, not when
        // it is destroyed.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceBeans) {
        // Only the first pigpen user is used; its account string holds several phone entries
        // separated by a pipe.
        if ((resourceBeans != null) && (!resourceBeans.isEmpty())) {
            userPhoneList.clear();
            positionList.clear();
            PigpenUserBean.ResourceBean bean = resourceBeans.get(0);
            String nameAndPhoneString = bean.getZzhUserAccount();

            // Example: "a|b" yields two rows, "a" and "b", each with flag 0; a string without a
            // pipe yields a single row.
            String[] nameAndPhone = nameAndPhoneString.split("\\|");
            for (int i = 0; i < nameAndPhone.length; i++) {
                userPhoneList.add(nameAndPhone[i]);
                positionList.add(0);
            }
            DialogUtils.showCauseListDialog(mContext, "是否通知岗位管理员?", userPhoneList, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens one dial screen for each flagged entry, in list order, so choosing two
                    // entries starts two dial intents.
                    for (int i = 0; i < positionList.size(); i++) {
                        if ((positionList.get(i) == 1)) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_DIAL);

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
        } else {
            // With no pigpen users, confirming opens the dialer with an empty number.
            DialogUtils.showQMessageDialog(mContext, "", "是否通知岗位管理员？", new CommonDialogListener() {
                @Override
                public void onSuccess(String data, int position) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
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
        }
    }
}
