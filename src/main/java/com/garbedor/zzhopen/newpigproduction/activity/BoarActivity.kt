/*
 * Hosts BoarFragment in frame_base, with a title that shows the boar count passed in by the
 * caller.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.BoarFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 公猪
 */
class BoarActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
        // The count comes from the "num" String extra, so a caller that stores it as an Int gets
        // no number here. For example, num "12" puts 12 inside the parentheses before 头.
        setActivityTitle("公猪(${intent.getStringExtra("num")}头)")
        val allReportFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as BoarFragment?
        if (allReportFragment == null) {
            val fragment = BoarFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
