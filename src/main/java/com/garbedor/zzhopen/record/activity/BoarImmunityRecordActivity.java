/*
 * Breeding-boar immunization and health-care record screen: initView reuses or adds a
 * BoarImmunityRecordFragment in frame_record, then pairs it with a BoarImmunityRecordPresenter
 * that also receives this activity.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.BoarImmunityRecordFragment;
import com.garbedor.zzhopen.record.presenter.BoarImmunityRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：种猪免疫保健记录
 */
public class BoarImmunityRecordActivity extends BaseActivity{

    @Override
    public void initView() {
        setActivityTitle("种猪免疫保健记录");
        // Reusing a fragment the FragmentManager restored after recreation keeps a second copy
        // from being added on top.
        BoarImmunityRecordFragment boarImmunityRecordFragment = (BoarImmunityRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (boarImmunityRecordFragment == null){
            boarImmunityRecordFragment = BoarImmunityRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),boarImmunityRecordFragment,R.id.frame_record);
        }
        BoarImmunityRecordPresenter boarImmunityRecordPresenter = new BoarImmunityRecordPresenter(this, boarImmunityRecordFragment);
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain frame_record, since the fragment lookup and add in initView
        // both target it.
        return R.layout.activity_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
