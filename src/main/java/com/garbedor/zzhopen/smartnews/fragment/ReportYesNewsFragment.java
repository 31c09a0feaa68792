/*
 * Shows a pull-to-refresh list of report news items that a presenter fetches in pages of 50, and
 * lets the user open, delete or share an item as a screenshot. onCreate resolves the login token
 * and farm id. initData builds the timers, the adapter and the share popup, then starts the first
 * fetch. initListener wires refresh, load-more, item clicks and popup buttons to those objects.
 * The presenter calls back into the list methods, which replace the adapter data and record the
 * page size in mSize, and mSize then decides whether load-more asks for more.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.smartnews.ReportYesNewsBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.report.activity.ReportActivity;
import com.garbedor.zzhopen.smartnews.adapter.ReportYesNewsAdapter;
import com.garbedor.zzhopen.smartnews.contract.ReportYesNewsContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.QQBaseUiListener;
import com.garbedor.zzhopen.utils.ScreenShot;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.WxShare;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.List;

public class ReportYesNewsFragment extends BaseFragment implements ReportYesNewsContract.View,View.OnClickListener {

    @BindView(R.id.rvReportYes)
    RecyclerView rvReportYes;
    @BindView(R.id.srl_reportYesList)
    SmartRefreshLayout srlReportYesList;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;

    private ReportYesNewsContract.Presenter mPresenter;

    private ReportYesNewsAdapter mAdapter;

    private Unbinder mBind;
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Size of the most recent list delivered by the presenter, or 0 after a failed fetch;
     * load-more only sends a request when it is at least 50.
     */
    private int mSize;
    /**
     * Time of the latest onResume, reported together with the pause time in onPause.
     */
    private long mStartTimeL;
    /**
     * File path of the last item screenshot; it stays empty until a share icon is tapped, and
     * every share action in onClick is skipped while it is empty.
     */
    private String mPath = "";
    private LinearLayout mLlWX;
    private LinearLayout mLlWX2;
    private LinearLayout mLlQQ;
    private LinearLayout mLlZone;
    private LinearLayout mLlWeibo;
    private LinearLayout mLlSms;
    private Button mBtnCancel;

    BottomPopupOption option;

    public static ReportYesNewsFragment newInstance() {
        return new ReportYesNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reportyesnews,container,false);
        mBind = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // Falls back to the stored user only when both extras are empty; if just one extra is
        // present, the other keeps whatever the intent gave.
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)){
            User user = UserRepository.getInstance(mContext).loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();

    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"3B001",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        // Both timers are created in initData, so this relies on initData having run before the
        // view is destroyed.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    /**
     * Needs initData to have run first, because the popup views, the adapter and the timers used
     * here are all created there, not in onCreateView.
     */
    @Override
    protected void initListener() {
        srlReportYesList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // A page shorter than 50 means there is nothing more to load: with 37 items it
                // ends loading with a toast, while with 50 it requests the next page with the
                // load-more flag and starts the timeout timer.
                if (mSize < Integer.parseInt("50")){
                    showToastMsg("无更多数据");
                    srlReportYesList.finishLoadmore();
                }else {
                    mPresenter.getReportYesNewsList(false,true,"50");
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Refresh passes true as the first flag, the same flag that
                // finishRefreshOrLoadMore checks to decide which spinner and timer to stop.
                mPresenter.getReportYesNewsList(true,false,"50");
                mRefreshTimer.start();
            }
        });
        rvReportYes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()){
                    case R.id.ivShare:
                        // Captures the tapped row as an image file and keeps its path so the popup
                        // buttons handled in onClick can share it.
                        mPath = ScreenShot.shotRecyclerView(rvReportYes, position, "bb");
                        option.showPopupWindow();
                        break;
                }
            }
        });
        mLlWX.setOnClickListener(this);
        mLlWX2.setOnClickListener(this);
        mLlQQ.setOnClickListener(this);
        mLlZone.setOnClickListener(this);
        mLlWeibo.setOnClickListener(this);
        mLlSms.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the report screen for the tapped item, passing its creation time along
                // with the token and farm id this fragment resolved in onCreate.
                ReportYesNewsBean.ResourceBean listBeans = (ReportYesNewsBean.ResourceBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("reportTime",listBeans.getCreateTime());
                intent.putExtra("pigfarmId",mPigfarmId);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogUtils.showQMessageDialog(getContext(), "删除", "是否删除本条信息?", new CommonDialogListener() {
                    @Override
                    public void onSuccess(String data, int positionDialog) {
                        // position is the one captured at long-press time; the presenter gets it
                        // together with the item's push id, and the view's deleteNews removes the
                        // row by that index.
                        ArrayList<ReportYesNewsBean.ResourceBean> listBeans = (ArrayList<ReportYesNewsBean.ResourceBean>) adapter.getData();
                        mPresenter.deleteNews(position,""+listBeans.get(position).getMessagePushId());
                    }

                    @Override
                    public void onFailed(String data, int position) {

                    }
                });
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers run for 8 seconds with 1-second ticks; the last argument tells them apart,
        // true for refresh and false for load-more, matching where each is started in
        // initListener.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000,1000,srlReportYesList,true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000,1000,srlReportYesList,false);
        srlReportYesList.setEnableAutoLoadmore(true);

        // The presenter must receive the token and farm id before the first fetch, which passes
        // false for both flags, so it is neither a refresh nor a load-more.
        mPresenter.initData(mLoginToken,mPigfarmId);
        mPresenter.getReportYesNewsList(false,false,"50");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvReportYes.setLayoutManager(manager);
        rvReportYes.setHasFixedSize(true);
        rvReportYes.setNestedScrollingEnabled(false);
        mAdapter = new ReportYesNewsAdapter(R.layout.item_reportyesnews);
        rvReportYes.setAdapter(mAdapter);

        mPresenter.setReaded();

        option = new BottomPopupOption(mContext, R.layout.item_share);
        // Lets the popup span the full screen width while its height fits the share buttons.
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlWX = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.llWX);
        mLlWX2 = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.llWX2);
        mLlQQ = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.llQQ);
        mLlZone = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.llZone);
        mLlWeibo = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.llWeibo);
        mLlSms = (LinearLayout) option.getmPopupWindow().getContentView().findViewById(R.id.llSms);
        mBtnCancel = (Button) option.getmPopupWindow().getContentView().findViewById(R.id.popup_cancle_btn);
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
    public void initReportYesNewsList(List<ReportYesNewsBean.ResourceBean> list) {
        // All three list callbacks replace the adapter contents rather than appending to them, and
        // store the new page size for the load-more check.
        mSize = list.size();
        mAdapter.setNewData(list);
        showNotData(false);
    }

    @Override
    public void addReportYesNewsList(List<ReportYesNewsBean.ResourceBean> list) {
        mSize = list.size();
        mAdapter.setNewData(list);
        showNotData(false);
        // Data arrived, so the spinner is stopped and the timeout timer cancelled.
        srlReportYesList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshReportYesNewsList(List<ReportYesNewsBean.ResourceBean> list) {
        mSize = list.size();
        mAdapter.setNewData(list);
        showNotData(false);
        srlReportYesList.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isrefresh, boolean isLoadMore) {
        // Zeroing mSize makes the next load-more attempt stop with the toast instead of sending a
        // request; if both flags are true, only the refresh side is finished.
        mSize = 0;
        if (isrefresh){
            srlReportYesList.finishRefresh();
            mRefreshTimer.cancel();
        }else if (isLoadMore){
            srlReportYesList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void clearData() {
        showNotData(true);
    }

    @Override
    public void deleteNews(int popsition) {
        // popsition is an index into the adapter data, the same one the long-press dialog passed
        // to the presenter.
        mAdapter.remove(popsition);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void logErrorMsg(String errorMsg) {

    }

    @Override
    public void setPresenter(ReportYesNewsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed when the fragment pauses, so results
        // arriving after onPause are dropped.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llWX:
                // 微信好友
                if (!mPath.equals("")){
                    WxShare shareUtils = new WxShare();
                    shareUtils.shareWXImage(getContext(),mPath, 0);
                }
                option.dismiss();
                break;
            case R.id.llWX2:
                // 微信朋友圈
                if (!mPath.equals("")){
                    WxShare shareUtils = new WxShare();
                    shareUtils.shareWXImage(getContext(),mPath, 1);
                }
                option.dismiss();
                break;
            case R.id.llQQ:
                // QQ分享
                if (!mPath.equals("")){
                    shareToQQ();
                }
                option.dismiss();
                break;
            case R.id.llZone:
                // qq空间
                if (!mPath.equals("")){
                    shareToQzone();
                }
                option.dismiss();
                break;
            case R.id.popup_cancle_btn:
                option.dismiss();
                break;
        }
    }

    /**
     * Shares the local screenshot through the QQ client held statically by MainActivity, with
     * results going to a QQBaseUiListener.
     */
    public void shareToQQ() {
        final Bundle params = new Bundle();
        // 分享类型 图片
        params.putInt("req_type", 5);
        // 本地纯图 是必须填的，不能选填
        params.putString("imageLocalUrl", mPath);
        MainActivity.mTencent.shareToQQ(getActivity(), params, new QQBaseUiListener(getContext()));
    }
    /**
     * Publishes the screenshot to the QQ space feed, passed as a one-item list of image paths.
     */
    private void shareToQzone() {
        final ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(mPath);

        final Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putStringArrayList("imageUrl", imageUrls);
        MainActivity.mTencent.publishToQzone(mActivity, params, new QQBaseUiListener(getContext()));
    }
}
