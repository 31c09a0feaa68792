/*
 * Shows the leave review list screen: it sets the title, makes sure a LeaveExamineFragment
 * occupies frame_piglink_usual and connects a LeaveExaminePresenter to it.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.LeaveExamineFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.LeaveExaminePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class LeaveExamineActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_piglink_usual
    }

    override fun initView() {
        setActivityTitle("请假审核")
        // A fragment already in the container is kept rather than replaced; the nullable cast
        // fails with an exception if that fragment is of another class.
        var leaveExamineFragment: LeaveExamineFragment? = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as LeaveExamineFragment?
        if (leaveExamineFragment == null){
            leaveExamineFragment = LeaveExamineFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                leaveExamineFragment,
                R.id.frame_piglink_usual)
        }
        // The variable is non-null here on both paths.
        LeaveExaminePresenter(this@LeaveExamineActivity, leaveExamineFragment!!)        }

    override fun initListener() {
    }

    override fun initData() {
    }

}
