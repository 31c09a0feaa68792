/*
 * Shows the commercial-pig transfer screen: the activity gets its title and one PigTransFragment
 * is placed into frame_base of the shared frame layout.
 */
package com.garbedor.zzhopen.pigproduction.transfer.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.transfer.fragment.PigTransFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 商品猪转群
 */

class PigTransActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_frame_base

    override fun initView() {
    }

    override fun initData() {
        setActivityTitle("商品猪转群")
        //添加Fragment到Activity
        var fragment = supportFragmentManager
            .findFragmentById(R.id.frame_base) as PigTransFragment?
        if (fragment == null) {
            fragment = PigTransFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment!!, R.id.frame_base
            )
        }
    }

    override fun initListener() {
    }
}
