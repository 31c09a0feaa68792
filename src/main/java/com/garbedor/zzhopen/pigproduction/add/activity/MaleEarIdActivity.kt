/*
 * Shows a MaleEarIdFragment in the frame_piglink_usual container, sets the toolbar title directly
 * and pairs the fragment with a new MaleEarIdPresenter; all setup happens in initView.
 */
package com.garbedor.zzhopen.pigproduction.add.activity

import android.widget.TextView

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.add.fragment.MaleEarIdFragment
import com.garbedor.zzhopen.pigproduction.add.presenter.MaleEarIdPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 耳号选择
 */
class MaleEarIdActivity : BaseActivity(){
    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title_toolbar).text="耳号选择"
        // Reusing a restored fragment avoids stacking a duplicate after the activity is recreated.
        var  showCaseFragment =
            supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as MaleEarIdFragment?
        if (showCaseFragment == null) {
            showCaseFragment = MaleEarIdFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                showCaseFragment,
                R.id.frame_piglink_usual
            )
        }
        // The presenter is not kept in a field and is created on every initView call, whether the
        // fragment was new or restored.
        MaleEarIdPresenter(this,showCaseFragment)
    }

    override fun initListener() {
    }

    override fun getLayoutResId(): Int= R.layout.activity_piglink_right_tv
}
