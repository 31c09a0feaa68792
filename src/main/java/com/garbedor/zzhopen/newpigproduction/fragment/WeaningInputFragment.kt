/*
 * Collects one sow's weaning record and submits it through the presenter: ear number, current pen,
 * destination pen, weaned piglet count, litter weight, average weight and date. initListener needs
 * initData to have run first, because it attaches to the popup list that initData creates. Each
 * edit of the ear number starts a search, and initEarId shows the matches in a popup below the
 * field; picking a match fills the ear number and the current pen. The total and average weight
 * fields recompute each other from the piglet count, guarded by two flags. initSubResult clears
 * the per-sow fields after a successful submit.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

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
import com.garbedor.zzhopen.newpigproduction.contract.WeaningInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.WeaningInputPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_weaning_input.*
import java.util.Date

class WeaningInputFragment : BaseFragment(), WeaningInputContract.View {

    /**
     * Only setPresenter assigns this, so every !! use depends on setPresenter having been called
     * first.
     */
    private var mPresenter: WeaningInputContract.Presenter? = null
    private lateinit var mUser: User

    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null
    /**
     * initEarId fills this list and mPigInfoList from the same data, so popup row i matches the
     * record at index i in mPigInfoList.
     */
    private val mEarIdList = ArrayList<String>()
    private val mPigInfoList = ArrayList<BreedingPigRecordBean.Resource>()
    //是否弹框
    private var isShowPop = true

    //猪圈列表
    private val mPigPenList = mutableListOf<PigHouseListBean.ListBean>()
    //猪圈名称列表
    private val mPigPenNameList = mutableListOf<String>()

    /**
     * Sent as pigpenIdOld. It is set either from a picked ear-number record or from the
     * current-pen dialog, whichever happened last.
     */
    private var pigpenId = ""

    /**
     * Sent as pigpenIdNew. Only the destination-pen dialog sets it.
     */
    private var inPigpenId = ""

    // 总重与均重互相联动时，防止两个输入框的监听互相触发
    private var etAllWeightChange = true
    private var etAvgWeightChange = true

    companion object {
        fun newInstance(): WeaningInputFragment {
            return WeaningInputFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_weaning_input, container, false)
        return view
    }

    override fun initListener() {
        // Setting etEarId's text fires its watcher, so isShowPop is cleared first to stop that
        // change from starting another search. The current pen's name and id come from the record
        // at the same index.
        lvEarNum!!.setOnItemClickListener { adapterView, view, i, l ->
            isShowPop = false
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[i])
            etEarId.setSelection(etEarId.text.length)
            tvPigPen.text=mPigInfoList[i].pigpenName
            pigpenId=mPigInfoList[i].pigpenId.toString()
            bottomPopup!!.dismiss()
        }
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // When isShowPop is false, the change came from a popup pick: no search runs and
                // the flag is re-armed for the next user edit. An emptied field closes the popup
                // instead of searching.
                if (isShowPop) {
                    if (s.isNotEmpty()) {
                        mPresenter!!.searchEarId(mutableMapOf(
                            "pigfarmId" to mUser.pigframId,   //猪场Id
                            "pigType" to "0",
                            "earNum" to s.toString() //耳号
                        ))
                    } else {
                        bottomPopup!!.dismiss()
                    }
                } else {
                    isShowPop = true
                }
            }
        })

        tvPigPen.setOnClickListener {
            // mPigPenNameList and mPigPenList are filled in step by initPigPen, so the picked
            // position indexes both lists.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择所在舍", mPigPenNameList, -1, 3, null, false) {pos ->
                tvPigPen.text = mPigPenNameList[pos]
                pigpenId = mPigPenList[pos].pigpenId
            }
        }

        tvInPigPen.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择转入舍", mPigPenNameList, -1, 3, null, false) {pos ->
                tvInPigPen.text = mPigPenNameList[pos]
                inPigpenId = mPigPenList[pos].pigpenId
            }
        }

        ivMinus.setOnClickListener {
            val num = CountUtils.getIntegerByStr(etPigletNum.text.toString())
            // The count stops at zero and is never set negative; the plus button has no upper
            // limit.
            if(num == 0) {
                showToast("断奶仔猪数不能小于0")
            } else {
                etPigletNum.text = Editable.Factory.getInstance().newEditable((num - 1).toString())
            }
        }

        ivAdd.setOnClickListener {
            val num = CountUtils.getIntegerByStr(etPigletNum.text.toString())
            etPigletNum.text = Editable.Factory.getInstance().newEditable((num + 1).toString())
        }

        etPigletNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Total weight is re-derived only once an average exists. Example: with an average
                // of 6.5, changing the count from 10 to 11 writes 11 × 6.5 into total weight.
                // Total weight's own watcher then recomputes the average from the new total.
                if(etAvgWeight.text.toString().isNotEmpty()) {
                    val num = CountUtils.getIntegerByStr(etPigletNum.text.toString())
                    val avgWeight = CountUtils.getDoubleByStr(etAvgWeight.text.toString())
                    etAllWeight.text = Editable.Factory.getInstance().newEditable(ArithUtil.mul(num, avgWeight, 2))
                }
            }
        })
        etAllWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This field's change writes etAvgWeight, whose watcher runs synchronously. Clearing
            // etAvgWeightChange beforehand makes that watcher skip writing back here, and it is
            // restored afterwards. etAvgWeight's watcher guards the reverse direction with
            // etAllWeightChange in the same way.
            override fun afterTextChanged(s: Editable?) {
                etAvgWeightChange = false
                if(etAllWeightChange) {
                    val allNum = CountUtils.getIntegerByStr(etPigletNum.text.toString())
                    val allWeight = CountUtils.getDoubleByStr(etAllWeight.text.toString())
                    // Average equals total divided by the piglet count. Example: 65 over 10
                    // piglets gives 6.5.
                    val avgWeightStr = ArithUtil.div(allWeight, allNum, 2).toString()
                    // A zero result is shown as "0" rather than "0.0".
                    etAvgWeight.text = Editable.Factory.getInstance().newEditable( if(avgWeightStr == "0.0") "0" else avgWeightStr)
                }
                etAvgWeightChange = true
            }
        })
        etAvgWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Mirrors the total-weight watcher: it recomputes the total as count × average,
                // and the cleared flag stops the total's watcher from recomputing the average in
                // turn.
                etAllWeightChange = false
                if(etAvgWeightChange) {
                    val num = CountUtils.getIntegerByStr(etPigletNum.text.toString())
                    val avgWeight = CountUtils.getDoubleByStr(etAvgWeight.text.toString())
                    etAllWeight.text = Editable.Factory.getInstance().newEditable(ArithUtil.mul(num, avgWeight, 2))
                }
                etAllWeightChange = true
            }
        })

        tvTime.setOnClickListener {
            val timeDialogUtils=TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext,false,true,object :TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvTime.text=time
                }
            })
        }
        btnSubmit.setOnClickListener {
            // The fields are checked top to bottom. Only the first empty one is reported, and
            // nothing is sent until all seven are filled.
            when {
                etEarId.text.isNullOrBlank() -> {
                    showToast("请选择母猪耳号")
                }
                tvPigPen.text.isNullOrBlank() -> {
                    showToast("请选择所在舍")
                }
                tvInPigPen.text.isNullOrBlank() -> {
                    showToast("请选择转入舍")
                }
                etPigletNum.text.isNullOrBlank() -> {
                    showToast("请输入断奶仔猪数")
                }
                etAllWeight.text.isNullOrBlank() -> {
                    showToast("请输入断奶窝重")
                }
                etAvgWeight.text.isNullOrBlank() -> {
                    showToast("请输入断奶均重")
                }
                tvTime.text.isNullOrBlank() -> {
                    showToast("请选择断奶日期")
                }
                else -> {
                    // The ids come from the fields above rather than from the text views, so the
                    // pen names and ids are sent as separate entries.
                    mPresenter!!.subWeaning(mutableMapOf(
                        "pigfarmId" to mUser.pigframId,   //猪场Id
                        "earNum" to etEarId.text.toString(), //耳号
                        "pigpenIdOld" to pigpenId,    //原猪舍ID
                        "pigpenNameOld" to tvPigPen.text.toString(),    //原猪舍名称
                        "pigpenIdNew" to inPigpenId,    //转入猪舍ID
                        "pigpenNameNew" to tvInPigPen.text.toString(),    //转入猪舍名称
                        "allWeight" to etAllWeight.text.toString(),   //总重量
                        "avgWeight" to etAvgWeight.text.toString(),   //平均重量
                        "weanNum" to etPigletNum.text.toString(),   //断奶数量
                        "weanTime" to "${tvTime.text} 00:00:00"   //断奶时间
                    ))
                }
            }
        }
    }

    override fun initData() {
        // The result is discarded, so the next line works only if this construction passes the
        // presenter back through setPresenter.
        WeaningInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser.loginToken!!)
        // An empty pigpenType is passed; initPigPen then drops types 3 and 4 itself.
        mPresenter!!.getPigPenList(mutableMapOf(
            "pigfarmId" to mUser.pigframId,
            "pigpenType" to ""
        ))
        bottomPopup = BottomPopupOption(mContext)
        // The ear-number list lives inside the popup's content view. The adapter holds mEarIdList
        // itself, so later changes need only notifyDataSetChanged.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById<View>(R.id.lv_earnum) as ListView
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        // The date defaults to today, so the date check in submit passes unless the field is
        // cleared.
        tvTime.text=TimeUtils.getMonthDateString(Date())
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Both lists are cleared and refilled together to keep their indexes aligned. The popup is
     * shown on every call, even when dataList is empty.
     */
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

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        for (i in dataList) {
            // Pens of type 3 and 4 are left out of both pickers.
            if(i.pigpenType != 3 && i.pigpenType != 4) {
                mPigPenList.add(i)
                mPigPenNameList.add(i.pigpenName)
            }
        }
    }

    override fun initSubResult() {
        showToast("录入成功")
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        tvPigPen.text = ""
        // Setting the count to 10 fires its watcher, which may write a total from the old average
        // before the weight fields are cleared below. The destination pen and date are kept for
        // the next sow.
        etPigletNum.text = Editable.Factory.getInstance().newEditable("10")
        // Each flag is cleared before its field is emptied, so neither watcher recomputes the
        // other field. etAllWeight's watcher re-sets etAvgWeightChange to true, which is why it is
        // cleared again before etAvgWeight is emptied. Both flags end up true.
        etAllWeightChange = false
        etAllWeight.text = Editable.Factory.getInstance().newEditable("")
        etAvgWeightChange = false
        etAvgWeight.text = Editable.Factory.getInstance().newEditable("")
        etAvgWeightChange = true
        etAllWeightChange = true
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams bound with this transformer end when the fragment reaches onPause.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun setPresenter(presenter: WeaningInputContract.Presenter) {
        mPresenter = presenter
    }

}
