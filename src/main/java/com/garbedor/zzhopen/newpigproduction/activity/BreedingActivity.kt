/*
 * Hosts BreedingFragment in the frame_base container under a fixed breeding title; initView and
 * initListener do nothing.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.BreedingFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 配種
 */
class BreedingActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("配种")
        // Adding a fragment only when the lookup returns null keeps one BreedingFragment in
        // frame_base across configuration changes, since the manager restores the earlier one
        // itself.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as BreedingFragment?
        if (allReportFragment == null) {
            val fragment = BreedingFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
