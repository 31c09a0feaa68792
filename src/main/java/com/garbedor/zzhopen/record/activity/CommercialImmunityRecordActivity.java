/*
 * Market-pig immunization and health-care record screen: initView reuses or adds a
 * CommercialImmunityRecordFragment in frame_record. It then pairs it with a
 * CommercialImmunityRecordPresenter built from this activity and the fragment.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.CommercialImmunityRecordFragment;
import com.garbedor.zzhopen.record.presenter.CommercialImmunityRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：商品猪免疫保健记录
 */
public class CommercialImmunityRecordActivity extends BaseActivity{

    @Override
    public void initView() {
        setActivityTitle("商品猪免疫保健记录");
        // The lookup comes first because after recreation the FragmentManager has already put the
        // old fragment back; adding unconditionally would stack two.
        CommercialImmunityRecordFragment commercialImmunityRecordFragment = (CommercialImmunityRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (commercialImmunityRecordFragment == null){
            commercialImmunityRecordFragment = CommercialImmunityRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),commercialImmunityRecordFragment,R.id.frame_record);
        }
        CommercialImmunityRecordPresenter commercialImmunityRecordPresenter = new CommercialImmunityRecordPresenter(this, commercialImmunityRecordFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record;
    }

    /**
     * Empty, because all setup for this screen happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
