/*
 * Shows two five-column grids of app shortcuts, a chosen set on top and the full catalogue below,
 * with both lists holding the same AllAppBean objects. initData builds the catalogue from constant
 * tables and asks the presenter for the saved selection, which arrives in initAppList. A bottom
 * button toggles edit mode, where the top grid can be dragged and taps add or remove apps;
 * finishing sends the chosen catalogue indices to the presenter as a pipe-joined string. Outside
 * edit mode a tap opens the app's activity with the user's credentials.
 */
package com.garbedor.zzhopen.main.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.main.AllAppBean
import com.garbedor.zzhopen.data.source.remote.main.AllAppIndexBean
import com.garbedor.zzhopen.main.adapter.AllAppAdapter
import com.garbedor.zzhopen.main.adapter.AllAppAdapter2
import com.garbedor.zzhopen.main.contract.AllAppContract

class AllAppListFragment : BaseFragment(), AllAppContract.View {

    companion object {
        fun newInstance() = AllAppListFragment()
    }

    /**
     * Time the fragment last resumed; onPause reports the span from it to the pause time.
     */
    private var mStartTimeL: Long = 0
    private var user: User? = null
    private var mAllAppAdapter: AllAppAdapter2? = null
    private var mPresenter: AllAppContract.Presenter? = null
    private var mShowAdapter: AllAppAdapter? = null
    /**
     * Beans shown in the top grid; they are the same objects held in mAllAppList, so a flag set
     * through one list shows in both grids.
     */
    private val mShowAppList: MutableList<AllAppBean> = mutableListOf()
    /**
     * Full catalogue; each bean's appIndex equals its position here, which the remove and save
     * paths rely on.
     */
    private val mAllAppList: MutableList<AllAppBean> = mutableListOf()


    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the visible interval under the fixed code given here; activity!! throws if the
        // fragment is already detached.
        AppUeAssist().appUeAssist(activity!!,"1B006",mStartTimeL, System.currentTimeMillis())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_app, container, false)
    }

    override fun initListener() {
        // The mode button lives in the host activity's layout, not this fragment's view, and its
        // text doubles as the edit-mode flag: "编辑" means browsing, "完成" means editing.
        val tvEdit = activity!!.findViewById<TextView>(R.id.tvBottom)
        tvEdit.setOnClickListener {
            if (tvEdit.text == "编辑") {
                tvEdit.text = "完成"
                // Entering edit mode attaches a drag helper to rvShow with long-press dragging
                // from llContent; since the adapter's data is mShowAppList itself, drags reorder
                // that list.
                val callback = ItemDragAndSwipeCallback(mShowAdapter)
                val helper = ItemTouchHelper(callback)
                helper.attachToRecyclerView(view?.findViewById(R.id.rvShow))
                mShowAdapter!!.enableDragItem(helper, R.id.llContent, true)
                for (appListBean in mShowAppList) {
                    appListBean.setShowIcon(true)
                }
                for (appListBean in mAllAppList) {
                    appListBean.setShowIcon(true)
                }
            } else {
                // With nothing selected the button stays in edit mode and nothing is saved, which
                // also keeps the join below from trimming an empty string.
                if(mShowAppList.isEmpty()){
                    showToast("最少选择一个应用")
                }else{
                    showToast("已保存")
                    mShowAdapter!!.disableDragItem()
                    tvEdit.text = "编辑"
                    for (appListBean in mShowAppList) {
                        appListBean.setShowIcon(false)
                    }
                    for (appListBean in mAllAppList) {
                        appListBean.setShowIcon(false)
                    }
                    // Joins the shown apps' catalogue indices in top-grid order, e.g. appIndex 3,
                    // 0, 7 gives "3|0|7|", and the substring drops the trailing pipe to send
                    // "3|0|7".
                    var mInxInfo = ""
                    for (appListBean in mShowAppList) {
                        mInxInfo = "$mInxInfo${appListBean.appIndex}|"
                    }
                    mInxInfo = mInxInfo.substring(0, mInxInfo.length -1)
                    mPresenter!!.subAppList(mInxInfo)
                }
            }

            // Both branches end here so the grids redraw with the new badge visibility and list
            // contents.
            mShowAdapter!!.setNewData(mShowAppList)
            mAllAppAdapter!!.setNewData(mAllAppList)
        }

        mShowAdapter!!.setOnItemClickListener { _, _, position ->

            if(tvEdit.text == "完成"){
                // Clears the select flag on the matching catalogue bean via appIndex so the full
                // grid shows the add badge again before the entry leaves the top grid.
                mAllAppList[mShowAppList[position].appIndex].appSelect = "0"
                mAllAppAdapter!!.setNewData(mAllAppList)
                mShowAppList.removeAt(position)
                mShowAdapter!!.setNewData(mShowAppList)
            }else{
                // Outside edit mode the tap opens the bean's activity, passing the stored user's
                // token, company id, role flag and farm id.
                val intent = Intent()
                intent.setClass(mContext, mShowAppList[position].appClass)
                intent.putExtra("loginToken", user!!.loginToken)
                intent.putExtra("companyId", user!!.comId)
                intent.putExtra("comrole", user!!.isComRole)
                intent.putExtra("pigfarmId", user!!.pigframId)
                startActivity(intent)
            }

        }

        mAllAppAdapter!!.setOnItemClickListener { adapter, _, position ->
            if(tvEdit.text == "完成"){
                // Adds are capped at 14 shown apps; an entry already marked "1" is refused, so
                // taps never put the same bean in the top grid twice.
                if(mShowAppList.size < 14){
                    if(mAllAppList[position].appSelect == "0"){
                        // adapter.data is mAllAppList after setNewData, so the same bean object
                        // goes into the top grid.
                        mShowAppList.add(adapter.data[position] as AllAppBean)
                        mShowAdapter!!.setNewData(mShowAppList)
                        mAllAppList[position].appSelect = "1"
                        mAllAppAdapter!!.setNewData(mAllAppList)
                    }else{
                        showToast("已在首页展示了")
                    }
                }else{
                    showToast("最多只能添加14个应用")
                }
            }else{
                val intent = Intent()
                intent.setClass(mContext, mAllAppList[position].appClass)
                intent.putExtra("loginToken", user!!.loginToken)
                intent.putExtra("companyId", user!!.comId)
                intent.putExtra("comrole", user!!.isComRole)
                intent.putExtra("pigfarmId", user!!.pigframId)
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        // initAppList uses both adapters and the catalogue built below, so the presenter's reply
        // must reach it after this method has finished.
        mPresenter!!.getAppList()
        view!!.findViewById<RecyclerView>(R.id.rvShow).layoutManager = GridLayoutManager(mContext, 5)
        mShowAdapter = AllAppAdapter(R.layout.item_all_app, mShowAppList)
        view!!.findViewById<RecyclerView>(R.id.rvShow).adapter = mShowAdapter

        view!!.findViewById<RecyclerView>(R.id.rvAll).layoutManager = GridLayoutManager(mContext, 5)
        mAllAppAdapter = AllAppAdapter2(R.layout.item_all_app, mAllAppList)
        view!!.findViewById<RecyclerView>(R.id.rvAll).adapter = mAllAppAdapter

        // If the user's farm id is in the stored "oldPigFarmId" set, the catalogue is built from
        // the _OLD constant tables, otherwise from the current ones.
        val sp = mContext!!.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val oldPigFarmId = sp.getStringSet("oldPigFarmId", null)
        if (oldPigFarmId != null && oldPigFarmId.contains(user!!.pigframId)) {
            // Each bean takes name, icon and activity from the same slot of three parallel arrays
            // and records that slot as appIndex; all start unselected with badges hidden.
            for (i in 0..(Constants.MAIN_TITLE_OLD.size - 1)) {
                val mAllAppBean = AllAppBean()
                mAllAppBean.appName = Constants.MAIN_TITLE_OLD[i]
                mAllAppBean.appIcon = Constants.MAIN_ICON_OLD[i]
                mAllAppBean.appClass = Constants.MAIN_ACTIVITY_OLD[i]
                mAllAppBean.appShow = "0"
                mAllAppBean.appSelect = "0"
                mAllAppBean.isShowIcon = false
                mAllAppBean.appIndex = i
                mAllAppList.add(mAllAppBean)
            }
        } else {
            for (i in 0..(Constants.MAIN_TITLE.size - 1)) {
                val mAllAppBean = AllAppBean()
                mAllAppBean.appName = Constants.MAIN_TITLE[i]
                mAllAppBean.appIcon = Constants.MAIN_ICON[i]
                mAllAppBean.appClass = Constants.MAIN_ACTIVITY[i]
                mAllAppBean.appShow = "0"
                mAllAppBean.appSelect = "0"
                mAllAppBean.isShowIcon = false
                mAllAppBean.appIndex = i
                mAllAppList.add(mAllAppBean)
            }
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun initSubResult() {

    }

    override fun initAppList(appBean: AllAppIndexBean.ResourcesBean?) {
        if(appBean == null){
            // With no saved selection, indices 0 through 14 inclusive are shown, bounded by
            // catalogue size, so a 10-entry catalogue shows all 10.
            for (i in 0..14){
                if(mAllAppList.size > i){
                    val bean = mAllAppList[i]
                    bean.appShow = "1"
                    bean.appSelect = "1"
                    bean.appIndex = i
                    mShowAppList.add(bean)
                }
            }
            mShowAdapter!!.setNewData(mShowAppList)
            mAllAppAdapter!!.setNewData(mAllAppList)
        }else{
            // Each pipe-separated piece is read as a catalogue index, e.g. "3|0|7" shows entries
            // 3, 0 and 7 in that order; indices past the end are skipped and a non-numeric piece
            // makes toInt throw.
            val mInxInfo = appBean.inxInfo

            for(index in mInxInfo.split("|")){
                if(mAllAppList.size >index.toInt()) {
                    val bean = mAllAppList[index.toInt()]
                    bean.appShow = "1"
                    bean.appSelect = "1"
                    bean.appIndex = index.toInt()
                    mShowAppList.add(bean)
                }
            }
            mShowAdapter!!.setNewData(mShowAppList)
            mAllAppAdapter!!.setNewData(mAllAppList)
        }
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun setPresenter(presenter: AllAppContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams bound through this transformer stop at the fragment's PAUSE event.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
