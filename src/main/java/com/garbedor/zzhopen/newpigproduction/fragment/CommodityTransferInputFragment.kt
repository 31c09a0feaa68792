/*
 * Records a transfer of commodity pigs between pens: the user picks a transfer type, date, source
 * pen and batch, head count, age and average weight, then a target pen and batch, and submits. The
 * fragment is the View half of a contract with a presenter. Listeners send request maps to the
 * presenter, and the replies come back through the init callbacks, which fill the fragment's lists
 * and counters. Pickers are gated in order (type, then source pen, then source batch; target pen,
 * then target batch), so the ids and codes that earlier pickers store are set when later requests
 * and the submit map are built.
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
import com.garbedor.zzhopen.newpigproduction.contract.CommodityTransferInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.CommodityTransferInputPresenter
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_commodity_transfer_input.*
import java.util.Date

/**
 * Keeps the form's cross-step state in fields: pen ids, the available head count and the pig type
 * code are written by one picker or presenter callback and read by later pickers and by the submit
 * handler.
 */
class CommodityTransferInputFragment : BaseFragment(), CommodityTransferInputContract.View {

    private var mUser: User? = null
    private var mPresenter: CommodityTransferInputContract.Presenter? = null

    /**
     * Head count available in the chosen source pen, set by initPigCount; the count watcher caps
     * input at this value. It starts at 0, so until a count reply arrives, any entry that parses
     * above 0 is rejected.
     */
    private var allPigCount = 0

    private val transferType = arrayListOf("仔猪转群", "仔猪转保育", "保育转群", "保育转育肥", "育肥转群")//转群类别,与转群code类型+1相同
    /**
     * Pens whose pigpenType is 2 to 5, shown first in the pen pickers; filled by initPigPenList.
     */
    private val mPigPenList = mutableListOf<PigHouseListBean.ListBean>()//转栏list
    private val mPigPenNameList = mutableListOf<String>()//转栏List
    /**
     * Every pen, with the entries of mPigPenList first and in the same order, then the remaining
     * pens, so an index valid in the short list names the same pen here.
     */
    private val mAllPigPenList = mutableListOf<PigHouseListBean.ListBean>()//转栏list
    private val mAllPigPenNameList = mutableListOf<String>()//转栏List
    /**
     * Id of the source pen, set when a source pen is picked and sent in the count, batch and
     * submit requests.
     */
    private var pigpenId = ""
    /**
     * Id of the target pen, set when a target pen is picked and sent in target batch requests and
     * on submit.
     */
    private var inPigpenId = ""
    /**
     * Backing list of the batch dialog's adapter; initPigBatch changes its contents in place so
     * the adapter built in initBatchDialog sees the new items.
     */
    private val batchStrList = ArrayList<String>()
    private var lvBatchAdapter: LvBatchAdapter? = null
    /**
     * tvTitle and etBatch point at views of the most recently built batch dialog; initPigBatch
     * writes hints into etBatch, so that dialog must exist when a batch reply arrives.
     */
    private var tvTitle: TextView? = null
    private var etBatch: EditText? = null
    /**
     * Pig type code sent on submit; it is set only when a target pen is picked, derived from the
     * transfer type.
     */
    private var pigType = ""

    companion object {
        fun newInstance() = CommodityTransferInputFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_commodity_transfer_input, container, false)
    }

    override fun initListener() {
        //转群类别
        tvType.setOnClickListener {
            // Picking a type clears every field that depends on it, because pens, batches and
            // counts were chosen for the old type's pig code.
            DialogUtils.showSelectBottomGridViewDialog(
                    mContext, "请选择转舍类型",
                    transferType, -1, 1, null,
                    true
            ) {
                tvType.text = transferType[it]

                //重置相关控件
                tvOutPigPen.text = ""
                tvOutBatch.text = ""
                etCount.setText("")
                tvCount.text = ""
                etAge.setText("")
                etAvgWeight.setText("")
                tvInPigPen.text = ""
                tvInBatch.text = ""
            }
        }

        //转出日期
        tvTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            // The picked date string goes straight into tvTime, and submit later appends a time of
            // day to it.
            timeDialogUtils.showSingleDayDialog(
                    mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvTime.text = time
                }
            }
            )
        }

        //转出舍
        tvOutPigPen.setOnClickListener {
            // The source pen's count and batch requests depend on the type's pig code, so a type
            // must be chosen first.
            if (tvType.text.isNullOrBlank()) {
                showToast("请先选择转舍类型")
                return@setOnClickListener
            }

            DialogUtils.showSelectBottomGridViewDialog(
                    mContext,
                    "请选择转出舍",
                    mPigPenNameList,
                    -1,
                    3,
                    SelectDialogBean(
                            "全部舍",
                            null,
                            mAllPigPenNameList
                    ),
                    false
            ) {
                // The index is applied to the full pen list; this also works for pens in the short
                // list because initPigPenList places them first, in the same order.
                tvOutPigPen.text = mAllPigPenNameList[it]
                pigpenId = mAllPigPenList[it].pigpenId
                // Clearing the batch makes the user pick a batch again for the newly chosen pen.
                tvOutBatch.text = ""

                // Each type asks for the available head count using the code of the pigs leaving:
                // piglet types use 5, nursery types 6 and fattening 2. The reply arrives in
                // initPigCount.
                when (tvType.text.toString()) {
                    "仔猪转群" -> {
                        //请求可用仔猪头数
                        val params = mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                                "pigpenId" to pigpenId,//pigpenId 栏舍Id
                                "pigType" to "5"//猪类型码
                        )
                        mPresenter!!.getCommodityPigCount(params)
                    }
                    "仔猪转保育" -> {
                        //请求可用仔猪头数
                        val params = mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                                "pigpenId" to pigpenId,//pigpenId 栏舍Id
                                "pigType" to "5"//猪类型码
                        )
                        mPresenter!!.getCommodityPigCount(params)
                    }
                    "保育转群" -> {
                        //保育猪头数
                        val params = mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                                "pigpenId" to pigpenId,//pigpenId 栏舍Id
                                "pigType" to "6"//猪类型码
                        )
                        mPresenter!!.getCommodityPigCount(params)
                    }
                    "保育转育肥" -> {
                        //保育猪头数
                        val params = mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                                "pigpenId" to pigpenId,//pigpenId 栏舍Id
                                "pigType" to "6"//猪类型码
                        )
                        mPresenter!!.getCommodityPigCount(params)
                    }
                    "育肥转群" -> {
                        //请求可用育肥猪头数
                        val params = mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                                "pigpenId" to pigpenId,//pigpenId 栏舍Id
                                "pigType" to "2"//猪类型码
                        )
                        mPresenter!!.getCommodityPigCount(params)
                    }

                }
            }
        }

        //转出批次
        tvOutBatch.setOnClickListener {
            if (tvOutPigPen.text.isNullOrBlank()) {
                showToast("请先选择转出舍")
                return@setOnClickListener
            }

            // Piglet types fetch batches by pen alone through getPigletBatch; the other types use
            // getCommodityPigBatch with the pig code. The request is sent before the dialog is
            // built, and the reply fills batchStrList through initPigBatch.
            when (tvType.text.toString()) {
                "仔猪转群" -> {
                    //仔猪批次
                    val params = mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                            "pigpenId" to pigpenId //栏Id
                    )
                    mPresenter!!.getPigletBatch(params)
                    initBatchDialog(tvOutBatch).show()
                    // The source batch can only be filled by tapping a list item, because the text
                    // box is locked here.
                    etBatch!!.isEnabled = false
                    tvTitle!!.text = "请选择批次号"
                    etBatch!!.hint = "请选择批次号"
                }
                "仔猪转保育" -> {
                    //仔猪批次
                    val params = mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                            "pigpenId" to pigpenId //栏Id
                    )
                    mPresenter!!.getPigletBatch(params)
                    initBatchDialog(tvOutBatch).show()
                    etBatch!!.isEnabled = false
                    tvTitle!!.text = "请选择批次号"
                    etBatch!!.hint = "请选择批次号"
                }
                "保育转育肥" -> {
                    //保育猪批次
                    val params = mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                            "pigpenId" to pigpenId,//pigpenId 栏舍Id
                            "pigType" to "6"//猪类型码
                    )
                    mPresenter!!.getCommodityPigBatch(params)
                    initBatchDialog(tvOutBatch).show()
                    etBatch!!.isEnabled = false
                    tvTitle!!.text = "请选择批次号"
                    etBatch!!.hint = "请选择批次号"
                }
                "保育转群" -> {
                    //保育猪批次
                    val params = mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                            "pigpenId" to pigpenId,//pigpenId 栏舍Id
                            "pigType" to "6"//猪类型码
                    )
                    mPresenter!!.getCommodityPigBatch(params)
                    initBatchDialog(tvOutBatch).show()
                    etBatch!!.isEnabled = false
                    tvTitle!!.text = "请选择批次号"
                    etBatch!!.hint = "请选择批次号"
                }
                "育肥转群" -> {
                    //猪批次
                    val params = mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                            "pigpenId" to pigpenId,//pigpenId 栏舍Id
                            "pigType" to "2"//猪类型码
                    )
                    mPresenter!!.getCommodityPigBatch(params)
                    initBatchDialog(tvOutBatch).show()
                    etBatch!!.isEnabled = false
                    tvTitle!!.text = "请选择批次号"
                    etBatch!!.hint = "请选择批次号"

                }
                else -> {
                    showToast("请先选择转舍类型")
                }
            }

        }

        // Keeps the entered count within allPigCount and shows in tvCount how many pigs stay in
        // the source pen.
        etCount.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                //总头数-转出头数
                if (CountUtils.getIntegerByStr(s!!.toString()) > allPigCount) {
                    showToast("转舍头数不能超过总头数")
                    etCount.setText(s.toString().substring(0, s.length - 1))
                    etCount.setSelection(etCount.text.length)
                }

                // Example: with allPigCount 30 and 3 entered, tvCount shows 27.
                tvCount.text = (allPigCount - CountUtils.getIntegerByStr(etCount.text.toString())).toString()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //转入舍
        tvInPigPen.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(
                    mContext,
                    "请选择转入舍",
                    mPigPenNameList,
                    -1,
                    3,
                    SelectDialogBean(
                            "全部舍",
                            null,
                            mAllPigPenNameList
                    ),
                    false
            ) {
                // Same index alignment as the source pen picker: the index is read against the
                // full list.
                tvInPigPen.text = mAllPigPenNameList[it]

                inPigpenId = mAllPigPenList[it].pigpenId
                tvInBatch.text = ""

                // Maps the transfer type to the code submitted as pigType: 仔猪转保育 and 保育转群 give 6,
                // 仔猪转群 gives 5, and 保育转育肥 and 育肥转群 give 2.
                when (tvType.text.toString()) {
                    "仔猪转保育", "保育转群" -> pigType = "6"
                    "仔猪转群" -> pigType = "5"
                    "保育转育肥", "育肥转群" -> pigType = "2"
                }

            }
        }

        //转入批次
        tvInBatch.setOnClickListener {
            if (tvInPigPen.text.isNullOrBlank()) {
                showToast("请先选择转入舍")
                return@setOnClickListener
            }

            // Target batches are fetched with the target pen and the same codes as pigType. Unlike
            // the source batch, the text box stays editable so a new batch number can be typed.
            when (tvType.text.toString()) {
                "仔猪转群" -> {
                    //猪批次
                    val params = mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                            "pigpenId" to inPigpenId//栏Id
                    )
                    mPresenter!!.getPigletBatch(params)
                    initBatchDialog(tvInBatch).show()
                    etBatch!!.hint = "请设置批次号"
                    etBatch!!.isEnabled = true
                    tvTitle!!.text = "请设置批次号"
                }
                "保育转育肥", "育肥转群" -> {
                    val params = mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                            "pigpenId" to inPigpenId,//pigpenId 栏舍Id
                            "pigType" to "2"//猪类型码
                    )
                    mPresenter!!.getCommodityPigBatch(params)
                    initBatchDialog(tvInBatch).show()
                    etBatch!!.hint = "请设置批次号"
                    etBatch!!.isEnabled = true
                    tvTitle!!.text = "请设置批次号"
                }
                "仔猪转保育", "保育转群" -> {
                    //获取保育猪批次
                    val params = mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,//pigfarmId 猪场Id
                            "pigpenId" to inPigpenId,//pigpenId 栏舍Id
                            "pigType" to "6"//猪类型码
                    )
                    mPresenter!!.getCommodityPigBatch(params)
                    initBatchDialog(tvInBatch).show()
                    etBatch!!.hint = "请设置批次号"
                    etBatch!!.isEnabled = true
                    tvTitle!!.text = "请设置批次号"
                }
                else -> {
                    showToast("请先选择转舍类型")
                }
            }

        }

        btnSubmit.setOnClickListener {
            // Checks run in order and stop at the first empty field. Age is not checked, so it may
            // be sent empty.
            if (tvType.text.isNullOrBlank()) {
                showToast("请选择转舍类型")
                return@setOnClickListener
            }

            if (tvTime.text.isNullOrBlank()) {
                showToast("请选择转舍日期")
                return@setOnClickListener
            }


            if (tvOutPigPen.text.isNullOrBlank()) {
                showToast("请选择转出舍")
                return@setOnClickListener
            }

            if (tvOutBatch.text.isNullOrBlank()) {
                showToast("请选择转出批次")
                return@setOnClickListener
            }

            if (etCount.text.isNullOrBlank()) {
                showToast("请填写转舍头数")
                return@setOnClickListener
            }

            if (etAvgWeight.text.isNullOrBlank()) {
                showToast("请填写均重")
                return@setOnClickListener
            }

            if (tvInPigPen.text.isNullOrBlank()) {
                showToast("请选择转入舍")
                return@setOnClickListener
            }

            if (tvInBatch.text.isNullOrBlank()) {
                showToast("请选择转入批次")
                return@setOnClickListener
            }


            // tvCount holds the remainder computed by the count watcher, not the number being
            // moved.
            val outPigCount = CountUtils.getIntegerByStr(tvCount.text.toString())

            // Example: a remainder of 27 with 3 entered sends numOld 30, numMake -3 and numNew 27.
            // turnType is the type's position plus one, so 保育转群 sends 3.
            val params = mutableMapOf(
                    "pigfarmId" to mUser!!.pigframId,//	猪场Id
                    "turnType" to (transferType.indexOf(tvType.text.toString()) + 1).toString(),   //	转栏类型
                    "pigType" to pigType,//	猪类型
                    "numOld" to (outPigCount + CountUtils.getIntegerByStr(etCount.text.toString())).toString(),//	原头数
                    "numMake" to ("-" + etCount.text),//	操作头数
                    "numNew" to tvCount.text.toString(),//	新头数
                    "ageTime" to etAge.text.toString(),//	转群时日龄
                    "pigpenIdOld" to pigpenId,//	原猪舍Id
                    "pigpenNameOld" to tvOutPigPen.text.toString(),//	原猪舍名称
                    "pigpenIdNew" to inPigpenId,//	新猪舍Id
                    "pigpenNameNew" to tvInPigPen.text.toString(),//	新猪舍名称
                    "batchNumOld" to tvOutBatch.text.toString(),//	原批次号
                    "batchNumNew" to tvInBatch.text.toString(),//	新批次号
                    "saleWeight" to etAvgWeight.text.toString(),//	平均重量
                    "outResource" to "",
                    "turnTime" to "${tvTime.text} 00:00:00"//	转栏操作时间
            )

            mPresenter!!.subTransfer(params)

        }
    }

    override fun initData() {
        //构造时通过 setPresenter 回传给本页
        CommodityTransferInputPresenter(mContext, this)
        // The user is loaded before any request because every request map reads pigframId from it,
        // and the presenter's initData takes its login token.
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        //获取猪舍列表
        val params = mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenType" to ""
        )
        // Pens are requested with an empty pigpenType and split locally in initPigPenList.
        mPresenter!!.getPigPen(params)

        //默认日期
        tvTime.text = TimeUtils.getMonthDateString(Date())

    }

    /**
     * Builds a new batch dialog on every tap and points tvTitle, etBatch and lvBatchAdapter at its
     * views. OK copies the text box into tvBatch, so the chosen or typed batch lands in whichever
     * field opened the dialog. Callers set the title, hint and editability after show().
     */
    private fun initBatchDialog(tvBatch: TextView): Dialog {
        val selectPcDialog = Dialog(mContext, R.style.custom_dialog2)
        selectPcDialog.setContentView(R.layout.layout_dialog_selectpc)
        val tvExit = selectPcDialog.findViewById<TextView>(R.id.tv_exit)
        val tvOk = selectPcDialog.findViewById<TextView>(R.id.tv_ok_batch)
        val lvDates = selectPcDialog.findViewById<ListView>(R.id.lv_batch)
        tvTitle = selectPcDialog.findViewById(R.id.tvTitle)
        etBatch = selectPcDialog.findViewById(R.id.edt_batch)

        tvTitle!!.text = "请选择批次号"
        etBatch!!.hint = "请选择批次号"

        lvBatchAdapter = LvBatchAdapter(batchStrList, mContext)
        lvDates.adapter = lvBatchAdapter
        tvExit.setOnClickListener { selectPcDialog.dismiss() }
        tvOk.setOnClickListener {
            tvBatch.text = etBatch!!.text
            selectPcDialog.dismiss()
        }
        // List entries may end with a note marking the last-used or generated batch; the note is
        // removed so only the batch number goes into the box.
        lvDates.setOnItemClickListener { _, _, position, _ ->
            val replace = batchStrList[position]
                .replace("  最近一次使用的批次号", "")
                .replace("  默认生成,年份+当前周次(yyyyww)", "")
            etBatch!!.setText(Editable.Factory.getInstance()
                .newEditable(replace))
        }
        return selectPcDialog
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun logErrorMsg(msg: String?) {

    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    /**
     * Streams that apply this transformer end at the fragment's PAUSE event.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    //猪舍
    override fun initPigPenList(dataList: List<PigHouseListBean.ListBean>) {
        // All four lists are cleared first so a repeated reply replaces the lists instead of
        // adding to them.
        mPigPenList.clear()
        mPigPenNameList.clear()
        mAllPigPenList.clear()
        mAllPigPenNameList.clear()
        val noCommodity = mutableListOf<PigHouseListBean.ListBean>()
        val noCommodityName = mutableListOf<String>()
        for (pigHouseBean in dataList) {
            // Types 2 to 5 go to the short list; all other pens are held aside and appended after
            // the short-list pens below.
            if (pigHouseBean.pigpenType == 2 || pigHouseBean.pigpenType == 3 || pigHouseBean.pigpenType == 4 || pigHouseBean.pigpenType == 5) {
                mPigPenList.add(pigHouseBean)
                mPigPenNameList.add(pigHouseBean.pigpenName)
            } else {
                noCommodity.add(pigHouseBean)
                noCommodityName.add(pigHouseBean.pigpenName)
            }
        }

        mAllPigPenList.addAll(mPigPenList)
        mAllPigPenNameList.addAll(mPigPenNameList)
        mAllPigPenList.addAll(noCommodity)
        mAllPigPenNameList.addAll(noCommodityName)
    }

    //批次
    override fun initPigBatch(dataList: List<String>) {
        // The list is cleared in place, not replaced, because lvBatchAdapter holds this same list
        // object.
        batchStrList.clear()
        if (dataList.isNotEmpty()) {
            for (bean in dataList) {
                batchStrList.add(bean)
            }
            etBatch!!.hint = "请选择批次号"
        } else {
            // With no batches the hint depends on mode: the editable target dialog invites typing
            // a number, while the locked source dialog only reports that none exist.
            if (etBatch!!.isEnabled) {
                etBatch!!.hint = "暂无可用批次号,请输入"
            } else {
                etBatch!!.hint = "暂无可用批次号"
            }
        }
        lvBatchAdapter!!.notifyDataSetChanged()

    }

    //总数
    override fun initPigCount(dataList: List<CommodityPigBean.Resource>) {
        // An empty reply is treated as a count of 0, so any positive entry will then be rejected.
        if (dataList.isEmpty()) {
            tvCount.text = "0"
            allPigCount = 0
        } else {
            tvCount.text = dataList[0].countNum.toString()
            allPigCount = dataList[0].countNum
        }
        // Writing the same text back fires the count watcher, which rechecks the entry against the
        // new limit and refreshes the remainder in tvCount; the cursor is then moved to the end.
        etCount.setText(etCount.text.toString())
        etCount.setSelection(etCount.text.length)
    }

    //转栏结果
    override fun initTransferResult() {
        // Clears the entry fields but leaves the date, the pen lists, the stored ids and
        // allPigCount as they are.
        tvType.text = ""
        tvOutPigPen.text = ""
        tvOutBatch.text = ""
        etCount.setText("")
        tvCount.text = ""
        etAge.setText("")
        etAvgWeight.setText("")
        tvInPigPen.text = ""
        tvInBatch.text = ""
    }

    /**
     * Receives the presenter that initData creates; every !! on mPresenter depends on this having
     * run.
     */
    override fun setPresenter(presenter: CommodityTransferInputContract.Presenter?) {
        mPresenter = presenter
    }

}
