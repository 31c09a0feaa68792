/*
 * Hosts the staff screen by placing one StaffFragment in the shared base frame layout. Unlike the
 * other login screens, it sets no title here.
 */
package com.garbedor.zzhopen.login

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.login.fragment.StaffFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class StaffActivity : BaseActivity() {


    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
    }

    override fun initData() {
        // A new StaffFragment is added only when frame_base is empty, so recreation keeps the
        // restored instance.
        val staffFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as
                StaffFragment?
        if (staffFragment == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    StaffFragment.newInstance(),
                    R.id.frame_base
            )
        }
    }

    override fun initListener() {
    }
}
