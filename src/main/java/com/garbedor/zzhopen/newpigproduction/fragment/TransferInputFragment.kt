/*
 * Records the transfer of breeding pigs from their current pen to another pen. The presenter
 * reports back through initEarId, initPigPen and initSubResult. Typing an ear number starts a
 * search, and the results fill a popup list. Picking a row fills the ear field and the current
 * pen. The batch screen can instead supply several ear numbers joined by "|", which hides the
 * current-pen row. Pen lists from initPigPen feed both pen pickers. Submit validates the form,
 * sends it through subTransfer, and initSubResult then resets the form.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.activity.BatchInputActivity
import com.garbedor.zzhopen.newpigproduction.contract.TransferInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.TransferInputPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_transfer_input.*

import java.util.Date

/**
 * 转舍录入
 */
class TransferInputFragment : BaseFragment(), TransferInputContract.View {

    companion object {
        fun newInstance() = TransferInputFragment()
    }

    private var mPresenter: TransferInputContract.Presenter? = null

    private var mUser: User? = null

    /**
     * mEarIdList and mPigInfoList are parallel lists: index i in one describes the same pig as
     * index i in the other, because initEarId fills both from one result list.
     */
    private val mEarIdList = ArrayList<String>()
    private val mPigInfoList = ArrayList<BreedingPigRecordBean.Resource>()
    private var bottomPopup: BottomPopupOption? = null//下拉框

    private var bottomPopAdapter: EarNumAdapter? = null
    private var lvEarNum: ListView? = null

    /**
     * When set to false, the next afterTextChanged skips the search, so that text set by code does
     * not reopen the popup; that callback sets it back to true.
     */
    private var isShowPop = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_transfer_input, container, false)

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // isShowPop is cleared before setText, because setText fires afterTextChanged, which would
        // otherwise search again and reopen the popup.
        lvEarNum!!.setOnItemClickListener { parent, view, position, id ->
            isShowPop = false
            etEarId.setText(Editable.Factory.getInstance().newEditable(mEarIdList[position]))
            etEarId.setSelection(etEarId.text.length)
            tvPigPen.text = mPigInfoList[position].pigpenName
            llPigPen.visibility = View.VISIBLE
            bottomPopup!!.dismiss()
        }
        etEarId.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if (isShowPop){
                    if (s!!.isNotEmpty()){
                        mPresenter!!.searchEarId(mutableMapOf("pigfarmId" to mUser!!.pigframId, "earNum" to s.toString()))
                    }else{
                        bottomPopup!!.dismiss()
                    }
                }else{
                    isShowPop = true
                }
                // 获取当前猪的栏位
                var index = mEarIdList.indexOf(s!!.toString())
                if (index == -1){
                    tvPigPen.text = ""
                    pigpenId = ""
                }else{
                    tvPigPen.text = mPigInfoList[index].pigpenName
                    pigpenId = mPigInfoList[index].pigpenId.toString()
                }
            }
        })

        tvPigPen.setOnClickListener {
            // The dialog returns an index into mPigPenNameList, and it is valid for mPigPenList
            // because initPigPen adds to both lists in step.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择所在舍", mPigPenNameList, -1, 3, null, false) {
               tvPigPen.text = mPigPenNameList[it]
                pigpenId = mPigPenList[it].pigpenId
            }
        }

        tvInPigPen.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择转入舍", mPigPenNameList, -1, 3, null, false) {
                tvInPigPen.text = mPigPenNameList[it]
                inPigpenId = mPigPenList[it].pigpenId
            }
        }

        tvTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext,false, true, object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvTime.text = time
                }
            })
        }

        btnSubmit.setOnClickListener {
            if (etEarId.text.isNullOrBlank()){
                showToast("请选择种猪耳号")
                return@setOnClickListener
            }
            // The current pen is required only while its row is visible, which means a single ear
            // number.
            if (llPigPen.visibility == View.VISIBLE){
                if (tvPigPen.text.isNullOrBlank()){
                    showToast("请选择所在舍")
                    return@setOnClickListener
                }
            }
            if (tvInPigPen.text.isNullOrBlank()){
                showToast("请选择转入舍")
                return@setOnClickListener
            }
            if (tvTime.text.isNullOrBlank()){
                showToast("请选择转舍日期")
                return@setOnClickListener
            }
            mPresenter!!.subTransfer(mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,//	猪场id	√
                "earNums" to etEarId.text.toString(),//	耳号，多个耳号用“|”分隔	√
                "pigpenIdOld" to if (llPigPen.visibility == View.VISIBLE) pigpenId else "0",//	转舍前的猪舍id	√
                "pigpenNameOld" to tvPigPen.text.toString(),//		转舍前的猪舍名字	√
                "pigpenIdNew" to inPigpenId,//		转舍后的猪舍id	√
                "pigpenNameNew" to tvInPigPen.text.toString(),//		转舍后的猪舍名字	√
                "turnTime" to "${tvTime.text} 00:00:00"//		转舍日期	√
            ))
        }

        ivEarIdBuilder.setOnClickListener {
            // Request code 100 matches the check in onActivityResult.
            startActivityForResult(Intent().apply { setClass(mContext, BatchInputActivity::class.java) }, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 101 is handled here; the earId extra is then read and must be present.
        if (requestCode == 100 && resultCode ==101){
            isShowPop = false
            val earId = data!!.getStringExtra("earId")!!
            // More than one ear number means no single current pen, so its row is hidden.
            if (earId.contains("|")){
                llPigPen.visibility = View.GONE
            }else{
                llPigPen.visibility = View.VISIBLE
            }
            etEarId.setText(earId)
            etEarId.setSelection(earId.length)
            tvPigPen.text = ""
        }
    }

    override fun initData() {
        // The new presenter is not kept here. The next line's mPresenter!! therefore needs
        // setPresenter to have run already.
        TransferInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        mPresenter!!.getPigPenList(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenType" to ""))

        bottomPopup = BottomPopupOption(mContext)
        // initListener dereferences lvEarNum and bottomPopup without checks, so this must have run
        // before it.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById<ListView>(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter

        // The transfer date defaults to today.
        tvTime.text = TimeUtils.getMonthDateString(Date())
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    @SuppressLint("UseSparseArrays")
    override fun initEarId(dataList: List<BreedingPigRecordBean.Resource>) {
        mEarIdList.clear()
        mPigInfoList.clear()
        mPigInfoList.addAll(dataList)
        dataList.forEach {
            mEarIdList.add(it.earNum)
        }
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    private val mPigPenList = mutableListOf<PigHouseListBean.ListBean>()
    private val mPigPenNameList = mutableListOf<String>()
    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        dataList.forEach {
            // Pens of type 3 or 4 are skipped, so they appear in neither picker.
            if (it.pigpenType == 3 || it.pigpenType == 4)
                return@forEach
            mPigPenList.add(it)
            mPigPenNameList.add(it.pigpenName)
        }
    }

    /**
     * pigpenId is set by the text watcher and by the current-pen picker. inPigpenId is set only by
     * the transfer-in picker.
     */
    private var pigpenId = ""
    private var inPigpenId = ""
    @SuppressLint("SetTextI18n")
    override fun initSubResult() {
        showToast("录入成功")
        // Setting empty text fires the watcher, which dismisses the popup and, unless an ear
        // number is blank, clears pigpenId. inPigpenId keeps its value, but clearing tvInPigPen
        // forces a new choice before the next submit.
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        tvInPigPen.text = ""
        tvPigPen.text = ""
        llPigPen.visibility = View.VISIBLE
    }

    override fun setPresenter(presenter: TransferInputContract.Presenter) {
        mPresenter = presenter
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

    /**
     * Rx work started through this transformer stops when the fragment pauses.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> = this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
}
