/*
 * Lists the disinfection records for the farm. onCreate reads the login token and farm id from the
 * host intent. onViewCreated passes them to the presenter and sets up the RecyclerView, with the
 * empty state shown. Each onResume asks the presenter for the list again, and the answer comes
 * through setDisinfectionList, which either shows the empty state or hands the records to the
 * adapter.
 */
package com.garbedor.zzhopen.immunity.fragment;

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

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionBean;
import com.garbedor.zzhopen.immunity.adapter.DisinfectionManageAdapter;
import com.garbedor.zzhopen.immunity.contract.DisinfectionManageContract;

import java.util.List;

public class DisinfectionManageFragment extends BaseFragment
        implements DisinfectionManageContract.View {

    @BindView(R.id.rv_disinfection)
    RecyclerView rvDisinfection;

    private DisinfectionManageAdapter adapter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    private String mPigfarmId;
    private String mLoginToken;
    private DisinfectionManageContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    private long mStartTimeL;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is used here with no null check, so setPresenter must have run before the
        // view is created.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // initData is called directly here, so the list is set up once the views are bound.
        initData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user returns to this screen.
        mPresenter.getDisinfectionList();
        mStartTimeL=System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"4B008",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // The list starts in the empty state until the first non-empty result arrives.
        showNotData(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvDisinfection.setLayoutManager(manager);
        // Adapter changes do not resize the RecyclerView itself, and nested scrolling is off so
        // that an enclosing scroll container handles scrolling.
        rvDisinfection.setHasFixedSize(true);
        rvDisinfection.setNestedScrollingEnabled(false);
        adapter = new DisinfectionManageAdapter(mContext, R.layout.item_disinfection_manage);
        rvDisinfection.setAdapter(adapter);
    }

    public static DisinfectionManageFragment newInstance() {
        return new DisinfectionManageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disinfection_manage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setPresenter(DisinfectionManageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer stop at onPause, so a list requested in onResume
        // that arrives after a pause is not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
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
    public void setDisinfectionList(List<DisinfectionBean.ResourceBean> disinfectionList) {
        // An empty result switches to the empty state without changing the adapter's data.
        if (disinfectionList.size() == 0) {
            showNotData(true);
        } else {
            showNotData(false);
            adapter.setNewData(disinfectionList);
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }
}
