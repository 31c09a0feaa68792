/*
 * Collects a new pig farm's name, contact, phone and region from the form, merges them with
 * company details carried in the host activity's intent extras, and submits both as one JSON
 * payload through the presenter. initData must run before any click, since it creates the address
 * helper and the presenter that the listeners dereference with !!. The presenter answers through
 * the view callbacks: loading dialog toggles, toasts, and initResult on success.
 */
package com.garbedor.zzhopen.login.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean
import com.garbedor.zzhopen.data.source.remote.login.ChoseIdentityBean
import com.garbedor.zzhopen.data.source.remote.login.CompanyBean
import com.garbedor.zzhopen.data.source.remote.login.PigfarmsBean
import com.garbedor.zzhopen.login.activity.LoginActivity
import com.garbedor.zzhopen.login.contract.AddPigFarmContract
import com.garbedor.zzhopen.login.presenter.AddPigFarmPresenter
import com.garbedor.zzhopen.utils.AddressUtil
import kotlinx.android.synthetic.main.fragment_add_pig_farm_login.*

class AddPigFarmFragment : BaseFragment(), AddPigFarmContract.View {

    // Only assigned by setPresenter, so it stays null until the presenter registers itself.
    private var mPresenter: AddPigFarmContract.Presenter? = null
    private var addressUtil: AddressUtil? = null
    companion object {
        fun newInstance() = AddPigFarmFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_pig_farm_login, container, false)
    }

    override fun initListener() {
        tvAddress.setOnClickListener {
            //隐藏软键盘
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity!!.window.peekDecorView().windowToken, 0)
            // Requires initData to have run first, or addressUtil is still null and !! throws.
            addressUtil!!.showDialog(tvAddress)
        }

        btnCommit.setOnClickListener {
            val pigFarmName = etPigFarmName.text.toString()
            // Fields are checked in form order; the first blank one, whitespace included, shows
            // its toast and stops the submit.
            if(pigFarmName.isBlank()) {
                showToast("请输入猪场名称")
                return@setOnClickListener
            }

            val name = etName.text.toString()
            if(name.isBlank()) {
                showToast("请输入联系人")
                return@setOnClickListener
            }

            val phone = etPhone.text.toString()
            if (phone.isBlank()) {
                showToast("请输入联系电话")
                return@setOnClickListener
            }
            
            val address = tvAddress.text.toString()
            if (address.isBlank()) {
                showToast("请选择猪场地址")
                return@setOnClickListener
            }

            // All four extras must be present in the host activity's intent; a missing one makes
            // !! throw inside the click.
            val area = activity!!.intent.getSerializableExtra("area")!! as PigAddressBean
            val userPhone = activity!!.intent.getStringExtra("userPhone")!!
            val comName = activity!!.intent.getStringExtra("name")!!
            val userName = activity!!.intent.getStringExtra("userName")!!

            val companyBean = CompanyBean(area, userPhone, comName, userName)
            val list = ArrayList<PigfarmsBean>()
            // The payload always holds exactly one farm, built from the validated fields plus the
            // parsed region.
            list.add(PigfarmsBean(getCompanyAddress(), etPhone.text.toString(), etPigFarmName.text.toString(), etName.text.toString()))

            val bean = ChoseIdentityBean(companyBean, list)
            val json = Gson().toJson(bean)

            Log.e("===================", json)
            mPresenter!!.setupAddComAndFarm(json)
        }
    }


    override fun initData() {
        addressUtil = AddressUtil().init(mContext)
        // The constructor result is discarded, so the next line works only if constructing the
        // presenter calls setPresenter with itself; otherwise !! throws. The loginToken extra must
        // also be present.
        AddPigFarmPresenter(mContext, this)
        mPresenter!!.initData(activity!!.intent.getStringExtra("loginToken")!!)
    }

    fun getCompanyAddress(): PigAddressBean {
        // The tag holds the region as dash-separated text, e.g. "X-Y-Z" gives p = X, c = Y, d = Z;
        // fewer than three parts throws IndexOutOfBoundsException.
        var address: String? = tvAddress.tag as String?
        val bean = PigAddressBean()
        // With a null tag the bean comes back empty and the etAddressDetail text is not copied
        // either.
        if (address != null) {
            bean.p = address.split("-")[0]
            bean.c = address.split("-")[1]
            bean.d = address.split("-")[2]
            bean.a = etAddressDetail.text.toString()
        }
        return bean
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initResult() {
        showToast("添加成功")
        startActivity(Intent(mContext, LoginActivity::class.java))
        // Finishing the host activity after starting LoginActivity keeps back from returning to
        // this form.
        activity!!.finish()
    }

    override fun setPresenter(presenter: AddPigFarmContract.Presenter?) {
        this.mPresenter = presenter
    }

    // Work bound with this transformer is disposed when the fragment pauses, so a result arriving
    // after pause is dropped.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> = this.bindUntilEvent<Any>(FragmentEvent.PAUSE)

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }

}
