/*
 * Lists drug units and opens an editing screen for a tapped row. onViewCreated creates the
 * presenter, and initData builds the adapter with its modify listener. Each onResume asks the
 * presenter for the list, which arrives through setDrugUnitList and replaces mList before going to
 * the adapter. Tapping a row passes the login token, the farm id and that row's unit id and name
 * to AddMedicineUnitActivity. Visible time between onResume and onPause is reported on pause.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.garbedor.zzhopen.data.source.remote.immunity.DrugUnitBean;
import com.garbedor.zzhopen.immunity.activity.AddMedicineUnitActivity;
import com.garbedor.zzhopen.immunity.adapter.DrugUnitAdapter;
import com.garbedor.zzhopen.immunity.contract.MedicineUnitContract;
import com.garbedor.zzhopen.immunity.presenter.MedicineUnitPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 药品单位列表
 */

public class MedicineUnitFragment extends BaseFragment implements MedicineUnitContract.View{


    @BindView(R.id.rv_druglist)RecyclerView rvDruglist;

    private MedicineUnitContract.Presenter mPresenter;

    Unbinder unbinder;
    /**
     * Rows last received from the presenter; the positions given by the adapter's modify listener
     * are looked up in this list.
     */
    private ArrayList<DrugUnitBean.ResourceBean> mList =new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    private DrugUnitAdapter adapter;
    private long mStartTimeL;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values stay null if the hosting activity's intent lacks these extras.
        Intent intent = getActivity().getIntent();
        if(intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The new presenter is not stored here; the next line depends on mPresenter having been
        // set through setPresenter by this point.
        new MedicineUnitPresenter(mContext,this);
        mPresenter.initData(mLoginToken,mPigfarmId);
        initData();
    }



    /**
     * Fetches the list on every resume, so changes made while another screen was in front are
     * loaded on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getDrugUnitList();
        mStartTimeL=System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"4C018",mStartTimeL,System.currentTimeMillis());
    }

    /**
     * adapter is not cleared here, but initData builds a new one when the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }


    public static MedicineUnitFragment newInstance() {
        return new MedicineUnitFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medicine_unit, container, false);
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setPresenter(MedicineUnitContract.Presenter presenter) {
        mPresenter=presenter;
    }

    /**
     * Streams composed with this transformer end when the fragment pauses, so their results stop
     * reaching this view after onPause.
     */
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

    /**
     * Needs the adapter built in initData, which runs in onViewCreated before onResume sends the
     * request.
     */
    @Override
    public void setDrugUnitList(List<DrugUnitBean.ResourceBean> feedKindList) {
            mList.clear();
            mList.addAll(feedKindList);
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
    protected void initListener() {
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // Created empty before any data arrives; setDrugUnitList fills it later.
        adapter = new DrugUnitAdapter(mContext,R.layout.item_drug_unit);
        adapter.setListener(new DrugUnitAdapter.ModifyListener() {
            @Override
            public void onClick(int position) {
                Intent intent=new Intent(mContext,AddMedicineUnitActivity.class);
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("pigfarmId",mPigfarmId);
                // Concatenating with "" turns the unit id into a String, so the activity receives
                // it as a string extra.
                intent.putExtra("unitId",mList.get(position).getDrugUnitId()+"");
                intent.putExtra("unitName",mList.get(position).getDrugNuitName());
                startActivity(intent);
            }
        });

        rvDruglist.setAdapter(adapter);
        rvDruglist.setLayoutManager(layoutManager);
        rvDruglist.setHasFixedSize(true);
        rvDruglist.setNestedScrollingEnabled(false);
    }

}
