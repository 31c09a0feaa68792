/*
 * Hosts BatchInputFragment in the frame_base container under a fixed batch-entry title. The setup
 * runs in initData, while initView and initListener are empty.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.BatchInputFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 批量录入
 */
class BatchInputActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("批量录入")
        // The cast accepts null, but it throws if a fragment of another type already sits in
        // frame_base.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as BatchInputFragment?
        if (allReportFragment == null) {
            val fragment = BatchInputFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
