/*
 * Hosts the ear-number generator screen: it sets the title and places an EarIdBuilderFragment in
 * the base frame container, creating one only when the fragment manager holds none there.
 */
package com.garbedor.zzhopen.main.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.EarIdBuilderFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * @describe 耳号生成器
 */
class EarIdBuilderActivity : BaseActivity() {

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("耳号生成器")

        // A fragment restored after recreation is reused, so no duplicate is added.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as EarIdBuilderFragment?

        if (fragment == null){
            fragment = EarIdBuilderFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager,fragment,R.id.frame_base)
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

}
