/*
 * Shows the review record list: initView titles the page, makes sure a CarRecordFragment sits in
 * frame_piglink_usual and creates a CarRecordPresenter for it, with initData and initListener left
 * empty.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.CarRecordFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.CarRecordPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 审核记录
 */
class CarRecordActivity : BaseActivity() {
    override fun initData() {
    }

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("审核记录")
        // frame_piglink_usual must exist in activity_piglink_usual, the layout returned by
        // getLayoutResId, because the fragment is both looked up and added there.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as CarRecordFragment?
        if (fragment == null) {
            fragment = CarRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(this.supportFragmentManager, fragment!!, R.id.frame_piglink_usual)
        }
        CarRecordPresenter(this, fragment)
    }

    override fun initListener() {
    }
}
