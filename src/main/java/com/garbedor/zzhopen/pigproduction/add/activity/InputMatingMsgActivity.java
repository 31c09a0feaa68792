/*
 * Screen that takes its title from the title_input_mating resource and hosts an
 * InputMatingMsgFragment in frame_inputMatingMsg. It wires up no presenter, and its listener and
 * data hooks are empty.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputMatingMsgFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 配种页面
 */
public class InputMatingMsgActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inputmatingmsg;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.title_input_mating));

        InputMatingMsgFragment addComPigfragmnet = (InputMatingMsgFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_inputMatingMsg);
        // The fragment is built only when the container holds none. This keeps the instance the
        // FragmentManager restores after recreation instead of adding a duplicate.
        if (addComPigfragmnet == null) {
            addComPigfragmnet = InputMatingMsgFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addComPigfragmnet, R.id.frame_inputMatingMsg);
        }
    }
}
