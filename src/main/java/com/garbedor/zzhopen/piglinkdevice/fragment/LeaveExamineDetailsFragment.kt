/*
 * Shows one leave request for approval and sends the approver's decision through a presenter. The
 * request arrives as a parcelable extra on the host activity's intent and is read in onCreate,
 * before initData fills the screen from it. initData also asks the presenter for this year's leave
 * totals and the copied users. The presenter answers through initLeaveInfo and initCopyInfo, and
 * initCheckLeaveInfo closes the screen after a decision. onResume records a start time, and
 * onPause reports the time spent on the screen.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.garbedor.zzhopen.listener.CommonAndMsgDialogListener
import com.garbedor.zzhopen.piglinkdevice.adapter.CopyUserAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveExamineDetailsContract
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeUtils

import java.util.Date

class LeaveExamineDetailsFragment :BaseFragment(), LeaveExamineDetailsContract.View {
    var mPresenter: LeaveExamineDetailsContract.Presenter? = null
    private var copySelectAdapter: CopyUserAdapter? = null
    private var copySelectAdapterNew: CopyUserAdapter? = null
    /**
     * Read from the intent extra "name" in onCreate. Later code dereferences it with !!, so a host
     * intent without that extra crashes once initData or a button click runs.
     */
    var leaveResourceBean: LeaveInfoBean.ResourcesBean? = null
    /**
     * Set on every onResume and read on the next onPause, so each report covers one resumed span
     * rather than the whole fragment lifetime.
     */
    private var mStartTimeL: Long = 0
    companion object {
        fun newInstance() = LeaveExamineDetailsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leaveResourceBean = activity!!.intent.getParcelableExtra<LeaveInfoBean.ResourcesBean>("name")
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val ueAssist = AppUeAssist()
        // Reports the span from the last onResume to now under the code "1B051", once per pause.
        ueAssist.appUeAssist(activity!!, "1B051",
                mStartTimeL,System.currentTimeMillis())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leave_examine_details, container, false)
    }

    override fun initListener() {
        //同意
        view!!.findViewById<Button>(R.id.btnAgree).setOnClickListener {
            // Approval sends "1" with an empty reason, and no dialog is shown.
            mPresenter!!.checkLeaveInfo("1",leaveResourceBean!!.vacateId, "")
        }
        //不同意
        view!!.findViewById<Button>(R.id.btnDisagree).setOnClickListener {
            //不同意原因
            DialogUtils.showUsualEditTextDialog(mContext,"请输入原因",0,object: CommonAndMsgDialogListener {
                override fun onSuccess(data: String?, msg: String?) {
                    // A refusal sends "2" with the reason typed into the dialog. The text arrives
                    // in msg, not data, and msg!! throws if the dialog passes null.
                    mPresenter!!.checkLeaveInfo("2",leaveResourceBean!!.vacateId,msg!!)
                }
                // Cancelling the dialog sends nothing, so the request stays unanswered.
                override fun onFailed(data: String?, msg: String?) {

                }
            })
        }
        //旧请假  展开收起
        view!!.findViewById<TextView>(R.id.tvOldOpen).setOnClickListener{
            // The label text is the only toggle state. A label reading 收起 means the sections are
            // open, so this click hides them. Any other text, including the initial layout text,
            // opens them.
            if (view!!.findViewById<TextView>(R.id.tvOldOpen).text.toString() == "收起"){
                view!!.findViewById<TextView>(R.id.tvOldOpen).text = "展开"
                view!!.findViewById<LinearLayout>(R.id.llExamine).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llCopy).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.tvOldOpen).text = "收起"
                view!!.findViewById<LinearLayout>(R.id.llExamine).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.llCopy).visibility = View.VISIBLE
            }
        }
        //新请假  展开收起
        view!!.findViewById<TextView>(R.id.tvNewOpen).setOnClickListener{
            // Same label-driven toggle as above, applied to the second pair of sections.
            if (view!!.findViewById<TextView>(R.id.tvNewOpen).text.toString() == "收起"){
                view!!.findViewById<TextView>(R.id.tvNewOpen).text = "展开"
                view!!.findViewById<LinearLayout>(R.id.llExamineNew).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llCopyNew).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.tvNewOpen).text = "收起"
                view!!.findViewById<LinearLayout>(R.id.llExamineNew).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.llCopyNew).visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // Gives the presenter the login token and farm id before the two requests below are made.
        mPresenter!!.initData(user.loginToken,user.pigframId)
        //请假统计
        mPresenter!!.getLeaveInfo(user.userId,
            TimeUtils.getYearToString(Date()) + "-01-01 00:00:00",
            TimeUtils.getYearToString(Date()) + "-12-31 00:00:00")
        //得到抄送人
        mPresenter!!.getCopyInfo(leaveResourceBean!!.vacateId)

        // Only an isDel of exactly "1" counts as old. Any other value, including null, hides both
        // llOldOpen and llNew.
        val isOld = leaveResourceBean!!.isDel == "1"
        if (isOld){
            //旧数据
            view!!.findViewById<LinearLayout>(R.id.llOldOpen).visibility =View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.llNew).visibility =View.VISIBLE
        } else {
            //新数据
            view!!.findViewById<LinearLayout>(R.id.llOldOpen).visibility =View.GONE
            view!!.findViewById<LinearLayout>(R.id.llNew).visibility =View.GONE
        }

        //申请人
        view!!.findViewById<TextView>(R.id.tvApplyName).text = leaveResourceBean!!.nickname
        //请假类型
        view!!.findViewById<TextView>(R.id.tvLeaveType).text = leaveResourceBean!!.vacateType
        //开始时间
        view!!.findViewById<TextView>(R.id.tvStartTime).text =
                TimeUtils.getYMDAmOrPm(java.lang.Long.valueOf(leaveResourceBean!!.startTime))
        //结束时间
        view!!.findViewById<TextView>(R.id.tvEndTime).text =
                TimeUtils.getYMDAmOrPm(java.lang.Long.valueOf(leaveResourceBean!!.endTime))
        //请假天数
        view!!.findViewById<TextView>(R.id.tvDays).text = leaveResourceBean!!.timeSize
        //事由
        view!!.findViewById<TextView>(R.id.tvLeaveReason).text = leaveResourceBean!!.notes

        //部门
        view!!.findViewById<TextView>(R.id.tvDeptName).text = leaveResourceBean!!.pigfarmName
        //审批人
        view!!.findViewById<TextView>(R.id.tvExamineName).text = leaveResourceBean!!.nickname2
        // The default avatar shows while loading and stays if the load fails. The result is
        // cropped by CircleTransform before it goes into ivUser.
        Picasso.with(mContext).load(Constants.IMG_URL + leaveResourceBean!!.headImg2)
            .error(R.mipmap.default_avatar)
            .placeholder(R.mipmap.default_avatar)
            .transform(CircleTransform(mContext))
            .into(view!!.findViewById<ImageView>(R.id.ivUser))

        //设置抄送人员
        val dm = DisplayMetrics()
        // Reads the full display width, which goes to both adapters below so their items can size
        // themselves against the 5-column grid.
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        view!!.findViewById<RecyclerView>(R.id.rvCopy).layoutManager = GridLayoutManager(mContext, 5)
        copySelectAdapter = CopyUserAdapter(mContext,width, R.layout.item_select_user)
        view!!.findViewById<RecyclerView>(R.id.rvCopy).adapter = copySelectAdapter

        //新数据
        //审批人
        view!!.findViewById<TextView>(R.id.tvExamineNameNew).text = leaveResourceBean!!.nickname2
        Picasso.with(mContext).load(Constants.IMG_URL + leaveResourceBean!!.headImg2)
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(CircleTransform(mContext))
                .into(view!!.findViewById<ImageView>(R.id.ivUserNew))

        //设置抄送人员
        view!!.findViewById<RecyclerView>(R.id.rvCopyNew).layoutManager = GridLayoutManager(mContext, 5)
        // Same width and item layout as copySelectAdapter. Both lists receive identical data in
        // initCopyInfo.
        copySelectAdapterNew = CopyUserAdapter(mContext,width, R.layout.item_select_user)
        view!!.findViewById<RecyclerView>(R.id.rvCopyNew).adapter = copySelectAdapterNew
    }

    override fun initCopyInfo(copyInfo: List<LeaveCopyUsersBean.ResourcesBean>) {
        // An empty list changes nothing, so llCopy keeps whatever visibility the layout or the
        // toggle gave it. A non-empty list forces llCopy visible even if the approver collapsed
        // it.
        if (copyInfo.isNotEmpty()){
            view!!.findViewById<LinearLayout>(R.id.llCopy).visibility = View.VISIBLE
            // Both adapters must already exist, and they are created in initData. A callback
            // arriving before that point hits a null adapter.
            copySelectAdapter!!.setNewData(copyInfo)
            copySelectAdapterNew!!.setNewData(copyInfo)
        }
    }

    override fun initCheckLeaveInfo() {
        //审批后动作，finish 返回
        activity!!.finish()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initLeaveInfo(count: String, days: String) {
        // Shows the presenter's count as given, with no formatting.
        view!!.findViewById<TextView>(R.id.tvLeaveCount).text = count//我本次批假累计
        view!!.findViewById<TextView>(R.id.tvLeaveDays).text = days //该成员本次累计请假天数
    }

    override fun setPresenter(presenter: LeaveExamineDetailsContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams composed with this transformer stop at onPause. Results that arrive while the
        // fragment is paused are therefore dropped, not delivered later.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {
    }




}
