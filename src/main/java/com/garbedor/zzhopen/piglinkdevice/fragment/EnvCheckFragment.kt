/*
 * Lists the farm's environment-check devices in a pull-to-refresh list and lets the user narrow
 * the list to one pigpen through a side drawer. initData creates the presenter, gives it the login
 * token and farm id, requests check info, and sets up the list and pigpen-grid adapters. The
 * presenter's reply arrives in initCheckInfo, which caches the full list and rebuilds the distinct
 * pigpen names alongside a parallel id list. The drawer grid records a position, submit filters
 * the cached list by the id at that position, and tapping a device opens EnvCheckDetailActivity.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvCheckBean
import com.garbedor.zzhopen.piglinkdevice.activity.EnvCheckDetailActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.EnvCheckAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.EnvCheckContract
import com.garbedor.zzhopen.piglinkdevice.presenter.EnvCheckPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.widget.CustomDrawerLayout
import com.garbedor.zzhopen.widget.CustomGridView

class EnvCheckFragment : BaseFragment(), EnvCheckContract.View {

    /**
     * Set only through setPresenter, so every !! use below throws if that has not happened yet.
     */
    private var mPresenter: EnvCheckContract.Presenter? = null
    private var mEnvCheckAdapter: EnvCheckAdapter? = null
    private var mHouseAdapter: HouseTypeAdapter? = null

    /**
     * Pen names for the drawer grid; index i pairs with mPigpenIdList[i], so the two lists are
     * always cleared and filled together.
     */
    private val mHouseList = ArrayList<String>()
    private val mPigpenIdList = ArrayList<Int>()
    /**
     * Grid position chosen in the drawer, used to index mPigpenIdList; -1 means no pen filter.
     */
    private var mHouseSelectPosition = -1
    /**
     * Full result of the last non-empty reply, kept so each filter starts from the unfiltered
     * data.
     */
    private val mCheckInfoList = ArrayList<EnvCheckBean.ResourcesDTO>()

    companion object {
        fun newInstance(): EnvCheckFragment {
            return EnvCheckFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_env_check, container, false)
    }

    override fun initListener() {
        // Each pull asks for fresh data and ends the refresh animation at once, without waiting
        // for the reply.
        requireView().findViewById<SmartRefreshLayout>(R.id.srLayout).setOnRefreshListener {
            mPresenter!!.getCheckInfo()
            requireView().findViewById<SmartRefreshLayout>(R.id.srLayout).finishRefresh()
        }

        // Dereferences mEnvCheckAdapter, so initData must have run first; the row is read from
        // adapter.data, which is the filtered list while a pen filter is applied.
        mEnvCheckAdapter!!.setOnItemClickListener { adapter, view1, position ->
            val resourcesDTO = adapter.data[position] as EnvCheckBean.ResourcesDTO
            val intent = Intent()
            intent.putExtra("name", resourcesDTO.hwDevicePigpen.pigpenName)
            intent.putExtra("hwDeviceId", resourcesDTO.hwDevicePigpen.hwNum)
            // The sensor number goes under the key "id", beside the hardware number under
            // "hwDeviceId".
            intent.putExtra("id", resourcesDTO.hwDevicePigpen.sensorNum)
            intent.setClass(mContext, EnvCheckDetailActivity::class.java)
            startActivity(intent)
        }

        requireView().findViewById<TextView>(R.id.tvChoice).setOnClickListener {
            requireView().findViewById<CustomDrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.END)

        }


        // Tapping a pen only marks it in the grid; the list itself changes only when submit is
        // pressed.
        requireView().findViewById<CustomGridView>(R.id.gvPigpen)
            .onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            mHouseSelectPosition = position
            mHouseAdapter!!.setChoicePosition(position)
            mHouseAdapter!!.notifyDataSetChanged()
        }

        requireView().findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Reset clears the mark but leaves the list as it is until submit.
            mHouseSelectPosition = -1
            mHouseAdapter!!.setChoicePosition(-1)
            mHouseAdapter!!.notifyDataSetChanged()
        }

        requireView().findViewById<TextView>(R.id.tv_sub).setOnClickListener {
            // Example: with pen ids [5, 7] and position 1 chosen, only devices whose pigpenId is 7
            // remain; with no choice, the full cached list is shown again.
            if (mHouseSelectPosition != -1) {
                val tempList = ArrayList<EnvCheckBean.ResourcesDTO>()
                for (dto in mCheckInfoList) {
                    if (mPigpenIdList[mHouseSelectPosition] == dto.hwDevicePigpen.pigpenId) {
                        tempList.add(dto)
                    }
                }
                mEnvCheckAdapter!!.setNewData(tempList)
            } else {
                mEnvCheckAdapter!!.setNewData(mCheckInfoList)
            }
            requireView().findViewById<CustomDrawerLayout>(R.id.drawerLayout).closeDrawers()
        }

    }

    override fun initData() {
        // mPresenter!! on the next lines throws unless constructing EnvCheckPresenter has already
        // passed it to setPresenter; the token and farm id reach the presenter before getCheckInfo
        // is called.
        EnvCheckPresenter(mContext, this)
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken, user.pigframId)
        mPresenter!!.getCheckInfo()

        requireView().findViewById<RecyclerView>(R.id.rvEnvCheck).layoutManager =
            LinearLayoutManager(mContext)
        mEnvCheckAdapter = EnvCheckAdapter(R.layout.item_env_check)
        requireView().findViewById<RecyclerView>(R.id.rvEnvCheck).adapter = mEnvCheckAdapter
        mEnvCheckAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))

        // Built over mHouseList, which initCheckInfo edits in place and then refreshes with
        // notifyDataSetChanged.
        mHouseAdapter = HouseTypeAdapter(mContext, mHouseList)
        requireView().findViewById<CustomGridView>(R.id.gvPigpen).adapter = mHouseAdapter
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * An empty reply only shows the no-devices view; the cache, list and pen grid keep whatever
     * the last non-empty reply set.
     */
    override fun initCheckInfo(dataList: List<EnvCheckBean.ResourcesDTO>) {
        if (dataList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llNoDevicesCheck).visibility = View.VISIBLE
        } else {
            mCheckInfoList.clear()
            mCheckInfoList.addAll(dataList)
            requireView().findViewById<LinearLayout>(R.id.llNoDevicesCheck).visibility = View.GONE
            mEnvCheckAdapter!!.setNewData(dataList)

            mHouseList.clear()
            mPigpenIdList.clear()
            // Clear the selection because a position from the old pen list may point at a
            // different pen in the rebuilt one.
            mHouseSelectPosition = -1
            mHouseAdapter!!.setChoicePosition(-1)
            // Pens are kept in first-seen order without repeats: ids 5, 7, 5 give [5, 7], each
            // named from the first device seen with that id.
            dataList.forEach {
                if (!mPigpenIdList.contains(it.hwDevicePigpen.pigpenId)) {
                    val name: String = it.hwDevicePigpen.pigpenName
                    mHouseList.add(name)
                    mPigpenIdList.add(it.hwDevicePigpen.pigpenId)
                }
            }
            mHouseAdapter!!.notifyDataSetChanged()
        }


    }

    override fun setPresenter(presenter: EnvCheckContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Rx streams bound with this transformer end when the fragment pauses.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {}
}
