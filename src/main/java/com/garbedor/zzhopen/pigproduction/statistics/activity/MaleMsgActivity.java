/*
 * Shows boar details by placing a MaleMsgFragment in the frame_maleMsg container and setting the
 * screen title; unlike the list screens it creates no presenter and registers no listeners.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.MaleMsgFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * des:公猪详情
 */

public class MaleMsgActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_male_msg;
    }

    @Override
    public void initView() {
        // An existing fragment in the container is reused rather than added again.
        MaleMsgFragment fragment = (MaleMsgFragment) getSupportFragmentManager().findFragmentById(R.id.frame_maleMsg);
        if (fragment == null) {
            fragment = MaleMsgFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_maleMsg);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setActivityTitle(getString(R.string.title_male_msg));
    }

}
