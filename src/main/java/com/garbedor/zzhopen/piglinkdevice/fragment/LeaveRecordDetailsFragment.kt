/*
 * Shows one leave request, read from the hosting activity's intent, and lets the user cancel their
 * own request. setPresenter has to run before initListener and initData, because both use the
 * presenter through !!. initData passes the cached login data to the presenter, asks for this
 * year's leave totals and the request's copy recipients, fills the views from the request, and
 * picks which panels to show from isDel and vacateResult. The presenter answers through
 * initLeaveInfo, initCopyInfo and initCancelResult. onResume and onPause time each visible span
 * and report it.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveCopyUsersBean
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveInfoBean
import com.garbedor.zzhopen.piglinkdevice.adapter.CopyUserAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveRecordDetailsContract
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_leave_record_details.*
import java.util.Date

class LeaveRecordDetailsFragment : BaseFragment(), LeaveRecordDetailsContract.View {

    private var mPresenter: LeaveRecordDetailsContract.Presenter? = null
    private var leaveResourceBean: LeaveInfoBean.ResourcesBean? = null
    private var copySelectAdapter: CopyUserAdapter? = null
    private var copySelectAdapterNew: CopyUserAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is read under the extra key "name" and used everywhere afterwards through
        // !!, so an intent without that extra makes the fragment throw.
        leaveResourceBean = activity!!.intent.getParcelableExtra<LeaveInfoBean.ResourcesBean>("name")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leave_record_details, container, false)
    }

    override fun initListener() {
        btnCancel.setOnClickListener {
            // The presenter reports the outcome through initCancelResult, which closes the
            // activity.
            mPresenter!!.cancelLeave(leaveResourceBean!!.vacateId)
        }

        tvOldOpen.setOnClickListener {
            // The label text itself holds the toggle state: while it reads 收起 a tap hides the
            // examine and copy blocks and switches the label to 展开, otherwise both blocks are
            // shown again.
            if (tvOldOpen.text.toString() == "收起") {
                tvOldOpen.text = "展开"
                llExamine.visibility = View.GONE
                llCopy.visibility = View.GONE
            } else {
                tvOldOpen.text = "收起"
                llExamine.visibility = View.VISIBLE
                llCopy.visibility = View.VISIBLE
            }
        }

        // This is the same label-driven toggle, applied to the second examine and copy section.
        tvNewOpen.setOnClickListener {
            if (tvNewOpen.text.toString() == "收起") {
                tvNewOpen.text = "展开"
                llExamineNew.visibility = View.GONE
                llCopyNew.visibility = View.GONE
            } else {
                tvNewOpen.text = "收起"
                llExamineNew.visibility = View.VISIBLE
                llCopyNew.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {

        //获取缓存信息
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // The token and farm id go to the presenter before the other requests. The year range is
        // built from the current year Y as "Y-01-01 00:00:00" to "Y-12-31 00:00:00", so the end
        // point is midnight at the start of the last day.
        mPresenter!!.initData(user.loginToken, user.pigframId)
        //获取这一年的请假次数和天数
        mPresenter!!.getLeaveInfo(
            user.userId,
            TimeUtils.getYearToString(Date()) + "-01-01 00:00:00",
            TimeUtils.getYearToString(Date()) + "-12-31 00:00:00"
        )
        //获取抄送人列表
        mPresenter!!.getCopyInfo(leaveResourceBean!!.vacateId)

        // While isDel is "0", the cancel button shows only for the user's own request with result
        // 0 or 1, and result 2 hides it. Other combinations, such as someone else's request with
        // result 0, leave these views at their layout defaults.
        if (leaveResourceBean!!.isDel == "0") {
            if (leaveResourceBean!!.vacateResult == 0 && leaveResourceBean!!.userId == user.userId) {
                //待审核
                btnCancel.visibility = View.VISIBLE
                llNew.visibility = View.GONE
                llOldOpen.visibility = View.GONE
            } else if (leaveResourceBean!!.vacateResult == 1 && leaveResourceBean!!.userId == user.userId) {
                //已同意
                btnCancel.visibility = View.VISIBLE
                llNew.visibility = View.GONE
                llOldOpen.visibility = View.GONE
            } else if (leaveResourceBean!!.vacateResult == 2) {
                //未同意
                btnCancel.visibility = View.GONE
                llNew.visibility = View.GONE
                llOldOpen.visibility = View.GONE
            }
        } else {
            //已撤销
            btnCancel.visibility = View.GONE
            // In the cancelled branch, result 3 hides only the second section. Any other result
            // shows the old toggle row together with the second section.
            if (leaveResourceBean!!.vacateResult == 3) {
                llNew.visibility = View.GONE
            } else {
                llOldOpen.visibility = View.VISIBLE
                llNew.visibility = View.VISIBLE
            }
        }

        tvApplyName.text = leaveResourceBean!!.nickname
        tvLeaveType.text = leaveResourceBean!!.vacateType
        // startTime and endTime are parsed with Long.valueOf, so text that is not a number throws
        // NumberFormatException here.
        tvStartTime.text = TimeUtils.getYMDAmOrPm(java.lang.Long.valueOf(leaveResourceBean!!.startTime))
        tvEndTime.text = TimeUtils.getYMDAmOrPm(java.lang.Long.valueOf(leaveResourceBean!!.endTime))
        tvDays.text = leaveResourceBean!!.timeSize
        tvLeaveReason.text = leaveResourceBean!!.notes
        tvDeptName.text = leaveResourceBean!!.pigfarmName
        tvExamineName.text = leaveResourceBean!!.nickname2
        // The examiner's avatar URL is Constants.IMG_URL followed by headImg2. The default avatar
        // is shown while loading and on failure, and the picture is cropped to a circle.
        Picasso.with(mContext)
            .load(Constants.IMG_URL + leaveResourceBean!!.headImg2)
            .error(R.mipmap.default_avatar)
            .placeholder(R.mipmap.default_avatar)
            .transform(CircleTransform(mContext))
            .into(ivUser)
        //抄送人
        var dm = DisplayMetrics()

        // The screen width in pixels is read once and given to both copy recipient adapters.
        activity!!.windowManager.defaultDisplay.getMetrics(dm)


        // The grid has five columns, so for example eight recipients fill two rows.
        rvCopy.layoutManager = GridLayoutManager(mContext, 5)
        copySelectAdapter = CopyUserAdapter(mContext, dm.widthPixels, R.layout.item_select_user)
        rvCopy.adapter = copySelectAdapter

        //审核详情
        tvExamineNameNew.text = leaveResourceBean!!.nickname2
        Picasso.with(mContext)
            .load(Constants.IMG_URL + leaveResourceBean!!.headImg2)
            .error(R.mipmap.default_avatar)
            .placeholder(R.mipmap.default_avatar)
            .transform(CircleTransform(mContext))
            .into(ivUserNew)
        //抄送人
        rvCopyNew.layoutManager = GridLayoutManager(mContext, 5)
        copySelectAdapterNew = CopyUserAdapter(mContext, dm.widthPixels, R.layout.item_select_user)
        rvCopyNew.adapter = copySelectAdapterNew
        // Result 1 shows the agree icon and hides the reason. Result 2 shows the disagree icon and
        // the reason text. Any other result hides the reason and leaves ivResult unchanged.
        if (leaveResourceBean!!.vacateResult == 1) {
            ivResult.setImageResource(R.mipmap.icon_leave_agree)
            llDisagreeReason.visibility = View.GONE
        } else if (leaveResourceBean!!.vacateResult == 2) {
            ivResult.setImageResource(R.mipmap.icon_leave_disagree)
            llDisagreeReason.visibility = View.VISIBLE
            tvDisagreeReason.text = leaveResourceBean!!.resultNotes
        } else {
            llDisagreeReason.visibility = View.GONE
        }


    }

    override fun initCancelResult() {
        // The toast is chosen from the result the request had when the screen opened: 0 gives one
        // message and every other value gives the second. The activity is then finished.
        if (leaveResourceBean!!.vacateResult == 0)
            showToast("撤销成功")
        else showToast("撤销已申请")
        activity!!.finish()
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

    override fun initCopyInfo(copyInfo: List<LeaveCopyUsersBean.ResourcesBean>) {
        // An empty list changes nothing. Otherwise llCopy becomes visible and both adapters
        // receive the same list instance, while llCopyNew keeps its current visibility.
        if (!copyInfo.isEmpty()) {
            //如果抄送人不为空 那么显示抄送人底下显示的出来
            llCopy.visibility = View.VISIBLE
            copySelectAdapter!!.setNewData(copyInfo)
            copySelectAdapterNew!!.setNewData(copyInfo)
        }
    }

    override fun setPresenter(presenter: LeaveRecordDetailsContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound with this transformer stop at the fragment's PAUSE event.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    /**
     * This holds the time of the last onResume, which is the start of the span reported in
     * onPause.
     */
    private var mStartTimeL: Long = 0L
    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // The span from the last resume until now is reported under the fixed code "1B053".
        val appUeAssist = AppUeAssist()
        appUeAssist.appUeAssist(
            activity!!,
            "1B053",
            mStartTimeL,
            System.currentTimeMillis()
        )
    }

    companion object {
        fun newInstance() = LeaveRecordDetailsFragment()
    }
}
