/*
 * Shows one pig's file record. On data setup it creates a presenter, which must hand itself back
 * through setPresenter, and loads the stored user. It then passes the login token to the presenter
 * and asks for the record whose id comes from the hosting activity's intent. The presenter answers
 * through initRecord, which copies fields of the result into the layout's text views, and its Rx
 * work is bound to end when the fragment pauses.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigInfoBean
import com.garbedor.zzhopen.newpigproduction.contract.BoarPigFileContact
import com.garbedor.zzhopen.newpigproduction.presenter.BoarPigFilePresenter

/**
 * 猪只档案
 */
class BoarPigFileFragment : BaseFragment(), BoarPigFileContact.View {

    private var mPresenter: BoarPigFileContact.Presenter? = null
    private var mUser: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_boar_pig_file, container, false)
    }

    override fun initData() {
        // The new presenter is not kept here; mPresenter is set only by setPresenter, so the !!
        // calls below throw unless this constructor called it.
        BoarPigFilePresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()

        mPresenter!!.initData(mUser!!.loginToken)
        // The !! makes this throw when the activity was started without an "id" extra.
        mPresenter!!.getRecord(mutableMapOf("id" to activity!!.intent.getStringExtra("id")!!))
    }

    override fun initListener() {
    }


    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Reads the fragment's view with view!!, so it must only be called while that view exists.
     */
    override fun initRecord(data: PigInfoBean.Resources) {
        view!!.findViewById<TextView>(R.id.tvEarId).text = data.earNum
        view!!.findViewById<TextView>(R.id.tvVariety).text = data.breed
        view!!.findViewById<TextView>(R.id.tvStain).text = data.strain
        view!!.findViewById<TextView>(R.id.tvPigPen).text = data.pigpenName
        view!!.findViewById<TextView>(R.id.tvSource).text = data.source
        view!!.findViewById<TextView>(R.id.tvBirthTime).text = data.pigAge
        view!!.findViewById<TextView>(R.id.tvInTime).text = data.getTime
    }

    override fun setPresenter(presenter: BoarPigFileContact.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }

    companion object {
        fun newInstance() = BoarPigFileFragment()
    }
}
