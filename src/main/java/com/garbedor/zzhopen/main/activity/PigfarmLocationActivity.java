/*
 * Hosts a PigfarmLocationFragment in the record frame under a fixed title, with no presenter,
 * listeners or data loading of its own.
 */
package com.garbedor.zzhopen.main.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.main.fragment.PigfarmLocationFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class PigfarmLocationActivity extends BaseActivity {
    @Override
    public void initView() {
        setActivityTitle("猪场选择");
        // Reuses a fragment already in the frame, as after recreation, and adds a new instance
        // only when none is found, so no second copy is stacked.
        PigfarmLocationFragment pigfarmLocationFragment = (PigfarmLocationFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (pigfarmLocationFragment==null){
            pigfarmLocationFragment = PigfarmLocationFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),pigfarmLocationFragment,R.id.frame_record);
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() { return R.layout.activity_record; }
}
