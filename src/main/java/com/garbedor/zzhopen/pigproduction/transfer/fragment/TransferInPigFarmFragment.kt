/*
 * Shows two child pages, BuyCommercialPigFragment and TransferComInPigFarmFragment, in a ViewPager
 * switched by a sliding tab bar. onCreateView inflates the shared tab layout, and initData then
 * builds the page list and hands it, with the titles, to the tab bar.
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
import com.garbedor.zzhopen.pigproduction.add.fragment.BuyCommercialPigFragment

/**
 * 采购调拨: commodity pigs bought in (采购) or transferred in from another farm (调拨).
 */
class TransferInPigFarmFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the fragment framework.
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    /**
     * Titles pair with fragmentList by index.
     */
    private val mTitle = arrayOf("采购", "调拨")

    override fun initListener() {
    }

    /**
     * requireView throws IllegalStateException until a view exists, so this may only run after
     * onCreateView has returned one.
     */
    override fun initData() {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(BuyCommercialPigFragment.newInstance())
        // Page order must match mTitle: index 0 pairs with 采购 and index 1 with 调拨.
        fragmentList.add(TransferComInPigFarmFragment.newInstance())
        requireView().findViewById<SlidingTabLayout>(R.id.stLayout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager),
                mTitle, activity, fragmentList)
    }

    companion object {

        /**
         * Lets Java callers write TransferInPigFarmFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): TransferInPigFarmFragment {
            return TransferInPigFarmFragment()
        }
    }
}
