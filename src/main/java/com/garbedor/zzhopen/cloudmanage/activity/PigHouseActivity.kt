package com.garbedor.zzhopen.cloudmanage.activity

import android.view.View
import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.AddPigHouseFragment
import com.garbedor.zzhopen.cloudmanage.fragment.PigHouseFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 猪舍管理 (extras: "pigfarmId", optionally "loginToken"): the pig-house list in
 * frame_addpighouse. The title action "添加" puts the add form in its place; PigHouseFragment puts
 * the edit form there itself. Back returns to the list, which reloads.
 */
class PigHouseActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_pighouse
    }

    override fun initView() {
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_addpighouse)
        if (fragment == null) {
            fragment = PigHouseFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_addpighouse)
        }
    }

    override fun initListener() {
        val tvRight = findViewById<TextView>(R.id.tv_confirm_toolbar)!!
        tvRight.setOnClickListener {
            // Only from the list: the add and edit forms leave the action hidden.
            if (supportFragmentManager.findFragmentById(R.id.frame_addpighouse) is PigHouseFragment) {
                findViewById<TextView>(R.id.tv_title_toolbar)!!.text = "添加猪舍"
                tvRight.visibility = View.INVISIBLE
                supportFragmentManager.beginTransaction()
                        .replace(R.id.frame_addpighouse, AddPigHouseFragment.newInstance(intent.extras))
                        .addToBackStack(null)
                        .commit()
            }
        }
    }

    override fun initData() {
    }
}
