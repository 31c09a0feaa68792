/*
 * Hosts the staff-editing screen the same way as the position screen. It places one
 * StaffManageOperationFragment in R.id.frame_base, joins a StaffManagePresenter to it and sets a
 * fixed title.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.StaffManageOperationFragment
import com.garbedor.zzhopen.cloudmanage.presenter.StaffManagePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 员工操作: change the position of one staff member or remove them (extras from StaffManageFragment).
 */
class StaffManageOperationActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        // The cast is to a nullable type, so an empty container gives null, while a fragment of
        // another type in frame_base would throw ClassCastException.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as StaffManageOperationFragment?
        if (fragment == null) {
            fragment = StaffManageOperationFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
        // No intent extras are read in this activity; the presenter gets only the activity and the
        // fragment.
        StaffManagePresenter(this, fragment)
    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("员工管理")
    }
}
