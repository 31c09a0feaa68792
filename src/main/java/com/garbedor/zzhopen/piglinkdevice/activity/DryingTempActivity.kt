/*
 * Shows drying temperature details under the 温度详情 title. It places a DryingTempFragment in
 * frame_piglink_usual and constructs a DryingTempPresenter from this activity and that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.DryingTempFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.DryingTempPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 温度详情
 */
class DryingTempActivity : BaseActivity() {
    override fun initData() {
    }

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("温度详情")
        // Looking up the existing fragment first keeps a duplicate DryingTempFragment from being
        // added when the activity is recreated with saved state.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as DryingTempFragment?
        if (fragment == null) {
            fragment = DryingTempFragment.newInstance()
            ActivityUtils.addFragmentToActivity(this.supportFragmentManager, fragment!!, R.id.frame_piglink_usual)
        }
        DryingTempPresenter(this, fragment)
    }

    override fun initListener() {
    }
}
