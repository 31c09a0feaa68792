/*
 * Shows fan run details under a title supplied by the caller. It hosts a FanRunDetailsFragment in
 * frame_piglink_usual and creates a FanRunDetailsPresenter from this activity and that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FanRunDetailsFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.FanRunDetailsPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class FanRunDetailsActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initData() {
    }

    override fun initView() {
        // The title is read from the title extra, not from name as FanSettingActivity does, and a
        // missing extra passes null to setActivityTitle.
        setActivityTitle(intent.getStringExtra("title"))
        var mControllerFrameFragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as FanRunDetailsFragment?
        if (mControllerFrameFragment == null) {
            mControllerFrameFragment = FanRunDetailsFragment.newInstance()
            ActivityUtils.addFragmentToActivity(this.supportFragmentManager, mControllerFrameFragment!!, R.id.frame_piglink_usual)
        }
        FanRunDetailsPresenter(this, mControllerFrameFragment)
    }

    override fun initListener() {
    }
}
