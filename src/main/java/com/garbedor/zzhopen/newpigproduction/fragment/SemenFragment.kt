/*
 * Hosts a two-tab pager for semen entry, with SemenBoarInputFragment on the first page and
 * SemenBuyInputFragment on the second, each labelled from mTitle. initData builds the page list,
 * binds it to the sliding tab layout, and then picks the opening tab from the hosting activity's
 * "title" intent extra.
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

class SemenFragment : BaseFragment() {
    // Tab labels pair with pages by position, so this order must match the order in which initData
    // adds the fragments.
    private val mTitle = arrayOf("公猪", "外购")

    companion object {
        fun newInstance() = SemenFragment()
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
        mFragments.add(SemenBoarInputFragment.newInstance())
        mFragments.add(SemenBuyInputFragment.newInstance())
        stLayout.setViewPager(viewPager, mTitle, activity, mFragments)
        val title = activity!!.intent.getStringExtra("title")
        // Only the exact string "1" opens the second page. Any other value, including a missing
        // extra (null), selects the first page. The activity!! call throws if the fragment is not
        // attached.
        if (title == "1") {
            stLayout.currentTab = 1
        } else {
            stLayout.currentTab = 0
        }
    }

    override fun initListener() {
    }
}
