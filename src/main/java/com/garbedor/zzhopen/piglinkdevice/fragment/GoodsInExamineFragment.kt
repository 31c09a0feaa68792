/*
 * Lists goods checks for the signed-in user and opens the detail page for a tapped row. Each
 * onResume reloads the stored user, gives the presenter its token and farm id, and requests the
 * list by userId. The presenter answers through initGoodsInList, which stores the rows in
 * mDataList and either fills the adapter or shows the empty state. A tap reads mDataList at the
 * tapped position and passes its goodsCheckId as the "id" extra that the detail fragment requires.
 * Because the reload happens on resume, coming back from a finished check shows fresh data.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineBean
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInExamineDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.GoodsInExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsInExamineContract
import kotlinx.android.synthetic.main.fragment_goods_in_examine.*

class GoodsInExamineFragment : BaseFragment(), GoodsInExamineContract.View {

  private  var mPresenter: GoodsInExamineContract.Presenter?=null
    private var mAdapter: GoodsInExamineAdapter?=null
    // Row clicks are looked up here by position, so this must hold the same list the adapter
    // shows.
    private var mDataList:List<GoodsInExamineBean.ResourcesBean> = ArrayList()
    private  var mStartTimeL = 0L

    companion object {
        fun newInstance() = GoodsInExamineFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_goods_in_examine, container, false)
    }

    /**
     * 统计，进入页面
     */
    override fun onResume() {
        super.onResume()
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // Runs on every resume, not just once, so the list refreshes after returning from the
        // detail page.
        mPresenter!!.initData(user.loginToken,user.pigframId)
        mPresenter!!.getGoodsInList(user!!.userId)
        mStartTimeL = System.currentTimeMillis()
    }

    /**
     * 统计，离开页面
     */
    override fun onPause() {
        super.onPause()
        val appUeAssist = AppUeAssist()
        appUeAssist.appUeAssist(activity!!, "1B048", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        // mAdapter is created in initData, so this must run after it or the !! throws.
        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.setClass(mContext, GoodsInExamineDetailsActivity::class.java)
            // The "id" key must match the one GoodsInExamineDetailsFragment reads in onCreate,
            // where a missing value throws.
            intent.putExtra("id", mDataList[position].goodsCheckId)
            startActivity(intent)
        }
    }

    override fun initData() {
        rvExamine.layoutManager = LinearLayoutManager(mContext)
        mAdapter = GoodsInExamineAdapter(R.layout.item_goods_in_examine)
        rvExamine.adapter = mAdapter
        // Shows the empty state until the first reply arrives.
        showNotData(true)
    }

    override fun setPresenter(presenter: GoodsInExamineContract.Presenter?) {
         mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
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

    // mDataList is replaced even when the new list is empty, so clicks always index the latest
    // reply.
    override fun initGoodsInList(dataList: List<GoodsInExamineBean.ResourcesBean>) {
       mDataList = dataList
        if(dataList.isEmpty()){
            showNotData(true)
        }else{
            showNotData(false)
            mAdapter!!.setNewData(dataList)
        }
    }
}
