/*
 * Shows a daily production report for each pig farm in a horizontal list, with the date chosen by
 * the user. The date label's text is both what is displayed and what getDailyGroup is given, so
 * the two always match. The presenter returns a ReportGroupBean. initReportGroupData then matches
 * its stock, breed and birth lists to the farm list by pigfarmId and builds one adapter row per
 * farm. A trailing summary row is added last. setPresenter must run before initData, and initData
 * must create the adapter before any result arrives.
 */
package com.garbedor.zzhopen.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean2
import com.garbedor.zzhopen.data.source.remote.report.ReportBirthComBean
import com.garbedor.zzhopen.data.source.remote.report.ReportBreedComBean
import com.garbedor.zzhopen.data.source.remote.report.ReportGroupAdapterBean
import com.garbedor.zzhopen.data.source.remote.report.ReportGroupBean
import com.garbedor.zzhopen.report.adapter.DailyGroupAdapter
import com.garbedor.zzhopen.report.contract.ProductionDailyGroupContract
import com.garbedor.zzhopen.report.presenter.ProductionDailyGroupPresenter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_production_daily_group.*

/**
 * 生产日报
 */
class ProductionDailyGroupFragment : BaseFragment(), ProductionDailyGroupContract.View {

    // Assigned only in setPresenter; every use goes through !!, so it must be set before initData
    // runs or a date is picked.
    private var mPresenter: ProductionDailyGroupContract.Presenter? = null

    // Built in initData and dereferenced with !! in initReportGroupData, so it has to exist before
    // any report result is delivered.
    private var dailyGroupAdapter: DailyGroupAdapter? = null

    companion object {

        fun newInstance(): ProductionDailyGroupFragment {
            return ProductionDailyGroupFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_production_daily_group, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not stored here; this fragment gets its reference only through
        // setPresenter.
        ProductionDailyGroupPresenter(mContext, this)
    }

    override fun initListener() {
        // Picking a day updates the label and then refetches, reading the date back from that
        // label.
        llDayReport.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext, false, true, object: TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvDayReport.text = time

                    mPresenter!!.getDailyGroup(tvDayReport.text.toString())
                }

            })
        }
    }

    override fun initData() {
        // The token and company id come from the locally stored user and reach the presenter
        // before the first getDailyGroup call below.
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        val loginToken = user.loginToken
        val comId = user.comId

        mPresenter!!.initData(loginToken, comId)
        // The default date is written into the label first, so the initial query uses exactly the
        // text the user sees.
        tvDayReport.text = TimeUtils.getBeforeDate()

        mPresenter!!.getDailyGroup(tvDayReport.text.toString())

        val manager = LinearLayoutManager(mContext)
        // Horizontal orientation puts each farm row, and then the summary row, side by side.
        manager.orientation = RecyclerView.HORIZONTAL
        rvGroup.layoutManager = manager
        dailyGroupAdapter = DailyGroupAdapter(mContext, R.layout.item_production_daily_group)
        rvGroup.adapter = dailyGroupAdapter
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun initReportGroupData(reportData: ReportGroupBean) {

        // The farm list decides which rows exist. The three stat lists may be null or empty, and a
        // farm with no matching entries keeps ReportGroupAdapterBean's initial values for those
        // fields.
        val pigFarmList: List<PigFactoryBean.ResourceBean> = reportData.pigFactoryBean.resource
        val stockList: List<PigStockBean2.ResourceBean>? = reportData.reportStockComBean.resources
        val breedList: List<ReportBreedComBean.ResourcesBean>? = reportData.reportBreedComBean.resources
        val birthList: List<ReportBirthComBean.ResourcesBean>? = reportData.reportBirthComBean.resources

        val dataList: MutableList<ReportGroupAdapterBean> = mutableListOf()

        // 累计分娩窝数 总仔猪数 活仔数 死胎数 木乃伊数 断奶仔猪数 断奶窝数 及体重合计，用于汇总行
        var liveWeight = 0.0
        // liveWeight and nestWeight hold weight multiplied by count, so that the summary can form
        // count-weighted means instead of averaging the farms' averages.
        var nestWeight = 0.0
        var nestSumCount = 0
        var pigSumCount = 0
        var liveSumCount = 0
        var deadSumCount = 0
        var mummySumCount = 0
        var nurseSumCount = 0
        var nestSumTotal = 0
        for (pigFarmBean in pigFarmList) {
            val reportGroupAdapterBean = ReportGroupAdapterBean()
            reportGroupAdapterBean.pigfarmName = pigFarmBean.pigfarmName

            val pigfarmId = pigFarmBean.pigfarmId

            // Adds up stockEnd only for matched rows whose pigType is 0 to 6; any other type is
            // skipped. Example: sow 100, boar 5, and type 3 and 4 rows of 8 and 2 give finalAll
            // 115.
            var finalSum = 0

            // 按猪只类型统计期末存栏：0 基础母猪 1 种公猪 2 生长育肥猪 3、4 后备猪 5 仔猪 6 保育猪
            // 生长育肥猪、仔猪、保育猪另记死淘、转出、销售数
            if (stockList != null && stockList.isNotEmpty()) {
                for (data in stockList) {
                    if (pigfarmId == data.pigfarmId) {
                        when (data.pigType) {
                            1 -> {
                                reportGroupAdapterBean.finalBoar = data.stockEnd
                                finalSum += data.stockEnd
                            }
                            0 -> {
                                reportGroupAdapterBean.finalSow = data.stockEnd
                                finalSum += data.stockEnd
                            }
                            3, 4 -> {
                                // Types 3 and 4 both feed finalReserve, so this branch adds. The
                                // other branches assign, so a repeated row of the same type
                                // replaces the field but still adds to finalSum again.
                                reportGroupAdapterBean.finalReserve += data.stockEnd
                                finalSum += data.stockEnd
                            }
                            2 -> {
                                reportGroupAdapterBean.finalFattened = data.stockEnd
                                // Culled and died counts are merged into one die-out figure;
                                // fattening, piglet and conservation pigs each get their own.
                                reportGroupAdapterBean.dieOutFattened = data.weedCount + data.dieCount
                                reportGroupAdapterBean.outFattened = data.outCount
                                reportGroupAdapterBean.saleFattened = data.saleCount
                                finalSum += data.stockEnd
                            }
                            5 -> {
                                reportGroupAdapterBean.finalPiglets = data.stockEnd
                                reportGroupAdapterBean.dieOutPiglets = data.weedCount + data.dieCount
                                reportGroupAdapterBean.outPiglets = data.outCount
                                reportGroupAdapterBean.salePiglets = data.saleCount
                                finalSum += data.stockEnd
                            }
                            6 -> {
                                reportGroupAdapterBean.finalConservation = data.stockEnd
                                reportGroupAdapterBean.dieOutConservation = data.weedCount + data.dieCount
                                reportGroupAdapterBean.outConservation = data.outCount
                                reportGroupAdapterBean.saleConservation = data.saleCount
                                finalSum += data.stockEnd
                            }
                        }
                    }
                }
            }
            reportGroupAdapterBean.finalAll = finalSum

            // 配种数 流产数 返情数 空怀数
            if (breedList != null && breedList.isNotEmpty()) {
                // Each matching row overwrites the four fields, so if a farm has several breed
                // rows, the last one is what is shown.
                for (data in breedList) {
                    if (pigfarmId == data.pigfarmId) {
                        reportGroupAdapterBean.breeding = data.breedCount
                        reportGroupAdapterBean.abortion = data.flowBreedCount
                        reportGroupAdapterBean.returnCount = data.backBreedCount
                        reportGroupAdapterBean.empty = data.emptyBreedCount
                    }
                }
            }

            // 分娩与断奶数据
            if (birthList != null && birthList.isNotEmpty()) {
                for (data in birthList) {
                    if (pigfarmId == data.pigfarmId) {
                        // The running sums take every matching birth row. The per-farm fields set
                        // below keep only the last matching row's values.
                        pigSumCount += data.pigCount
                        liveSumCount += data.liveCount
                        deadSumCount += data.stillbirthCount
                        mummySumCount += data.mummyCount
                        nurseSumCount += data.carePigCount
                        nestSumCount += data.nestCount
                        nestSumTotal += data.careNestCount
                        // Example: an average weight of 1.5 over 10 live piglets adds 15.0, which
                        // later gets divided by the pooled live count.
                        liveWeight += data.pigAvgWeight.toDouble() * data.liveCount
                        nestWeight += data.careNestAvgWeight.toDouble() * data.careNestCount

                        //分娩窝数 仔猪数 活仔数 平均仔猪数 平均活仔猪数 死胎率 活仔猪平均体重 断奶窝数 断奶仔猪数 断奶平均窝数
                        reportGroupAdapterBean.deliveryNum = data.nestCount//分娩窝数
                        reportGroupAdapterBean.childNum = data.pigCount//仔猪数
                        reportGroupAdapterBean.liveNum = data.liveCount//活仔数
                        // The averages and the stillbirth rate come from ArithUtil.divInt applied
                        // to this row's counts with a third argument of 2. The stillbirth rate
                        // counts stillbirths plus mummies against pigCount.
                        reportGroupAdapterBean.allAvg = ArithUtil.divInt(data.pigCount, data.nestCount, 2)//平均仔猪数
                        reportGroupAdapterBean.liveAvg = ArithUtil.divInt(data.liveCount, data.nestCount, 2)//平均活仔猪数
                        reportGroupAdapterBean.stillBirth = ArithUtil.divInt((data.stillbirthCount + data.mummyCount), data.pigCount, 2)//死胎率
                        reportGroupAdapterBean.weightAvg = data.pigAvgWeight.toDouble()//活仔猪平均体重
                        reportGroupAdapterBean.weaning = data.careNestCount//断奶窝数
                        reportGroupAdapterBean.weaningPiglets = data.carePigCount//断奶仔猪数
                        reportGroupAdapterBean.weaningAvg = ArithUtil.divInt(data.carePigCount, data.careNestCount, 2)//断奶平均窝数
                        reportGroupAdapterBean.weaningWeightAvg = data.carePigAvgWeight.toDouble()//断奶仔猪平均
                    }
                }
            }
            dataList.add(reportGroupAdapterBean)
        }


        // The summary row goes after all farm rows. Its count fields are plain sums of the farm
        // rows. It is named with a fixed label rather than a farm name.
        val totalBean = ReportGroupAdapterBean()
        totalBean.pigfarmName = "汇总"
        for (data in dataList) {
            // 各猪场数据累加
            totalBean.finalAll += data.finalAll
            totalBean.finalBoar += data.finalBoar
            totalBean.finalSow += data.finalSow
            totalBean.finalPiglets += data.finalPiglets
            totalBean.finalConservation += data.finalConservation
            totalBean.finalFattened += data.finalFattened
            totalBean.finalReserve += data.finalReserve
            totalBean.breeding += data.breeding
            totalBean.abortion += data.abortion
            totalBean.returnCount += data.returnCount
            totalBean.empty += data.empty
            totalBean.deliveryNum += data.deliveryNum
            totalBean.childNum += data.childNum
            totalBean.liveNum += data.liveNum
            totalBean.weaning += data.weaning
            totalBean.weaningPiglets += data.weaningPiglets
            totalBean.dieOutPiglets += data.dieOutPiglets
            totalBean.dieOutConservation += data.dieOutConservation
            totalBean.dieOutFattened += data.dieOutFattened
            totalBean.outPiglets += data.outPiglets
            totalBean.outConservation += data.outConservation
            totalBean.outFattened += data.outFattened
            totalBean.salePiglets += data.salePiglets
            totalBean.saleConservation += data.saleConservation
            totalBean.saleFattened += data.saleFattened
        }
        // The averages are recomputed from pooled sums, not from the farm averages. Example: farms
        // with 10 piglets over 1 nest and 30 over 3 pass 40 and 4 to divInt.
        totalBean.allAvg = ArithUtil.divInt(pigSumCount, nestSumCount, 2)
        totalBean.liveAvg = ArithUtil.divInt(liveSumCount, nestSumCount, 2)
        totalBean.stillBirth = ArithUtil.divInt((deadSumCount + mummySumCount), pigSumCount, 2)
        totalBean.weightAvg = ArithUtil.divDoubleInt(liveWeight, liveSumCount, 2)
        totalBean.weaningAvg = ArithUtil.divInt(nurseSumCount, nestSumTotal, 2)
        totalBean.weaningWeightAvg += ArithUtil.divDoubleInt(nestWeight, nurseSumCount, 2)

        dataList.add(totalBean)

        // Replaces the adapter's data with the farm rows, followed by the summary.
        dailyGroupAdapter!!.setNewData(dataList)
    }

    override fun setPresenter(presenter: ProductionDailyGroupContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Any stream bound with this transformer ends when the fragment reaches PAUSE, not at
        // destroy.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(msg: String?) {}

}
