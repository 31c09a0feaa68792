/*
 * Sets the title and places ChoseIdentityFragment into the shared frame container, adding it only
 * once so a recreated activity keeps its restored fragment.
 */
package com.garbedor.zzhopen.login.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.login.fragment.ChoseIdentityFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 选择身份
 * */
class ChoseIdentityActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_frame_base

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {
        setActivityTitle("选择身份")
        var choseIdentityFragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as ChoseIdentityFragment?
        if (choseIdentityFragment == null) {
            // Created only on a first start and handed to ActivityUtils with the frame_base
            // container id, the same id that findFragmentById checks above.
            choseIdentityFragment = ChoseIdentityFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, choseIdentityFragment, R.id.frame_base
            )
        }
    }
}
