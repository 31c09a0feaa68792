/*
 * Shows care programs in a list split into four animal-group tabs, and lets the user delete a row
 * after confirming. The presenter sends the groups to initDrugList, which copies them into mList.
 * setAdapter then shows the resource list of one group, and typePositin records which group is on
 * screen. A delete tap saves the row in mPosition, asks for confirmation and sends that program's
 * id to the presenter. removeItem later drops the same row from the same group. Each resume goes
 * back to the first tab, reloads the data and starts a timer that onPause reports.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.MedicalCareBean;
import com.garbedor.zzhopen.immunity.adapter.MedicalCareManageAdapter;
import com.garbedor.zzhopen.immunity.contract.MedicalCareManageContract;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.widget.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 保健程序管理fragment
 */

public class MedicalCareManageFragment extends BaseFragment implements MedicalCareManageContract.View{


    /**
     * Only one of the two title rows is visible at a time: tabs 0 and 3 show the first, tabs 1 and
     * 2 show the second, and onResume always returns to the first.
     */
    @BindView(R.id.lin_title_frist)LinearLayout linTitleFrist;//标题第一种
    @BindView(R.id.lin_title_sencond)LinearLayout linTitleSencond;//标题第二种
    @BindView(R.id.rvMedicalManageList)RecyclerView rvMedicalManageList;
    @BindView(R.id.tab_medicalcaremanage)
    CommonTabLayout tabMedicalCareManage;

    private MedicalCareManageContract.Presenter mPresenter;

    Unbinder unbinder;
    /**
     * Holds one MedicalCareBean per group, indexed by data index rather than tab index; it is
     * cleared and refilled in place.
     */
    List<MedicalCareBean> mList=new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    private MedicalCareManageAdapter adapter;
    /**
     * Row picked for deletion, -1 until a delete icon is tapped; it is read both when the dialog
     * is confirmed and in removeItem.
     */
    private int mPosition=-1;
    private static String[] mTitles={"商品猪","公猪","母猪","后备种猪"};
    /**
     * Static, so every instance of this fragment shares it; initData clears it before adding the
     * titles, so creating the view again does not duplicate tabs.
     */
    private static ArrayList<CustomTabEntity> ctEntityList =new ArrayList<>();
    /**
     * Set in each onResume and sent with the pause time from onPause, so each report covers one
     * visible period.
     */
    private long mStartTimeL;
    /**
     * Data index of the group on screen, not the tab index: choosing tab 1 stores 2 and tab 2
     * stores 1, so the delete request and removeItem address the group actually shown.
     */
    private int typePositin=0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Token and farm id come from the hosting activity's intent, not from fragment arguments;
        // they stay null when the extras are absent.
        Intent intent = getActivity().getIntent();
        if(intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }



    /**
     * mPresenter is used at once, so setPresenter must have been called before the view is
     * created; initData then sets up the list and the tabs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mPresenter.initData(mLoginToken,mPigfarmId);
        initData();
    }

    /**
     * Always lands on tab 0 and shows whatever group 0 already holds in mList, then asks the
     * presenter for the full list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        typePositin=0;
        tabMedicalCareManage.setCurrentTab(typePositin);
        setAdapter(typePositin);
        linTitleFrist.setVisibility(View.VISIBLE);
        linTitleSencond.setVisibility(View.GONE);

        mPresenter.getAllDrugPro();
        mStartTimeL=System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the visit's start and end times along with the given code string.
        new AppUeAssist().appUeAssist(getActivity(),"4B007",mStartTimeL,System.currentTimeMillis());
    }

    /**
     * Nulling adapter makes the next view creation build a new adapter through setAdapter, which
     * also attaches the listeners again; unbind runs last and clears the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        adapter=null;
        unbinder.unbind();
    }


    public static MedicalCareManageFragment newInstance() {
        return new MedicalCareManageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the Unbinder returned by ButterKnife.bind is
        // kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_medicalcaremanage, container, false);
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setPresenter(MedicalCareManageContract.Presenter presenter) {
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

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    /**
     * Called only from setAdapter, right after the adapter is created, because it attaches a
     * listener to adapter; it also wires the tab listener.
     */
    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_deleteItem){
                    // Stored in a field because the dialog answers later; onSuccess reads
                    // mPosition and typePositin rather than its own position argument.
                    mPosition=position;
                    DialogUtils.showQMessageDialog(mContext, mContext.getString(R.string.action_delete),"是否删除保健程序？",new CommonDialogListener(){
                        @Override
                        public void onSuccess(String data,int position) {
                            // Only sends the delete request; the row stays in mList until
                            // removeItem is called.
                            mPresenter.delDrugPro(mList.get(typePositin).getResource().get(mPosition).getDrugProId());
                        }

                        @Override
                        public void onFailed(String data,int position) {
                        }
                    });
                }
            }
        });

        // tab 1 and tab 2 map to data index 2 and 1
        tabMedicalCareManage.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, selecting tab 2 shows the second title row, loads group 1 and sets
                // typePositin to 1.
                switch (position){
                    case 0: setAdapter(0);linTitleFrist.setVisibility(View.VISIBLE);linTitleSencond.setVisibility(View.GONE);typePositin=0;break;
                    case 1: linTitleFrist.setVisibility(View.GONE);linTitleSencond.setVisibility(View.VISIBLE);setAdapter(2);typePositin=2;break;
                    case 2: linTitleFrist.setVisibility(View.GONE);linTitleSencond.setVisibility(View.VISIBLE);setAdapter(1);typePositin=1;break;
                    case 3: linTitleFrist.setVisibility(View.VISIBLE);linTitleSencond.setVisibility(View.GONE);setAdapter(3);typePositin=3;break;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvMedicalManageList.setLayoutManager(layoutManager);
        rvMedicalManageList.setHasFixedSize(true);
        rvMedicalManageList.setNestedScrollingEnabled(false);

        ctEntityList.clear();
        for(int i=0;i< mTitles.length;i++){
            // One tab per entry of mTitles, in order, so tab index i carries title i.
            TabEntity tabItem=new TabEntity(mTitles[i],0,0);
            ctEntityList.add(tabItem);
        }
        tabMedicalCareManage.setTabData(ctEntityList);
    }

    /**
     * An empty result only shows the empty state and leaves the previous mList as it was; a
     * non-empty one replaces mList and shows group 0, matching the tab that onResume selects.
     */
    @Override
    public void initDrugList(List<MedicalCareBean> list) {
        if(!list.isEmpty()){
            showNotData(false);
            mList.clear();
            mList.addAll(list);
            setAdapter(0);
        }else {
            showNotData(true);
        }
    }

    /**
     * Shows the group at position if mList has it and its resource list is not null; with 3
     * groups, for example, position 3 fails the size check and only the empty state is shown. The
     * first successful call creates the adapter and attaches the listeners, and later calls put
     * new data into that same adapter.
     */
    @Override
    public void setAdapter(int position) {
        if(mList.size()>position && mList.get(position).getResource()!=null){
            if(mList.get(position).getResource().size()==0){
                showNotData(true);
            }else {
                showNotData(false);
            }
            if(adapter==null){
                adapter = new MedicalCareManageAdapter(R.layout.item_medicalcaremanage,mList.get(position).getResource(),mContext);
                initListener();
                rvMedicalManageList.setAdapter(adapter);
            }else {
                adapter.setNewData(mList.get(position).getResource());
                adapter.notifyDataSetChanged();
            }
        }else {
            showNotData(true);
        }

    }

    /**
     * Removes row mPosition from group typePositin, the same pair used to build the delete
     * request, then shows the empty state once that group has no rows left.
     */
    @Override
    public void removeItem() {
        mList.get(typePositin).getResource().remove(mPosition);
        adapter.notifyDataSetChanged();
        if(mList.get(typePositin).getResource().isEmpty()){
            showNotData(true);
        }
    }
}
