/*
 * Lets the user rename a feed-line device. onCreate reads the device number, name and id from the
 * hosting activity's intent, and initData shows them and asks the presenter to load data for the
 * saved user. Submit sends the id and the typed name to the presenter, which calls back the
 * loading, toast and success methods. The presenter must arrive through setPresenter before
 * initData or a click. The time between each onResume and onPause is reported through AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.piglinkdevice.contract.FeedLineUpdateNameContract

class FeedLineUpdateNameFragment: BaseFragment(), FeedLineUpdateNameContract.View{
    private var mPresenter : FeedLineUpdateNameContract.Presenter? = null;
    private var mStartTimeL = 0L
    private var hwNum = ""
    private var hwName = ""
    private var hwId = ""

    companion object {
        fun newInstance (): FeedLineUpdateNameFragment {
            return FeedLineUpdateNameFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry "id", "name" and "hwDeviceId" string extras, because each read is
        // forced non-null and a missing one throws.
        hwNum = activity!!.intent!!.getStringExtra("id")!!
        hwName=activity!!.intent!!.getStringExtra("name")!!
        hwId = activity!!.intent!!.getStringExtra("hwDeviceId")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_feed_line_update_name, container, false)

    override fun onResume() {
        super.onResume()
        // Marks the start of the visible span that onPause reports, and is reset on every resume.
        this!!.mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the time spent on this page
        val appUeAssist: AppUeAssist = AppUeAssist()
        appUeAssist.appUeAssist(this!!.activity!!, "1B010", this!!.mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        view?.findViewById<Button>(R.id.btnSubmit)!!.setOnClickListener {
            // An empty field only shows a toast, but a name of just spaces is not empty to
            // TextUtils.isEmpty and is sent as it is.
            if (TextUtils.isEmpty(view?.findViewById<EditText>(R.id.etName)!!.text.toString())){
                showToast("请填写设备名")
                return@setOnClickListener
            }
            // The request uses hwId, not the hwNum shown on screen.
            mPresenter!!.updateName(hwId!!, view?.findViewById<EditText>(R.id.etName)!!.text.toString())
        }
    }

    override fun initData() {
            view?.findViewById<TextView>(R.id.tvHwId)!!.text = hwNum
            view?.findViewById<EditText>(R.id.etName)!!.setText(Editable.Factory.getInstance().newEditable(hwName))
            // Puts the cursor after the prefilled name, so a 5-character name puts it at index 5.
            view?.findViewById<EditText>(R.id.etName)!!.setSelection(hwName.length)
            val user = UserRepository.getInstance(this!!.mContext)!!.loadUserInfo()
            // loginToken must be non-null for the saved user.
            mPresenter!!.initData(user.loginToken!!,user.pigframId)
    }

    override fun showLoadingDialog() {
        this!!.loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        this!!.loadingDialog.dismiss()
    }

    override fun updateSuccess() {
        this!!.showToast("修改成功")
        // After a successful rename, ends the whole hosting activity, not just this fragment.
        activity!!.finish()
    }

    override fun setPresenter(presenter: FeedLineUpdateNameContract.Presenter) {
        this!!.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams bound with this transformer end at PAUSE, so later responses never reach this
        // view.
        return this!!.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        this!!.showToast(msg)
    }

    /**
     * Presenter error messages are dropped, and only showToastMsg shows text to the user.
     */
    override fun logErrorMsg(msg: String) {
    }
}
