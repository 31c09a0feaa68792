/*
 * Hosts a ProductWikiFragment inside the frame_base container and sets a fixed title; the activity
 * itself has no views or listeners.
 */
package com.garbedor.zzhopen.useraccount.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.useraccount.fragment.ProductWikiFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class ProductWikiActivity:BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun initData() {
        setActivityTitle("产品百科")
        // A fragment is added only when none is in the container, so a recreated activity keeps
        // the fragment the FragmentManager restored instead of stacking a second one.
        val productWikiFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as ProductWikiFragment?
        if (productWikiFragment == null) {
            // Create the fragment
            val fragment = ProductWikiFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment, R.id.frame_base)
        }
    }


}
