/*
 * Shows an ExamineOrCopyFragment in a layout that has a right-side toolbar text view. initData
 * writes the title straight into the toolbar's TextView, and initView hosts the fragment and pairs
 * it with an ExamineOrCopyPresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.ExamineOrCopyFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.ExamineOrCopyPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class ExamineOrCopyActivity : BaseActivity() {
    override fun getLayoutResId(): Int =R.layout.activity_piglink_right_tv

    override fun initData() {
        // Without a name extra the title falls back to 员工列表. tv_title_toolbar must exist in
        // activity_piglink_right_tv, or the text assignment fails on a null view.
        val title = intent.getStringExtra("name") ?: "员工列表"
        findViewById<TextView>(R.id.tv_title_toolbar).text = title

    }

    override fun initView() {
        var curFragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as ExamineOrCopyFragment?
        if (curFragment == null){
            curFragment = ExamineOrCopyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager,curFragment!!,R.id.frame_piglink_usual)
        }
        ExamineOrCopyPresenter(this,curFragment!!)
    }

    override fun initListener() {
    }
}
