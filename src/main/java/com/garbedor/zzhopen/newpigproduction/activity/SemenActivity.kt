/*
 * Hosts a SemenFragment in a layout whose toolbar has an extra text view at
 * R.id.tv_confirm_toolbar. initData labels that view and adds the fragment; initListener makes a
 * tap on it open SemenRecordActivity.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import android.content.Intent
import android.widget.TextView

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.SemenFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class SemenActivity : BaseActivity() {

    override fun initListener() {
        // The intent carries no extras, so the record screen opens the same way whatever the state
        // of this screen.
        findViewById<TextView>(R.id.tv_confirm_toolbar).setOnClickListener {
            startActivity(Intent(this, SemenRecordActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base_right_tv
    }
    override fun initView() {

    }

    override fun initData() {
        setActivityTitle("采精")
        findViewById<TextView>(R.id.tv_confirm_toolbar).text="记录"
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as SemenFragment?
        if (fragment == null) {
            fragment = SemenFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }


}
