/*
 * Hosts CommodityTransferFragment in frame_base under a fixed pen-transfer title; only initData
 * does any work.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.CommodityTransferFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 轉舍
 */
class CommodityTransferActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("转舍")
        // Casting to the nullable fragment type makes an empty container yield null, which
        // triggers adding a fresh instance; any other fragment type in the container throws.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as CommodityTransferFragment?
        if (allReportFragment == null) {
            val fragment = CommodityTransferFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
