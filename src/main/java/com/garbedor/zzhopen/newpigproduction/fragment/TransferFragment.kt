/*
 * Hosts two tabs in the shared sliding-tab layout: an entry fragment and a record fragment. The
 * tab titles come from mTitle by position.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment

class TransferFragment : BaseFragment() {

    /**
     * Index 0 labels TransferInputFragment and index 1 labels TransferRecordFragment. Adding a tab
     * needs both a new title and a new fragment.
     */
    private val mTitle = arrayOf("录入", "记录")

    companion object {
        fun newInstance(): TransferFragment = TransferFragment()
    }

    override fun initData() {
        val list = ArrayList<Fragment>()
        list.add(TransferInputFragment.newInstance())
        list.add(TransferRecordFragment.newInstance())
        var stLayout = requireView().findViewById<SlidingTabLayout>(R.id.stLayout)
        var viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        // The library builds the pager's adapter from the hosting activity and this fragment list,
        // then links the tab strip to the pager.
        stLayout.setViewPager(viewPager, mTitle, activity, list)
    }

    override fun initListener() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }
}
