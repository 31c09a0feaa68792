/*
 * Hosts a WeaningFragment in R.id.frame_base under a fixed title, reading no intent extras.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.WeaningFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class WeaningActivity :BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("断奶")
        // Only a null lookup, as on first launch, leads to creating the fragment and passing it to
        // ActivityUtils.addFragmentToActivity.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as WeaningFragment?
        if (fragment == null) {
            fragment = WeaningFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
