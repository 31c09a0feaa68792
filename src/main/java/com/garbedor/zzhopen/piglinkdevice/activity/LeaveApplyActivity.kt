/*
 * Sets up the leave application screen. A LeaveApplyFragment goes into frame_piglink_usual,
 * created only when none is already attached, and a LeaveApplyPresenter is then made from this
 * activity and the fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.LeaveApplyFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.LeaveApplyPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class LeaveApplyActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_piglink_usual
    }

    override fun initView() {
        setActivityTitle("请假申请")
        var leaveApplyFragment: LeaveApplyFragment? =
            supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as LeaveApplyFragment?
        if (leaveApplyFragment == null) {
            leaveApplyFragment = LeaveApplyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                leaveApplyFragment,
                R.id.frame_piglink_usual
            )
        }
        // The presenter is built on every initView call, whether the fragment was new or reused,
        // and this activity keeps no reference to it.
        LeaveApplyPresenter(this@LeaveApplyActivity, leaveApplyFragment!!)    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
