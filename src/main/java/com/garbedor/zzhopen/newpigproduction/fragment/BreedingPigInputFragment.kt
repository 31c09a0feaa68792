/*
 * Collects one breeding pig's details through selection dialogs, date pickers and text fields,
 * checks them when the user submits, and passes them to the presenter's insertPigInfo as a map of
 * strings. initData creates the presenter, which hands itself back through setPresenter; it then
 * loads the user and asks for the pen list, which arrives in initPigPen. The pig type choice shows
 * or hides the status and parity rows and sets mStatusId, and the status choice then narrows
 * mStatusId further. onActivityResult fills the ear ID field from the ear ID builder screen, and
 * initInsertResult clears the form after a successful insert.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.cloudmanage.activity.PigHouseActivity
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.SelectDialogBean
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.main.activity.EarIdBuilderActivity
import com.garbedor.zzhopen.newpigproduction.contract.BreedingPigInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.BreedingPigInputPresenter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_breeding_pig_input.*
import java.util.Date

class BreedingPigInputFragment : BaseFragment(), BreedingPigInputContract.View {

    companion object {
        fun newInstance() : BreedingPigInputFragment {
            return BreedingPigInputFragment()
        }
    }

    /**
     * Stays null until the presenter's constructor in initData calls setPresenter; every later
     * mPresenter!! depends on that having happened.
     */
    private var mPresenter: BreedingPigInputContract.Presenter? = null
    /**
     * Loaded in initData; the pen dialog and the submit handler read pigframId from it.
     */
    private var mUser: User? = null

    /**
     * 种猪类型，0：母猪，1：公猪
     */
    private var mPigType = 0

    /**
     * The chosen text is sent as "source"; only the label is kept, not its index.
     */
    private val sourceList = arrayListOf("外购","自留")
    /**
     * The status handler matches on these labels, not on positions, to set mStatusId to 0, 1 or 2.
     */
    private val statusList = arrayListOf("空怀", "妊娠", "哺乳")

    /**
     * 当前空怀类型，断奶，流产，空怀，返情，后备，其他
     */
    private val emptyTypeList = arrayListOf("断奶", "流产", "空怀", "返情", "后备", "其他")

    /**
     * Filled in parallel with mPigPenNameList by initPigPen, so one index points to the same pen
     * in both lists.
     */
    private var mPigPenList = mutableListOf<PigHouseListBean.ListBean>()
    private var mPigPenNameList = mutableListOf<String>()
    /**
     * 当前选择的猪舍位置
     */
    private var mPigPenPosition = 0

    /**
     * 当前状态
     */
    private var mStatusId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_breeding_pig_input, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // Request code 100 is the one onActivityResult checks for before reading the returned ear
        // IDs.
        ivEarIdBuilder.setOnClickListener {
            startActivityForResult(Intent(mContext, EarIdBuilderActivity::class.java),100)
        }

        tvPigType.setOnClickListener {
            // The callback gets the chosen index, which is stored in mPigType and sent as pigType,
            // for example "1" for the second entry.
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择种猪类型",Constants.BreedingPigType,
                    -1,1,null,true) { position ->
                tvPigType.text = Constants.BreedingPigType[position]
                mPigType = position
                // Index 0 shows the status and parity rows, resets mStatusId to 0 and clears the
                // status text so a status must be picked again; index 1 hides both rows and fixes
                // the state at 5.
                when (position) {
                    0 -> {
                        tvEarId.text = "母猪耳号"
                        llStatus.visibility = View.VISIBLE
                        llParity.visibility = View.VISIBLE
                        mStatusId = 0
                        tvStatus.text = ""
                    }
                    1 -> {
                        tvEarId.text = "公猪耳号"
                        llStatus.visibility = View.GONE
                        llParity.visibility = View.GONE
                        // With the rows hidden, the parity and status checks on submit are skipped
                        // and parity is sent as "0".
                        mStatusId = 5
                    }
                }
            }
        }

        tvVariety.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择品种",Constants.BreedingPigVariety,
                    -1,3,null,false) { position ->
                tvVariety.text = Constants.BreedingPigVariety[position]
            }
        }

        tvStrain.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择品系",Constants.BreedingPigStrain,
                    -1,3,null,false) { position ->
                tvStrain.text = Constants.BreedingPigStrain[position]
            }
        }

        tvSource.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择来源",sourceList,
                    -1,1,null,true) { position ->
                tvSource.text = sourceList[position]
            }
        }

        // The picked date string goes straight into the view and is sent unchanged as "pigAge".
        tvBirthTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvBirthTime.text = time
                }
            })
        }

        tvStatus.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择当前状态",statusList,
                    -1,1,null,true) { position ->
                tvStatus.text = statusList[position]
                // Example: picking "妊娠" sets mStatusId to 1, hides the empty-time row and clears
                // any empty type chosen before, so it is not submitted with a non-empty state.
                when(statusList[position]) {
                    "空怀" -> {
                        // Only the empty state shows the empty-time row, where tvEmptyType can be
                        // chosen.
                        mStatusId = 0
                        llEmptyTime.visibility = View.VISIBLE
                    }
                    "妊娠" -> {
                        mStatusId = 1
                        llEmptyTime.visibility = View.GONE
                        tvEmptyType.text = ""
                    }
                    "哺乳" -> {
                        mStatusId = 2
                        llEmptyTime.visibility = View.GONE
                        tvEmptyType.text = ""
                    }
                    "后备" -> {
                        mStatusId = 3
                        llEmptyTime.visibility = View.GONE
                        tvEmptyType.text = ""
                    }
                }
            }
        }

        // The empty type is never checked on submit and is sent as an empty string if nothing was
        // chosen.
        tvEmptyType.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择空怀类型",emptyTypeList,
                    -1,3,null,false) { position ->
                tvEmptyType.text = emptyTypeList[position]
            }
        }

        tvInTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvInTime.text = time
                }
            })
        }

        // The dialog lists mPigPenNameList, which stays empty until initPigPen has run; the bean
        // carries an intent to the pen screen with the farm id.
        tvPigpen.setOnClickListener {
            val intent = Intent(mContext, PigHouseActivity::class.java)
            intent.putExtra("pigfarmId",mUser!!.pigframId)
            val bean = SelectDialogBean("新建猪舍",intent,null)
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择舍",mPigPenNameList,
                    -1,3,bean,false) { position ->
                tvPigpen.text = mPigPenNameList[position]
                // Saved so the submit handler can read the pen's id and name from mPigPenList at
                // the same index.
                mPigPenPosition = position
            }
        }

        // Checks run in order; the first empty field shows its toast and ends the handler without
        // submitting.
        btnSubmit.setOnClickListener {
            if (tvPigType.text.isNullOrBlank()) {
                showToast("请选择种猪类型")
                return@setOnClickListener
            }
            if (etEarId.text.isNullOrBlank()) {
                showToast("请输入母猪耳号")
                return@setOnClickListener
            }
            if (tvVariety.text.isNullOrBlank()) {
                showToast("请选择品种")
                return@setOnClickListener
            }
            if (tvStrain.text.isNullOrBlank()) {
                showToast("请选择品系")
                return@setOnClickListener
            }
            if (tvBirthTime.text.isNullOrBlank()) {
                showToast("请选择出生日期")
                return@setOnClickListener
            }
            if (tvSource.text.isNullOrBlank()) {
                showToast("请选择来源")
                return@setOnClickListener
            }
            // Parity and status are required only while their rows are visible, which is only the
            // sow case.
            if (llParity.visibility == View.VISIBLE ) {
                if ( etParity.text.isNullOrBlank()) {
                    showToast("请输入当前胎次")
                    return@setOnClickListener
                }
            }
            if (llStatus.visibility == View.VISIBLE) {
                if (tvStatus.text.isNullOrBlank()) {
                    showToast("请选择当期状态")
                    return@setOnClickListener
                }
            }
            if (tvPigpen.text.isNullOrBlank()) {
                showToast("请选择所在舍")
                return@setOnClickListener
            }
            if (tvInTime.text.isNullOrBlank()) {
                showToast("请选择入场日期")
                return@setOnClickListener
            }
            // A hidden parity row means a boar, so "0" is sent in place of the field's text.
            val parity = if (llParity.visibility == View.VISIBLE) {
                etParity.text.toString()
            } else {
                "0"
            }
            // The pen id and name come from mPigPenList at mPigPenPosition; for example, picking
            // the third name sends the third pen's id and name. The tvPigpen check above makes
            // sure a pen was picked from the dialog.
            mPresenter!!.insertPigInfo(mutableMapOf(
                    "pigfarmId" to mUser!!.pigframId,
                    "earNum" to etEarId.text.toString(),
                    "pigType" to mPigType.toString(),
                    "pigpenId" to mPigPenList[mPigPenPosition].pigpenId,
                    "pigpenName" to mPigPenList[mPigPenPosition].pigpenName,
                    "state" to mStatusId.toString(),
                    "parity" to parity,
                    "breed" to tvVariety.text.toString(),
                    "strain" to tvStrain.text.toString(),
                    "source" to tvSource.text.toString(),
                    "pigAge" to tvBirthTime.text.toString(),
                    "emptyType" to tvEmptyType.text.toString(),
                    "getTime" to tvInTime.text.toString()
            ))
        }
    }

    override fun initData() {
        // Defaults the entry date to today, formatted by TimeUtils, so this field is filled before
        // the user touches it.
        tvInTime.text = TimeUtils.getMonthDateString(Date())
        // the presenter registers itself through setPresenter
        BreedingPigInputPresenter(mContext,this)
        // Runs after the presenter is built, so the mPresenter!! calls below can use it.
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        val loginToken = mUser!!.loginToken
        mPresenter!!.initData(loginToken)
        // An empty pigpenType is sent with the farm id; the result comes back through initPigPen.
        mPresenter!!.getPigPen(mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenType" to ""
        ))
        // Hidden until the empty status is chosen in the status dialog.
        llEmptyTime.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 with result code 101 carries an "earIdList".
        if (requestCode == 100 && resultCode == 101) {
            val earIdList = data!!.getStringArrayListExtra("earIdList")
            // IDs are joined with a trailing comma and then the last character is cut off, for
            // example ["A1","A2"] gives "A1,A2,", then "A1,A2".
            val buffer = StringBuffer()
            for (id in earIdList!!) {
                buffer.append(id)
                buffer.append(",")
            }
            // An empty list leaves the field as it was.
            if (buffer.isNotEmpty()) {
                etEarId.setText(buffer.substring(0, buffer.length - 1))
                // Puts the cursor after the inserted text.
                etEarId.setSelection(etEarId.text.toString().length)
            }
        }
    }

    override fun showLoadingDialog() { loadingDialog.show() }

    override fun hideLoadingDialog() { loadingDialog.dismiss() }

    override fun logErrorMsg(msg: String) {
    }

    override fun showToastMsg(msg: String) { showToast(msg) }

    /**
     * Both lists are cleared and refilled in the same order, keeping indexes in step with the pen
     * dialog.
     */
    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenList.addAll(dataList)
        mPigPenNameList.clear()
        for (bean in dataList){
            mPigPenNameList.add(bean.pigpenName)
        }
    }

    /**
     * Only the texts are cleared; mPigType, mStatusId, mPigPenPosition, row visibility and
     * tvInTime keep their last values.
     */
    override fun initInsertResult() {
        showToast("录入成功")
        tvPigType.text = ""
        // EditText.text expects an Editable, so the empty string is wrapped.
        etEarId.text = Editable.Factory.getInstance().newEditable("")
        etParity.text = Editable.Factory.getInstance().newEditable("")
        tvVariety.text = ""
        tvStrain.text = ""
        tvBirthTime.text = ""
        tvSource.text = ""
        tvStatus.text = ""
        tvEmptyType.text = ""
        tvPigpen.text = ""
    }

    /**
     * Called from the presenter's constructor during initData.
     */
    override fun setPresenter(presenter: BreedingPigInputContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * RxLifecycle ends streams bound with this transformer when the fragment reaches its PAUSE
     * event.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
