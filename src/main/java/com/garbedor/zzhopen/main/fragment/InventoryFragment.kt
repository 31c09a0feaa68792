/*
 * Shows the farm's total inventory as boar, sow and commodity pig counts, with a pie chart of the
 * non-zero counts. initData creates the presenter. Then initData and onResume pass the stored
 * login token and farm id to it and call getPigCount. The result arrives in initPigCount through
 * the contract. Sow and boar counts are single numbers, while the commodity pig count is a sum
 * over a list. getFragmentLifecycle binds work until PAUSE.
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
import com.garbedor.zzhopen.data.source.remote.main.InventoryBean
import com.garbedor.zzhopen.main.contract.InventoryContract
import com.garbedor.zzhopen.main.presenter.InventoryPresenter
import com.garbedor.zzhopen.widget.chart.ChartHelper
import kotlinx.android.synthetic.main.fragment_inventory.*

import java.util.ArrayList

class InventoryFragment : BaseFragment(), InventoryContract.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inventory, container, false)
    }

    /**
     * Assigned only in setPresenter. The !! calls in initData and onResume fail if it is still
     * null when they run.
     */
    private var mPresenter: InventoryContract.Presenter? = null

    override fun onResume() {
        super.onResume()
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // Reading the user again on each resume keeps the token and farm id current before
        // getPigCount is called.
        mPresenter!!.initData(user.loginToken, user.pigframId)
        mPresenter!!.getPigCount()
    }

    override fun initData() {
        // The presenter attaches itself to this view through setPresenter.
        InventoryPresenter(mContext, this)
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

        fun newInstance(): InventoryFragment {
            return InventoryFragment()
        }
    }

    /**
     * For sow and boar, resources holds the count itself. For commodity pigs, it is a list whose
     * countNum values are summed. A section whose code is not "0" counts as 0.
     */
    override fun initPigCount(data: InventoryBean) {
        var sowCount = 0
        if (data.sowCount.code == "0") {
            sowCount = data.sowCount.resources

        }
        var boarCount = 0
        if (data.boarCount.code == "0") {
            boarCount = data.boarCount.resources

        }
        var commodityPigCount = 0
        if (data.commodityPigBean.code == "0") {
            data.commodityPigBean.resources.forEach {
                commodityPigCount += it.countNum
            }
        }

        // The boar count goes in the first row even though the sow count is parsed first. The
        // chart below adds slices in the same row order, so each row keeps the color of its slice.
        tvTitle1.text = "公猪"
        tvValue1.text = boarCount.toString()
        tvTitle2.text = "母猪"
        tvValue2.text = sowCount.toString()
        tvTitle3.text = "商品猪"
        tvValue3.text = commodityPigCount.toString()

        val values = ArrayList<Int>()
        val colors = ArrayList<Int>()

        // Zero counts are skipped so values and colors stay index-aligned. Boar 2, sow 0 and
        // commodity 30 give values [2, 30] and a center total of "32".
        if (boarCount > 0) {
            values.add(boarCount)
            colors.add(mContext.resources.getColor(R.color.colorBtnMain))
        }
        if (sowCount > 0) {
            values.add(sowCount)
            colors.add(mContext.resources.getColor(R.color.colorOrange2))
        }
        if (commodityPigCount > 0) {
            values.add(commodityPigCount)
            colors.add(mContext.resources.getColor(R.color.colorTextGreen))
        }
        // With every count at 0, a single placeholder slice of 1 in red is drawn, while the center
        // total reads "0".
        if (values.isEmpty()) {
            values.add(1)
            colors.add(mContext.resources.getColor(R.color.colorTextRed))
        }
        ChartHelper.setPieChartWithData(pieChart, values, null, "总存栏", (boarCount + sowCount + commodityPigCount).toString(), colors)

    }

    override fun initListener() {
    }

    override fun setPresenter(presenter: InventoryContract.Presenter?) {
        this.mPresenter = presenter
    }

    /**
     * Subscriptions bound by this transformer stop at PAUSE. onResume re-requests the counts.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
