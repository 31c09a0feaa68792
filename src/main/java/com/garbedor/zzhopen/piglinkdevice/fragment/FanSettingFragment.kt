/*
 * Lets the user view and edit a device's fan control settings and send them back through a
 * presenter. onCreate takes the device id from the hosting activity's intent, and initData passes
 * login data to the presenter and requests the stored arguments. When initFanArg receives those
 * arguments, it fills the mode label, warning fields and frequency fields. It also rebuilds a row
 * list that the adapter shows, fans first and then water curtains. The submit button checks those
 * rows in automatic mode and passes every value by position to setFan. initFanSetResult reports
 * the outcome and, on success, closes the activity with a result.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanArgBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FanSettingArgBean
import com.garbedor.zzhopen.piglinkdevice.adapter.FanSettingAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.FanSettingContract
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.ToastUtil

import kotlinx.android.synthetic.main.fragment_fan_setting.*

/**
 * 风机设置
 */
class FanSettingFragment : BaseFragment(),FanSettingContract.View {

    // newInstance takes no arguments because the device id is read from the activity intent in
    // onCreate, so the fragment expects an activity started with an "id" extra.
    companion object {
        fun newInstance() = FanSettingFragment()
    }

    // Assigned through setPresenter and dereferenced with !! in initData and on submit, so it has
    // to be set before initData runs.
    private var mPresenter: FanSettingContract.Presenter? = null

    override fun setPresenter(presenter: FanSettingContract.Presenter?) {
        mPresenter = presenter
    }
    // Rx streams bound with this transformer are ended at the fragment's PAUSE event, so presenter
    // work bound to it does not outlive the visible period.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> = bindUntilEvent<Any>(FragmentEvent.PAUSE)

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    // Start of the current visible period, set in onResume and read in onPause to report how long
    // the screen was shown.
    private var mStartTimeL : Long = 0
    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the time from onResume to now under the key "1B041"; the activity must still be
        // attached here because of the !!.
        AppUeAssist().appUeAssist(activity!!, "1B041", mStartTimeL, System.currentTimeMillis())
    }

    // Error messages passed to the view are dropped without being shown or logged.
    override fun logErrorMsg(msg: String?) {
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_fan_setting, container, false)
    }

    //风机模式列表
    private val nameList = arrayListOf<String>("自动控制", "手动控制")
    // Read from the intent in onCreate and sent with both getFanArg and setFan, so every request
    // targets the same device.
    private var hwDeviceId:String = ""
    // Label of the selected mode; its index in nameList (0 for automatic, 1 for manual) is what
    // setFan receives and what initFanSetResult compares with the loaded mode. It holds the manual
    // label until initFanArg or the dialog replaces it.
    var fanModel = "手动控制"
    // The same list instance is given to the adapter, rebuilt in place by initFanArg and read by
    // position on submit. Fan rows come first and water curtain rows follow.
    private val mArgList: MutableList<FanSettingArgBean> = ArrayList()
    private var mFanSettingAdapter: FanSettingAdapter? = null
    // First element of the loaded arguments. It stays null until initFanArg runs, and submit sends
    // nothing while it is null.
    private var envFanArgBean:EnvFanArgBean.ResourcesBean? = null
    // Set to true at the start of each submit and cleared by the first row that fails validation.
    // The final value decides whether setFan is called.
    private var updateArgs = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity was started without an "id" string extra, so the fragment
        // cannot open without a device id.
        hwDeviceId=activity!!.intent.getStringExtra("id")!!
    }

    //加载风机参数并初始化参数列表
    override fun initData() {
        // Pan mode shifts the window so the focused edit field stays visible above the keyboard
        // instead of resizing the layout.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val userBean = UserRepository.getInstance(mContext).loadUserInfo()
        // Gives the presenter the stored login token and pigframId before the first request is
        // made.
        mPresenter!!.initData(userBean.loginToken,userBean.pigframId)
        // The answer arrives through initFanArg, which fills mArgList and the input fields.
        mPresenter!!.getFanArg(hwDeviceId)
        rvFanArgs.layoutManager = LinearLayoutManager(mContext)
        // The adapter holds mArgList itself, so rows that initFanArg adds later appear once
        // setNewData is called.
        mFanSettingAdapter = FanSettingAdapter(R.layout.item_fan_setting, mArgList)
        rvFanArgs.adapter = mFanSettingAdapter
    }
    //初始化监听器
    override fun initListener(){
        tvFanModel.setOnClickListener {
            //创建自定义的底部弹出的对话框
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择模式", nameList,nameList.indexOf(tvFanModel.text), true,object : DialogUtils.ShowBottomGridViewPositionListener{
                // The chosen label becomes the pending mode, but nothing is sent until the submit
                // button is pressed.
                override fun onClickPositionListener(position: Int) {
                    tvFanModel.text = nameList[position]
                    fanModel = nameList[position]
                    // Position 0 (automatic) shows the argument rows and hides the manual hint,
                    // and position 1 does the reverse. Submit uses this visibility to decide
                    // whether to validate.
                    if(position==0){
                        llFanArgs.visibility= View.VISIBLE
                        tvTipHand.visibility= View.GONE
                    }else{
                        llFanArgs.visibility= View.GONE
                        tvTipHand.visibility= View.VISIBLE
                    }
                }

            })
        }
        btnSubmit.setOnClickListener {
            // Starts as valid, and each failing check below clears the flag. The break stops at
            // the first bad row, so only one message is shown per press.
            updateArgs = true
            // Rows are checked only when the automatic section is visible. In manual mode they are
            // sent as they are, without checks.
            if(llFanArgs.visibility==View.VISIBLE){
                for(item_fan in mArgList){
                    // Rows whose name contains the water curtain label only need a temperature.
                    // They are never compared with the low-temperature protection value.
                    if(item_fan.fanName.contains("水帘")){
                        if(item_fan.vptTemp==null ||item_fan.vptTemp.length==0){
                            showToast("请设置" + item_fan.fanName + "温度")
                            updateArgs = false
                            break
                        }
                    }else{
                    // A fan row with a null or empty temperature stops the submit and names that
                    // row in the toast.
                    if(item_fan.vptTemp==null ||item_fan.vptTemp.length==0){//未设置风机温度
                        showToast("请设置" + item_fan.fanName + "温度")
                        updateArgs = false
                        break
                    }else{//已设置风机温度
                        //判断风机温度与低温保护值
                        val tempValue_fan = CountUtils.getDoubleByStr(item_fan.vptTemp)
                        val tempValue_lowTemp = CountUtils.getDoubleByStr(etFanLowTemp.text.toString())
                        if(tempValue_fan < tempValue_lowTemp){
                            ToastUtil.showCenterLong(mContext,item_fan.fanName +"温度应高于低温保护值")
                            updateArgs = false
                            break
                        }
                    }
                    }

                }
            }
            if(updateArgs && envFanArgBean != null) {
                // Values are read by position. initFanArg puts the fans first, then the water
                // curtains at the end, so the curtains start at mArgList.size - waterLineNum.
                // Example: fanNum 3 and waterLineNum 2 give a size of 5, fans at 0 to 2 and
                // curtains at 3 and 4. Slots beyond fanNum or waterLineNum are sent as empty
                // strings. The mode index is sent twice. If the button is pressed before
                // initFanArg has run, envFanArgBean is still null and nothing is sent.
                mPresenter!!.setFan(hwDeviceId,
                        nameList.indexOf(fanModel).toString(),
                        nameList.indexOf(fanModel).toString(),
                        if (envFanArgBean!!.fanNum > 0) mArgList.get(0).vptTemp else "",
                        if (envFanArgBean!!.fanNum > 1) mArgList.get(1).vptTemp else "",
                        if (envFanArgBean!!.fanNum > 2) mArgList.get(2).vptTemp else "",
                        if (envFanArgBean!!.fanNum > 3) mArgList.get(3).vptTemp else "",
                        if (envFanArgBean!!.fanNum > 4) mArgList.get(4).vptTemp else "",
                        if (envFanArgBean!!.fanNum > 5) mArgList.get(5).vptTemp else "",
                        if (envFanArgBean!!.fanNum > 6) mArgList.get(6).vptTemp else "",
                        if (envFanArgBean!!.fanNum > 7) mArgList.get(7).vptTemp else "",
                        if (envFanArgBean!!.waterLineNum > 0) mArgList.get(mArgList.size - envFanArgBean!!.waterLineNum).vptTemp else "",
                        if (envFanArgBean!!.waterLineNum > 1) mArgList.get(mArgList.size - envFanArgBean!!.waterLineNum + 1).vptTemp else "",
                        etHighTemp.text.toString(),
                        etLowTemp.text.toString(),
                        etGas.text.toString(),

                        if (envFanArgBean!!.fanNum > 0) mArgList.get(0).vptGas else "",
                        if (envFanArgBean!!.fanNum > 1) mArgList.get(1).vptGas else "",
                        if (envFanArgBean!!.fanNum > 2) mArgList.get(2).vptGas else "",
                        if (envFanArgBean!!.fanNum > 3) mArgList.get(3).vptGas else "",
                        if (envFanArgBean!!.fanNum > 4) mArgList.get(4).vptGas else "",
                        if (envFanArgBean!!.fanNum > 5) mArgList.get(5).vptGas else "",
                        if (envFanArgBean!!.fanNum > 6) mArgList.get(6).vptGas else "",
                        if (envFanArgBean!!.fanNum > 7) mArgList.get(7).vptGas else "",

                        etFanTempHz.text.toString(),
                        etFanCoHz.text.toString(),
                        etFanLowTemp.text.toString(),
                        etFanUpTempHz.text.toString(),
                        etFanCoUpHz.text.toString()
                )
            }
        }
    }

    // Only envFanArg[0] is read. Its fanModel is used directly as an index into nameList, so it is
    // expected to be 0 or 1.
    override fun initFanArg(envFanArg:List<EnvFanArgBean.ResourcesBean>) {
        envFanArgBean = envFanArg[0]
        tvFanModel.text = nameList[envFanArgBean!!.fanModel]
        fanModel = nameList[envFanArgBean!!.fanModel]
        // Applies the same visibility rule as the mode dialog, so the loaded mode decides whether
        // submit validates the rows.
        if(envFanArgBean!!.fanModel==0){
            llFanArgs.visibility= View.VISIBLE
            tvTipHand.visibility= View.GONE
        }else{
            llFanArgs.visibility= View.GONE
            tvTipHand.visibility= View.VISIBLE
        }

        // Each warning field is replaced only when the loaded value is non-null; otherwise it
        // keeps its current text.
        if(envFanArg[0].highWarn!=null)etHighTemp.text = Editable.Factory.getInstance().newEditable(envFanArg[0].highWarn)
        if(envFanArg[0].lowWarn!=null)etLowTemp.text = Editable.Factory.getInstance().newEditable(envFanArg[0].lowWarn)
        if(envFanArg[0].gasWarn!=null)etGas.text = Editable.Factory.getInstance().newEditable(envFanArg[0].gasWarn)

        // With hzNum above 0 the frequency section is shown and filled. Otherwise it is hidden,
        // but its fields are still read and sent by setFan.
        if(envFanArg[0].hzNum > 0){
            llFanHz.visibility = View.VISIBLE
            // A null start temperature is shown as an empty field.
            etFanTempHz.setText(if(envFanArg[0].hzTempStart != null) envFanArg[0].hzTempStart else "")
            etFanCoHz.setText(envFanArg[0].hzGasStart)

            // The two upper values are converted with toString before they are shown, unlike the
            // start values, which are set directly.
            etFanUpTempHz.setText(envFanArg[0].hzTempUp.toString())
            etFanCoUpHz.setText(envFanArg[0].hzGasUp.toString())
        }else{
            llFanHz.visibility = View.GONE
        }

        // The protection value is filled whatever hzNum is, because submit compares every fan row
        // with it.
        etFanLowTemp.setText(envFanArg[0].hzTempLow)

        // Cleared first so that a repeated load replaces the rows instead of adding a second copy.
        mArgList.clear()
        // Each branch adds fans 1 up to fanNum, and each row uses the vptTemp and vptGas fields
        // with the same number. For example, fanNum 3 gives three rows from vptTemp1 to vptTemp3.
        // Any value outside 1 to 8 adds no fan rows.
        when(envFanArg[0].fanNum){
            8 -> {
                FanSettingArgBean().apply {
                    fanName = "1号风机启动"
                    vptTemp = envFanArg[0].vptTemp1
                    vptGas = envFanArg[0].vptGas1
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "2号风机启动"
                    vptTemp = envFanArg[0].vptTemp2
                    vptGas = envFanArg[0].vptGas2
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "3号风机启动"
                    vptTemp = envFanArg[0].vptTemp3
                    vptGas = envFanArg[0].vptGas3
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "4号风机启动"
                    vptTemp = envFanArg[0].vptTemp4
                    vptGas = envFanArg[0].vptGas4
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "5号风机启动"
                    vptTemp = envFanArg[0].vptTemp5
                    vptGas = envFanArg[0].vptGas5
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "6号风机启动"
                    vptTemp = envFanArg[0].vptTemp6
                    vptGas = envFanArg[0].vptGas6
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "7号风机启动"
                    vptTemp = envFanArg[0].vptTemp7
                    vptGas = envFanArg[0].vptGas7
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "8号风机启动"
                    vptTemp = envFanArg[0].vptTemp8
                    vptGas = envFanArg[0].vptGas8
                }.also { mArgList.add(it) }
            }
            7 -> {
                FanSettingArgBean().apply {
                    fanName = "1号风机启动"
                    vptTemp = envFanArg[0].vptTemp1
                    vptGas = envFanArg[0].vptGas1

                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "2号风机启动"
                    vptTemp = envFanArg[0].vptTemp2
                    vptGas = envFanArg[0].vptGas2
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "3号风机启动"
                    vptTemp = envFanArg[0].vptTemp3
                    vptGas = envFanArg[0].vptGas3
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "4号风机启动"
                    vptTemp = envFanArg[0].vptTemp4
                    vptGas = envFanArg[0].vptGas4
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "5号风机启动"
                    vptTemp = envFanArg[0].vptTemp5
                    vptGas = envFanArg[0].vptGas5
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "6号风机启动"
                    vptTemp = envFanArg[0].vptTemp6
                    vptGas = envFanArg[0].vptGas6
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "7号风机启动"
                    vptTemp = envFanArg[0].vptTemp7
                    vptGas = envFanArg[0].vptGas7
                }.also { mArgList.add(it) }
            }
            6 -> {
                FanSettingArgBean().apply {
                    fanName = "1号风机启动"
                    vptTemp = envFanArg[0].vptTemp1
                    vptGas = envFanArg[0].vptGas1

                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "2号风机启动"
                    vptTemp = envFanArg[0].vptTemp2
                    vptGas = envFanArg[0].vptGas2
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "3号风机启动"
                    vptTemp = envFanArg[0].vptTemp3
                    vptGas = envFanArg[0].vptGas3
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "4号风机启动"
                    vptTemp = envFanArg[0].vptTemp4
                    vptGas = envFanArg[0].vptGas4
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "5号风机启动"
                    vptTemp = envFanArg[0].vptTemp5
                    vptGas = envFanArg[0].vptGas5
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "6号风机启动"
                    vptTemp = envFanArg[0].vptTemp6
                    vptGas = envFanArg[0].vptGas6
                }.also { mArgList.add(it) }
            }
            5 -> {
                FanSettingArgBean().apply {
                    fanName = "1号风机启动"
                    vptTemp = envFanArg[0].vptTemp1
                    vptGas = envFanArg[0].vptGas1

                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "2号风机启动"
                    vptTemp = envFanArg[0].vptTemp2
                    vptGas = envFanArg[0].vptGas2
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "3号风机启动"
                    vptTemp = envFanArg[0].vptTemp3
                    vptGas = envFanArg[0].vptGas3
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "4号风机启动"
                    vptTemp = envFanArg[0].vptTemp4
                    vptGas = envFanArg[0].vptGas4
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "5号风机启动"
                    vptTemp = envFanArg[0].vptTemp5
                    vptGas = envFanArg[0].vptGas5
                }.also { mArgList.add(it) }
            }
            4 -> {
                FanSettingArgBean().apply {
                    fanName = "1号风机启动"
                    vptTemp = envFanArg[0].vptTemp1
                    vptGas = envFanArg[0].vptGas1

                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "2号风机启动"
                    vptTemp = envFanArg[0].vptTemp2
                    vptGas = envFanArg[0].vptGas2
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "3号风机启动"
                    vptTemp = envFanArg[0].vptTemp3
                    vptGas = envFanArg[0].vptGas3
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "4号风机启动"
                    vptTemp = envFanArg[0].vptTemp4
                    vptGas = envFanArg[0].vptGas4
                }.also { mArgList.add(it) }
            }
            3 -> {
                FanSettingArgBean().apply {
                    fanName = "1号风机启动"
                    vptTemp = envFanArg[0].vptTemp1
                    vptGas = envFanArg[0].vptGas1

                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "2号风机启动"
                    vptTemp = envFanArg[0].vptTemp2
                    vptGas = envFanArg[0].vptGas2
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "3号风机启动"
                    vptTemp = envFanArg[0].vptTemp3
                    vptGas = envFanArg[0].vptGas3
                }.also { mArgList.add(it) }
            }
            2 ->{
                FanSettingArgBean().apply {
                    fanName = "1号风机启动"
                    vptTemp = envFanArg[0].vptTemp1
                    vptGas = envFanArg[0].vptGas1

                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "2号风机启动"
                    vptTemp = envFanArg[0].vptTemp2
                    vptGas = envFanArg[0].vptGas2
                }.also { mArgList.add(it) }
            }
            1 ->{
                FanSettingArgBean().apply {
                    fanName = "1号风机启动"
                    vptTemp = envFanArg[0].vptTemp1
                    vptGas = envFanArg[0].vptGas1

                }.also { mArgList.add(it) }
            }
        }
        //初始化水帘设置界面
        when(envFanArg[0].waterLineNum){
            // Curtain rows use vptTemp9 and vptTemp10 with an empty gas value. They are added
            // after the fans, so they sit at the end of the list where submit looks for them.
            2 -> {
                FanSettingArgBean().apply {
                    fanName = "1号水帘启动"
                    vptTemp = envFanArg[0].vptTemp9
                    vptGas = ""
                }.also { mArgList.add(it) }

                FanSettingArgBean().apply {
                    fanName = "2号水帘启动"
                    vptTemp = envFanArg[0].vptTemp10
                    vptGas = ""
                }.also { mArgList.add(it)  }
            }
            1 -> {
                FanSettingArgBean().apply {
                    fanName = "1号水帘启动"
                    vptTemp = envFanArg[0].vptTemp9
                    vptGas = ""

                }.also { mArgList.add(it)  }
            }
        }
        // Passes the rebuilt list back to the adapter so the rows are redrawn.
        mFanSettingAdapter!!.setNewData(mArgList)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // 1 means success and 0 means failure; any other value is ignored without a message.
    override fun initFanSetResult(result:Int) {
        when(result){
            0-> showToast("设置失败,请稍后再试...")
            1->{
                showToast("设置成功")
                val dataIntent = Intent()
                // The "id" extra carries the new mode index only when it differs from the loaded
                // mode; otherwise it is an empty string. For example, loaded mode 0 with manual
                // chosen sends "1", and an unchanged mode sends "".
                dataIntent.putExtra("id", if(envFanArgBean!!.fanModel.toString()==nameList.indexOf(fanModel).toString()) "" else nameList.indexOf(fanModel).toString())

                // Returns result code 102 with that intent and closes the hosting activity, so the
                // caller can tell whether the mode changed.
                activity!!.setResult(102, dataIntent)
                activity!!.finish()
            }
        }
    }

}
