/*
 * Shows the screen for editing one position. initView puts a PositionManageOperationFragment into
 * R.id.frame_base of the shared frame layout and attaches a PositionManagePresenter to it, and
 * initData sets the title.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.PositionManageOperationFragment
import com.garbedor.zzhopen.cloudmanage.presenter.PositionManagePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 职位操作: rename or delete one position (extras from PositionManageFragment).
 */
class PositionManageOperationActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        // Looking in the container first reuses a fragment that the FragmentManager restored after
        // recreation, so a second copy is not stacked on top of it.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as PositionManageOperationFragment?
        if (fragment == null) {
            fragment = PositionManageOperationFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
        // A new presenter is built on every initView call, whether the fragment is new or
        // restored, and it is not kept in a field here.
        PositionManagePresenter(this, fragment)
    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("职位管理")
    }
}
