/*
 * Shows a screen titled "软件更新" that hosts the update fragment in the shared frame. The toolbar's
 * right-side text is labelled "更新日志", and tapping it opens UpdateHistoryActivity.
 */
package com.garbedor.zzhopen.useraccount.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.useraccount.fragment.AppUpdateFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class AppUpdateActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base_right_tv
    }

    override fun initView() {
    }

    override fun initData() {
        setActivityTitle("软件更新")
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm_toolbar)
        tvConfirm.text = "更新日志"
        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so a new one is only added when none is found.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as AppUpdateFragment?
        if (fragment == null) {
            fragment = AppUpdateFragment.newInstance()

            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment!!, R.id.frame_base
            )
        }

    }

    override fun initListener() {
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm_toolbar)
        // The click listener ignores the view and always starts the history screen.
        tvConfirm.setOnClickListener { view: View? ->
            startActivity(
                Intent(this, UpdateHistoryActivity::class.java)
            )
        }
    }


}
