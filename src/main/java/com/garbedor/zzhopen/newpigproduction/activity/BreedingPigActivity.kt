/*
 * Hosts BreedingPigFragment in frame_base under a fixed title for entering a new breeding pig; all
 * setup happens in initData.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.BreedingPigFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 種豬
 */
class BreedingPigActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("新增种猪")
        // The nullable cast lets a missing fragment fall through to creation, but a fragment of a
        // different type already in frame_base would throw ClassCastException.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as BreedingPigFragment?
        if (allReportFragment == null) {
            val fragment = BreedingPigFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
