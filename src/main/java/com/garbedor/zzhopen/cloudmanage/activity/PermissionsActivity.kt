package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.PermissionFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 人员管理 / 集团权限 (extras: "loginToken", "pigfarmId", flag "0"): PermissionFragment and its staff, position and permission tabs read the extras from this intent.
 */
class PermissionsActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_permissions
    }

    override fun initView() {
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as PermissionFragment?
        if (fragment == null) {
            fragment = PermissionFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        // "0" is "1" for the company-wide screens, "0" for one farm.
        setActivityTitle(if ("1" == intent.getStringExtra("0")) "集团权限" else "人员管理")
    }
}
