/*
 * Shows the archive of one female pig. It reads the login token, farm id and ear id from the
 * hosting activity's intent, hands them to a FemaleMsgPresenter and asks it to load the archive.
 * The presenter then pushes each value back through the FemaleMsgContract.View setters into bound
 * TextViews. Views are bound in onCreateView and released in onDestroyView, so the setters only
 * work between those two calls. The delete button asks for confirmation before calling the
 * presenter's delete, and each pause reports the time since the last resume.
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleDeliverHistoryBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.pigproduction.statistics.contract.FemaleMsgContract;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.FemaleMsgPresenter;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentFemaleMsgDetailes extends BaseFragment implements FemaleMsgContract.View {

    @BindView(R.id.tvDataEarId_femaleMsg)
    TextView tvDataEarIdFemaleMsg;
    @BindView(R.id.civDataOticNotch_femaleMsg)
    TextView civDataOticNotchFemaleMsg;

    @BindView(R.id.civDataState_femaleMsg)
    TextView civDataStateFemaleMsg;
    @BindView(R.id.tvDataBirthday_femaleMsg)
    TextView tvDataBirthdayFemaleMsg;

    @BindView(R.id.tvDataEarIdFemale_femaleMsg)
    TextView tvDataEarIdFemaleFemaleMsg;
    @BindView(R.id.tvDataEarIdMale_femaleMsg)
    TextView tvDataEarIdMaleFemaleMsg;
    @BindView(R.id.tvDataSource_femaleMsg)
    TextView tvDataSourceFemaleMsg;
    @BindView(R.id.btn_femaleMsg)
    Button btnFemaleMsg;

    @BindView(R.id.tvDataFirstTime_femaleMsg)
    TextView tvDataFirstTimeFemaleMsg;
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
    @BindView(R.id.tvDataHouseNowIn_femaleMsg)
    TextView tvDataHouseNowInFemaleMsg;
    @BindView(R.id.tvDataFieldNowIn_femaleMsg)
    TextView tvDataFieldNowInFemaleMsg;

    @BindView(R.id.tvDataBreed_femaleMsg)
    TextView tvDataBreedFemaleMsg;

    @BindView(R.id.tvDataStrain_femaleMsg)
    TextView tvDataStrainFemaleMsg;


    @BindView(R.id.tvDataAgeFirstTime_femaleMsg)
    TextView tvDataAgeFirstTimeFemaleMsg;
    @BindView(R.id.civDataDeliverTime_femaleMsg)
    TextView civDataDeliverTimeFemaleMsg;

    /**
     * Assigned only in setPresenter, which is why initData can use it right after constructing the
     * presenter without storing the new object itself.
     */
    private FemaleMsgContract.Presenter mPresenter;
    /**
     * Handle returned by ButterKnife.bind. Unbinding it clears every bound view field and the
     * button listener, and unbinding it a second time throws IllegalStateException.
     */
    private Unbinder mBind;
    /**
     * These three intent extras are copied in onCreate and passed unchanged to the presenter. They
     * stay null if the activity was started without them.
     */
    private String mEarId;
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Takes no arguments because the ear id, token and farm id are read from the activity's intent
     * rather than from fragment arguments.
     */
    public static FragmentFemaleMsgDetailes newInstance() {
        return new FragmentFemaleMsgDetailes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_female_msgdetailes, container, false);
        // Must run before any contract setter is called, since the setters write straight into the
        // bound fields.
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras come from the activity, not the fragment, so every instance of this fragment
        // inside that activity shows the same pig.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mEarId = intent.getStringExtra("earId");
        }
    }

    //************************************************************页面打开时长上传************************
    private long mStartTimeL;

    @Override
    public void onResume() {
        super.onResume();
        // Start stamp for the duration reported in onPause. Resetting it on each resume means each
        // pause reports only the latest visible stretch.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist ueAssist = new AppUeAssist();
        // Reports the span from the resume stamp to now under the fixed code string. For example,
        // resumed at 10 000 ms and paused at 25 000 ms covers 15 000 ms.
        ueAssist.appUeAssist(getActivity(), "2B043", mStartTimeL, System.currentTimeMillis());
    }
    //************************************************************页面打开时长上传************************

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so this fragment, which can outlive its view, does not keep the
        // destroyed hierarchy. A contract setter called after this would hit a null field.
        mBind.unbind();
    }

    @Override
    protected void initData() {
        // The new presenter is not kept here. mPresenter is assigned only in setPresenter, so the
        // next two lines need the presenter's construction to have passed itself to setPresenter.
        new FemaleMsgPresenter(mContext, this);
        mPresenter.initData(mLoginToken, mPigfarmId, mEarId);
        mPresenter.getFemaleArchives();
    }

    @Override
    protected void initListener() {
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
    public void finishThis() {
    }

    @Override
    public void setEarNum(String earNum) {
        tvDataEarIdFemaleMsg.setText(earNum);
    }

    @Override
    public void setState(int state) {
        // Maps the state code to a string resource: 0 not pregnant, 1 pregnant, 2 lactation and 3
        // reserve. Any other value, such as -1 or 4, shows no_data.
        switch (state) {
            case 0:
                civDataStateFemaleMsg.setText(mContext.getString(R.string.state_not_pregnant));
                break;
            case 1:
                civDataStateFemaleMsg.setText(mContext.getString(R.string.state_pregnant));
                break;
            case 2:
                civDataStateFemaleMsg.setText(mContext.getString(R.string.state_lactation));
                break;
            case 3:
                civDataStateFemaleMsg.setText(mContext.getString(R.string.state_reserve));
                break;
            default:
                civDataStateFemaleMsg.setText(mContext.getString(R.string.no_data));
                break;
        }
    }

    @Override
    public void initUseImmunityRecoid(ArrayList<UseImmunityRecordBean.ResourceBean> immunityRecordBeans) {

    }

    @Override
    public void setEarLackNum(String earLackNum) {
        civDataOticNotchFemaleMsg.setText(earLackNum);
    }

    @Override
    public void setPigAge(String pigAge) {
        // The raw date string is reformatted to yyyy-MM-dd by TimeUtils before it is displayed.
        tvDataBirthdayFemaleMsg.setText(TimeUtils.getWantDate(pigAge, "yyyy-MM-dd"));
    }

    @Override
    public void setMatherEarNum(String matherEarNum) {
        tvDataEarIdFemaleFemaleMsg.setText(matherEarNum);
    }

    @Override
    public void setFatherEarNum(String fatherEarNum) {
        tvDataEarIdMaleFemaleMsg.setText(fatherEarNum);
    }

    @Override
    public void setParity(String parity) {
        // The parity value goes into the field named for delivery count.
        civDataDeliverTimeFemaleMsg.setText(parity);
    }

    @Override
    public void setPigpenName(String pigpenName) {
        tvDataHouseNowInFemaleMsg.setText(pigpenName);
    }

    @Override
    public void setFieldId(String fieldId) {
        tvDataFieldNowInFemaleMsg.setText(fieldId);
    }

    @Override
    public void setAliveTotal(String aliveTotal) {

    }

    @Override
    public void setPigletTotal(String pigletTotal) {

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
    public void setMummy(String mummy) {

    }

    @Override
    public void setStillbirth(String stillbirth) {

    }

    @Override
    public void setFoodTime(String foodTime) {

    }

    @Override
    public void setFoodNum(String foodNum) {

    }

    @Override
    public void setFoodMeat(String foodMeat) {

    }

    @Override
    public void setYesterdayWeight(String yesterdayWeight) {

    }

    @Override
    public void setYesterdayAddWeight(String yesterdayAddWeight) {

    }

    @Override
    public void setTargetWeight(String targetWeight) {

    }

    @Override
    public void setTargetAddWeight(String targetAddWeight) {

    }

    @Override
    public void setYesterdayFood(String yesterdayFood) {

    }

    @Override
    public void setCareFoodMeat(String careFoodMeat) {

    }

    @Override
    public void setFattenFoodMeat(String fattenFoodMeat) {

    }

    @Override
    public void setPigletFoodMeat(String pigletFoodMeat) {

    }

    @Override
    public void setDringkingWaterFrequency(List<String> quantums, List<Float> frequencys) {

    }

    @Override
    public void setBreed(String breed) {
        tvDataBreedFemaleMsg.setText(breed);
    }

    @Override
    public void setStrain(String strain) {
        tvDataStrainFemaleMsg.setText(strain);
    }

    @Override
    public void setFirstBreed(String firstBreed, String ageString) {
        // "-" marks a missing value. Both the first breeding date and ageString must be present,
        // otherwise both fields show "-".
        if (!"-".equals(firstBreed) && !"-".equals(ageString)) {
            tvDataFirstTimeFemaleMsg.setText(TimeUtils.getWantDate(firstBreed, "yyyy-MM-dd"));
            // Age at first breeding is the result of TimeUtils.betweendaysMoreOne, given ageString
            // first and then the first breeding date, both reformatted to yyyyMMdd.
            tvDataAgeFirstTimeFemaleMsg.setText(TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(ageString, "yyyyMMdd"), TimeUtils.getWantDate(firstBreed, "yyyyMMdd")));
        } else {
            tvDataFirstTimeFemaleMsg.setText("-");
            tvDataAgeFirstTimeFemaleMsg.setText("-");
        }
    }

    @Override
    public void setSource(String source) {
        tvDataSourceFemaleMsg.setText(source);
    }

    @Override
    public void initDeliverHistoryData(List<FemaleDeliverHistoryBean.ListBean> listBeans) {

    }

    @Override
    public void initPigInfoFamily(PigArchivesBean.PiginfoFamilyBean piginfoFamilyBean) {
        // Mother's side: the six getMather* values each pass through
        // CustomTextUtils.getUsefulStringValue before display. The bean is dereferenced directly,
        // so a null argument throws NullPointerException.
        tvMoMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherM()));
        tvMoFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherF()));
        tvMoMoMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherMM()));
        tvMoMoFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherMF()));
        tvMoFaMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherFM()));
        tvMoFaFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getMatherFF()));

        // Father's side follows the same pattern with the six getFather* values, paired with tvFa*
        // views of the same suffix.
        tvFaMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherM()));
        tvFaFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherF()));
        tvFaMoMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherMM()));
        tvFaMoFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherMF()));
        tvFaFaMo.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherFM()));
        tvFaFaFa.setText(CustomTextUtils.getUsefulStringValue(piginfoFamilyBean.getFatherFF()));

    }

    @Override
    public void setPresenter(FemaleMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer complete on the next PAUSE event, so their
        // results stop reaching the view once the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
    }

    @OnClick(R.id.btn_femaleMsg)
    public void onViewClicked() {
        // Deletion runs only when the user confirms. The onFailed branch leaves the archive
        // untouched.
        DialogUtils.showQMessageDialog(mContext, "删除档案", "确定要删除吗?", new CommonDialogListener() {
            @Override
            public void onSuccess(String data, int position) {
                mPresenter.deleteFemaleArchives();
            }

            @Override
            public void onFailed(String data, int position) {

            }
        });
    }
}
