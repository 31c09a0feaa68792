/*
 * Lets the user view and edit the settings of one feed tower device: device name, feed type, feed
 * name and capacity. initData builds the presenter, reads the device id from the host activity's
 * intent and asks the presenter for the current values, which come back through initArgs to fill
 * the fields. The commit button checks the fields and hands them to updateArgs; updateSuccess then
 * toasts and closes the activity. Network work is tied to the fragment's lifecycle until pause.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerArgsBean
import com.garbedor.zzhopen.piglinkdevice.contract.FeedTowerSetContract
import com.garbedor.zzhopen.piglinkdevice.presenter.FeedTowerSetPresenter
import com.garbedor.zzhopen.utils.DialogUtils
import kotlinx.android.synthetic.main.fragment_feed_tower_set.*

class FeedTowerSetFragment : BaseFragment(), FeedTowerSetContract.View {

    // Stays null until the FeedTowerSetPresenter constructor calls setPresenter, so initData must
    // run before any click handler uses it through the !! calls.
    private var mPresenter: FeedTowerSetContract.Presenter? = null
    // Device id taken from the "hwDeviceId" extra; the same value goes to getArgs, updateArgs and
    // tvHwNum.
    private var hwNum: String = ""
    override fun initListener() {
        tvType.setOnClickListener {
            // The returned position indexes mFeedTypeList, so the dialog's items and this list
            // share one order.
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择饲料类型", mFeedTypeList, -1, false, object : DialogUtils.ShowBottomGridViewPositionListener {
                override fun onClickPositionListener(position: Int) {
                    tvType.text = mFeedTypeList[position]
                }
            })
        }
        // Fields are checked in screen order, and only the first empty or whitespace-only one gets
        // a toast. Submission happens only when all four are filled.
        btnCommit.setOnClickListener {
            if (etHwName.text.isNullOrBlank()) {
                showToast("请输入设备名称")
            } else if (tvType.text.isNullOrBlank()) {
                showToast("请选择饲料类型")
            } else if (etFeedName.text.isNullOrBlank()) {
                showToast("请输入饲料名称")
            } else if (etValue.text.isNullOrBlank()) {
                showToast("请输入容量")
            } else {
                // The device name is checked first but passed last, after id, feed type, feed name
                // and capacity.
                mPresenter!!.updateArgs(hwNum, tvType.text.toString(), etFeedName.text.toString(), etValue.text.toString(), etHwName.text.toString())
            }
        }
    }

    companion object {
        fun newInstance(): FeedTowerSetFragment {
            return FeedTowerSetFragment()
        }
    }

    override fun initData() {
        // The presenter registers itself with this view through setPresenter.
        FeedTowerSetPresenter(mContext, this)
        // Throws if there is no activity or the extra is missing.
        hwNum = activity!!.intent.getStringExtra("hwDeviceId")!!
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken)
        mPresenter!!.getArgs(hwNum)
        tvHwNum.text = hwNum
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initArgs(data: FeedTowerArgsBean.ResourcesBean) {
        // A null or blank server value becomes empty text.
        etHwName.text = Editable.Factory.getInstance().newEditable(if (data.hwName.isNullOrBlank()) "" else data.hwName)
        tvType.text = data.foodType
        etFeedName.text = Editable.Factory.getInstance().newEditable(if (data.foodName.isNullOrBlank()) "" else data.foodName)
        etValue.text = Editable.Factory.getInstance().newEditable(if (data.liaotaCapacity.isNullOrBlank()) "" else data.liaotaCapacity)

        // Moves each cursor to the end of the filled text.
        etHwName.setSelection(etHwName.text.length)
        etFeedName.setSelection(etFeedName.text.length)
        etValue.setSelection(etValue.text.length)
    }

    override fun updateSuccess() {
        showToast("提交成功")
        activity!!.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed_tower_set, container, false)
    }

    override fun setPresenter(presenter: FeedTowerSetContract.Presenter?) {
        this.mPresenter = presenter
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {}

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests bound with this transformer end when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    // Feed type labels for the picker. Submit sends the label text, not its index.
    val mFeedTypeList = arrayListOf("妊娠料", "哺乳料", "乳猪料", "仔猪料", "小猪料", "种猪料", "大猪料", "后备料", "其他")
}
