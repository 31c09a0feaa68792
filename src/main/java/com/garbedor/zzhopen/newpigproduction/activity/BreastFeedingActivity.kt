/*
 * Hosts BreastFeedingFragment in frame_base, with a title that shows the head count handed over by
 * the launching screen.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.BreastFeedingFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 *哺乳
 */
class BreastFeedingActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        // The count is read as the String extra "num" and inserted unchanged, so the caller
        // decides its format; "8" yields 8 before the 头 unit.
        setActivityTitle("哺乳(${intent.getStringExtra("num")}头)")
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as BreastFeedingFragment?
        if (allReportFragment == null) {
            val fragment = BreastFeedingFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
