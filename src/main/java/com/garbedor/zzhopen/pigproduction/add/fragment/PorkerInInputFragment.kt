/*
 * Data-entry form for recording incoming pigs: the user picks a pig type, a house type, a pigpen
 * and a date, and types the head count, age in days, batch, total weight and average weight. The
 * two weight fields are kept in step by text watchers that cap each weight by pig type and
 * recompute the other field, with two flags stopping them from feeding back into each other.
 * initData sends the user's token and farm id to the presenter and asks it for pigpens, which come
 * back through initPigpenList. The commit button validates the fields and hands their values to
 * the presenter; commitSuccess then clears the form.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.pigproduction.add.contract.PorkerInInputContract
import com.garbedor.zzhopen.pigproduction.add.presenter.PorkerInInputPresenter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_porker_in_input.*

import java.util.Date

class PorkerInInputFragment:BaseFragment(),PorkerInInputContract.View {
    companion object {
        fun newInstance():PorkerInInputFragment{
            return PorkerInInputFragment()
        }
    }
    /**
     * Assigned only through setPresenter, yet initData and the commit button dereference it with
     * !!, so it must be set before either runs.
     */
    private var mPresenter:PorkerInInputContract.Presenter? = null
    /**
     * Kept parallel to pigpenList: initPigpenList fills both in the same order, so one index from
     * the grid dialog addresses both.
     */
    private val pigpenNameList = mutableListOf<String>()
    private val pigpenList = mutableListOf<PigHouseListBean.ListBean>()
    /**
     * -1 means no pigpen is chosen; commitSuccess puts it back to -1.
     */
    private var mPigpenPosition = -1

    private val mPigTypeList = arrayListOf("仔猪","保育","育肥")
    /**
     * The commit sends this index plus 7, so 仔猪 (0) becomes "7" and 育肥 (2) becomes "9".
     */
    private var mPigTypePosition = -1

    private var mPurchaseTypePosition = -1

    /**
     * Cleared by the average-weight watcher while it writes the total, so the total watcher does
     * not recompute the average from a rounded product.
     */
    private var countAllWeight = true
    /**
     * Cleared by the total-weight watcher while it writes the average, for the same reason in the
     * other direction.
     */
    private var countAvgWeight = true
   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // The presenter is created with this view but not stored here; mPresenter is filled only by
       // setPresenter.
       PorkerInInputPresenter(mContext,this)
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return inflater.inflate(R.layout.fragment_porker_in_input,container,false)
   }

   override fun initListener() {
        tvPigType.setOnClickListener {
            // The current index is passed so the dialog can mark the earlier choice; the callback
            // receives the newly picked index.
            DialogUtils.showSelectBottomListViewDialog(mContext,"请选择猪类型",mPigTypeList,mPigTypePosition,true){
                mPigTypePosition = it
                tvPigType.text = mPigTypeList[it]
            }
        }
       tvPigpen.setOnClickListener {
           // The picked index is also used later to look up pigpenList, which stays valid because
           // both lists share one order.
           DialogUtils.showSelectBottomGridViewDialog(mContext,"请选择猪舍",pigpenNameList,mPigpenPosition,3,null,false){
               mPigpenPosition = it
               tvPigpen.text = pigpenNameList[it]
           }
       }

       tvTime.setOnClickListener {
           val utils = TimeDialogUtils()
           utils.showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
               override fun onClick(time: String) {
                   tvTime.text = time
               }

           })
       }
       tvPurchaseType.setOnClickListener {
           val stringArray = mContext.resources.getStringArray(R.array.type_house)
           // Unlike the other pickers this one always passes -1, so no earlier choice is marked.
           DialogUtils.showSelectBottomListViewDialog(mContext,"请选择猪舍类型",stringArray.toMutableList(),-1,true){
               mPurchaseTypePosition = it
               tvPurchaseType.text = mContext.resources.getStringArray(R.array.type_house)[it]
           }
       }

       etAllWeight.addTextChangedListener(object : TextWatcher {
           override fun afterTextChanged(s: Editable?) {
               //总重计算 均重
               // 总重超过头数*100（育肥为*300）时提示
               val count = CountUtils.getIntegerByStr(etCount.text.toString())
               val pigType = tvPigType.text.toString()
               if (pigType == "仔猪" || pigType == "保育"){
                   val allWeight = CountUtils.getDoubleByStr(s.toString())
                   // The cap scales with head count: with 5 head, 500 kg is the most allowed, so
                   // typing "501" is cut back to "50".
                   if (allWeight > count*100){
                       showToast(tvPigType.text.toString()+"总重不能超过" + count*100 +"kg")
                       // Dropping the last character calls setText, which runs this watcher again
                       // on the shorter text and rechecks it; setSelection keeps the cursor at the
                       // end.
                       etAllWeight.setText(s.toString().substring(0,s.toString().length - 1))
                       etAllWeight.setSelection(etAllWeight.text.toString().length)
                       return
                   }
               }
               if (pigType == "育肥"){
                   val allWeight = CountUtils.getDoubleByStr(s.toString())
                   if (allWeight > count*300){
                       showToast(tvPigType.text.toString()+"总重不能超过" + count*300+"kg")
                       etAllWeight.setText(s.toString().substring(0,s.toString().length - 1))
                       etAllWeight.setSelection(etAllWeight.text.toString().length)
                       return
                   }
               }
               // The count != 0 test keeps division by zero out; for example 250 kg over 5 head
               // gives an average of 50.0, rounded to 2 places.
               if (countAllWeight && count != 0){
                   val allWeight = CountUtils.getDoubleByStr(s.toString())
                   val avgWeight = ArithUtil.div(allWeight,count.toDouble(),2)
                   countAvgWeight = false
                   etAvgWeight.setText(avgWeight.toString())
                   countAvgWeight = true
               }
           }

           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

           }

           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


           }

       })

       // The average caps (100 kg, or 300 kg for 育肥) do not depend on head count, unlike the total
       // caps.
       etAvgWeight.addTextChangedListener(object : TextWatcher {
           override fun afterTextChanged(s: Editable?) {
               //均重计算 总重

               val pigType = tvPigType.text.toString()
               if (pigType == "仔猪" || pigType == "保育") {
                   val avgWeight = CountUtils.getDoubleByStr(s.toString())
                   if (avgWeight > 100) {
                       showToast(tvPigType.text.toString() + "均重不能超过" + 100 + "kg")
                       etAvgWeight.setText(s.toString().substring(0, s.toString().length - 1))
                       etAvgWeight.setSelection(etAvgWeight.text.toString().length)
                       return
                   }
               }
               if (pigType == "育肥") {
                   val avgWeight = CountUtils.getDoubleByStr(s.toString())
                   if (avgWeight > 300) {
                       showToast(tvPigType.text.toString() + "均重不能超过" + 300 + "kg")
                       etAvgWeight.setText(s.toString().substring(0, s.toString().length - 1))
                       etAvgWeight.setSelection(etAvgWeight.text.toString().length)
                       return
                   }
               }
               // Skipped while the total watcher is writing this field; otherwise a total of 250
               // kg typed for 3 head would be replaced by 83.33 × 3.
               if (countAvgWeight) {
                   val avgWeight = CountUtils.getDoubleByStr(s.toString())
                   val count = CountUtils.getIntegerByStr(etCount.text.toString())
                   // For example an average of 50 with 5 head gives a total of 250, at scale 2.
                   val result = ArithUtil.mul(avgWeight, count.toDouble(), 2)
                   countAllWeight = false
                   // Clearing the average also clears the total instead of writing a product.
                   etAllWeight.setText(if (s.isNullOrEmpty()) "" else result)
                   countAllWeight = true
               }
           }

           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

           }

           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

           }

       })
       btnCommit.setOnClickListener {
           // Only the first empty field is reported, one toast per tap; the date is not checked
           // because initData always fills it.
           when{
               tvPigType.text.toString().isEmpty() -> showToast("请选择猪类型")
               tvPurchaseType.text.toString().isEmpty() -> showToast("请选择猪舍类型")
               etCount.text.toString().isEmpty() -> showToast("请输入头数")
               etDays.text.toString().isEmpty() -> showToast("请输入日龄")
               tvPigpen.text.toString().isEmpty() -> showToast("请选择猪舍")
               etBatch.text.toString().isEmpty() -> showToast("请输入批次")
               etAllWeight.text.toString().isEmpty() -> showToast("请输入总重")
               etAvgWeight.text.toString().isEmpty() -> showToast("请输入均重")
               else -> {
                   // The tvPigpen check above ensures a pigpen was picked, so mPigpenPosition is a
                   // valid index into pigpenList here.
                   mPresenter!!.commitInput(mPurchaseTypePosition.toString(),
                           (mPigTypePosition+7).toString(),
                           etCount.text.toString(),
                           etDays.text.toString(),
                           pigpenList[mPigpenPosition].pigpenId,
                           etBatch.text.toString(),
                           etAllWeight.text.toString(),
                           etAvgWeight.text.toString(),
                           tvTime.text.toString())
               }
           }
       }

   }

   override fun initData() {
       val user = UserRepository.getInstance(mContext).loadUserInfo()
       // Token and farm id go to the presenter before getAllPigpen is called.
       mPresenter!!.initData(user.loginToken,user.pigframId)
       mPresenter!!.getAllPigpen()
       // Today's date is the default, so a commit works even if the date picker is never opened.
       tvTime.text = TimeUtils.getMonthDateString(Date())
   }

   override fun showLoadingDialog() {
       loadingDialog.show()
   }

   override fun hideLoadingDialog() {
       loadingDialog.dismiss()
   }

   override fun initPigpenList(dataList: MutableList<PigHouseListBean.ListBean>) {
       // Both lists are replaced rather than added to, so a repeat load cannot leave duplicate
       // pigpens or shift the indexes.
       pigpenList.clear()
       pigpenNameList.clear()
       pigpenList.addAll(dataList)
       for (item in dataList) {
           pigpenNameList.add(item.pigpenName)
       }
   }

   /**
    * The date is left as it is, and clearing the weight fields runs both watchers once more, which
    * ends with both fields empty.
    */
   override fun commitSuccess() {
       showToast("录入成功")
       tvPigType.text = ""
       mPigTypePosition = -1
       etCount.setText("")
       etDays.setText("")
       tvPigpen.text = ""
       mPigpenPosition = -1
       etBatch.setText("")
       etAllWeight.setText("")
       etAvgWeight.setText("")
       tvPurchaseType.text = ""
       mPurchaseTypePosition = -1
   }


   override fun setPresenter(presenter: PorkerInInputContract.Presenter?) {
       mPresenter = presenter
   }

   override fun getFragmentLifecycle(): LifecycleTransformer<Any> {
       // Rx work bound through this transformer is disposed when the fragment pauses.
       return bindUntilEvent(FragmentEvent.PAUSE)
   }

   override fun showToastMsg(msg: String?) {
       showToast(msg)
   }

   override fun logErrorMsg(msg: String?) {


    }

}
