/*
 * Screen that takes its title from the title_input_deliver string resource and places a
 * LiveInputDeliverMsgFragment in the frame_inputDeliverMsg container. No presenter is created
 * here, and the listener and data hooks do nothing.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.LiveInputDeliverMsgFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 分娩记录录入页面
 */
public class InputDeliverMsgActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inputdelivermsg;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.title_input_deliver));

        LiveInputDeliverMsgFragment addComPigfragmnet = (LiveInputDeliverMsgFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_inputDeliverMsg);
        // A null result means no fragment is in the container yet, as on a first launch. A
        // recreated activity gets back the instance the FragmentManager restored, and that
        // instance is reused.
        if (addComPigfragmnet == null) {
            addComPigfragmnet = LiveInputDeliverMsgFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addComPigfragmnet, R.id.frame_inputDeliverMsg);
        }
    }
}
