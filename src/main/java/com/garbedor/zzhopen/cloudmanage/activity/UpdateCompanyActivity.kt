/*
 * Hosts UpdateCompanyFragment in R.id.frame_base of activity_update_company and hands it the
 * launch intent's extras. No presenter is created and no title is set here.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.UpdateCompanyFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 修改公司 (extras: "loginToken", parcelable "company"), passed on to UpdateCompanyFragment, which sets tv_headview_title.
 */
class UpdateCompanyActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        // This uses its own layout rather than activity_frame_base, but initView still expects a
        // frame_base container inside it.
        return R.layout.activity_update_company
    }

    override fun initView() {
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as UpdateCompanyFragment?
        if (fragment == null) {
            // The fragment receives intent.extras only when it is first created; a fragment
            // already found in the container is left with what it had.
            fragment = UpdateCompanyFragment.newInstance(intent.extras)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
