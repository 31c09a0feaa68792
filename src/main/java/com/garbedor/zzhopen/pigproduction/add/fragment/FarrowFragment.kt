/*
 * Hosts three tabs over a ViewPager: an input form, a reminder list and a record list. initData
 * builds the fragments, links them to the SlidingTabLayout with matching titles, then opens the
 * tab named by the activity's "name" intent extra. It needs the view to exist, because view!! is
 * used.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.record.fragment.DeliverRecordFragment
import com.garbedor.zzhopen.remind.fragment.BrithNewsFragment

class FarrowFragment : BaseFragment() {

    /**
     * Tab titles, matched to mFragments by index.
     */
    private var mTitle = arrayOf("录入","提醒","记录")

    companion object {
        fun newInstance() : FarrowFragment{
            return FarrowFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container,false)
    }

    override fun initData() {
        val mFragments = ArrayList<Fragment>()

        mFragments.add(LiveInputDeliverMsgFragment.newInstance())
        mFragments.add(BrithNewsFragment.newInstance())
        mFragments.add(DeliverRecordFragment.newInstance())

        // setViewPager pairs mTitle[i] with mFragments[i], so both arrays must keep the same order
        // and length.
        view!!.findViewById<SlidingTabLayout>(R.id.stLayout).setViewPager(view?.findViewById<ViewPager>(R.id.viewPager), mTitle, activity, mFragments)

        val fragmentName = activity!!.intent.getStringExtra("name")

        // Compares the extra with the titles in mTitle: "记录" opens tab 2 (DeliverRecordFragment),
        // "提醒" opens tab 1, and a null or any other value falls back to tab 0.
        if (fragmentName == "提醒") {
            view!!.findViewById<SlidingTabLayout>(R.id.stLayout).currentTab = 1
        } else if (fragmentName == "记录") {
            view!!.findViewById<SlidingTabLayout>(R.id.stLayout).currentTab = 2
        } else {
            view!!.findViewById<SlidingTabLayout>(R.id.stLayout).currentTab = 0
        }
    }

    override fun initListener() {

    }
}
