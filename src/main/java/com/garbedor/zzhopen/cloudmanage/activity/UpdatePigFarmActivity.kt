/*
 * Hosts UpdatePigFarmFragment in the shared frame layout, passes it the launch intent's whole
 * extras Bundle and titles the screen. No presenter is attached here.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.UpdatePigFarmFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 修改猪场 (extras: "loginToken", parcelable "pigfarm"), passed on to UpdatePigFarmFragment.
 */
class UpdatePigFarmActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as UpdatePigFarmFragment?
        if (fragment == null) {
            // intent.extras is null when the activity is started without extras, and it is passed
            // on unchanged.
            fragment = UpdatePigFarmFragment.newInstance(intent.extras)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("修改猪场")
    }
}
