/*
 * Builds the breeding-pig transfer page as a two-tab ViewPager, with entry through
 * TransferInNotPregnantFragment and records through TransferBoarRecordFragment, wired through
 * SlidingTabLayout in initData.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.record.fragment.TransferBoarRecordFragment

/**
 * 种猪转群
 */
class BreedingPigFragment : BaseFragment() {

    /**
     * Titles pair with fragmentList by index: 录入 labels position 0 and 记录 labels position 1.
     */
    private var mTitle = arrayOf("录入", "记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }


    override fun initListener() {
    }

    override fun initData() {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(TransferInNotPregnantFragment.newInstance())
        fragmentList.add(TransferBoarRecordFragment.newInstance())
        // requireView throws unless onCreateView has already returned the inflated layout, so
        // initData has to run after it.
        requireView().findViewById<SlidingTabLayout>(R.id.stLayout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager),
                mTitle, activity, fragmentList)

        val intent = activity!!.intent
        val name = intent.getStringExtra("name")
        // An extra "name" equal to 记录 opens the record tab; a missing extra or any other value
        // opens the entry tab.
        if (name != null && name == "记录") {
            (requireView().findViewById<SlidingTabLayout>(R.id.stLayout)).setCurrentTab(1)
        } else {
            (requireView().findViewById<SlidingTabLayout>(R.id.stLayout)).setCurrentTab(0)
        }
    }

    companion object {

        fun newInstance(): BreedingPigFragment {
            return BreedingPigFragment()
        }
    }
}
