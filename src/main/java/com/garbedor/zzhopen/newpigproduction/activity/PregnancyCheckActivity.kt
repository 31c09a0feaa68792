/*
 * Hosts a PregnancyCheckFragment in R.id.frame_base under a fixed title; it reads no intent
 * extras, and newInstance takes no arguments from here.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.PregnancyCheckFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class PregnancyCheckActivity :BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {

        setActivityTitle("妊检")
        // Creates and adds the fragment only when the container is empty, so a recreated activity
        // keeps its restored instance.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PregnancyCheckFragment?
        if (fragment == null) {
            fragment = PregnancyCheckFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
