/*
 * Shows use details for one feed tower and links to that tower's settings. initData titles the
 * screen with the "name" extra, labels the toolbar button and adds the fragment once. initListener
 * makes that button open FeedTowerSetActivity with the same "hwDeviceId". The
 * activity_frame_base_right_tv layout provides the tv_confirm_toolbar view.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import android.content.Intent
import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FeedTowerUseDetailFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 描述: 料塔使用详情
 */
class FeedTowerUseDetailActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_frame_base_right_tv

    override fun initView() {
    }

    override fun initListener() {
        // The value is read once, when the listener is set, and the click lambda captures it, so
        // every click forwards that same value. It is null if the extra was absent.
        val hwDeviceId = intent.getStringExtra("hwDeviceId")
        findViewById<TextView>(R.id.tv_confirm_toolbar).setOnClickListener {
            // Only hwDeviceId is passed on. The settings screen does not receive the name.
            startActivity(Intent(this@FeedTowerUseDetailActivity, FeedTowerSetActivity::class.java).apply {
                putExtra("hwDeviceId", hwDeviceId)

            })

        }
    }

    override fun initData() {
        // A name of "A1" gives "料塔详情(A1)". An absent extra shows "料塔详情(null)".
        setActivityTitle("料塔详情(${intent.getStringExtra("name")})")
        findViewById<TextView>(R.id.tv_confirm_toolbar).text = "料塔设置"
        if (supportFragmentManager.findFragmentById(R.id.frame_base) as FeedTowerUseDetailFragment? == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                    FeedTowerUseDetailFragment.newInstance(),
                    R.id.frame_base)
        }
    }
}
