/*
 * Shows a pull-to-refresh, paged list of electrical-error news items and lets the user delete an
 * item or dial the staff of its pigpen. Every data operation goes through the ElcErrorNewsContract
 * presenter, which answers through the View callbacks below: set, add or refresh the list, end a
 * spinner, clear, delete, or deliver pigpen users. The presenter must be set through setPresenter
 * before initData runs, since initData, the listeners and onDestroyView all call it. Refresh and
 * load-more each start an 8-second countdown timer that the matching callback cancels.
 * currentListsize, set by each list callback, decides whether load-more asks for another page.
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
import com.garbedor.zzhopen.data.source.remote.smartnews.ElcErrorNewsBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.smartnews.adapter.ElcErrorNewsAdapter;
import com.garbedor.zzhopen.smartnews.contract.ElcErrorNewsContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class ElcErrorNewsFragment extends BaseFragment implements ElcErrorNewsContract.View {

    @BindView(R.id.rvelcerror_List)
    RecyclerView rvelcerrorList;
    @BindView(R.id.srl_elcerrorList)
    SmartRefreshLayout srlElcerrorList;
    Unbinder unbinder;
    private ElcErrorNewsContract.Presenter mPresenter;
    private ElcErrorNewsAdapter adapter;
    private String mLoginToken;
    private String mPigfarmId;
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    /**
     * Size of the most recent page received, not the total shown; starts at 0 and is compared with
     * pageSize in onLoadmore.
     */
    private int currentListsize = 0;
    /**
     * Time of the last onResume, reported together with the onPause time as the span the screen
     * was visible.
     */
    private long mStartTimeL;
    /**
     * Kept as a string and parsed to 50 wherever a number is needed.
     */
    private final String pageSize = "50";

    public static ElcErrorNewsFragment newInstance() {
        return new ElcErrorNewsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // The stored user is used only when both extras are missing or empty; with just one
        // present, e.g. a token but no farm id, the intent token is kept and the farm id stays
        // null.
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            UserRepository repository = UserRepository.getInstance(mContext);
            User user = repository.loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elcerrornews, container, false);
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
        // Reports the span from the last onResume to now under the code 3B006.
        new AppUeAssist().appUeAssist(getActivity(), "3B006", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views, lets the presenter release its work, then stops both timers so
        // neither fires against a destroyed view.
        unbinder.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    protected void initListener() {
        // adapter is created in initData, so this method must run after it or these calls throw a
        // NullPointerException.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                default:
                    break;
            }
        });
        srlElcerrorList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // A page shorter than 50 means no more rows: e.g. a last page of 30 ends load-more
                // with a toast and no request, while exactly 50 asks for the next page.
                if (currentListsize < Integer.parseInt(pageSize)) {
                    showToastMsg("无更多数据");
                    srlElcerrorList.finishLoadmore();
                } else {
                    // Arguments are (refresh, loadmore); the timer started next is cancelled by
                    // addElcErrorNewsList or finishRefreshOrLoadMore.
                    mPresenter.getElcErrorNewsList(false, true);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getElcErrorNewsList(true, false);
                mRefreshTimer.start();
            }
        });
        rvelcerrorList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Phone icon tapped: the item's pigpen id is sent as a string to the presenter,
                // which answers through initPigpenUser.
                if (view.getId() == R.id.ivCallSmartNews) {
                    ElcErrorNewsBean.ResourceBean item = (ElcErrorNewsBean.ResourceBean) adapter.getData().get(position);
                    mPresenter.getPigpenUser(item.getPigpenId() + "");
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogUtils.showQMessageDialog(getContext(), "删除", "是否删除本条信息?",
                        new CommonDialogListener() {
                            @Override
                            public void onSuccess(String data, int positionDialog) {
                                ArrayList datalist = (ArrayList) adapter.getData();
                                // The position is captured when the long click happens and sent
                                // with the item's push id; the presenter's deleteNews callback
                                // later removes that same position.
                                mPresenter.deleteNews(position,
                                        ((ElcErrorNewsBean.ResourceBean) datalist.get(position)).getMessagePushId() + "");
                            }

                            @Override
                            public void onFailed(String data, int position) {

                            }
                        });
                // Returning true consumes the long click.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers run 8 seconds with 1-second ticks on the same layout; the boolean selects
        // refresh (true) or load-more (false).
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlElcerrorList,
                true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlElcerrorList,
                false);
        // Credentials reach the presenter before any request; the first page is then loaded as a
        // plain load (neither refresh nor load-more) and the news is marked read.
        mPresenter.initData(mLoginToken, mPigfarmId);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        adapter = new ElcErrorNewsAdapter(R.layout.item_elcerrornews);
        rvelcerrorList.setAdapter(adapter);
        rvelcerrorList.setLayoutManager(manager);
        rvelcerrorList.setHasFixedSize(true);
        rvelcerrorList.setNestedScrollingEnabled(false);
        srlElcerrorList.setEnableAutoLoadmore(true);
        mPresenter.getElcErrorNewsList(false, false);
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
    public void initElcErrorNewsList(List<ElcErrorNewsBean.ResourceBean> list) {
        // First load: replaces the adapter data; no spinner or timer is running since the request
        // passed false, false.
        currentListsize = list.size();
        adapter.setNewData(list);
        showNotData(false);
    }

    @Override
    public void addElcErrorNewsList(List<ElcErrorNewsBean.ResourceBean> list) {
        showNotData(false);
        // Only this page's size is stored, so a short page stops further load-more even if earlier
        // pages were full.
        currentListsize = list.size();
        adapter.addData(list);
        srlElcerrorList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshElcErrorNewsList(List<ElcErrorNewsBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        // Refresh replaces all rows with the new first page before closing the spinner and its
        // timer.
        adapter.setNewData(list);
        srlElcerrorList.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean refresh, boolean loadmore) {
        if (refresh) {
            srlElcerrorList.finishRefresh();
            mRefreshTimer.cancel();
        } else if (loadmore) {
            srlElcerrorList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void clearDate() {
        // Empties the adapter's list in place and redraws, then shows the empty-data view.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
    }

    @Override
    public void deleteNews(int popsition) {
        // Removes the row at the position captured by the long-click dialog.
        adapter.remove(popsition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(ElcErrorNewsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer stop at the fragment's next onPause.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String str) {
        showToast(str);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    /**
     * Parallel lists reused across calls: flag i belongs to phone i; flags start at 0 and only
     * those equal to 1 are dialled. The same flag list is handed to the dialog.
     */
    ArrayList<Integer> positionList = new ArrayList<>();
    List<String> userPhoneList = new ArrayList<>();

    @Override
    public void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceList) {
        if (resourceList != null && !resourceList.isEmpty()) {
            userPhoneList.clear();
            positionList.clear();
            String iphone = resourceList.get(0).getZzhUserAccount();
            // The bar is escaped because split takes a regex; e.g. "a|b" yields two numbers and
            // two 0 flags. Only the first resource's account field is read.
            String phone[] = iphone.split("\\|");
            for (String iphones : phone) {
                userPhoneList.add(iphones);
                positionList.add(0);
            }
            DialogUtils.showCauseListDialog(mContext, "是否通知岗位管理员?", userPhoneList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < positionList.size(); i++) {
                        if (positionList.get(i) == 1) {
                            //拨打电话的意图
                            try {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call; if no activity can handle it, the toast asks
                                // for a phone that can dial.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + userPhoneList.get(i));
                                callIntent.setData(data);
                                //开启应用
                                startActivity(callIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("请使用可拨打电话的手机");
                            }
                        }
                    }
                }
            }, positionList, true);
        } else {
            // No users for the pigpen: after confirmation the dialer opens with an empty number.
            DialogUtils.showQMessageDialog(mContext, "", "是否通知岗位管理员？", new CommonDialogListener() {
                @Override
                public void onSuccess(String data, int position) {
                    //拨打电话的意图
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        Uri data1 = Uri.parse("tel:");
                        callIntent.setData(data1);
                        //开启应用
                        startActivity(callIntent);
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
