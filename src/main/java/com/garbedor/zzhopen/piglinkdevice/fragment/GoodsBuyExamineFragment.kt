/*
 * Lists goods purchase applications for examination, with pull-to-refresh, load-more and a tap
 * that opens GoodsBuyExamineDetailsActivity with the item's id. initData builds the list and
 * adapter. Each onResume reloads the user, gives the presenter the token and farm id, and requests
 * the first page. The presenter replies through initGoodsApplyList, addGoodsApplyList and
 * finishRefreshOrLoadMore. The size of the last page received decides whether load-more asks for
 * more, and the time from resume to pause is reported through AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineBean
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyExamineDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.GoodsBuyExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsBuyExamineContract
import kotlinx.android.synthetic.main.fragment_goods_buy_examine.*

class GoodsBuyExamineFragment : BaseFragment(), GoodsBuyExamineContract.View {

    // Assigned only through setPresenter; nothing here constructs it. It must be set before
    // onResume, or the "!!" throws.
    private var mPresenter: GoodsBuyExamineContract.Presenter? = null

    private var mAdapter : GoodsBuyExamineAdapter? = null

    // Set in onResume and read in onPause to bound the reported visit.
    private var mStartTimeL: Long = 0L
    // Size of the most recently received page. It starts at 0, so load-more is refused until a
    // page arrives.
    private var mCurrentItemSize: Int = 0

    // Reloaded on every resume. The refresh and load-more listeners dereference it, so they depend
    // on a prior onResume.
    private var user: User? = null


    companion object {
        fun newInstance(): GoodsBuyExamineFragment {
            return GoodsBuyExamineFragment()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_goods_buy_examine, container, false)
    }

    override fun onResume() {
        super.onResume()

        user = UserRepository.getInstance(mContext).loadUserInfo()

        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)

        // Neither flag is set, so finishRefreshOrLoadMore does nothing for this first load.
        mPresenter!!.getGoodsApplyList(false, false, user!!.userId)

        mStartTimeL = System.currentTimeMillis()

    }

    override fun onPause() {
        super.onPause()
        // Passes the fixed tag "1B044" with the resume and pause timestamps.
        AppUeAssist().appUeAssist(activity!!, "1B044", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                // A page under 50 rows is taken as the last one. For example, a last page of 37
                // shows the toast and stops, while a page of 50 requests the next page.
                if(mCurrentItemSize < "50".toInt()){
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                }else{
                    mPresenter!!.getGoodsApplyList(false, true, user!!.userId)
                }

            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                mPresenter!!.getGoodsApplyList(true, false, user!!.userId)
            }
        })
        // initListener dereferences mAdapter, so it relies on initData having created it first.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("id",mAdapter!!.data[position].goodsApplyId)
            intent.setClass(mContext,GoodsBuyExamineDetailsActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {

        rvExamine.layoutManager = LinearLayoutManager(mContext)

        mAdapter = GoodsBuyExamineAdapter(R.layout.item_goods_buy_examine)

        rvExamine.adapter = mAdapter

        // The empty view shows until the first non-empty page arrives.
        showNotData(true)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initGoodsApplyList(dataList: List<GoodsBuyExamineBean.ResourcesBean>) {

        // An empty result only shows the empty view. The adapter's old rows and mCurrentItemSize
        // are left as they were.
        if (dataList.isEmpty()){
            showNotData(true)
        }else{
            showNotData(false)
            mCurrentItemSize = dataList.size




            mAdapter!!.setNewData(dataList)
        }

    }

    override fun addGoodsApplyList(dataList: List<GoodsBuyExamineBean.ResourcesBean>) {

        // Replaces the count instead of adding to it. For example, a load-more page of 12 makes
        // the next load-more stop.
        mCurrentItemSize = dataList.size

        mAdapter!!.addData(dataList)


    }

    // A call with both flags false finishes neither animation.
    override fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadingMore: Boolean) {
        if (isRefresh){
            srLayout.finishRefresh()
        }else if(isLoadingMore){
            srLayout.finishLoadmore()
        }
    }

    override fun setPresenter(presenter: GoodsBuyExamineContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Presenter requests bound to this transformer end when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(str: String?) {

    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }
}
