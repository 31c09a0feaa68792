/*
 * Farrowing record screen: initView reuses or adds a DeliverRecordFragment in frame_record. No
 * presenter or back-key handling is set up here.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.DeliverRecordFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：分娩记录
 */
public class DeliverRecordActivity extends BaseActivity{
    @Override
    public void initView() {
        setActivityTitle("分娩记录");
        // Checking frame_record first keeps a fragment restored after recreation from being joined
        // by a second one.
        DeliverRecordFragment deliverRecordFragment = (DeliverRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (deliverRecordFragment == null){
            deliverRecordFragment = DeliverRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),deliverRecordFragment,R.id.frame_record);

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record;
    }

    /**
     * Empty, because all setup is in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
