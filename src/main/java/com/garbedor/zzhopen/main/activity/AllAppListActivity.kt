/*
 * Hosts the app list screen: it sets the toolbar texts, reuses the fragment already in the frame
 * container or adds a new one, and then binds an AllAppPresenter to that fragment.
 */
package com.garbedor.zzhopen.main.activity

import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.main.fragment.AllAppListFragment
import com.garbedor.zzhopen.main.presenter.AllAppPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class AllAppListActivity : BaseActivity() {

    override fun initView() {
        findViewById<TextView>(R.id.tv_confirm_toolbar).text = "编辑"

        findViewById<TextView>(R.id.tv_title_toolbar).text = "应用"

        // Looking up the existing fragment first avoids adding a second copy when the activity is
        // recreated and the fragment manager restores the old one.
        var fragment: AllAppListFragment? = supportFragmentManager.findFragmentById(R.id.frame_pigletfoster) as AllAppListFragment?

        if (fragment == null){
            fragment = AllAppListFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager,fragment,R.id.frame_pigletfoster)
        }
        AllAppPresenter(this,fragment)
    }

    override fun initListener() {
    }


    override fun initData() {
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_pigletfoster
    }

}
