/*
 * Puts AddPigFactoryFragment in frame_base on first creation and hands it the launching intent's
 * extras. initListener and initData are left empty.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.AddPigFactoryFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 添加猪场: AddPigFactoryFragment sets its own title through tv_title_toolbar.
 */
class AddPigFactoryActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_cloudmanage_title
    }

    override fun initView() {
        // A fragment restored after recreation is kept instead of being added again.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as AddPigFactoryFragment?
        if (fragment == null) {
            // intent.extras is null when there are no extras, and it is passed on as it is.
            fragment = AddPigFactoryFragment.newInstance(intent.extras)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
