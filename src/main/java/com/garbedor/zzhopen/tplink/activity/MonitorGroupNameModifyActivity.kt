/*
 * Sets up the add-or-edit group screen. The "delete" extra picks the title and whether the
 * toolbar's right text shows. Then MonitorGroupNameModifyFragment is hosted in frame_base and
 * handed to a new MonitorGroupNameModifyPresenter.
 */
package com.garbedor.zzhopen.tplink.activity

import android.view.View
import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.tplink.fragment.MonitorGroupNameModifyFragment
import com.garbedor.zzhopen.tplink.presenter.MonitorGroupNameModifyPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class MonitorGroupNameModifyActivity : BaseActivity() {

    override fun initData() {
    }

    override fun initView() {
        val deleteState = intent.getStringExtra("delete")
        // "0" hides the right text button, and "1" labels it as the delete action. A missing or
        // other value leaves the title and button as the layout sets them.
        when (deleteState){
            "0" -> {
                setActivityTitle("添加分组")
                findViewById<TextView>(R.id.tv_confirm_toolbar).visibility = View.GONE
            }
            "1" ->{
                setActivityTitle("修改分组")
                findViewById<TextView>(R.id.tv_confirm_toolbar).text = "删除分组"
            }
        }

        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as MonitorGroupNameModifyFragment?
        if (fragment == null){
            fragment = MonitorGroupNameModifyFragment.newInstance()
            //分组管理 · 修改
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
        // Built on every initView, whether the fragment was just added or restored.
        MonitorGroupNameModifyPresenter(this, fragment)
    }

    override fun initListener() {
    }

    override fun getLayoutResId() = R.layout.activity_frame_base_right_tv

}
