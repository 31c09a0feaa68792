/*
 * Hosts an UpdateHistoryFragment in the frame_base container under a fixed title, with no views or
 * listeners of its own.
 */
package com.garbedor.zzhopen.useraccount.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.useraccount.fragment.UpdateHistoryFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class UpdateHistoryActivity:BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun initData() {
        setActivityTitle("历史记录")
        // Adds the fragment only when the container is empty, so after recreation the restored
        // fragment is reused rather than duplicated.
        val updateHistoryFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as UpdateHistoryFragment?
        if (updateHistoryFragment == null) {
            // Create the fragment
            val fragment = UpdateHistoryFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment, R.id.frame_base)
        }
    }


}
