/*
 * Hosts a TransferFragment in R.id.frame_base under a fixed title, with setup in initData and no
 * listeners.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.TransferFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class TransferActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }
    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("转舍")
        // Checks the container before creating, so recreating the activity does not add a second
        // TransferFragment alongside the restored one.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as TransferFragment?
        if (fragment == null) {
            fragment = TransferFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }

}
