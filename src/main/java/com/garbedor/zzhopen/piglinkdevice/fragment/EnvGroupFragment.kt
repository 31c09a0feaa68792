/*
 * Loads the farm's environment-control device list through the presenter and splits it into one
 * tab per pigpen type label. Each tab hosts an EnvControlFragment built from the pigpen ids of
 * that type. initData creates the presenter, passes it the login token and farm id, and then
 * requests the list. The reply comes back through initEnvFanList. An empty reply hides the pager
 * and shows the no-devices view instead.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanListBean
import com.garbedor.zzhopen.piglinkdevice.contract.EnvGroupContract
import com.garbedor.zzhopen.piglinkdevice.presenter.EnvGroupPresenter

class EnvGroupFragment : BaseFragment(), EnvGroupContract.View {

    private var mPresenter: EnvGroupContract.Presenter? = null

    companion object {
        fun newInstance(): EnvGroupFragment {
            return EnvGroupFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_env_group, container, false)
    }

    override fun initData() {
        // The !! uses on the next lines throw unless constructing EnvGroupPresenter has already
        // passed it to setPresenter.
        EnvGroupPresenter(mContext, this)
        val user: User = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken, user.pigframId)
        mPresenter!!.getEnvFanInfo()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Reused across replies and cleared before each rebuild, so a repeated load does not keep
     * pages from the previous one.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun initEnvFanList(envFanList: List<EnvFanListBean.ResourcesBean>) {
        if (envFanList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llNoDevicesFan).visibility = View.VISIBLE
            requireView().findViewById<ViewPager>(R.id.vpEnvGroup).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llNoDevicesFan).visibility = View.GONE
            requireView().findViewById<ViewPager>(R.id.vpEnvGroup).visibility = View.VISIBLE

            fragments.clear()
            val stringArray = mContext.resources.getStringArray(R.array.type_house)
            val title = ArrayList<String?>()
            //确定title
            for (item in envFanList) {
                // pigpenType is used as an index into the type_house array, so it must be within
                // that array's size; titles keep first-seen order without repeats.
                if (!title.contains(stringArray[item.pigpenType.toInt()])) {
                    title.add(stringArray[item.pigpenType.toInt()])
                }
            }
            //确定数据
            for (s in title) {
                val list = ArrayList<String?>()
                for (item in envFanList) {
                    if (s == stringArray[item.pigpenType.toInt()]) {
                        list.add(item.pigpenId.toString())
                    }
                }
                fragments.add(EnvControlFragment.newInstance(list))
            }
            val layout = requireView().findViewById<SlidingTabLayout>(R.id.stEnvGroup)
            val pager = requireView().findViewById<ViewPager>(R.id.vpEnvGroup)
            // Titles and fragments line up by index because both come from the same title loop.
            layout.setViewPager(pager, title.toTypedArray(), activity, fragments)
        }
    }

    override fun setPresenter(presenter: EnvGroupContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun initListener() {}

    override fun logErrorMsg(msg: String?) {}
}
