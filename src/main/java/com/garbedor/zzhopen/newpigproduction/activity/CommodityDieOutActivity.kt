/*
 * Hosts CommodityDieOutFragment in frame_base under the same fixed death-and-cull title that
 * DieOutActivity uses; the two differ only in the fragment class.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.CommodityDieOutFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 死淘
 */
class CommodityDieOutActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("死淘")
        // A fragment is created only when the lookup returns null, so a fragment already attached
        // to frame_base survives recreation as the single instance.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as CommodityDieOutFragment?
        if (allReportFragment == null) {
            val fragment = CommodityDieOutFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
