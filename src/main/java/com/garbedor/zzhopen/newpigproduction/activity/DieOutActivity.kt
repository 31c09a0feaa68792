/*
 * Hosts DieOutFragment in frame_base under the fixed death-and-cull title it shares with
 * CommodityDieOutActivity.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.DieOutFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 死淘
 */
class DieOutActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("死淘")
        // A new DieOutFragment is built and attached only when no fragment is found in frame_base,
        // so a recreated screen whose fragment was restored adds nothing further.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as DieOutFragment?
        if (allReportFragment == null) {
            val fragment = DieOutFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
