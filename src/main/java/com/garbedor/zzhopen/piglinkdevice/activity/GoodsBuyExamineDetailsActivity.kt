/*
 * Hosts the purchase detail screen. initView sets a fixed title, reuses or adds a
 * GoodsBuyExamineDetailsFragment in frame_piglink_usual, and builds a
 * GoodsBuyExamineDetailsPresenter with this activity and that fragment. No intent extras are read
 * in this class.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.GoodsBuyExamineDetailsFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.GoodsBuyExamineDetailsPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class GoodsBuyExamineDetailsActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("物资采购详情")
        // The nullable cast returns null only for an empty frame. Any other fragment type found
        // here would throw ClassCastException.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as GoodsBuyExamineDetailsFragment?
        if (fragment == null) {
            fragment = GoodsBuyExamineDetailsFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
        // The presenter is built here on each initView call and is not held by this activity.
        GoodsBuyExamineDetailsPresenter(this, fragment)
    }

    override fun initData() {}

    override fun initListener() {}

}
