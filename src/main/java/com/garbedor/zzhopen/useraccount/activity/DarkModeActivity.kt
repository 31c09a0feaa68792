/*
 * Shows a screen titled "深色模式" that puts DarkModeFragment in the frame_base container. It reuses
 * an existing fragment instead of adding another one.
 */
package com.garbedor.zzhopen.useraccount.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.useraccount.fragment.DarkModeFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class DarkModeActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
    }

    override fun initData() {
        setActivityTitle("深色模式")
        // A fragment restored after recreation is found here, so this path does not add a second
        // one on top.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as DarkModeFragment?
        if (fragment == null) {
            fragment = DarkModeFragment.newInstance()

            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment!!, R.id.frame_base
            )
        }
    }

    override fun initListener() {
    }


}
