/*
 * Hosts a two-tab pager whose first page is the die-out entry fragment and whose second is the
 * die-out record fragment. stLayout.setViewPager pairs the pages with mTitle by position and is
 * given the hosting activity.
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

class DieOutFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val mFragments = ArrayList<Fragment>()
        mFragments.add(DieOutInputFragment.newInstance())
        mFragments.add(DieOutRecordFragment.newInstance())
        stLayout.setViewPager(viewPager, mTitle, this.activity, mFragments)
    }

    override fun initListener() {

    }

    // The titles match the fragments in initData by index, so both must keep the same count and
    // order.
    private val mTitle = arrayOf("录入", "记录")

    companion object {
        fun newInstance(): DieOutFragment = DieOutFragment()
    }
}
