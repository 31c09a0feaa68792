/*
 * Shows the monitoring screen titled 可视化 on the activity_piglinkmaindevice layout. It hides that
 * layout's lin_select_pighouse row and puts a MonitorFragment into frame_pigLinkMain; no presenter
 * is created here.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import android.view.View
import android.widget.LinearLayout
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.MonitorFragment
import com.garbedor.zzhopen.utils.ActivityUtils

//Activity是监控
class MonitorActivity : BaseActivity() {
    override fun getLayoutResId(): Int =R.layout.activity_piglinkmaindevice

    override fun initData() {
    }

    override fun initListener() {
    }


    override fun initView() {
        setActivityTitle("可视化")
        // GONE removes the row from the layout entirely rather than only making it invisible.
        val selectPigType=findViewById(R.id.lin_select_pighouse) as LinearLayout
        selectPigType.visibility=View.GONE
        //加载监控的Fragment
        var monitorFragment: MonitorFragment? =
                supportFragmentManager
                        .findFragmentById(R.id.frame_pigLinkMain) as MonitorFragment?
        if (monitorFragment == null) {
            // Create the fragment
            monitorFragment = MonitorFragment.newInstance()
            // The fragment is added only when the container was empty, so a restored
            // MonitorFragment is not doubled.
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, monitorFragment, R.id.frame_pigLinkMain)
        }
    }
}
