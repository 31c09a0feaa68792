/*
 * Hosts the add-company screen by placing one AddComFragment in the shared base frame layout,
 * after setting the screen title.
 */
package com.garbedor.zzhopen.login

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.login.fragment.AddComFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class AddComActivity : BaseActivity() {


    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("添加公司")
        // The lookup comes first so that, when the activity is recreated and the fragment manager
        // restores the fragment, a second copy is not added on top.
        val addComFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as
                AddComFragment?
        if (addComFragment == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    AddComFragment.newInstance(),
                    R.id.frame_base
            )
        }
    }

    override fun initListener() {

    }
}
