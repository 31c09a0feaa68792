/*
 * Lists the immunity records for the pig named by the host activity's ear id, as another page of
 * the same statistics screen and another view of FemaleMsgContract. onCreate reads the token, farm
 * and ear ids from the activity intent. initData creates FemaleMsgPresenter, passes it those ids,
 * writes the ear id into the header and sets up the record list. Records arrive through
 * initUseImmunityRecoid, which either marks the page as having no data or hands the list to
 * PigImmunityRecordAdapter. Resume and pause report this page's visible time under its own code.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleDeliverHistoryBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.PigImmunityRecordAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.FemaleMsgContract;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.FemaleMsgPresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentImmunityMsg extends BaseFragment implements FemaleMsgContract.View {

    private Unbinder mBind;
    private FemaleMsgContract.Presenter mPresenter;

    private String mLoginToken;
    private String mPigfarmId;
    private String mEarId;


    @BindView(R.id.rv_pigImmunity)
    RecyclerView rvPigImmunity;

    @BindView(R.id.pigNum)
    TextView pigNum;

    /**
     * Created in initData and used by initListener and initUseImmunityRecoid, so both need
     * initData to have run first.
     */
    private PigImmunityRecordAdapter adapter;

    public static FragmentImmunityMsg newInstance() {
        return new FragmentImmunityMsg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protectgrow_msgimmunity, container, false);
        // initData writes pigNum and configures rvPigImmunity, so it needs this binding in place.
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same three extras as FragmentFemalePartyMsg; a missing extra leaves its field null.
        Intent intent = getActivity().getIntent();
        if(intent!=null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mEarId = intent.getStringExtra("earId");
        }
    }

    private long mStartTimeL;
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, which reports the visible span under this page's own code.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist()
                .appUeAssist(getActivity(), "2B045", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls pigNum and rvPigImmunity; a second unbind throws IllegalStateException.
        mBind.unbind();
    }

    @Override
    public void finishThis() {

    }

    @Override
    protected void initListener() {

        // Expanding a row shows its detail block and unit fields and hides the more button; only
        // the views change, not the record list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()== R.id.tvMore){
                    adapter.getViewByPosition(rvPigImmunity,position,R.id.llImmunityMsg)
                            .setVisibility(View.VISIBLE);
                    adapter.getViewByPosition(rvPigImmunity,position,R.id.tvMore)
                            .setVisibility(View.GONE);

                    adapter.getViewByPosition(rvPigImmunity,position,R.id.item_unit_title)
                            .setVisibility(View.VISIBLE);
                    adapter.getViewByPosition(rvPigImmunity,position,R.id.item_unit)
                            .setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // mPresenter is assigned only through setPresenter, so the next line depends on that
        // having happened during this construction.
        new FemaleMsgPresenter(mContext,this);

        // Only initData is called on the presenter here; unlike FragmentFemalePartyMsg, no archive
        // request is made.
        mPresenter.initData(mLoginToken, mPigfarmId, mEarId);

        // The header shows the ear id taken straight from the intent, since setEarNum has no body
        // in this class; a missing extra passes null.
        pigNum.setText(mEarId);

        //初始化使用免疫程序记录
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // Unlike the delivery adapter, this one takes the activity as well as the item layout.
        adapter = new PigImmunityRecordAdapter(getActivity(),R.layout.item_immunity_female);
        rvPigImmunity.setLayoutManager(manager);
        rvPigImmunity.setHasFixedSize(true);
        rvPigImmunity.setNestedScrollingEnabled(false);
        rvPigImmunity.setAdapter(adapter);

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
     * This and the other archive, feed, weight and delivery callbacks have no body here, so only
     * the immunity record callback changes the list.
     */
    @Override
    public void setEarNum(String earNum) {
    }

    @Override
    public void setBreed(String breed) {

    }

    @Override
    public void setState(int state) {

    }

    @Override
    public void setFieldId(String fieldId) {

    }

    @Override
    public void setPigpenName(String pigpenName) {

    }

    @Override
    public void setSource(String source) {

    }

    @Override
    public void setParity(String parity) {

    }


    @Override
    public void setFatherEarNum(String fatherEarNum) {

    }

    @Override
    public void setMatherEarNum(String matherEarNum) {

    }

    @Override
    public void setStrain(String strain) {

    }

    @Override
    public void setPigAge(String pigAge) {

    }

    @Override
    public void setFoodTime(String foodTime) {

    }

    @Override
    public void setFoodMeat(String foodMeat) {

    }

    @Override
    public void setFoodNum(String foodNum) {

    }

    @Override
    public void setYesterdayFood(String yesterdayFood) {

    }

    @Override
    public void setTargetWeight(String targetWeight) {

    }

    @Override
    public void setYesterdayWeight(String yesterdayWeight) {

    }

    @Override
    public void setYesterdayAddWeight(String yesterdayAddWeight) {

    }

    @Override
    public void setTargetAddWeight(String targetAddWeight) {

    }

    @Override
    public void setFattenFoodMeat(String fattenFoodMeat) {

    }

    @Override
    public void setPigletFoodMeat(String pigletFoodMeat) {

    }

    @Override
    public void setCareFoodMeat(String careFoodMeat) {

    }

    @Override
    public void setDringkingWaterFrequency(List<String> dateList, List<Float> frequencyList) {

    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void initDeliverHistoryData(List<FemaleDeliverHistoryBean.ListBean> list) {

    }

    @Override
    public void setFirstBreed(String firstBreed, String ageString) {

    }

    @Override
    public void setPigletTotal(String pigletTotal) {

    }

    @Override
    public void setAliveTotal(String aliveTotal) {

    }

    @Override
    public void setStillbirth(String stillbirth) {

    }

    @Override
    public void setMummy(String mummy) {

    }

    @Override
    public void setHealthyPiglets(String healthyPiglets) {

    }

    @Override
    public void setWeakPiglets(String weakPiglets) {

    }

    @Override
    public void setMalformation(String malformation) {

    }

    @Override
    public void setEarLackNum(String earLackNum) {

    }

    @Override
    public void setPresenter(FemaleMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void initPigInfoFamily(PigArchivesBean.PiginfoFamilyBean piginfoFamily) {

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        // Unlike the delivery page, presenter messages here are shown through BaseFragment's
        // showToast.
        showToast(msg);
    }

    @Override
    public void initUseImmunityRecoid(ArrayList<UseImmunityRecordBean.ResourceBean> listBeans) {
        // Null and empty are treated alike: the no-data state is set and the adapter keeps
        // whatever rows it had.
        if (listBeans == null||listBeans.isEmpty()){
            showNotData(true);
        }else {
            showNotData(false);
            // The list passed in becomes the adapter's data, and a later call replaces it.
            adapter.setNewData(listBeans);
        }
    }
}
