/*
 * Hosts a MatingFragment in frame_base of the activity_frame_base_right_tv layout and does title
 * and fragment setup in initData; initView and initListener are empty.
 */
package com.garbedor.zzhopen.pigproduction.add.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.add.fragment.MatingFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 配种
 */
class MatingActivity : BaseActivity(){
    override fun getLayoutResId(): Int =R.layout.activity_frame_base_right_tv

    override fun initData() {
        setActivityTitle("配种")

        // Looking the fragment up first keeps recreation from adding a second MatingFragment on
        // top of the restored one.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as MatingFragment?
        if (fragment == null) {
            fragment = MatingFragment.newInstance()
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
