/*
 * Shows a female pig's delivery history and piglet counts as one page of a statistics screen,
 * acting as a view of FemaleMsgContract. onCreate reads the login token, farm id and ear id from
 * the host activity's intent. initData then creates FemaleMsgPresenter, hands it those ids,
 * requests the female archives and sets up the delivery list. Results come back through the
 * contract callbacks: the ear number and piglet counts are written into bound TextViews. The
 * delivery history is filtered and paired with status letters in a map shared with
 * FemaleDeliverAdapter, while onResume and onPause report how long the page was visible.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garbedor.zzhopen.pigproduction.statistics.adapter.FemaleDeliverAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.FemaleMsgContract;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.FemaleMsgPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFemalePartyMsg extends BaseFragment implements FemaleMsgContract.View {

    /**
     * Holds the ButterKnife binding made in onCreateView; after onDestroyView releases it, the
     * bound view fields are null.
     */
    private Unbinder mBind;
    private FemaleMsgContract.Presenter mPresenter;

    /**
     * Copied from the host activity's intent extras in onCreate and passed unchanged to the
     * presenter in initData; each stays null when its extra is missing.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private String mEarId;

    @BindView(R.id.rv_party)
    RecyclerView rvParty;

    @BindView(R.id.tvDataEarId_femaleMsg)
    TextView tvDataEarIdFemaleMsg;
    @BindView(R.id.civ_piglet_total)
    TextView civPigletTotal;
    @BindView(R.id.civ_piglet_live)
    TextView civPigletLive;
    @BindView(R.id.civ_piglet_death)
    TextView civPigletDeath;
    @BindView(R.id.civ_piglet_mummy)
    TextView civPigletMummy;
    @BindView(R.id.civ_piglet_health)
    TextView civPigletHealth;
    @BindView(R.id.civ_piglet_weak)
    TextView civPigletWeak;
    @BindView(R.id.civ_piglet_malformation)
    TextView civPigletMalformation;

    private FemaleDeliverAdapter deliverAdapter;
    /**
     * Filtered copy of the last delivery history; the same list is reused on every call and handed
     * to the adapter as its data.
     */
    private List<FemaleDeliverHistoryBean.ListBean> mMatingList = new ArrayList<>();
    /**
     * Maps a breed id to the status letter shown for it; the same instance goes to the adapter in
     * initData and is cleared and refilled in initDeliverHistoryData rather than replaced.
     */
    private Map<Integer,String> mStatusMap = new HashMap<>();

    public static FragmentFemalePartyMsg newInstance() {
        return new FragmentFemalePartyMsg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_female_party_msg, container, false);
        // The setters below write bound TextViews, so this binding has to exist before they run;
        // the returned Unbinder is kept to release the views.
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras come from the host activity's intent, so this fragment and
        // FragmentImmunityMsg read the same three values.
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
        // Start of the visible period; onPause sends it together with the pause time to
        // AppUeAssist under this page's code.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each resume and pause pair yields one report, with start and end in milliseconds since
        // the epoch.
        new AppUeAssist()
                .appUeAssist(getActivity(), "2B044", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException, so this
        // expects one onDestroyView per onCreateView.
        mBind.unbind();
    }

    @Override
    public void finishThis() {

    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    protected void initListener() {
        // Uses deliverAdapter, which is created in initData, so this listener setup must run after
        // initData.
        deliverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's more button expands that row: its detail block and weaning time
                // appear and the button hides. Only the views change; the list data and the status
                // map are untouched.
                if(view.getId()== R.id.tvMore){
                    adapter.getViewByPosition(rvParty,position,R.id.llPartyMsg)
                            .setVisibility(View.VISIBLE);
                    adapter.getViewByPosition(rvParty,position,R.id.tvMore)
                            .setVisibility(View.GONE);


                    adapter.getViewByPosition(rvParty,position,R.id.tvWeaningTimeTitle)
                            .setVisibility(View.VISIBLE);
                    adapter.getViewByPosition(rvParty,position,R.id.tvWeaningTime)
                            .setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // mPresenter is assigned only through setPresenter, so the two calls below depend on that
        // having happened while this presenter was being constructed.
        new FemaleMsgPresenter(mContext,this);

        // Hands over the three ids first; getFemaleArchives takes no arguments, so it works from
        // what was given here.
        mPresenter.initData(mLoginToken, mPigfarmId, mEarId);
        mPresenter.getFemaleArchives();
        //初始化分娩信息
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        // Passes mStatusMap by reference, and initDeliverHistoryData refills that same map instead
        // of creating a new one.
        deliverAdapter = new FemaleDeliverAdapter(R.layout.item_party_female,mStatusMap);
        rvParty.setLayoutManager(manager1);
        rvParty.setHasFixedSize(true);
        // Nested scrolling is turned off so that the list scrolls together with its parent rather
        // than on its own.
        rvParty.setNestedScrollingEnabled(false);
        rvParty.setAdapter(deliverAdapter);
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
    public void setEarNum(String earNum) {
        tvDataEarIdFemaleMsg.setText(earNum);
    }

    /**
     * This setter and the other archive, feed and weight callbacks up to logErrorMsg have no body,
     * so those values never reach this page.
     */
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

    /**
     * Expects a non-null list. Keeps the first entry only when its breed time is non-empty and
     * every later entry as is, then derives a status letter for each breed id before giving the
     * rows to the adapter.
     */
    @Override
    public void initDeliverHistoryData(List<FemaleDeliverHistoryBean.ListBean> list) {
        //数据处理：去除最后天的配种数据为null的数据,将配种的状态显示添加
       mMatingList.clear();
        // Example: three entries where entry 0 has an empty breed time give two rows, the original
        // entries 1 and 2.
        for (int i=0;i<list.size();i++){
            if(i==0){
                if(!TextUtils.isEmpty(list.get(0).getBreedTime())){
                    mMatingList.add(list.get(0));
                }
            }else {
                mMatingList.add(list.get(i));
            }
        }
        // When nothing survives the filter, the list is hidden and neither the adapter nor
        // mStatusMap is updated, so they keep the previous rows and letters.
        if(mMatingList.size()==0){
            rvParty.setVisibility(View.GONE);
        }else {
            rvParty.setVisibility(View.VISIBLE);
            String matingStatus = "";
            mStatusMap.clear();
            // Walks from last to first, storing for each breed id the letter derived from the
            // entry after it before computing this entry's own letter, so the last entry always
            // gets the empty string. Example: results 2, 3, 4 at positions 0, 1, 2 give position 2
            // empty, position 1 O and position 0 A; position 0's own R is never stored.
            for (int i = mMatingList.size()-1; i >=0 ; i--) {
                // A repeated breed id ends up with the value from the earlier list position, since
                // that position is visited later.
                mStatusMap.put(mMatingList.get(i).getBreedId(),matingStatus);
                int status = mMatingList.get(i).getBreedResult();
                switch (status){
                    case 0:
                        matingStatus = "";
                        break;
                    case 1:
                        matingStatus = "";
                        break;
                    case 2:
                        matingStatus = "R";
                        break;
                    case 3:
                        matingStatus = "A";
                        break;
                    case 4:
                        matingStatus = "O";
                        break;
                    // Any other result leaves the previous letter in place, so it carries on to
                    // the next entry; 0 and 1 reset it to empty.
                    default:
                        break;
                }
            }
            // setNewData receives mMatingList itself, which the next call clears and refills.
            deliverAdapter.setNewData(mMatingList);
        }
    }

    @Override
    public void setFirstBreed(String firstBreed, String ageString) {

    }

    @Override
    public void setPigletTotal(String pigletTotal) {
        // Each count is shown exactly as the string the presenter supplies, with no formatting
        // here.
        civPigletTotal.setText(pigletTotal);
    }

    @Override
    public void setAliveTotal(String aliveTotal) {
        civPigletLive.setText(aliveTotal);
    }

    @Override
    public void setStillbirth(String stillbirth) {
        civPigletDeath.setText(stillbirth);
    }

    @Override
    public void setMummy(String mummy) {
        civPigletMummy.setText(mummy);
    }

    @Override
    public void setHealthyPiglets(String healthyPiglets) {
        civPigletHealth.setText(healthyPiglets);
    }

    @Override
    public void setWeakPiglets(String weakPiglets) {
        civPigletWeak.setText(weakPiglets);
    }

    @Override
    public void setMalformation(String malformation) {
        civPigletMalformation.setText(malformation);
    }

    @Override
    public void setEarLackNum(String earLackNum) {

    }

    @Override
    public void setPresenter(FemaleMsgContract.Presenter presenter) {
        // The only assignment of mPresenter, which initData relies on right after constructing the
        // presenter.
        this.mPresenter = presenter;
    }

    @Override
    public void initPigInfoFamily(PigArchivesBean.PiginfoFamilyBean piginfoFamily) {

    }

    @Override
    public void initUseImmunityRecoid(ArrayList<UseImmunityRecordBean.ResourceBean> listBeans) {

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed at onPause, the same point where
        // the visible-time report is sent.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }
}
