/*
 * Hosts SamplingFragment inside frame_pigletfoster of the activity_pigletfoster layout, labels the
 * toolbar title and confirm text, and attaches a SamplingPresenter to the fragment. The toolbar
 * confirm button opens SamplingRecordActivity.
 */
package com.garbedor.zzhopen.immunity.activity

import android.content.Intent
import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.immunity.fragment.SamplingFragment
import com.garbedor.zzhopen.immunity.presenter.SamplingPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 采样录入
 */
class SamplingActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
         return R.layout.activity_pigletfoster
     }

     override fun initView() {
        findViewById<TextView>(R.id.tv_confirm_toolbar).text = "记录"
        findViewById<TextView>(R.id.tv_title_toolbar).text = "采样录入"

        // Reuses the fragment already in the container, so recreation does not stack a second
        // copy; a new one is added only when none exists.
        var baseFragment =
            supportFragmentManager.findFragmentById(R.id.frame_pigletfoster) as SamplingFragment? ?: SamplingFragment.newInstance().also {
                ActivityUtils.addFragmentToActivity(supportFragmentManager, it, R.id.frame_pigletfoster)
            }

        SamplingPresenter(this, baseFragment)
    }
    override fun initListener() {
        findViewById<TextView>(R.id.tv_confirm_toolbar).setOnClickListener { startActivity(Intent(this, SamplingRecordActivity::class.java)) }
    }

    override fun initData() {
    }

}
