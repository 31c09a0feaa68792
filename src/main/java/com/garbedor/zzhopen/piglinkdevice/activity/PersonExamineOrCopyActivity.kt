/*
 * Shows a PersonExamineOrCopyFragment in frame_base under a title supplied by the caller; no
 * presenter is constructed, and initListener and initData are empty.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.PersonExamineOrCopyFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class PersonExamineOrCopyActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base_right_tv
    }

    override fun initView() {

        // The title comes only from the "title" extra, so the starting intent must carry it;
        // getStringExtra yields null when it is absent.
        var title = intent.getStringExtra("title")
        setActivityTitle(title)
        var personExamineOrCopyFragment: PersonExamineOrCopyFragment? =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PersonExamineOrCopyFragment?
        if (personExamineOrCopyFragment == null) {
            personExamineOrCopyFragment = PersonExamineOrCopyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                personExamineOrCopyFragment,
                R.id.frame_base
            )
        }

    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
