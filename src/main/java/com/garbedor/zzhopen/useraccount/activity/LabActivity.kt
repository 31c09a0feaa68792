/*
 * Shows a screen titled "实验室" that puts LabFragment in frame_base. A fresh fragment is added only
 * if one is not already attached.
 */
package com.garbedor.zzhopen.useraccount.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.useraccount.fragment.LabFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class LabActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
    }

    override fun initData() {
        setActivityTitle("实验室")
        // A null result means this is the first creation rather than a restore.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as LabFragment?
        if (fragment == null) {
            fragment = LabFragment.newInstance()

            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment!!, R.id.frame_base
            )
        }
    }

    override fun initListener() {
    }


}
