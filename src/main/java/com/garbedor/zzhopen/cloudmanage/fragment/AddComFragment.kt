/*
 * Form for creating a company: it collects the company name, contact name, phone and an address
 * picked through AddressUtil, and the presenter reads them through the getters when the submit
 * button is tapped. initData hands the stored user's login token to the presenter and builds the
 * address picker, and initSuccess closes the host activity. The presenter arrives through
 * setPresenter and has to be set before initData runs or submit is tapped, since both use it with
 * !!.
 */
package com.garbedor.zzhopen.cloudmanage.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.cloudmanage.contract.AddCompanyContract
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean
import com.garbedor.zzhopen.utils.AddressUtil

class AddComFragment : BaseFragment(), AddCompanyContract.View {

    private var addressUtil: AddressUtil? = null
    /**
     * Set only through setPresenter.
     */
    private var mPresenter: AddCompanyContract.Presenter? = null

    override fun logErrorMsg(msg: String) {
    }

    // 碎片视图布局
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_com, container, false)
    }

    override fun initListener() {
        val btnSubmit = view?.findViewById<Button>(R.id.btnSubmit)
        btnSubmit!!.setOnClickListener {
            mPresenter!!.uploadCompanyMsg()
        }
        view?.findViewById<TextView>(R.id.tvAddress)!!.setOnClickListener {
            // 弹出地址选择前先收起软键盘
            val manager = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(activity!!.window.peekDecorView().windowToken, 0)
            // addressUtil is created in initData, so this click depends on initData having run
            // first.
            addressUtil!!.showDialog(view?.findViewById<TextView>(R.id.tvAddress))
        }
    }

    override fun initData() {
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // The presenter gets the login token before the address picker is built.
        mPresenter!!.initData(user.loginToken)
        addressUtil = AddressUtil().init(mContext)
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Work bound with this transformer is disposed when the fragment pauses, not when it is
        // destroyed.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setPresenter(presenter: AddCompanyContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun getCompanyName() = view?.findViewById<EditText>(R.id.etComName)!!.text.toString()
    override fun getContactsName() = view?.findViewById<EditText>(R.id.etName)!!.text.toString()
    override fun getPhone() = view?.findViewById<EditText>(R.id.etPhone)!!.text.toString()

    override fun getCompanyAddress(): String {
        // tag 形如 "省-市-区"
        val address = view?.findViewById<TextView>(R.id.tvAddress)!!.tag as String?
        if (address != null) {
            val bean = PigAddressBean()
            // Example: tag "A-B-C" gives p=A, c=B and d=C, the detail field fills a, and the bean
            // is returned as JSON.
            bean.p = address.split("-")[0]
            bean.c = address.split("-")[1]
            bean.d = address.split("-")[2]
            bean.a = view?.findViewById<EditText>(R.id.etAddressDetail)!!.text.toString()
            return Gson().toJson(bean)
        }
        // With no address picked, an empty string is returned instead of JSON.
        return ""
    }

    override fun initSuccess() {
        // Finishing the host activity closes the screen once the presenter reports success.
        activity!!.finish()
    }

    companion object {
        fun newInstance(): AddComFragment {
            return AddComFragment()
        }
    }
}
