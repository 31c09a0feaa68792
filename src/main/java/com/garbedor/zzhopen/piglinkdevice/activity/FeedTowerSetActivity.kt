/*
 * Shows feed tower settings. initData sets a fixed title and adds a FeedTowerSetFragment to
 * frame_base when the frame holds none. FeedTowerUseDetailActivity opens this screen with only an
 * "hwDeviceId" extra, which this class never reads itself.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FeedTowerSetFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 描述: 饲料塔设置
 */
class FeedTowerSetActivity : BaseActivity() {
    override fun initData() {
        setActivityTitle("料塔设置")

        // This guard keeps a restored fragment in place instead of stacking a new one over it.
        if (supportFragmentManager.findFragmentById(R.id.frame_base) as FeedTowerSetFragment? == null) {
            val fragment = FeedTowerSetFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_frame_base

    override fun initView() {}

    override fun initListener() {}

}
