/*
 * Hosts AddComFragment in the shared frame layout, setting the page title and adding the fragment
 * only when the container is empty.
 */
package com.garbedor.zzhopen.login.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.login.fragment.AddComFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 添加公司
 * */
class AddComActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_frame_base

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {
        setActivityTitle("添加公司")
        // The fragment manager restores an existing fragment after recreation, so reusing it here
        // avoids stacking a second copy.
        var addComFragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as AddComFragment?
        if (addComFragment == null) {
            addComFragment = AddComFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, addComFragment, R.id.frame_base
            )
        }
    }
}
