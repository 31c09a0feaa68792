/*
 * Hosts a PigletDetailFragment in R.id.frame_base, taking its title from the caller's "name"
 * extra; initView and initListener are left empty.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.PigletDetailFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class PigletDetailActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {

    }

    override fun initData() {
        val intent = intent
        val name = intent.getStringExtra("name")
        setActivityTitle(name)
        // The cast is nullable because the container is empty on first launch; a non-null result
        // means the fragment survived recreation and must not be added again.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PigletDetailFragment?
        if (fragment == null) {
            fragment = PigletDetailFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }

}
