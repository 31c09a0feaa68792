/*
 * Operation-record directory screen: initView reuses or adds a RecordDirectoryFragment in
 * frame_record of the shared record layout, with no presenter.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.RecordDirectoryFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：操作记录目录
 */
public class RecordDirectoryActivity extends BaseActivity{
    @Override
    public void initView() {
        setActivityTitle("操作记录");
        // A fragment already restored into frame_record after recreation is reused; otherwise a
        // new one is created and added.
        RecordDirectoryFragment RecordDirectoryFragment = (RecordDirectoryFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (RecordDirectoryFragment == null){
            RecordDirectoryFragment = RecordDirectoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),RecordDirectoryFragment,R.id.frame_record);
        }
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain frame_record, the container used by the fragment lookup and
        // add.
        return R.layout.activity_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
