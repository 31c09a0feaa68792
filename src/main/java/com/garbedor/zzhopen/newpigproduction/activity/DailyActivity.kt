/*
 * Hosts DailyFragment in frame_base under a fixed production-overview title, set up in initData.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.DailyFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 生產概況
 */
class DailyActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("生产概况")
        // Looking up by container id, rather than always creating a new fragment, keeps the
        // restored fragment after a configuration change and avoids two overlapping copies.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as DailyFragment?
        if (allReportFragment == null) {
            val fragment = DailyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
