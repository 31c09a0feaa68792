/*
 * Hosts a SowTransFragment in frame_base of activity_frame_base; initData sets the title and
 * attaches the fragment, and initView and initListener are empty.
 */
package com.garbedor.zzhopen.pigproduction.add.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.add.fragment.SowTransFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 母猪调拨
 */
class SowTransActivity : BaseActivity() {
    override fun getLayoutResId(): Int =R.layout.activity_frame_base

    override fun initData() {
        setActivityTitle("母猪调拨")

        // A fragment restored after recreation is reused, so newInstance and the add run only when
        // frame_base holds none.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as SowTransFragment?
        if (fragment == null) {
            fragment = SowTransFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.frame_base
            )
        }
    }

    override fun initView() {
    }

    override fun initListener() {
    }
}
