/*
 * Hosts MonitorGroupNameFragment in frame_base and attaches a MonitorGroupNamePresenter to it. A
 * fragment already in the container is reused instead of adding another.
 */
package com.garbedor.zzhopen.tplink.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.tplink.fragment.MonitorGroupNameFragment
import com.garbedor.zzhopen.tplink.presenter.MonitorGroupNamePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class MonitorGroupNameActivity : BaseActivity() {

    override fun initData() {
    }

    override fun initView() {
        setActivityTitle("分组管理")
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as MonitorGroupNameFragment?
        if (fragment == null) {
            fragment = MonitorGroupNameFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
        // Runs after the fragment lookup, so the presenter gets either the restored fragment or
        // the newly added one. The instance is not kept here.
        MonitorGroupNamePresenter(this, fragment)
    }

    override fun initListener() {
    }

    override fun getLayoutResId() = R.layout.activity_frame_base

}
