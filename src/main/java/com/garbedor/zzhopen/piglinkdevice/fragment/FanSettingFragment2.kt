/*
 * Shows and edits the fan settings of one device, identified by the "id" and "num" extras of the
 * host activity's intent. initData loads the stored user and builds the presenter, then requests
 * the current arguments. The presenter returns them through initFanArg, which fills the mode label
 * and the input fields. Picking a mode in the bottom dialog only switches which panel is visible.
 * Submitting sends a request only while manual mode is shown.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanArgBean2
import com.garbedor.zzhopen.piglinkdevice.contract.FanSettingContract2
import com.garbedor.zzhopen.piglinkdevice.presenter.FanSettingPresenter2
import com.garbedor.zzhopen.utils.DialogUtils
import kotlinx.android.synthetic.main.fragment_fan_setting2.*

class FanSettingFragment2 : BaseFragment(), FanSettingContract2.View {
    companion object {
        fun newInstance() : FanSettingFragment2 {
            return FanSettingFragment2()
        }
    }

    private var mPresenter: FanSettingContract2.Presenter? = null

    private var mUser: User? = null

    // Both stay empty until initData reads them from the intent, so request maps built before then
    // would carry empty strings.
    private var hwId: String = ""
    private var hwNum: String = ""

    // Index in this list is the fan mode value used by the device
    private var fanModelList: List<String> = arrayListOf("手动模式", "降温模式", "换气模式", "时控模式")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_fan_setting2, container, false)

    override fun initListener() {
        tvFanModel.setOnClickListener {
            // The callback receives the tapped position, which indexes fanModelList directly.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择模式", fanModelList, -1, 1, null, true) {
                tvFanModel.text = fanModelList[it]
                // Only one panel is shown per mode: 0 hides all three, 1 shows llCool, 2 shows
                // llVentilate, and 3 shows llTime. The same mapping is repeated in initFanArg, so
                // a change must be made in both places.
                when (it) {
                    0 -> {
                        llVentilate.visibility = View.GONE
                        llCool.visibility = View.GONE
                        llTime.visibility = View.GONE
                    }
                    1 -> {
                        llVentilate.visibility = View.GONE
                        llCool.visibility = View.VISIBLE
                        llTime.visibility = View.GONE
                    }
                    2 -> {
                        llVentilate.visibility = View.VISIBLE
                        llCool.visibility = View.GONE
                        llTime.visibility = View.GONE
                    }
                    3 -> {
                        llVentilate.visibility = View.GONE
                        llCool.visibility = View.GONE
                        llTime.visibility = View.VISIBLE
                    }
                }
            }
        }
        btnSubmit.setOnClickListener {
            // The mode is recovered by looking up the label's text in fanModelList. Text not in
            // the list gives -1, so nothing is sent. Only index 0 sends anything, and it sends an
            // empty projectNum.
            if (fanModelList.indexOf(tvFanModel.text.toString()) == 0) {
                mPresenter!!.setFanArg(mutableMapOf("hwNum" to hwNum, "projectNum" to ""))
            }
        }
    }

    override fun initData() {
        // The !! throws if the host activity did not put these extras in its intent.
        hwId = activity!!.intent.getStringExtra("id")!!
        hwNum = activity!!.intent.getStringExtra("num")!!
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        // The new presenter is not stored here. The next line depends on mPresenter having been
        // set through setPresenter by then; otherwise it throws.
        FanSettingPresenter2(mContext, this)
        // The login token is handed over before getFanArg, so the presenter has it for the
        // request.
        mPresenter!!.initData(mUser!!.loginToken)

        mPresenter!!.getFanArg(mutableMapOf("pigfarmId" to mUser!!.pigframId, "hwDeviceId" to hwId, "hwNum" to hwNum))
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // Each resource is matched on its projectNum and arguNum pair, and pairs that match nothing
    // are ignored. If the same pair appears twice, the later value overwrites the field.
    override fun initFanArg(dataList: List<EnvFanArgBean2.Resource>) {
        dataList.forEach {
            if (it.projectNum == "0B" && it.arguNum == "1") {
                // valueNum is parsed as an index, so "2" selects the third entry and shows
                // llVentilate. A non-numeric value throws NumberFormatException, and a value
                // outside 0–3 throws an index error.
                tvFanModel.text = fanModelList[it.valueNum.toInt()]
                when (it.valueNum.toInt()) {
                    0 -> {
                        llVentilate.visibility = View.GONE
                        llCool.visibility = View.GONE
                        llTime.visibility = View.GONE
                    }
                    1 -> {
                        llVentilate.visibility = View.GONE
                        llCool.visibility = View.VISIBLE
                        llTime.visibility = View.GONE
                    }
                    2 -> {
                        llVentilate.visibility = View.VISIBLE
                        llCool.visibility = View.GONE
                        llTime.visibility = View.GONE
                    }
                    3 -> {
                        llVentilate.visibility = View.GONE
                        llCool.visibility = View.GONE
                        llTime.visibility = View.VISIBLE
                    }
                }
            }
            // Group "04" fills the four warning fields from arguNum "3" to "6".
            if (it.projectNum == "04") {
                when (it.arguNum) {
                    "3" -> etWarnTemp.setText(it.valueNum)
                    "4" -> etWarnCo.setText(it.valueNum)
                    "5" -> etWarnHum.setText(it.valueNum)
                    "6" -> etWarnNh.setText(it.valueNum)
                }
            }
            // In group "02", a switch is checked only when valueNum is exactly "1"; any other
            // value unchecks it.
            if (it.projectNum == "02") {
                when (it.arguNum) {
                    "1" -> etTempBase.setText(it.valueNum)
                    "2" -> etTempSplit.setText(it.valueNum)
                    "3" -> etWater.setText(it.valueNum)
                    "4" -> switchWater.isChecked = it.valueNum == "1"
                    "5" -> etCoBase.setText(it.valueNum)
                    "6" -> etCoSplit.setText(it.valueNum)
                    "7" -> etCoBest.setText(it.valueNum)
                }
            }
            // Group "03" is four repeating blocks of four arguNums, one block per fan slot. Block
            // = (arguNum − 1) / 4 + 1. For example, "7" gives 6 / 4 + 1 = 2, and it is the third
            // item in that block, so it fills etRun2.
            if (it.projectNum == "03") {
                when (it.arguNum) {
                    "1" -> etFan1.setText(it.valueNum)
                    "2" -> switchWater1.isChecked = it.valueNum == "1"
                    "3" -> etRun1.setText(it.valueNum)
                    "4" -> etSplit1.setText(it.valueNum)
                    "5" -> etFan2.setText(it.valueNum)
                    "6" -> switchWater2.isChecked = it.valueNum == "1"
                    "7" -> etRun2.setText(it.valueNum)
                    "8" -> etSplit2.setText(it.valueNum)
                    "9" -> etFan3.setText(it.valueNum)
                    "10" -> switchWater3.isChecked = it.valueNum == "1"
                    "11" -> etRun3.setText(it.valueNum)
                    "12" -> etSplit3.setText(it.valueNum)
                    "13" -> etFan4.setText(it.valueNum)
                    "14" -> switchWater4.isChecked = it.valueNum == "1"
                    "15" -> etRun4.setText(it.valueNum)
                    "16" -> etSplit4.setText(it.valueNum)
                }
            }
        }
    }

    override fun settingSuccess() {

    }

    // The stored presenter is used by initData and by the submit click.
    override fun setPresenter(presenter: FanSettingContract2.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound with this transformer are disposed when the fragment pauses, so responses
        // that arrive after a pause no longer reach the views.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }
}
