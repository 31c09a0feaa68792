/*
 * Shows weaning as two swipeable tabs, an input page and a record page. The fragments are built in
 * initData and handed to the sliding tab layout with their titles.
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

/**
 * 断奶
 */
class WeaningFragment : BaseFragment() {

    companion object {
        fun newInstance() = WeaningFragment()
    }

    // The titles pair by position with the fragments added in initData, so their order must match.
    private val mTitle = arrayOf("录入", "记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)

    override fun initListener() {

    }

    override fun initData() {
        val mFragments = ArrayList<Fragment>()
        mFragments.add(WeaningInputFragment.newInstance())
        mFragments.add(WeaningRecordFragment.newInstance())

        // Passes the titles and fragments together, so both lists must have the same length.
        stLayout.setViewPager(viewPager, mTitle, activity, mFragments)
    }
}
