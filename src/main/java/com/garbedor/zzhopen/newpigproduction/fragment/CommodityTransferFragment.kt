/*
 * Hosts two swipeable tabs for commodity pig group transfers, following the same layout as the
 * die-out screen. One tab enters a transfer and the other lists records. initData attaches both
 * pages to the tab strip.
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

import java.util.ArrayList

/**
 * 转群
 */
class CommodityTransferFragment : BaseFragment() {
    /**
     * Titles are matched to fragmentList by position: the first title labels the input page and
     * the second labels the record page.
     */
    private val mTitle = arrayOf("录入","记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base,container,false)
    }

    override fun initData() {

        val fragmentList = ArrayList<Fragment>()

        // Adding the pages in a different order would put the wrong title on each tab.
        fragmentList.add(CommodityTransferInputFragment.newInstance())
        fragmentList.add(CommodityTransferRecordFragment.newInstance())

        stLayout.setViewPager(viewPager,mTitle,activity,fragmentList)
    }

    override fun initListener() {
    }

    companion object {

        fun newInstance(): CommodityTransferFragment {
            return CommodityTransferFragment()
        }
    }
}
