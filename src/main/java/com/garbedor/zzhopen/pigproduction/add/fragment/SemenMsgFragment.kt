/*
 * Builds a two-tab pager whose first page is InputSemenMsgFragment and second is BuySemenFragment,
 * with tab titles taken from mTitles; it sets up no listeners of its own.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_semen_msg.*

/**
 * 公猪采精与外购精液两个标签页
 */
class SemenMsgFragment : BaseFragment() {

    // Titles are matched to pages by position, so the order here must follow the order in which
    // initData adds the pages.
    private var mTitles = arrayOf("公猪采精","外购精液")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_semen_msg, container, false)
    }

    override fun initData() {
        val mFragment = ArrayList<Fragment>()
        val inputSemenMsgFragment = InputSemenMsgFragment.newInstance()
        mFragment.add(inputSemenMsgFragment)

        val buySemenFragment = BuySemenFragment.newInstance()
        mFragment.add(buySemenFragment)
        // The first page is selected on the pager before the tab strip is attached to it.
        viewPager.currentItem = 0
        stLayout.setViewPager(viewPager,mTitles,activity,mFragment)
    }

    override fun initListener() {
    }

    companion object {
        fun newInstance(): SemenMsgFragment {
            return SemenMsgFragment()
        }
    }
}
