/*
 * Lists the farm's disinfection areas and opens AddDisinfectionAreaActivity to edit a tapped one.
 * The presenter is built in onViewCreated and initialised with the token and farm id from the host
 * intent. It is asked for the list on every onResume, so the list reloads after returning from the
 * editor. The reply arrives through setAreaList, which copies the beans into mList and hands that
 * same list to the adapter, so adapter positions index mList directly. Time between onResume and
 * onPause is reported to AppUeAssist.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;
import com.garbedor.zzhopen.immunity.activity.AddDisinfectionAreaActivity;
import com.garbedor.zzhopen.immunity.adapter.DisinfectionAreaAdapter;
import com.garbedor.zzhopen.immunity.contract.DisinfectionAreaContract;
import com.garbedor.zzhopen.immunity.presenter.DisinfectionAreaPresenter;

import java.util.ArrayList;
import java.util.List;

public class DisinfectionAreaFragment extends BaseFragment implements DisinfectionAreaContract.View {
    @BindView(R.id.rv_druglist)
    RecyclerView rvDruglist;
    Unbinder unbinder;

    /**
     * Set only through setPresenter; onViewCreated reads it right after building a presenter, so
     * it must already point at one by then.
     */
    private DisinfectionAreaContract.Presenter mPresenter;
    private String mLoginToken, mPigfarmId;
    private long mStartTimeL;

    private DisinfectionAreaAdapter adapter;
    private ArrayList<DisinfectionAreaBean.ResourceBean> mList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The new presenter is not kept here; the next line relies on mPresenter having been
        // assigned through setPresenter.
        new DisinfectionAreaPresenter(mContext, this);
        mPresenter.initData(mLoginToken, mPigfarmId);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so the presenter and adapter exist by now; reloading
        // here refreshes the list after the editor closes.
        mPresenter.getDisAreaList();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();

        AppUeAssist appUeAssist = new AppUeAssist();
        // Same visible-time report as the add screen, under this screen's own tag.
        appUeAssist.appUeAssist(getActivity(),
                "4C013",
                mStartTimeL,
                System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before unbind nulls the RecyclerView.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static DisinfectionAreaFragment newInstance() {
        return new DisinfectionAreaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disinfection_area, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(DisinfectionAreaContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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
    public void setAreaList(List<DisinfectionAreaBean.ResourceBean> areaList) {
        // mList is refilled in place, so the adapter and the edit listener keep reading the same
        // list object; showNotData(false) is called whatever the size, including zero.
        mList.clear();
        mList.addAll(areaList);

        showNotData(false);
        adapter.setNewData(mList);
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
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // Rows use the item_drug_unit layout, and taps reach the ModifyListener with the row
        // position.
        adapter = new DisinfectionAreaAdapter(mContext, R.layout.item_drug_unit);
        adapter.setListener(new DisinfectionAreaAdapter.ModifyListener() {
            @Override
            public void onClick(int position) {
                // Passes the area id as text and its name to the editor; the position indexes
                // mList, which is the list handed to the adapter.
                Intent intent = new Intent(mContext, AddDisinfectionAreaActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("areaId", mList.get(position).getDaId() + "");
                intent.putExtra("areaStr", mList.get(position).getDaName());
                startActivity(intent);
            }
        });

        rvDruglist.setAdapter(adapter);
        rvDruglist.setLayoutManager(manager);
        // Content changes do not resize the RecyclerView, and it takes no part in nested scrolling
        // with an enclosing scroll view.
        rvDruglist.setHasFixedSize(true);
        rvDruglist.setNestedScrollingEnabled(false);
    }

}
