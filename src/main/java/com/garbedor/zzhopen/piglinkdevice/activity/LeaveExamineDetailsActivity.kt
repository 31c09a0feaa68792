/*
 * Detail screen for leave review, titled 请假审核 like the review list. It installs a
 * LeaveExamineDetailsFragment in frame_piglink_usual and hands it, together with this activity, to
 * a LeaveExamineDetailsPresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.LeaveExamineDetailsFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.LeaveExamineDetailsPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class LeaveExamineDetailsActivity : BaseActivity(){
    override fun getLayoutResId(): Int {
        return R.layout.activity_piglink_usual
    }

    override fun initView() {
        setActivityTitle("请假审核")

        // The lookup comes first so that a fragment kept by the fragment manager is reused; the
        // add call runs only for a freshly created one.
        var leaveExamineDetailsFragment: LeaveExamineDetailsFragment? = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as LeaveExamineDetailsFragment?
        if (leaveExamineDetailsFragment == null){
            leaveExamineDetailsFragment = LeaveExamineDetailsFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                leaveExamineDetailsFragment,
                R.id.frame_piglink_usual)
        }
        LeaveExamineDetailsPresenter(this@LeaveExamineDetailsActivity, leaveExamineDetailsFragment!!)
    }

    override fun initListener() {
    }

    override fun initData() {

    }

}
