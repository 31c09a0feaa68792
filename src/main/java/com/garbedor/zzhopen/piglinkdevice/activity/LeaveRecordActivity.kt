/*
 * Shows the leave record screen on the shared single-container layout: a LeaveRecordFragment is
 * found or created in frame_piglink_usual and then paired with a LeaveRecordPresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.LeaveRecordFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.LeaveRecordPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class LeaveRecordActivity: BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_piglink_usual
    }

    override fun initView() {
        setActivityTitle("请假记录")
        var leaveRecordFragment: LeaveRecordFragment? = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as LeaveRecordFragment?
        if (leaveRecordFragment == null){
            leaveRecordFragment = LeaveRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                leaveRecordFragment,
                R.id.frame_piglink_usual)
        }
        // The presenter receives this activity and the fragment; the listener and data hooks below
        // stay empty.
        LeaveRecordPresenter(this@LeaveRecordActivity, leaveRecordFragment!!)
    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
