/*
 * Shows the farm's sows split into three states as labelled numbers and a pie chart. initData
 * creates the presenter. Then initData and onResume pass the stored login token and farm id to it
 * and call getPigCount. The SowBean result reaches initPigCount through the contract. Each state's
 * count is taken as a plain number when its code is "0". getFragmentLifecycle binds work until
 * PAUSE.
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
import com.garbedor.zzhopen.data.source.remote.main.SowBean
import com.garbedor.zzhopen.main.contract.SowContract
import com.garbedor.zzhopen.main.presenter.SowPresenter
import com.garbedor.zzhopen.widget.chart.ChartHelper
import kotlinx.android.synthetic.main.fragment_inventory.*

import java.util.ArrayList

class SowFragment : BaseFragment(), SowContract.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inventory, container, false)
    }

    /**
     * Set only via setPresenter. It must be non-null when initData or onResume dereference it with
     * !!.
     */
    private var mPresenter: SowContract.Presenter? = null

    override fun onResume() {
        super.onResume()
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // The user is reloaded on each resume, so the request uses the current stored token and
        // farm id.
        mPresenter!!.initData(user.loginToken, user.pigframId)
        mPresenter!!.getPigCount()
    }

    override fun initData() {
        // The presenter attaches itself to this view through setPresenter.
        SowPresenter(mContext, this)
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

        fun newInstance(): SowFragment {
            return SowFragment()
        }
    }

    /**
     * Each of the three fields carries its count directly in resources. It is used only when code
     * is "0", otherwise it stays 0.
     */
    override fun initPigCount(data: SowBean) {

        var sowCount1 = 0
        if (data.sowCount1.code == "0") {
            sowCount1 = data.sowCount1.resources

        }
        var sowCount2 = 0
        if (data.sowCount2.code == "0") {
            sowCount2 = data.sowCount2.resources

        }
        var sowCount3 = 0
        if (data.sowCount3.code == "0") {
            sowCount3 = data.sowCount3.resources

        }

        // The rows show sowCount2, sowCount3 and sowCount1 in that order, not in field order. The
        // slices below follow the same order, so row colors match slice colors.
        tvTitle1.text = "妊娠"
        tvValue1.text = sowCount2.toString()
        tvTitle2.text = "哺乳"
        tvValue2.text = sowCount3.toString()
        tvTitle3.text = "空怀"
        tvValue3.text = sowCount1.toString()
        val values = ArrayList<Int>()
        val colors = ArrayList<Int>()

        // Only positive counts are added, each with its color at the same index. With sowCount1 4,
        // sowCount2 10 and sowCount3 6, values become [10, 6, 4] and the total is "20".
        if (sowCount2 > 0) {
            values.add(sowCount2)
            colors.add(mContext.resources.getColor(R.color.colorBtnMain))
        }
        if (sowCount3 > 0) {
            values.add(sowCount3)
            colors.add(mContext.resources.getColor(R.color.colorOrange2))
        }
        if (sowCount1 > 0) {
            values.add(sowCount1)
            colors.add(mContext.resources.getColor(R.color.colorTextGreen))
        }
        // When all three counts are 0, one red slice of 1 keeps the chart from being empty, while
        // the total still shows "0".
        if (values.isEmpty()) {
            values.add(1)
            colors.add(mContext.resources.getColor(R.color.colorTextRed))
        }
        ChartHelper.setPieChartWithData(pieChart, values, null, "母猪", (sowCount1 + sowCount2 + sowCount3).toString(), colors)

    }

    override fun initListener() {
    }

    override fun setPresenter(presenter: SowContract.Presenter?) {
        this.mPresenter = presenter
    }

    /**
     * Work composed with this transformer stops at PAUSE. onResume asks for fresh counts.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
