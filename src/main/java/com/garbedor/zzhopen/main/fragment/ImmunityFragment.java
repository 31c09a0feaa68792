/*
 * Shows the immunity menu and opens one feature screen for each tapped row. The user is loaded
 * once in onCreate, and onResume copies its login token and pig farm id into fields that the click
 * handler sends as intent extras. Time on screen is measured from onResume and reported to
 * AppUeAssist under 4A000 when the fragment pauses or is hidden.
 */
package com.garbedor.zzhopen.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.immunity.activity.DisinfectionManageActivity;
import com.garbedor.zzhopen.immunity.activity.ImmunityManageActivity;
import com.garbedor.zzhopen.immunity.activity.ImmunitySetActivity;
import com.garbedor.zzhopen.immunity.activity.InputUseImmunityActivity;
import com.garbedor.zzhopen.immunity.activity.MedicalCareManageActivity;
import com.garbedor.zzhopen.immunity.activity.OutAddActivity;
import com.garbedor.zzhopen.immunity.activity.SamplingActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineCallActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineManageActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineStockActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineStorageActivity;

/**
 * Works without a presenter; its behaviour lies in the lifecycle methods and the single click
 * handler.
 */
public class ImmunityFragment extends BaseFragment {

    /**
     * Holds the ButterKnife bindings, including the click handler, and is released in
     * onDestroyView.
     */
    Unbinder unbinder;
    private String mLoginToken;
    private String mPigfarmId;
    private long mStartTimeL;
    private User user;

    public static ImmunityFragment newInstance() {
        return new ImmunityFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded only once per instance; onResume re-reads token and farm id from this same
        // object, so it never reloads the stored user.
        user = UserRepository.getInstance(mContext).loadUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_immunity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
        // These two fields are the only source of the extras that onViewClicked sends.
        mLoginToken = user.getLoginToken();
        mPigfarmId = user.getPigframId();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding reports; showing the fragment again does not reset mStartTimeL, so the next
        // report still starts from the last onResume.
        if (hidden) {
            new AppUeAssist().appUeAssist(getActivity(), "4A000", mStartTimeL, System.currentTimeMillis());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause reports as well, so hiding and then pausing sends two spans with the same start
        // time.
        new AppUeAssist().appUeAssist(getActivity(), "4A000", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding also detaches the click bindings set up through @OnClick.
        unbinder.unbind();
    }

    /**
     * Left empty because ButterKnife binds all views and clicks for this screen.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    /**
     * Routes eleven row ids here, and the switch below has one case for each, each starting its
     * own activity.
     */
    @OnClick({R.id.lin_immunization_manage, R.id.llSampling, R.id.lin_drug_manage, R.id.lin_drug_in, R.id.lin_drug_out,
            R.id.lin_disinfection_manage, R.id.lin_early_warn, R.id.lin_medical_care_manage, R.id.lin_use_input, R.id.lin_vaccine_stock,R.id.lin_uint_manage})
    public void onViewClicked(View view) {
        // Every case assigns intent before using it, and the default case never touches it.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.lin_immunization_manage:      //免疫管理
                intent = new Intent(mContext, ImmunityManageActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            // Sampling is the only screen opened without the token and farm id extras.
            case R.id.llSampling:      //采样
                intent = new Intent(mContext, SamplingActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_drug_manage:        //疫苗管理
                intent = new Intent(mContext, VaccineManageActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_drug_in:          //疫苗入库
                intent = new Intent(mContext, VaccineStorageActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_drug_out:         //疫苗出库
                intent = new Intent(mContext, OutAddActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_disinfection_manage:          //消毒管理
                intent = new Intent(mContext, DisinfectionManageActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_early_warn:                       //疫苗预警
                intent = new Intent(mContext, VaccineCallActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_medical_care_manage:                   //医保管理
                intent = new Intent(mContext, MedicalCareManageActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_use_input:                     //投入使用
                intent = new Intent(mContext, InputUseImmunityActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            // Unit management opens ImmunitySetActivity with the same two extras as the other
            // screens.
            case R.id.lin_uint_manage:
                intent = new Intent(mContext, ImmunitySetActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_vaccine_stock:
                intent = new Intent(mContext, VaccineStockActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
