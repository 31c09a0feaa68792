/*
 * Shows the farm's camera groups in a four-column grid and sends each tap either to the group
 * editor or back to the calling screen. onCreate reads the login token, farm id and back flag from
 * the host activity's intent. initData creates the adapter before initListener attaches the click
 * handler to it. onResume asks the presenter to reload the groups, and setCameraTypeData fills two
 * parallel lists, names and ids, ending with extra entries whose id is "-1".
 */
package com.garbedor.zzhopen.tplink.fragment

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
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeBean
import com.garbedor.zzhopen.tplink.activity.ModifyCameraActivity
import com.garbedor.zzhopen.tplink.activity.MonitorGroupNameModifyActivity
import com.garbedor.zzhopen.tplink.adapter.MonitorGroupNameAdapter
import com.garbedor.zzhopen.tplink.contract.MonitorGroupNameContract

class MonitorGroupNameFragment : BaseFragment(), MonitorGroupNameContract.View {

    /**
     * True when the host was opened to pick a group; taps on ordinary entries then return the
     * choice instead of opening the editor.
     */
    private var back = false
    private var mStartTimeL: Long = 0

    private var mAdapter: MonitorGroupNameAdapter? = null
    private var mPresenter: MonitorGroupNameContract.Presenter? = null
    private var mLoginToken = ""
    private var mPigfarmId = ""

    /**
     * Parallel to cameraTypeIdList: both are cleared and appended together, so one grid position
     * indexes both.
     */
    private val typeNameList = mutableListOf<String>()
    private val cameraTypeIdList = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_monitor_group_name, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity!!.let {
            mLoginToken = it.intent.getStringExtra("loginToken")!!
            mPigfarmId = it.intent.getStringExtra("pigfarmId")!!
            back = it.intent.getBooleanExtra("back", false)
        }
    }

    override fun initListener() {
        // The last position is the add entry, since setCameraTypeData appends it after everything
        // else.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            if (back) {
                // E.g. three server groups in back mode give five entries, and position 4 opens
                // the editor with delete "0" to create a group.
                if (position == cameraTypeIdList.size - 1) {
                    val intent = Intent(context, MonitorGroupNameModifyActivity::class.java)
                    intent.putExtra("loginToken", mLoginToken)
                    intent.putExtra("pigfarmId", mPigfarmId)
                    intent.putExtra("id", cameraTypeIdList[position])
                    intent.putExtra("name", typeNameList[position])
                    intent.putExtra("delete", "0")
                    startActivity(intent)
                } else {
                    // Any other position, including the default-group entry with id "-1", goes to
                    // the caller as result code 101 with its id and name, and the activity closes.
                    val intent = Intent(context, ModifyCameraActivity::class.java)
                    intent.putExtra("id", cameraTypeIdList[position])
                    intent.putExtra("name", typeNameList[position])
                    activity!!.setResult(101, intent)
                    activity!!.finish()
                }
            } else {
                val intent = Intent(context, MonitorGroupNameModifyActivity::class.java)
                intent.putExtra("loginToken", mLoginToken)
                intent.putExtra("pigfarmId", mPigfarmId)
                intent.putExtra("id", cameraTypeIdList[position])
                intent.putExtra("name", typeNameList[position])
                // The editor reads delete "0" as adding a new group; "1" lets it rename or delete
                // the existing one.
                if (position == cameraTypeIdList.size - 1) {
                    intent.putExtra("delete", "0")
                } else {
                    intent.putExtra("delete", "1")
                }
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the editor reloads the list. initData first
        // hands the presenter the credentials for the request.
        mPresenter!!.initData(mLoginToken, mPigfarmId)
        mPresenter!!.getCameraType()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initData() {
        mAdapter = MonitorGroupNameAdapter(R.layout.item_monitor_group_name)
        view!!.findViewById<RecyclerView>(R.id.rvMonitorGroup).layoutManager = GridLayoutManager(context, 4)
        view!!.findViewById<RecyclerView>(R.id.rvMonitorGroup).adapter = mAdapter
    }

    //加载中
    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun logErrorMsg(msg: String?) {}

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun setCameraTypeData(data: List<CameraTypeBean.ResourceBean>) {
        typeNameList.clear()
        cameraTypeIdList.clear()
        data.forEach {
            typeNameList.add(it.typeName)
            cameraTypeIdList.add(it.cameraTypeId.toString())
        }

        // Only pick mode gets the default-group entry, placed before the add entry so that the add
        // entry stays last.
        if (back) {
            typeNameList.add("默认分组")
            cameraTypeIdList.add("-1")
        }

        typeNameList.add("添加分组")
        cameraTypeIdList.add("-1")

        // The adapter receives the same list instance that this fragment clears and refills.
        mAdapter!!.setNewData(typeNameList)
    }


    override fun setPresenter(presenter: MonitorGroupNameContract.Presenter?) {
        mPresenter = presenter
    }

    /**
     * Rx streams bound with this transformer stop at pause, and onResume starts a fresh load.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> = bindUntilEvent<Any>(FragmentEvent.PAUSE)

    companion object {
        fun newInstance() = MonitorGroupNameFragment()
    }
}
