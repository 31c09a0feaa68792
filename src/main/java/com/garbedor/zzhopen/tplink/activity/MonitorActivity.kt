/*
 * Hosts MonitorFragment under the title set in initView, with the layout's selector row hidden.
 * The fragment is added only when frame_pigLinkMain holds none, so a restored instance is kept.
 */
package com.garbedor.zzhopen.tplink.activity

import android.view.View
import android.widget.LinearLayout
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.tplink.fragment.MonitorFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class MonitorActivity : BaseActivity() {

    override fun initData() {
    }

    override fun initView() {
        setActivityTitle("可视化")
        // Hidden here so that only the fragment's content shows under the title.
        findViewById<LinearLayout>(R.id.lin_select_pighouse).visibility = View.GONE
        var monitorFragment = supportFragmentManager.findFragmentById(R.id.frame_pigLinkMain) as MonitorFragment?
        if (monitorFragment == null) {
            monitorFragment = MonitorFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, monitorFragment,R.id.frame_pigLinkMain)
        }
    }

    override fun initListener() {
    }

    override fun getLayoutResId() = R.layout.activity_piglinkmaindevice

}
