/*
 * Shows the group management screen. It puts a MonitorGroupNameFragment in frame_piglink_usual,
 * creating it only when the fragment manager has none there, and then builds a
 * MonitorGroupNamePresenter from this activity and that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.MonitorGroupNameFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.MonitorGroupNamePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class MonitorGroupNameActivity : BaseActivity() {

    override fun getLayoutResId(): Int  = R.layout.activity_piglink_usual

    override fun initView() {

        setActivityTitle("分组管理")

        var monitorGroupNameFragment: MonitorGroupNameFragment? = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as MonitorGroupNameFragment?
        if (monitorGroupNameFragment == null){
            monitorGroupNameFragment = MonitorGroupNameFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                monitorGroupNameFragment,
                R.id.frame_piglink_usual)
        }

        // The presenter is built each time initView runs and is not stored by the activity. The
        // fragment is passed without !! because the null branch above has already filled it.
        MonitorGroupNamePresenter(this@MonitorGroupNameActivity, monitorGroupNameFragment)

    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
