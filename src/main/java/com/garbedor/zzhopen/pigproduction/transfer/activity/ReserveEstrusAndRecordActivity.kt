/*
 * Shows the reserve-pig estrus screen: it sets the title and hosts a
 * ReserveEstrusAndRecordFragment, whose tabs hold the entry and record pages, in frame_base.
 */
package com.garbedor.zzhopen.pigproduction.transfer.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.transfer.fragment.ReserveEstrusAndRecordFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 后备猪发情
 */

class ReserveEstrusAndRecordActivity : BaseActivity() {
    override fun getLayoutResId() = R.layout.activity_frame_base

    override fun initView() {
    }



    override fun initData() {
        setActivityTitle("后备发情")
        //添加Fragment到Activity
        var fragment = supportFragmentManager
            .findFragmentById(R.id.frame_base) as ReserveEstrusAndRecordFragment?
        if (fragment == null) {
            fragment = ReserveEstrusAndRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment!!, R.id.frame_base
            )
        }
    }

    override fun initListener() {
    }
}
