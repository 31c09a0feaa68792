/*
 * Hosts a SemenRecordFragment in R.id.frame_base under a fixed title; it is the screen opened by
 * the toolbar text in SemenActivity.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.SemenRecordFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class SemenRecordActivity :BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("采精记录")
        // Skips creation when the container already holds the fragment, avoiding a duplicate after
        // recreation.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as SemenRecordFragment?
        if (fragment == null) {
            fragment = SemenRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
