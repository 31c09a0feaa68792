/*
 * Shows fan device information by placing a FanDeviceInfoFragment in the frame_base container. No
 * title is set and no presenter is created, so this activity supplies only the layout and the
 * fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FanDeviceInfoFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class FanDeviceInfoActivity :BaseActivity(){

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        // The lookup reuses a fragment restored by the FragmentManager instead of adding another
        // one.
        var mFanDeviceInfoFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as FanDeviceInfoFragment?
        if (mFanDeviceInfoFragment == null) {
            mFanDeviceInfoFragment = FanDeviceInfoFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mFanDeviceInfoFragment!!, R.id.frame_base)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
