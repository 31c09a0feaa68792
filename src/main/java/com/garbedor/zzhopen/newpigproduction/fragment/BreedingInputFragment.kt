/*
 * Records a sow breeding entry and sends it through the presenter. Typing an ear number runs a
 * search, and the results arrive in initEarId, which fills two parallel lists shown in a popup.
 * Picking a result fills the pen and pre-breeding status. The pen list and batch options are
 * loaded once in initData, and the boar ear number comes back from a separate activity through
 * onActivityResult. Submit checks the fields in a fixed order, posts one map, and initSubResult
 * then clears most of the form.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.activity.MaleEarIdNewActivity
import com.garbedor.zzhopen.newpigproduction.contract.BreedingInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.BreedingInputPresenter
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_breeding_input.*

import java.util.Date

class BreedingInputFragment : BaseFragment(),BreedingInputContract.View{

    /**
     * Lateinit and assigned only in setPresenter, so every use of it assumes setPresenter has
     * already run.
     */
    private lateinit var mPresenter : BreedingInputContract.Presenter

    private var mUser : User? = null  //用户信息

    private val statusList  = arrayListOf("后备", "断奶", "流产", "返情", "空怀") // 配前状态

    /**
     * This list is the same instance handed to EarNumAdapter, so it is cleared and refilled in
     * place rather than replaced. Position i here matches position i in mPigInfoList.
     */
    private val mEarIdList = ArrayList<String>() //搜索列表数据源,仅耳号
    private val mPigInfoList = ArrayList<BreedingPigRecordBean.Resource>()//返回的数据,获取猪信息
    private lateinit var bottomPopup: BottomPopupOption
    private var bottomPopAdapter : EarNumAdapter? = null
    private lateinit var lvEarNum : ListView
    /**
     * Programmatic edits to etEarId also fire afterTextChanged. Setting this to false makes
     * exactly the next text change skip the search and reset the flag to true.
     */
    private var isShowPop:Boolean = true //用于控制筛选框,false表示不起作用
    private lateinit var dialog : Dialog
    private val batchStrList: ArrayList<String> = arrayListOf()

    /**
     * Kept index-aligned with mPigPenNameList, so a position picked from the names dialog indexes
     * straight into this list for the pen id.
     */
    private val mPigPenList = ArrayList<PigHouseListBean.ListBean>()//猪圈列表数据源

    private val mPigPenNameList = ArrayList<String>() //猪圈名称
    /**
     * Filled either from a search result or from the pen dialog, and sent with the submit map. It
     * is not reset after a successful submit.
     */
    private var pigpenId: String =""


    companion object {
        fun newInstance(): BreedingInputFragment {
            return BreedingInputFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_breeding_input, container,false)
    }

    override fun initListener() {
        //edt实时获取文本变化
        etEarId.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // When the flag is false, this change came from an item click writing the ear
                // number, so it only re-arms the flag. Clearing the field after submit takes the
                // empty branch and just dismisses the popup.
                if (isShowPop){
                    if (p0!!.isNotEmpty()){
                        // Assumes mUser was loaded in initData. The search reply comes back
                        // through initEarId.
                        mPresenter.searchEarId(
                                mutableMapOf(
                                        "pigfarmId" to mUser!!.pigframId,
                                        "pigType" to "0",
                                        "earNum" to p0.toString()
                                )
                        )
                    }else{
                        bottomPopup.dismiss()
                    }
                }else{
                    isShowPop = true
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        //点击浮动条目后按条目位置获取其他数据,猪舍、状态
        lvEarNum.setOnItemClickListener{_,_,i,_ ->
            isShowPop = false
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[i]) //设置耳号，isShowPop为false时afterTextChanged不搜索
            etEarId.setSelection(etEarId.text.length)
            tvPigpen.text = mPigInfoList[i].pigpenName //获取猪舍
            pigpenId = mPigInfoList[i].pigpenId.toString() //猪圈Id
            // Cleared first so that a state other than 0–3 leaves the status blank, which the
            // submit check then rejects.
            tvStatus.text = ""
            when(mPigInfoList[i].state){
                0 -> tvStatus.text = mPigInfoList[i].emptyType
                1 -> tvStatus.text = "妊娠"
                2 -> tvStatus.text = "哺乳"
                3 -> tvStatus.text = "后备"
            }
            bottomPopup.dismiss()
        }

        //选择配前状态
        tvStatus.setOnClickListener {
            // Each of the statusList labels is a valid choice here. The first two arguments after
            // statusList are passed as given, and the lambda receives the tapped index.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择配前状态",
                    statusList, -1, 3,
                    null, false) { position ->
                tvStatus.text = statusList[position]
            }
        }

        tvBoarEarId.setOnClickListener {
            val intent = Intent()
            intent.putExtra("id", etEarId.text.toString())
            intent.setClass(mContext, MaleEarIdNewActivity::class.java)
            // Request code 100 must match the check in onActivityResult, and the current sow ear
            // number is passed along as "id".
            startActivityForResult(intent, 100)
        }

        //选择批次号
        tvBatch.setOnClickListener {

            // The dialog is built once in initData and reused, so its edit text keeps the last
            // batch typed or picked.
            dialog.show()
        }

        tvPigpen.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择所在舍",
                    mPigPenNameList, -1, 3,
                    null, false) { position ->
                tvPigpen.text = mPigPenNameList[position]
                pigpenId = mPigPenList[position].pigpenId
            }
        }

        tvTime.setOnClickListener {
            val oneDayDialog = TimeDialogUtils()
            oneDayDialog.showSingleDayDialog(mContext, false,
                    true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvTime.text = time
                }
            })
        }

        btnSubmit.setOnClickListener {

            // The checks run top to bottom and stop at the first failure. The batch number is
            // never checked, so an empty batch is sent as "".
            if (etEarId.text.isNullOrBlank()){
                showToast("请输入母猪耳号")
                return@setOnClickListener
            }

            if (tvStatus.text.isNullOrBlank()){
                showToast("请选择配前状态")
                return@setOnClickListener
            }

            // States 1 and 2 from a search result display these two labels, so sows in either
            // state are stopped here before any request is made.
            if (tvStatus.text.toString()=="妊娠"){
                showToastMsg("妊娠猪不可配种")
                return@setOnClickListener
            }

            if (tvStatus.text.toString()=="哺乳"){
                showToastMsg("哺乳猪不可配种")
                return@setOnClickListener
            }

            if (tvBoarEarId.text.isNullOrBlank()){
                showToast("请选择公猪耳号")
                return@setOnClickListener
            }
            if (tvPigpen.text.isNullOrBlank()){
                showToast("请选择所在舍")
                return@setOnClickListener
            }

            if (tvTime.text.isNullOrBlank()){
                showToast("请选择配种日期")
                return@setOnClickListener
            }

            mPresenter.subBreeding(mutableMapOf(
                    "pigfarmId" to mUser!!.pigframId, //猪场ID
                    "earNum" to etEarId.text.toString(), //耳号
                    "frontStatus" to tvStatus.text.toString(), //配前状态
                    "boarNum" to tvBoarEarId.text.toString(), //公猪耳号
                    "breedNum" to tvBatch.text.toString(), //批次号
                    "pigpenId" to pigpenId, //猪圈ID
                    "pigpenName" to tvPigpen.text.toString(), //猪圈名
                    "breedTime" to "${tvTime.text} 00:00:00" //配种日期
            ))
        }
    }

    override fun initData() {
        // The line after this reads mPresenter, so the presenter has to be assigned through
        // setPresenter by the time this constructor returns.
        BreedingInputPresenter(mContext,this) //创建presenter

        mUser = UserRepository.getInstance(mContext).loadUserInfo() //获取用户数据

        mPresenter.initData(mUser!!.loginToken)

        //获取批次号
        mPresenter.getSowBatch(mutableMapOf("pigfarmId" to mUser!!.pigframId))

        //获取猪圈
        mPresenter.getPigPenList(mutableMapOf("pigfarmId" to mUser!!.pigframId,
                "pigpenType" to ""))

        //创建下拉控件  控件：耳号列表
        bottomPopup = BottomPopupOption(mContext)
        // The list lives inside the popup's content view, so it is looked up there rather than in
        // the fragment layout.
        lvEarNum = bottomPopup.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum.adapter = bottomPopAdapter

        //创建批次号弹窗
        dialog = initBatchDialog()

        // The default date uses the same formatter that initSowBatch later slices for the year.
        tvTime.text =  TimeUtils.getMonthDateString(Date())//配种日期默认为当前日期
    }

    private fun initBatchDialog(): Dialog {
        val dialog = Dialog(mContext, R.style.custom_dialog2)
        dialog.setContentView(R.layout.layout_dialog_selectpc)
        val tv_exit = dialog.findViewById<TextView>(R.id.tv_exit)
        val tv_confirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        val edt_batch = dialog.findViewById<EditText>(R.id.edt_batch)
        val lv_batch = dialog.findViewById<ListView>(R.id.lv_batch)
        lv_batch.adapter = LvBatchAdapter(batchStrList, mContext)
        tv_exit.setOnClickListener { dialog.dismiss() }
        tv_confirm.setOnClickListener {
            tvBatch.text = edt_batch.text
            dialog.dismiss()
        }

        // Only list items with a known suffix are changed. Both label suffixes are stripped so
        // that only the bare batch number lands in the edit text, and tvBatch is only set when
        // confirm is pressed.
        lv_batch.setOnItemClickListener { _, _, i, _ ->
            val batch = batchStrList[i]
                    .replace("  最近一次使用的批次号", "")
                    .replace("  默认生成,年份+当前周次(yyyyww)", "")
            edt_batch.text = Editable.Factory.getInstance().newEditable(batch)
        }
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 101 marks a boar chosen in MaleEarIdNewActivity. Any other pair is ignored,
        // and a 100/101 result with null data would throw on data!!.
        if (requestCode == 100 && resultCode == 101) {
            val id = data!!.getStringExtra("id")
            tvBoarEarId.text = id
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

    /**
     * Both lists are rebuilt from the same dataList in the same order, which keeps the index used
     * by the item click valid for both.
     */
    override fun initEarId(dataList: List<BreedingPigRecordBean.Resource>) {
        mEarIdList.clear()
        mPigInfoList.clear()
        mPigInfoList.addAll(dataList)
        dataList.forEach {
            mEarIdList.add(it.earNum)
        }
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup.showPopupWindowUnderView(etEarId,false)
    }

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        dataList.forEach {
                // Pens of type 2, 3 or 4 are left out of both lists. For example, input types [1,
                // 2, 5] keep the first and third pens at positions 0 and 1.
                bean ->  when(bean.pigpenType){
            2,3,4 ->{}
            else ->{
                mPigPenList.add(bean)
                mPigPenNameList.add(bean.pigpenName)
            }
        }
        }
    }

    /**
     * Builds the batch options. The first four characters of today's date string are the year, and
     * the week number is padded to two digits, so week 7 becomes "07".
     */
    override fun initSowBatch(dataList: List<String>) {
        batchStrList.clear()
        val week = TimeUtils.getWeekOfYear(TimeUtils.getMonthDateString(Date()))
        val currweek: String = if (week < 10) "0$week" else "$week"
        // If the latest used batch already equals this week's generated number, only that entry is
        // offered, labelled as most recent. Otherwise the generated number comes first, followed
        // by every returned batch, with the first returned one labelled.
        if (dataList.isNotEmpty()) {
            if (TimeUtils.getMonthDateString(Date()).substring(0, 4) + currweek == dataList[0]) {
                batchStrList.add(dataList[0] + "  最近一次使用的批次号")
            } else {
                batchStrList.add(TimeUtils.getMonthDateString(Date()).substring(0, 4) + currweek + "  默认生成,年份+当前周次(yyyyww)")
                for ((i, s) in dataList.withIndex()) {
                    if (i == 0) {
                        batchStrList.add("$s  最近一次使用的批次号")
                    } else {
                        batchStrList.add(s)
                    }
                }
            }
        } else {
            batchStrList.add(TimeUtils.getMonthDateString(Date()).substring(0, 4) + currweek + "  默认生成,年份+当前周次(yyyyww)")
        }
    }

    /**
     * The date field is left as it is, so consecutive entries keep the same breeding date.
     * Clearing etEarId fires afterTextChanged with empty text, which dismisses the search popup.
     */
    override fun initSubResult() {
        showToast("录入成功")
        //清空数据
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        tvStatus.text = ""
        tvBoarEarId.text = ""
        tvBatch.text = ""
        tvPigpen.text = ""
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound with this transformer stop when the fragment pauses.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun setPresenter(presenter: BreedingInputContract.Presenter) {
        mPresenter = presenter
    }
}
