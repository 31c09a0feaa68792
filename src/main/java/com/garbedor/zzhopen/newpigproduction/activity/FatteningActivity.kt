/*
 * Hosts a FatteningFragment in R.id.frame_base under a title that includes the caller's "num"
 * extra. initData does all the work: it sets the title, then adds a new fragment only when the
 * container holds none.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.FatteningFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class FatteningActivity :BaseActivity(){
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {
        val intent = intent
        val num = intent.getStringExtra("num")
        // A missing "num" extra makes getStringExtra return null, which the template prints as the
        // text "null".
        setActivityTitle("育肥(${num}头)")
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as FatteningFragment?
        if (fragment == null) {
            fragment = FatteningFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }

    }

    override fun initListener() {
    }
}
