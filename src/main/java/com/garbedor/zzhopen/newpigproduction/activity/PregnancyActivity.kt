/*
 * Hosts a PregnancyFragment in R.id.frame_base under a title built from the caller's "num" extra,
 * with all setup in initData.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.PregnancyFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class PregnancyActivity :BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {
        val intent = intent
        val num = intent.getStringExtra("num")
        // The count is only shown, never parsed, so any string works; a missing extra shows as
        // "null".
        setActivityTitle("妊娠(${num}头)")
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PregnancyFragment?
        if (fragment == null) {
            fragment = PregnancyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
