/*
 * Hosts a SowPigInfoFragment in R.id.frame_base under a fixed title, reading no intent extras.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.SowPigInfoFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class SowPigInfoActivity :BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("母猪档案")
        // A fragment restored after recreation is found here, so a new one is created and added
        // only when the lookup returns null.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as SowPigInfoFragment?
        if (fragment == null) {
            fragment = SowPigInfoFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }

    }

    override fun initListener() {
    }
}
