/*
 * Hosts ChildBirthFragment in the frame_base container under a fixed birth title; initView and
 * initListener are empty.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.ChildBirthFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 分娩
 */
class ChildBirthActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("分娩")
        // Checking the container first means an existing fragment, such as one restored after
        // rotation, is kept instead of having a second one stacked over it.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as ChildBirthFragment?
        if (allReportFragment == null) {
            val fragment = ChildBirthFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
