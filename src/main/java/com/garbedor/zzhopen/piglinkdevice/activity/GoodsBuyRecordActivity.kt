/*
 * Hosts the purchase record list. initView sets a fixed title, reuses or adds a
 * GoodsBuyRecordFragment in frame_piglink_usual, and builds a GoodsBuyRecordPresenter from this
 * activity and the fragment. initData and initListener do nothing.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.GoodsBuyRecordFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.GoodsBuyRecordPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class GoodsBuyRecordActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("物资采购记录")
        // A fragment restored into this frame is reused, so adding happens only when the lookup
        // finds nothing.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as GoodsBuyRecordFragment?
        if (fragment == null) {
            fragment = GoodsBuyRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
        // The presenter is constructed on every initView call and is not assigned to any field
        // here.
        GoodsBuyRecordPresenter(this, fragment)
    }

    override fun initData() {}

    override fun initListener() {}

}
