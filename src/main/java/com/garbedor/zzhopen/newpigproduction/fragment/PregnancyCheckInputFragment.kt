/*
 * Collects one pregnancy-check entry for a sow and passes it to the presenter. Typing an ear
 * number starts a search through the presenter. The results come back in initEarId and appear in a
 * popup list under the input, and picking a row fills both the ear number and the pen. Pen choices
 * are requested once in initData and return through initPigPen. Submit requires all four fields
 * before sending, and initSubResult clears the form afterwards.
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
import com.garbedor.zzhopen.newpigproduction.contract.PregnancyCheckInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.PregnancyCheckInputPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_pregnancy_check_input.*
import java.util.Date

/**
 * Describe 新版妊娠检查录入界面
 */
class PregnancyCheckInputFragment : BaseFragment(), PregnancyCheckInputContract.View {
    private var mPresenter: PregnancyCheckInputContract.Presenter? = null
    private var mUser: User? = null
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null
    private var bottomPopup: BottomPopupOption? = null
    /**
     * Parallel to mPigInfoList: index i in both lists is the same search result, so one popup
     * position reads from both.
     */
    private val mEarIdList = ArrayList<String>()
    private val mPigInfoList = ArrayList<BreedingPigRecordBean.Resource>()
    /**
     * Set to false just before the popup fills the ear-number field, so the watcher skips exactly
     * one search and then sets it back to true.
     */
    private var isShowPop = true
    private val checkResultList = arrayListOf("返情", "流产", "空怀")
    /**
     * Kept index-aligned with mPigPenNameList, so the index chosen in the pen dialog maps back to
     * a pen id.
     */
    private val mPigPenList = ArrayList<PigHouseListBean.ListBean>()
    private val mPigPenNameList = ArrayList<String>()
    /**
     * Sent as pigpenId on submit. It holds whichever came last: the chosen search result's pen or
     * the pen dialog's choice.
     */
    private var pigpenId = ""//猪舍Id


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pregnancy_check_input, container, false)
    }

    override fun initListener() {
        lvEarNum!!.setOnItemClickListener { _, _, position, _ ->
            isShowPop = false
            // Assigning this text fires afterTextChanged. That call sees isShowPop as false and
            // only resets it, so choosing a row never starts a new search.
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            tvPigpen.text = mPigInfoList[position].pigpenName
            pigpenId = mPigInfoList[position].pigpenId.toString()
            // Moves the cursor to the end of the inserted ear number.
            etEarId.setSelection(etEarId.text.length)
            bottomPopup!!.dismiss()
        }

        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (isShowPop) {
                    if (p0!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(
                                mutableMapOf(
                                        "pigfarmId" to mUser!!.pigframId,
                                        "pigType" to "0",
                                        "earNum" to p0.toString()))
                    } else {
                        // An empty field closes the popup instead of searching, for example after
                        // initSubResult clears it.
                        bottomPopup!!.dismiss()
                    }
                } else {
                    isShowPop = true
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        tvResult.setOnClickListener {//选择结果
            // The chosen index goes straight into checkResultList, so the shown result is always
            // one of its three entries.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择妊检结果", checkResultList, -1, 1, null, true, { which ->
                tvResult.text = checkResultList[which]
            })
        }

        tvPigpen.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择所在舍", mPigPenNameList, -1, 3, null, false, { which ->
                tvPigpen.text = mPigPenNameList[which]
                // Updates pigpenId together with the shown name, so a manual pen choice overrides
                // one taken from the ear search.
                pigpenId = mPigPenList[which].pigpenId
            })
        }

        tvTime.setOnClickListener {
            val item = TimeDialogUtils()
            item.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(year: String) {
                    tvTime.text = year
                }
            })
        }

        btnSubmit.setOnClickListener {
            // The checks run in field order and stop at the first empty field, so each tap shows
            // at most one toast.
            if (etEarId.text.isBlank()) {
                showToast("请选择母猪耳号")
                return@setOnClickListener
            }
            if (tvResult.text.isBlank()) {
                showToast("请选择妊检结果")
                return@setOnClickListener
            }
            if (tvPigpen.text.isBlank()) {
                showToast("请选择所在舍")
                return@setOnClickListener
            }
            if (tvTime.text.isBlank()) {
                showToast("请选择妊检日期")
                return@setOnClickListener
            }
            mPresenter!!.subCheck(
                    mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,
                            "pigpenId" to pigpenId,
                            "pigpenName" to tvPigpen.text.toString(),
                            "earNum" to etEarId.text.toString(),
                            "checkRes" to tvResult.text.toString(),
                            "preTime" to tvTime.text.toString() + " " + "00:00:00"))
        }
    }

    override fun initData() {
        // The new instance is not kept here. mPresenter is assigned only through setPresenter, so
        // that call must already have happened during construction or the next line throws.
        PregnancyCheckInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        mPresenter!!.getPigPenList(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenType" to ""))

        bottomPopup = BottomPopupOption(mContext)
        // The ear-number list lives inside the popup's content view. initListener dereferences
        // lvEarNum with !! when it registers the click handler, so it must run after this method.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        // Pre-fills the check date with today, which the submit check then accepts without a
        // manual pick.
        tvTime.text = TimeUtils.getMonthDateString(Date())
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initEarId(dataList: List<BreedingPigRecordBean.Resource>) {
        // Both lists are rebuilt from the same dataList in the same order, so their positions
        // match. An empty result still opens the popup, just with no rows.
        mEarIdList.clear()
        mPigInfoList.clear()
        mPigInfoList.addAll(dataList)
        for (sow: BreedingPigRecordBean.Resource in dataList) {
            mEarIdList.add(sow.earNum)
        }
        bottomPopAdapter!!.notifyDataSetChanged()
        // Anchors the popup under the ear-number field each time results arrive.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        dataList.forEach { e ->
            // pens of type 2, 3 and 4 are left out
            if (e.pigpenType !in arrayListOf(2, 3, 4)) {
                mPigPenList.add(e)
                mPigPenNameList.add(e.pigpenName)
            }
        }
    }

    override fun initSubResult() {
        showToast("录入成功")
        // Clearing the ear number fires the watcher with empty text, which dismisses any open
        // popup. The date is left as is for the next entry.
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        tvResult.text = ""
        tvPigpen.text = ""
    }

    override fun setPresenter(presenter: PregnancyCheckInputContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Presenter streams composed with this transformer end when the fragment pauses, so later
        // results are not delivered to this view.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    companion object {
        fun newInstance(): PregnancyCheckInputFragment {
            return PregnancyCheckInputFragment()
        }
    }
}
