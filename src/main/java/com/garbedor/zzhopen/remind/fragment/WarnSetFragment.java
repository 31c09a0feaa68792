/*
 * Shows and edits the reminder parameters for a farm, with each parameter stored under a numeric
 * configuration index. On load, the fragment passes the login token and farm id from the host
 * activity's intent to the presenter, then asks it for the current configuration. The presenter
 * answers through setConfig, which copies each index's low, high and set values into the matching
 * EditTexts. The save button gathers every field back into a list ordered by index, serialises it
 * to JSON with Gson and hands the string to the presenter. Each resume-to-pause span is reported
 * for usage logging.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterSettingBean;
import com.garbedor.zzhopen.remind.contract.WarnSetContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 提醒参数设置
 */
public class WarnSetFragment extends BaseFragment implements WarnSetContract.View {
    /**
     * Each EditText below holds one value of one configuration index. setConfig and setWarn both
     * depend on this field-to-index mapping, so moving a field to another index means changing
     * both methods.
     */
    @BindView(R.id.days_pregnant_deliver_low)
    EditText daysPrenantDeliverLow;
    @BindView(R.id.days_pregnant_deliver_high)
    EditText daysPrenantDeliverHigh;
    @BindView(R.id.days_pregnant_deliver_more)
    EditText daysPrenantDeliveMore;
    @BindView(R.id.days_feed_low)
    EditText daysFeedLow;
    @BindView(R.id.days_feed_high)
    EditText daysFeedHigh;
    @BindView(R.id.days_feed_more)
    EditText daysFeedMore;
    @BindView(R.id.days_pregnanttest_low)
    EditText daysPregnantTestLow;
    @BindView(R.id.days_pregnanttest_high)
    EditText daysPregnantTestHigh;
    @BindView(R.id.days_pregnantbtest_low)
    EditText daysPregnantBTestLow;
    @BindView(R.id.days_pregnantbtest_high)
    EditText daysPregnantBTestHigh;
    @BindView(R.id.days_immune_before)
    EditText daysImmuneBefore;
    @BindView(R.id.days_immune_after)
    EditText daysImmuneAfter;
    @BindView(R.id.days_breeding_lc)
    EditText daysBreedingLc;
    @BindView(R.id.days_breeding_dn)
    EditText daysBreedingDn;
    @BindView(R.id.days_breeding_fq)
    EditText daysBreedingFq;
    @BindView(R.id.days_breeding_kt)
    EditText daysBreedingKt;
    @BindView(R.id.days_breeding_hb_low)
    EditText daysBreedingHbLow;
    @BindView(R.id.days_breeding_hb_high)
    EditText daysBreedingHbHigh;
    @BindView(R.id.days_breeding_kh)
    EditText daysBreedingKh;
    @BindView(R.id.time_party_eliminate)
    EditText timePartyEliminate;
    @BindView(R.id.time_lkf_eliminate)
    EditText timeLkfEliminate;
    @BindView(R.id.time_continulkf_eliminate)
    EditText timeContinuLkfEliminate;
    @BindView(R.id.count_continuchild_eliminate)
    EditText countContinuChildEliminate;
    @BindView(R.id.time_nofq_eliminate)
    EditText timeNoFqEliminate;
    /**
     * Set in onCreateView and used by onDestroyView to drop the view references, so it is null
     * until the view has been created.
     */
    Unbinder unbinder;
    private WarnSetContract.Presenter mPresenter;
    private String mLoginToken;//网络请求秘钥
    private String mPigfarmId;//猪场ID
    /**
     * Last JSON built by the save button; it is only ever written, in onViewClicked.
     */
    private String mJsonStr;
    private long mStartTimeL; // 开始时间（毫秒）

    public static WarnSetFragment newInstance() {
        return new WarnSetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取外界数据
        Intent intent = getActivity().getIntent();
        // If the activity has no intent or lacks these extras, both values stay null and are
        // passed to the presenter as they are.
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind_set, container, false);
        // Fills every @BindView field from the inflated view and wires the save button; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // 记录日志
    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible period that onPause reports; it is overwritten on every resume.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last resume to now under the tag "1B509" on every pause, so a
        // screen paused and resumed several times is logged as several separate spans.
        new AppUeAssist().appUeAssist(getActivity(), "1B509",
                mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references when the view goes away; a second unbind on the same
        // binding throws, so this must run exactly once per onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // mPresenter must already have been set through setPresenter, or this throws a
        // NullPointerException. The token and farm id are handed over before getConfig, so the
        // presenter holds them by the time the configuration is requested.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getConfig();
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
    public void logErrorMsg(String msg) {

    }

    @Override
    public void setConfig(List<ParameterGettingBean.ResourceBean> list) {
        for (ParameterGettingBean.ResourceBean bean : list) {
            switch (bean.getConfigInx()) {
                case 24:
                    daysPrenantDeliverLow.setText(bean.getLowValue());
                    daysPrenantDeliverHigh.setText(bean.getHighValue());
                    daysPrenantDeliveMore.setText(bean.getSetValue());
                    break;
                case 25:
                    daysFeedLow.setText(bean.getLowValue());
                    daysFeedHigh.setText(bean.getHighValue());
                    daysFeedMore.setText(bean.getSetValue());
                    break;
                case 26:
                    daysPregnantTestHigh.setText(bean.getHighValue());
                    daysPregnantTestLow.setText(bean.getLowValue());
                    break;
                case 27:
                    daysPregnantBTestHigh.setText(bean.getHighValue());
                    daysPregnantBTestLow.setText(bean.getLowValue());
                    break;
                case 28:
                    daysBreedingLc.setText(bean.getSetValue());
                    break;
                case 29:
                    daysBreedingDn.setText(bean.getSetValue());
                    break;
                case 30:
                    daysBreedingFq.setText(bean.getSetValue());
                    break;
                case 31:
                    daysBreedingKt.setText(bean.getSetValue());
                    break;
                case 32:
                    daysBreedingKh.setText(bean.getSetValue());
                    break;
                case 33:
                    daysBreedingHbHigh.setText(bean.getHighValue());
                    daysBreedingHbLow.setText(bean.getLowValue());
                    break;
                case 34:
                    timePartyEliminate.setText(bean.getSetValue());
                    break;
                case 35:
                    // Index 35 fills the before field from the low value and the after field from
                    // the set value; setWarn writes them back the same way and sends high as "0".
                    daysImmuneBefore.setText(bean.getLowValue());
                    daysImmuneAfter.setText(bean.getSetValue());
                    break;
                case 41:
                    countContinuChildEliminate.setText(bean.getSetValue());
                    break;
                case 42:
                    timeNoFqEliminate.setText(bean.getSetValue());
                    break;
                case 43:
                    timeLkfEliminate.setText(bean.getSetValue());
                    break;
                case 44:
                    timeContinuLkfEliminate.setText(bean.getSetValue());
                    break;
            }
        }
    }

    @OnClick(R.id.btn_warnSetting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_warnSetting:
                // The JSON is built from whatever the fields hold at the moment of the tap, empty
                // text included, with no checks before it is sent.
                mJsonStr = setWarn();
                mPresenter.setConfig(mJsonStr);

                break;
        }
    }

    @Override
    public void setPresenter(WarnSetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, so a request still
        // running at pause delivers no more results to this view.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * Builds one entry for each index from 24 to 44, 21 in all, and returns them as a JSON array
     * string. Each entry carries a set, a low and a high value as text. Values read from the
     * screen are taken verbatim, so an empty field becomes an empty string, and every value with
     * no field behind it is "0". Must run while the views are bound.
     */
    public String setWarn() {
        Gson gson = new Gson();
        List<ParameterSettingBean> list = new ArrayList<>();
        ParameterSettingBean bean1 = new ParameterSettingBean();
        bean1.setConfigInx("24");
        bean1.setLowValue(daysPrenantDeliverLow.getText().toString());
        bean1.setHighValue(daysPrenantDeliverHigh.getText().toString());
        bean1.setSetValue(daysPrenantDeliveMore.getText().toString());
        ParameterSettingBean bean2 = new ParameterSettingBean();
        bean2.setConfigInx("25");
        bean2.setSetValue(daysFeedMore.getText().toString());
        bean2.setLowValue(daysFeedLow.getText().toString());
        bean2.setHighValue(daysFeedHigh.getText().toString());
        ParameterSettingBean bean3 = new ParameterSettingBean();
        bean3.setConfigInx("26");
        // Indexes 26, 27 and 33 have only low and high fields, so their set value is fixed at "0".
        bean3.setSetValue("0");
        bean3.setLowValue(daysPregnantTestLow.getText().toString());
        bean3.setHighValue(daysPregnantTestHigh.getText().toString());
        ParameterSettingBean bean4 = new ParameterSettingBean();
        bean4.setConfigInx("27");
        bean4.setSetValue("0");
        bean4.setLowValue(daysPregnantBTestLow.getText().toString());
        bean4.setHighValue(daysPregnantBTestHigh.getText().toString());
        ParameterSettingBean bean5 = new ParameterSettingBean();
        bean5.setConfigInx("28");
        bean5.setSetValue(daysBreedingLc.getText().toString());
        // Single-value indexes (28 to 32, 34 and 41 to 44) carry their number in the set value and
        // "0" for both bounds.
        bean5.setHighValue("0");
        bean5.setLowValue("0");
        ParameterSettingBean bean6 = new ParameterSettingBean();
        bean6.setConfigInx("29");
        bean6.setSetValue(daysBreedingDn.getText().toString());
        bean6.setHighValue("0");
        bean6.setLowValue("0");
        ParameterSettingBean bean7 = new ParameterSettingBean();
        bean7.setConfigInx("30");
        bean7.setSetValue(daysBreedingFq.getText().toString());
        bean7.setHighValue("0");
        bean7.setLowValue("0");
        ParameterSettingBean bean8 = new ParameterSettingBean();
        bean8.setConfigInx("31");
        bean8.setSetValue(daysBreedingKt.getText().toString());
        bean8.setHighValue("0");
        bean8.setLowValue("0");
        ParameterSettingBean bean9 = new ParameterSettingBean();
        bean9.setConfigInx("32");
        bean9.setSetValue(daysBreedingKh.getText().toString());
        bean9.setHighValue("0");
        bean9.setLowValue("0");
        ParameterSettingBean bean10 = new ParameterSettingBean();
        bean10.setConfigInx("33");
        bean10.setSetValue("0");
        bean10.setHighValue(daysBreedingHbHigh.getText().toString());
        bean10.setLowValue(daysBreedingHbLow.getText().toString());
        ParameterSettingBean bean11 = new ParameterSettingBean();
        bean11.setConfigInx("34");
        bean11.setSetValue(timePartyEliminate.getText().toString());
        bean11.setHighValue("0");
        bean11.setLowValue("0");
        ParameterSettingBean bean12 = new ParameterSettingBean();
        bean12.setConfigInx("35");
        bean12.setHighValue("0");
        bean12.setSetValue(daysImmuneAfter.getText().toString());
        bean12.setLowValue(daysImmuneBefore.getText().toString());
        ParameterSettingBean bean13 = new ParameterSettingBean();
        // Indexes 36 to 40 have no field on this screen; they are still sent, with every value
        // "0".
        bean13.setConfigInx("36");
        bean13.setSetValue("0");
        bean13.setHighValue("0");
        bean13.setLowValue("0");
        ParameterSettingBean bean14 = new ParameterSettingBean();
        bean14.setConfigInx("37");
        bean14.setSetValue("0");
        bean14.setHighValue("0");
        bean14.setLowValue("0");
        ParameterSettingBean bean15 = new ParameterSettingBean();
        bean15.setConfigInx("38");
        bean15.setSetValue("0");
        bean15.setHighValue("0");
        bean15.setLowValue("0");
        ParameterSettingBean bean16 = new ParameterSettingBean();
        bean16.setConfigInx("39");
        bean16.setSetValue("0");
        bean16.setHighValue("0");
        bean16.setLowValue("0");
        ParameterSettingBean bean17 = new ParameterSettingBean();
        bean17.setConfigInx("40");
        bean17.setSetValue("0");
        bean17.setHighValue("0");
        bean17.setLowValue("0");
        ParameterSettingBean bean18 = new ParameterSettingBean();
        bean18.setConfigInx("41");
        bean18.setSetValue(countContinuChildEliminate.getText().toString());
        bean18.setHighValue("0");
        bean18.setLowValue("0");
        ParameterSettingBean bean19 = new ParameterSettingBean();
        bean19.setConfigInx("42");
        bean19.setSetValue(timeNoFqEliminate.getText().toString());
        bean19.setHighValue("0");
        bean19.setLowValue("0");
        ParameterSettingBean bean20 = new ParameterSettingBean();
        bean20.setConfigInx("43");
        bean20.setSetValue(timeLkfEliminate.getText().toString());
        bean20.setHighValue("0");
        bean20.setLowValue("0");
        ParameterSettingBean bean21 = new ParameterSettingBean();
        bean21.setConfigInx("44");
        bean21.setSetValue(timeContinuLkfEliminate.getText().toString());
        bean21.setHighValue("0");
        bean21.setLowValue("0");
        // The add order fixes the order of the JSON array, which therefore runs by index from 24
        // to 44.
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        list.add(bean10);
        list.add(bean11);
        list.add(bean12);
        list.add(bean13);
        list.add(bean14);
        list.add(bean15);
        list.add(bean16);
        list.add(bean17);
        list.add(bean18);
        list.add(bean19);
        list.add(bean20);
        list.add(bean21);
        // Gson writes the list as a JSON array with one object per entry.
        return gson.toJson(list);
    }
}
