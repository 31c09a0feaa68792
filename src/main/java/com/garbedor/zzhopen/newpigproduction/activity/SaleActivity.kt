/*
 * Hosts a SaleFragment in R.id.frame_base under a fixed title, reading no intent extras.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.SaleFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class SaleActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("销售")
        // Looks up the container first; a null result, as on first launch, is the only case that
        // creates and adds a new SaleFragment.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as SaleFragment?
        if (fragment == null) {
            fragment = SaleFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }

}
