/*
 * Shows a horizontally scrolling table with one row per pig farm plus a final summary row, for a
 * chosen week or month. In onCreate a ComprehensiveGroupPresenter is built but not stored;
 * mPresenter is filled only through setPresenter. initData loads the user, fetches farm data
 * through the presenter and requests the current week. The spinner and tvTime change type,
 * startTime and endTime and then call loadData, and the presenter's result comes back through
 * initGroupData. Tapping a farm row opens ComprehensiveReportActivity with the same period and
 * type.
 */
package com.garbedor.zzhopen.report.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean
import com.garbedor.zzhopen.data.source.remote.report.ComprehensiveGroupAdapterBean
import com.garbedor.zzhopen.data.source.remote.report.ComprehensiveGroupBean
import com.garbedor.zzhopen.report.activity.ComprehensiveReportActivity
import com.garbedor.zzhopen.report.adapter.ComprehensiveGroupAdapter
import com.garbedor.zzhopen.report.contract.ComprehensiveGroupContract
import com.garbedor.zzhopen.report.presenter.ComprehensiveGroupPresenter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils

import kotlinx.android.synthetic.main.fragment_comprehensive_group.*

import java.util.Date

class ComprehensiveGroupReportFragment : BaseFragment(), ComprehensiveGroupContract.View {

    /**
     * Every call goes through !!, so setPresenter must have run before initData or loadData.
     */
    private var mPresenter: ComprehensiveGroupContract.Presenter? = null

    private var arrayAdapter: ArrayAdapter<String>? = null

    /**
     * Mirrors the spinner position: 0 means week, 1 means month. It is sent to the presenter as a
     * string and to the detail activity as an Int.
     */
    private var type = 0
    /**
     * startTime and endTime are shared by loadData and the row-click intent, so both always
     * describe the range last requested.
     */
    var startTime = ""
    var endTime = ""
    /**
     * The list order matters, because each spinner position is used directly as type.
     */
    private val timeType = mutableListOf("按周", "按月")
    private var mGroupAdapter: ComprehensiveGroupAdapter? = null

    /**
     * Holds the farms in the same order as the table rows, which lets a clicked row position be
     * mapped back to its farm.
     */
    private val pigframData = ArrayList<PigFactoryBean.ResourceBean>()

    private var user: User? = null

    companion object {
        fun newInstance(): ComprehensiveGroupReportFragment {
            return ComprehensiveGroupReportFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_comprehensive_group, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComprehensiveGroupPresenter(mContext, this)
    }

    /**
     * mGroupAdapter is only created in initData, so initData must run before this method or the !!
     * below throws.
     */
    override fun initListener() {
        spinnerTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                spinnerTime.setSelection(position)
                type = position
                when (type) {
                    0 -> {//周
                        // Week mode starts from the current week: Monday through Sunday from
                        // TimeUtils, labelled "start - NW - end", where N is the week of year of
                        // the Sunday.
                        startTime = TimeUtils.lastMonday(0)
                        endTime = TimeUtils.lastSunday(0)
                        val weekOfYear = TimeUtils.getWeekOfYear(endTime)
                        tvTime.text = "$startTime - ${weekOfYear}W - $endTime"
                        loadData()
                    }
                    1 -> {//月
                        // The year-month string is built by TimeUtils from today's date. startTime
                        // is its first day and endTime is the last day of that month.
                        val lastMonth = TimeUtils.getYearMonthDateString(Date())
                        startTime = "$lastMonth-01"
                        endTime = TimeUtils.getLastDayofMonth(lastMonth)
                        tvTime.text = lastMonth
                        loadData()
                    }
                }
            }
        }

        tvTime.setOnClickListener {
            when (type) {
                0 -> {//周
                    val timeDialogUtils = TimeDialogUtils()
                    timeDialogUtils.showSingleWeekDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                        override fun onClick(time: String) {
                            // The dialog returns "year-week". Both parts are parsed with toInt, so
                            // any non-numeric part throws a NumberFormatException.
                            val year = time.split("-")[0]
                            val weekNo = time.split("-")[1]
                            startTime = TimeUtils.getStartDayOfWeekNo(year.toInt(), weekNo.toInt())
                            endTime = TimeUtils.getEndDayOfWeekNo(year.toInt(), weekNo.toInt())
                            tvTime.text = "$startTime - ${weekNo.toInt()}W - $endTime"
                            loadData()
                        }

                    })

                }
                1 -> {//月
                    val timeDialogUtils = TimeDialogUtils()
                    timeDialogUtils.showSingleLastMonthDialog(mContext, object : TimeDialogUtils.OnSelectSingleTime {
                        override fun onClick(time: String) {
                            // Here the dialog returns a year-month string, and "-01" is appended
                            // to it to form the first day.
                            startTime = "$time-01"
                            endTime = TimeUtils.getLastDayofMonth(time)
                            tvTime.text = time
                            loadData()
                        }

                    })
                }
            }
        }

        mGroupAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (position < pigframData.size) {
                val intent = Intent()
                intent.setClass(mContext, ComprehensiveReportActivity::class.java)
                intent.putExtra("title", pigframData[position].pigfarmName)
                // Relies on user having been loaded in initData.
                intent.putExtra("loginToken", user!!.loginToken)
                intent.putExtra("pigfarmId", pigframData[position].pigfarmId.toString())
                intent.putExtra("startDate", startTime)
                intent.putExtra("endDate", endTime)
                intent.putExtra("type", type)
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        // The user is read before any request, because both initData and the click handler use its
        // loginToken.
        user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user!!.loginToken, user!!.comId)
        startTime = TimeUtils.lastMonday(0)
        endTime = TimeUtils.lastSunday(0)
        val weekOfYear = TimeUtils.getWeekOfYear(endTime)
        tvTime.text = "$startTime - ${weekOfYear}W - $endTime"
        loadData()

        arrayAdapter = ArrayAdapter(mContext, R.layout.simple_spinner_item, timeType)
        arrayAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTime.adapter = arrayAdapter
        spinnerTime.setSelection(0)
        // Data is requested before the adapters exist, while mGroupAdapter is created further
        // below, so initGroupData must not arrive before this method has finished.
        spinnerTime.showContextMenu()

        mGroupAdapter = ComprehensiveGroupAdapter(mContext, R.layout.item_comprehensive_group)
        val layoutManager = LinearLayoutManager(mContext)
        // The horizontal layout lets wide report rows scroll sideways.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvGroup.layoutManager = layoutManager
        rvGroup.adapter = mGroupAdapter
    }

    fun loadData() {
        // The first hyphen-joined list holds the same index codes that initGroupData matches in
        // the week/month loop. The second holds the three codes matched in the assist loop.
        mPresenter!!.getGroupData("271-261-12-20-31-231-241-251-381-49-52-53-60-61-62-58", "2001-2002-2102", type.toString(), startTime, endTime)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Builds each row by scanning all three result lists once per farm, so the cost is the number
     * of farms times the list sizes. Records whose farm id matches no farm are ignored.
     */
    override fun initGroupData(groupBean: ComprehensiveGroupBean) {
        pigframData.clear()
        pigframData.addAll(groupBean.pigFactoryBean.resource)
        val gdRes = groupBean.weekMonthDataBean.resource
        val jcRes = groupBean.weekMonthAssistDataBean.resource
        val slRes = groupBean.pigStockBean.resources
        val adapterList = ArrayList<ComprehensiveGroupAdapterBean>()
        // Sum of index 2102 over all farms, used only for the summary row
        var index2102Total = 0
        for (pigfarm in pigframData) {
            val pigfarmName = pigfarm.pigfarmName
            val pigfarmId = pigfarm.pigfarmId
            var qz = 0
            var ll = 0
            var xh = 0
            var ma = 0
            var bz = 0
            var kf = 0
            var zc = 0

            // Stock is bucketed by pigType: types 3 and 4 share xh, and any other type skips the
            // kf total through continue. With type 0 = 10, 3 = 5, 4 = 2 and 9 = 7, the result is
            // qz 10, xh 7 and kf 17.
            for (slInfo in slRes) {
                if (slInfo.pigfarmId == pigfarmId) {
                    val stockEnd = slInfo.stockEnd
                    when (slInfo.pigType) {
                        0 -> qz += stockEnd
                        1 -> ll += stockEnd
                        2 -> zc += stockEnd
                        3, 4 -> xh += stockEnd
                        5 -> ma += stockEnd
                        6 -> bz += stockEnd
                        else -> continue
                    }
                    kf += stockEnd
                }
            }

            var fattenedGrow = 0.0
            var allGrow = 0.0
            var breedingChildbirth = 0.0
            var weanedAvg = 0.0
            var value58 = 0.0
            var liveAvg = 0.0
            var breeding = 0
            var dieOut = 0
            var flowBack = 0
            var delivery = 0
            var weaned = 0
            var pigletGrow = 0.0
            var conservationGrow = 0.0

            // Several codes are summed into one column: 231, 241 and 251 into flowBack, and 261
            // and 271 into dieOut. Codes not listed are dropped.
            for (gdInfo in gdRes) {
                if (gdInfo.pigfarmId == pigfarmId) {
                    val wmIndex = gdInfo.wmIndex
                    val trueValue = gdInfo.trueValue
                    when (wmIndex) {
                        // Integer codes are truncated through toInt on trueValue, while averages
                        // and rates keep their Double value.
                        12 -> breeding += trueValue.toInt()
                        49 -> weaned += trueValue.toInt()
                        58 -> value58 += trueValue.toDouble()
                        231, 241, 251 -> flowBack += trueValue.toInt()
                        261, 271 -> dieOut += trueValue.toInt()
                        381 -> liveAvg += trueValue.toDouble()
                        20 -> delivery += trueValue.toInt()
                        31 -> breedingChildbirth += trueValue.toDouble()
                        52 -> weanedAvg += trueValue.toDouble()
                        53 -> pigletGrow += trueValue.toDouble()
                        60 -> conservationGrow += trueValue.toDouble()
                        61 -> fattenedGrow += trueValue.toDouble()
                        62 -> allGrow += trueValue.toDouble()
                    }
                }
            }

            var outCount = 0
            var lossCount = 0
            for (jcInfo in jcRes) {
                if (jcInfo.pigfarmId == pigfarmId) {
                    val wmIndex = jcInfo.wmIndex
                    val trueValue = jcInfo.trueValue
                    when (wmIndex) {
                        2001 -> outCount += trueValue.toInt()
                        2002 -> lossCount += trueValue.toInt()
                        2102 -> index2102Total += trueValue.toInt()
                    }
                }
            }
            // Arguments are positional. ll fills the slot that the summary fills with total_boar,
            // and qz the slot filled with total_sow. The rate columns are passed through
            // ArithUtil.mul with factor 100.0 and scale 2, and the thirteenth slot is always "-".
            val item = ComprehensiveGroupAdapterBean(pigfarmName, ll.toString(), qz.toString(),
                    xh.toString(), ma.toString(), bz.toString(), zc.toString(), kf.toString(),
                    breeding.toString(), dieOut.toString(), flowBack.toString(), delivery.toString(), "-",
                    ArithUtil.mul(breedingChildbirth, 100.0, 2), liveAvg.toString(), weaned.toString(),
                    weanedAvg.toString(), value58.toString(),
                    ArithUtil.mul(pigletGrow, 100.0, 2), ArithUtil.mul(conservationGrow, 100.0, 2),
                    ArithUtil.mul(fattenedGrow, 100.0, 2), ArithUtil.mul(allGrow, 100.0, 2),
                    outCount.toString(), lossCount.toString())
            adapterList.add(item)

        }

        var total_liveSum = 0.0
        var total_weanedSum = 0.0
        var total_out = 0
        var total_weaned = 0
        var total_boar = 0
        var total_sow = 0
        var total_reserve = 0
        var total_delivery = 0
        var total_piglet = 0
        var total_conservation = 0
        var total_fattened = 0
        var total_all = 0
        var total_breeding = 0
        var total_dieOut = 0
        var total_flowBack = 0
        var total_loss = 0

        for (bean in adapterList) {
            total_sow += bean.sow.toInt()
            total_boar += bean.boar.toInt()
            total_reserve += bean.reserve.toInt()
            total_piglet += bean.piglet.toInt()
            total_conservation += bean.conservation.toInt()
            total_fattened += bean.fattened.toInt()
            total_all += bean.all.toInt()
            total_breeding += bean.breeding.toInt()
            total_dieOut += bean.dieOut.toInt()
            total_flowBack += bean.flowBack.toInt()
            total_delivery += bean.delivery.toInt()
            total_weaned += bean.weaned.toInt()
            // Each farm's liveAvg is weighted by its delivery count, so the summary average is a
            // weighted one. For example, 10 deliveries at 12.0 and 30 at 10.0 give a sum of 420,
            // and 420 / 40 = 10.5.
            total_liveSum += bean.delivery.toInt() * bean.liveAvg.toDouble()
            // Weaning averages are weighted by the weaned count in the same way.
            total_weanedSum += bean.weaned.toInt() * bean.weanedAvg.toDouble()
            total_out += bean.out.toInt()
            total_loss += bean.loss.toInt()
        }

        val deliveryTotal = total_delivery.toDouble()
        val liveAvg = ArithUtil.div(total_liveSum, deliveryTotal, 2)
        val weanedAvg = ArithUtil.div(total_weanedSum, total_weaned.toDouble(), 2)
        // The total live count is rebuilt from the rounded average, so it can differ slightly from
        // the exact weighted sum.
        val liveTotal = deliveryTotal * liveAvg
        // The 2102 total is subtracted from the live total and the result is divided by that
        // total. With 420 live and index2102Total 21, this gives (420 - 21) / 420 = 0.95. The
        // value is placed in the slot that farm rows use for the piglet rate, as a fraction that
        // is not multiplied by 100.
        val liveRate = ArithUtil.div(liveTotal - index2102Total, liveTotal, 2)

        val totalAdapterBean = ComprehensiveGroupAdapterBean("汇总", total_boar.toString(), total_sow.toString(),
                total_reserve.toString(), total_piglet.toString(), total_conservation.toString(),
                total_fattened.toString(), total_all.toString(), total_breeding.toString(),
                total_dieOut.toString(), total_flowBack.toString(), total_delivery.toString(), "-", "-",
                liveAvg.toString(), total_weaned.toString(), weanedAvg.toString(), "-", liveRate.toString(),
                "-", "-", "-", total_out.toString(), total_loss.toString())
        // The summary row must be added last, because the click handler treats every position at
        // or beyond pigframData.size as non-farm.
        adapterList.add(totalAdapterBean)
        // The whole list is replaced on each result, so each farm appears once per load.
        mGroupAdapter!!.setNewData(adapterList)
    }

    override fun setPresenter(presenter: ComprehensiveGroupContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Observables composed with this transformer are disposed when the fragment reaches
        // onPause, and a later reload issues new requests.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

}
