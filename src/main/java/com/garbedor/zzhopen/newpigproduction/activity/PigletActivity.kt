/*
 * Hosts a PigletFragment in R.id.frame_base under a title that includes the caller's "num" extra;
 * initData sets the title and adds the fragment.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.PigletFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class PigletActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {

    }

    override fun initData() {
        val intent = intent
        val num = intent.getStringExtra("num")
        setActivityTitle("仔猪(${num}头)")
        // Reuses a fragment already in the container, such as one restored after recreation; only
        // a null result creates and adds a new one.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PigletFragment?
        if (fragment == null) {
            fragment = PigletFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }
    override fun initListener() {
    }
}
