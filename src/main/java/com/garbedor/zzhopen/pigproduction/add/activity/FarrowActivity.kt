/*
 * Hosts a FarrowFragment in the frame_base container of activity_frame_base and sets the title
 * during initListener; initData and initView do nothing.
 */
package com.garbedor.zzhopen.pigproduction.add.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.add.fragment.FarrowFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 分娩
 */
class FarrowActivity : BaseActivity(){
    override fun getLayoutResId(): Int=R.layout.activity_frame_base

    override fun initData() {

    }

    override fun initListener() {
        setActivityTitle("分娩")

        // The lookup reuses a fragment the FragmentManager restored after recreation, so a new one
        // is added only when none exists.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as FarrowFragment?
        if (fragment == null) {
            fragment = FarrowFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.frame_base
            )
        }
    }

    override fun initView() {

    }


}
