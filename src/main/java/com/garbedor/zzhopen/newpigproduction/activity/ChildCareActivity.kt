/*
 * Hosts ChildCareFragment in frame_base, with a title that carries the head count supplied by the
 * caller.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.ChildCareFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 保育
 */
class ChildCareActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        // The count is the "num" String extra, inserted as-is into the template. The surrounding
        // text and the 头 unit are fixed here, so only the number varies between launches.
        setActivityTitle("保育(${intent.getStringExtra("num")}头)")
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as ChildCareFragment?
        if (allReportFragment == null) {
            val fragment = ChildCareFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
