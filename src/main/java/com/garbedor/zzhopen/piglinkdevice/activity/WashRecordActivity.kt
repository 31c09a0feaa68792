/*
 * Shows the wash and disinfection record list (title 洗消记录) by placing a WashRecordFragment in
 * R.id.frame_base and building a WashRecordPresenter over it. Unlike the sibling screens, this
 * setup runs in initData, and initView is empty.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.WashRecordFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.WashRecordPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class WashRecordActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initListener() {

    }

    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("洗消记录")
        // An existing fragment in the container is reused instead of adding another.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as WashRecordFragment?
        if (fragment == null) {
            fragment = WashRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.frame_base)
        }
        val presenter = WashRecordPresenter(this, fragment!!)
    }
}
