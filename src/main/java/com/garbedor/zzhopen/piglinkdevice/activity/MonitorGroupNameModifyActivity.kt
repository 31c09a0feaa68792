/*
 * Runs the add-or-edit screen for a monitor group, with the mode chosen by the caller through the
 * "delete" string extra. It adjusts the title and toolbar confirm text, installs a
 * MonitorGroupNameModifyFragment in frame_base and links it to a MonitorGroupNameModifyPresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import android.view.View
import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.MonitorGroupNameModifyFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.MonitorGroupNameModifyPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class MonitorGroupNameModifyActivity : BaseActivity() {

    override fun getLayoutResId(): Int  = R.layout.activity_frame_base_right_tv

    override fun initView() {
        // "0" means adding, where the toolbar action is hidden, and "1" means editing, where the
        // action is relabelled 删除分组. A missing extra (null) or any other value matches neither, so
        // the title stays unset and the toolbar text stays as the layout defines it.
        val naType = intent.getStringExtra("delete")
        if (naType == "0") {
            setActivityTitle("添加分组")
            val tvConfirm: TextView = findViewById(R.id.tv_confirm_toolbar) as TextView
            tvConfirm.visibility = View.GONE
        } else if (naType == "1") {
            setActivityTitle("修改分组")
            val tvConfirm: TextView = findViewById(R.id.tv_confirm_toolbar) as TextView
            tvConfirm.text = "删除分组"
        }

        var monitorGroupNameModifyFragment: MonitorGroupNameModifyFragment? =
            (supportFragmentManager.findFragmentById(R.id.frame_base) as MonitorGroupNameModifyFragment?)
        if (monitorGroupNameModifyFragment == null){
            monitorGroupNameModifyFragment = MonitorGroupNameModifyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                monitorGroupNameModifyFragment,
                R.id.frame_base)
        }

        MonitorGroupNameModifyPresenter(this@MonitorGroupNameModifyActivity,
            monitorGroupNameModifyFragment)

    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
