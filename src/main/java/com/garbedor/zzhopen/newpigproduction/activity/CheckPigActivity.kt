/*
 * Hosts CheckPigFragment in frame_base under a fixed entry title. It is set up in initData, and
 * the other hooks are empty.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.CheckPigFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 入场
 */
class CheckPigActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("入场")
        // newInstance receives no arguments and is called only when frame_base is still empty, so
        // a fragment that is already present is never replaced.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as CheckPigFragment?
        if (allReportFragment == null) {
            val fragment = CheckPigFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
