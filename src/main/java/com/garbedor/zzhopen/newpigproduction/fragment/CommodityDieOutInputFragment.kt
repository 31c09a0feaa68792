/*
 * Records a die-out entry for commodity pigs: the user picks a pig type, a pen, a batch, a count,
 * a reason and a date, and the form submits them as one transfer record with turnType "21".
 * initData creates the presenter and asks for the farm's pens. Picking a pen asks for that pen's
 * head count, which arrives in initPigCount and sets the upper bound for the typed count. Picking
 * a batch opens a dialog at once, and initPigBatch fills it when the data arrives. After a
 * successful submit, initTransferResult clears the form.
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
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.SelectDialogBean
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean.Resource
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean.ListBean
import com.garbedor.zzhopen.newpigproduction.contract.CommodityDieOutInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.CommodityDieOutInputPresenter
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_commodity_die_out_input.*
import kotlinx.android.synthetic.main.layout_dialog_selectpc.*
import java.util.ArrayList
import java.util.Date

class CommodityDieOutInputFragment : BaseFragment(), CommodityDieOutInputContract.View {
    private var mPresenter: CommodityDieOutInputContract.Presenter? = null
    private var mUser: User? = null
    private var mPigType = arrayListOf("仔猪","保育猪","育肥猪")
    private var mDieOutReason = arrayListOf("压死","弱仔","腹泻","肺炎","脑炎","神经症状","关节炎","肢蹄病","其他")
    private var mPigPenList = ArrayList<ListBean>()
    private var mPigPenNameList = ArrayList<String>()
    private var mAllPigPenList = ArrayList<ListBean>()
    private var mAllPigPenNameList = ArrayList<String>()
    /**
     * Set only when a pen is picked; used in the count and batch requests and sent as pigpenIdNew.
     */
    private var pigpenId = ""
    /**
     * Points at the edit field of the batch dialog built most recently; initBatchDialog replaces
     * it on every call.
     */
    private var etBatch:EditText?=null
    private val batchStrList = ArrayList<String>()
    private var lvBatchAdapter:LvBatchAdapter?=null
    /**
     * Numeric pig type code ("5", "6" or "2") stored with the count request and sent on submit.
     */
    private var pigType = ""
    /**
     * Head count in the chosen pen for the chosen type; caps the typed count and stays 0 until a
     * count result arrives.
     */
    private var allPigCount = 0

    companion object {
        fun newInstance(): CommodityDieOutInputFragment {
            return CommodityDieOutInputFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_commodity_die_out_input,container,false)
    }

    override fun initListener() {
        tvType.setOnClickListener {
            // Pens, batches and counts depend on the type, so a new type clears every dependent
            // field. The date is kept.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪类型", mPigType, -1, 1, null,true) {
                tvType.text = mPigType[it]
                tvPigPen.text = ""
                tvBatch.text = ""
                etCount.setText("")
                tvCount.text = ""
                tvReason.text = ""
            }
        }

        tvPigPen.setOnClickListener {
            if(tvType.text.isNullOrBlank()){
                showToast("请先选择猪类型")
            }else{
                // The dialog offers the names for types 2 to 5 plus an "all pens" option with the
                // full list. The picked index is read from mAllPigPenList, which works because
                // initPigPenList puts the same entries first and in the same order.
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择所在舍", mPigPenNameList, -1, 3,
                    SelectDialogBean("全部舍",null,mAllPigPenNameList),false) {
                    tvPigPen.text = mAllPigPenNameList[it]
                    pigpenId = mAllPigPenList[it].pigpenId
                    tvBatch.text = ""
                    etCount.setText("")
                    tvCount.text = ""
                    // Maps the type label to the code the server expects; for example, the third
                    // label sends and stores "2".
                    when(tvType.text.toString()){
                        "保育猪" -> {
                            mPresenter!!.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser!!.pigframId,"pigpenId" to pigpenId,"pigType" to "6"))
                            pigType = "6"
                        }
                        "育肥猪" -> {
                            mPresenter!!.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser!!.pigframId,"pigpenId" to pigpenId,"pigType" to "2"))
                            pigType = "2"
                        }
                        "仔猪" -> {
                            mPresenter!!.getCommodityPigCount(mutableMapOf("pigfarmId" to mUser!!.pigframId,"pigpenId" to pigpenId,"pigType" to "5"))
                            pigType = "5"
                        }
                    }
                }
            }
        }
        etCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Drop the last typed character when the count exceeds the pigs available
                if(CountUtils.getIntegerByStr(s!!.toString()) > allPigCount){
                    showToast("销售头数不能超过总头数")
                    // setText fires afterTextChanged again, so the shortened text is checked again
                    // and trimmed once more if it is still too large.
                    etCount.setText(s.toString().substring(0,s.length - 1))
                    etCount.setSelection(etCount.text.length)
                }

                // Shows how many pigs remain. For example, with allPigCount 20, typing "25" is
                // trimmed to "2" and this shows 18.
                tvCount.text = (allPigCount - CountUtils.getIntegerByStr(etCount.text.toString())).toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        tvBatch.setOnClickListener {
            if(tvPigPen.text.isNullOrBlank()){
                showToast("请先选择所在舍")
            }else{
                // Piglets use a separate batch request that takes no pigType. In every case the
                // dialog opens before the data arrives and is filled later by initPigBatch.
                when(tvType.text.toString()){
                    "保育猪" -> {
                        mPresenter!!.getCommodityPigBatch(mutableMapOf("pigfarmId" to mUser!!.pigframId,"pigpenId" to pigpenId,"pigType" to "6"))
                        initBatchDialog().show()
                    }
                    "育肥猪" -> {
                        mPresenter!!.getCommodityPigBatch(mutableMapOf("pigfarmId" to mUser!!.pigframId,"pigpenId" to pigpenId,"pigType" to "2"))
                        initBatchDialog().show()
                    }
                    "仔猪" -> {
                        mPresenter!!.getPigletBatch(mutableMapOf("pigfarmId" to mUser!!.pigframId,"pigpenId" to pigpenId))
                        initBatchDialog().show()
                    }
                    else -> {
                        showToast("请先选择猪类型")
                    }
                }
            }
        }
        tvReason.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择死淘原因", mDieOutReason, -1, 3, null,false) {
                tvReason.text = mDieOutReason[it]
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
            // The checks run in order and only the first blank field is reported. The date is not
            // checked because initData always fills it.
            when {
                tvType.text.isNullOrBlank() -> showToast("请选择猪类型")
                tvPigPen.text.isNullOrBlank() -> showToast("请选择所在舍")
                tvBatch.text.isNullOrBlank() -> showToast("请选择批次")
                etCount.text.isNullOrBlank() -> showToast("请输入销售头数")
                tvReason.text.isNullOrBlank() -> showToast("请选择死淘原因")
                else -> mPresenter!!.subTransfer(mutableMapOf(
                    "pigfarmId" to mUser!!.pigframId,
                    "turnType" to "21",
                    "pigType" to pigType,
                    "numOld" to (CountUtils.getIntegerByStr(tvCount.text.toString()) + CountUtils.getIntegerByStr(etCount.text.toString())).toString(),
                    "numMake" to "-${etCount.text}",
                    "numNew" to tvCount.text.toString(),
                    "ageTime" to "",
                    "pigpenIdOld" to "0",
                    "pigpenNameOld" to "",
                    "pigpenIdNew" to pigpenId,
                    "pigpenNameNew" to tvPigPen.text.toString(),
                    "batchNumOld" to tvBatch.text.toString(),
                    "batchNumNew" to "",
                    "saleWeight" to "",
                    "outResource" to tvReason.text.toString(),
                    "turnTime" to "${tvTime.text} 00:00:00"
                ))
            }
        }
    }

    override fun initData() {
        // The presenter is passed this fragment. The next lines dereference mPresenter with !!, so
        // setPresenter must already have been called during construction.
        CommodityDieOutInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        mPresenter!!.getPigPen(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenType" to ""))
        // Defaults the entry date to today.
        tvTime.text = TimeUtils.getMonthDateString(Date())
    }

    /**
     * Builds a new dialog on each call and binds a new adapter to the shared batchStrList. Later
     * updates from initPigBatch therefore show up in the dialog that is currently open.
     */
    private fun initBatchDialog():Dialog{
        val dialog = Dialog(mContext, R.style.custom_dialog2)
        dialog.setContentView(R.layout.layout_dialog_selectpc)
        val ivExit = dialog.tv_exit
        val btnConfirm = dialog.tv_confirm
        dialog.tvTitle.text = "请选择批次号"
        // The field is disabled, so a batch can only be chosen by tapping a list item.
        etBatch = dialog.edt_batch.apply {
            hint = "请选择批次号"
            isEnabled = false
        }
        val lvBatch = dialog.lv_batch
        lvBatchAdapter = LvBatchAdapter(batchStrList, mContext).apply {
            lvBatch.adapter = this
        }
        ivExit.setOnClickListener {
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            // Copies whatever the field holds, even if it is empty; an empty batch is then caught
            // by the submit check.
            tvBatch.text = etBatch!!.text
            dialog.dismiss()
        }
        lvBatch.setOnItemClickListener { _, _, position, _ ->
            // Strip the descriptive suffixes so only the batch number remains
            val item = batchStrList[position].replace("  最近一次使用的批次号", "")
                .replace("  默认生成,年份+当前周次(yyyyww)", "")

            // Shows the stripped batch number in the field; Confirm copies it to tvBatch.
            etBatch!!.setText(Editable.Factory.getInstance().newEditable(item)
            )
        }
        return dialog
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Splits pens into the types 2 to 5 list and the rest, then builds the full list with the
     * first group in front. For example, types [1,3,7,2] give mPigPenList [3,2] and mAllPigPenList
     * [3,2,1,7].
     */
    override fun initPigPenList(dataList: List<ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        mAllPigPenList.clear()
        mAllPigPenNameList.clear()
        // These hold the remaining pens until the first group has been added to the full lists.
        val allPigPenList = ArrayList<ListBean>()
        val allPigPenNameList = ArrayList<String>()
        // Pen types 2..5 come first; the rest are appended to the "all pens" list after them
        for(item in dataList){
            when(item.pigpenType){
                2,3,4,5->{
                    mPigPenList.add(item)
                    mPigPenNameList.add(item.pigpenName)
                }
                else -> {
                    allPigPenList.add(item)
                    allPigPenNameList.add(item.pigpenName)
                }
            }
        }
        mAllPigPenList.addAll(mPigPenList)
        mAllPigPenNameList.addAll(mPigPenNameList)
        mAllPigPenList.addAll(allPigPenList)
        mAllPigPenNameList.addAll(allPigPenNameList)
    }

    /**
     * Replaces the contents of the shared list in place so the adapter already attached to the
     * open dialog can show them after notifyDataSetChanged.
     */
    override fun initPigBatch(dataList: List<String>) {
        batchStrList.clear()
        if(dataList.isNotEmpty()){
            for(item in dataList){
                batchStrList.add(item)
            }
            // The hint tells the user whether any batch is available.
            etBatch!!.hint = "请选择批次号"
        }else{
            etBatch!!.hint = "暂无可用批次号"
        }
        lvBatchAdapter!!.notifyDataSetChanged()
    }

    /**
     * Only the first element's countNum is used. An empty result means the pen holds none of this
     * type.
     */
    override fun initPigCount(dataList: List<Resource>) {
        if(dataList.isEmpty()){
            tvCount.text = "0"
            allPigCount = 0
        }else{
            allPigCount = dataList[0].countNum
            // Recomputes the remaining count against whatever count has already been typed. For
            // example, 30 available with 5 typed shows 25.
            tvCount.text = (allPigCount - CountUtils.getIntegerByStr(etCount.text.toString())).toString()
        }
    }

    /**
     * Called after a submit succeeds; it clears the same fields as changing the type and keeps the
     * date.
     */
    override fun initTransferResult() {
        tvType.text = ""
        tvPigPen.text = ""
        tvBatch.text = ""
        etCount.setText("")
        tvCount.text = ""
        tvReason.text = ""
    }

    override fun setPresenter(presenter: CommodityDieOutInputContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Request streams that use this transformer are disposed when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg:String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }
}
