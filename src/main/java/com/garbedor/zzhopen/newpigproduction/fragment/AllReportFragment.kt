/*
 * Shows a pig farm's report for one chosen week or month as five three-column grids: breeding,
 * farrowing, weaning, deaths and culls, and survival rates. initData builds the presenter, seeds
 * every grid with "-" placeholder rows and sets a default week period. The spinner or the time
 * picker then writes the period into tvStartTime and tvEndTime, and timeType says how to read
 * them. loadData turns those texts into a timestamp range for the presenter's getReport.
 * initReportData receives the result, overwrites the placeholder rows by fixed index and hands
 * each list back to its adapter.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.GridLayoutManager

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.AllReportBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueClazzBean
import com.garbedor.zzhopen.newpigproduction.adapter.ReportAdapter
import com.garbedor.zzhopen.newpigproduction.contract.AllReportContract
import com.garbedor.zzhopen.newpigproduction.presenter.AllReportPresenter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils

import kotlinx.android.synthetic.main.fragment_all_report.*

import java.util.Date
import kotlin.math.abs

/**
 * 首页 - 全部报表Fragment页
 */
class AllReportFragment:BaseFragment(), AllReportContract.View {

    /**
     * Assigned only in setPresenter; every call site uses !!, so any use before the presenter
     * registers itself throws.
     */
    private var mPresenter: AllReportContract.Presenter? = null
    /**
     * 报表时间类型
     *  0-周 1-月
     */
    private var timeType = 0
    /**
     * The spinner position is copied straight into timeType, so index 0 must stay the week entry
     * and index 1 the month entry.
     */
    private val timeTypeList = arrayListOf("按周","按月")
    /**
     * 查询到的各种类型的RecyclerView数据集合
     */
    private var mBreedingList: MutableList<RvKeyValueClazzBean> = ArrayList()
    /**
     * Row positions come from the order of the add calls in initData, and initReportData writes
     * rows by index, so changing that order means changing the indices there too.
     */
    private var mChildBirthList: MutableList<RvKeyValueClazzBean> = ArrayList()
    private var mWeaningList: MutableList<RvKeyValueClazzBean> = ArrayList()
    private var mDieOutList: MutableList<RvKeyValueClazzBean> = ArrayList()
    private var mBreedingRateList: MutableList<RvKeyValueClazzBean> = ArrayList()
    /**
     * 各种类型的RecyclerView适配器
     */
    private var mBreedingAdapter: ReportAdapter? = null
    /**
     * Created in initData and dereferenced with !! in initReportData, so report results must not
     * arrive before initData has run.
     */
    private var mChildBirthAdapter: ReportAdapter? = null
    private var mWeaningAdapter: ReportAdapter? = null
    private var mDieOutAdapter: ReportAdapter? = null
    private var mBreedingRateAdapter: ReportAdapter? = null

    /**
     * The view is inflated without attaching it to the container; the synthetic view properties
     * used below resolve against this returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_all_report,container,false)
    }

    override fun initListener() {
        // Each selection resets the period to that mode's default and reloads, so any week or
        // month picked earlier is dropped when the mode changes.
        spinnerTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                timeType = position
                if (position == 0){
                    tvWeek.visibility = View.VISIBLE
                    tvTimeSplit.visibility = View.VISIBLE
                    tvEndTime.visibility = View.VISIBLE
                    // The week label is computed from the end date's text, so the end text must be
                    // set before the label.
                    tvStartTime.text = TimeUtils.lastMonday(-1)
                    tvEndTime.text = TimeUtils.lastSunday(-1)
                    tvWeek.text = "${TimeUtils.getWeekOfYear(tvEndTime.text.toString())}W"
                    loadData()
                }else if (position == 1){
                    tvWeek.visibility = View.GONE
                    // In month mode only the start text is used, and it holds a year-month string;
                    // loadData appends "-01" to make the first day.
                    tvStartTime.text = TimeUtils.getYearMonthDateString(Date())
                    tvTimeSplit.visibility = View.GONE
                    tvEndTime.visibility = View.GONE
                    loadData()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The picker matches the current mode; if timeType is neither 0 nor 1, a click does
        // nothing.
        llTime.setOnClickListener {
            if (timeType == 0){
                val timeDialogUtils = TimeDialogUtils()
                timeDialogUtils.showSingleWeekDialog(mContext, false, true,object : TimeDialogUtils.OnSelectSingleTime{
                    override fun onClick(time: String) {
                        tvWeek.visibility = View.VISIBLE
                        tvTimeSplit.visibility = View.VISIBLE
                        tvEndTime.visibility = View.VISIBLE
                        // The picker's string is split on "-" into year and week number; a string
                        // with no "-" or with non-numeric parts throws at the index or at toInt.
                        val timeString = time.split("-")
                        val year = timeString[0].toInt()
                        val week = timeString[1].toInt()
                        tvWeek.text = "${week}W"
                        // Day index 1 of the chosen week becomes the start and day index 7 the
                        // candidate end, both in yyyy-MM-dd form.
                        tvStartTime.text = TimeUtils.getDateOfWeek(year,week,1).toString("yyyy-MM-dd")
                        // This is a plain string comparison, so it only orders by date if both
                        // sides are zero-padded year-month-day text. It caps the end at today, so
                        // a week that is still running ends today instead of on day 7.
                        tvEndTime.text = if (TimeUtils.getMonthDateString(Date())>=TimeUtils.getDateOfWeek(year,week,7).toString("yyyy-MM-dd")){
                            TimeUtils.getDateOfWeek(year,week,7).toString("yyyy-MM-dd")
                        }else{
                            TimeUtils.getMonthDateString(Date())
                        }
                        loadData()
                    }
                })
            }else if(timeType == 1){
                val timeDialogUtils = TimeDialogUtils()
                // The picked month is stored as the start text as is, so its layout must accept
                // the "-01" and last-day handling in loadData.
                timeDialogUtils.showSingleMonthDialog(mContext, false, true,object : TimeDialogUtils.OnSelectSingleTime{
                    override fun onClick(time: String) {
                        tvWeek.visibility = View.GONE
                        tvStartTime.text = time
                        tvTimeSplit.visibility = View.GONE
                        tvEndTime.visibility = View.GONE
                        loadData()
                    }
                })
            }
        }
    }

    override fun initData() {
        /**
         * 初始化 Presenter
         */
        AllReportPresenter(mContext,this)
        val userBean = UserRepository.getInstance(mContext).loadUserInfo()
        // The report queries are scoped by the stored user's login token and farm id.
        mPresenter!!.initData(userBean.loginToken,userBean.pigframId)

        /**
         * Spinner报表时间初始化数据---周与月
         */
        val timeAdapter = ArrayAdapter(mContext,R.layout.simple_spinner_item,timeTypeList)
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTime.adapter = timeAdapter
        // Selects the week entry, matching the week defaults written just below.
        spinnerTime.setSelection(0)
        spinnerTime.showContextMenu()

        // The same default week as spinner position 0 is written here, so the texts are filled
        // even before any selection callback runs.
        tvStartTime.text = TimeUtils.lastMonday(-1)
        tvEndTime.text = TimeUtils.lastSunday(-1)
        tvWeek.text = "${TimeUtils.getWeekOfYear(tvEndTime.text.toString())}W"


        /**
         * 初始化配种统计的数据
         */
        mBreedingList.add(RvKeyValueClazzBean("配种头数","-",false,null))
        mBreedingList.add(RvKeyValueClazzBean("返情","-",false,null))
        mBreedingList.add(RvKeyValueClazzBean("流产","-",false,null))
        mBreedingList.add(RvKeyValueClazzBean("空怀","-",false,null))
        mBreedingList.add(RvKeyValueClazzBean("情期受胎率","-%",false,null))
        // Three columns per row. Nested scrolling is switched off so the grid moves with the page
        // instead of scrolling on its own.
        rvBreeding.layoutManager = GridLayoutManager(mContext,3)
        rvBreeding.setHasFixedSize(true)
        rvBreeding.isNestedScrollingEnabled = false
        mBreedingAdapter = ReportAdapter()
        mBreedingAdapter!!.bindToRecyclerView(rvBreeding)
        mBreedingAdapter!!.setNewData(mBreedingList)

        /**
         * 初始化分娩统计的数据
         */
        mChildBirthList.add(RvKeyValueClazzBean("分娩窝数","-",false,null))
        mChildBirthList.add(RvKeyValueClazzBean("总仔","-",false,null))
        mChildBirthList.add(RvKeyValueClazzBean("活仔","-",false,null))
        mChildBirthList.add(RvKeyValueClazzBean("健仔","-",false,null))
        mChildBirthList.add(RvKeyValueClazzBean("窝均总仔","-",false,null))
        mChildBirthList.add(RvKeyValueClazzBean("窝均活仔","-",false,null))
        mChildBirthList.add(RvKeyValueClazzBean("窝均健仔","-",false,null))
        mChildBirthList.add(RvKeyValueClazzBean("死胎木乃伊率","-%",false,null))
        mChildBirthList.add(RvKeyValueClazzBean("分娩率","-%",false,null))
        rvChildBirth.layoutManager = GridLayoutManager(mContext,3)
        rvChildBirth.setHasFixedSize(true)
        rvChildBirth.isNestedScrollingEnabled = false
        mChildBirthAdapter = ReportAdapter()
        mChildBirthAdapter!!.bindToRecyclerView(rvChildBirth)
        mChildBirthAdapter!!.setNewData(mChildBirthList)


        /**
         * 初始化断奶统计的数据
         */
        mWeaningList.add(RvKeyValueClazzBean("断奶窝数","-",false,null))
        mWeaningList.add(RvKeyValueClazzBean("断奶仔猪数","-",false,null))
        mWeaningList.add(RvKeyValueClazzBean("窝均断奶数","-",false,null))
        mWeaningList.add(RvKeyValueClazzBean("断奶七天配种率","-%",false,null))
        rvWeaning.layoutManager = GridLayoutManager(mContext,3)
        rvWeaning.setHasFixedSize(true)
        rvWeaning.isNestedScrollingEnabled = false
        mWeaningAdapter = ReportAdapter()
        mWeaningAdapter!!.bindToRecyclerView(rvWeaning)
        mWeaningAdapter!!.setNewData(mWeaningList)

        /**
         * 初始化死淘统计的数据
         */
        mDieOutList.add(RvKeyValueClazzBean("种猪死亡(♂/♀)","-/-",false,null))
        mDieOutList.add(RvKeyValueClazzBean("种猪淘汰(♂/♀)","-/-",false,null))
        mDieOutList.add(RvKeyValueClazzBean("仔猪死淘","-",false,null))
        mDieOutList.add(RvKeyValueClazzBean("保育猪死淘","-",false,null))
        mDieOutList.add(RvKeyValueClazzBean("育肥猪死淘","-",false,null))
        rvDieOut.layoutManager = GridLayoutManager(mContext,3)
        rvDieOut.setHasFixedSize(true)
        rvDieOut.isNestedScrollingEnabled = false
        mDieOutAdapter = ReportAdapter()
        mDieOutAdapter!!.bindToRecyclerView(rvDieOut)
        mDieOutAdapter!!.setNewData(mDieOutList)

        /**
         * 初始化育成率统计的数据
         */
        mBreedingRateList.add(RvKeyValueClazzBean("仔猪","-",false,null))
        mBreedingRateList.add(RvKeyValueClazzBean("保育猪","-",false,null))
        mBreedingRateList.add(RvKeyValueClazzBean("育肥猪","-",false,null))
        mBreedingRateList.add(RvKeyValueClazzBean("综合育成率","-%",false,null))
        rvBreedingRate.layoutManager = GridLayoutManager(mContext,3)
        rvBreedingRate.setHasFixedSize(true)
        rvBreedingRate.isNestedScrollingEnabled = false
        mBreedingRateAdapter = ReportAdapter()
        mBreedingRateAdapter!!.bindToRecyclerView(rvBreedingRate)
        mBreedingRateAdapter!!.setNewData(mBreedingRateList)

    }

    /**
     * The selected period becomes a full-day range, from 00:00:00 on the first day to 23:59:59 on
     * the last. Any other timeType sends no request.
     */
    fun loadData(){
        if (timeType == 0){
            mPresenter!!.getReport("${tvStartTime.text} 00:00:00","${tvEndTime.text} 23:59:59")
        }else if(timeType == 1){
            // 结束时间不超过今天
            val endTime = if (TimeUtils.getMonthDateString(Date())>=TimeUtils.getLastDayofMonth(tvStartTime.text.toString())){
                TimeUtils.getLastDayofMonth(tvStartTime.text.toString())
            }else{
                TimeUtils.getMonthDateString(Date())
            }
            mPresenter!!.getReport("${tvStartTime.text}-01 00:00:00","$endTime 23:59:59")
        }
    }

    /**
     * Each report section is checked on its own code: "0" means success. Any other code resets
     * that section's rows to placeholders and shows the section's desc as a toast, so one failed
     * query never blanks the others.
     */
    override fun initReportData(data: AllReportBean) {

        /**
         * 处理查询的全部报表数据
         */

        val breedingInfoBean = data.breedingInfoBean
        if (breedingInfoBean.code == "0"){
            // The breeding count is the number of breeding records returned for the period, not a
            // field of the response.
            mBreedingList[0].value = breedingInfoBean.resources.size.toString()
        }else{
            mBreedingList[0].value = "-"
            showToastMsg(breedingInfoBean.desc)
        }
        val pregnancyCheckRecordBean = data.pregnancyCheckRecordBean
        if (pregnancyCheckRecordBean.code == "0"){
            var fqCount = 0
            var ltCount = 0
            var khCount = 0
            // Only these three check results are counted; any other checkRes value is ignored.
            for (bean in pregnancyCheckRecordBean.resources){
                if (bean.checkRes == "返情"){
                    fqCount++
                }else if(bean.checkRes == "流产"){
                    ltCount++
                }else if (bean.checkRes == "空怀"){
                    khCount++
                }
            }
            mBreedingList[1].value = fqCount.toString()
            mBreedingList[2].value = ltCount.toString()
            mBreedingList[3].value = khCount.toString()
        }else{
            mBreedingList[1].value = "-"
            mBreedingList[2].value = "-"
            mBreedingList[3].value = "-"
            showToastMsg(pregnancyCheckRecordBean.desc)
        }
        val pregnancyRate = data.pregnancyRate
        if (pregnancyRate.code == "0"){
            // A resources value of "-1" marks a rate with no value, and it is shown as "-".
            if (pregnancyRate.resources != "-1"){
                mBreedingList[4].value = "${pregnancyRate.resources}%"
            }else{
                mBreedingList[4].value = "-"
            }
        }else{
            mBreedingList[4].value = "-"
            showToastMsg(pregnancyRate.desc)
        }
        mBreedingAdapter!!.setNewData(mBreedingList)

        //分娩统计
        val childBirthRecordBean = data.childBirthRecordBean
        if (childBirthRecordBean.code == "0"){
            mChildBirthList[0].value = childBirthRecordBean.resources.size.toString()

            var allPigletNum = 0
            var healthyPigletNum = 0
            var alivePigletNum = 0
            var stillbirthAndMummyNum = 0
            for (resource in childBirthRecordBean.resources){
                // Total born adds healthy, weak, malformed, stillborn and mummified; live-born
                // leaves out the last two. For example 10, 1, 1, 1, 1 gives total 14, live 12 and
                // healthy 10.
                allPigletNum += resource.healthyPiglets + resource.weakPiglets + resource.malformation + resource.stillbirth + resource.mummy
                healthyPigletNum += resource.healthyPiglets
                alivePigletNum += resource.healthyPiglets + resource.weakPiglets + resource.malformation
                stillbirthAndMummyNum += resource.stillbirth + resource.mummy
            }
            mChildBirthList[1].value = allPigletNum.toString()
            mChildBirthList[2].value = alivePigletNum.toString()
            mChildBirthList[3].value = healthyPigletNum.toString()
            /**
             * 处理均值
             */
            mChildBirthList[4].value = ArithUtil.divInt(allPigletNum,childBirthRecordBean.resources.size,2).toString()
            mChildBirthList[5].value = ArithUtil.divInt(alivePigletNum,childBirthRecordBean.resources.size,2).toString()
            mChildBirthList[6].value = ArithUtil.divInt(healthyPigletNum,childBirthRecordBean.resources.size,2).toString()
            /**
             * 处理死胎木乃伊率
             */
            mChildBirthList[7].value = "${ArithUtil.divInt(stillbirthAndMummyNum*100,allPigletNum,2)}%"
        }else{
            mChildBirthList[0].value = "-"
            mChildBirthList[1].value = "-"
            mChildBirthList[2].value = "-"
            mChildBirthList[3].value = "-"
            mChildBirthList[4].value = "-"
            mChildBirthList[5].value = "-"
            mChildBirthList[6].value = "-"
            mChildBirthList[7].value = "-"
            showToastMsg(childBirthRecordBean.desc)
        }
        val deliveryRate = data.deliveryRate
        if (deliveryRate.code == "0"){
            if (deliveryRate.resources != "-1"){
                // Index 8 is filled from its own response, so it can show a value even when the
                // farrowing records failed.
                mChildBirthList[8].value = "${deliveryRate.resources}%"
            }else{
                mChildBirthList[8].value = "-"
            }
        }else{
            mChildBirthList[8].value = "-"
            showToastMsg(deliveryRate.desc)
        }
        mChildBirthAdapter!!.setNewData(mChildBirthList)

        //断奶统计
        val weaningRecordBean = data.weaningRecordBean
        if (weaningRecordBean.code == "0"){
            //窝数
            mWeaningList[0].value = weaningRecordBean.resources.size.toString()
            //断奶仔猪数
            var weanNumAll = 0
            for (resource in weaningRecordBean.resources){
                // weanNum is summed across all records, and row 2 divides that sum by the number
                // of records.
                weanNumAll += resource.weanNum
            }
            mWeaningList[1].value = weanNumAll.toString()
            //窝均断奶数
            mWeaningList[2].value = ArithUtil.divInt(weanNumAll,weaningRecordBean.resources.size,2).toString()
        }else{
            mWeaningList[0].value = "-"
            mWeaningList[1].value ="-"
            mWeaningList[2].value = "-"
            showToastMsg(weaningRecordBean.desc)
        }
        val sevenRutRate = data.sevenRutRate
        if (sevenRutRate.code == "0"){
            if (sevenRutRate.resources != "-1"){
                mWeaningList[3].value = "${sevenRutRate.resources}%"
            }else{
                // This rate row falls back to "-%", matching its placeholder, where the other rate
                // rows fall back to "-".
                mWeaningList[3].value = "-%"
            }
        }else{
            mWeaningList[3].value = "-%"
            showToastMsg(sevenRutRate.desc)
        }

        mWeaningAdapter!!.setNewData(mWeaningList)

        //种猪死淘
        var dieOutFemaleNum = 0
        var dieOutMaleNum = 0
        var outFemaleNum = 0
        var outMaleNum = 0
        val allDieOut = data.dieOutRecordBean
        if (allDieOut.code == "0"){
            for (resource in allDieOut.resources){
                when (resource.pigType) {
                    0 -> {
                        when (resource.outType) {
                            "死亡" -> {
                                dieOutFemaleNum++
                            }
                            "淘汰" -> {
                                outFemaleNum++
                            }
                            else -> {
                            }
                        }
                    }
                    1 -> {
                        when (resource.outType) {
                            "死亡" -> {
                                dieOutMaleNum++
                            }
                            "淘汰" -> {
                                outMaleNum++
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // Male count first, then female, to match the "(♂/♀)" label.
            mDieOutList[0].value = "$dieOutMaleNum/$dieOutFemaleNum"
            mDieOutList[1].value = "$outMaleNum/$outFemaleNum"
        }else{
            mDieOutList[0].value = "-"
            mDieOutList[1].value = "-"
            showToastMsg(allDieOut.desc)
        }

        //仔猪死淘-保育猪死淘-育肥猪死淘
        val stockTurnBean = data.stockTurnBean
        if (stockTurnBean.code == "0"){
            var ziZhuDieOutNum = 0
            var baoYuZhuDieOutNum = 0
            var yuFeiZhuDieOutNum = 0
            // Only turn type 21 counts as a death or cull here. Pig types 2, 5 and 6 go to the
            // fattening, piglet and nursery rows, and abs counts the size of numMake whatever its
            // sign.
            for (resource in stockTurnBean.resources){
                when(resource.turnType){
                    21 -> {
                        when(resource.pigType){
                            2 -> yuFeiZhuDieOutNum += abs(resource.numMake)
                            5 -> ziZhuDieOutNum += abs(resource.numMake)
                            6 -> baoYuZhuDieOutNum += abs(resource.numMake)
                        }
                    }
                    else -> {

                    }
                }
            }
            mDieOutList[2].value = ziZhuDieOutNum.toString()
            mDieOutList[3].value = baoYuZhuDieOutNum.toString()
            mDieOutList[4].value = yuFeiZhuDieOutNum.toString()
        }else{
            mDieOutList[2].value = "-"
            mDieOutList[3].value = "-"
            mDieOutList[4].value = "-"
            showToastMsg(stockTurnBean.desc)
        }

        mDieOutAdapter!!.setNewData(mDieOutList)

        /**
         * 下列为育成率统计
         */
        //仔猪：存活数与总数
        var zhuCount = 0
        var zhuTotal = 0
        //保育猪：存活数与总数
        var baoyuCount = 0
        var baoyuTotal = 0
        //育肥猪：存活数与总数
        var yufeiCount = 0
        var yufeiTotal = 0
        //死淘总数
        var dieOutCount = 0
        // The piglet stage starts from the live-born sum. If the farrowing query failed it starts
        // at zero.
        if (childBirthRecordBean.code == "0"){
            for (resource in childBirthRecordBean.resources){
                zhuCount += resource.healthyPiglets + resource.weakPiglets + resource.malformation
                zhuTotal += resource.healthyPiglets + resource.weakPiglets + resource.malformation
            }
        }

        // Types 2, 4, 10 and 12 add numMake to both count and total for the stages listed under
        // each. Type 21 subtracts numMake from count only and adds it to the overall death total.
        // Here numMake is used with its sign, unlike in the death rows above.
        if (stockTurnBean.code == "0"){
            for (resource in stockTurnBean.resources){
                when(resource.turnType){
                    2 -> {
                        if (resource.pigType == 6){
                            baoyuCount += resource.numMake
                            baoyuTotal += resource.numMake
                        }
                    }
                    4 -> {
                        if (resource.pigType == 2){
                            yufeiCount += resource.numMake
                            yufeiTotal += resource.numMake
                        }
                    }
                    10 -> {
                        when(resource.pigType){
                            2 -> {
                                yufeiCount += resource.numMake
                                yufeiTotal += resource.numMake
                            }
                            5 -> {
                                zhuCount += resource.numMake
                                zhuTotal += resource.numMake
                            }
                            6 -> {
                                baoyuCount += resource.numMake
                                baoyuTotal += resource.numMake
                            }
                        }
                    }
                    12 -> {
                        when(resource.pigType){
                            2 -> {
                                yufeiCount += resource.numMake
                                yufeiTotal += resource.numMake
                            }
                            5 -> {
                                zhuCount += resource.numMake
                                zhuTotal += resource.numMake
                            }
                            6 -> {
                                baoyuCount += resource.numMake
                                baoyuTotal += resource.numMake
                            }
                        }
                    }
                    21 -> {
                        when(resource.pigType){
                            2 -> {
                                yufeiCount -= resource.numMake
                                dieOutCount += resource.numMake
                            }
                            5 -> {
                                zhuCount -= resource.numMake
                                dieOutCount += resource.numMake
                            }
                            6 -> {
                                baoyuCount -= resource.numMake
                                dieOutCount += resource.numMake
                            }
                        }
                    }
                }
            }
        }

        // Worked example for the nursery stage: type 2 brings 80 and type 10 brings 20, so the
        // total is 100; type 21 has 5, so the count is 95, giving divInt(9500, 100, 2). When a
        // stage has no records its total is 0 and that zero goes to divInt as the divisor.
        mBreedingRateList[0].value = "${ArithUtil.divInt(zhuCount*100,zhuTotal,2)}%"
        mBreedingRateList[1].value = "${ArithUtil.divInt(baoyuCount*100,baoyuTotal,2)}%"
        mBreedingRateList[2].value = "${ArithUtil.divInt(yufeiCount*100,yufeiTotal,2)}%"
        // The combined rate sets all stages' deaths against the piglet total only. For example, 10
        // deaths against 200 piglets gives 100 minus 5.
        mBreedingRateList[3].value = "${100 - ArithUtil.divInt(dieOutCount*100,zhuTotal,2)}%"


        // Unlike the other grids, this one is refreshed even when both source queries failed, and
        // it then shows rates computed from zero counts.
        mBreedingRateAdapter!!.setNewData(mBreedingRateList)


    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Shows desc strings from failed report sections; desc may be null.
     */
    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }

    /**
     * The only place mPresenter is assigned.
     */
    override fun setPresenter(presenter: AllReportContract.Presenter?) {
        this.mPresenter = presenter
    }

    /**
     * Streams bound with this transformer are disposed when the fragment pauses, so a report that
     * is still loading then does not reach initReportData.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
    companion object{
        /**
         * Takes no arguments, because all state is built in initData.
         */
        fun newInstance():AllReportFragment = AllReportFragment()
    }
}
