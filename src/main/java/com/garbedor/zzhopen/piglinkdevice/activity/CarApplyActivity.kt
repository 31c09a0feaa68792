/*
 * Shows the vehicle application screen by placing a CarApplyFragment in the frame_piglink_usual
 * container of the shared layout and pairing it with a CarApplyPresenter. initData and
 * initListener are empty, so all wiring happens in initView.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.CarApplyFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.CarApplyPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 小车 发起申请
 */
class CarApplyActivity : BaseActivity() {
    override fun initData() {
    }

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("发起申请")
        // Reusing a fragment that the FragmentManager restored after recreation keeps a second
        // copy from being added to the container.
        var mControllerFrameFragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as CarApplyFragment?
        if (mControllerFrameFragment == null) {
            mControllerFrameFragment = CarApplyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(this.supportFragmentManager, mControllerFrameFragment!!, R.id.frame_piglink_usual)
        }
        CarApplyPresenter(this, mControllerFrameFragment)
    }

    override fun initListener() {
    }
}
