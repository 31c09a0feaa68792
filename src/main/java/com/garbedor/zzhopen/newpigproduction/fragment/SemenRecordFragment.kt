/*
 * Hosts a two-tab pager of semen records, with SemenBoarRecordFragment first and
 * SemenBuyRecordFragment second, labelled from mTitle. Unlike the entry screen, it sets no opening
 * tab after binding the pager.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_sliding_tab_base.*

class SemenRecordFragment : BaseFragment() {
    // The labels pair with the pages added in initData by index, so both lists must keep the same
    // order.
    private val mTitle = arrayOf("公猪", "外购")
    companion object {
        fun newInstance() = SemenRecordFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val mFragments = ArrayList<Fragment>()
        mFragments.add(SemenBoarRecordFragment.newInstance())
        mFragments.add(SemenBuyRecordFragment.newInstance())

        stLayout.setViewPager(viewPager, mTitle, activity, mFragments)
    }

    override fun initListener() {
    }

}
