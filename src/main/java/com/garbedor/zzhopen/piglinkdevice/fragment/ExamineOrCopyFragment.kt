/*
 * Lets the user pick staff from a list and returns the picks to the calling activity. initData
 * reads the title and any earlier picks from the host intent, sets the pick limit from the title,
 * asks the presenter to load staff and builds the adapter. The presenter then hands the staff list
 * to initUserData, which marks earlier picks by row index. Taps toggle positions in mSelectList up
 * to the limit, and the host's confirm view returns the users at those positions under "user" with
 * RESULT_OK. initListener uses mAdapter and tvConfirm, which only initData assigns, so initData
 * has to run first.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean.ListBean
import com.garbedor.zzhopen.piglinkdevice.adapter.ExamineOrCopyAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.ExamineOrCopyContract
import kotlinx.android.synthetic.main.fragment_examine_copy.*

/**
 * @description 选择审核人/审批人/验收人/抄送人
 */
class ExamineOrCopyFragment : BaseFragment(), ExamineOrCopyContract.View {

  private lateinit var mPresenter: ExamineOrCopyContract.Presenter
  private lateinit var mAdapter: ExamineOrCopyAdapter
  private lateinit var mUser: User
  private lateinit var tvConfirm: TextView
  private  var mLoginToken = ""
  private var mPigfarmId = ""
  // Row positions of the picked users, in the order they were picked; they index into userData.
  private val mSelectList: MutableList<Int> = arrayListOf()
  // Cap on picks: 1 by default and for the 审核人 and 验收人 titles, 100 for 审批人 and 抄送人.
  private var limitUserCount = 1
  // Set by initUserData; the confirm handler reads it by the stored positions.
  private lateinit var userData: List<ListBean>
  // Users picked earlier, passed in by the caller under "user"; null when that extra is absent.
  private var userList: ArrayList<ListBean>? = null
  // Set in onResume and sent with the pause time to AppUeAssist, giving the span the page was
  // shown.
  private var mStartTimeL = 0L

  companion object {
    fun newInstance() = ExamineOrCopyFragment()
  }

  override fun onCreateView(inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_examine_copy, container, false)
  }

  override fun onResume() {
    super.onResume()
    this.mStartTimeL = System.currentTimeMillis()
  }

  override fun onPause() {
    super.onPause()
    AppUeAssist().appUeAssist(this.activity!!,"1B039",this.mStartTimeL,System.currentTimeMillis())
  }

  override fun initListener() {

    mAdapter.setOnItemChildClickListener { _, view, position ->
      val ivSelect = mAdapter.getViewByPosition(rvUser, position, R.id.ivSelect) as ImageView
      // A tap on a picked row unpicks it; remove takes the value here, not the index, because
      // Kotlin's MutableList<Int>.remove matches the element.
      if (mSelectList.contains(position)) {
        mSelectList.remove(position)
        ivSelect.setImageResource(R.mipmap.icon_fanmode_select)
      } else {
        // At the cap a new pick is refused with a toast; e.g. with limit 1 and one row picked, a
        // second tap shows the title without 选择, followed by 只能选择一个.
        if (mSelectList.size == limitUserCount) {
          when (limitUserCount){
            1 -> {
              showToastMsg("${activity!!.intent.getStringExtra("name")!!.replace("选择","")}只能选择一个")
            }
            100 -> showToastMsg("最多选择100个")
          }
        } else {
          mSelectList.add(position)
          ivSelect.setImageResource(R.mipmap.icon_fanmode_selected)
        }
      }
    }

    tvConfirm.setOnClickListener{
      val intent = Intent()
      val users = arrayListOf<ListBean>()
      // Turns positions back into beans, in pick order.
      mSelectList.forEach {
        users.add(userData[it])
      }
      // Same "user" key that initData reads, so the result can be passed back in on the next
      // visit.
      intent.putParcelableArrayListExtra("user",users)
      activity!!.setResult(Activity.RESULT_OK,intent)
      activity!!.finish()
    }


  }

  override fun initData() {
    val title = activity!!.intent.getStringExtra("name")
    userList = activity!!.intent.getParcelableArrayListExtra("user")
    when {
      // Any other title keeps the default limit of 1.
      TextUtils.equals(title,"选择审核人") -> limitUserCount=1
      TextUtils.equals(title,"选择审批人") -> limitUserCount=100
      TextUtils.equals(title,"选择验收人") -> limitUserCount=1
      TextUtils.equals(title,"选择抄送人") -> limitUserCount=100
    }
    mUser = UserRepository.getInstance(mContext).loadUserInfo()

    mLoginToken = mUser.loginToken

    mPigfarmId = mUser.pigframId

    mPresenter.initData(mLoginToken, mPigfarmId)

    mPresenter.getUser(mUser)

    val linerLayoutManager = LinearLayoutManager(mContext)
    rvUser.layoutManager = linerLayoutManager
    rvUser.addItemDecoration(DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL ))
    // The adapter starts on the caller's list; initUserData later swaps in the full staff list.
    mAdapter = ExamineOrCopyAdapter(mContext, R.layout.item_examine_copy, userList)

    rvUser.adapter = mAdapter

    // The confirm view belongs to the host activity's toolbar, not to this fragment's layout.
    tvConfirm = activity!!.findViewById(R.id.tv_right)
  }

  override fun showLoadingDialog() {
    loadingDialog.show()
  }

  override fun hideLoadingDialog() {
    loadingDialog.dismiss()
  }

  override fun initUserData(userData: List<ListBean>) {
    this.userData = userData
    // Marks as picked every staff row whose userId matches an earlier pick; e.g. an earlier pick
    // matching userData[2] adds 2.
    userList?.run {
      userData.forEachIndexed { index, listBean ->
         forEach {oldBean->
          if (listBean.userId==oldBean.userId){
            mSelectList.add(index)
          }
        }
      }
    }
   mAdapter.setNewData(userData)
  }

  override fun setPresenter(presenter: ExamineOrCopyContract.Presenter) {
    mPresenter = presenter
  }

  override fun getFragmentLifecycle(): LifecycleTransformer<*> {
    // Rx streams bound through this transformer end when the fragment pauses.
    return this@ExamineOrCopyFragment.bindUntilEvent<Any>(FragmentEvent.PAUSE)
  }

  override fun showToastMsg(msg: String) {
    showToast(msg)
  }

  override fun logErrorMsg(msg: String) {
    showToast(msg)
  }
}
