/*
 * Shows fan settings titled with the intent's name extra. It hosts a FanSettingFragment in
 * frame_piglink_usual and creates a FanSettingPresenter for it, with initData and initListener
 * left empty.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FanSettingFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.FanSettingPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class FanSettingActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        // For a name extra of 1号 the title becomes 设置(1号); if the extra is missing, string
        // concatenation gives 设置(null).
        setActivityTitle("设置" + "(" + intent.getStringExtra("name") + ")")

        var mControllerFrameFragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as FanSettingFragment?
        if (mControllerFrameFragment == null) {
            mControllerFrameFragment = FanSettingFragment.newInstance()
            ActivityUtils.addFragmentToActivity(this.supportFragmentManager, mControllerFrameFragment!!, R.id.frame_piglink_usual)
        }
        FanSettingPresenter(this, mControllerFrameFragment)
    }

    override fun initData() {

    }

    override fun initListener() {
    }

}
