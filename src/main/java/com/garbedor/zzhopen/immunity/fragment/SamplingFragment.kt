/*
 * Implements a form for recording a sampling entry: pig type, ear IDs or a pen, day age, head
 * count, sample type, date and a note. Picking a pig type switches between ear-ID mode (boar, sow)
 * and pen mode (the other types), which decides which fields are shown and required. The presenter
 * supplies the full pen list through initPigpenList and a pen's day age through initDays. Ear IDs
 * come back through onActivityResult. setPresenter must run before initData, because every
 * presenter call force-unwraps mPresenter. Time from each resume to the next pause is reported to
 * AppUeAssist.
 */
package com.garbedor.zzhopen.immunity.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.immunity.contract.SamplingContract
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_sampling.*
import java.util.Date

/**
 * @desc 采样Fragment
 */
class SamplingFragment : BaseFragment(), SamplingContract.View {

    companion object {
        fun newInstance(): SamplingFragment {
            return SamplingFragment()
        }
    }

    /**
     * Set only by setPresenter. Every use force-unwraps it, so it must be set before initData runs
     * or any listener fires.
     */
    private var mPresenter: SamplingContract.Presenter? = null

    /**
     * Loaded in initData. The ear-ID dialog force-unwraps it for the farm id and token.
     */
    private var user: User? = null

    /**
     * Order matters: the pig-type listener treats indices 0 and 1 as ear-ID mode. Each entry must
     * also match a key in transPigType.
     */
    private var pigTypeList = arrayListOf("公猪", "母猪", "仔猪", "保育猪", "育肥猪", "后备猪")

    private var samplingTypeList = arrayListOf("血样", "淋巴结", "脾脏", "拭子", "其他")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_sampling, container, false)

    private var startTimeL: Long = 0


    override fun onResume() {
        super.onResume()
        // Reset on every resume, so each report covers a single visible span.
        this.startTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Sends the span from the last resume to now. activity!! assumes the fragment is still
        // attached at pause.
        AppUeAssist().appUeAssist(this.activity!!, "4C011", startTimeL, System.currentTimeMillis())

    }

    override fun initListener() {
        tvPigType.setOnClickListener {
            // The preselected index comes from indexOf on the current text, so it is -1 before any
            // pig type has been chosen.
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择猪类型", pigTypeList, pigTypeList.indexOf(tvPigType.text.toString()), true) {
                tvPigType.text = pigTypeList[it]
                // Clears the ear IDs or pen and the day age, since they belonged to the previous
                // type and mode.
                tvEarIdOrPigpen.text = ""
                etDays.text = Editable.Factory.getInstance().newEditable("")
                if (it == 0 || it == 1) {
                    //选中母猪 公猪 显示耳号   隐藏日龄
                    tvEarIdOrPigpenTitle.text = "耳号"
                    ivEarId.visibility = View.VISIBLE
                    ivPigpen.visibility = View.GONE
                    llDays.visibility = View.GONE
                } else {
                    tvEarIdOrPigpenTitle.text = "栋舍"
                    ivEarId.visibility = View.GONE
                    ivPigpen.visibility = View.VISIBLE
                    llDays.visibility = View.VISIBLE
                }
            }

        }
        tvSamplingType.setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择样品类型", samplingTypeList, samplingTypeList.indexOf(tvSamplingType.text.toString()), true) {
                tvSamplingType.text = samplingTypeList[it]
            }
        }
        tvTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true,
                    object : TimeDialogUtils.OnSelectSingleTime {
                        override fun onClick(time: String) {
                            tvTime.text = time
                        }

                    })
        }

        tvEarIdOrPigpen.setOnClickListener {
            // The mode is read back from the title label's text rather than kept in a separate
            // flag.
            if (tvEarIdOrPigpenTitle.text == "耳号") {
                DialogUtils.showEarIdMethodDialog(this, tvEarIdOrPigpen, "multi", null, user!!.pigframId, user!!.loginToken, transPigType())
            } else {
                // The filtered lists are rebuilt on every tap from mAllPigpenList and stay
                // index-aligned. For example, 保育猪 maps to pen type "3", so only pens whose
                // pigpenType is 3 are offered. The dialog is empty if initPigpenList has not
                // arrived yet.
                mPigpenList.clear()
                mPigpenNameList.clear()
                for (pigpen in mAllPigpenList) {
                    if (transPigTypeToPigpen() == pigpen.pigpenType.toString()) {
                        mPigpenList.add(pigpen)
                        mPigpenNameList.add(pigpen.pigpenName)
                    }
                }
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择舍名", mPigpenNameList, mPigpenNameList.indexOf(tvEarIdOrPigpen.text.toString()), 3, null, false, {
                    tvEarIdOrPigpen.text = mPigpenNameList[it]
                    // The presenter answers through initDays, which fills etDays.
                    mPresenter!!.getDays(mPigpenList[it].pigpenId)
                })
            }
        }
        btnSubmit.setOnClickListener {
            if (tvPigType.text.toString() == "") {
                showToast("请选择猪类型")
                return@setOnClickListener
            }
            if (tvEarIdOrPigpenTitle.text.toString() == "耳号") {
                if (tvEarIdOrPigpen.text.toString() == "") {
                    showToast("请选择耳号")
                    return@setOnClickListener
                }
            }
            if (tvEarIdOrPigpenTitle.text.toString() == "栋舍") {
                if (tvEarIdOrPigpen.text.toString() == "") {
                    showToast("请选择栋舍")
                    return@setOnClickListener
                }
            }
            // Day age is required only in pen mode, because llDays is hidden in ear-ID mode.
            if (llDays.visibility == View.VISIBLE) {
                if (etDays.text.toString() == "") {
                    showToast("请输入日龄")
                    return@setOnClickListener
                }
            }
            if (etCount.text.toString() == "") {
                showToast("请输入头数")
                return@setOnClickListener
            }
            if (tvSamplingType.text.toString() == "") {
                showToast("请选择样品类型")
                return@setOnClickListener
            }

            // In ear-ID mode the pen id is "0", the pen name is empty and the ear IDs are passed.
            // In pen mode it is the other way round. The pen id is found by looking up the shown
            // name in mPigpenNameList, which relies on the filtered lists still matching the last
            // pen dialog. The date is sent with " 00:00:00" appended.
            mPresenter!!.subSampling(transPigType(),
                    if (tvEarIdOrPigpenTitle.text.toString() == "耳号") {
                        "0"
                    } else {
                        mPigpenList[mPigpenNameList.indexOf(tvEarIdOrPigpen.text.toString())].pigpenId
                    },
                    if (tvEarIdOrPigpenTitle.text.toString() == "耳号") {
                        ""
                    } else {
                        tvEarIdOrPigpen.text.toString()
                    },
                    etDays.text.toString(),
                    etCount.text.toString(),
                    if (tvEarIdOrPigpenTitle.text.toString() == "耳号") {
                        tvEarIdOrPigpen.text.toString()
                    } else {
                        ""
                    },
                    tvSamplingType.text.toString(),
                    "${tvTime.text} 00:00:00",
                    etNote.text.toString())
        }
    }

    override fun initData() {
        // Defaults the sampling date to today.
        tvTime.text = TimeUtils.getMonthDateString(Date())
        user = UserRepository.getInstance(mContext).loadUserInfo()
        // initData runs before getPigpenList, so the presenter has the token and farm id first.
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        mPresenter!!.getPigpenList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair is handled; any other result is ignored.
        if (requestCode == 666 && resultCode == 1000) {
            val earNumberList = data!!.getStringArrayListExtra("induction")
            if (earNumberList != null) {
                var earIds: String = ""
                for (earTagNumber: String in earNumberList) {
                    // Joins the IDs with a trailing '|', then strips the last character. For
                    // example, ["A","B"] becomes "A|B|" and then "A|B". An empty list leaves an
                    // empty string, which falls through to the else branch.
                    earIds += "$earTagNumber|"
                }
                if (earIds.length > 1) {
                    tvEarIdOrPigpen.text = earIds.substring(0, earIds.length - 1)
                } else {
                    tvEarIdOrPigpen.text = ""
                }
                // The head count is overwritten with the number of ear IDs returned.
                etCount.text = Editable.Factory.getInstance().newEditable("${earNumberList.size}")
            }


        }
    }

    /**
     * Maps the displayed pig type to the code sent to the presenter. Unmatched text, including an
     * empty selection, gives "".
     */
    private fun transPigType(): String {
        return when (tvPigType.text) {
            "公猪" -> "1"
            "母猪" -> "0"
            "仔猪" -> "5"
            "保育猪" -> "6"
            "育肥猪" -> "2"
            "后备猪" -> "34"
            else -> ""
        }
    }

    /**
     * Only the four pen-housed types map to a pen type. Boar and sow give "", which pen mode never
     * uses.
     */
    private fun transPigTypeToPigpen(): String {
        return when (tvPigType.text) {
            "仔猪" -> "2"
            "保育猪" -> "3"
            "育肥猪" -> "4"
            "后备猪" -> "5"
            else -> ""
        }
    }

    /**
     * Full, unfiltered list from the presenter. It is replaced wholesale by initPigpenList.
     */
    private var mAllPigpenList: List<PigHouseListBean.ListBean> = ArrayList()
    /**
     * Kept index-aligned with mPigpenNameList by the pen-dialog filter loop.
     */
    private var mPigpenList: MutableList<PigHouseListBean.ListBean> = ArrayList()
    private var mPigpenNameList: MutableList<String> = ArrayList()


    override fun initDays(day: String) {
        // Overwrites any day age typed by hand with the value the presenter returns for the
        // selected pen.
        etDays.text = Editable.Factory.getInstance().newEditable(day)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initPigpenList(pigpenList: List<PigHouseListBean.ListBean>) {
        this.mAllPigpenList = pigpenList
    }

    override fun initSubResult() {
        showToast("提交成功")
        // On a successful submit the hosting activity is closed.
        activity!!.finish()
    }

    override fun logErrorMsg(msg: String?) {
    }

    override fun setPresenter(presenter: SamplingContract.Presenter?) {
        mPresenter = presenter
    }

    /**
     * Streams bound through this transformer are ended when the fragment pauses.
     */
    override fun getFragmentLifecycle() = bindUntilEvent<Any>(FragmentEvent.PAUSE)
}
