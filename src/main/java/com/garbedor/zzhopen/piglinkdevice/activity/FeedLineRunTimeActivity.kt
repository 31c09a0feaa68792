/*
 * Shows a feed line's run time and offers a toolbar button that opens FeedLineUpdateNameActivity.
 * initView sets the toolbar texts, places a FeedLineRunTimeFragment once and builds its presenter.
 * initListener wires the button so that the name, id and hwDeviceId extras this screen received
 * are passed on to the rename screen.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import android.content.Intent
import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FeedLineRunTimeFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.FeedLineRunTimePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 描述: 料线运行时间
 */
class FeedLineRunTimeActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_pigletfoster

    override fun initView() {
        // This layout's toolbar TextViews are written directly. The title is the raw "name" extra
        // with no wrapping text.
        findViewById<TextView>(R.id.tv_title_toolbar).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tv_confirm_toolbar).text = "名称修改"
        // The fragment is only added when the frame is empty, so a fragment the fragment manager
        // restored after recreation is reused rather than duplicated.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_pigletfoster) as FeedLineRunTimeFragment?
        if (fragment == null) {
            fragment = FeedLineRunTimeFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_pigletfoster)
        }
        FeedLineRunTimePresenter(this, fragment)
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_confirm_toolbar).setOnClickListener {
            val intent = Intent().apply {
                putExtra("name", this@FeedLineRunTimeActivity.intent.getStringExtra("name"))
                putExtra("id", this@FeedLineRunTimeActivity.intent.getStringExtra("id"))
                putExtra("hwDeviceId", this@FeedLineRunTimeActivity.intent.getStringExtra("hwDeviceId"))
            }.setClass(this@FeedLineRunTimeActivity, FeedLineUpdateNameActivity::class.java)
            startActivity(intent)
        }
    }

}
