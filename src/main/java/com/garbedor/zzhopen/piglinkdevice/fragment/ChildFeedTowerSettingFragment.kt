/*
 * Edits one feed tower's name and capacity, prefilled from the hosting activity's intent, and
 * submits them through the presenter. initData builds the presenter, copies the intent extras into
 * the fields and hands the presenter the login token. mPresenter is assigned only in setPresenter,
 * so the presenter built there must call it before mPresenter is dereferenced. The commit button
 * checks the name and then the capacity, and sends both with the intent's id. A successful save
 * arrives in initSuccess, which closes the activity.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.piglinkdevice.contract.ChildFeedTowerSettingContract
import com.garbedor.zzhopen.piglinkdevice.presenter.ChildFeedTowerSettingPresenter

class ChildFeedTowerSettingFragment:BaseFragment(),ChildFeedTowerSettingContract.View{
    private var mPresenter:ChildFeedTowerSettingContract.Presenter? = null
    /**
     * Record id taken from the intent extra "id" and sent back unchanged under the key "id" when
     * committing.
     */
    private var id_2 = ""

    companion object {
        fun newInstance():ChildFeedTowerSettingFragment{
            return ChildFeedTowerSettingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_child_feed_tower_set,container,false)
    }

    override fun initListener() {
        view!!.findViewById<Button>(R.id.btnCommit).setOnClickListener {
            val hwName = view!!.findViewById<EditText>(R.id.etHwName).text
            // Only emptiness is checked, so a name made of spaces or a capacity that is not a
            // number is sent as typed.
            if(hwName.isNullOrEmpty()){
                showToast("请输入分料塔名")
                return@setOnClickListener
            }
            val value = view!!.findViewById<EditText>(R.id.etValue).text
            if(value.isNullOrEmpty()){
                showToast("请输入分料塔容量")
                return@setOnClickListener
            }
            // Capacity and name are read from the fields again here, which gives the same text
            // that was just checked.
            mPresenter!!.setFeedTower(mutableMapOf("id" to id_2,
                    "liaotaCapacity" to view!!.findViewById<EditText>(R.id.etValue).text.toString(),
                    "hwName" to view!!.findViewById<EditText>(R.id.etHwName).text.toString()))
        }
    }

    override fun initData() {
        //初始化p
        ChildFeedTowerSettingPresenter(mContext,this)
        // The "id" extra is required; without it the non-null assertion throws during setup.
        id_2 = activity!!.intent.getStringExtra("id")!!
        // 编号
        view!!.findViewById<TextView>(R.id.tvHwNum).text = activity!!.intent.getStringExtra("hwDeviceId")
        // 容量
        view!!.findViewById<EditText>(R.id.etValue).text = Editable.Factory.getInstance()
            .newEditable(activity!!.intent.getStringExtra("setValue"))
        // 名称
        view!!.findViewById<EditText>(R.id.etHwName).text = Editable.Factory.getInstance()
                .newEditable(activity!!.intent.getStringExtra("name"))

        // The token is passed only after the presenter exists, and a commit before this point
        // would reach a presenter with no token.
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initSuccess() {
        showToast("设置成功")
        activity!!.finish()
    }

    override fun setPresenter(presenter: ChildFeedTowerSettingContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests bound with this transformer stop at PAUSE, so a save result arriving after the
        // screen pauses never reaches initSuccess.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
