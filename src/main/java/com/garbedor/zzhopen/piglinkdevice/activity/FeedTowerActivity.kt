/*
 * Shows feed tower information. Unlike the feed-line screens, the setup runs in initData, which
 * sets a fixed title and adds a FeedTowerFragment to frame_base only while the frame is empty. No
 * presenter or intent extra is used.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FeedTowerFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 描述: 饲料塔信息
 */
class FeedTowerActivity : BaseActivity() {
    override fun initData() {
        setActivityTitle("料塔信息")

        // If a FeedTowerFragment is already in the frame, for example one restored by the fragment
        // manager, this check skips adding a second copy on top.
        if (supportFragmentManager.findFragmentById(R.id.frame_base) as FeedTowerFragment? == null) {
            val fragment = FeedTowerFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_frame_base

    override fun initView() {}

    override fun initListener() {}

}
