/*
 * Hosts ChildCareDetailFragment in frame_base, titled with whatever the launching screen passes as
 * the "name" extra; setup runs in initData.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.ChildCareDetailFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 *保育详情
 */
class ChildCareDetailActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        // No fixed fallback title exists here, so the caller must supply "name" as a String extra
        // for the title to show a name.
        setActivityTitle(intent.getStringExtra("name"))
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as ChildCareDetailFragment?
        if (allReportFragment == null) {
            val fragment = ChildCareDetailFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
