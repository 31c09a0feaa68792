/*
 * Hosts a FatteningDetailFragment in R.id.frame_base and uses the caller's "name" extra as the
 * screen title; all setup happens in initData.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.FatteningDetailFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class FatteningDetailActivity :BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {
        val intent = intent
        val name = intent.getStringExtra("name")
        setActivityTitle(name)
        // After the system recreates the activity, the restored fragment is found here, so the
        // null check keeps a second copy from being added to the container.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as FatteningDetailFragment?
        if (fragment == null) {
            fragment = FatteningDetailFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }

    }

    override fun initListener() {
    }
}
