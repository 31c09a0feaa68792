/*
 * Shows a breeding-progress table for one farm over a date range as two vertically scrolling
 * lists, a left column and a right body, kept aligned row by row. onCreate takes the login token
 * and farm id from the host activity's intent. initData creates the presenter, sets up both lists,
 * defaults the range to the start of this year through today, and requests the data. The presenter
 * returns rows through initBreedingProgressList, which feeds the same rows to both adapters. Each
 * date pick sends a new request with both current dates.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.BreedingProgressBean;
import com.garbedor.zzhopen.report.adapter.BreedingProgressAdapter;
import com.garbedor.zzhopen.report.adapter.BreedingProgressLeftFootAdapter;
import com.garbedor.zzhopen.report.contract.BreedingProgressContract;
import com.garbedor.zzhopen.report.presenter.BreedingProgressPresenter;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BreedingProgressFragment extends BaseFragment implements BreedingProgressContract.View {

    Unbinder unbinder;
    private BreedingProgressContract.Presenter mPresenter;
    private BreedingProgressAdapter adapter;

    private String mLoginToken;
    private String mPigfarmId;
    private ArrayList<BreedingProgressBean.ResourceBean> mList=new ArrayList<>();
    /**
     * Backing list of the left adapter, held by reference; it is refilled in place and then the
     * adapter is notified.
     */
    private List<BreedingProgressBean.ResourceBean> mLeftFootList = new ArrayList<>();
    private BreedingProgressLeftFootAdapter mBreedingProgressLeftFootAdapter;
    @BindView(R.id.tvDataDateStart)
    TextView tvDataDateStart;
    @BindView(R.id.tvDataDateEnd)
    TextView tvDataDateEnd;
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    private long mStartTimeL;//页面显示的起始时间

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getActivity().getIntent();
        if(intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_breedingprogress, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        long endTime = System.currentTimeMillis();
        // Reports the interval from the most recent onResume to now under the page code "1B061".
        new AppUeAssist().appUeAssist(getActivity(),"1B061",mStartTimeL,endTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound; after unbind the bound view
        // fields are null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static BreedingProgressFragment newInstance() {
        return new BreedingProgressFragment();
    }

    @Override
    public void setPresenter(BreedingProgressContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Work bound through this transformer ends when the view is destroyed, not at PAUSE.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void clearList() {
        showNotData(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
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
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initListener() {
        setSyncScrollListener();
    }

    /**
     * 同步左右两个列表的滑动
     */
    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 仅在rvRightFoot自身滑动时同步，避免两个列表相互触发
                int scrollState = recyclerView.getScrollState();
                // A drag on the right list of dy 30 scrolls the left list by 30 as well, keeping
                // rows aligned.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeftFoot.scrollBy(dx, dy);
                }
            }
        });

        rvLeftFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 仅在rvLeftFoot自身滑动时同步，避免两个列表相互触发
                int scrollState = recyclerView.getScrollState();
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Forwards scrolling in the other direction by the same rule, so either list
                    // can be dragged.
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter receives this view in its constructor; the mPresenter calls later in this
        // method rely on mPresenter being set by then.
        new BreedingProgressPresenter(mContext,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(linearLayoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter=new BreedingProgressAdapter(R.layout.item_breedingprogress,mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(linearLayoutManager2);
        // The left adapter is built around mLeftFootList itself, so later changes to that list
        // show up after notifyDataSetChanged.
        mBreedingProgressLeftFootAdapter=new BreedingProgressLeftFootAdapter(mContext,mLeftFootList);
        rvLeftFoot.setAdapter(mBreedingProgressLeftFootAdapter);

        mPresenter.initData(mLoginToken,mPigfarmId);
        // The start defaults to January 1 of the current year, e.g. a report date beginning "2024"
        // gives "2024-01-01"; the end is today formatted by getMonthDateString.
        String start = TimeUtils.getReportDateString(new Date()).substring(0,4) + "-01-01";
        tvDataDateStart.setText(start);
        tvDataDateEnd.setText(TimeUtils.getMonthDateString(new Date()));
        // The request takes both dates exactly as shown in the labels.
        mPresenter.getBreedingProgressList(tvDataDateStart.getText().toString(),tvDataDateEnd.getText().toString());
    }

    @OnClick({R.id.tvDataDateStart, R.id.tvDataDateEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDataDateStart:
                TimeDialogUtils timeDialogUtils=new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // Only the picked side changes; the request always sends both labels as
                        // they stand, with no check that start precedes end.
                        tvDataDateStart.setText(time);
                        mPresenter.getBreedingProgressList(tvDataDateStart.getText().toString(),tvDataDateEnd.getText().toString());
                    }
                });
                break;
            case R.id.tvDataDateEnd:
                timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvDataDateEnd.setText(time);
                        mPresenter.getBreedingProgressList(tvDataDateStart.getText().toString(),tvDataDateEnd.getText().toString());
                    }
                });
                break;
        }
    }

    @Override
    public void initBreedingProgressList(List<BreedingProgressBean.ResourceBean> list) {
        mList.clear();
        // A header row whose batch number is "题目" goes first, so n results become n + 1 rows, e.g.
        // 3 results give 4. Because the header is always added, the no-data view is hidden even
        // for an empty result.
        BreedingProgressBean.ResourceBean resourceBean = new BreedingProgressBean.ResourceBean();
        resourceBean.setBatchNum("题目");
        mList.add(resourceBean);
        mList.addAll(list);
        showNotData(false);
        adapter.setNewData(mList);
        mLeftFootList.clear();
        // The left list receives the same rows in the same order, so row i on the left matches row
        // i on the right.
        mLeftFootList.addAll(mList);
        mBreedingProgressLeftFootAdapter.notifyDataSetChanged();
    }
}
