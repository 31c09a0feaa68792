/*
 * Lets the user pick or type a camera group name, then adds a new group or updates or deletes an
 * existing one through the contract's presenter. Intent extras read in onCreate set the mode: a
 * "delete" extra of "0" means add, and any other value means edit the group whose id and name come
 * from "id" and "name". Names come from a grid of fixed labels, and choosing the last label
 * reveals a text field. Whether llTypeName is visible decides which widget supplies the name. The
 * presenter reports back through the View callbacks, and an update result closes the activity.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.listener.CommonDialogListener
import com.garbedor.zzhopen.piglinkdevice.contract.MonitorGroupNameModifyContract
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.DialogUtils
import kotlinx.android.synthetic.main.fragment_monitor_group_modify.*

class MonitorGroupNameModifyFragment:BaseFragment(),MonitorGroupNameModifyContract.View {
    private var mLoginToken = ""
    private var mPigframId = ""
    // Mode flag from the intent: "0" takes the add path, and any other value takes the update path
    // for cameraTypeId.
    private var mDelete = ""

    private var typeAdapter: HouseTypeAdapter? = null
    // Set in onResume and sent with the current time in onPause, so each report covers one resumed
    // interval.
    private var mStartTimeL: Long = 0
    var cameraTypeId = ""
    var typeName = ""
    // The last label is the one that reveals llTypeName for typed input, and the grid click
    // handler tests for it by position, so it must stay last.
    private val typeNameList = mutableListOf("大门", "场区外围", "生活区", "生产区", "公猪舍", "配种舍", "分娩舍", "妊娠舍", "保育舍", "育肥舍","自定义")

    companion object {
        fun newInstance() = MonitorGroupNameModifyFragment()
    }

    var mPresenter: MonitorGroupNameModifyContract.Presenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_monitor_group_modify, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each extra is force-unwrapped, so the activity must supply loginToken, pigfarmId,
        // delete, id and name, or this throws.
        mLoginToken = activity!!.intent.getStringExtra("loginToken")!!
        mPigframId = activity!!.intent.getStringExtra("pigfarmId")!!
        mDelete = activity!!.intent.getStringExtra("delete")!!
        cameraTypeId = activity!!.intent.getStringExtra("id")!!
        typeName = activity!!.intent.getStringExtra("name")!!
    }
    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()

    }

    override fun onPause() {
        super.onPause()
        val appUeAssist = AppUeAssist()
        appUeAssist.appUeAssist(activity!!, "1B056", mStartTimeL, System.currentTimeMillis())
    }
    override fun initListener() {
        btnCommit.setOnClickListener {
            // Both modes choose the name source the same way: a hidden llTypeName means the grid
            // label in tvTypeName is used, and a visible one means the typed text in etTypeName.
            if (mDelete == "0") {
                if (llTypeName.visibility == View.GONE) {
                    if (TextUtils.isEmpty(tvTypeName.text)) {
                        showToast("请选择分组名称")
                    } else {
                        mPresenter!!.addCameraType(tvTypeName.text.toString())
                    }
                } else {
                    if (TextUtils.isEmpty(etTypeName.text)) {
                        showToast("请输入分组名称")
                    } else {
                        mPresenter!!.addCameraType(etTypeName.text.toString())
                    }
                }
            } else {
                if (llTypeName.visibility == View.GONE) {
                    if (TextUtils.isEmpty(tvTypeName.text)) {
                        showToast("请选择分组名称")
                    } else {
                        // Updates pass "0" as the last argument, while the delete confirmation
                        // passes "1" to the same call.
                        mPresenter!!.updateCameraType(cameraTypeId, tvTypeName.text.toString(), "0")
                    }
                } else {
                    if (TextUtils.isEmpty(etTypeName.text)) {
                        showToast("请输入分组名称")
                    } else {
                        mPresenter!!.updateCameraType(cameraTypeId, etTypeName.text.toString(), "0")
                    }
                }
            }
        }
        tvTypeName.setOnClickListener {
            llType.visibility = View.VISIBLE
        }
        gvType.setOnItemClickListener { _, _, position, _ ->
            typeAdapter!!.setChoicePosition(position)
            typeAdapter!!.notifyDataSetChanged()
            // With 11 labels, position 10 shows the text field and positions 0 to 9 hide it.
            // Either way tvTypeName gets the tapped label and the grid collapses.
            if (position == typeNameList.size - 1) {
                llTypeName.visibility = View.VISIBLE
                tvTypeName.text = typeNameList[position]
            } else {
                llTypeName.visibility = View.GONE
                tvTypeName.text = typeNameList[position]
            }
            llType.visibility = View.GONE
        }
        activity!!.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            DialogUtils.showUsualDialog(context, "确定删除分组？", 0, object : CommonDialogListener {
                override fun onSuccess(data: String?, position: Int) {
                    // Deletion is refused while the text field is visible, and it sends the name
                    // from the intent, not any edited text.
                    if (llTypeName.visibility == View.GONE) {
                        mPresenter!!.updateCameraType(cameraTypeId, typeName, "1")
                    } else {
                        showToastMsg( "无法删除默认组")
                    }
                }

                override fun onFailed(data: String?, position: Int) {
                }
            })
        }
    }

    override fun initData() {
        mPresenter!!.initData(mLoginToken, mPigframId)
        typeAdapter = HouseTypeAdapter(mContext, typeNameList)
        gvType.adapter = typeAdapter
        if (mDelete != "0") {
            tvTypeName.text = typeName
            // A typeName that is not in typeNameList makes indexOf return -1, and that value is
            // passed straight to the adapter.
            typeAdapter!!.setChoicePosition(typeNameList.indexOf(typeName))
            typeAdapter!!.notifyDataSetChanged()
        }
        // The grid starts hidden and opens only when tvTypeName is tapped.
        llType.visibility = View.GONE
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setUpdateResult() {
        // Finishing the activity ends the screen as soon as the presenter reports an update
        // result.
        activity!!.finish()
    }

    override fun logErrorMsg(msg: String?) {
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Work bound with this transformer is disposed when the fragment pauses, which is the same
        // point where onPause reports the visit time.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun setPresenter(presenter: MonitorGroupNameModifyContract.Presenter?) {
        mPresenter = presenter
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }
}
