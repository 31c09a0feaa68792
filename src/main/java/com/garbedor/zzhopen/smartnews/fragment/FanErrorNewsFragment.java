/*
 * Shows a paged list of fan error messages in a RecyclerView inside a pull-to-refresh layout,
 * acting as the view side of FanErrorNewsContract. onCreate resolves a login token and farm id,
 * and initData hands them to the presenter before asking for the first page. The presenter answers
 * through the init, add, refresh, clear, finish and delete callbacks. Refresh and load-more each
 * start a countdown timer, and the matching result callback cancels it. A long press deletes a row
 * after confirmation. The call icon fetches the users of the row's pen and offers to dial one of
 * their numbers.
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
import com.garbedor.zzhopen.data.source.remote.smartnews.FanErrorNewsBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.smartnews.adapter.FanErrorNewsAdapter;
import com.garbedor.zzhopen.smartnews.contract.FanErrorNewsContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class FanErrorNewsFragment extends BaseFragment implements FanErrorNewsContract.View {

    @BindView(R.id.rvfanerror_List)
    RecyclerView rvfanerrorList;
    Unbinder unbinder;
    @BindView(R.id.srl_fanerrorList)
    SmartRefreshLayout srlFanerrorList;
    private FanErrorNewsContract.Presenter mPresenter;
    private FanErrorNewsAdapter adapter;
    /**
     * Holds the size of the most recently delivered batch, not the total row count, so the
     * load-more check only looks at the last page.
     */
    private int  currentListsize = 0;
    /**
     * Started when a refresh is requested and cancelled by refreshFanErrorNewsList or
     * finishRefreshOrLoadMore; mLoadMoreTimer works the same way for load-more.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private String mLoginToken;
    private String mPigfarmId;
    /**应用时长 开始时间*/
    private long mStartTimeL;

    public static FanErrorNewsFragment newInstance() {
        return new FanErrorNewsFragment();
    }

    /**
     * Intent extras take priority over the saved user.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        //未从启动参数获得时，使用本地保存的用户信息
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            User user = UserRepository.getInstance(mContext).loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
    }

    /**
     * Uses adapter, mRefreshTimer and mLoadMoreTimer, which initData creates, so it needs initData
     * to have run first.
     */
    @Override protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });
        srlFanerrorList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override public void onLoadmore(final RefreshLayout refreshlayout) {
                // Treats a last batch under 50 items as the end of the data. Example: a batch of
                // 30 shows the no-more-data toast and closes the spinner without a request, while
                // a batch of 50 requests another page.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlFanerrorList.finishLoadmore();
                }else {
                    mPresenter.getFanErrorNewsList(false,true);
                    mLoadMoreTimer.start();
                }
            }

            @Override public void onRefresh(final RefreshLayout refreshlayout) {

                mPresenter.getFanErrorNewsList(true,false);
                mRefreshTimer.start();
            }

        });
        // Row child clicks are handled here: the call icon reads that row's pen id and asks the
        // presenter for its users, and the answer comes back in initPigpenUser.
        rvfanerrorList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.ivCallSmartNews:
                        FanErrorNewsBean.ResourceBean item =
                                (FanErrorNewsBean.ResourceBean) adapter.getData().get(position);
                        String pigpenId = "" + item.getPigpenId();
                        mPresenter.getPigpenUser(pigpenId);
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            }
        });

        // The position is captured at long-press time and used when the dialog is confirmed; the
        // presenter then calls deleteNews with it.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                DialogUtils.showQMessageDialog(getContext(), "删除", "是否删除本条信息?", new CommonDialogListener(){
                    @Override
                    public void onSuccess(String cause, int positionDialog) {
                        ArrayList lsit=(ArrayList)adapter.getData();
                        mPresenter.deleteNews(position,
                                "" + ((FanErrorNewsBean.ResourceBean) lsit.get(position)).getMessagePushId());
                    }
                    @Override
                    public void onFailed(String cause, int positionDialog) {

                    }
                });
                return true;
            }});
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_fanerrornews, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }
    @Override public void onResume() {
        super.onResume();
        // Marks the start of the visible period that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }
    @Override public void onPause() {
        super.onPause();
        AppUeAssist assist = new AppUeAssist();
        // Sends the screen code with the time span from the last onResume to now.
        assist.appUeAssist(getActivity(), "3B002", mStartTimeL, System.currentTimeMillis());
    }
    /**
     * Besides unbinding the views, stops the presenter and both timers so neither touches the
     * refresh layout after the view is gone.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }
    @Override protected void initData() {
        // Both timers run for 8000 ms with a 1000 ms tick on the same layout; they differ only in
        // the last flag.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlFanerrorList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlFanerrorList, false);
        // The presenter receives the credentials before the first list request below.
        mPresenter.initData(mLoginToken,mPigfarmId);


        //重置布局管理器，使其为线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        adapter =new FanErrorNewsAdapter(R.layout.item_elcerrornews);
        //将adatper与recycleview关联
        rvfanerrorList.setAdapter(adapter);
        //将layoutManager与recycleview关联
        rvfanerrorList.setLayoutManager(layoutManager);
        rvfanerrorList.setHasFixedSize(true);
        rvfanerrorList.setNestedScrollingEnabled(false);
        srlFanerrorList.setEnableAutoLoadmore(true);

        // Initial load, sent with both flags false, after the adapter and layout manager are
        // attached.
        mPresenter.getFanErrorNewsList(false,false);
    }

    @Override public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * Replaces all rows with the first page, hides the empty state, then tells the presenter the
     * messages have been read.
     */
    @Override public void initFanErrorNewsList(List<FanErrorNewsBean.ResourceBean> beans) {
        currentListsize = beans.size();
        adapter.setNewData(beans);
        showNotData(false);
        mPresenter.setReaded();
    }

    @Override public void addFanErrorNewsList(final List<FanErrorNewsBean.ResourceBean> beans) {
        showNotData(false);
        // Only this batch's size is stored, so the next load-more check uses this page alone.
        currentListsize = beans.size();
        adapter.addData(beans);
        srlFanerrorList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override public void refreshFanErrorNewsList(final List<FanErrorNewsBean.ResourceBean> beans) {
        showNotData(false);
        currentListsize = beans.size();
        adapter.setNewData(beans);
        srlFanerrorList.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override public void finishRefreshOrLoadMore(boolean isReFresh, boolean isLoadMore) {
        // Only one branch runs; if both flags are true, only the refresh is finished.
        if (isReFresh) {
            srlFanerrorList.finishRefresh();
            mRefreshTimer.cancel();
        }
        else if (isLoadMore) {
            srlFanerrorList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    /**
     * Empties the adapter's own list in place, redraws it and shows the empty state.
     */
    @Override public void clearDate() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
    }

    @Override public void logErrorMsg(final String msg) {

    }

    /**
     * 选择通知岗位弹出窗
     */
List<String>userPhoneList=new ArrayList<>();
    /**
     * Runs parallel to userPhoneList: entry i is 0 or 1, and 1 marks number i as selected in the
     * dialog.
     */
    ArrayList<Integer> positionList=new ArrayList<Integer>();
    /**
     * With no users, only asks whether to open the dialer. Otherwise the list dialog gets
     * positionList, and its confirm button dials each number whose flag is 1.
     */
    @Override public void initPigpenUser(final List<PigpenUserBean.ResourceBean> beans) {
        if (beans==null||beans.isEmpty()){

            DialogUtils.showQMessageDialog(mContext, "", "是否通知岗位管理员？",
                    new CommonDialogListener() {
                        @Override
                        public void onSuccess(String code, int state) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" );
                                intent.setData(data);
                                startActivity(intent);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                showToast("请使用可拨打电话的手机");
                            }
                        }

                        @Override
                        public void onFailed(String code, int state) {

                        }
                    });
            return;
        }

        userPhoneList.clear();
        positionList.clear();
        // Only the first user is read; its account field holds numbers joined by "|". For example,
        // "A|B" gives two entries, each starting unselected.
        String userAccount = beans.get(0).getZzhUserAccount();
        String[] strings = userAccount.split("\\|");
        for (int i = 0; i < strings.length; i++) {
            userPhoneList.add(strings[i]);
            positionList.add(0);
        }

        DialogUtils.showCauseListDialog(mContext, "是否通知岗位管理员?", userPhoneList,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < positionList.size(); i++) {
                            //循环检测是否被选择，如果被选择 执行打电话业务
                            if (positionList.get(i) == 1) {
                                // startActivity throws if no app handles ACTION_DIAL, so the catch
                                // turns that into a toast instead of a crash.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + userPhoneList.get(i));
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                    showToast("请使用可拨打电话的手机");
                                }
                            }
                        }
                    }
                }
                , positionList, true);
    }

    @Override public void deleteNews(int popsition) {
       // Removes the row from the adapter's data before the full redraw.
       adapter.remove(popsition);
        adapter.notifyDataSetChanged();
    }

    @Override public void setPresenter(final FanErrorNewsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer stop at onPause, not onDestroy.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override public void showToastMsg(final String msg) {
        showToast(msg);
    }


}
