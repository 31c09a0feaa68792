/*
 * Shows the breeding-pig transfer screen by titling the activity and putting one
 * BreedingPigFragment into frame_base of the shared frame layout.
 */
package com.garbedor.zzhopen.pigproduction.transfer.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.transfer.fragment.BreedingPigFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 种猪转群
 */
class BreedingPigActivity : BaseActivity() {

    override fun getLayoutResId()=R.layout.activity_frame_base

    override fun initView() {
    }

    override fun initData() {
        setActivityTitle("种猪转群")
        //添加Fragment到Activity
        var fragment = supportFragmentManager
            .findFragmentById(R.id.frame_base) as BreedingPigFragment?
        if (fragment == null) {
            fragment = BreedingPigFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment!!, R.id.frame_base
            )
        }
    }
    override fun initListener() {
    }
}
