/*
 * Shows the disinfection review screen. initView titles the page, puts a CarExamineFragment into
 * frame_piglink_usual and builds a CarExaminePresenter from this activity and that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.CarExamineFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.CarExaminePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 洗消审核
 */
class CarExamineActivity : BaseActivity() {
    override fun initData() {
    }

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("洗消审核")
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as CarExamineFragment?
        if (fragment == null) {
            fragment = CarExamineFragment.newInstance()
            ActivityUtils.addFragmentToActivity(this.supportFragmentManager, fragment!!, R.id.frame_piglink_usual)
        }
        // A presenter is created on every initView call, even when the fragment was restored
        // rather than newly made, and no reference to it is kept here.
        CarExaminePresenter(this, fragment)
    }

    override fun initListener() {
    }
}
