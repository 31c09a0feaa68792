/*
 * Shows the detail page of a disinfection review, using the same layout, container and 洗消审核 title
 * as the review list. The fragment is found or added, then handed to a CarExamineDetailsPresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.CarExamineDetailsFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.CarExamineDetailsPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 洗消审核详情
 */
class CarExamineDetailsActivity : BaseActivity() {
    override fun initData() {
    }

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("洗消审核")
        // The nullable cast gives null for an empty container, which triggers creating a new
        // instance; a fragment of a different type already in the container would throw a
        // ClassCastException instead.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as CarExamineDetailsFragment?
        if (fragment == null) {
            fragment = CarExamineDetailsFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                this.supportFragmentManager,
                fragment!!,
                R.id.frame_piglink_usual
            )
        }
        CarExamineDetailsPresenter(this, fragment)
    }

    override fun initListener() {
    }
}
