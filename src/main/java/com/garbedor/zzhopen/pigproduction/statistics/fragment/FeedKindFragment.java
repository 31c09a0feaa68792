/*
 * Shows a pig farm's feed kinds in a list and opens an edit screen for a tapped item. The host
 * activity's intent supplies a login token and farm id in onCreate. They are passed to the
 * presenter in onViewCreated, and the list is requested again on every onResume. The presenter
 * reports back through setFeedKindList, clearDate and the dialog and toast methods. The time
 * between resume and pause is sent to AppUeAssist.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.pigproduction.add.activity.InputFeedKindActivity;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.FeedKindAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.FeedKindContract;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedKindFragment extends BaseFragment implements FeedKindContract.View {

    @BindView(R.id.rv_feedlist)
    RecyclerView rvFeedList;
    Unbinder unbinder;

    /**
     * Must be supplied through setPresenter before onViewCreated, which calls it without a null
     * check.
     */
    private FeedKindContract.Presenter mPresenter;
    private FeedKindAdapter adapter;
    /**
     * Handed to the adapter in setFeedKindList and indexed by position on item clicks, so it must
     * stay in step with what the adapter displays.
     */
    private ArrayList<FeedKindBean.ResourceBean> mList = new ArrayList<>();

    private String mLoginToken;
    private String mPigfarmId;
    //界面启动的时间
    private long mStartTimeL;

    public static FeedKindFragment newInstance() {
        return new FeedKindFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Both values stay null if the intent lacks these extras; they are forwarded unchanged
            // to the presenter and to the edit screen.
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_feedkind, container, false);
        // Must run before initData uses rvFeedList; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the list after returning from InputFeedKindActivity.
        mPresenter.getFeedKindList();
        super.onResume();
        // Reset on each resume, so each visible period is measured on its own, for example a
        // resume at 1000 ms and a pause at 5000 ms reports that 4000 ms span.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        //  当前界面关闭的时间
        long endTimeL = System.currentTimeMillis();

        AppUeAssist appUeAssist = new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(), "2B027", mStartTimeL, endTimeL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // Runs after the presenter is stopped, so no late result refills the list while it is
        // being released.
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FeedKindContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, so a response that
        // arrives after pause is dropped and the next onResume issues a new request.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void setFeedKindList(List<FeedKindBean.ResourceBean> result) {
        // Replaces the contents in place rather than swapping lists; a null result would throw in
        // addAll.
        mList.clear();
        mList.addAll(result);
        showNotData(false);
        adapter.setNewData(mList);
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
    public void clearDate() {
        // Clears whatever list the adapter currently holds and redraws it, then shows the
        // empty-state view.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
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
        // Relies on initData having already created adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adp, View view, int position) {
                Intent intent = new Intent(mContext, InputFeedKindActivity.class);
                // The cast requires ResourceBean to implement Parcelable, otherwise the click
                // throws ClassCastException.
                intent.putExtra("feed", (Parcelable) mList.get(position));
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        adapter = new FeedKindAdapter(R.layout.item_feedkind, mContext);
        rvFeedList.setAdapter(adapter);
        rvFeedList.setLayoutManager(manager);
        rvFeedList.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scrolling parent handles the scroll gestures.
        rvFeedList.setNestedScrollingEnabled(false);
    }
}
