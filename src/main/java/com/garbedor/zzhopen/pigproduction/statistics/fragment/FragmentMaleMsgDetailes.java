/*
 * Shows the archive of one boar (ear number, breed, pen, semen collection dates and amount,
 * birthday, and a two-generation pedigree) and lets the user delete it. onCreate reads the login
 * token, farm id and ear id from the host activity's intent, and onCreateView inflates the layout
 * and binds the views. initData hands those ids to the presenter and asks it for the archive. The
 * presenter then calls back into setMaleMsg, setFirstSemenTime and initPigInfoFamily to fill the
 * screen. onResume and onPause time each visit and report the span through AppUeAssist.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BreedSowBreedBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.MaleBrithDateBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigGrowMessageBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenRecordDayBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.pigproduction.statistics.contract.MaleMsgContract;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.MaleMsgPresenter;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Passive view for MaleMsgContract: it holds no data logic and only writes the values the
 * presenter delivers into its TextViews. Most other contract callbacks are left empty.
 */
public class FragmentMaleMsgDetailes extends BaseFragment implements MaleMsgContract.View {

    @BindView(R.id.tvDataEarId_maleMsg)
    TextView tvDataEarIdMaleMsg;
    @BindView(R.id.civDataOticNotch_maleMsg)
    TextView civDataOticNotchMaleMsg;
    @BindView(R.id.civDataAncestry_maleMsg)
    TextView civDataAncestryMaleMsg;
    @BindView(R.id.civDataBrthday_maleMsg)
    TextView civDataBrthdayMaleMsg;
    @BindView(R.id.tvDataHouse_maleMsg)
    TextView tvDataHouseMaleMsg;
    @BindView(R.id.tvDataEarIdFemale_maleMsg)
    TextView tvDataEarIdFemaleMaleMsg;
    @BindView(R.id.tvDataEarIdMale_maleMsg)
    TextView tvDataEarIdMaleMaleMsg;
    @BindView(R.id.tvDataSource_maleMsg)
    TextView tvDataSourceMaleMsg;
    @BindView(R.id.tvDataBreed_maleMsg)
    TextView tvDataBreedMaleMsg;
    @BindView(R.id.tvDataStrain_maleMsg)
    TextView tvDataStrainMaleMsg;
    @BindView(R.id.tvDataDateSemenCollectionFirst_maleMsg)
    TextView tvDataDateSemenCollectionFirstMaleMsg;
    @BindView(R.id.tvDataDateSemenCollectionLast_maleMsg)
    TextView tvDataDateSemenCollectionLastMaleMsg;
    @BindView(R.id.tvDataQuantitySemenCollectionLast_maleMsg)
    TextView tvDataQuantitySemenCollectionLastMaleMsg;
    @BindView(R.id.btnDelete_maleMsg)
    Button btnDeleteMaleMsg;


    @BindView(R.id.tvMoMo)
    TextView tvMoMo;
    @BindView(R.id.tvMoFa)
    TextView tvMoFa;
    @BindView(R.id.tvMoMoMo)
    TextView tvMoMoMo;
    @BindView(R.id.tvMoMoFa)
    TextView tvMoMoFa;
    @BindView(R.id.tvMoFaMo)
    TextView tvMoFaMo;
    @BindView(R.id.tvMoFaFa)
    TextView tvMoFaFa;
    @BindView(R.id.tvFaMo)
    TextView tvFaMo;
    @BindView(R.id.tvFaFa)
    TextView tvFaFa;
    @BindView(R.id.tvFaMoMo)
    TextView tvFaMoMo;
    @BindView(R.id.tvFaMoFa)
    TextView tvFaMoFa;
    @BindView(R.id.tvFaFaMo)
    TextView tvFaFaMo;
    @BindView(R.id.tvFaFaFa)
    TextView tvFaFaFa;



    /**
     * Handle returned by ButterKnife.bind in onCreateView. onDestroyView releases it, so the bound
     * view fields are null once the view is gone.
     */
    private Unbinder mBind;
    /**
     * Assigned only through setPresenter, and initData dereferences it straight away.
     */
    private MaleMsgContract.Presenter mPresenter;
    /**
     * These three extras come from the activity's intent in onCreate and are passed unchanged to
     * the presenter. A missing extra stays null.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private String mEarId;
    /**
     * Age derived from the birthday in setMaleMsg. It stays null when the birthday is the "-"
     * placeholder.
     */
    private String pigAge;
    /**
     * Stamped in onResume so that onPause can report how long the screen was visible.
     */
    private long mStartTimeL;

    public FragmentMaleMsgDetailes() {
    }

    public static FragmentMaleMsgDetailes newInstance() {
        return new FragmentMaleMsgDetailes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_male_msgdetailes,container,false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read from the host activity's intent, not from fragment arguments, so
        // newInstance needs no parameters.
        Intent intent = getActivity().getIntent();
        if(intent != null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mEarId = intent.getStringExtra("earId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so each reported interval covers one visible stretch, not the
        // whole fragment lifetime.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        long mEndTimeL = System.currentTimeMillis();
        // Sends the resume-to-pause interval along with this screen's fixed code string.
        AppUeAssist appUeAssist = new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(), "2B047", mStartTimeL, mEndTimeL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time would throw IllegalStateException, because the binding clears
        // its target on the first call.
        mBind.unbind();
    }

    @Override
    protected void initData() {

        // The new presenter is not stored here, so the next line works only if setPresenter has
        // already assigned mPresenter by then.
        new MaleMsgPresenter(getContext(), this);
        // The ids must reach the presenter before getMaleArchives, which issues the request whose
        // results arrive through the set* callbacks.
        mPresenter.initData(mLoginToken, mPigfarmId, mEarId);
        mPresenter.getMaleArchives();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoadingDialog() {
        // loadingDialog comes from BaseFragment. The presenter calls this pair around its
        // requests.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void setMaleMsg(PigArchivesBean.ListBean maleMsgBean) {
        // Each field goes through getUsefulStringValue so that absent values are shown uniformly
        // rather than left blank.
        tvDataEarIdMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getEarNum()));
        civDataAncestryMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getBlood()));
        tvDataEarIdMaleMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getFatherEarNum()));
        tvDataEarIdFemaleMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getMatherEarNum()));
        civDataOticNotchMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getEarLackNum()));
        tvDataBreedMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getBreed()));
        tvDataStrainMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getStrain()));
        tvDataSourceMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getSource()));
        tvDataHouseMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getPigpenName()));
        // The semen time is converted to a Long and formatted by TimeUtils.getTime before the
        // placeholder check is applied.
        tvDataDateSemenCollectionLastMaleMsg.setText(CustomTextUtils.getUsefulStringValue(TimeUtils.getTime(Long.valueOf(maleMsgBean.getSemenTime()))));
        // The "ml" unit is appended after the placeholder step, so the unit shows even when no
        // amount is present.
        tvDataQuantitySemenCollectionLastMaleMsg.setText(CustomTextUtils.getUsefulStringValue(maleMsgBean.getSemenTotal())+"ml");
        // The raw value is treated as a birth date and parsed with the pattern yyyyMMdd for both
        // the birthday field and the age.
        String birthDate = CustomTextUtils.getUsefulStringValue(maleMsgBean.getPigAge());
        civDataBrthdayMaleMsg.setText(TimeUtils.getWantDate(birthDate,"yyyyMMdd"));
        // Skips the age calculation when the value is the "-" placeholder, so no date arithmetic
        // runs on a missing birthday.
        if(!birthDate.equals("-")){
            pigAge = TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(birthDate,"yyyyMMdd"));
        }
    }

    @Override
    public void setFirstSemenTime(PigArchivesBean.PiginfoAssistBean piginfoAssistBean) {
        // Only the first collection date comes from the assist bean; the last one is set in
        // setMaleMsg.
        tvDataDateSemenCollectionFirstMaleMsg.setText(CustomTextUtils.getUsefulStringValue(TimeUtils.getTime(Long.valueOf(piginfoAssistBean.getFirstSemenTime()))));
    }

    /**
     * These contract callbacks are implemented with empty bodies, so any data the presenter passes
     * to them is not shown on this screen.
     */
    @Override
    public void setMaleSemenList(List<SemenRecordDayBean.ResourceBean> semenList) {

    }

    @Override
    public void setBreedRecord(List<BreedSowBreedBean.ResourceBean> breedRecord) {

    }

    @Override
    public void setGrowMessage(PigGrowMessageBean.ResourceBean growMessageBean) {

    }

    @Override
    public void setBrithDate(MaleBrithDateBean.ResourceBean brithBean) {

    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void setDringkingWaterFrequency(List<String> dateList, List<Float> frequencyList) {

    }

    @Override
    public void initPigInfoFamily(PigArchivesBean.PiginfoFamilyBean piginfoFamilyBean) {
        // Labels with the Mo prefix take the getMather* values and labels with the Fa prefix take
        // the getFather* values. A trailing M or F selects the female or male ancestor on that
        // side, one letter per generation.
        tvMoMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherM()));
        tvMoFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherF()));
        tvMoMoMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherMM()));
        tvMoMoFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherMF()));
        tvMoFaMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherFM()));
        tvMoFaFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherFF()));
        tvFaMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherM()));
        tvFaFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherF()));
        tvFaMoMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherMM()));
        tvFaMoFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherMF()));
        tvFaFaMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherFM()));
        tvFaFaFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherFF()));
    }

    @Override
    public void initUseImmunityRecoid(ArrayList<UseImmunityRecordBean.ResourceBean> resourceBean) {

    }

    @Override
    public void finishThis() {
    }

    @Override
    public void setPresenter(MaleMsgContract.Presenter presenter) {
        // Called by the presenter to link itself to this view. It is the only place mPresenter is
        // set.
        mPresenter = presenter;

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment pauses, so no
        // callback lands on a paused screen.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }


    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }


    @OnClick(R.id.btnDelete_maleMsg)
    public void onViewClicked() {
        // Asks for confirmation with a "delete record" title before anything is removed.
        DialogUtils.showQMessageDialog(mContext, "删除档案", "确定要删除吗?", new CommonDialogListener() {
            @Override
            public void onSuccess(String data, int position) {
                // Deletion happens only on confirmation; the presenter already holds the ids from
                // initData.
                mPresenter.deleteMaleArchives();
            }

            // Cancelling the dialog leaves the archive untouched.
            @Override
            public void onFailed(String data, int position) {

            }
        });
    }
}
