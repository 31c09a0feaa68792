/*
 * Edits one camera group: the user picks a preset name or types a custom one, then adds, renames
 * or deletes the group through the presenter. The host intent supplies the credentials, the delete
 * mode, the group id and its current name. initData hands the credentials to the presenter and
 * fills the preset grid, and initListener wires the commit button, the name field, the grid and
 * the host's right title view. The visibility of llTypeName is shared state: picking the last
 * preset shows it and any other preset hides it, and both the commit and delete handlers read it
 * to decide what to do.
 */
package com.garbedor.zzhopen.tplink.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.listener.CommonDialogListener
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.tplink.contract.MonitorGroupNameModifyContract
import com.garbedor.zzhopen.utils.DialogUtils

class MonitorGroupNameModifyFragment : BaseFragment(), MonitorGroupNameModifyContract.View {

    private var mStartTimeL: Long = 0
    private var typeAdapter: HouseTypeAdapter? = null

    var mPresenter: MonitorGroupNameModifyContract.Presenter? = null
    private var mLoginToken = ""
    private var mPigframId = ""
    /**
     * "0" means a new group is being created; any other value edits the group given by
     * cameraTypeId.
     */
    private var mDelete = ""
    var cameraTypeId = ""
    var typeName = ""

    /**
     * The last entry is the custom option, which opens a text field instead of supplying a preset
     * name.
     */
    private var typeNameList = mutableListOf<String>("大门", "场区外围", "生活区", "生产区", "公猪舍", "配种舍", "分娩舍", "妊娠舍", "保育舍", "育肥舍", "自定义")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_monitor_group_modify, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity!!.let {
            mLoginToken = it.intent.getStringExtra("loginToken")!!
            mPigframId = it.intent.getStringExtra("pigfarmId")!!
            mDelete = it.intent.getStringExtra("delete")!!
            cameraTypeId = it.intent.getStringExtra("id")!!
            typeName = it.intent.getStringExtra("name")!!
        }

    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the time between the last resume and this pause through AppUeAssist.
        AppUeAssist().appUeAssist(activity!!, "1B056", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        view!!.findViewById<Button>(R.id.btnCommit).setOnClickListener {
            // Both branches take the name the same way: from tvTypeName when the custom field is
            // hidden, otherwise from etTypeName. Empty input shows a toast and sends nothing.
            if (mDelete == "0") {
                if (view!!.findViewById<LinearLayout>(R.id.llTypeName).visibility == View.GONE) {
                    if (TextUtils.isEmpty(view!!.findViewById<TextView>(R.id.tvTypeName).text)) {
                        showToast("请选择分组名称")
                    } else {
                        mPresenter!!.addCameraType(view!!.findViewById<TextView>(R.id.tvTypeName).text.toString())
                    }
                } else {
                    if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.etTypeName).text)) {
                        showToast("请输入分组名称")
                    } else {
                        mPresenter!!.addCameraType(view!!.findViewById<EditText>(R.id.etTypeName).text.toString())
                    }
                }
            } else {
                if (view!!.findViewById<LinearLayout>(R.id.llTypeName).visibility == View.GONE) {
                    if (TextUtils.isEmpty(view!!.findViewById<TextView>(R.id.tvTypeName).text)) {
                        showToast("请选择分组名称")
                    } else {
                        // The third argument "0" marks a rename; the delete dialog passes "1" with
                        // the unchanged typeName.
                        mPresenter!!.updateCameraType(cameraTypeId,view!!.findViewById<TextView>(R.id.tvTypeName).text.toString(), "0")
                    }
                } else {
                    if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.etTypeName).text)) {
                        showToast("请输入分组名称")
                    } else {
                        mPresenter!!.updateCameraType(cameraTypeId,view!!.findViewById<EditText>(R.id.etTypeName).text.toString(), "0")
                    }
                }
            }

        }

        // Tapping the name opens the preset grid, and a pick in the grid hides it again.
        view!!.findViewById<TextView>(R.id.tvTypeName).setOnClickListener {
            view!!.findViewById<LinearLayout>(R.id.llType).visibility = View.VISIBLE
        }

        view!!.findViewById<GridView>(R.id.gvType).setOnItemClickListener { _, _, position, _ ->
            typeAdapter!!.setChoicePosition(position)
            typeAdapter!!.notifyDataSetChanged()
            // For the custom entry, tvTypeName also shows the label, but commit then reads
            // etTypeName because llTypeName is visible.
            if (position == typeNameList.size - 1) {
                view!!.findViewById<LinearLayout>(R.id.llTypeName).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvTypeName).text = typeNameList[position]
            } else {
                view!!.findViewById<LinearLayout>(R.id.llTypeName).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tvTypeName).text = typeNameList[position]
            }
            view!!.findViewById<LinearLayout>(R.id.llType).visibility = View.GONE
        }
        // tv_right is looked up in the host activity's layout, not in this fragment's view.
        activity!!.findViewById<TextView>(R.id.tv_right).setOnClickListener {
            DialogUtils.showUsualDialog(context, "确定删除分组？", 0, object : CommonDialogListener {
                override fun onSuccess(data: String?, position: Int) {
                    // Deletion is requested only while the custom field is hidden; with it
                    // visible, a refusal toast is shown instead.
                    if (view!!.findViewById<LinearLayout>(R.id.llTypeName).visibility == View.GONE) {
                        mPresenter!!.updateCameraType(cameraTypeId,typeName, "1")
                    } else {
                        showToastMsg("无法删除默认组")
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
        view!!.findViewById<GridView>(R.id.gvType).setAdapter(typeAdapter)
        // In edit mode the current name is preselected. A name that is not among the presets makes
        // indexOf return -1, which becomes the choice position.
        if (mDelete != "0") {
            view!!.findViewById<TextView>(R.id.tvTypeName).text = typeName
            typeAdapter!!.setChoicePosition(typeNameList.indexOf(typeName))
            typeAdapter!!.notifyDataSetChanged()
        }
        // The preset grid starts hidden until tvTypeName is tapped.
        view!!.findViewById<LinearLayout>(R.id.llType).visibility = View.GONE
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

    /**
     * Closing the editor returns to the group list, whose onResume reloads the groups.
     */
    override fun setUpdateResult() {
        activity!!.finish()
    }

    override fun setPresenter(presenter: MonitorGroupNameModifyContract.Presenter?) {
        mPresenter = presenter
    }

    /**
     * Rx streams bound with this transformer stop when the fragment pauses.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> = bindUntilEvent<Any>(FragmentEvent.PAUSE)

    companion object {
        fun newInstance() = MonitorGroupNameModifyFragment()
    }
}
