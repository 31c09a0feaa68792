/*
 * Hosts a ReserveToBoarFragment in frame_base of activity_frame_base; initData sets the title and
 * attaches the fragment, and initView and initListener are empty.
 */
package com.garbedor.zzhopen.pigproduction.add.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.add.fragment.ReserveToBoarFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 后备选种
 */
class ReserveToBoarActivity : BaseActivity(){
    override fun getLayoutResId(): Int=R.layout.activity_frame_base

    override fun initData() {
        setActivityTitle("后备选种")

        // A fragment restored after recreation is reused, so newInstance and the add run only when
        // frame_base holds none.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as ReserveToBoarFragment?
        if (fragment == null) {
            fragment = ReserveToBoarFragment.newInstance()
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
