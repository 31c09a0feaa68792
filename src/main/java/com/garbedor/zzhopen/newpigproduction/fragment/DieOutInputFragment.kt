/*
 * Records the death or culling of one breeding pig on a farm. initData sets up the presenter, the
 * user, the pen list request and the ear-number popup. initListener wires the form: typing an ear
 * number asks the presenter for matches, and the results come back through initEarId into two
 * parallel lists behind the popup. Picking a row fills the pen and sex, with isShowPop keeping
 * that programmatic edit from starting a new search. Submit checks the fields in order and sends
 * one map to the presenter, and initSubResult then clears the form.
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
import com.garbedor.zzhopen.newpigproduction.contract.DieOutInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.DieOutInputPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_die_out_input.*

import java.util.Date

class DieOutInputFragment : BaseFragment(), DieOutInputContract.View {

    /**
     * Assigned only through setPresenter, which the presenter's construction in initData is
     * expected to trigger.
     */
    private var mPresenter: DieOutInputContract.Presenter? = null
    private var mUser: User? = null
    /**
     * Found inside the popup's content view in initData; initListener dereferences it with !!, so
     * initData must already have run.
     */
    private var lvEarNum: ListView? = null
    /**
     * Parallel to mPigInfoList: index i here is the ear number of mPigInfoList[i]. Both are
     * rebuilt together in initEarId, and the popup adapter shows this list directly.
     */
    private val mEarIdList = ArrayList<String>()
    private var bottomPopAdapter: EarNumAdapter? = null
    private var bottomPopup: BottomPopupOption? = null
    private val mPigInfoList = ArrayList<BreedingPigRecordBean.Resource>()
    /**
     * pigType of the chosen pig, sent as "pigType" on submit; 0 is shown as 母 and 1 as 公.
     */
    private var mSex = 0
    /**
     * One-shot flag, set false just before a programmatic setText so the resulting
     * afterTextChanged skips the search; that callback then sets it back to true.
     */
    private var isShowPop = true
    /**
     * Parallel to mPigPenNameList, so a dialog position picks both the pen and its name.
     */
    private val mPigPenList = ArrayList<PigHouseListBean.ListBean>()
    private val mPigPenNameList = ArrayList<String>()
    /**
     * Empty when the typed ear number matches no search result.
     */
    private var pigpenId = ""
    private val dieOutTypeList = arrayListOf("死亡", "淘汰")
    private val dieTypeList = arrayListOf("猝死", "难产", "胀气", "肢蹄病", "亚健康", "体况差", "脱肛脱宫", "其他")
    private val outTypeList = arrayListOf(
        "胎次老", "产仔少", "母性差",
        "子宫炎", "肢蹄病", "体况差", "多次返情", "多次流产", "长期空怀", "其他"
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_die_out_input, container, false)
    }

    override fun initListener() {
        // Position i indexes both mEarIdList and mPigInfoList.
        lvEarNum!!.setOnItemClickListener { _, _, i, _ ->
            isShowPop = false
            // setText fires afterTextChanged synchronously. That pass skips the search because
            // isShowPop is false, finds the exact match and sets pigpenId, which this handler does
            // not set itself.
            etEarId.setText(Editable.Factory.getInstance().newEditable(mEarIdList[i]))
            // Moves the cursor to the end of the inserted ear number.
            etEarId.setSelection(etEarId.text.length)
            tvPigPen.text = mPigInfoList[i].pigpenName
            mSex = mPigInfoList[i].pigType
            when (mPigInfoList[i].pigType) {
                0 -> tvSex.text = "母"
                1 -> tvSex.text = "公"
            }
            bottomPopup!!.dismiss()
        }
        // 输入耳号监听
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isShowPop) {
                    // Non-empty text starts a search whose results arrive in initEarId; cleared
                    // text just hides the popup.
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(
                            mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,
                                "earNum" to s.toString()
                            )
                        )
                    } else {
                        bottomPopup!!.dismiss()
                    }
                } else {
                    isShowPop = true
                }

                // Needs an exact match. If the list holds "123", typing "12" gives -1 and clears
                // pen, pigpenId and sex, while "123" fills them from that pig.
                val indexOf = mEarIdList.indexOf(s!!.toString())
                if (indexOf == -1) {
                    tvPigPen.text = ""
                    pigpenId = ""
                    tvSex.text = ""
                } else {
                    tvPigPen.text = mPigInfoList[indexOf].pigpenName
                    pigpenId = mPigInfoList[indexOf].pigpenId.toString()
                    mSex = mPigInfoList[indexOf].pigType
                    when (mPigInfoList[indexOf].pigType) {
                        0 -> tvSex.text = "母"
                        1 -> tvSex.text = "公"
                    }
                }
            }
        })

        // 选择死淘类型点击事件
        tvType.setOnClickListener {
            // The callback receives the chosen index into dieOutTypeList.
            DialogUtils.showSelectBottomGridViewDialog(
                mContext,
                "请选择死淘类型",
                dieOutTypeList,
                -1,
                1,
                null,
                true
            ) {
                tvType.text = dieOutTypeList[it]
                // Reason options depend on the type, so changing the type drops the earlier
                // reason.
                tvReason.text = ""
            }
        }
        // 选择死亡/淘汰原因点击事件
        tvReason.setOnClickListener {
            // The type text picks which reason list is offered; with no type chosen, only a toast
            // is shown.
            when (tvType.text.toString()) {
                "死亡" -> {
                    DialogUtils.showSelectBottomGridViewDialog(
                        mContext,
                        "请选择死亡原因",
                        dieTypeList,
                        -1,
                        3,
                        null,
                        false
                    ) {
                        tvReason.text = dieTypeList[it]
                    }
                }
                "淘汰" -> {
                    DialogUtils.showSelectBottomGridViewDialog(
                        mContext,
                        "请选择淘汰原因",
                        outTypeList,
                        -1,
                        3,
                        null,
                        false
                    ) {
                        tvReason.text = outTypeList[it]
                    }
                }
                else -> {
                    showToast("请先选择死淘类型")
                }
            }
        }
        // 选择所在舍点击事件
        tvPigPen.setOnClickListener {
            // pos indexes both pen lists, so a manual choice overrides the pen and pigpenId taken
            // from the ear-number lookup.
            DialogUtils.showSelectBottomGridViewDialog(
                mContext,
                "请选择所在舍",
                mPigPenNameList,
                -1,
                3,
                null,
                false
            ) { pos ->
                tvPigPen.text = mPigPenNameList[pos]
                pigpenId = mPigPenList[pos].pigpenId
            }
        }
        // 选择日期点击事件
        tvTime.setOnClickListener {
            // The chosen day string is written straight into tvTime, replacing the default set in
            // initData.
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(
                mContext,
                false,
                true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvTime.text = time
                    }
                })
        }
        // 提交点击事件
        btnSubmit.setOnClickListener {
            // Checks run top to bottom and only the first empty field is reported; the request is
            // sent only when all five are filled.
            when {
                etEarId.text.isNullOrBlank() -> {
                    showToast("请选择种猪耳号")
                }
                tvType.text.isNullOrBlank() -> {
                    showToast("请选择死淘类型")
                }
                tvReason.text.isNullOrBlank() -> {
                    showToast("请选择死淘原因")
                }
                tvPigPen.text.isNullOrBlank() -> {
                    showToast("请选择所在舍")
                }
                tvTime.text.isNullOrBlank() -> {
                    showToast("请选择死淘日期")
                }
                else -> {
                    // outTime adds a midnight time to the chosen day: a date text D is sent as "D
                    // 00:00:00".
                    mPresenter!!.subDieOut(
                        mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,
                            "pigpenId" to pigpenId,
                            "pigpenName" to tvPigPen.text.toString(),
                            "earNum" to etEarId.text.toString(),
                            "pigType" to mSex.toString(),
                            "outType" to tvType.text.toString(),
                            "outResource" to tvReason.text.toString(),
                            "outTime" to "${tvTime.text} 00:00:00"
                        )
                    )
                }
            }
        }
    }

    override fun initData() {
        // The new presenter is not stored here; mPresenter is used on the next calls, so
        // setPresenter must have run by then.
        DieOutInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()

        // Hands the login token to the presenter before the pen-list request below.
        mPresenter!!.initData(mUser!!.loginToken)

        // Requests the farm's pens; the result arrives in initPigPen.
        mPresenter!!.getPigPenList(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenType" to ""
            )
        )

        bottomPopup = BottomPopupOption(mContext)
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById<ListView>(R.id.lv_earnum)

        // The adapter shares mEarIdList itself, so after initEarId refills it,
        // notifyDataSetChanged is enough to refresh the popup.
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter

        // Defaults the date to today, formatted by TimeUtils.
        tvTime.text = TimeUtils.getMonthDateString(Date())

    }

    override fun setPresenter(presenter: DieOutInputContract.Presenter?) {
        this.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Presenter work bound with this transformer ends when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Clears and refills both lists from the same data so their indexes stay aligned. The popup is
     * shown under etEarId on every result, including an empty one.
     */
    override fun initEarId(dataList: List<BreedingPigRecordBean.Resource>) {
        mEarIdList.clear()
        mPigInfoList.clear()
        mPigInfoList.addAll(dataList)
        mPigInfoList.forEach { mEarIdList.add(it.earNum) }
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    /**
     * Pens whose pigpenType is 3 or 4 are left out of both lists; adding to both together keeps
     * names and beans aligned.
     */
    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        dataList.forEach {
            if (it.pigpenType != 3 && it.pigpenType != 4) {
                mPigPenList.add(it)
                mPigPenNameList.add(it.pigpenName)
            }
        }
    }

    /**
     * Clearing etEarId runs the text watcher with isShowPop true, which hides the popup and resets
     * pen, pigpenId and sex. tvTime is kept, so later entries reuse the same date.
     */
    override fun initSubResult() {
        showToast("录入成功")
        etEarId.setText(Editable.Factory.getInstance().newEditable(""))
        tvSex.text = ""
        tvType.text = ""
        tvReason.text = ""
        tvPigPen.text = ""
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its setup happens in initData and
         * initListener.
         */
        fun newInstance(): DieOutInputFragment {
            return DieOutInputFragment()
        }
    }
}
