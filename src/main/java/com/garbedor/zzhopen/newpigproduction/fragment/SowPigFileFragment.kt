/*
 * Shows a single pig's record. In initData it creates the presenter, which hands itself back
 * through setPresenter. It then passes the stored user's login token to the presenter and requests
 * the record for the "id" extra in the hosting activity's intent. The contract's View methods are
 * how the presenter talks back to this fragment: they show or hide the loading dialog, show
 * toasts, and fill the text views through initRecord. Requests bound with getFragmentLifecycle
 * stop when the fragment pauses.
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
import com.garbedor.zzhopen.newpigproduction.contract.SowPigFileContact
import com.garbedor.zzhopen.newpigproduction.presenter.SowPigFilePresenter

class SowPigFileFragment : BaseFragment(), SowPigFileContact.View {

    private var mUser: User? = null

    private var mPresenter: SowPigFileContact.Presenter? = null

    companion object {
        fun newInstance(): SowPigFileFragment = SowPigFileFragment()
    }

    override fun initData() {
        // The presenter registers itself through setPresenter
        SowPigFilePresenter(mContext, this)

        // Both later calls depend on this order. mPresenter is only set if the presenter's
        // constructor calls setPresenter, so mPresenter!! throws otherwise. mUser!! throws if no
        // user info is stored.
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        // The hosting activity must start this screen with a non-null string extra "id", or the !!
        // throws before any request is sent.
        val id = activity!!.intent.getStringExtra("id")!!
        mPresenter!!.getRecord(mutableMapOf("id" to id))
    }

    override fun initListener() {

    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initRecord(data: PigInfoBean.Resources) {
        requireView().findViewById<TextView>(R.id.tvEarId).text = data.earNum
        // Only state codes 0 to 4 choose a label. For example, state 2 picks the third label. Any
        // other value leaves status empty, so the status field shows blank text.
        var status = ""
        when (data.state) {
            0 -> {
                status = "空怀"
            }
            1 -> {
                status = "妊娠"
            }
            2 -> {
                status = "哺乳"
            }
            3 -> {
                status = "后备"
            }
            4 -> { //肥育
                status = "育肥"
            }
        }

        requireView().findViewById<TextView>(R.id.tvVariety).text = data.breed
        requireView().findViewById<TextView>(R.id.tvStain).text = data.strain
        // parity is turned into text with toString, so a value of 3 displays as "3".
        requireView().findViewById<TextView>(R.id.tvParity).text = data.parity.toString()
        requireView().findViewById<TextView>(R.id.tvStatus).text = status

        requireView().findViewById<TextView>(R.id.tvSource).text = data.source
        requireView().findViewById<TextView>(R.id.tvBirthTime).text = data.pigAge
        requireView().findViewById<TextView>(R.id.tvInTime).text = data.getTime
    }

    override fun setPresenter(presenter: SowPigFileContact.Presenter) {
        presenter.let {
            mPresenter = it
        }
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams composed with this transformer end at the fragment's PAUSE event, so results
        // that arrive after a pause never reach these views.
        return this@SowPigFileFragment.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Error messages from the presenter are dropped here; only showToastMsg surfaces anything to
     * the user.
     */
    override fun logErrorMsg(msg: String) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout must contain every view id that initRecord looks up, or findViewById
        // returns null and setting text fails.
        return inflater.inflate(R.layout.fragment_sow_pig_file, container, false)
    }
}
