/*
 * Form for a leave-of-absence request: the user picks a leave type, a start and end half day, one
 * reviewer and any number of copy recipients, and the presenter submits it. The half-day choices
 * drive both the shown day count (halfDays, showDays) and the submitted timestamps (timeOf). The
 * reviewer and copy recipients come back from ExamineOrCopyActivity through onActivityResult, told
 * apart by request codes 101 and 102. They are kept in examineUser and copyUsers until commit.
 * initData also asks the presenter for the farm name and this year's leave totals, which arrive
 * through initPigfarmName and initLeaveInfo.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveCopyUsersBean
import com.garbedor.zzhopen.piglinkdevice.activity.ExamineOrCopyActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.CopyUserAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveApplyContract
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_leave_apply.*
import java.util.Date

/**
 * 外出离场申请
 */
class LeaveApplyFragment : BaseFragment(), LeaveApplyContract.View {

    companion object {
        fun newInstance() = LeaveApplyFragment()
    }

    private var mPresenter: LeaveApplyContract.Presenter? = null
    private var user: User? = null
    /**
     * Set only by a 101 result; commit is refused while it is null.
     */
    private var examineUser: CompanyStaffBean.ListBean? = null
    /**
     * Replaced as a whole on each 102 result and sent as a JSON list on commit.
     */
    private val copyUsers = ArrayList<CompanyStaffBean.ListBean>()
    private var mCopyAdapter: CopyUserAdapter? = null
    /**
     * Options for the type picker; the chosen label text itself is submitted as the leave type.
     */
    private val mLeaveTypeList = arrayListOf("事假", "病假", "调休", "产假", "婚假", "其他")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leave_apply, container, false)
    }

    override fun initData() {
        user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        // Shows five copy recipients per row; the adapter also receives the screen width in
        // pixels.
        rvCopy.layoutManager = GridLayoutManager(mContext, 5)
        mCopyAdapter = CopyUserAdapter(mContext, dm.widthPixels, R.layout.item_select_user)
        rvCopy.adapter = mCopyAdapter
        mPresenter!!.getPigfarmName()
        // Asks for leave totals over the current calendar year, from "<year>-01-01 00:00:00" to
        // "<year>-12-31 00:00:00", e.g. "2024-01-01 00:00:00" to "2024-12-31 00:00:00".
        mPresenter!!.getLeaveInfo(user!!.userId,
            TimeUtils.getYearToString(Date()) + "-01-01 00:00:00",
            TimeUtils.getYearToString(Date()) + "-12-31 00:00:00")
    }

    override fun initListener() {
        tvLeaveType.setOnClickListener {
            // The current label's index is passed as the preselected entry; it is -1 while the
            // label is empty.
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择请假类型", mLeaveTypeList,
                mLeaveTypeList.indexOf(tvLeaveType.text.toString()), true) { position: Int ->
                tvLeaveType.text = mLeaveTypeList[position]
            }
        }
        tvStartTime.setOnClickListener {
            // Each pick rewrites the label and recomputes the day count, which stays blank until
            // both ends are set.
            TimeDialogUtils().showSingleDayAmPmDialog(mContext, false, false, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    showDays()
                }
            })
        }
        tvEndTime.setOnClickListener {
            TimeDialogUtils().showSingleDayAmPmDialog(mContext, false, false, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    showDays()
                }
            })
        }
        ivExamine.setOnClickListener {
            // Request code 101 marks the reviewer selection and 102 the copy selection;
            // onActivityResult routes the returned users by these codes.
            val intent = Intent(mContext, ExamineOrCopyActivity::class.java)
            intent.putExtra("name", "选择审核人")
            startActivityForResult(intent, 101)
        }
        ivCopy.setOnClickListener {
            val intent = Intent(mContext, ExamineOrCopyActivity::class.java)
            intent.putExtra("name", "选择抄送人")
            startActivityForResult(intent, 102)
        }
        btnCommit.setOnClickListener {
            // The checks run in order and stop at the first failure: type, both times, a positive
            // half-day span, then a reviewer. Copy recipients are optional.
            if (TextUtils.isEmpty(tvLeaveType.text)) {
                showToast("请选择请假类型")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tvStartTime.text) || TextUtils.isEmpty(tvEndTime.text)) {
                showToast("请选择开始和结束时间")
                return@setOnClickListener
            }
            // halfDays is 0 or less when the end half day comes before the start, e.g. afternoon
            // start and morning end on one day gives 0.
            if (halfDays() <= 0) {
                showToast("结束时间不能早于开始时间")
                return@setOnClickListener
            }
            if (examineUser == null) {
                showToast("请选择审核人")
                return@setOnClickListener
            }
            // Each recipient becomes a four-key map with nulls replaced by empty strings, and the
            // list is sent as one JSON string; no recipients gives "[]".
            val copyList = ArrayList<Map<String, String>>()
            for (copy in copyUsers) {
                val map = HashMap<String, String>()
                map["userId"] = copy.userId ?: ""
                map["userAccount"] = copy.userAccount ?: ""
                map["nickname"] = copy.nickname ?: ""
                map["headImg"] = copy.headImg ?: ""
                copyList.add(map)
            }
            // The day count sent is the shown tvDays text, while the start and end become full
            // timestamps via timeOf.
            mPresenter!!.commitLeaveInfo(
                tvLeaveType.text.toString(),
                timeOf(tvStartTime.text.toString(), true),
                timeOf(tvEndTime.text.toString(), false),
                tvDays.text.toString(),
                etNotes.text.toString(),
                examineUser!!.userId,
                examineUser!!.userAccount,
                examineUser!!.nickname,
                examineUser!!.headImg ?: "",
                Gson().toJson(copyList))
        }
    }

    /** "2024-03-05 上午" -> "2024-03-05 00:00:00" as a start, "2024-03-05 11:59:59" as an end. */
    private fun timeOf(day: String, start: Boolean): String {
        // The text before the first space is the date, and any label not ending in 上午 counts as
        // the afternoon half. An afternoon maps to 12:00:00 as a start and 23:59:59 as an end.
        val date = day.split(" ")[0]
        val am = day.endsWith("上午")
        return date + when {
            start && am -> " 00:00:00"
            start -> " 12:00:00"
            am -> " 11:59:59"
            else -> " 23:59:59"
        }
    }

    /** Half days from the start half to the end half, both included. */
    private fun halfDays(): Int {
        val start = tvStartTime.text.toString()
        val end = tvEndTime.text.toString()
        // Each date's midnight stamp is divided by 86400000, the milliseconds in a day, giving a
        // day index; only the difference of the two indexes is used.
        val startDay = TimeUtils.dateToStamp(start.split(" ")[0] + " 00:00:00") / 86400000L
        val endDay = TimeUtils.dateToStamp(end.split(" ")[0] + " 00:00:00") / 86400000L
        val startHalf = if (start.endsWith("上午")) 0 else 1
        val endHalf = if (end.endsWith("上午")) 0 else 1
        // Each day counts as two slots, morning 0 and afternoon 1. Example: a start of day d
        // morning and an end of day d+1 afternoon gives (2d+2+1) - (2d) + 1 = 4 half days.
        return ((endDay * 2 + endHalf) - (startDay * 2 + startHalf) + 1).toInt()
    }

    private fun showDays() {
        if (TextUtils.isEmpty(tvStartTime.text) || TextUtils.isEmpty(tvEndTime.text)) return
        val half = halfDays()
        // Half days are shown as days, e.g. 3 gives "1.5" and 4 gives "2.0"; a non-positive span
        // clears the field.
        tvDays.text = if (half <= 0) "" else (half / 2.0).toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val users = data.getParcelableArrayListExtra<CompanyStaffBean.ListBean>("user")
            // Only the first returned user becomes the reviewer; an empty list keeps the previous
            // one.
            if (requestCode == 101 && !users.isNullOrEmpty()) {
                examineUser = users[0]
                tvExamineName.text = examineUser!!.nickname
                // The avatar path is appended to the image base URL, and the default avatar shows
                // while loading and on failure.
                Picasso.with(mContext)
                    .load(Constants.IMG_URL + examineUser!!.headImg)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .transform(CircleTransform(mContext)).into(ivUser)
            } else if (requestCode == 102 && users != null) {
                // Clearing first makes a new selection replace the old one, and an empty list
                // removes all recipients.
                copyUsers.clear()
                copyUsers.addAll(users)
                // The grid adapter takes ResourcesBean rows, so only the nickname and avatar are
                // copied over.
                val shown = ArrayList<LeaveCopyUsersBean.ResourcesBean>()
                for (copy in copyUsers) {
                    val bean = LeaveCopyUsersBean.ResourcesBean()
                    bean.nickname = copy.nickname
                    bean.headImg = copy.headImg
                    shown.add(bean)
                }
                mCopyAdapter!!.setNewData(shown)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initLeaveInfo(count: String, days: String) {
        tvLeaveCount.text = count
        tvLeaveDays.text = days
    }

    override fun initCommitInfo() {
        showToast("提交成功")
        // Closing the host activity ends the form after a successful submit.
        activity!!.finish()
    }

    override fun initPigfarmName(pigfarmName: String) {
        tvDeptName.text = pigfarmName
    }

    override fun setPresenter(presenter: LeaveApplyContract.Presenter) {
        mPresenter = presenter
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

    /**
     * Streams bound with this transformer end when the fragment pauses.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
