/*
 * Shows the details of one car examination request and lets the current checker approve or reject
 * it, or download and open its attached files. initData reads the examine id from the host
 * activity's intent, gives the presenter the login token and asks it for the request; the
 * presenter answers through initExamineData (header and current checker) and initAssistData
 * (records split into flow, copy, photo and annex lists). Those two answers share
 * mCurExamineUserId, mExamineUserMap and assistId, which the verdict buttons then send back
 * through carExamineInfo. An annex download is started through the presenter, which hands back the
 * download id via initDownloadId; a DownloadObserver then drives queryDownloadStatus until the
 * file is complete and opened. setPresenter must come before initData, and initData must create
 * mAnnexAdapter before initListener runs.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.app.DownloadManager
import android.database.ContentObserver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.tencent.smtt.sdk.QbSdk
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.AnnexBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CarApplyImgBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineAssistBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean3
import com.garbedor.zzhopen.data.source.remote.pigLink.PersonInFlowBean
import com.garbedor.zzhopen.piglinkdevice.adapter.AnnexAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.CarApplyImgAdapter2
import com.garbedor.zzhopen.piglinkdevice.adapter.CarExamineFlowAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonInFlowCopyAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.CarExamineDetailsContract
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.Transferee.style.progress.ProgressBarIndicator
import com.garbedor.zzhopen.widget.Transferee.transfer.TransferConfig
import com.garbedor.zzhopen.widget.Transferee.transfer.Transferee
import kotlinx.android.synthetic.main.fragment_car_examine_details.*

/**
 * A simple [Fragment] subclass.
 * Use the [CarExamineDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CarExamineDetailsFragment : BaseFragment(), CarExamineDetailsContract.View {

    companion object {
        /**
         * Takes no arguments: the examine id is read later from the host activity's intent, not
         * from fragment arguments.
         */
        fun newInstance(): CarExamineDetailsFragment {
            return CarExamineDetailsFragment()
        }
    }

    // Loaded in initData; initExamineData compares its userId with the checker and dereferences it
    // with !!, so that callback must not arrive before initData.
    private var user: User? = null
    private var mStartTimeL = 0L
    override fun onResume() {
        super.onResume()
        // Restarted on every resume, so each pause reports only the latest visible span.
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the span from the last onResume to now under a fixed page code; activity!!
        // throws if the fragment is already detached when it pauses.
        AppUeAssist().appUeAssist(activity!!, "1B033", mStartTimeL, System.currentTimeMillis())
    }

    private var mPresenter: CarExamineDetailsContract.Presenter? = null

    // Set from the intent extra "id" in initData and sent with the query and with every verdict.
    private var examineId = ""
    private var carApplyImgAdapter: CarApplyImgAdapter2? = null
    private var options: DisplayImageOptions? = null
    private var config: TransferConfig? = null
    private var transferee: Transferee? = null
    // imgList and imgPathList are refilled together in record order, so grid cell n and source
    // image n in the viewer config point to the same photo.
    private val imgList: MutableList<CarApplyImgBean> = ArrayList()
    // Photo labels indexed by a type 3 record's checkNum; a checkNum outside 0..8 throws
    // IndexOutOfBoundsException.
    private val nameList = listOf("车头", "车尾", "左侧", "右侧", "驾驶室", "车厢", "其他", "其他", "其他")
    private val imgPathList: MutableList<String> = ArrayList()
    private var mCarExamineFlowAdapter: CarExamineFlowAdapter? = null
    private var mCarExamineFlowCopyAdapter: PersonInFlowCopyAdapter? = null
    private var mAnnexAdapter: AnnexAdapter? = null
    private val mAnnexList = mutableListOf<AnnexBean>()

    private var mDownloadManager: DownloadManager? = null
    // Set by initDownloadId and read by queryDownloadStatus to find the row of the current
    // download.
    private var mDownloadId: Long = 0
    private var mDownloadObserver: DownloadObserver? = null
    // Row of the annex last clicked for download; queryDownloadStatus uses it to rebuild that
    // annex's file name.
    private var mAnnexPosition = -1
    // Label of that same row, relabelled by queryDownloadStatus once the download completes.
    private var tvShow: TextView? = null

    // Checker ids in the order their type 1 records arrive; a repeated id appears twice here but
    // once in mExamineUserMap, where the later record wins.
    private val mExamineUserIdList = mutableListOf<String>()
    private val mExamineUserMap = mutableMapOf<String, CarExamineAssistBean.ResourcesBean>()
    private var mCurExamineUserId = ""

    // The assistId of the current checker's type 1 record, sent with each verdict; stays "" when
    // no record matches.
    private var assistId = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_car_examine_details, container, false)
    }

    override fun initListener() {
        btnQualified.setOnClickListener {
            // Position of the current checker in the chain; -1 when the id is absent.
            var index = mExamineUserIdList.indexOf(mCurExamineUserId)
            // Last checker in the chain: verdict "1" with empty next-checker fields. An empty list
            // also lands here, since -1 equals size - 1.
            if (index == mExamineUserIdList.size - 1) {
                mPresenter!!.carExamineInfo(
                    examineId, assistId, "1", "", "", "",
                    "", ""
                )
            } else {
                // Otherwise hands on to the next checker. Example: list [A, B, C], current B gives
                // index 1, ++index gives 2, and C's id, phone, name and head image are sent. An
                // absent id (-1) goes to the first checker.
                val bean = mExamineUserMap[mExamineUserIdList[++index]]!!
                mPresenter!!.carExamineInfo(
                    examineId, assistId, "1", bean.checkUserId,
                    bean.checkUserPhone, bean.checkUserName, bean.checkUserHeadImg, ""
                )
            }
        }

        btnUnqualified.setOnClickListener {
            // Rejection sends verdict "2" with no next checker, whatever the current position.
            mPresenter!!.carExamineInfo(
                examineId, assistId, "2", "", "", "",
                "", ""
            )
        }

        // Uses mAnnexAdapter!!, so initData must have built the adapter before this runs.
        mAnnexAdapter!!.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            when (view.id) {
                R.id.tvShow -> {
                    mAnnexPosition = i
                    val textView = baseQuickAdapter.getViewByPosition(rvAnnex, i, R.id.tvShow)
                    // Kept so queryDownloadStatus can change this row's label once the download
                    // ends.
                    tvShow = textView as TextView
                    // The label text picks the branch: the preview text means the file is treated
                    // as already saved, so it is opened from the app's "annex" folder under the
                    // last path segment of the annex path, the same location queryDownloadStatus
                    // opens.
                    if (textView.text == "预览") {
                        val path = mContext.getExternalFilesDir("annex")!!
                            .absolutePath
                        val fl =
                            (baseQuickAdapter.data[i] as AnnexBean).path.split("/")
                        val fl2 =
                            fl[fl.size - 1]
                        QbSdk.openFileReader(
                            mContext,
                            "$path/$fl2",
                            null
                        ) { value ->
                            if (value == "fileReaderClosed") {
                                // Closes the reader once it reports that it was closed.
                                QbSdk.closeFileReader(mContext)
                            }
                        }
                    } else {
                        showToast("下载中，请稍后...")
                        // Starts the download through the presenter, which is expected to call
                        // initDownloadId with the new id.
                        mPresenter!!.downLoadFile((baseQuickAdapter.data[i] as AnnexBean).path)
                        // Drops any earlier observer before registering a new one, so at most one
                        // observer follows downloads; notifyForDescendants true means a change to
                        // any download row fires onChange.
                        mDownloadObserver?.let { mContext.contentResolver.unregisterContentObserver(it) }
                        mDownloadObserver = DownloadObserver(Handler())
                        mContext.contentResolver.registerContentObserver(
                            Uri.parse("content://downloads/my_downloads"),
                            true, mDownloadObserver!!
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        // Throws if the host activity's intent has no "id" extra.
        examineId = activity!!.intent.getStringExtra("id")!!
        user = UserRepository.getInstance(mContext).loadUserInfo()
        // The presenter gets the login token before the query is made.
        mPresenter!!.initData(user!!.loginToken)
        mPresenter!!.queryCarExamine(examineId)

        options = DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_error)
            .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true).resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
            .build()

        transferee = Transferee.getDefault(context, false, false, false)
        val configuration = ImageLoaderConfiguration.createDefault(context!!)
        ImageLoader.getInstance().init(configuration)
        // Builds config before the adapter below is constructed, because the adapter takes config
        // as an argument.
        refreshTransferee()

        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels

        carApplyImgAdapter = CarApplyImgAdapter2(
            mContext, screenWidth, R.layout.item_car_apply_img, options!!,
            config, transferee!!
        )

        // Five photo cells per row.
        rvCarImg.layoutManager = GridLayoutManager(mContext, 5)
        rvCarImg.adapter = carApplyImgAdapter
        // The list is still empty here; initAssistData fills it and resets the adapter.
        carApplyImgAdapter!!.setNewData(imgList)
        refreshTransferee()

        rvFlow.layoutManager = LinearLayoutManager(mContext)
        mCarExamineFlowAdapter = CarExamineFlowAdapter(R.layout.item_person_in_flow)
        rvFlow.adapter = mCarExamineFlowAdapter

        rvCopy.layoutManager = GridLayoutManager(mContext, 5)
        mCarExamineFlowCopyAdapter = PersonInFlowCopyAdapter(R.layout.item_person_in_flow_copy)
        rvCopy.adapter = mCarExamineFlowCopyAdapter

        rvAnnex.layoutManager = LinearLayoutManager(mContext)
        mAnnexAdapter = AnnexAdapter(R.layout.item_annex, false)
        rvAnnex.adapter = mAnnexAdapter

        // Both X5 init callbacks ignore the outcome.
        QbSdk.initX5Environment(mContext, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(p0: Boolean) {
            }

            override fun onCoreInitFinished() {
            }
        })
    }

    // Rebuilds the viewer config from the current imgPathList, bound to the ivCarImg views of
    // rvCarImg; called after each refill so the viewer's list matches the grid.
    private fun refreshTransferee() {
        config = TransferConfig.build()
            .setThumbnailImageList(imgPathList)
            .setSourceImageList(imgPathList)
            .setMissPlaceHolder(R.mipmap.default_error)
            .setErrorPlaceHolder(R.mipmap.default_error)
            .setProgressIndicator(ProgressBarIndicator())
            .setJustLoadHitImage(true)
            .bindRecyclerView(rvCarImg, R.id.ivCarImg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initExamineData(data: CarExamineBean3.ResourcesBean) {
        data?.let {
            tvApplyName.text = data.applyUserName
            tvCarType.text = data.carType
            tvCarUser.text = data.carUser
            tvCarPhone.text = data.carPhone
            tvFrom.text = data.pigfarmNameFrom
            tvTo.text = data.pigfarmNameGo
            tvTime.text = TimeUtils.getTimeChange(data.applyTime)
            // initAssistData matches records against this id to set assistId; the two answers come
            // in either order, so an assist list that came first is matched here.
            mCurExamineUserId = data.checkUserId
            mExamineUserMap[data.checkUserId]?.let { assistId = it.assistId.toString() }
            // Only the logged-in user who is the current checker sees the verdict buttons.
            if (user!!.userId == data.checkUserId) {
                btnQualified.visibility = View.VISIBLE
                btnUnqualified.visibility = View.VISIBLE
            } else {
                btnQualified.visibility = View.GONE
                btnUnqualified.visibility = View.GONE
            }
            // Results 1 and 2 pick an icon; any other value leaves the image as it is.
            when (data.checkResult) {
                1 -> ivResult.setImageResource(R.mipmap.icon_leave_agree)
                2 -> ivResult.setImageResource(R.mipmap.icon_leave_disagree)
            }
        }
    }

    // Sorts each record by assistType: 0 is the submitter (status 2), 1 a checker (status 0, with
    // their result), 2 a copied user (status 1), 3 a car photo and 4 an annex; other types are
    // dropped. The lists are cleared first, but mExamineUserMap is not, so entries from earlier
    // calls stay.
    override fun initAssistData(data: List<CarExamineAssistBean.ResourcesBean>) {
        imgPathList.clear()
        imgList.clear()
        mExamineUserIdList.clear()
        val multipleFlowList = mutableListOf<PersonInFlowBean>()
        val flowList = mutableListOf<PersonInFlowBean>()
        val flowList2 = mutableListOf<PersonInFlowBean>()
        val flowList3 = mutableListOf<PersonInFlowBean>()
        mAnnexList.clear()

        data.forEach {
            kotlin.run {
                when (it.assistType) {
                    0 -> {
                        flowList.add(
                            PersonInFlowBean(
                                it.checkUserId
                                , it.checkUserName
                                , it.checkUserHeadImg
                                , it.checkTime
                                , 2
                                , "提交审核"
                                , 0
                            )
                        )
                    }
                    1 -> {
                        // Covers the case where initExamineData came first and mCurExamineUserId
                        // is already set.
                        if (mCurExamineUserId == it.checkUserId) {
                            assistId = it.assistId.toString()
                        }
                        mExamineUserIdList.add(it.checkUserId)
                        mExamineUserMap[it.checkUserId] = it
                        flowList2.add(
                            PersonInFlowBean(
                                it.checkUserId
                                , it.checkUserName
                                , it.checkUserHeadImg
                                , it.checkTime
                                , 0
                                , ""
                                , it.checkResult
                            )
                        )
                    }

                    2 -> {
                        flowList3.add(
                            PersonInFlowBean(
                                it.checkUserId
                                , it.checkUserName
                                , it.checkUserHeadImg
                                , it.checkTime
                                , 1
                                , ""
                                , 0
                            )
                        )
                    }

                    3 -> {
                        imgList.add(CarApplyImgBean(it.assistInfo, nameList[it.checkNum]))
                        imgPathList.add(it.assistInfo)
                    }

                    4 -> {
                        // The annex's display name is its last path segment; a path without "/"
                        // keeps the whole string.
                        val fl = it.assistInfo.split("/")
                        mAnnexList.add(
                            AnnexBean(
                                fl[fl.size - 1]
                                , it.imgSize
                                , it.assistInfo
                            )
                        )
                    }
                }
            }
        }

        // The flow shows submitters first, then checkers, each group in record order.
        multipleFlowList.addAll(flowList)
        multipleFlowList.addAll(flowList2)
        mCarExamineFlowAdapter!!.setNewData(multipleFlowList)
        mCarExamineFlowCopyAdapter!!.setNewData(flowList3)
        // mAnnexList is the list queryDownloadStatus indexes with mAnnexPosition.
        mAnnexAdapter!!.setNewData(mAnnexList)
        carApplyImgAdapter!!.setNewData(imgList)
        refreshTransferee()
    }

    override fun initDownloadId(downloadId: Long, downloadManager: DownloadManager) {
        mDownloadId = downloadId
        mDownloadManager = downloadManager
    }

    override fun initSuccess() {
        // A verdict was accepted: shows a toast and closes the host activity.
        showToast("审核完成")
        activity!!.finish()
    }

    override fun logErrorMsg(errorMsg: String?) {
    }

    override fun setPresenter(presenter: CarExamineDetailsContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Presenter streams bound with this transformer are disposed when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    // Each change notice on the downloads URI re-reads the status of the current download.
    inner class DownloadObserver(handler: Handler?) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            queryDownloadStatus()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if an observer is still registered; queryDownloadStatus clears it on
        // completion.
        if (mDownloadObserver != null) {
            mContext.contentResolver.unregisterContentObserver(mDownloadObserver!!)
        }
    }

    // Reads bytes so far and total size from the row for mDownloadId and acts only when they are
    // equal. Example: total 2048 with 1024 downloaded does nothing; at 2048 the observer is
    // removed, the row is relabelled and the file opened. The cursor is closed by use.
    private fun queryDownloadStatus() {
        val query = DownloadManager.Query().setFilterById(mDownloadId)
        val cursor = mDownloadManager!!.query(query)
        cursor?.use {
            if (it.moveToFirst()) {
                val bytesDownload =
                    it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal =
                    it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                // Removing the observer first keeps later change notices from opening the file
                // again.
                if (bytesTotal == bytesDownload) {
                    mDownloadObserver?.let { mContext.contentResolver.unregisterContentObserver(it) }
                    mDownloadObserver = null
                    showToast("下载完成")
                    tvShow!!.text = "预览"
                    val path = mContext.getExternalFilesDir("annex")!!
                        .absolutePath
                    val fl =
                        mAnnexList[mAnnexPosition].path.split("/")
                    val fl2 =
                        fl[fl.size - 1]
                    QbSdk.openFileReader(
                        mContext,
                        "$path/$fl2",
                        null
                    ) { value ->
                        if (value == "fileReaderClosed") {
                            QbSdk.closeFileReader(mContext)
                        }
                    }
                }
            }
        }
    }
}
