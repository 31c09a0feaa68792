/*
 * Collects one semen purchase record (boar ear number, variety, production date, and optional
 * quantity, copies and supplier) and hands it to a presenter for submission. initData loads the
 * logged-in user and passes their login token to the presenter. The submit click checks the
 * required fields and builds a string map for subSemenBoar. The presenter then calls back through
 * the View methods to show or hide the loading dialog, show toasts, and confirm success via
 * initSubResult.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.newpigproduction.contract.SemenBuyInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.SemenBuyInputPresenter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_semen_buy_input.*
import java.util.Date

class SemenBuyInputFragment : BaseFragment(), SemenBuyInputContract.View {

    override fun logErrorMsg(msg: String) {}

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<Any> {
        // Observables composed with this transformer stop emitting when the fragment reaches
        // onPause.
        return bindUntilEvent(FragmentEvent.PAUSE)
    }

    override fun setPresenter(presenter: SemenBuyInputContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Assigned only through setPresenter, and dereferenced with !! in initData and on submit.
     */
    private var mPresenter: SemenBuyInputContract.Presenter? = null
    /**
     * Loaded in initData; the submit handler reads its farm id, so it must already be set.
     */
    private var mUser: User? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_semen_buy_input, container, false)
    }

    override fun initListener() {
        tvVariety.setOnClickListener {
            // The chosen grid index is used directly as an index into
            // Constants.BreedingPigVariety.
            DialogUtils.showSelectBottomGridViewDialog(
                mContext,
                "请选择品种",
                Constants.BreedingPigVariety,
                -1,
                3,
                null,
                false
            ) { it ->
                tvVariety.text = Constants.BreedingPigVariety[it]
            }
        }
        tvTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(
                mContext,
                false,
                true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvTime.text = time
                    }
                })
        }
        btnSubmit.setOnClickListener {
            // The checks run in order (ear number, variety, date), and only the first failure is
            // toasted. Quantity, copies and supplier are not checked, so they may be sent as empty
            // strings.
            if (etEarId.text == null || etEarId.text.isNullOrBlank()) {
                showToast("请输入公猪耳号")
                return@setOnClickListener
            }
            if (tvVariety.text == null || tvVariety.text.isBlank()) {
                showToast("请选择品种")
                return@setOnClickListener
            }
            if (tvTime.text == null || tvTime.text.isBlank()) {
                showToast("请选择生产日期")
                return@setOnClickListener
            }
            mPresenter!!.subSemenBoar(
                mutableMapOf(
                    "pigfarmId" to mUser!!.pigframId,
                    "buyEarNum" to etEarId.text.toString(),
                    "breed" to tvVariety.text.toString(),
                    "semenNum" to etNum.text.toString(),
                    "copies" to etCount.text.toString(),
                    "supplier" to etSupplier.text.toString(),
                    "productTime" to tvTime.text.toString()
                )
            )
        }
    }

    override fun initData() {
        // This does not keep the constructed presenter, so the next line relies on mPresenter
        // having been set through setPresenter.
        SemenBuyInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        // Pre-fills today's date so the date check on submit passes unless the user clears it.
        tvTime.text = TimeUtils.getMonthDateString(Date())
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Clears every input except the date, so consecutive entries keep the same production date.
     */
    override fun initSubResult() {
        showToast("录入成功")
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        tvVariety.text = ""
        etNum.text = Editable.Factory.getInstance().newEditable("")
        etCount.text = Editable.Factory.getInstance().newEditable("")
        etSupplier.text = Editable.Factory.getInstance().newEditable("")
    }

    companion object {
        fun newInstance(): SemenBuyInputFragment {
            return SemenBuyInputFragment()
        }
    }
}
