/*
 * Shows the commodity pig counts for the logged-in user's farm as three labelled numbers and a pie
 * chart. initData creates the presenter. Then initData and onResume both pass the stored login
 * token and farm id to the presenter and call getPigCount. initPigCount is the contract callback
 * that receives the CommodityBean. It sums each group, fills the three title/value rows and hands
 * the non-zero counts, with matching colors, to ChartHelper. getFragmentLifecycle ties work to the
 * PAUSE event, and every resume issues a new request.
 */
package com.garbedor.zzhopen.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.main.CommodityBean
import com.garbedor.zzhopen.main.contract.CommodityContract
import com.garbedor.zzhopen.main.presenter.CommodityPresenter
import com.garbedor.zzhopen.widget.chart.ChartHelper
import kotlinx.android.synthetic.main.fragment_inventory.*

import java.util.ArrayList

class CommodityPigFragment : BaseFragment(), CommodityContract.View {

    /**
     * Uses the same fragment_inventory layout as the other count screens, which supplies the
     * synthetic tvTitle/tvValue views and pieChart used below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inventory, container, false)
    }

    /**
     * Set only through setPresenter. Both initData and onResume dereference it with !!, so it must
     * already be non-null when either of them reaches those calls, or they throw.
     */
    private var mPresenter: CommodityContract.Presenter? = null

    override fun onResume() {
        super.onResume()
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // User info is reloaded on each resume, so the request always uses the currently stored
        // token and farm id, and initData runs before getPigCount.
        mPresenter!!.initData(user.loginToken, user.pigframId)
        mPresenter!!.getPigCount()
    }

    override fun initData() {
        // The presenter attaches itself to this view through setPresenter.
        CommodityPresenter(mContext, this)
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken, user.pigframId)
        mPresenter!!.getPigCount()
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {
    }

    companion object {

        fun newInstance(): CommodityPigFragment {
            return CommodityPigFragment()
        }
    }

    override fun initPigCount(data: CommodityBean) {
        var count1 = 0
        // A group counts only when its code is "0"; otherwise it stays 0. Its entries' countNum
        // values are added, so entries of 3 and 4 give 7.
        if (data.piglet.code == "0") {


            data.piglet.resources.forEach {
                count1 += it.countNum
            }
        }

        var count2 = 0
        if (data.childCare.code == "0") {
            data.childCare.resources.forEach {
                count2 += it.countNum
            }
        }

        var count3 = 0
        if (data.fattening.code == "0") {
            data.fattening.resources.forEach {
                count3 += it.countNum
            }

        }
        // Row order here (piglet, child care, fattening) matches the order in which slices and
        // colors are added below.
        tvTitle1.text = "仔猪"
        tvValue1.text = count1.toString()
        tvTitle2.text = "保育猪"
        tvValue2.text = count2.toString()
        tvTitle3.text = "育肥猪"
        tvValue3.text = count3.toString()


        val values = ArrayList<Int>()
        val colors = ArrayList<Int>()
        // Only positive counts become slices, and each value is added together with its color so
        // both lists keep the same index. Counts 5, 0 and 3 give values [5, 3] with the first and
        // third colors.
        if (count1 > 0) {
            values.add(count1)
            colors.add(mContext.resources.getColor(R.color.colorBtnMain))
        }
        if (count2 > 0) {
            values.add(count2)
            colors.add(mContext.resources.getColor(R.color.colorOrange2))
        }
        if (count3 > 0) {
            values.add(count3)
            colors.add(mContext.resources.getColor(R.color.colorTextGreen))
        }
        // When all counts are 0, one slice of 1 in the red color is added so the chart gets one
        // slice instead of none. The center text still shows the real total, "0".
        if (values.isEmpty()) {
            values.add(1)
            colors.add(mContext.resources.getColor(R.color.colorTextRed))
        }

        // The center text is the sum of all three counts, not the sum of the slice values. In the
        // all-zero case these differ: the total is 0, the slice is 1.
        ChartHelper.setPieChartWithData(pieChart, values, null, "商品猪", (count1 + count2 + count3).toString(), colors)


    }

    override fun initListener() {
    }

    override fun setPresenter(presenter: CommodityContract.Presenter?) {
        this.mPresenter = presenter
    }

    /**
     * Streams composed with this transformer end at PAUSE, and onResume starts a new request.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
