/*
 * Hosts three tabs over one ViewPager: an input page, the WaitBreedFragment list and a
 * BreedingRecordFragment. It also drives a confirm button that lives in the host activity's
 * layout, not in this fragment's. initData looks that button up, builds the pages and picks the
 * starting tab from the intent's "name" extra. The page listener shows the button only on tab 1,
 * and the click listener runs a two-step flow on WaitBreedFragment. The button and the
 * WaitBreedFragment reference are used through !! everywhere, so initData must run before onResume
 * or a click reaches them.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.record.fragment.BreedingRecordFragment
import com.garbedor.zzhopen.remind.fragment.WaitBreedFragment

import kotlinx.android.synthetic.main.fragment_sliding_tab_base.*

class MatingFragment : BaseFragment() {
    private var tvConfirmToolbar: TextView? = null
    private var mWaitBreedFragment: WaitBreedFragment? = null
    // Titles pair with the page list by index, so their order must match the order in which
    // initData adds the pages.
    private var mTitle = arrayOf("录入", "提醒", "记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Every resume resets the button to its first-step label, so the next tap starts the flow
        // again at setChoice(true).
        tvConfirmToolbar!!.text = "选择"
    }

    override fun initListener() {
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Index 1 is mWaitBreedFragment, the only page the button acts on.
                if (position == 1) {
                    tvConfirmToolbar!!.visibility = View.VISIBLE
                } else {
                    tvConfirmToolbar!!.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // First tap switches the reminder list into selection mode, the next one submits the selection
        tvConfirmToolbar!!.setOnClickListener {
            // The label itself holds the state: the else branch runs whenever the text is anything
            // other than the first-step label.
            if (tvConfirmToolbar!!.text.toString() == "选择") {
                tvConfirmToolbar!!.text = "配种"
                mWaitBreedFragment!!.setChoice(true)
            } else {
                mWaitBreedFragment!!.toTransferEmpty()
            }
        }
    }

    override fun initData() {
        tvConfirmToolbar = activity!!.findViewById(R.id.tv_confirm)
        mWaitBreedFragment = WaitBreedFragment.newInstance()
        val mFragmentList = ArrayList<Fragment>()
        val inputMatingMsgFragment = InputMatingMsgFragment.newInstance()
        mFragmentList.add(inputMatingMsgFragment)
        mFragmentList.add(mWaitBreedFragment!!)
        val breedingRecordFragment = BreedingRecordFragment.newInstance()
        mFragmentList.add(breedingRecordFragment)
        stLayout!!.setViewPager(viewPager, mTitle, activity, mFragmentList)
        val stringExtra = activity!!.intent.getStringExtra("name")
        // The extra is compared against the tab titles, and null or any other value falls to the
        // input tab. The button's visibility is set by hand here to match the page listener's
        // rule.
        if (stringExtra == "提醒") {
            stLayout!!.currentTab = 1
            tvConfirmToolbar!!.visibility = View.VISIBLE
        } else if (stringExtra == "记录") {
            stLayout!!.currentTab = 2
            tvConfirmToolbar!!.visibility = View.GONE
        } else {
            stLayout!!.currentTab = 0
            tvConfirmToolbar!!.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(): MatingFragment {
            return MatingFragment()
        }
    }
}
