/*
 * Shows the details of one drug passed in by the caller and links to that drug's use and storage
 * records. initView binds the views with ButterKnife, and initData then fills them from the
 * "vaccine" parcelable extra, so the views must be bound before initData runs. onResume records a
 * start time and onPause reports the visible span through AppUeAssist. Both record buttons forward
 * the same token, farm id and drug to the screen they open.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;

public class VaccineInfoActivity extends BaseActivity {
    /**
     * Drug read from the "vaccine" extra. If that extra is missing this is null, and the first
     * setText in initData throws.
     */
    DrugAlarmBean.ResourceBean bean;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Milliseconds from System.currentTimeMillis at the last onResume, paired with the time taken
     * in onPause.
     */
    private long mStartTimeL;

    @BindView(R.id.tv_commercialName)
    TextView tvCommercialName;
    @BindView(R.id.tv_nameVac)
    TextView tvNameVac;
    @BindView(R.id.tv_vacnum)
    TextView tvVacNum;
    @BindView(R.id.tv_vacspecs)
    TextView tvVacSpecs;
    @BindView(R.id.tv_vactype)
    TextView tvVacType;
    @BindView(R.id.tv_vacfrim)
    TextView tvVacFirm;

    Unbinder unbinder;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vaccineinfo;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        bean = intent.getParcelableExtra("vaccine");
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");

        tvCommercialName.setText(bean.getDrugName());
        // The commercial name view and the name view both show getDrugName.
        tvNameVac.setText(bean.getDrugName());
        tvVacNum.setText(bean.getNums());
        tvVacSpecs.setText(bean.getUseUnitName());
        tvVacFirm.setText(bean.getFirm());
        // The drug type is turned into a string before matching, so type 3 becomes "3" and shows
        // the powder label. The labels for 0 to 4 mean other, vaccine, injection, powder and
        // disinfectant. A value outside 0 to 4 matches no case and leaves the view's text from the
        // layout in place.
        switch (bean.getDrugType()+ ""){
            case "0": tvVacType.setText("其他");break;
            case "1": tvVacType.setText("疫苗");break;
            case "2": tvVacType.setText("针剂");break;
            case "3": tvVacType.setText("粉剂");break;
            case "4": tvVacType.setText("消毒剂");break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.action_vaccine_info));
        // Binding here fills the @BindView fields and connects onViewClicked to both record
        // buttons.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports this screen's key string with the start time from onResume and the current time,
        // so each resume and pause pair yields one report.
        new AppUeAssist().appUeAssist(this, "4C004", mStartTimeL, System.currentTimeMillis());
    }

    @OnClick({R.id.tv_storageRecord, R.id.tv_useRecord})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_useRecord:
                intent = new Intent(this,UseImmunityRecordActivity.class);
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("pigfarmId",mPigfarmId);
                intent.putExtra("vaccine",bean);
                startActivity(intent);
                break;
            case R.id.tv_storageRecord:
                intent = new Intent(this,StorageRecordActivity.class);
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("pigfarmId",mPigfarmId);
                intent.putExtra("vaccine",bean);
                startActivity(intent);
                break;

            default:
                break;
        }
    }


}
