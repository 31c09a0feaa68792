/*
 * Hosts a SowFragment in R.id.frame_base under a title carrying the caller's "num" extra; initData
 * does all setup.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.SowFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class SowActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {

    }

    override fun initData() {
        val intent = intent
        val num = intent.getStringExtra("num")
        // The count is inserted as given; when the extra is missing, the title shows "null" in its
        // place.
        setActivityTitle("母猪(${num}头)")
        // Reuses any fragment already present in the container.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as SowFragment?
        if (fragment == null) {
            fragment = SowFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }

    }
    override fun initListener() {

    }
}
