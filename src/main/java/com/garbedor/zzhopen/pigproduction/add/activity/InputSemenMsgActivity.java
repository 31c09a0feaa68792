/*
 * Screen that takes its title from a string resource and hosts a SemenMsgFragment in
 * frame_inputSemenMsg. It creates no presenter, and its listener and data hooks are empty.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.SemenMsgFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 采集精液页面
 * 类描述： 采集精液
 */
public class InputSemenMsgActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inputsemenmsg;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.title_input_semen));

        SemenMsgFragment addComPigfragmnet = (SemenMsgFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_inputSemenMsg);
        // When no fragment is already in the container, one is made through SemenMsgFragment's
        // Companion object. That is how a Kotlin companion factory without a static method is
        // called from Java.
        if (addComPigfragmnet == null) {
            addComPigfragmnet = SemenMsgFragment.Companion.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addComPigfragmnet, R.id.frame_inputSemenMsg);
        }
    }
}
