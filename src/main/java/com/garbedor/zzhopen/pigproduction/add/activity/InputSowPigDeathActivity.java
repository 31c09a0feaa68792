/*
 * Screen that shows the sow death-record form. It binds its views, sets the title from the
 * action_input_sowdeath resource, and places an InputSowPigDeathFragment in frame_inputDeathMsg.
 * No presenter is created, and the listener and data hooks are empty.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputSowPigDeathFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class InputSowPigDeathActivity extends BaseActivity {
    //添加母猪死亡记录
    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_pigdeath;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setActivityTitle(getString(R.string.action_input_sowdeath));
        InputSowPigDeathFragment addRecordTransFragment = (InputSowPigDeathFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_inputDeathMsg);
        // When the FragmentManager has already restored the fragment into frame_inputDeathMsg,
        // that instance is kept. A new one is created and added only when the lookup returns null.
        if (addRecordTransFragment == null) {
            addRecordTransFragment = InputSowPigDeathFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addRecordTransFragment, R.id.frame_inputDeathMsg);
        }
    }
}
