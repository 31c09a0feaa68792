/*
 * Hosts StaffFragment in the shared frame layout without setting a title, adding the fragment only
 * when the container holds none.
 */
package com.garbedor.zzhopen.login.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.login.fragment.StaffFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 员工
 * */
class StaffActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_frame_base

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {
        // After recreation the restored fragment is found here, which keeps a second copy from
        // being added over it.
        var staffFragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as StaffFragment?
        if (staffFragment == null) {
            staffFragment = StaffFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, staffFragment, R.id.frame_base
            )
        }
    }
}
