/*
 * Shows the 分料塔设置 (feed tower) settings screen by hosting a single ChildFeedTowerSettingFragment
 * in frame_base. No presenter is created, and the title and fragment setup sit in initData.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.ChildFeedTowerSettingFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class ChildFeedTowerSettingActivity:BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_frame_base

    override fun initData() {
        setActivityTitle("分料塔设置")

        // The lookup uses frame_base, the container of activity_frame_base, and reuses a restored
        // fragment so that only one is added after recreation.
        var mChildFrameFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as ChildFeedTowerSettingFragment?
        if (mChildFrameFragment == null) {
            mChildFrameFragment = ChildFeedTowerSettingFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mChildFrameFragment!!, R.id.frame_base)
        }
    }

    override fun initView() {
    }

    override fun initListener() {
    }
}
