/*
 * Puts ParameterSettingFragment in frame_base on first creation, built from this intent's extras.
 * initListener and initData are left empty.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.ParameterSettingFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 参数设置 (extras: "loginToken", "pigfarmId"), passed on to ParameterSettingFragment as its arguments.
 */
class ParameterSettingActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_cloudmanage_title
    }

    override fun initView() {
        // Reuses a restored fragment instead of adding a second one.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as ParameterSettingFragment?
        if (fragment == null) {
            // The extras are passed as they are, including null when the intent carries none.
            fragment = ParameterSettingFragment.newInstance(intent.extras)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
