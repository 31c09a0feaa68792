/*
 * Market hog sales screen: initView reuses or adds a CommercialSalesRecordFragment in frame_record
 * and pairs it with a CommercialSalesRecordPresenter.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.CommercialSalesRecordFragment;
import com.garbedor.zzhopen.record.presenter.CommercialSalesRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：商品肉猪销售
 */
public class CommercialSalesRecordActivity extends BaseActivity{

    @Override
    public void initView() {
        setActivityTitle("商品肉猪销售");
        // After recreation the FragmentManager has already restored the fragment here, so a new
        // one is made and added only when none is found.
        CommercialSalesRecordFragment commercialSalesRecordFragment = (CommercialSalesRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (commercialSalesRecordFragment == null){
            commercialSalesRecordFragment = CommercialSalesRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),commercialSalesRecordFragment,R.id.frame_record);
        }
        // Constructed last so it binds to whichever fragment instance ended up in the container.
        CommercialSalesRecordPresenter commercialSalesRecordPresenter = new CommercialSalesRecordPresenter(this, commercialSalesRecordFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
