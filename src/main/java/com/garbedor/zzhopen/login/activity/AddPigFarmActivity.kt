/*
 * Shows AddPigFarmFragment inside the common frame layout under its title, creating and attaching
 * it only if nothing already occupies the container.
 */
package com.garbedor.zzhopen.login.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.login.fragment.AddPigFarmFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 添加猪场
 * */
class AddPigFarmActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_frame_base

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {
        setActivityTitle("添加猪场")
        // A non-null result means the fragment survived a configuration change or restore, and it
        // is kept as it is.
        var addPigFarmFragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as AddPigFarmFragment?
        if (addPigFarmFragment == null) {
            addPigFarmFragment = AddPigFarmFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, addPigFarmFragment, R.id.frame_base
            )
        }
    }
}
