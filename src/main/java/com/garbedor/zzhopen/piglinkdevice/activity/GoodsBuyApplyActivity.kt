/*
 * Hosts the goods purchase application screen. initView titles it, reuses or adds a
 * GoodsBuyApplyFragment in frame_piglink_usual, and builds a GoodsBuyApplyPresenter from this
 * activity and that fragment. initData and initListener are empty.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.GoodsBuyApplyFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.GoodsBuyApplyPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class GoodsBuyApplyActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("物资采购")
        // If another fragment type sits in this frame, the nullable cast throws ClassCastException
        // instead of returning null.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as GoodsBuyApplyFragment?
        if (fragment == null) {
            fragment = GoodsBuyApplyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
        // The presenter is created on each initView call and kept by no field here.
        GoodsBuyApplyPresenter(this, fragment)
    }

    override fun initData() {}

    override fun initListener() {}

}
