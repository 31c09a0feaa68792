/*
 * Shows feed tower use details under a fixed title. initData adds a FeedTowerUseAllDetailFragment
 * to frame_base once. Unlike FeedTowerUseDetailActivity, it reads no intent extras and has no
 * toolbar button.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FeedTowerUseAllDetailFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 描述: 料塔使用详情
 */
class FeedTowerUseAllDetailActivity : BaseActivity() {
    override fun initData() {
        setActivityTitle("料塔详情")
        // A fragment of another type in frame_base makes the nullable cast throw. An empty frame
        // yields null, and only then is a fragment added.
        if (supportFragmentManager.findFragmentById(R.id.frame_base) as FeedTowerUseAllDetailFragment? == null) {
            val fragment = FeedTowerUseAllDetailFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_frame_base

    override fun initView() {}

    override fun initListener() {}

}
