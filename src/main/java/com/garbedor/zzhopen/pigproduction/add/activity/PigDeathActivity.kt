/*
 * Hosts a PigDeathFragment in frame_base of activity_frame_base; initData sets the title and adds
 * the fragment, while initView and initListener are empty.
 */
package com.garbedor.zzhopen.pigproduction.add.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.add.fragment.PigDeathFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 商品猪死淘
 */
class PigDeathActivity : BaseActivity(){
    override fun getLayoutResId(): Int =R.layout.activity_frame_base

    override fun initData() {
        setActivityTitle("商品猪死淘")

        // An existing fragment, such as one restored after recreation, is reused; a new instance
        // is created and added only when the container holds none.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PigDeathFragment?
        if (fragment == null) {
            fragment = PigDeathFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.frame_base
            )
        }
    }

    override fun initView() {


    }

    override fun initListener() {
    }
}
