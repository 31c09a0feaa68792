/*
 * Collects a group of pig ear IDs, an outgoing pen, a batch in that pen, a sex, an incoming pen
 * and a date, then hands them to the contract's presenter to submit. Pen and batch lists arrive
 * through the View callbacks initOutPigpens, initInPigPens and initBatch. Each callback caches its
 * list, opens a picker, and stores the chosen index so commit can later look up ids and names. Ear
 * IDs live in etEarId as one '|'-joined string, and a TextWatcher keeps the count and the
 * remaining-in-batch labels in step with it. initData has to run before any click, because it
 * loads the token and farm id and relies on mPresenter already being set.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.pigproduction.add.contract.ReserveToBoarAddContract
import com.garbedor.zzhopen.pigproduction.add.presenter.ReserveToBoarAddPresenter
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_reserve_to_boar_add.*
import java.util.Date

/**
 * @description 后备转公猪添加
 */
class ReserveToBoarAddFragment : BaseFragment(), ReserveToBoarAddContract.View {

    companion object {
        fun newInstance(): ReserveToBoarAddFragment {
            return ReserveToBoarAddFragment()
        }
    }

    /**
     * Assigned only through setPresenter, and every use dereferences it with !!, so it must be set
     * before initData or any listener runs.
     */
    private var mPresenter: ReserveToBoarAddContract.Presenter? = null

    /**
     * Both values are filled from the stored user info in initData and passed on to the presenter
     * and to the ear-ID dialog.
     */
    private var mLoginToken = ""
    private var mPigfarmId = ""

    /**
     * Cached copies of the latest pen lists. The matching position fields index into them and hold
     * -1 until a pen is picked.
     */
    private var mOutPigpenList = ArrayList<PigHouseListBean.ListBean>()
    private var mInPigpenList = ArrayList<PigHouseListBean.ListBean>()
    private var mOutPosition = -1
    private var mInPosition = -1
    /**
     * Holds the batches of the currently chosen outgoing pen. mBatchPosition indexes into it for
     * the remaining-count calculation.
     */
    private var mBatchList = ArrayList<CommercialPigListBean.ResourceBean>()
    private var mBatchPosition = -1
    /**
     * Order matters because commit sends the index of the chosen label rather than the label: 母 is
     * sent as "0" and 公 as "1".
     */
    private var mSexList = arrayListOf("母", "公")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reserve_to_boar_add, container, false)
    }

    override fun initListener() {
        llSelectEarId.setOnClickListener {
            DialogUtils.showEarIdMethodDialog(this@ReserveToBoarAddFragment, etEarId, "multi", null,
                    mPigfarmId, mLoginToken, "2")
        }
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Counts the '|'-separated IDs, so "A|B|C" gives 3. When a batch is chosen,
                // remaining is its current value minus that count: current "20" leaves 17. Blank
                // text leaves both labels unchanged.
                if (!s.isNullOrBlank()) {
                    tvCount.text = s.toString().split("|").size.toString()
                    if (mBatchList.isNotEmpty() && mBatchPosition >= 0) {
                        tvRemainingCount.text = (CountUtils.getIntegerByStr(mBatchList[mBatchPosition].current) - CountUtils.getIntegerByStr(tvCount.text.toString())).toString()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tvOut.setOnClickListener {
            mPresenter!!.getOutPigPens()
        }
        tvIn.setOnClickListener {
            mPresenter!!.getInPigPens()
        }
        tvBatch.setOnClickListener {
            // Batches are fetched per outgoing pen, so the pen must be chosen before this can run.
            if (mOutPosition == -1) {
                showToast("请先选择转出舍")
            } else {
                mPresenter!!.getBatch(mOutPigpenList[mOutPosition].pigpenId)
            }
        }
        tvSex.setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(mContext, "请选择性别", mSexList,
                    -1, true) { position: Int ->
                tvSex.text = mSexList[position]
            }
        }
        tvTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvTime.text = time
                }
            })
        }
        // Fields are checked in display order, and the first blank one stops submission with its
        // own toast.
        btnCommit.setOnClickListener {
            if (etEarId.text.toString().isBlank()) {
                showToast("请录入母猪ID")
                return@setOnClickListener
            }
            if (tvOut.text.toString().isBlank()) {
                showToast("请选择转出舍")
                return@setOnClickListener
            }
            if (tvBatch.text.toString().isBlank()) {
                showToast("请选择转出批次")
                return@setOnClickListener
            }
            if (tvSex.text.toString().isBlank()) {
                showToast("请选择性别")
                return@setOnClickListener
            }
            if (tvIn.text.toString().isBlank()) {
                showToast("请选择转入舍")
                return@setOnClickListener
            }
            if (tvTime.text.toString().isBlank()) {
                showToast("请选择操作时间")
                return@setOnClickListener
            }
            // Pen ids and names are resolved from the cached lists through the stored positions,
            // not read back from the text views.
            mPresenter!!.commitTrans(etEarId.text.toString(),
                    mSexList.indexOf(tvSex.text.toString()).toString(),
                    tvBatch.text.toString(),
                    mOutPigpenList[mOutPosition].pigpenId,
                    mOutPigpenList[mOutPosition].pigpenName,
                    mInPigpenList[mInPosition].pigpenId,
                    mInPigpenList[mInPosition].pigpenName,
                    tvTime.text.toString())
        }
    }

    override fun initData() {
        // The new presenter is not kept here. The !! call below only works if it was handed back
        // through setPresenter.
        ReserveToBoarAddPresenter(mContext, this)
        UserRepository.getInstance(mContext).loadUserInfo().apply {
            mLoginToken = loginToken
            mPigfarmId = pigframId
        }

        mPresenter!!.initData(mLoginToken, mPigfarmId)
        // The form starts with today's date and the first sex option as defaults.
        tvTime.text = TimeUtils.getMonthDateString(Date())
        tvSex.text = "母"
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setPresenter(presenter: ReserveToBoarAddContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // RxLifecycle disposes any stream bound with this transformer when the fragment reaches
        // PAUSE.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun initOutPigpens(dataList: MutableList<PigHouseListBean.ListBean>) {
        // The cache is replaced rather than appended to, so a picked position always indexes the
        // same list the dialog showed.
        mOutPigpenList.clear()
        mOutPigpenList.addAll(dataList)
        val pigpenList = ArrayList<String>()
        dataList.forEach {
            pigpenList.add(it.pigpenName)
        }
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择转出舍",
                pigpenList, -1, 3, null, false) { position: Int ->
            tvOut.text = dataList[position].pigpenName
            mOutPosition = position
            // Picking an outgoing pen immediately requests its batches, which arrive through
            // initBatch and open the batch picker.
            mPresenter!!.getBatch(dataList[position].pigpenId)
        }
    }

    override fun initInPigPens(dataList: MutableList<PigHouseListBean.ListBean>) {
        mInPigpenList.clear()
        mInPigpenList.addAll(dataList)
        val pigpenList = ArrayList<String>()
        dataList.forEach {
            pigpenList.add(it.pigpenName)
        }
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择转入舍",
                pigpenList, -1, 3, null, false) { position: Int ->
            tvIn.text = dataList[position].pigpenName
            // Only the position is stored. The incoming pen's id and name are looked up from
            // mInPigpenList at commit time.
            mInPosition = position
        }
    }

    override fun initBatch(dataList: MutableList<CommercialPigListBean.ResourceBean>) {
        mBatchList.clear()
        mBatchList.addAll(dataList)
        val batchList = ArrayList<String>()
        dataList.forEach {
            batchList.add(it.batchNum)
        }
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择批次",
                batchList, -1, 3, null, false) { position: Int ->
            tvBatch.text = dataList[position].batchNum
            // Uses the ear-ID count already shown, so the remaining figure is correct whether IDs
            // or the batch are chosen first.
            tvRemainingCount.text = (CountUtils.getIntegerByStr(dataList[position].current) - CountUtils.getIntegerByStr(tvCount.text.toString())).toString()
            mBatchPosition = position
        }
    }

    override fun initCommit() {
        showToast("录入成功 ")
        // Clears the form after a successful submission. The date is kept, and sex returns to its
        // default.
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        tvOut.text = ""
        tvBatch.text = ""
        tvSex.text = "母"
        tvIn.text = ""
        tvCount.text = "-"
        tvRemainingCount.text = "-"
        // Resetting the positions to -1 makes the batch button ask for an outgoing pen again
        // before fetching.
        mOutPosition = -1
        mInPosition = -1
        mBatchPosition = -1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1000 together with request code 666 is handled, and every other
        // combination is ignored.
        when (resultCode) {
            1000 -> {
                when (requestCode) {
                    666 -> {
                        val induction = data!!.getStringArrayListExtra("induction")
                        if (!induction.isNullOrEmpty()) {
                            val stringBuffer = StringBuffer()
                            for (d in induction) {
                                stringBuffer.append(d).append("|")
                            }
                            // The loop leaves a trailing '|', which is cut off here, so ["A","B"]
                            // becomes "A|B". Setting the text also fires the TextWatcher, which
                            // refreshes the count labels.
                            etEarId.text = Editable.Factory.getInstance().newEditable(stringBuffer.substring(0, stringBuffer.length - 1))
                            // Moves the cursor to the end of the inserted IDs.
                            etEarId.setSelection(etEarId.text.toString().length)
                        }
                    }
                }
            }
        }
    }
}
