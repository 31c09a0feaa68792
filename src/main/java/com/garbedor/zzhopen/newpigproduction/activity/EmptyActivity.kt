/*
 * Hosts EmptyFragment in frame_base, with a title built from the head count passed in by the
 * caller.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.EmptyFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 空怀
 */
class EmptyActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("空怀(${intent.getStringExtra("num")}头)")
        // The count arrives as the "num" String extra and is placed between the fixed prefix and
        // the 头 unit; for "5" the title ends in 5头.
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as EmptyFragment?
        if (allReportFragment == null) {
            val fragment = EmptyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
