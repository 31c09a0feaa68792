/*
 * Shows and edits a pig farm's numeric configuration, split over four scrollable panels that a tab
 * bar switches between, and exchanges the values with a presenter through
 * ParameterSettingContract. The login token and farm id come from the fragment arguments and go to
 * the presenter's initData once the view exists. Loaded values arrive through setConfig, each
 * keyed by an integer config index from 0 to 23. Each save button turns only its own panel's
 * fields into a JSON array with Gson and passes the string to the presenter. Rate fields are shown
 * as percentages but exchanged as fractions, and some loaded values are also copied into the
 * shared PigProductionBean instance.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.contract.ParameterSettingContract;
import com.garbedor.zzhopen.cloudmanage.presenter.ParameterSettingPresenter;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterSettingBean;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.widget.TabEntity;
import com.garbedor.zzhopen.widget.overscrolllayout.OverScrollLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View half of ParameterSettingContract, so the presenter drives loading, toasts,
 * error logging and closing the screen through the overrides below.
 */
public class ParameterSettingFragment extends BaseFragment implements ParameterSettingContract.View {
    /**
     * Tab bar whose four positions pick which of the four OverScrollLayout panels is shown; its
     * tabs are built in initData and its listener in initListener.
     */
    @BindView(R.id.st_parameterset)
    CommonTabLayout stParameterset;
    @BindView(R.id.btn_cycleSetting)
    Button btnCycleSetting;
    @BindView(R.id.btn_growSetting)
    Button btnGrowSetting;
    @BindView(R.id.btn_productionSetting)
    Button btnProductionSetting;
    @BindView(R.id.etDataAllSurvival_rate)
    EditText etDataAllSurvivalRate;
    @BindView(R.id.etDataWeightAverage_fat)
    EditText etDataWeightAverageFat;
    @BindView(R.id.etDataWeightAverage_weaning)
    EditText etDataWeightAverageWeaning;
    @BindView(R.id.etDataDelivery_rate)
    EditText etDataDeliveryRate;
    @BindView(R.id.etDataFat_rate)
    EditText etDataFatRate;
    /**
     * Plain value fields such as this one hold a single set value, with no low and high bounds;
     * index 0 and indices 18 to 23 use this form.
     */
    @BindView(R.id.etDataFemaleBase)
    EditText etDataFemaleBase;
    @BindView(R.id.etDataLactation_dayNum)
    EditText etDataLactationDayNum;
    @BindView(R.id.etDataLive_rate)
    EditText etDataLiveRate;
    @BindView(R.id.etDataLsy)
    EditText etDataLsy;
    @BindView(R.id.etDataMsy)
    EditText etDataMsy;
    @BindView(R.id.etDataNpd)
    EditText etDataNpd;
    @BindView(R.id.etDataOfEstrus_rate)
    EditText etDataOfEstrusRate;
    @BindView(R.id.etDataPregnant_dayNum)
    EditText etDataPregnantDayNum;
    @BindView(R.id.etDataPsy)
    EditText etDataPsy;
    @BindView(R.id.etDataLitterSize)
    EditText etDataLitterSize;
    @BindView(R.id.etDataGrow_dayNum)
    EditText etDataGrowDayNum;
    @BindView(R.id.etDataLactationChild_rate)
    EditText etDataLactationChildRate;
    @BindView(R.id.etDataProtect_rate)
    EditText etDataProtectRate;
    @BindView(R.id.etDataWeaning_dayNum)
    EditText etDataWeaningDayNum;
    @BindView(R.id.etDataProtect_dayNum)
    EditText etDataProtectDayNum;
    @BindView(R.id.etDataGrowFat_dayNum)
    EditText etDataGrowFatDayNum;
    @BindView(R.id.etDataAverageChild_Live)
    EditText etDataAverageChildLive;
    @BindView(R.id.etDataAverageChild_Health)
    EditText etDataAverageChildHealth;
    /**
     * The four panels. After any tab selection exactly one of them is visible, because clearClick
     * hides all four before the chosen one is shown.
     */
    @BindView(R.id.ll_basicPar)
    OverScrollLayout llBasicPar;
    @BindView(R.id.ll_cycleSet)
    OverScrollLayout llCycleSet;
    @BindView(R.id.ll_growPar)
    OverScrollLayout llGrowPar;
    @BindView(R.id.ll_productionPar)
    OverScrollLayout llProductionPar;
    /**
     * The Low and High fields from here on hold the lower and upper bound for the matching
     * set-value field; setConfig fills them from getLowValue and getHighValue, and the save
     * methods send them back as lowValue and highValue.
     */
    @BindView(R.id.etDataOfEstrus_rateLow)
    EditText etDataOfEstrusRateLow;
    @BindView(R.id.etDataWeight_pigLets)
    EditText etDataWeightPigLets;
    @BindView(R.id.etDataNpdHigh)
    EditText etDataNpdHigh;
    @BindView(R.id.etDataNpdLow)
    EditText etDataNpdLow;
    @BindView(R.id.etDataLsyHigh)
    EditText etDataLsyHigh;
    @BindView(R.id.etDataLsyLow)
    EditText etDataLsyLow;
    @BindView(R.id.etDataPsyHigh)
    EditText etDataPsyHigh;
    @BindView(R.id.etDataPsyLow)
    EditText etDataPsyLow;
    @BindView(R.id.etDataMsyHigh)
    EditText etDataMsyHigh;
    @BindView(R.id.etDataMsyLow)
    EditText etDataMsyLow;
    @BindView(R.id.etDataOfEstrus_rateHigh)
    EditText etDataOfEstrusRateHigh;
    @BindView(R.id.etDataWeight_pigLetsHigh)
    EditText etDataWeightPigLetsHigh;
    @BindView(R.id.etDataWeight_pigLetsLow)
    EditText etDataWeightPigLetsLow;
    @BindView(R.id.etDataWeightAverage_weaningHigh)
    EditText etDataWeightAverageWeaningHigh;
    @BindView(R.id.etDataWeightAverage_weaningLow)
    EditText etDataWeightAverageWeaningLow;
    @BindView(R.id.etDataWeightAverage_fatHigh)
    EditText etDataWeightAverageFatHigh;
    @BindView(R.id.etDataWeightAverage_fatLow)
    EditText etDataWeightAverageFatLow;
    @BindView(R.id.etDataDelivery_rateLow)
    EditText etDataDeliveryRateLow;
    @BindView(R.id.etDataDelivery_rateHigh)
    EditText etDataDeliveryRateHigh;
    @BindView(R.id.etDataLive_rateHigh)
    EditText etDataLiveRateHigh;
    @BindView(R.id.etDataLive_rateLow)
    EditText etDataLiveRateLow;
    @BindView(R.id.etDataLitterSizeHigh)
    EditText etDataLitterSizeHigh;
    @BindView(R.id.etDataLitterSizeLow)
    EditText etDataLitterSizeLow;
    @BindView(R.id.etDataAverageChild_LiveHigh)
    EditText etDataAverageChildLiveHigh;
    @BindView(R.id.etDataAverageChild_LiveLow)
    EditText etDataAverageChildLiveLow;
    @BindView(R.id.etDataAverageChild_HealthHigh)
    EditText etDataAverageChildHealthHigh;
    @BindView(R.id.etDataAverageChild_HealthLow)
    EditText etDataAverageChildHealthLow;
    @BindView(R.id.etDataLactationChild_rateHigh)
    EditText etDataLactationChildRateHigh;
    @BindView(R.id.etDataLactationChild_rateLow)
    EditText etDataLactationChildRateLow;
    @BindView(R.id.etDataProtect_rateHigh)
    EditText etDataProtectRateHigh;
    @BindView(R.id.etDataProtect_rateLow)
    EditText etDataProtectRateLow;
    @BindView(R.id.etDataFat_rateHigh)
    EditText etDataFatRateHigh;
    @BindView(R.id.etDataFat_rateLow)
    EditText etDataFatRateLow;
    @BindView(R.id.etDataAllSurvival_rateHigh)
    EditText etDataAllSurvivalRateHigh;
    @BindView(R.id.etDataAllSurvival_rateLow)
    EditText etDataAllSurvivalRateLow;
    /**
     * Tab titles in display order; the index in this list is the position later passed to
     * onTabSelect.
     */
    private ArrayList<String> titleStrList = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this fragment; initData clears it before
     * refilling so the tab count stays at four.
     */
    private static ArrayList<CustomTabEntity> ctEntityList = new ArrayList<>();
    /**
     * Assigned only through setPresenter; onViewCreated, onResume, onDestroyView and the save
     * buttons all dereference it.
     */
    private ParameterSettingContract.Presenter mPresenter;
    /**
     * Read from the "loginToken" and "pigfarmId" arguments in onCreate; they stay null when no
     * arguments bundle was given.
     */
    private String mLoginToken, mPigFactoryId;
    Unbinder unbinder;
    /**
     * Time of the last onResume in milliseconds, paired with the pause time in onPause to report
     * how long the screen was shown.
     */
    private long mStartTimeL;
    /**
     * Holds the JSON of the most recent save, overwritten by each button press before it is sent.
     */
    private String mJsonStr;

    public ParameterSettingFragment() {
    }

    /**
     * Builds the fragment with the given bundle as its arguments, which is where onCreate looks
     * for the token and farm id.
     */
    public static ParameterSettingFragment newInstance(Bundle bundle) {
        ParameterSettingFragment parameterSettingFragment = new ParameterSettingFragment();
        parameterSettingFragment.setArguments(bundle);
        return parameterSettingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are read only when arguments exist; a missing key leaves the matching field
        // null.
        if (getArguments() != null) {
            mLoginToken = getArguments().getString("loginToken");
            mPigFactoryId = getArguments().getString("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parameterSettingView = inflater.inflate(R.layout.fragment_parameter_setting, container, false);
        // Binds every @BindView field and @OnClick handler against the inflated layout; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, parameterSettingView);
        return parameterSettingView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the views are bound, so values the presenter pushes back through setConfig
        // have fields to land in.
        mPresenter.initData(mLoginToken, mPigFactoryId);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The two numeric arguments are resource ids passed as literals; the title string is set
        // on the hosting activity every time the screen resumes.
        setActivityTitleText(2131299707, "参数设置", 2131299305, "", false);
        mPresenter.start();
        // The timer restarts on every resume, so each resume/pause pair is reported as its own
        // span.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the span from the last onResume to now under a fixed event key to AppUeAssist.
        appUeAssist.appUeAssist(getActivity(), "1B403", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told to stop before the views are unbound, so it can finish while the
        // bound fields still exist.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(ParameterSettingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Gives the presenter an RxLifecycle transformer that ends any stream composed with it when
     * the fragment pauses, not when it is destroyed.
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
     * Fills the fields from the loaded config list, one entry per index; an index outside 0 to 23
     * is ignored, and a repeated index lets the later entry overwrite the earlier one.
     */
    @Override
    public void setConfig(List<ParameterGettingBean.ResourceBean> resultList) {
        for (ParameterGettingBean.ResourceBean contentBean : resultList) {
            switch (contentBean.getConfigInx()) {
                case 0:
                    // Only this field gets its cursor moved to the end of the loaded text; no
                    // other field's selection is touched.
                    etDataFemaleBase.setText(contentBean.getSetValue());
                    etDataFemaleBase.setSelection(etDataFemaleBase.getText().toString().length());
                    break;
                case 1:
                    etDataLsy.setText(contentBean.getSetValue());
                    etDataLsyLow.setText(contentBean.getLowValue());
                    etDataLsyHigh.setText(contentBean.getHighValue());
                    break;
                case 2:
                    etDataPsy.setText(contentBean.getSetValue());
                    etDataPsyLow.setText(contentBean.getLowValue());
                    etDataPsyHigh.setText(contentBean.getHighValue());
                    break;
                case 3:
                    etDataMsy.setText(contentBean.getSetValue());
                    etDataMsyLow.setText(contentBean.getLowValue());
                    etDataMsyHigh.setText(contentBean.getHighValue());
                    break;
                case 4:
                    etDataNpd.setText(contentBean.getSetValue());
                    etDataNpdLow.setText(contentBean.getLowValue());
                    etDataNpdHigh.setText(contentBean.getHighValue());
                    break;
                case 5:
                    // The deliver rate is stored in the shared bean as the raw fraction string,
                    // unlike indices 8 to 11 below, which store the value already multiplied by
                    // 100.
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setDeliverRate(contentBean.getSetValue());
                    }
                    // Rates are held as fractions and shown as percentages: if getDoubleByStr
                    // gives 0.5 for "0.5", the field shows 50.0, since a double concatenated with
                    // "" prints in that form.
                    etDataDeliveryRate.setText(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    etDataDeliveryRateLow.setText(CountUtils.getDoubleByStr(contentBean.getLowValue()) * 100 + "");
                    etDataDeliveryRateHigh.setText(CountUtils.getDoubleByStr(contentBean.getHighValue()) * 100 + "");
                    break;
                case 6:
                    // Index 6 and index 7 are shown as percentages but are not copied into the
                    // shared bean.
                    etDataLiveRate.setText(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    etDataLiveRateLow.setText(CountUtils.getDoubleByStr(contentBean.getLowValue()) * 100 + "");
                    etDataLiveRateHigh.setText(CountUtils.getDoubleByStr(contentBean.getHighValue()) * 100 + "");
                    break;
                case 7:
                    etDataOfEstrusRate.setText(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    etDataOfEstrusRateLow.setText(CountUtils.getDoubleByStr(contentBean.getLowValue()) * 100 + "");
                    etDataOfEstrusRateHigh.setText(CountUtils.getDoubleByStr(contentBean.getHighValue()) * 100 + "");
                    break;
                case 8:
                    etDataLactationChildRate.setText(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    // Copies the value into the shared bean only when the loaded text is
                    // non-empty, and stores the percentage form, e.g. 50.0 for "0.5".
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setDeliverNum(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    }
                    etDataLactationChildRateLow.setText(CountUtils.getDoubleByStr(contentBean.getLowValue()) * 100 + "");
                    etDataLactationChildRateHigh.setText(CountUtils.getDoubleByStr(contentBean.getHighValue()) * 100 + "");
                    break;
                case 9:
                    etDataProtectRate.setText(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setProtectNum(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    }
                    etDataProtectRateLow.setText(CountUtils.getDoubleByStr(contentBean.getLowValue()) * 100 + "");
                    etDataProtectRateHigh.setText(CountUtils.getDoubleByStr(contentBean.getHighValue()) * 100 + "");
                    break;
                case 10:
                    etDataFatRate.setText(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setGrowFatNum(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    }
                    etDataFatRateLow.setText(CountUtils.getDoubleByStr(contentBean.getLowValue()) * 100 + "");
                    etDataFatRateHigh.setText(CountUtils.getDoubleByStr(contentBean.getHighValue()) * 100 + "");
                    break;
                case 11:
                    etDataAllSurvivalRate.setText(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setAllNum(CountUtils.getDoubleByStr(contentBean.getSetValue()) * 100 + "");
                    }
                    etDataAllSurvivalRateLow.setText(CountUtils.getDoubleByStr(contentBean.getLowValue()) * 100 + "");
                    etDataAllSurvivalRateHigh.setText(CountUtils.getDoubleByStr(contentBean.getHighValue()) * 100 + "");
                    break;
                case 12:
                    // Indices 12 to 17 are plain values: the text is shown as received, with no
                    // scaling.
                    etDataWeightPigLets.setText(contentBean.getSetValue());
                    etDataWeightPigLetsLow.setText(contentBean.getLowValue());
                    etDataWeightPigLetsHigh.setText(contentBean.getHighValue());
                    break;
                case 13:
                    etDataWeightAverageWeaning.setText(contentBean.getSetValue());
                    etDataWeightAverageWeaningLow.setText(contentBean.getLowValue());
                    etDataWeightAverageWeaningHigh.setText(contentBean.getHighValue());
                    break;
                case 14:
                    etDataWeightAverageFat.setText(contentBean.getSetValue());
                    etDataWeightAverageFatLow.setText(contentBean.getLowValue());
                    etDataWeightAverageFatHigh.setText(contentBean.getHighValue());
                    break;
                case 15:
                    etDataLitterSize.setText(contentBean.getSetValue());
                    etDataLitterSizeLow.setText(contentBean.getLowValue());
                    etDataLitterSizeHigh.setText(contentBean.getHighValue());
                    break;
                case 16:
                    etDataAverageChildLive.setText(contentBean.getSetValue());
                    etDataAverageChildLiveLow.setText(contentBean.getLowValue());
                    etDataAverageChildLiveHigh.setText(contentBean.getHighValue());
                    // Only index 16 among the plain-value indices also updates the shared bean,
                    // storing the text unchanged.
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setDeliverAverage(contentBean.getSetValue());
                    }
                    break;
                case 17:
                    etDataAverageChildHealth.setText(contentBean.getSetValue());
                    etDataAverageChildHealthLow.setText(contentBean.getLowValue());
                    etDataAverageChildHealthHigh.setText(contentBean.getHighValue());
                    break;
                case 18:
                    etDataPregnantDayNum.setText(contentBean.getSetValue());
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        // Integer.parseInt throws NumberFormatException if non-empty text is not a
                        // whole number, such as "114.0"; the empty check only guards against "".
                        PigProductionBean.getInstance().setDaysPrenant(Integer.parseInt(contentBean.getSetValue()));
                    }
                    break;
                case 19:
                    etDataLactationDayNum.setText(contentBean.getSetValue());
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setDaysBreastfeeding(Integer.parseInt(contentBean.getSetValue()));
                    }
                    break;
                case 20:
                    // The weaning day count is only shown; unlike indices 18, 19, 21, 22 and 23 it
                    // is not copied into the shared bean.
                    etDataWeaningDayNum.setText(contentBean.getSetValue());
                    break;
                case 21:
                    etDataProtectDayNum.setText(contentBean.getSetValue());
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setDaysProtectGrow(Integer.parseInt(contentBean.getSetValue()));
                    }
                    break;
                case 22:
                    etDataGrowDayNum.setText(contentBean.getSetValue());
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setDaysGrow(Integer.parseInt(contentBean.getSetValue()));
                    }
                    break;
                case 23:
                    etDataGrowFatDayNum.setText(contentBean.getSetValue());
                    if (!TextUtils.isEmpty(contentBean.getSetValue())) {
                        PigProductionBean.getInstance().setDaysGrowFat(Integer.parseInt(contentBean.getSetValue()));
                    }
                    break;
            }

        }
    }

    @Override
    public void finishThis() {
        // Closes the hosting activity and then sets its exit animation, which
        // overridePendingTransition must follow finish to apply to.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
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
     * Tab positions map to panels as 0 basic, 1 cycle, 2 production, 3 grow; the production panel
     * is saved by btn_productionSetting with setSowProduction and the grow panel by
     * btn_growSetting with setGrowSet.
     */
    @Override
    protected void initListener() {
        stParameterset.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Hides all four panels first so that switching tabs leaves only the newly chosen
                // one visible.
                clearClick();
                switch (position) {
                    case 0:
                        llBasicPar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        llCycleSet.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llProductionPar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        llGrowPar.setVisibility(View.VISIBLE);
                        break;

                }

            }

            // Selecting the tab that is already selected changes nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is built here with this view; mPresenter is only set when setPresenter is
        // called, and onViewCreated and onResume need it by then.
        new ParameterSettingPresenter(mContext, this);
        // 配置标题文字显示列表
        titleStrList.clear();
        titleStrList.add("基础参数");
        titleStrList.add("生产周期");
        titleStrList.add("母猪");
        titleStrList.add("商品猪");

        // Each title becomes one TabEntity with both icon arguments set to 0, so the tab bar gets
        // exactly one tab per title in the same order.
        ctEntityList.clear();
        for (int i = 0; i < titleStrList.size(); i++) {
            TabEntity tabEntity = new TabEntity(titleStrList.get(i), 0, 0);
            ctEntityList.add(tabEntity);
        }

        // 设置选项卡 标题及选中，未选中时图标
        stParameterset.setTabData(ctEntityList);
    }
    /**
     * btn_basicSetting is wired only through this annotation and has no bound field; every button
     * follows the same steps, building its panel's JSON from the current field text and sending it
     * with setConfig.
     */
    @OnClick({R.id.btn_basicSetting, R.id.btn_cycleSetting, R.id.btn_growSetting, R.id.btn_productionSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_basicSetting:
                mJsonStr = setBasic();
                mPresenter.setConfig(mJsonStr);

                break;
            case R.id.btn_cycleSetting:
                mJsonStr = setCycle();
                mPresenter.setConfig(mJsonStr);
                break;
            case R.id.btn_growSetting:
                mJsonStr = setGrowSet();
                mPresenter.setConfig(mJsonStr);
                break;
            case R.id.btn_productionSetting:
               mJsonStr = setSowProduction();
               mPresenter.setConfig(mJsonStr);
                break;
        }
    }

    /**
     * Builds the JSON for the cycle panel, indices 18 to 23, sending each field's text as setValue
     * with no scaling and no low or high bounds.
     */
    public String setCycle() {
        String strJson;
        Gson gson = new Gson();
        List<ParameterSettingBean> jsonList = new ArrayList<>();
        ParameterSettingBean bean1 = new ParameterSettingBean();
        bean1.setConfigInx("18");
        bean1.setSetValue(etDataPregnantDayNum.getText().toString());
        ParameterSettingBean bean2 = new ParameterSettingBean();
        bean2.setConfigInx("19");
        bean2.setSetValue(etDataLactationDayNum.getText().toString());
        ParameterSettingBean bean3 = new ParameterSettingBean();
        bean3.setConfigInx("20");
        bean3.setSetValue(etDataWeaningDayNum.getText().toString());
        ParameterSettingBean bean4 = new ParameterSettingBean();
        bean4.setConfigInx("21");
        bean4.setSetValue(etDataProtectDayNum.getText().toString());
        ParameterSettingBean bean5 = new ParameterSettingBean();
        bean5.setConfigInx("22");
        bean5.setSetValue(etDataGrowDayNum.getText().toString());
        ParameterSettingBean bean6 = new ParameterSettingBean();
        bean6.setConfigInx("23");
        bean6.setSetValue(etDataGrowFatDayNum.getText().toString());
        jsonList.add(bean1);
        jsonList.add(bean2);
        jsonList.add(bean3);
        jsonList.add(bean4);
        jsonList.add(bean5);
        jsonList.add(bean6);
        // Gson turns the list into a JSON array with one object per bean, in the order the beans
        // were added.
        strJson = gson.toJson(jsonList);
        return strJson;
    }
    /**
     * Builds the JSON for the basic panel, indices 0 to 4; index 0 sends only a set value, while 1
     * to 4 also send their low and high text unchanged.
     */
    public String setBasic() {
        String strJson;
        Gson gson = new Gson();
        List<ParameterSettingBean> jsonList = new ArrayList<>();
        ParameterSettingBean bean1 = new ParameterSettingBean();
        bean1.setConfigInx("0");
        bean1.setSetValue(etDataFemaleBase.getText().toString());
        ParameterSettingBean bean2 = new ParameterSettingBean();
        bean2.setConfigInx("1");
        bean2.setSetValue(etDataLsy.getText().toString());
        bean2.setLowValue(etDataLsyLow.getText().toString());
        bean2.setHighValue(etDataLsyHigh.getText().toString());
        ParameterSettingBean bean3 = new ParameterSettingBean();
        bean3.setConfigInx("2");
        bean3.setSetValue(etDataPsy.getText().toString());
        bean3.setHighValue(etDataPsyHigh.getText().toString());
        bean3.setLowValue(etDataPsyLow.getText().toString());
        ParameterSettingBean bean4 = new ParameterSettingBean();
        bean4.setConfigInx("3");
        bean4.setSetValue(etDataMsy.getText().toString());
        bean4.setLowValue(etDataMsyLow.getText().toString());
        bean4.setHighValue(etDataMsyHigh.getText().toString());
        ParameterSettingBean bean5 = new ParameterSettingBean();
        bean5.setConfigInx("4");
        bean5.setSetValue(etDataNpd.getText().toString());
        bean5.setHighValue(etDataNpdHigh.getText().toString());
        bean5.setLowValue(etDataNpdLow.getText().toString());
        jsonList.add(bean1);
        jsonList.add(bean2);
        jsonList.add(bean3);
        jsonList.add(bean4);
        jsonList.add(bean5);
        strJson = gson.toJson(jsonList);
        return strJson;
    }

    /**
     * Builds the JSON for indices 8 to 14. Indices 8 to 11 are percentage fields and are divided
     * by 100 before sending, reversing the multiplication in setConfig; 12 to 14 are sent as
     * typed.
     */
    public String setGrowSet() {
        String strJson;
        Gson gson = new Gson();
        List<ParameterSettingBean> jsonList = new ArrayList<>();
        ParameterSettingBean bean1 = new ParameterSettingBean();
        bean1.setConfigInx("8");
        // An empty set-value field is sent as "" instead of going through the conversion, so a
        // cleared field stays empty rather than turning into a number.
        if (!TextUtils.isEmpty(etDataLactationChildRate.getText().toString())) {
            bean1.setSetValue(CountUtils.getDoubleByStr(etDataLactationChildRate.getText().toString()) / 100 + "");
        } else {
            bean1.setSetValue("");
        }
        // The low and high bounds have no empty check and are always converted; entering 50 sends
        // 0.5, as 50.0 divided by 100 prints as "0.5".
        bean1.setHighValue(CountUtils.getDoubleByStr(etDataLactationChildRateHigh.getText().toString()) / 100 + "");
        bean1.setLowValue(CountUtils.getDoubleByStr(etDataLactationChildRateLow.getText().toString()) / 100 + "");
        ParameterSettingBean bean2 = new ParameterSettingBean();
        bean2.setConfigInx("9");
        if (!TextUtils.isEmpty(etDataProtectRate.getText().toString())) {
            bean2.setSetValue(CountUtils.getDoubleByStr(etDataProtectRate.getText().toString()) / 100 + "");
        } else {
            bean2.setSetValue("");
        }
        bean2.setHighValue(CountUtils.getDoubleByStr(etDataProtectRateHigh.getText().toString()) / 100 + "");
        bean2.setLowValue(CountUtils.getDoubleByStr(etDataProtectRateLow.getText().toString()) / 100 + "");
        ParameterSettingBean bean3 = new ParameterSettingBean();
        bean3.setConfigInx("10");
        if (!TextUtils.isEmpty(etDataFatRate.getText().toString())) {
            bean3.setSetValue(CountUtils.getDoubleByStr(etDataFatRate.getText().toString()) / 100 + "");
        } else {
            bean3.setSetValue("");
        }
        bean3.setLowValue(CountUtils.getDoubleByStr(etDataFatRateLow.getText().toString()) / 100 + "");
        bean3.setHighValue(CountUtils.getDoubleByStr(etDataFatRateHigh.getText().toString()) / 100 + "");
        ParameterSettingBean bean4 = new ParameterSettingBean();
        bean4.setConfigInx("11");
        if (!TextUtils.isEmpty(etDataAllSurvivalRate.getText().toString())) {
            bean4.setSetValue(CountUtils.getDoubleByStr(etDataAllSurvivalRate.getText().toString()) / 100 + "");
        } else {
            bean4.setSetValue("");
        }
        bean4.setHighValue(CountUtils.getDoubleByStr(etDataAllSurvivalRateHigh.getText().toString()) / 100 + "");
        bean4.setLowValue(CountUtils.getDoubleByStr(etDataAllSurvivalRateLow.getText().toString()) / 100 + "");
        // Indices 12 to 14 are plain values, so their text goes out exactly as typed, including an
        // empty string.
        ParameterSettingBean bean5 = new ParameterSettingBean();
        bean5.setConfigInx("12");
        bean5.setSetValue(etDataWeightPigLets.getText().toString());
        bean5.setLowValue(etDataWeightPigLetsLow.getText().toString());
        bean5.setHighValue(etDataWeightPigLetsHigh.getText().toString());
        ParameterSettingBean bean6 = new ParameterSettingBean();
        bean6.setConfigInx("13");
        bean6.setSetValue(etDataWeightAverageWeaning.getText().toString());
        bean6.setHighValue(etDataWeightAverageWeaningHigh.getText().toString());
        bean6.setLowValue(etDataWeightAverageWeaningLow.getText().toString());
        ParameterSettingBean bean7 = new ParameterSettingBean();
        bean7.setConfigInx("14");
        bean7.setSetValue(etDataWeightAverageFat.getText().toString());
        bean7.setLowValue(etDataWeightAverageFatLow.getText().toString());
        bean7.setHighValue(etDataWeightAverageFatHigh.getText().toString());
        jsonList.add(bean1);
        jsonList.add(bean2);
        jsonList.add(bean3);
        jsonList.add(bean4);
        jsonList.add(bean5);
        jsonList.add(bean6);
        jsonList.add(bean7);
        strJson = gson.toJson(jsonList);
        return strJson;
    }

    /**
     * Builds the JSON for indices 5, 6, 15, 16, 17 and 7, in that order; 5, 6 and 7 are
     * percentages divided by 100, while 15 to 17 are sent as typed.
     */
    public String setSowProduction() {
        String strJson;
        Gson gson = new Gson();
        List<ParameterSettingBean> jsonList = new ArrayList<>();
        ParameterSettingBean bean1 = new ParameterSettingBean();
        bean1.setConfigInx("5");
        if (!TextUtils.isEmpty(etDataDeliveryRate.getText().toString())) {
            bean1.setSetValue(CountUtils.getDoubleByStr(etDataDeliveryRate.getText().toString()) / 100 + "");
        } else {
            bean1.setSetValue("");
        }

        // The bounds of index 5 are always converted, even when the set value above was sent as
        // "".
        bean1.setLowValue(CountUtils.getDoubleByStr(etDataDeliveryRateLow.getText().toString()) / 100 + "");
        bean1.setHighValue(CountUtils.getDoubleByStr(etDataDeliveryRateHigh.getText().toString()) / 100 + "");
        ParameterSettingBean bean2 = new ParameterSettingBean();
        bean2.setConfigInx("6");
        if (!TextUtils.isEmpty(etDataLiveRate.getText().toString())) {
            bean2.setSetValue(CountUtils.getDoubleByStr(etDataLiveRate.getText().toString()) / 100 + "");
        } else {
            bean2.setSetValue("");
        }

        bean2.setLowValue(CountUtils.getDoubleByStr(etDataLiveRateLow.getText().toString()) / 100 + "");
        bean2.setHighValue(CountUtils.getDoubleByStr(etDataLiveRateHigh.getText().toString()) / 100 + "");
        ParameterSettingBean bean3 = new ParameterSettingBean();
        bean3.setConfigInx("15");
        bean3.setSetValue(etDataLitterSize.getText().toString());
        bean3.setLowValue(etDataLitterSizeLow.getText().toString()); ;
        bean3.setHighValue(etDataLitterSizeHigh.getText().toString());
        ParameterSettingBean bean4 = new ParameterSettingBean();
        bean4.setConfigInx("16");
        bean4.setSetValue(etDataAverageChildLive.getText().toString());
        bean4.setHighValue(etDataAverageChildLiveHigh.getText().toString());
        bean4.setLowValue(etDataAverageChildLiveLow.getText().toString());
        ParameterSettingBean bean5 = new ParameterSettingBean();
        bean5.setConfigInx("17");
        bean5.setSetValue(etDataAverageChildHealth.getText().toString());
        bean5.setHighValue(etDataAverageChildHealthHigh.getText().toString());
        bean5.setLowValue(etDataAverageChildHealthLow.getText().toString());
        ParameterSettingBean bean6 = new ParameterSettingBean();
        bean6.setConfigInx("7");
        // Unlike indices 5 and 6, the set value of index 7 goes through getDoubleByStr without the
        // empty check, so an empty field is converted instead of being sent as "".
        bean6.setSetValue(CountUtils.getDoubleByStr(etDataOfEstrusRate.getText().toString()) / 100 + "");
        bean6.setLowValue(CountUtils.getDoubleByStr(etDataOfEstrusRateLow.getText().toString()) / 100 + "");
        bean6.setHighValue(CountUtils.getDoubleByStr(etDataOfEstrusRateHigh.getText().toString()) / 100 + "");
        jsonList.add(bean1);
        jsonList.add(bean2);
        jsonList.add(bean3);
        jsonList.add(bean4);
        jsonList.add(bean5);
        jsonList.add(bean6);
        strJson = gson.toJson(jsonList);
        return strJson;
    }
    /**
     * Hides every panel; only the tab listener calls it, right before it shows the selected panel.
     */
    private void clearClick() {
        llCycleSet.setVisibility(View.GONE);
        llProductionPar.setVisibility(View.GONE);
        llGrowPar.setVisibility(View.GONE);
        llBasicPar.setVisibility(View.GONE);

    }
}
