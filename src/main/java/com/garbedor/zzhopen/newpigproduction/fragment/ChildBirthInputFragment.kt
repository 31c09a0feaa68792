/*
 * Collects a sow's farrowing record and sends it to the presenter, which loads pens, ear-number
 * matches and piglet batches and reports them back through the View callbacks. Typing an ear
 * number triggers a search whose result fills a popup; picking an entry fills the ear number and
 * pen. Picking a pen resets the batch, which is chosen in a reusable dialog. Piglet counts and the
 * two weight fields recompute each other through text watchers guarded by two flags. Submitting
 * validates three fields, fills blanks with "0" and sends one map.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.app.Dialog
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
import com.garbedor.zzhopen.newpigproduction.contract.ChildBirthInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.ChildBirthInputPresenter
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_child_birth_input.*

import java.util.ArrayList
import java.util.Date

class ChildBirthInputFragment : BaseFragment(),ChildBirthInputContract.View{
    companion object {
        fun newInstance() = ChildBirthInputFragment()
    }
    /**
     * Never assigned here directly; filled by setPresenter, so every mPresenter!! call requires
     * that callback to have run first.
     */
    private var mPresenter: ChildBirthInputContract.Presenter? = null
    /**
     * Built lazily and reused by initBatchDialog, so its views and adapter outlive each dismissal.
     */
    private var dialog: Dialog? = null
    private var mUser: User? = null
    private var bottomPopup: BottomPopupOption? = null
    /**
     * Parallel to mPigInfoList by index: row N of the ear-number popup maps to record N, and
     * initEarId refills both together.
     */
    private val mEarIdList = ArrayList<String>()
    private val mPigInfoList = ArrayList<BreedingPigRecordBean.Resource>()
    private var bottomPopAdapter: EarNumAdapter? = null
    private var lvEarNum: ListView? = null
    /**
     * Set to false just before the popup click writes the ear-number field, so that write does not
     * start a new search; the watcher sets it back to true after skipping once.
     */
    private var isShowPop:Boolean = true
    private val mNumList = ArrayList<String>()
    /**
     * These two flags stop the total-weight and average-weight watchers from re-triggering each
     * other without end.
     */
    private var etAllWeightChange = true
    private var etAvgWeightChange = true
    /**
     * Parallel to mPigPenNameList by index, so a position picked from the name grid also picks the
     * pen whose id is stored.
     */
    private val mPigPenList = ArrayList<PigHouseListBean.ListBean>()
    private val mPigPenNameList = ArrayList<String>()
    /**
     * Empty until a pen is picked, and sent as-is to the batch query and the submit request.
     */
    private var pigpenId = ""
    private val batchStrList = ArrayList<String>()
    private var lvBatchAdapter:LvBatchAdapter? = null
    /**
     * Assigned only inside initBatchDialog; initPigletBatch dereferences it, so the dialog must
     * have been built before batch results arrive.
     */
    private var etBatch: EditText? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_child_birth_input, container, false)
    }

    override fun initData() {
        // the presenter hands itself back through setPresenter
        ChildBirthInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        // Relies on the presenter constructor above having already called setPresenter, otherwise
        // this throws.
        mPresenter!!.initData(mUser!!.loginToken)

        mPresenter!!.getPigPenList(mutableMapOf(
            "pigfarmId" to mUser!!.pigframId,
            "pigpenType" to ""
        ))

        //初始化健仔数量下拉框
        var index = 0
        // The check uses the old value and the body sees the incremented one, so "0" through "49"
        // are added: 50 entries, starting at zero.
        while (index++ < 50) {
            mNumList.add("${index - 1}")
        }
        bottomPopup = BottomPopupOption(mContext)
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum) as ListView
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        etAvgWeight.text = Editable.Factory.getInstance().newEditable("1.5")
        tvTime.text = TimeUtils.getMonthDateString(Date())


    }

    override fun initListener() {
        // Taking the clicked position from both parallel lists fills the ear number, the pen name
        // and pigpenId in one step.
        lvEarNum!!.setOnItemClickListener { parent, view, position, id ->
            isShowPop = false
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position]);
            etEarId.setSelection(etEarId.text.length);
            tvPigPen.text = mPigInfoList[position].pigpenName
            pigpenId = mPigInfoList[position].pigpenId.toString()
            bottomPopup!!.dismiss()
        }

        etEarId.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Only a non-empty ear number triggers a search; clearing the field closes the
                // popup, and the result comes back through initEarId.
                if (isShowPop){
                    if (s!!.isNotEmpty()){
                        mPresenter!!.searchEarId(mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,
                            "pigType" to "0",
                            "earNum" to s.toString()
                        ))
                    }else{
                        bottomPopup!!.dismiss()
                    }
                }else{
                    isShowPop = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The batch query uses the current pigpenId, which is empty if no pen has been picked yet.
        tvBatch.setOnClickListener {
            mPresenter!!.getPigletBatch(
                mutableMapOf(
                    "pigfarmId" to mUser!!.pigframId,
                    "pigpenId" to pigpenId
                )
            )
            // The dialog is shown right after the request is issued; initPigletBatch later refills
            // its list when the presenter answers.
            initBatchDialog().show()
        }

        tvPigPen.setOnClickListener {
            //弹出猪舍选择框
            DialogUtils.showSelectBottomGridViewDialog(mContext,"请选择所在舍",mPigPenNameList,-1,3,null,false
            ) { position ->
                tvPigPen.text = mPigPenNameList[position]
                pigpenId = mPigPenList[position].pigpenId
                // Batches are queried per pen, so any batch chosen for an earlier pen is cleared.
                tvBatch.text = ""
            }
        }

        tvTime.setOnClickListener {
            //弹出分娩日期选择框
            val util = TimeDialogUtils()
            util.showSingleDayDialog(mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvTime.text = time
                    }
                })
        }

        tvHealthy.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext,"请选择健仔数量",mNumList,-1,5,null,false
            ) { position -> tvHealthy.text = mNumList[position] }
        }

        // The healthy, weak and malformation watchers all set total = (healthy + weak +
        // malformation) × average; e.g. 10 + 2 + 0 at 1.5 gives 12 × 1.5 = 18.0. Writing the total
        // also fires the total-weight watcher below, which then recomputes the average from that
        // total.
        tvHealthy.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val healthyNum = CountUtils.getDoubleByStr(tvHealthy.text.toString())
                val weakNum = CountUtils.getDoubleByStr(etWeak.text.toString())
                val malformation = CountUtils.getDoubleByStr(etMalformation.text.toString())
                val avgWeight = CountUtils.getDoubleByStr(etAvgWeight.text.toString())
                val allWeight = ArithUtil.mul(healthyNum+weakNum+malformation, avgWeight)
                etAllWeight.text = Editable.Factory.getInstance().newEditable(allWeight.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        etWeak.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val healthyNum = CountUtils.getDoubleByStr(tvHealthy.text.toString())
                val weakNum = CountUtils.getDoubleByStr(etWeak.text.toString())
                val malformation = CountUtils.getDoubleByStr(etMalformation.text.toString())
                val avgWeight = CountUtils.getDoubleByStr(etAvgWeight.text.toString())
                val allWeight = ArithUtil.mul(healthyNum+weakNum+malformation, avgWeight)
                etAllWeight.text = Editable.Factory.getInstance().newEditable(allWeight.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        etMalformation.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val healthyNum = CountUtils.getDoubleByStr(tvHealthy.text.toString())
                val weakNum = CountUtils.getDoubleByStr(etWeak.text.toString())
                val malformation = CountUtils.getDoubleByStr(etMalformation.text.toString())
                val avgWeight = CountUtils.getDoubleByStr(etAvgWeight.text.toString())
                val allWeight = ArithUtil.mul(healthyNum+weakNum+malformation, avgWeight)
                etAllWeight.text = Editable.Factory.getInstance().newEditable(allWeight.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Editing the total derives the average as total ÷ piglet count, passing 2 as the extra
        // argument. Writing the average fires its watcher at once; that watcher sees
        // etAvgWeightChange false and skips, so nothing loops. The flag is reset to true at the
        // end so later manual edits of the average still update the total.
        etAllWeight.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                etAvgWeightChange = false
                if (etAllWeightChange){
                    val healthyNum = CountUtils.getDoubleByStr(tvHealthy.text.toString())
                    val weakNum = CountUtils.getDoubleByStr(etWeak.text.toString())
                    val malformation = CountUtils.getDoubleByStr(etMalformation.text.toString())
                    val allWeight = CountUtils.getDoubleByStr(etAllWeight.text.toString())
                    val avgWeight = ArithUtil.div(allWeight, (healthyNum+weakNum+malformation), 2,)
                    etAvgWeight.text = Editable.Factory.getInstance().newEditable(avgWeight.toString())
                }
                etAvgWeightChange = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Mirror of the total-weight watcher: editing the average sets the total to average ×
        // count. Clearing etAllWeightChange first stops the total watcher from rewriting the
        // average in turn; e.g. average 2 with 12 piglets writes 24 into the total.
        etAvgWeight.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                etAllWeightChange = false
                if (etAvgWeightChange){
                    val healthyNum = CountUtils.getDoubleByStr(tvHealthy.text.toString())
                    val weakNum = CountUtils.getDoubleByStr(etWeak.text.toString())
                    val malformation = CountUtils.getDoubleByStr(etMalformation.text.toString())
                    val avgWeight = CountUtils.getDoubleByStr(etAvgWeight.text.toString())
                    val allWeight = ArithUtil.mul(avgWeight, (healthyNum+weakNum+malformation),2)
                    etAllWeight.text = Editable.Factory.getInstance().newEditable(allWeight)
                }
                etAllWeightChange = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Only ear number, date and batch are required; pen and counts are optional, and blank
        // counts or weights are sent as "0".
        btnSubmit.setOnClickListener {
            if (etEarId.text.isNullOrBlank()){
                showToast("请选择母猪耳号")
                return@setOnClickListener
            }
            if (tvTime.text.isNullOrBlank()){
                showToast("请选择分娩日期")
                return@setOnClickListener
            }
            if (tvBatch.text.isNullOrBlank()){
                showToast("请选择仔猪批次")
                return@setOnClickListener
            }
            mPresenter!!.subChildBirth(mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenId" to pigpenId,
                "pigpenName" to tvPigPen.text.toString(),
                "earNum" to etEarId.text.toString(),
                "pigletNum" to tvBatch.text.toString(),
                "healthyPiglets" to if (tvHealthy.text.isNullOrBlank()){
                    "0"
                }else{tvHealthy.text.toString()},
                "weakPiglets" to if (etWeak.text.isNullOrBlank()){
                    "0"
                }else{etWeak.text.toString()},
                "malformation" to if (etMalformation.text.isNullOrBlank()){
                    "0"
                }else{etMalformation.text.toString()},
                "stillbirth" to if (etDie.text.isNullOrBlank()) {
                    "0"
                } else {
                    etDie.text.toString()
                },
                "mummy" to if (etMummy.text.isNullOrBlank()) {
                    "0"
                } else {
                    etMummy.text.toString()
                },
                "allWeight" to if (etAllWeight.text.isNullOrBlank()){
                    "0"
                }else{etAllWeight.text.toString()},
                "avgWeight" to if (etAvgWeight.text.isNullOrBlank()){
                    "0"
                }else{etAvgWeight.text.toString()},
                "birthTime" to tvTime.text.toString()+" 00:00:00"
            ))
        }

    }

    /**
     * Builds the dialog once and keeps its views and adapter in fields; later calls return the
     * same instance, with the list refreshed by initPigletBatch.
     */
    private fun initBatchDialog(): Dialog{
        if (null == dialog){
            dialog = Dialog(mContext, R.style.custom_dialog2)
            dialog!!.setContentView(R.layout.layout_dialog_selectpc)
            val tv_exit: TextView = dialog!!.findViewById(R.id.tv_exit)
            val tvConfirm: TextView = dialog!!.findViewById(R.id.tv_comfirm)
            etBatch = dialog!!.findViewById(R.id.edt_batch)
            val lvBatch: ListView = dialog!!.findViewById(R.id.lv_batch)
            lvBatchAdapter = LvBatchAdapter(batchStrList,mContext)
            lvBatch.adapter = lvBatchAdapter

            tv_exit.setOnClickListener { dialog!!.dismiss() }
            // Confirm copies whatever is in the edit box, whether typed or filled from the list,
            // into tvBatch; an empty box leaves the batch blank, which submit then rejects.
            tvConfirm.setOnClickListener {
                tvBatch.text = etBatch!!.text
                dialog!!.dismiss()
            }

            // A list click only fills the edit box and leaves the dialog open, so the user can
            // still edit the value before confirming.
            lvBatch.setOnItemClickListener { parent, view, position, id ->
                // strip the descriptive suffixes shown in the list
                val pcStr = batchStrList[position]
                    .replace("  最近一次使用的批次号", "")
                    .replace("  默认生成,年份+当前周次(yyyyww)", "")
                etBatch!!.text = Editable.Factory.getInstance().newEditable(pcStr)
            }
        }
        return dialog!!
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Replaces both parallel lists from the same result so positions stay aligned, then opens the
     * popup under the ear-number field even when the list is empty.
     */
    override fun initEarId(dataList: List<BreedingPigRecordBean.Resource>) {
        mEarIdList.clear()
        mPigInfoList.clear()
        mPigInfoList.addAll(dataList)
        dataList.forEach {
            mEarIdList.add(it.earNum)
        }
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup!!.showPopupWindowUnderView(etEarId,false)
    }

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        dataList.forEach {
            // Pens of type 3 and 4 are left out of the selectable list, and each kept pen goes
            // into both parallel lists together.
            if (it.pigpenType!=3 && it.pigpenType!=4){
                mPigPenList.add(it)
                mPigPenNameList.add(it.pigpenName)
            }
        }
    }

    /**
     * An empty result leaves the list empty and changes only the edit box's hint, so the user can
     * type a batch by hand.
     */
    override fun initPigletBatch(dataList: List<String>) {
        batchStrList.clear()
        if (dataList.isNotEmpty()){
            dataList.forEach{ batchStrList.add(it)}
            etBatch!!.hint = "请选择批次号"
        }else{
            etBatch!!.hint = "暂无可用批次号,请输入"
        }
        lvBatchAdapter!!.notifyDataSetChanged()
    }

    /**
     * Clears the form for the next record but keeps the date, and puts the default average weight
     * back. Clearing the ear number runs its watcher, which closes the popup; resetting the counts
     * runs the weight watchers.
     */
    override fun initSubResult() {
        showToast("录入成功")
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        tvPigPen.text = ""
        tvBatch.text = ""
        tvHealthy.text = ""
        etWeak.text = Editable.Factory.getInstance().newEditable("")
        etMalformation.text = Editable.Factory.getInstance().newEditable("")
        etDie.text = Editable.Factory.getInstance().newEditable("")
        etMummy.text = Editable.Factory.getInstance().newEditable("")
        etAllWeight.text = Editable.Factory.getInstance().newEditable("")
        etAvgWeight.text = Editable.Factory.getInstance().newEditable("1.5")
    }

    override fun logErrorMsg(msg: String?) {

    }

    override fun setPresenter(presenter: ChildBirthInputContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // RxLifecycle ends streams bound with this transformer when the fragment pauses.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
