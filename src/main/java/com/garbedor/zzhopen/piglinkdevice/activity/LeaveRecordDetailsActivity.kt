/*
 * Shows leave record details. All setup lives in initData, while initView is left empty. That
 * setup sets the title, ensures a LeaveRecordDetailsFragment sits in frame_piglink_usual and
 * creates a LeaveRecordDetailsPresenter for it.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.LeaveRecordDetailsFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.LeaveRecordDetailsPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class LeaveRecordDetailsActivity : BaseActivity(){
    override fun getLayoutResId(): Int {
        return R.layout.activity_piglink_usual
    }

    override fun initView() {

    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("详情")
        var leaveRecordDetailsFragment: LeaveRecordDetailsFragment? = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as LeaveRecordDetailsFragment?
        if (leaveRecordDetailsFragment == null){
            leaveRecordDetailsFragment = LeaveRecordDetailsFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                leaveRecordDetailsFragment,
                R.id.frame_piglink_usual)
        }
        // The fragment is passed without !! because, after the null check above, the variable can
        // no longer be null here.
        LeaveRecordDetailsPresenter(this@LeaveRecordDetailsActivity, leaveRecordDetailsFragment)

    }

}
