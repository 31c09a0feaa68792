/*
 * Collects a pig intake entry: the user picks an entry type, pig type, pen, batch, date and
 * counts, then submits them through the presenter as one transfer record. The presenter supplies
 * the data. initData asks it for pens, picking a pen asks for the pen's current head count, and
 * opening the batch picker asks for batch numbers. The answers come back through initPigPenList,
 * initPigCount and initPigBatch. Choices are made in order, and each earlier choice clears the
 * fields after it, because counts and batch lists depend on pig type and pen. pigpenId, pigType
 * and mCheckTypePosition carry the choices from the listeners into the submit map.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.SelectDialogBean
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.contract.CheckPigInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.CheckPigInputPresenter
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_check_pig_input.*
import java.util.ArrayList
import java.util.Date

class CheckPigInputFragment : BaseFragment(), CheckPigInputContract.View {

    /**
     * Only setPresenter assigns this. Every call site uses !!, so it must be set before any
     * listener or initData uses it.
     */
    private var mPresenter: CheckPigInputContract.Presenter? = null
    private var mUser: User? = null
    /**
     * The index picked here decides mCheckTypePosition: index 0 gives "10" and index 1 gives "12".
     */
    private val mCheckType = arrayListOf("期初", "购入")
    private val mPigType = arrayListOf("仔猪", "保育猪", "育肥猪")
    /**
     * mPigPenList and mPigPenNameList are parallel by index, and so are the two mAll lists.
     * initPigPenList refills all four together.
     */
    private val mPigPenList = ArrayList<PigHouseListBean.ListBean>()
    private val mPigPenNameList = ArrayList<String>()
    private val mAllPigPenList = ArrayList<PigHouseListBean.ListBean>()
    private val mAllPigPenNameList = ArrayList<String>()
    /**
     * Holds the id of the pen last picked in the pen dialog. It is sent both in count and batch
     * queries and as pigpenIdNew on submit.
     */
    private var pigpenId = ""
    private val batchStrList = ArrayList<String>()
    /**
     * Stays empty until a pen is chosen, and a new pig type resets it. The pen listener sets it to
     * the type code that was sent in the count query.
     */
    private var pigType = ""
    /**
     * Empty until an entry type is chosen. It is sent as turnType and decides how the three counts
     * are computed on submit.
     */
    private var mCheckTypePosition = ""

    /**
     * These lateinit fields are assigned only inside initBatchDialog. initPigBatch reads etBatch
     * and lvBatchAdapter, so a batch reply before the first dialog would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvTitle: TextView
    private lateinit var etBatch: EditText

    private lateinit var lvBatchAdapter: LvBatchAdapter

    companion object {
        fun newInstance(): CheckPigInputFragment = CheckPigInputFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_pig_input, container, false)
    }

    override fun initListener() {
        tvCheckType.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择入场类型", mCheckType, -1, 1, null, true) {
                tvCheckType.text = mCheckType[it]
                // Only one count input row stays visible for each entry type. Index 0 takes a full
                // count, and index 1 takes a bought count that is added to the existing one.
                when (it) {
                    0 -> {
                        llCount.visibility = View.GONE
                        llBuyCount.visibility = View.GONE
                        llAllCount.visibility = View.VISIBLE
                        mCheckTypePosition = "10"
                    }
                    1 -> {
                        llCount.visibility = View.GONE
                        llBuyCount.visibility = View.VISIBLE
                        llAllCount.visibility = View.GONE
                        mCheckTypePosition = "12"
                    }
                }
                // Every later choice and count is cleared, because it was made under the previous
                // entry type.
                tvType.text = ""
                tvPigPen.text = ""
                tvBatch.text = ""
                tvCount.text = ""
                etBuyCount.setText("")
                etAllCount.setText("")
            }
        }

        tvType.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪类型", mPigType, -1, 1, null, true) {
                tvType.text = mPigType[it]
                tvPigPen.text = ""
                tvBatch.text = ""
                tvCount.text = ""
                // The pen and count depend on the pig type, so they are cleared. pigType is set
                // again only when a pen is picked.
                pigType = ""
            }
        }

        tvPigPen.setOnClickListener {
            if (tvType.text.isNullOrBlank()) {
                showToast("请先选择猪类型")
                return@setOnClickListener
            }
            // The dialog shows the filtered names plus an "all pens" option backed by
            // mAllPigPenNameList. The result index is read from the full list. This works for both
            // lists because the full list starts with the filtered entries in the same order.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择所在舍", mPigPenNameList, -1, 3,
                    SelectDialogBean("全部舍", null, mAllPigPenNameList), false) {
                tvPigPen.text = mAllPigPenNameList[it]
                pigpenId = mAllPigPenList[it].pigpenId
                // Each pig type label maps to a type code. The code is sent in the count query and
                // saved in pigType, so the submit uses the same code the count was fetched with.
                when (tvType.text.toString()) {
                    "育肥猪" -> {
                        mPresenter!!.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser!!.pigframId,
                                "pigpenId" to pigpenId, "pigType" to "2"))
                        pigType = "2"
                    }
                    "保育猪" -> {
                        mPresenter!!.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser!!.pigframId,
                                "pigpenId" to pigpenId, "pigType" to "6"))
                        pigType = "6"
                    }
                    "仔猪" -> {
                        mPresenter!!.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser!!.pigframId,
                                "pigpenId" to pigpenId, "pigType" to "5"))
                        pigType = "5"
                    }
                }
            }
        }

        tvBatch.setOnClickListener {
            if (tvPigPen.text.isNullOrBlank()) {
                showToast("请先选择所在舍")
            } else {
                // The batch request goes out and the dialog opens at once. The list fills later,
                // when the presenter calls initPigBatch. The third pig type uses a separate piglet
                // batch query with no type code.
                when (tvType.text.toString()) {
                    "育肥猪" -> {
                        mPresenter!!.getCommodityPigBatch(mutableMapOf("pigfarmId" to mUser!!.pigframId,
                                "pigpenId" to pigpenId, "pigType" to "2"))
                        initBatchDialog().show()
                    }
                    "保育猪" -> {
                        mPresenter!!.getCommodityPigBatch(mutableMapOf("pigfarmId" to mUser!!.pigframId,
                                "pigpenId" to pigpenId, "pigType" to "6"))
                        initBatchDialog().show()
                    }
                    "仔猪" -> {
                        mPresenter!!.getPigletBatch(mutableMapOf("pigfarmId" to mUser!!.pigframId,
                                "pigpenId" to pigpenId))
                        initBatchDialog().show()
                    }
                    else -> showToast("请先选择猪类型")
                }
            }
        }

        tvTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvTime.text = time
                }
            })
        }

        btnSubmit.setOnClickListener {
            if (tvCheckType.text.isNullOrBlank()) {
                showToast("请选择入场类型")
                return@setOnClickListener
            }
            if (tvType.text.isNullOrBlank()) {
                showToast("请选择猪类型")
                return@setOnClickListener
            }
            if (tvPigPen.text.isNullOrBlank()) {
                showToast("请选择所在舍")
                return@setOnClickListener
            }
            if (tvBatch.text.isNullOrBlank()) {
                showToast("请选择批次")
                return@setOnClickListener
            }

            var numOld = ""
            var numMake = ""
            var numNew = ""
            // Example for "12": with tvCount 30 and etBuyCount 20, numOld is 30, numMake is 20 and
            // numNew is 50. For "10", numOld is "0", and numMake and numNew are both the entered
            // full count.
            when (mCheckTypePosition) {
                "10" -> {
                    numOld = "0"
                    numMake = etAllCount.text.toString()
                    numNew = etAllCount.text.toString()
                }
                "11" -> {
                    numOld = tvCount.text.toString()
                    numMake = (CountUtils.getIntegerByStr(etAllCount.text.toString()) -
                            CountUtils.getIntegerByStr(tvCount.text.toString())).toString()
                    numNew = etAllCount.text.toString()
                }
                "12" -> {
                    numOld = tvCount.text.toString()
                    numMake = etBuyCount.text.toString()
                    numNew = (CountUtils.getIntegerByStr(etBuyCount.text.toString()) +
                            CountUtils.getIntegerByStr(tvCount.text.toString())).toString()
                }
            }

            // pigpenIdOld is "0" and the old pen, batch and age fields are empty, because the
            // entry has no source pen. turnTime adds midnight to the date shown in tvTime.
            mPresenter!!.subTransfer(mutableMapOf("pigfarmId" to mUser!!.pigframId,
                    "turnType" to mCheckTypePosition,
                    "pigType" to pigType,
                    "numOld" to numOld,
                    "numMake" to numMake,
                    "numNew" to numNew,
                    "ageTime" to "",
                    "pigpenIdOld" to "0",
                    "pigpenNameOld" to "",
                    "pigpenIdNew" to pigpenId,
                    "pigpenNameNew" to tvPigPen.text.toString(),
                    "batchNumOld" to "",
                    "batchNumNew" to tvBatch.text.toString(),
                    "saleWeight" to "",
                    "outResource" to "",
                    "turnTime" to "${tvTime.text} 00:00:00"))

        }
    }

    override fun initData() {
        // The presenter is not kept in a local here. The following !! calls rely on setPresenter
        // having been called by this time.
        CheckPigInputPresenter(mContext, this)

        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        // An empty pigpenType asks for pens of every type. The reply arrives through
        // initPigPenList.
        mPresenter!!.getPigPen(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenType" to ""))

        // Starts the date field at today. The submit joins this text with a time of day to build
        // turnTime.
        tvTime.text = TimeUtils.getMonthDateString(Date())
    }

    //批次号弹窗
    private fun initBatchDialog(): Dialog {
        // A new dialog is built on each batch tap. The fields tvTitle, etBatch and lvBatchAdapter
        // are rebound to it, so later initPigBatch calls update the newest dialog.
        val dialog = Dialog(mContext, R.style.custom_dialog2)
        dialog.setContentView(R.layout.layout_dialog_selectpc)
        val iv_exit = dialog.findViewById<View>(R.id.tv_exit) as TextView
        val btn_ok = dialog.findViewById<View>(R.id.btn_ok) as TextView
        val lv_batch = dialog.findViewById<View>(R.id.lv_batch) as ListView
        tvTitle = dialog.findViewById(R.id.tvTitle)
        etBatch = dialog.findViewById(R.id.edt_batch)
        tvTitle.text = "请设置批次号"
        etBatch.hint = "请设置批次号"
        lvBatchAdapter = LvBatchAdapter(batchStrList, mContext)
        lv_batch.adapter = lvBatchAdapter
        iv_exit.setOnClickListener { dialog.dismiss() }
        btn_ok.setOnClickListener {
            // Whatever is in the edit box is taken, so the user can type a batch that is not in
            // the list.
            tvBatch.text = etBatch.text
            dialog.dismiss()
        }
        lv_batch.setOnItemClickListener { _, _, position, _ ->
            val str = batchStrList[position].replace("  最近一次使用的批次号", "")
            val s = str.replace("  默认生成,年份+当前周次(yyyyww)", "")
            etBatch.text = Editable.Factory.getInstance().newEditable(s)
        }
        return dialog
    }

    override fun showLoadingDialog() = loadingDialog.show()

    override fun hideLoadingDialog() = loadingDialog.dismiss()

    override fun showToastMsg(msg: String?) = showToast(msg)

    override fun logErrorMsg(msg: String?) {

    }

    /**
     * Pens whose pigpenType is 2 to 5 go into the filtered list, and the rest are appended after
     * them in the full list. Example: types [1, 3, 6, 2] give a filtered list [3, 2] and a full
     * list [3, 2, 1, 6].
     */
    override fun initPigPenList(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        mAllPigPenList.clear()
        mAllPigPenNameList.clear()

        val restPigPenList = ArrayList<PigHouseListBean.ListBean>()
        val restPigPenNameList = ArrayList<String>()
        dataList.forEach {
            when (it.pigpenType) {
                2, 3, 4, 5 -> {
                    mPigPenList.add(it)
                    mPigPenNameList.add(it.pigpenName)
                }
                else -> {
                    restPigPenList.add(it)
                    restPigPenNameList.add(it.pigpenName)
                }
            }
        }

        mAllPigPenList.addAll(mPigPenList)
        mAllPigPenNameList.addAll(mPigPenNameList)
        mAllPigPenList.addAll(restPigPenList)
        mAllPigPenNameList.addAll(restPigPenNameList)
    }

    override fun initPigBatch(dataList: List<String>) {
        batchStrList.clear()
        // The hint tells the user to pick from the list, or to type a batch when the list is
        // empty. The adapter is refreshed in both cases, so old entries also disappear.
        if (dataList.isNotEmpty()) {
            for (element in dataList) {
                batchStrList.add(element)
            }
            etBatch.hint = "请选择批次号"
        } else {
            etBatch.hint = "暂无可用批次号,请输入"
        }
        lvBatchAdapter.notifyDataSetChanged()
    }

    override fun initPigCount(dataList: List<CommodityPigBean.Resource>) {
        // Only the first record's countNum is shown. An empty reply shows "0", so submit still has
        // a number.
        if (dataList.isEmpty()) {
            tvCount.text = "0"
        } else {
            tvCount.text = "${dataList[0].countNum}"
        }
    }

    /**
     * Called after a transfer result. It clears the selections and counts and shows the count
     * row of the kept entry type. tvCheckType, mCheckTypePosition and tvTime keep their values.
     */
    override fun initTransferResult() {
        llCount.visibility = View.GONE
        // An empty mCheckTypePosition shows the full-count row, the same as type "10".
        llBuyCount.visibility = if (mCheckTypePosition == "12") View.VISIBLE else View.GONE
        llAllCount.visibility = if (mCheckTypePosition == "12") View.GONE else View.VISIBLE
        tvType.text = ""
        tvPigPen.text = ""
        tvBatch.text = ""
        tvCount.text = ""
        etBuyCount.setText("")
        etAllCount.setText("")
    }

    override fun setPresenter(presenter: CheckPigInputContract.Presenter?) {
        this.mPresenter = presenter
    }

    /**
     * Rx streams composed with this transformer end when the fragment pauses. A reply that arrives
     * after that is not delivered to these callbacks.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> = bindUntilEvent<Any>(FragmentEvent.PAUSE)
}
