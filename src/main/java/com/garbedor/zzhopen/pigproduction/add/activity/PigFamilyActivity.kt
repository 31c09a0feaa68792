/*
 * Hosts a PigFamilyFragment in the frame_inputSemenMsg container of activity_inputsemenmsg, with
 * title and fragment setup done in initView rather than initData.
 */
package com.garbedor.zzhopen.pigproduction.add.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.add.fragment.PigFamilyFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 添加系谱
 */
class PigFamilyActivity :BaseActivity(){
    override fun getLayoutResId(): Int=R.layout.activity_inputsemenmsg

    override fun initData() {
    }

    override fun initView() {

        setActivityTitle("添加系谱")

        // The findFragmentById check means recreation reuses the restored PigFamilyFragment
        // instead of adding another into frame_inputSemenMsg.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_inputSemenMsg) as PigFamilyFragment?
        if (fragment == null) {
            fragment = PigFamilyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.frame_inputSemenMsg
            )
        }
    }

    override fun initListener() {

    }

}
