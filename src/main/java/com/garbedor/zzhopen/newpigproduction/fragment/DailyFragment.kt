/*
 * Shows a daily farm report as four grids of label/value cells: breeding, farrowing, weaning and
 * die-out. initData loads the stored login's token and farm id into the presenter, picks a start
 * date, requests that day's report, and fills each list with placeholder rows bound to its own
 * ReportAdapter. The presenter's result arrives in initDailyData, which overwrites row values by
 * fixed index from the DailyBean sections and hands each list back to its adapter. Tapping the
 * date text picks another day and requests again.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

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
import com.garbedor.zzhopen.data.source.remote.newpigproduction.DailyBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueClazzBean
import com.garbedor.zzhopen.newpigproduction.adapter.ReportAdapter
import com.garbedor.zzhopen.newpigproduction.contract.DailyContract
import com.garbedor.zzhopen.newpigproduction.presenter.DailyPresenter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils

import kotlinx.android.synthetic.main.fragment_daily.*

import java.util.Date

/**
 * 日报表
 */
class DailyFragment : BaseFragment(), DailyContract.View {
    /**
     * Null until initData builds DailyPresenter; every use asserts non-null with !!, so getDaily
     * must not be reached before initData has run.
     */
    private var mPresenter: DailyContract.Presenter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_daily, container, false)
    }

    override fun initListener() {
        // The picked string becomes both the label text and the query key, so the label shows the
        // day last requested.
        tvTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext, false, true, object :TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvTime.text = time
                    mPresenter!!.getDaily(tvTime.text.toString())
                }
            })
        }
    }

    override fun initData() {
        // the presenter registers itself through setPresenter
        DailyPresenter(mContext, this)
        // The token and farm id from the locally stored login go to the presenter before any
        // getDaily call.
        val userInfo = UserRepository.getInstance(mContext)
        val loadUserInfo = userInfo.loadUserInfo()
        mPresenter!!.initData(loadUserInfo.loginToken, loadUserInfo.pigframId)
        // If the host activity's intent extra "type" equals "yes", today's date string is passed
        // to getFutureDate with offset -1; otherwise today's date is used as is. activity!! throws
        // if the fragment is not attached.
        if ("yes" == this.activity!!.intent.getStringExtra("type")) {
            tvTime.text = TimeUtils.getFutureDate(TimeUtils.getMonthDateString(Date()), -1)
        } else {
            tvTime.text = TimeUtils.getMonthDateString(Date())
        }
        // The request is sent before the row lists below are filled, and initDailyData writes into
        // those lists by index.
        mPresenter!!.getDaily(tvTime.text.toString())

        // Row order fixes each cell's meaning: initDailyData writes index 0 from the breeding
        // section and indexes 1–3 from the pregnancy-check counts. "-" stays until a value
        // arrives, or for good if its section fails.
        mBreedingList.add(RvKeyValueClazzBean("配种母猪数", "-", false, null))
        mBreedingList.add(RvKeyValueClazzBean("返情", "-", false, null))
        mBreedingList.add(RvKeyValueClazzBean("流产", "-", false, null))
        mBreedingList.add(RvKeyValueClazzBean("空怀", "-", false, null))
        // With four columns this list fills one grid row, while the eight farrowing cells take
        // two.
        rvBreeding.layoutManager = GridLayoutManager(mContext, 4)
        rvBreeding.setHasFixedSize(true)
        rvBreeding.isNestedScrollingEnabled = false
        mBreedingAdapter = ReportAdapter()
        mBreedingAdapter!!.bindToRecyclerView(rvBreeding)
        mBreedingAdapter!!.setNewData(mBreedingList)

        mChildBirthList.add(RvKeyValueClazzBean("分娩母猪数", "-", false, null))
        mChildBirthList.add(RvKeyValueClazzBean("总产", "-", false, null))
        mChildBirthList.add(RvKeyValueClazzBean("活仔", "-", false, null))
        mChildBirthList.add(RvKeyValueClazzBean("健仔", "-", false, null))
        mChildBirthList.add(RvKeyValueClazzBean("窝均总仔", "-", false, null))
        mChildBirthList.add(RvKeyValueClazzBean("窝均活仔", "-", false, null))
        mChildBirthList.add(RvKeyValueClazzBean("窝均健仔", "-", false, null))
        // This placeholder already carries the "%" that initDailyData appends to the computed
        // rate.
        mChildBirthList.add(RvKeyValueClazzBean("死胎木乃伊率", "-%", false, null))
        rvChildBirth.layoutManager = GridLayoutManager(mContext, 4)
        rvChildBirth.setHasFixedSize(true)
        rvChildBirth.isNestedScrollingEnabled = false
        mChildBirthAdapter = ReportAdapter()
        mChildBirthAdapter!!.bindToRecyclerView(rvChildBirth)
        mChildBirthAdapter!!.setNewData(mChildBirthList)

        // Indexes 0–2 are written from the weaning section: record count, summed weanNum, and
        // their ratio.
        mWeaningList.add(RvKeyValueClazzBean("断奶母猪数", "-", false, null))
        mWeaningList.add(RvKeyValueClazzBean("断奶仔猪数", "-", false, null))
        mWeaningList.add(RvKeyValueClazzBean("窝均断奶数", "-", false, null))
        rvWeaning.layoutManager = GridLayoutManager(mContext, 4)
        rvWeaning.setHasFixedSize(true)
        rvWeaning.isNestedScrollingEnabled = false
        mWeaningAdapter = ReportAdapter()
        mWeaningAdapter!!.bindToRecyclerView(rvWeaning)
        mWeaningAdapter!!.setNewData(mWeaningList)

        // Index 0 is set from the die-out section's record count; indexes 1–3 come from numMake
        // sums in the stock-turn section.
        mDieOutList.add(RvKeyValueClazzBean("种猪死淘", "-", false, null))
        mDieOutList.add(RvKeyValueClazzBean("仔猪死淘", "-", false, null))
        mDieOutList.add(RvKeyValueClazzBean("保育猪死淘", "-", false, null))
        mDieOutList.add(RvKeyValueClazzBean("育肥猪死淘", "-", false, null))
        rvDieOut.layoutManager = GridLayoutManager(mContext, 4)
        rvDieOut.setHasFixedSize(true)
        rvDieOut.isNestedScrollingEnabled = false
        mDieOutAdapter = ReportAdapter()
        mDieOutAdapter!!.bindToRecyclerView(rvDieOut)
        mDieOutAdapter!!.setNewData(mDieOutList)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Each section is checked on its own: code "0" updates its rows, and any other code toasts its
     * desc and leaves those rows at their earlier values. The adapter is given the list again
     * either way.
     */
    override fun initDailyData(data: DailyBean) {
        val breedingInfoBean = data.breedingInfoBean
        val pregnancyCheckRecordBean = data.pregnancyCheckRecordBean
        if (breedingInfoBean.code == "0") {
            mBreedingList[0].value = breedingInfoBean.resources.size.toString()
        } else {
            showToastMsg(breedingInfoBean.desc)
        }
        if (pregnancyCheckRecordBean.code == "0") {
            var fqCount = 0
            var lcCount = 0
            var kkCount = 0
            // checkRes values other than the three matched strings are not counted anywhere.
            for (item in pregnancyCheckRecordBean.resources) {
                when (item.checkRes) {
                    "返情" -> fqCount++
                    "流产" -> lcCount++
                    "空怀" -> kkCount++
                }
            }
            mBreedingList[1].value = fqCount.toString()
            mBreedingList[2].value = lcCount.toString()
            mBreedingList[3].value = kkCount.toString()
        } else {
            showToastMsg(pregnancyCheckRecordBean.desc)
        }
        mBreedingAdapter!!.setNewData(mBreedingList)

        val childBirthRecordBean = data.childBirthRecordBean
        if (childBirthRecordBean.code == "0") {
            mChildBirthList[0].value = childBirthRecordBean.resources.size.toString()
            var huoCount = 0
            var jianCount = 0
            var jiankangCount = 0
            var siCount = 0
            // Example with two litters: (healthy 10, weak 1, malformation 0, stillbirth 1, mummy
            // 0) and (8, 0, 1, 0, 1) give huoCount 20, jianCount 2, jiankangCount 18, siCount 2.
            // That yields a total of 22, live 20 and healthy 18, with the per-litter values
            // computed as divInt(22, 2, 2), divInt(20, 2, 2) and divInt(18, 2, 2).
            for (item in childBirthRecordBean.resources) {
                huoCount += (item.healthyPiglets + item.weakPiglets + item.malformation)
                jianCount += (item.stillbirth + item.mummy)
                jiankangCount += item.healthyPiglets
                siCount += (item.stillbirth + item.mummy)
            }
            mChildBirthList[1].value = (huoCount + jianCount).toString()
            mChildBirthList[2].value = huoCount.toString()
            mChildBirthList[3].value = jiankangCount.toString()
            mChildBirthList[4].value = ArithUtil.divInt(huoCount + jianCount, childBirthRecordBean.resources.size, 2).toString()
            mChildBirthList[5].value = ArithUtil.divInt(huoCount, childBirthRecordBean.resources.size, 2).toString()
            mChildBirthList[6].value = ArithUtil.divInt(jiankangCount, childBirthRecordBean.resources.size, 2).toString()
            // Rate = siCount×100 over total born, to 2 places. In the example above this is
            // divInt(200, 22, 2) followed by "%".
            mChildBirthList[7].value = "${ArithUtil.divInt(siCount * 100, huoCount + jianCount, 2)}%"
        } else {
            showToastMsg(childBirthRecordBean.desc)
        }
        mChildBirthAdapter!!.setNewData(mChildBirthList)

        val weaningRecordBean = data.weaningRecordBean
        if (weaningRecordBean.code == "0") {
            mWeaningList[0].value = weaningRecordBean.resources.size.toString()
            var wCount = 0
            for (item in weaningRecordBean.resources) {
                wCount += item.weanNum
            }
            mWeaningList[1].value = wCount.toString()
            mWeaningList[2].value = ArithUtil.divInt(wCount, weaningRecordBean.resources.size, 2).toString()
        } else {
            showToastMsg(weaningRecordBean.desc)
        }
        mWeaningAdapter!!.setNewData(mWeaningList)

        val dieOutRecordBean = data.dieOutRecordBean
        if (dieOutRecordBean.code == "0") {
            mDieOutList[0].value = dieOutRecordBean.resources.size.toString()
        } else {
            showToastMsg(dieOutRecordBean.desc)
        }
        val stockTurnBean = data.stockTurnBean
        if (stockTurnBean.code == "0") {
            var zhongzhu = 0
            var baoyu = 0
            var yufei = 0
            for (item in stockTurnBean.resources) {
                // pigType 2 sums into index 3, type 5 into index 1, and type 6 into index 2. Other
                // types are ignored.
                when (item.pigType) {
                    2 -> {
                        zhongzhu += item.numMake
                    }
                    5 -> {
                        baoyu += item.numMake
                    }
                    6 -> {
                        yufei += item.numMake
                    }
                }
            }
            mDieOutList[1].value = baoyu.toString()
            mDieOutList[2].value = yufei.toString()
            mDieOutList[3].value = zhongzhu.toString()
        } else {
            showToastMsg(stockTurnBean.desc)
        }
        mDieOutAdapter!!.setNewData(mDieOutList)
    }

    override fun setPresenter(presenter: DailyContract.Presenter?) {
        mPresenter = presenter
    }

    /**
     * RxLifecycle: streams composed with this transformer complete when the fragment reaches its
     * PAUSE event.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }

    /**
     * Created in initData, one per grid; initDailyData asserts them non-null.
     */
    private var mBreedingAdapter: ReportAdapter? = null
    private var mChildBirthAdapter: ReportAdapter? = null
    private var mWeaningAdapter: ReportAdapter? = null
    private var mDieOutAdapter: ReportAdapter? = null

    /**
     * Each list is owned by this fragment and changed in place; the same instance is passed to
     * setNewData after every update.
     */
    private val mBreedingList = ArrayList<RvKeyValueClazzBean>()
    private val mChildBirthList = ArrayList<RvKeyValueClazzBean>()
    private val mWeaningList = ArrayList<RvKeyValueClazzBean>()
    private val mDieOutList = ArrayList<RvKeyValueClazzBean>()

    companion object {
        fun newInstance(): DailyFragment = DailyFragment()
    }
}
