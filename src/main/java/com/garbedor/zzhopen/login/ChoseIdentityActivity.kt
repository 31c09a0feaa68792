/*
 * Hosts the identity-selection screen by setting its title and placing one ChoseIdentityFragment
 * in the shared base frame layout.
 */
package com.garbedor.zzhopen.login

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.login.fragment.ChoseIdentityFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class ChoseIdentityActivity : BaseActivity() {


    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("选择身份")
        // A null result means no fragment sits in frame_base yet, as on first launch. Only then is
        // a new instance added, so a restored fragment is reused instead of duplicated.
        val choseIdentityFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as
                ChoseIdentityFragment?
        if (choseIdentityFragment == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    ChoseIdentityFragment.newInstance(),
                    R.id.frame_base
            )
        }
    }

    override fun initListener() {

    }
}
