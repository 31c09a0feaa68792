/*
 * Puts AddNewPositionFragment in frame_base and pairs it with a PositionManagePresenter built in
 * initView. initData then sets the fixed title.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.AddNewPositionFragment
import com.garbedor.zzhopen.cloudmanage.presenter.PositionManagePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 新增职位 (extras: "loginToken", "pigfarmId", flag "0").
 */
class AddNewPositionActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        // Reuses the fragment the manager restored after recreation, so it is never added twice.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as AddNewPositionFragment?
        if (fragment == null) {
            fragment = AddNewPositionFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
        // A new presenter is made on every initView, including for a restored fragment.
        PositionManagePresenter(this, fragment)
    }

    override fun initListener() {
    }

    override fun initData() {
        // Runs after initView, in the order BaseActivity.onCreate calls the hooks.
        setActivityTitle("新增职位")
    }
}
