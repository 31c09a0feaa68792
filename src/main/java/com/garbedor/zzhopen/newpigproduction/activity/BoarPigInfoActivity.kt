/*
 * Hosts BoarPigFileFragment in frame_base under a fixed boar-file title; only initData does any
 * work.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.BoarPigFileFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 公猪档案
 */
class BoarPigInfoActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("公猪档案")
        // A fragment restored into frame_base after recreation is found here by container id, so
        // newInstance runs only when none exists yet and the container holds one copy.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as BoarPigFileFragment?
        if (allReportFragment == null) {
            val fragment = BoarPigFileFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
