/*
 * Lists a pig farm's camera groups in a four-column grid and lets the user open a group for
 * editing or pick one to return. Each onResume asks the presenter for the groups, using the login
 * token and farm id taken from the host activity's intent. setCameraTypeData fills two parallel
 * lists with names and ids, appends extra trailing entries, and hands the names to the adapter. A
 * click uses its position to index both lists. In "back" mode a picked group goes back to the
 * caller as a result; otherwise the group opens in MonitorGroupNameModifyActivity. onPause reports
 * the time between resume and pause through AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.camera.activity.ModifyCameraActivity
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeBean
import com.garbedor.zzhopen.piglinkdevice.activity.MonitorGroupNameModifyActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.MonitorGroupNameAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.MonitorGroupNameContract

class MonitorGroupNameFragment : BaseFragment(), MonitorGroupNameContract.View {

    companion object{
        fun newInstance() = MonitorGroupNameFragment()
    }

    private var mAdapter : MonitorGroupNameAdapter? = null
    private lateinit var mPresenter : MonitorGroupNameContract.Presenter
    private var mLoginToken = ""
    private var mPigfarmId = ""
    /**
     * typeNameList and cameraTypeIdList are parallel, so the same index names and identifies one
     * grid item. Both are rebuilt together in setCameraTypeData.
     */
    private val typeNameList = mutableListOf<String>()
    private val cameraTypeIdList = mutableListOf<String>()
    /**
     * This is set in onResume and sent with the current time in onPause, so the pair spans one
     * visible period.
     */
    private var mStartTimeL : Long = 0
    /**
     * Read from the "back" intent extra and false when that extra is absent. It decides both the
     * extra trailing entry and what a click does.
     */
    private var back = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_monitor_group_name,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each of these extras must be present, or the !! throws during onCreate.
        mLoginToken = activity!!.intent.getStringExtra("loginToken")!!
        mPigfarmId = activity!!.intent.getStringExtra("pigfarmId")!!
        back = activity!!.intent.getBooleanExtra("back",false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from MonitorGroupNameModifyActivity, so
        // the grid is fetched again.
        mPresenter.initData(mLoginToken,mPigfarmId)
        mPresenter.getCameraType()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun initListener() {
        // mAdapter is created in initData, so initData must run before this, or the !! throws.
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            // In "back" mode a picked group is returned to the caller instead of being edited
            if(back){
                 // In back mode the last index is the appended add entry. For example, with 2
                 // groups the lists hold 4 items: indices 0 and 1 are real groups, 2 is the
                 // default entry with id "-1", and 3 is the add entry.
                 if(i == cameraTypeIdList.size - 1){
                     val intent = Intent(context,MonitorGroupNameModifyActivity::class.java)
                     intent.putExtra("loginToken",mLoginToken)
                     intent.putExtra("pigfarmId",mPigfarmId)
                     intent.putExtra("id",cameraTypeIdList[i])
                     intent.putExtra("name",typeNameList[i])
                     intent.putExtra("delete","0")
                     startActivity(intent)
                 }else{
                     val intent = Intent(context,ModifyCameraActivity::class.java)
                     intent.putExtra("id",cameraTypeIdList[i])
                     intent.putExtra("name",typeNameList[i])
                     // The intent only carries the id and name back through setResult with code
                     // 101. Picking the default entry returns id "-1".
                     activity!!.setResult(101,intent)
                     activity!!.finish()
                 }
            }else{
                val intent = Intent(context,MonitorGroupNameModifyActivity::class.java)
                intent.putExtra("loginToken",mLoginToken)
                intent.putExtra("pigfarmId",mPigfarmId)
                intent.putExtra("id",cameraTypeIdList[i])
                intent.putExtra("name",typeNameList[i])
                // Only the last item, the appended add entry, gets delete "0"; every real group
                // gets "1". For example, with 3 groups, index 3 is the add entry with id "-1".
                if(i == cameraTypeIdList.size - 1){
                    intent.putExtra("delete","0")
                }else{
                    intent.putExtra("delete","1")
                }
                startActivity(intent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        AppUeAssist().appUeAssist(activity!!,"1B055",mStartTimeL,System.currentTimeMillis())
    }

    override fun initData() {
        mAdapter = MonitorGroupNameAdapter(R.layout.item_monitor_group_name)
        requireView().findViewById<RecyclerView>(R.id.rvMonitorGroup).layoutManager = GridLayoutManager(context,4)
        requireView().findViewById<RecyclerView>(R.id.rvMonitorGroup).adapter = mAdapter
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setCameraTypeData(data: List<CameraTypeBean.ResourceBean>) {
        typeNameList.clear()
        cameraTypeIdList.clear()
        for(i in data){
            typeNameList.add(i.typeName)
            // Ids are stored as strings because they travel only as intent extras.
            cameraTypeIdList.add(i.cameraTypeId.toString())
        }
        // The default entry is added only in back mode, so it sits second to last. That position
        // routes it to the branch that returns the result.
        if(back){
            typeNameList.add("默认分组")
            cameraTypeIdList.add("-1")
        }
        typeNameList.add("添加分组")
        cameraTypeIdList.add("-1")
        // The adapter receives typeNameList itself, and it must stay index-aligned with
        // cameraTypeIdList for clicks to resolve.
        mAdapter!!.setNewData(typeNameList)
    }

    override fun setPresenter(presenter: MonitorGroupNameContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Presenter streams using this transformer end at onPause, when the next onResume starts a
        // new fetch.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

}
