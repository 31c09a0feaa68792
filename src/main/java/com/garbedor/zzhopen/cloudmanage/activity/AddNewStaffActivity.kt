package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.AddNewStaffFragment
import com.garbedor.zzhopen.cloudmanage.presenter.StaffManagePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 添加员工 (extras: "loginToken", "pigfarmId", flag "0").
 */
class AddNewStaffActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as AddNewStaffFragment?
        if (fragment == null) {
            fragment = AddNewStaffFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
        // The fragment reads its extras from this intent and gets the presenter before its view exists.
        StaffManagePresenter(this, fragment)
    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("添加员工")
    }
}
