/*
 * Records estrus for a reserve sow through a form. Each field is filled by picking from a dialog:
 * the pen, the ear ID, the estrus status, the estrus count, the note and the date. On submit, the
 * fields are checked in order and the values go to the presenter. initData creates the presenter,
 * loads the user and asks for the pen list, which comes back through initPigHouseList. After a
 * successful save, initSubmitResult clears the form. The time between onResume and onPause is
 * reported under a fixed code.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.pigproduction.transfer.contract.ReserveEstrusContract
import com.garbedor.zzhopen.pigproduction.transfer.presenter.ReserveEstrusPresenter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_reserve_estrus.*
import java.util.Date

/**
 * 后备母猪发情
 */
class ReserveEstrusFragment : BaseFragment(), ReserveEstrusContract.View {
    /**
     * This is assigned only in setPresenter. initData uses it right after constructing
     * ReserveEstrusPresenter, so that constructor must call setPresenter back on this view.
     */
    private lateinit var mPresenter: ReserveEstrusContract.Presenter
    private lateinit var user: User
    /**
     * mPigpenNameList[i] is the display name of mPigpenList[i]. The pen dialog reads both lists
     * with one index, so they must keep the same order and size.
     */
    private val mPigpenNameList = mutableListOf<String>() //猪舍名字
    private var mPigpenList = mutableListOf<PigHouseListBean.ListBean>() //带id的猪舍
    /**
     * This stays empty until a pen is chosen, and it is reset to empty after a successful submit.
     */
    private var mSelectPigpenId = "" //选中的猪舍id
    private val mEstrusStatusList = mutableListOf<String>("明显", "不明显") //发情情况
    private val mEstrusCountList = mutableListOf<String>("首次", "二次", "三次", "更多") //情期
    /**
     * The last entry is the free-text option. Choosing it shows llNote, and on submit the text of
     * etNote is sent instead of the option.
     */
    private val mEstrusNoteList = mutableListOf<String>("自然发情", "药物催情", "其他") //备注
    companion object {
        fun newInstance(): ReserveEstrusFragment {
            return ReserveEstrusFragment()
        }
    }

    /**
     * This is the resume timestamp. onPause sends it with the current time, so each report covers
     * one visible stretch.
     */
    private var mStartTimeL: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reserve_estrus, container, false)
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // activity!! throws if the fragment is already detached when it pauses.
        AppUeAssist().appUeAssist(activity!!, "2B014", mStartTimeL, System.currentTimeMillis())

    }

    override fun initListener() {
        //选择猪舍
        tvPigpen.setOnClickListener {
            // The current choice is preselected by matching the shown text. indexOf returns -1
            // when the field is empty or the name is no longer in the list.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择所在舍", mPigpenNameList,
                mPigpenNameList.indexOf(tvPigpen.text.toString()), 3, null, false) { index ->
                tvPigpen.text = mPigpenNameList[index]
                // The same index works for both lists because initPigHouseList fills them together
                // from one source list.
                mSelectPigpenId = mPigpenList[index].pigpenId
            }
        }
        //耳号
        tvEarId.setOnClickListener {
            // This reads user, which is lateinit and only loaded in initData.
            DialogUtils.showEarIdMethodDialog(
                this,
                tvEarId,
                "single",
                null,
                user.pigframId,
                user.loginToken,
                "3"
            )
        }
        //发情情况
        tvEstrusStatus.setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择发情情况", mEstrusStatusList, mEstrusStatusList.indexOf(tvEstrusStatus.text.toString()), true) {
                tvEstrusStatus.text = mEstrusStatusList[it]
            }
        }
        //情期
        tvEstrusCount.setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择情期", mEstrusCountList, mEstrusCountList.indexOf(tvEstrusCount.text.toString()), true) {
                tvEstrusCount.text = mEstrusCountList[it]
            }
        }
        //备注
        tvNote.setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择备注", mEstrusNoteList, mEstrusNoteList.indexOf(tvNote.text.toString()), true) {
                tvNote.text = mEstrusNoteList[it]
                // Only the last option reveals the free-text row. With three options, index 2
                // shows llNote and indexes 0 and 1 hide it again.
                if(it == mEstrusNoteList.size-1){
                    llNote.visibility= View.VISIBLE
                }else{
                    llNote.visibility = View.GONE
                }
            }
        }
        //时间选择
        tvTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvTime.text = time
                }
            })
        }

        btnSubmit.setOnClickListener {
            // Only the first empty field is reported. For example, if the pen and the status are
            // both blank, the user sees only the pen message.
            if (TextUtils.isEmpty(tvPigpen.text.toString())) {
                showToast("请选择所在舍")
            } else if (TextUtils.isEmpty(tvEarId.text.toString())) {
                showToast("请选择母猪耳号")
            } else if (TextUtils.isEmpty(tvEstrusStatus.text.toString())) {
                showToast("请选择发情情况")
            } else if (TextUtils.isEmpty(tvEstrusCount.text.toString())) {
                showToast("请选择情期")
            } else if (TextUtils.isEmpty(tvNote.text.toString())) {
                showToast("请选择备注")
            } else {
                // This literal must match the last entry of mEstrusNoteList. If the two differ,
                // the free text is neither required nor sent.
                if (TextUtils.equals(tvNote.text.toString(), "其他")) {
                    if(TextUtils.isEmpty(etNote.text.toString())){
                        showToast("请输入备注")
                        return@setOnClickListener
                    }
                }
                // Both the pen ID and the pen name are sent. The date gets midnight added to it,
                // so a picked day becomes that day followed by " 00:00:00".
                mPresenter.submitEstrus(
                    mSelectPigpenId,
                    tvPigpen.text.toString(),
                    tvEarId.text.toString(),
                    tvEstrusStatus.text.toString(),
                    tvEstrusCount.text.toString(),
                    if (TextUtils.equals(tvNote.text.toString(), "其他")) etNote.text.toString() else tvNote.text.toString(),
                    tvTime.text.toString() +" 00:00:00"
                )
            }
        }
    }

    override fun initData() {
        // The instance is not stored here; it reaches mPresenter through setPresenter.
        ReserveEstrusPresenter(mContext, this)
        user = UserRepository.getInstance(mContext).loadUserInfo()
        // initData on the presenter is called before getPigHouse, with the token and the farm ID
        // of the loaded user.
        mPresenter.initData(user.loginToken, user.pigframId)
        mPresenter.getPigHouse("5") //猪舍
        //初始化默认备注
        llNote.visibility = View.GONE
        // The date defaults to today. It is the only field that initSubmitResult leaves unchanged.
        tvTime.text = TimeUtils.getMonthDateString(Date())
    }

    /**--------------- Activity回调 ----------------**/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 1000 for request 666 is handled. data!! assumes that the intent is present
        // and carries the "induction" extra.
        if (resultCode == 1000 && requestCode == 666) {
            val madeEarNum = data!!.getStringExtra("induction")
            tvEarId.text = madeEarNum
        }

    }

    /**--------------- View 回调----------------**/

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initPigHouseList(dataList: MutableList<PigHouseListBean.ListBean>) {
        // The old list is emptied and then replaced by the new reference. After that, the name
        // list is rebuilt in the same order, which keeps the two lists index-aligned.
        mPigpenList.clear()
        mPigpenList = dataList
        mPigpenNameList.clear()
        for (bean in dataList) {
            mPigpenNameList.add(bean.pigpenName)
        }
    }

    /**
     * Every input is cleared, and so is the selected pen ID, so a stale ID cannot be sent with an
     * empty pen name. tvTime keeps its date for the next entry.
     */
    override fun initSubmitResult() {
        showToast("录入成功")
        tvPigpen.text = ""
        mSelectPigpenId = ""
        tvEarId.text = ""
        tvEstrusStatus.text = ""
        tvEstrusCount.text = ""
        tvNote.text = ""
        etNote.setText(Editable.Factory.getInstance().newEditable(""))
        llNote.visibility= View.GONE
    }

    override fun setPresenter(presenter: ReserveEstrusContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Work bound with this transformer ends when the fragment pauses, not when it is
        // destroyed.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }
}
