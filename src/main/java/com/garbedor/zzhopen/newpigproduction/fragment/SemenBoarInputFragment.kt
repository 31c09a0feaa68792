/*
 * A boar semen collection form: the user enters or picks an ear number, a pen, a collection date
 * and optional measurements, and a submit sends them to the presenter as a string map. Typing in
 * the ear field asks the presenter to search. The results come back through initEarId, fill a
 * popup list, and choosing a row fills the ear and pen. The pen list is loaded once in initData,
 * arrives through initPigPen and feeds the pen picker. initListener dereferences lvEarNum and
 * bottomPopup, which initData creates, so initData has to run first.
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
import com.garbedor.zzhopen.newpigproduction.contract.SemenBoarInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.SemenBoarInputPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_semen_boar_input.*

import java.util.Date

/**
 * 精液录入
 */
class SemenBoarInputFragment : BaseFragment(), SemenBoarInputContract.View {
    companion object {
        fun newInstance(): SemenBoarInputFragment {
            return SemenBoarInputFragment()
        }
    }

    private var mUser: User? = null
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null
    private var bottomPopup: BottomPopupOption? = null
    /**
     * Parallel to mPigInfoList: entry i is the earNum of record i, and initEarId rebuilds both
     * together.
     */
    private val mEarIdList = arrayListOf<String>()
    private val mPigInfoList = arrayListOf<BreedingPigRecordBean.Resource>()
    /**
     * When false, the next text change skips the search once, so text filled in from a popup row
     * does not start a new search.
     */
    private var isShowPop = true
    private var mPresenter: SemenBoarInputContract.Presenter? = null
    /**
     * Kept in the same order as mPigPenNameList, so one picker position indexes both.
     */
    private val mPigPenList = arrayListOf<PigHouseListBean.ListBean>()
    private val mPigPenNameList = arrayListOf<String>()
    /**
     * Sent with the submission, and set to empty whenever the ear text matches no record from the
     * last search.
     */
    private var pigpenId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_semen_boar_input, container, false)
    }

    override fun initListener() {
        //耳标号点击弹出框中选项
        lvEarNum!!.setOnItemClickListener { _, _, position, _ ->
            isShowPop = false
            // This fires afterTextChanged, which sees isShowPop false, skips the search and resets
            // the flag.
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            etEarId.setSelection(etEarId.text.length)
            // Only the name is set here; the watcher's lookup of the same text then sets pigpenId
            // from the matching record.
            tvPigPen.text = mPigInfoList[position].pigpenName
            bottomPopup!!.dismiss()
        }
        //搜索耳标号
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isShowPop) {
                    // Clearing the field dismisses the popup instead of searching.
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigType" to "1", "earNum" to "$s"))
                    } else bottomPopup!!.dismiss()
                } else isShowPop = true
                // The lookup runs on every change against the previous search results. For
                // example, if "A12" was returned by the last search, its pen name and id are
                // applied; otherwise both are cleared and the pen must be chosen again.
                val index = mEarIdList.indexOf(s!!.toString())
                if (index == -1) {
                    tvPigPen.text = ""
                    pigpenId = ""
                } else {
                    tvPigPen.text = mPigInfoList[index].pigpenName
                    pigpenId = "${mPigInfoList[index].pigpenId}"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //所在舍选择
        tvPigPen.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择所在舍", mPigPenNameList, -1, 3, null, false) { position ->
                tvPigPen.text = mPigPenNameList[position]
                // The selected position is used for both lists, which initPigPen fills in the same
                // order.
                pigpenId = mPigPenList[position].pigpenId
            }
        }
        //采精日期选择
        tvTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvTime.text = time
                }
            })
        }
        //提交录入
        btnSubmit.setOnClickListener {
            // Fields are checked in order and only the first empty one is reported. The optional
            // numeric fields that are left blank are sent as "0".
            if (etEarId.text.isNullOrBlank()) showToast("请输入公猪耳号") else if (tvPigPen.text.isNullOrBlank()) showToast("请选择所在舍") else if (tvTime.text.isNullOrBlank()) showToast("请选择采精日期") else
                mPresenter!!.subSemenBoar(mutableMapOf(
                        "pigfarmId" to mUser!!.pigframId,
                        "pigpenId" to pigpenId,
                        "pigpenName" to tvPigPen.text.toString(),
                        "earNum" to etEarId.text.toString(),
                        "semenNum" to if (etNum.text.isNullOrBlank()) "0" else etNum.text.toString(),
                        "vitality" to if (etVitality.text.isNullOrBlank()) "0" else etVitality.text.toString(),
                        "semenDensity" to if (etDensity.text.isNullOrBlank()) "0" else etDensity.text.toString(),
                        "semenMalformation" to if (etMalformation.text.isNullOrBlank()) "0" else etMalformation.text.toString(),
                        "semenTime" to "${tvTime.text} 00:00:00"))
        }
    }

    override fun initData() {
        // mPresenter is only assigned in setPresenter, so the calls below rely on this constructor
        // having invoked it.
        SemenBoarInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        // The login token is handed over before any request is made.
        mPresenter!!.initData(mUser!!.loginToken)
        mPresenter!!.getPigPenList(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenType" to "1"))
        //耳标号下拉列表控件初始化
        bottomPopup = BottomPopupOption(mContext)
        lvEarNum = bottomPopup!!.getmPopupWindow()
                .contentView.findViewById<View>(R.id.lv_earnum) as ListView
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        // The date field starts at the current day, formatted by TimeUtils.
        tvTime.text = TimeUtils.getMonthDateString(Date())
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initEarId(dataList: List<BreedingPigRecordBean.Resource>) {
        mEarIdList.clear()
        mPigInfoList.clear()
        mPigInfoList.addAll(dataList)
        dataList.forEach { mEarIdList.add(it.earNum) }
        bottomPopAdapter!!.notifyDataSetChanged()
        // The popup is shown under the ear field each time results arrive, even when the list is
        // empty.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenList.addAll(dataList)
        mPigPenNameList.clear()
        dataList.forEach { mPigPenNameList.add(it.pigpenName) }
    }

    override fun initSubResult() {
        showToast("录入成功")
        // Clearing the ear text runs the watcher, which dismisses the popup and, since "" matches
        // no ear number, clears the pen and pigpenId. The date is kept for the next entry.
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        tvPigPen.text = ""
        etNum.text = Editable.Factory.getInstance().newEditable("")
        etVitality.text = Editable.Factory.getInstance().newEditable("")
        etDensity.text = Editable.Factory.getInstance().newEditable("")
        etMalformation.text = Editable.Factory.getInstance().newEditable("")
    }

    override fun setPresenter(presenter: SemenBoarInputContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Through RxLifecycle, requests bound to this transformer are disposed when the fragment
        // pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    /**
     * Error messages passed here are discarded.
     */
    override fun logErrorMsg(msg: String?) {
    }
}
