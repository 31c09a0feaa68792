/*
 * Drives a form for recording a pig sale, where the user fills in pig type, pen, batch, head
 * count, average weight and date, and then submits it through the presenter as a transfer record.
 * `initData` creates the presenter and asks it for the pen list. The presenter answers through the
 * `SaleInputContract.View` callbacks: `initPigPenList`, `initPigCount`, `initPigBatch` and
 * `initTransferResult`. The fields `pigpenId`, `pigType` and `allPigCount` are set by pen
 * selection and by the count callback, and the submit handler reads them. `batchStrList` is shared
 * by reference with the batch dialog's adapter.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.garbedor.zzhopen.newpigproduction.contract.SaleInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.SaleInputPresenter
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_sale_input.*
import java.util.Date

class SaleInputFragment : BaseFragment(), SaleInputContract.View {
    /**
     * 猪类型列表
     */
    private var mPigType = arrayListOf("仔猪", "保育猪", "育肥猪")
    /**
     * 猪舍列表
     */
    private var mPigPenList = mutableListOf<PigHouseListBean.ListBean>()
    /**
     * Holds the names of `mPigPenList` in the same order, so one index picks the same pen in both
     * lists.
     */
    private var mPigPenNameList = mutableListOf<String>()
    /**
     * 全部猪舍列表
     */
    private val mAllPigPenList = mutableListOf<PigHouseListBean.ListBean>()
    /**
     * Holds the names of `mAllPigPenList` in the same order; the pen dialog's selected index is
     * read from this pair of lists.
     */
    private val mAllPigPenNameList = mutableListOf<String>()
    private lateinit var mPresenter: SaleInputContract.Presenter
    private lateinit var mUser: User

    private var lvBatchAdapter: LvBatchAdapter? = null
    private var  etBatch: EditText? = null
    /**
     * Set when a pen is chosen, then sent with the batch queries and as `pigpenIdNew` on submit.
     */
    private var pigpenId = ""
    private var batchStrList = arrayListOf<String>()
    /**
     * Total head count in the chosen pen, filled by `initPigCount`; the count watcher treats it as
     * the upper limit for the sale.
     */
    private var allPigCount = 0
    /**
     * Code sent as `pigType` on submit, set from the type text when a pen is chosen: "5", "6" or
     * "2".
     */
    private var pigType = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_sale_input, container, false)


    /**
     * Each field only accepts input once the field before it is filled: type before pen, and pen
     * before batch. Picking a new type clears every dependent field shown on screen.
     */
    override fun initListener() {
        tvType.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext,
                    "请选择猪类型",
                    mPigType,
                    -1,
                    1,
                    null,
                    true) {
                tvType.text = mPigType[it]
                tvPigPen.text = ""
                tvBatch.text = ""
                etCount.setText("")
                tvCount.text = ""
                etAvgWeight.setText("")
            }
        }

        tvPigPen.setOnClickListener {
            if (tvType.text.isNullOrBlank()) {
                showToast("请先选择猪类型")
            } else {
                DialogUtils.showSelectBottomGridViewDialog(mContext,
                        "请选择所在舍",
                        mPigPenNameList,
                        -1,
                        3,
                        SelectDialogBean("全部舍", null, mAllPigPenNameList), false) {
                    // The dialog lists `mPigPenNameList` but reads the index from the "all" lists.
                    // This works because `initPigPenList` puts `mPigPenList` first. For example,
                    // with three pens of types 2–5 and two others, index 1 points to the same pen
                    // in both lists.
                    tvPigPen.text = mAllPigPenNameList[it]
                    tvBatch.text = ""
                    pigpenId = mAllPigPenList[it].pigpenId
                    // Maps the displayed type to the code the server expects, then requests the
                    // pen's head count, which arrives later in `initPigCount`.
                    when (tvType.text.toString()) {
                        "仔猪" -> {
                            pigType = "5"
                            mPresenter.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenId" to pigpenId, "pigType" to "5"))
                        }
                        "保育猪" -> {
                            pigType = "6"
                            mPresenter.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenId" to pigpenId, "pigType" to "6"))
                        }
                        "育肥猪" -> {
                            pigType = "2"
                            mPresenter.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenId" to pigpenId, "pigType" to "2"))
                        }
                    }
                }
            }
        }

        tvBatch.setOnClickListener {
            if (tvPigPen.text.isNullOrBlank()) {
                showToast("请先选择所在舍")
            } else {
                // Piglets query their batches without a type code, while the other two types use
                // the commodity query with the code. `initPigBatch` later fills the dialog created
                // by `initBatchDialog`.
                when (tvType.text.toString()) {
                    "仔猪" -> {
                        mPresenter.getPigletBatch(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenId" to pigpenId))
                        initBatchDialog().show()
                    }
                    "保育猪" -> {
                        mPresenter.getCommodityPigBatch(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenId" to pigpenId, "pigType" to "6"))
                        initBatchDialog().show()
                    }
                    "育肥猪" -> {
                        mPresenter.getCommodityPigBatch(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenId" to pigpenId, "pigType" to "2"))
                        initBatchDialog().show()
                    }
                    else -> {
                        showToast("请先选择猪类型")
                    }
                }
            }
        }

        etCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // If the parsed count exceeds the total, the last typed character is removed. For
                // example, with a total of 12, typing "13" turns back into "1". That `setText`
                // triggers this watcher again, and the second pass only updates the remainder.
                if (CountUtils.getIntegerByStr(s.toString()) > allPigCount) {
                    showToast("销售头数不能超过总头数")
                    etCount.setText(s.toString().substring(0, s.length - 1))
                    etCount.setSelection(etCount.text.length)
                }
                // Shows the remaining head count: with a total of 12 and "5" entered, it shows 7.
                tvCount.text = (allPigCount - CountUtils.getIntegerByStr(etCount.text.toString())).toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        tvTime.setOnClickListener {
            val timeDialog = TimeDialogUtils()
            timeDialog.showSingleDayDialog(mContext,
                    false,
                    true,
                    object : TimeDialogUtils.OnSelectSingleTime {
                        override fun onClick(time: String) {
                            tvTime.text = time
                        }
                    })
        }

        btnSubmit.setOnClickListener {
            when {
                tvType.text.isNullOrBlank() -> showToast("请选择猪类型")
                tvPigPen.text.isNullOrBlank() -> showToast("请选择所在舍")
                tvBatch.text.isNullOrBlank() -> showToast("请选择批次")
                etCount.text.isNullOrBlank() -> showToast("请输入销售头数")
                etAvgWeight.text.isNullOrBlank() -> showToast("请输入均重")
                else -> {
                    // `countOld` rebuilds the pre-sale count as remainder plus sold, for example 7
                    // + 5 = 12. The sold count is sent with a leading minus as `numMake`.
                    val countNew = CountUtils.getIntegerByStr(tvCount.text.toString())
                    val countOld = countNew + CountUtils.getIntegerByStr(etCount.text.toString())
                    mPresenter.subTransfer(mutableMapOf(
                            "pigfarmId" to mUser.pigframId,
                            "turnType" to "20",
                            "pigType" to pigType,
                            "numOld" to "$countOld",
                            "numMake" to "-${etCount.text}",
                            "numNew" to "${tvCount.text}",
                            "ageTime" to "",
                            "pigpenIdOld" to "0",
                            "pigpenNameOld" to "",
                            "pigpenIdNew" to pigpenId,
                            "pigpenNameNew" to tvPigPen.text.toString(),
                            "batchNumOld" to tvBatch.text.toString(),
                            "batchNumNew" to "",
                            "saleWeight" to etAvgWeight.text.toString(),
                            "outResource" to "",
                            "turnTime" to "${tvTime.text} 00:00:00"
                    ))
                }
            }
        }
    }

    override fun initData() {
        // presenter 通过 setPresenter 回传
        SaleInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()

        // This relies on the presenter constructor having already called `setPresenter`; otherwise
        // the `lateinit` `mPresenter` throws here.
        mPresenter.initData(mUser.loginToken)
        mPresenter.getPigPen(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenType" to ""))
        // Fills in the current date by default, so the time field is never blank on submit.
        tvTime.text = TimeUtils.getMonthDateString(Date())
    }

    /**
     * 初始化批次号选择Dialog
     */
    private fun initBatchDialog(): Dialog {
        // A new dialog is built on every click, and `etBatch` is repointed at it, so later
        // `initPigBatch` calls update the dialog most recently shown.
        val dialog = Dialog(mContext, R.style.custom_dialog2)
        dialog.setContentView(R.layout.layout_dialog_selectpc)
        val tvExit = dialog.findViewById<TextView>(R.id.tv_exit)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)
        etBatch = dialog.findViewById(R.id.edt_batch)
        val lvBatch: ListView = dialog.findViewById(R.id.lv_batch)

        tvTitle.text = "请选择批次号"
        etBatch!!.hint = "请选择批次号"
        // The field is read-only, so a batch can only be entered by tapping a list item.
        etBatch!!.isEnabled = false

        // The adapter gets the same `batchStrList` object, which `initPigBatch` changes in place
        // before notifying it.
        lvBatchAdapter = LvBatchAdapter(batchStrList, mContext)
        lvBatch.adapter = lvBatchAdapter

        tvExit.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            // Copies the chosen text even when it is empty; submit then rejects a blank batch.
            tvBatch.text = etBatch!!.text
            dialog.dismiss()
        }
        // Removes the two annotation suffixes from a list entry, leaving only the batch number in
        // the field.
        lvBatch.setOnItemClickListener { _, _, position, _ ->
            etBatch!!.text = Editable.Factory.getInstance().newEditable(batchStrList[position]
                    .replace("  最近一次使用的批次号", "")
                    .replace("  默认生成,年份+当前周次(yyyyww)", ""))
        }
        return dialog
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setPresenter(presenter: SaleInputContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Ties the presenter's Rx streams to this fragment, ending them when the fragment pauses.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

    /**
     * Clears all four lists and rebuilds them from the response. Pens of types 2–5 go into
     * `mPigPenList`, and the rest are gathered separately. The "all" lists are the 2–5 pens
     * followed by the others.
     */
    override fun initPigPenList(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        mAllPigPenList.clear()
        mAllPigPenNameList.clear()

        val mPigPenList2 = mutableListOf<PigHouseListBean.ListBean>()//其他类型猪舍集合
        val mPigPenNameList2 = mutableListOf<String>()//其他类型猪舍名称集合
        dataList.forEach {
            if (it.pigpenType != 2 && it.pigpenType != 3 && it.pigpenType != 4 && it.pigpenType != 5) {//猪舍类型不为2、3、4、5
                mPigPenList2.add(it)
                mPigPenNameList2.add(it.pigpenName)
            } else {
                mPigPenList.add(it)
                mPigPenNameList.add(it.pigpenName)
            }
        }
        mAllPigPenList.addAll(mPigPenList)
        mAllPigPenNameList.addAll(mPigPenNameList)
        mAllPigPenList.addAll(mPigPenList2)
        mAllPigPenNameList.addAll(mPigPenNameList2)
    }

    /**
     * Copies into the existing list instead of replacing it, because the adapter holds that list
     * object. Both `etBatch` and `lvBatchAdapter` must already be set by `initBatchDialog`.
     */
    override fun initPigBatch(dataList: List<String>) {
        batchStrList.clear()
        if (dataList.isNotEmpty()) {
            dataList.forEach {
                batchStrList.add(it)
            }
           etBatch!!.hint = "请选择批次号"
        } else {
            etBatch!!.hint = "暂无可用批次号"
        }
        lvBatchAdapter!!.notifyDataSetChanged()
    }

    /**
     * Takes `countNum` from the first resource as the pen total, or 0 when the list is empty.
     */
    override fun initPigCount(dataList: List<CommodityPigBean.Resource>) {
        if (dataList.isEmpty()) {
            allPigCount = 0
        } else {
            allPigCount = dataList[0].countNum
        }
        // Setting the text to its current value fires the watcher, which rechecks the entered
        // count against the new total and recomputes the remainder.
        etCount.setText(etCount.text.toString())
        etCount.setSelection(etCount.text.length)
    }

    /**
     * Clears the form after a successful submit; the date and the stored pen id and type code are
     * kept.
     */
    override fun initTransferResult() {
        tvType.text = ""
        tvPigPen.text = ""
        tvBatch.text = ""
        etCount.setText("")
        tvCount.text = ""
        etAvgWeight.setText("")
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all data is loaded in `initData`.
         */
        fun newInstance(): SaleInputFragment {
            return SaleInputFragment()
        }
    }
}
