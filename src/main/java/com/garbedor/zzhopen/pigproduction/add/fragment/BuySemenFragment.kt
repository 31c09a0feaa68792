/*
 * Shows a form for recording a semen purchase, checks it, and hands the values to a presenter that
 * reports back through the view methods. Creating BuySemenPresenter in onCreate hands it back
 * through setPresenter, and initData and the commit handler depend on that. initData loads the
 * logged-in user's token and farm id and binds one OnClick handler object to each clickable view.
 * The chosen breed, the two dates and the typed fields all live in the data binding. After a
 * successful save, initBuySemen clears them.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.login.PigProductionVarietiesBean
import com.garbedor.zzhopen.databinding.FragmentBuySemenBinding
import com.garbedor.zzhopen.pigproduction.add.contract.BuySemenContract
import com.garbedor.zzhopen.pigproduction.add.presenter.BuySemenPresenter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils

class BuySemenFragment : BaseFragment(), BuySemenContract.View {

    /**
     * Stays null until setPresenter runs; initData and onBtnCommitClick use !! on it, so both
     * throw if no presenter was set.
     */
    private var mPresenter : BuySemenContract.Presenter? = null

    lateinit var dataBinding: FragmentBuySemenBinding

    /**
     * Index of the chosen breed in the pinzhong list, with -1 meaning none chosen yet; it is
     * passed to the dialog as the current selection and is not reset when the form is cleared.
     */
    var mTypePosition = -1

    companion object {
        fun newInstance() : BuySemenFragment{
            return BuySemenFragment()
        }
    }

    override fun onCreate(bundle:Bundle?){
        super.onCreate(bundle)
        // The presenter hands itself back through setPresenter
        BuySemenPresenter(mContext, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_semen,container,false)

        return dataBinding.root
    }

    override fun initData() {
        val loginBean = UserRepository.getInstance(mContext).loadUserInfo()

        // The presenter gets the stored login token and pigframId; how it uses them is up to the
        // presenter.
        mPresenter!!.initData(loginBean.loginToken, loginBean.pigframId)

        // Each binding variable gets its own OnClick instance; the layout calls the matching
        // method on it.
        dataBinding.onTypeClick = OnClick()
        dataBinding.onProductTimeClick = OnClick()
        dataBinding.onBuyTimeClick = OnClick()
        dataBinding.onBtnCommitClick = OnClick()
    }

    override fun initListener() {

    }

    /**
     * Declared inner so its handlers can write to dataBinding and mTypePosition of the enclosing
     * fragment.
     */
    inner class OnClick {
        fun onTypeClick(view: View) {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择品种", PigProductionVarietiesBean.getInstance().pinzhong, mTypePosition, 3, null, false, object : DialogUtils.ShowBottomGridViewPositionListener {
                override fun onClickPositionListener(position: Int) {
                    // The position from the dialog indexes the same pinzhong list that was shown,
                    // so the bound type and the saved index always refer to the same breed.
                    dataBinding.type = PigProductionVarietiesBean.getInstance().pinzhong[position]
                    mTypePosition = position
                }
            })
        }

        fun onProductTimeClick(view: View) {
            // The dialog returns the date as a string, which goes straight into the bound field,
            // and tvProductTime then shows it.
            TimeDialogUtils().showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    dataBinding.productTime = time
                }
            })
        }

        fun onBuyTimeClick(view: View) {
            TimeDialogUtils().showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    dataBinding.buyTime = time
                }
            })
        }

        fun onBtnCommitClick(view: View) {
            // Fields are checked in form order, and only the first empty one is reported; for
            // example, with ear number and breed filled but dose empty, only the dose toast
            // appears and nothing is sent.
            if(dataBinding.etEarId.text.isEmpty()){
                showToast("请输入公猪耳号")
                return
            }

            if(dataBinding.tvType.text.isEmpty()){
                showToast("请选择品种")
                return
            }

            if(dataBinding.etDose.text.isEmpty()){
                showToast("请输入剂量")
                return
            }

            if(dataBinding.etCount.text.isEmpty()){
                showToast("请输入份数")
                return
            }

            if(dataBinding.etSupplier.text.isEmpty()){
                showToast("请输入供应商")
                return
            }

            if(dataBinding.tvProductTime.text.isEmpty()){
                showToast("请选择生产日期")
                return
            }

            if(dataBinding.tvBugTime.text.isEmpty()){
                showToast("请选择购入日期")
                return
            }


            // The seven texts are passed in a fixed order that must match getBuySemen's
            // parameters: ear number, breed, dose, count, supplier, production date, purchase
            // date.
            mPresenter!!.getBuySemen(dataBinding.etEarId.text.toString(),dataBinding.tvType.text.toString(),dataBinding.etDose.text.toString(),dataBinding.etCount.text.toString(),dataBinding.etSupplier.text.toString(),dataBinding.tvProductTime.text.toString(),dataBinding.tvBugTime.text.toString())
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Runs after a successful save: it shows a toast and blanks every bound field so the next
     * record starts empty.
     */
    override fun initBuySemen() {
       showToast("录入成功")
        dataBinding.earId = ""
        dataBinding.type = ""
        dataBinding.dose = ""
        dataBinding.count = ""
        dataBinding.supplier = ""
        dataBinding.productTime = ""
        dataBinding.buyTime = ""
    }

    override fun setPresenter(presenter: BuySemenContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * An RxLifecycle transformer that ends the presenter's streams when this fragment reaches
     * PAUSE.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }
}
