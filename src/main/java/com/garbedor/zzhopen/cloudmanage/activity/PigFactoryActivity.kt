/*
 * Hosts PigFactoryFragment and turns the toolbar's tv_confirm_toolbar into the launcher for
 * PermissionsActivity. The intent is built at click time from the user saved in UserRepository.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import android.content.Intent
import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.PigFactoryFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 猪场管理: hosts PigFactoryFragment, which sets the title "设置" and the right-hand action
 * "集团权限" (tv_confirm_toolbar). That action opens the company-wide staff / position / permission
 * screens (flag "1" under the extra key "0").
 */
class PigFactoryActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_cloudmanage_title
    }

    override fun initView() {
        // A restored fragment is reused, so it is not added twice.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as PigFactoryFragment?
        if (fragment == null) {
            fragment = PigFactoryFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
        // The !! throws if the layout lacks tv_confirm_toolbar.
        findViewById<TextView>(R.id.tv_confirm_toolbar)!!.setOnClickListener {
            // The user is loaded on each click, so the latest stored token and farm id go out.
            val user = UserRepository.getInstance(this).loadUserInfo()
            val intent = Intent(this, PermissionsActivity::class.java)
            intent.putExtra("loginToken", user.loginToken)
            intent.putExtra("pigfarmId", user.pigframId)
            // PermissionsActivity compares this extra with "1" and then titles itself 集团权限 instead
            // of 人员管理.
            intent.putExtra("0", "1")
            startActivity(intent)
        }
    }

    override fun initData() {
    }
}
