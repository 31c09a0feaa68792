/*
 * Shows a pig production dashboard with a breeding pig section and a commodity pig section, each
 * made of a four-column grid of headcount tiles above a grid of action tiles that open other
 * activities. initData builds the presenter and fills every tile with a zero count. initListener
 * then wires taps to start each tile's activity, so it needs the adapters that initData creates.
 * On every resume the presenter gets the user's token and farm id and is asked for both counts,
 * which come back through initBreedingPigCount and initCommodityPigCount and overwrite the tile
 * counts in place.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigCountBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigItemBean
import com.garbedor.zzhopen.newpigproduction.activity.BoarActivity
import com.garbedor.zzhopen.newpigproduction.activity.BreastFeedingActivity
import com.garbedor.zzhopen.newpigproduction.activity.BreedingActivity
import com.garbedor.zzhopen.newpigproduction.activity.BreedingPigActivity
import com.garbedor.zzhopen.newpigproduction.activity.CheckPigActivity
import com.garbedor.zzhopen.newpigproduction.activity.ChildBirthActivity
import com.garbedor.zzhopen.newpigproduction.activity.ChildCareActivity
import com.garbedor.zzhopen.newpigproduction.activity.CommodityDieOutActivity
import com.garbedor.zzhopen.newpigproduction.activity.CommodityTransferActivity
import com.garbedor.zzhopen.newpigproduction.activity.DieOutActivity
import com.garbedor.zzhopen.newpigproduction.activity.EmptyActivity
import com.garbedor.zzhopen.newpigproduction.activity.FatteningActivity
import com.garbedor.zzhopen.newpigproduction.activity.PigletActivity
import com.garbedor.zzhopen.newpigproduction.activity.PregnancyActivity
import com.garbedor.zzhopen.newpigproduction.activity.PregnancyCheckActivity
import com.garbedor.zzhopen.newpigproduction.activity.SaleActivity
import com.garbedor.zzhopen.newpigproduction.activity.SemenActivity
import com.garbedor.zzhopen.newpigproduction.activity.SowActivity
import com.garbedor.zzhopen.newpigproduction.activity.TransferActivity
import com.garbedor.zzhopen.newpigproduction.activity.WeaningActivity
import com.garbedor.zzhopen.newpigproduction.adapter.PigCountAdapter
import com.garbedor.zzhopen.newpigproduction.adapter.PigItemAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PigProductionContract
import com.garbedor.zzhopen.newpigproduction.presenter.PigProductionPresenter

import kotlinx.android.synthetic.main.fragment_pig_production.*

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PigProductionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
class PigProductionFragment : BaseFragment(), PigProductionContract.View {

    // The four lists are owned by the fragment and handed to the adapters. The count setters below
    // mutate these beans and then resubmit the same lists, so their order must stay as
    // initFirstData builds it.
    private val breedingPigCountList = ArrayList<PigCountBean>()
    private val breedingPigItemList = ArrayList<PigItemBean>()
    private val commodityPigCountList = ArrayList<PigCountBean>()
    private val commodityPigItemList = ArrayList<PigItemBean>()
    // Assigned only in initFirstData; any use before that, such as initListener running first,
    // throws UninitializedPropertyAccessException.
    private lateinit var breedingPigCountAdapter: PigCountAdapter
    private lateinit var breedingPigItemAdapter: PigItemAdapter
    private lateinit var commodityPigCountAdapter: PigCountAdapter
    private lateinit var commodityPigItemAdapter: PigItemAdapter

    // Set only through setPresenter; initData constructs the presenter but keeps no reference, so
    // onResume relies on setPresenter having been called by then.
    private lateinit var mPresenter: PigProductionContract.Presenter

    override fun setPresenter(presenter: PigProductionContract.Presenter) {
        mPresenter = presenter
    }

    companion object {
        fun newInstance() = PigProductionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pig_production, container, false)
    }

    // Runs on every resume, so returning from any tile's activity re-requests both counts and
    // refreshes the tiles.
    override fun onResume() {
        super.onResume()
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter.initData(user.loginToken, user.pigframId)
        mPresenter.getBreedingPigCount()
        mPresenter.getCommodityPigCount()
    }

    // Count tiles forward their current count string as the "num" extra, while action tiles start
    // their activity with no extras. A bean whose clazz is null throws at the !! check.
    override fun initListener() {
        breedingPigCountAdapter.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.data[i] as PigCountBean
            val intent = Intent()
            intent.putExtra("num", bean.count)
            intent.setClass(mContext, bean.clazz!!)
            startActivity(intent)
        }
        breedingPigItemAdapter.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.data[i] as PigItemBean
            val intent = Intent()
            intent.setClass(mContext, bean.clazz!!)
            startActivity(intent)
        }
        commodityPigCountAdapter.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.data[i] as PigCountBean
            val intent = Intent()
            intent.putExtra("num", bean.count)
            intent.setClass(mContext, bean.clazz!!)
            startActivity(intent)
        }
        commodityPigItemAdapter.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.data[i] as PigItemBean
            val intent = Intent()
            intent.setClass(mContext, bean.clazz!!)
            startActivity(intent)
        }
    }

    // Must run before initListener and before any count callback, because it creates the adapters
    // they use.
    override fun initData() {
        PigProductionPresenter(mContext, this)
        initFirstData()
    }

    // Each list is cleared before it is filled, so calling this again rebuilds the tiles without
    // duplicating them. The count strings start at "0" until the presenter answers.
    private fun initFirstData() {
        breedingPigCountList.clear()
        breedingPigCountList.add(PigCountBean("母猪", "0", "头", SowActivity::class.java))
        breedingPigCountList.add(PigCountBean("空怀", "0", "头", EmptyActivity::class.java))
        breedingPigCountList.add(PigCountBean("妊娠", "0", "头", PregnancyActivity::class.java))
        breedingPigCountList.add(
            PigCountBean(
                "哺乳",
                "0",
                "头",
                BreastFeedingActivity::class.java
            )
        )
        breedingPigCountList.add(PigCountBean("公猪", "0", "头", BoarActivity::class.java))
        breedingPigItemList.clear()
        breedingPigItemList.add(
            PigItemBean(
                R.mipmap.icon_pig_add,
                "新增种猪",
                BreedingPigActivity::class.java
            )
        )
        breedingPigItemList.add(PigItemBean(R.mipmap.icon_breeding, "配种", BreedingActivity::class.java))
        breedingPigItemList.add(
            PigItemBean(
                R.mipmap.icon_pregnancy_check,
                "妊检",
                PregnancyCheckActivity::class.java
            )
        )
        breedingPigItemList.add(
            PigItemBean(
                R.mipmap.icon_farrowing,
                "分娩",
                ChildBirthActivity::class.java
            )
        )
        breedingPigItemList.add(PigItemBean(R.mipmap.icon_weaning, "断奶", WeaningActivity::class.java))
        breedingPigItemList.add(
            PigItemBean(
                R.mipmap.icon_transfer_pigpen,
                "转舍",
                TransferActivity::class.java
            )
        )
        breedingPigItemList.add(
            PigItemBean(
                R.mipmap.icon_sow_death,
                "死淘",
                DieOutActivity::class.java
            )
        )
        breedingPigItemList.add(PigItemBean(R.mipmap.icon_semen, "采精", SemenActivity::class.java))

        // With four columns, the five breeding count tiles take two rows (4 + 1), and the eight
        // breeding action tiles fill two full rows.
        rvBreedingPigCount.layoutManager = GridLayoutManager(mContext, 4)
        breedingPigCountAdapter = PigCountAdapter(R.layout.item_pig_count)
        rvBreedingPigCount.adapter = breedingPigCountAdapter
        rvBreedingPigItem.layoutManager = GridLayoutManager(mContext, 4)
        breedingPigItemAdapter = PigItemAdapter(R.layout.item_pig_item)
        rvBreedingPigItem.adapter = breedingPigItemAdapter
        breedingPigCountAdapter.setNewData(breedingPigCountList)
        breedingPigItemAdapter.setNewData(breedingPigItemList)

        commodityPigCountList.clear()
        // The order here (piglet, care, fattening activities) is what initCommodityPigCount
        // assumes when it writes to indexes 0, 1 and 2.
        commodityPigCountList.add(PigCountBean("仔猪", "0", "头", PigletActivity::class.java))
        commodityPigCountList.add(PigCountBean("保育", "0", "头", ChildCareActivity::class.java))
        commodityPigCountList.add(PigCountBean("育肥", "0", "头", FatteningActivity::class.java))
        commodityPigItemList.clear()
        commodityPigItemList.add(
            PigItemBean(
                R.mipmap.icon_transfer_commodity,
                "转舍",
                CommodityTransferActivity::class.java
            )
        )
        commodityPigItemList.add(PigItemBean(R.mipmap.icon_pig_sale, "销售", SaleActivity::class.java))
        commodityPigItemList.add(
            PigItemBean(
                R.mipmap.icon_commercial_death,
                "死淘",
                CommodityDieOutActivity::class.java
            )
        )
        commodityPigItemList.add(
            PigItemBean(
                R.mipmap.icon_inventory,
                "入场",
                CheckPigActivity::class.java
            )
        )

        // The three commodity count tiles leave one empty column, and the four action tiles fill a
        // single row.
        rvCommodityPigCount.layoutManager = GridLayoutManager(mContext, 4)
        commodityPigCountAdapter = PigCountAdapter(R.layout.item_pig_count)
        rvCommodityPigCount.adapter = commodityPigCountAdapter
        rvCommodityPigItem.layoutManager = GridLayoutManager(mContext, 4)
        commodityPigItemAdapter = PigItemAdapter(R.layout.item_pig_item)
        rvCommodityPigItem.adapter = commodityPigItemAdapter
        commodityPigCountAdapter.setNewData(commodityPigCountList)
        commodityPigItemAdapter.setNewData(commodityPigItemList)
    }

    // Rx streams composed with this transformer end when the fragment pauses, so a count request
    // made in onResume that is still running at pause never reaches the setters below.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

    // Matches each tile by its label and looks up a fixed key. A missing key resets that tile to
    // "0" rather than keeping the old count. For example, {"0": "120", "01": "40"} gives 母猪 120
    // and 妊娠 40, with the other three tiles at "0".
    override fun initBreedingPigCount(dataMap: Map<String, String>) {
        breedingPigCountList.forEach {
            when (it.name) {
                "母猪" -> it.count = if (dataMap.containsKey("0")) dataMap.get("0")!! else "0"
                "空怀" -> it.count = if (dataMap.containsKey("00")) dataMap.get("00")!! else "0"
                "妊娠" -> it.count = if (dataMap.containsKey("01")) dataMap.get("01")!! else "0"
                "哺乳" -> it.count = if (dataMap.containsKey("02")) dataMap.get("02")!! else "0"
                "公猪" -> it.count = if (dataMap.containsKey("1")) dataMap.get("1")!! else "0"
            }
        }
        // Resubmits the mutated list so the adapter redraws the new counts.
        breedingPigCountAdapter.setNewData(breedingPigCountList)
    }

    // Sums countNum per pigType, and any other type is ignored. For example, entries (5, 10), (5,
    // 4), (2, 30) and (3, 7) give 14, 0 and 30. An empty list sets all three tiles to "0".
    override fun initCommodityPigCount(dataList: List<CommodityPigBean.Resource>) {
        var pigletCount = 0
        var careCount = 0
        var fatteningCount = 0
        dataList.forEach {
            when (it.pigType) {
                5 -> pigletCount += it.countNum
                6 -> careCount += it.countNum
                2 -> fatteningCount += it.countNum
            }
        }
        // These writes are positional, not by name, so they depend on the three tiles added in
        // initFirstData staying in that order.
        commodityPigCountList[0].count = pigletCount.toString()
        commodityPigCountList[1].count = careCount.toString()
        commodityPigCountList[2].count = fatteningCount.toString()
        commodityPigCountAdapter.setNewData(commodityPigCountList)
    }
}
