/*
 * Renames one device: the host activity's intent supplies the device id and current name, and the
 * stored user's login token and farm id go to the presenter before the name is prefilled for
 * editing. A submit click sends the edited name to the presenter, which reports back through the
 * loading-dialog and success callbacks. A success toasts and closes the host activity. mPresenter
 * is lateinit, so setPresenter must run before initData or any submit click.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.piglinkdevice.contract.ModifyFanNameContract

class ModifyFanNameFragment : BaseFragment(),ModifyFanNameContract.View {

    companion object{
        fun newInstance() = ModifyFanNameFragment()
    }

    private lateinit var mPresenter : ModifyFanNameContract.Presenter
    private var hwDeviceId = ""
    private var hwName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_modify_fan_name,container,false)
    }

    override fun onResume() {
        super.onResume()
        setActivityTitle("修改名称")
    }

    override fun initListener() {
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // Only a zero-length field is rejected, so a name made only of spaces still reaches
            // the presenter.
            if(requireView().findViewById<EditText>(R.id.etFanName).text.isEmpty()){
                showToast("请填写设备名称")
            }else{
                mPresenter.modifyFanName(hwDeviceId,requireView().findViewById<EditText>(R.id.etFanName).text.toString())
            }
        }
    }

    override fun initData() {
        // Both extras must be present and the fragment attached to an activity, otherwise the !!
        // throws a NullPointerException.
        hwDeviceId = activity!!.intent.getStringExtra("hwDeviceId")!!
        hwName = activity!!.intent.getStringExtra("name")!!
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter.initDate(user.loginToken,user.pigframId)
        requireView().findViewById<EditText>(R.id.etFanName).text =
            Editable.Factory.getInstance().newEditable(hwName)
        // Puts the cursor after the prefilled text. For example, a name of "Fan1" places it at
        // index 4.
        requireView().findViewById<EditText>(R.id.etFanName).setSelection(hwName.length)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun modifyFanNameSuccess() {
        showToast("修改成功")
        // Ending the host activity returns the user to whatever screen launched the rename.
        activity!!.finish()
    }

    override fun setPresenter(presenter: ModifyFanNameContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams using this transformer stop at onPause, so no result arrives while the screen is
        // paused.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

}
