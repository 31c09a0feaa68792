/*
 * Shows AllReportFragment inside the shared frame_base container with a fixed report title. Unlike
 * its sibling screens, it does this in initView and leaves initData and initListener empty.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.AllReportFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 綜合報表界面
 */
class AllReportActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        setActivityTitle("综合报表")
        // Reusing whatever fragment the manager already holds in frame_base keeps a recreated
        // screen from stacking a second copy.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as AllReportFragment?
        if (allReportFragment == null) {
            val fragment = AllReportFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }



}
