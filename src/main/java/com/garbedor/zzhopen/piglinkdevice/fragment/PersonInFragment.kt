/*
 * Runs a personnel-entry application form: the user picks photos, attachment files, an entry date,
 * approvers and copy recipients, then submits it. Photo paths live in imagePaths behind a grid
 * adapter, attachments in mAnnexList, and approvers and copy recipients in two lists that are
 * replaced from activity results and trimmed on tap. initListener uses adapters that only initData
 * assigns, so it must run after initData. On submit, photos are compressed by Luban on an io
 * thread, each file is uploaded to BOS on its own thread, and after every thread joins, the UI
 * thread turns the file and user maps into JSON for the presenter, whose applySuccess closes the
 * activity.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidubce.auth.DefaultBceCredentials
import com.baidubce.services.bos.BosClient
import com.baidubce.services.bos.BosClientConfiguration
import com.baidubce.services.bos.model.ObjectMetadata
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.AnnexBean
import com.garbedor.zzhopen.databinding.FragmentPersonInBinding
import com.garbedor.zzhopen.piglinkdevice.activity.ExamineOrCopyActivity
import com.garbedor.zzhopen.piglinkdevice.activity.PersonExamineOrCopyActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.AnnexAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonInCopyAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonInExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.PersonInContract
import com.garbedor.zzhopen.useraccount.adapter.AdvisePhotoAdapter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.GlideEngine
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import com.zp.z_file.content.zFileConfig
import com.zp.z_file.content.zFileHelp
import com.zp.z_file.listener.ZFileImageListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_person_in.*
import java.io.File
import java.util.Date
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import top.zibin.luban.Luban

class PersonInFragment : BaseFragment(), PersonInContract.View {
    /**
     * Set through setPresenter and dereferenced with !! in initData and on submit, so setPresenter
     * must be called before either of them.
     */
    private var mPresenter: PersonInContract.Presenter? = null

    lateinit var inImgAdapter: AdvisePhotoAdapter

    /**
     * Selected photo paths, plus at most one "2131623966" entry that the code keeps at the end
     * while there is room and strips out before upload.
     */
    internal val imagePaths: MutableList<String> = ArrayList()
    /**
     * Caps how many images the gallery returns, and limits when the trailing "2131623966" entry is
     * added back.
     */
    internal val mSelectImageNum = 9//最大图片选择数量
    /**
     * Index of the grid cell last tapped. The camera and gallery callbacks read it to decide
     * whether a new path replaces a cell or is appended. It is -1 until a cell is tapped.
     */
    internal var mImgPosition = -1//图片位置

    /**
     * Attachments added from the file picker result. Each entry's path is used for preview and
     * upload.
     */
    private val mAnnexList: MutableList<AnnexBean> = mutableListOf()
    private lateinit var mAnnexAdapter: AnnexAdapter

    private lateinit var mExamineAdapter: PersonInExamineAdapter
    /**
     * Full ordered approver list. The order sets checkNum on submit, and entry 0 is sent on its
     * own as the first approver. The adapter may show only the last three entries.
     */
    private val mExamineUserList = mutableListOf<CompanyStaffBean.ListBean>()

    private lateinit var mCopyAdapter: PersonInCopyAdapter
    private val mCopyUserList = mutableListOf<CompanyStaffBean.ListBean>()


    /**
     * Built in initData and used from the upload worker threads.
     */
    private lateinit var client: BosClient

    lateinit var dataBinding: FragmentPersonInBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Binding variables such as the click handlers and text values are assigned later, in
        // initData and the callbacks.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_in, container, false)
        return dataBinding.root
    }

    override fun initListener() {
        // Tapping any photo cell, including the trailing "2131623966" one, records its index and
        // opens the camera or gallery popup.
        inImgAdapter.setOnItemChildClickListener { _, _, position ->
            mImgPosition = position
            takePhoto()
        }
        // ivClose removes the row at the tapped position and refreshes the list. tvShow opens the
        // attachment's path in the QbSdk file reader.
        mAnnexAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivClose -> {
                    mAnnexList.removeAt(position)
                    mAnnexAdapter.setNewData(mAnnexList)
                }
                R.id.tvShow -> {
                    QbSdk.openFileReader(
                            mContext,
                            mAnnexList[position].path,
                            null,
                            ValueCallback<String> { s ->
                                if (s == "fileReaderClosed") {
                                    QbSdk.closeFileReader(mContext)
                                }
                            }
                    )
                }
            }
        }
        // Offers three sources. Each one configures the shared zFileConfig and starts the file
        // picker, whose selection returns in onActivityResult under result code 4097.
        ivAdd.setOnClickListener {

            DialogUtils.showSelectBottomListViewDialog(
                    mContext,
                    "请选择文件",
                    arrayListOf("微信文件", "钉钉文件", "全部文件"),
                    -1,
                    true,
                    object : DialogUtils.ShowBottomGridViewPositionListener {
                        override fun onClickPositionListener(position: Int) {

                            // Registers the Glide thumbnail loader again before each picker start.
                            zFileHelp.init(MyFileImageListener())
                            when (position) {
                                0 -> {
                                    var file =
                                            Environment.getExternalStorageDirectory().path + "/Download/WeiXin"
                                    // If the Download/WeiXin folder does not exist, the literal
                                    // "ZFILE_WECHAT_FILE_PATH" is passed as filePath instead.
                                    if (!File(file).exists()) {
                                        file = "ZFILE_WECHAT_FILE_PATH"
                                    }
                                    zFileConfig.maxSize = 1000
                                    zFileConfig.boxStyle = 1
                                    zFileConfig.filePath = file
                                    zFileHelp.setConfiguration(zFileConfig).start(this@PersonInFragment)

                                }
                                1 -> {
                                    val file =
                                            Environment.getExternalStorageDirectory().path + "/DingTalk"
                                    // Unlike the first option, a missing folder here shows a toast
                                    // and no picker opens.
                                    if (File(file).exists()) {
                                        zFileConfig.maxSize = 1000
                                        zFileConfig.boxStyle = 1
                                        zFileConfig.filePath = file
                                        zFileHelp.setConfiguration(zFileConfig)
                                                .start(this@PersonInFragment)
                                    } else {
                                        showToastMsg("无任何钉钉文件")
                                    }
                                }
                                2 -> {
                                    // filePath is not set here. Because zFileConfig is shared, it
                                    // keeps whatever an earlier choice set.
                                    zFileConfig.maxSize = 1000
                                    zFileConfig.boxStyle = 1
                                    zFileHelp.setConfiguration(zFileConfig)
                                            .start(this@PersonInFragment)
                                }
                            }
                        }
                    }
            )
        }
        // With more than three approvers, cell 0 opens the full list for editing (request 101).
        // Otherwise the tapped cell's approver is removed, the count text is updated, and the last
        // three entries are shown again.
        mExamineAdapter.setOnItemChildClickListener { _, _, position ->
            if (mExamineUserList.size > 3 && position == 0) {
                val intent = Intent()
                intent.setClass(mContext, PersonExamineOrCopyActivity::class.java)
                intent.putParcelableArrayListExtra(
                        "user",
                        mExamineUserList as ArrayList<CompanyStaffBean.ListBean>
                )
                intent.putExtra("title", "全部审核人")
                startActivityForResult(intent, 101)
            } else {
                when (position) {
                    1 -> {
                        // Maps the tapped cell back to the full list. With 5 approvers the cells
                        // show indices 2, 3 and 4, so cell 1 removes max(3, 1) = 3. With 2
                        // approvers, cell 1 removes max(0, 1) = 1, the last entry.
                        mExamineUserList.removeAt(maxOf(mExamineUserList.size - 2, 1))
                    }
                    2 -> {
                        mExamineUserList.removeAt(mExamineUserList.size - 1)
                    }
                    else -> {
                        mExamineUserList.removeAt(0)
                    }
                }
                dataBinding.examineNum = mExamineUserList.size.toString() + "人审批"
                val list = mutableListOf<CompanyStaffBean.ListBean>()
                for (i in 0 until mExamineUserList.size) {
                    // Keeps indices greater than size - 4, which is the last three. Size 4 keeps
                    // 1, 2 and 3. Size 2 keeps both.
                    if (i > mExamineUserList.size - 4) {
                        list.add(mExamineUserList[i])
                    }
                }
                mExamineAdapter.setNewData(list)
            }
        }
        // Same cell-to-index mapping and last-three display as the approver list, with request 102
        // and the copy count text.
        mCopyAdapter.setOnItemChildClickListener { _, _, position ->
            if (mCopyUserList.size > 3 && position == 0) {
                val intent = Intent()
                intent.setClass(mContext, PersonExamineOrCopyActivity::class.java)
                intent.putParcelableArrayListExtra(
                        "user",
                        mCopyUserList as ArrayList<CompanyStaffBean.ListBean>
                )
                intent.putExtra("title", "全部抄送人")
                startActivityForResult(intent, 102)
            } else {
                when (position) {
                    1 -> {
                        mCopyUserList.removeAt(maxOf(mCopyUserList.size - 2, 1))
                    }
                    2 -> {
                        mCopyUserList.removeAt(mCopyUserList.size - 1)
                    }
                    else -> {
                        mCopyUserList.removeAt(0)
                    }
                }
                dataBinding.copyNum = "抄送" + mCopyUserList.size + "人"
                val list = mutableListOf<CompanyStaffBean.ListBean>()
                for (i in 0 until mCopyUserList.size) {
                    if (i > mCopyUserList.size - 4) {
                        list.add(mCopyUserList[i])
                    }
                }
                mCopyAdapter.setNewData(list)
            }
        }
    }

    /**
     * Data-binding handlers. Each instance reads only the fragment's shared state, so the four
     * separate instances built in initData behave the same.
     */
    inner class OnClick {
        fun onTimeClick(view: View) {
            TimeDialogUtils().showSingleDayDialog(
                    mContext,
                    true,
                    false,
                    object : TimeDialogUtils.OnSelectSingleTime {
                        override fun onClick(time: String) {
                            // The chosen string is shown in tvInTime. Submit later reads it and
                            // appends " 00:00:00".
                            dataBinding.inTime = time
                        }
                    }
            )
        }

        fun onExamineClick(view: View) {
            // Opens the selector with the current approvers preloaded. Its RESULT_OK reply under
            // request 101 replaces mExamineUserList. mutableListOf creates an ArrayList on the
            // JVM, so the cast holds.
            val intent = Intent(mContext, ExamineOrCopyActivity::class.java)
            intent.putExtra("name", "选择审批人")
            intent.putParcelableArrayListExtra(
                    "user",
                    mExamineUserList as ArrayList<CompanyStaffBean.ListBean>?
            )
            startActivityForResult(intent, 101)
        }

        fun onCopyClick(view: View) {
            val intent = Intent(mContext, ExamineOrCopyActivity::class.java)
            intent.putParcelableArrayListExtra(
                    "user",
                    mCopyUserList as ArrayList<CompanyStaffBean.ListBean>?
            )
            intent.putExtra("name", "选择抄送人")
            startActivityForResult(intent, 102)
        }

        fun onCommitClick(view: View) {
            // Checks run in order and stop at the first failure, each with its own toast.
            if (etDetails.text.isEmpty()) {
                showToast("请输入审批详情")
                return
            }
            // The count includes the trailing "2131623966" entry when it is present, so one photo
            // plus that entry gives 2 and passes.
            if (imagePaths.size < 2) {
                showToast("请至少选择一张图片")
                return
            }
            if (tvInTime.text.isEmpty()) {
                showToast("请选择入场时间")
                return
            }
            // At least one approver is required, and mExamineUserList[0] is read when the
            // presenter is called.
            if (mExamineUserList.size == 0) {
                showToast("请至少选择一个审批人")
                return
            }

            showLoadingDialog()

            // One map per file: fileType "0" for photos and "1" for attachments, plus fileUrl and
            // fileSize. Maps are added on the main thread before each upload starts and are
            // serialized only after every upload joins.
            val fileResult: MutableList<HashMap<String, String>> = mutableListOf()//返回给后台的数据

            //获取上传的图片地址
            val selectPaths = ArrayList(imagePaths)
            // Only real paths reach Luban. remove drops the first match, and the list keeps at
            // most one "2131623966" entry.
            if (selectPaths.contains("2131623966")) selectPaths.remove("2131623966")
            // Luban's blocking get runs on the io scheduler and returns the compressed files. The
            // result is then handled on the main thread, where the upload threads are launched.
            Flowable.just(selectPaths)
                    .observeOn(Schedulers.io())
                    .map { list -> Luban.with(mContext).load(list).get() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ files ->
                        val uploads = mutableListOf<Thread>()
                        // Shared by every upload thread. Any thread that fails sets it, and the
                        // waiter thread checks it after all joins.
                        val uploadFailed = AtomicBoolean(false)

                        for (i in files.indices) {
                            val file = files[i]
                            val currentTime =
                                    TimeUtils.getYearMonthDateString(Date()).replace("-", "")
                            // The folder segment is the first six characters of the date string
                            // with dashes removed. The key then adds the millis, a random number
                            // from 10 to 98 (nextInt(89) + 10), the loop index and the original
                            // extension. For example, i = 2, random 57 and "a.jpg" end in
                            // "<millis>572.jpg".
                            val path = currentTime.substring(0, 6)
                            //上传图片
                            val fileKey = "zzh_check_in/" + path + "/" +
                                    (System.currentTimeMillis()) + (Random().nextInt(89) + 10) + i + file.name.substring(
                                    file.name.lastIndexOf(
                                            "."
                                    )
                            )
                            val map: HashMap<String, String> = HashMap()
                            map["fileType"] = "0"
                            // The public URL is built from the endpoint, bucket and key before the
                            // upload finishes. Photos send an empty fileSize.
                            map["fileUrl"] =
                                    Constants.EndPoint + "v1/" + Constants.BucketName + "/" + fileKey
                            map["fileSize"] = ""
                            fileResult.add(map)

                            // Each upload runs on its own thread. The fileResult entry is already
                            // added, and a failed upload stops the submission.
                            Thread {
                                try {
                                    val metadata = ObjectMetadata()
                                    metadata.contentType = "image/jpg"
                                    // putObject blocks this worker thread until the upload ends or
                                    // throws.
                                    client.putObject(
                                            Constants.BucketName,
                                            fileKey,
                                            file,
                                            metadata
                                    )
                                } catch (e: Exception) {
                                    // The failure is recorded and logged, and the thread ends. The
                                    // map already in fileResult stays, but a set flag stops
                                    // submission.
                                    uploadFailed.set(true)
                                    LogErrorMsg<Any>(
                                            requireActivity() as BaseActivity?,
                                            e
                                    ).logError()
                                }
                            }.also { uploads.add(it) }.start()
                        }
                        //附件上传
                        if (mAnnexList.isNotEmpty()) {
                            for (annexBean in mAnnexList) {
                                // Attachments upload the original file from its path, without
                                // compression.
                                val file = File(annexBean.path)
                                val currentTime =
                                        TimeUtils.getYearMonthDateString(Date()).replace("-", "")
                                val path = currentTime.substring(0, 6)
                                // The key ends with millis and a random number from 10 to 98, then
                                // "/" and the original file name, so the name stays as the last
                                // segment. fileSize takes the "大小:"-prefixed text stored when the
                                // file was picked.
                                val fileKey1 = "zzh_check_in/" + path + "/" +
                                        (System.currentTimeMillis()).toString() + (Random().nextInt(
                                        89
                                ) + 10).toString() + "/" + file.name
                                val map: HashMap<String, String> = HashMap()
                                map["fileType"] = "1"
                                map["fileUrl"] =
                                        Constants.EndPoint + "v1/" + Constants.BucketName + "/" + fileKey1
                                map["fileSize"] = annexBean.size
                                fileResult.add(map)

                                Thread {
                                    try {
                                        val metadata = ObjectMetadata()
                                        // No content type is set for attachments, unlike photos.
                                        client.putObject(
                                                Constants.BucketName,
                                                fileKey1,
                                                file,
                                                metadata
                                        )
                                    } catch (e: Exception) {
                                        uploadFailed.set(true)
                                        LogErrorMsg<Any>(
                                                requireActivity() as BaseActivity?,
                                                e
                                        ).logError()
                                    }
                                }.also { uploads.add(it) }.start()
                            }
                        }

                        // A separate waiter thread joins every upload, so the main thread does not
                        // block. The rest is posted through activity?.runOnUiThread, so nothing
                        // runs if the fragment has no activity by then.
                        Thread {
                        uploads.forEach { it.join() }
                        activity?.runOnUiThread {
                        // On any failed upload, the loading dialog closes and the presenter is
                        // never called.
                        if (uploadFailed.get()) {
                            hideLoadingDialog()
                            showToast("上传失败")
                            return@runOnUiThread
                        }
                        val gsonFile = Gson().toJson(fileResult)
                        val userList: MutableList<HashMap<String, String>> = mutableListOf()
                        // Approvers get userType "0" and a 1-based checkNum in list order, so
                        // three approvers get "1", "2" and "3".
                        for (index in mExamineUserList.indices) {
                            val map1: HashMap<String, String> = HashMap()
                            map1["userType"] = "0"
                            map1["userId"] = mExamineUserList[index].userId
                            map1["userAccount"] = mExamineUserList[index].userAccount
                            map1["nickname"] = mExamineUserList[index].nickname
                            map1["headImg"] = mExamineUserList[index].headImg ?: ""
                            map1["checkNum"] = (index + 1).toString()
                            userList.add(map1)
                        }
                        if (mCopyUserList.isNotEmpty()) {
                            // Copy recipients get userType "1" and checkNum "0".
                            for (p in mCopyUserList) {
                                val map2: HashMap<String, String> = HashMap()
                                map2["userType"] = "1"
                                map2["userId"] = p.userId
                                map2["userAccount"] = p.userAccount
                                map2["nickname"] = p.nickname
                                map2["headImg"] = p.headImg ?: ""
                                map2["checkNum"] = "0"
                                userList.add(map2)
                            }
                        }
                        // The logged-in user is appended last as userType "2".
                        val user =
                                UserRepository.getInstance(mContext).loadUserInfo()
                        val map3: HashMap<String, String> = HashMap()
                        map3["userType"] = "2"
                        map3["userId"] = user.userId
                        map3["userAccount"] = user.userAccount
                        map3["nickname"] = user.nickname
                        map3["headImg"] = user.headImg ?: ""
                        map3["checkNum"] = "0"
                        userList.add(map3)

                        val gsonUser = Gson().toJson(userList)
                        hideLoadingDialog()
                        // Sends the farm id, the details, the date with a midnight time, the first
                        // approver's fields and both JSON strings. The presenter reports success
                        // through applySuccess.
                        mPresenter!!.personInApply(user.pigframId, etDetails.text.toString(), tvInTime.text.toString() + " 00:00:00", mExamineUserList[0].userId, mExamineUserList[0].userAccount, mExamineUserList[0].nickname, mExamineUserList[0].headImg ?: "", gsonFile, gsonUser)
                        }
                        }.start()

                    }, { e ->
                        hideLoadingDialog()
                        LogErrorMsg<Any>(requireActivity() as BaseActivity?, e).logError()
                    })
        }
    }


    override fun initData() {
        // The layout calls these handlers, so the bindings must be set before any click.
        dataBinding.onCommitClick = OnClick()
        dataBinding.onExamineClick = OnClick()
        dataBinding.onCopyClick = OnClick()
        dataBinding.onTimeClick = OnClick()

        val userInfo = UserRepository.getInstance(mContext).loadUserInfo()
        // The farm name arrives later through initPigfarmName.
        mPresenter!!.initData(userInfo.loginToken, userInfo.pigframId)
        mPresenter!!.getPigfarmName()

        // 显示的图片
        imagePaths.add("2131623966")
        val layoutManager = GridLayoutManager(mContext, 5)
        inImgAdapter = AdvisePhotoAdapter(mContext, R.layout.item_advise_photo)
        rvImg.layoutManager = layoutManager
        rvImg.adapter = inImgAdapter
        // The grid starts from imagePaths as seeded above, holding only the "2131623966" entry, so
        // the first tap sets mImgPosition to 0.
        inImgAdapter.setNewData(imagePaths)

        // 附件
        val layoutManager2 = LinearLayoutManager(mContext)
        rvAnnex.layoutManager = layoutManager2
        mAnnexAdapter = AnnexAdapter(R.layout.item_annex, true)
        rvAnnex.adapter = mAnnexAdapter

        // 审核人
        val layoutManager3 = LinearLayoutManager(mContext)
        layoutManager3.orientation = RecyclerView.HORIZONTAL
        rvExamine.layoutManager = layoutManager3
        // Each adapter starts with the live list. Later refreshes pass either that list or a
        // trimmed copy.
        mExamineAdapter = PersonInExamineAdapter(R.layout.item_person_in_examine, mExamineUserList)
        rvExamine.adapter = mExamineAdapter

        // 抄送人
        val layoutManager4 = LinearLayoutManager(mContext)
        layoutManager4.orientation = RecyclerView.HORIZONTAL
        rvCopy.layoutManager = layoutManager4
        mCopyAdapter = PersonInCopyAdapter(R.layout.item_person_in_copy, mCopyUserList)
        rvCopy.adapter = mCopyAdapter

        val callback: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(b: Boolean) {

            }

            override fun onCoreInitFinished() {

            }
        }
        // Both init callbacks ignore the outcome. This runs before any attachment preview can be
        // tapped.
        QbSdk.initX5Environment(mContext, callback)

        //图片
        val config = BosClientConfiguration()
        // The BOS client's credentials and endpoint come from Constants, and the endpoint also
        // prefixes every fileUrl sent on submit.
        config.credentials = DefaultBceCredentials(Constants.AccessKeyID, Constants.SecretAccessKey)
        config.endpoint = Constants.EndPoint
        //初始化一个BosClient
        client = BosClient(config)
    }


    /**
     * Called by the presenter after the application succeeds. It shows a toast and closes the
     * hosting activity.
     */
    override fun applySuccess() {
        showToast("提交成功")
        requireActivity().finish()
    }

    /**
     * UserAction
     */
    private fun takePhoto() {
        val option =
                BottomPopupOption(context, R.layout.photopop_layout)
        // The popup holds three actions: tv_dophoto opens the camera, tv_photo opens the gallery
        // and tv_exit only dismisses.
        val tv_photo = option.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_photo)
        val tv_exit = option.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_exit)
        val tv_dophoto = option.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_dophoto)
        tv_dophoto.setOnClickListener {

            // The camera takes a single image, and the popup is dismissed right after launch,
            // before any result.
            PictureSelector.create(this@PersonInFragment)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE) //是否单选
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true) //是否压缩
                    .minimumCompressSize(500)
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: MutableList<LocalMedia?>) {

                            var path: String
                            // From SDK 29 the callback reads androidQToPath. Below 29 it reads
                            // path.
                            if (Build.VERSION.SDK_INT < 29) { // android 10 以下
                                path = result[0]!!.path
                            } else {
                                path = result[0]!!.androidQToPath
                            }
                            // Replaces the tapped cell, then moves the "2131623966" entry to the
                            // end while there are fewer than 9 entries. For example, tapping cell
                            // 0 of ["2131623966"] and taking p gives [p], then [p, "2131623966"].
                            imagePaths[mImgPosition] = path
                            if (imagePaths.contains("2131623966")) {
                                imagePaths.remove("2131623966")
                            }
                            if (imagePaths.size < mSelectImageNum) {
                                imagePaths.add("2131623966")
                                inImgAdapter.setNewData(imagePaths)
                            } else {
                                inImgAdapter.setNewData(imagePaths)
                            }

                        }

                        override fun onCancel() {

                        }
                    })

            option.dismiss()
        }
        tv_exit.setOnClickListener {
            option.dismiss()
        }
        tv_photo.setOnClickListener {
            selectPhoto()
            option.dismiss()
        }

        option.showPopupWindow()
    }

    private fun selectPhoto() {
        // Opens the gallery for up to mSelectImageNum images. The result handling depends on
        // whether one image or several come back.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)//是否单选
                .maxSelectNum(mSelectImageNum)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true) //是否压缩
                .minimumCompressSize(500)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: MutableList<LocalMedia?>) {

                        // One image replaces the tapped cell, or is appended when the tap was past
                        // the real paths. For example, [a, b, "2131623966"] with cell 2 tapped and
                        // c picked gives [a, b] after the strip, then [a, b, c], then [a, b, c,
                        // "2131623966"].
                        if (result.size == 1) {
                            var path = ""
                            if (Build.VERSION.SDK_INT < 29) { // android 10 以下
                                path = result[0]!!.path
                            } else {
                                path = result[0]!!.androidQToPath
                            }
                            if (imagePaths.contains("2131623966")) {
                                imagePaths.remove("2131623966")
                            }
                            // The "2131623966" entry returns only while fewer than 8 real paths
                            // remain.
                            if (imagePaths.size < mSelectImageNum - 1) {
                                if (mImgPosition < imagePaths.size) {
                                    imagePaths[mImgPosition] = path
                                } else {
                                    imagePaths.add(path)
                                }
                                imagePaths.add("2131623966")
                            } else {
                                if (mImgPosition < imagePaths.size) {
                                    imagePaths[mImgPosition] = path
                                } else {
                                    imagePaths.add(path)
                                }
                            }
                        } else {
                            // Several images replace the whole list. The "2131623966" entry is
                            // added only under 8 paths, so picking 9 leaves no extra cell.
                            imagePaths.clear()
                            for (localMedia in result) {
                                val path: String
                                if (Build.VERSION.SDK_INT < 29) { // android 10 以下
                                    path = localMedia!!.path
                                } else {
                                    path = localMedia!!.androidQToPath
                                }
                                imagePaths.add(path)
                            }
                            if (imagePaths.size < mSelectImageNum - 1) {
                                imagePaths.add("2131623966")
                            }
                        }
                        inImgAdapter.setNewData(imagePaths)

                    }

                    override fun onCancel() {

                    }
                })
    }

    override fun showLoadingDialog() {
        loadingDialog.show()

    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initPigfarmName(pigfarmName: String) {
        dataBinding.pigfarmName = pigfarmName
    }

    override fun setPresenter(presenter: PersonInContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Streams composed with this transformer end when the fragment reaches PAUSE.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK branches on the request code (101 or 102). The picker's return is matched on
        // result code 4097 instead.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    101 -> {
                        mExamineUserList.clear()
                        val mSelectExamineList: MutableList<CompanyStaffBean.ListBean>? =
                                data?.getParcelableArrayListExtra("user")
                        // The returned list replaces the whole approver list. The !! requires the
                        // selector to return a "user" extra.
                        mExamineUserList.addAll(mSelectExamineList!!)
                        dataBinding.examineNum = mExamineUserList.size.toString() + "人审批"
                        // With more than three approvers, the adapter gets only the last three.
                        // For example, 5 approvers show indices 2, 3 and 4.
                        if (mExamineUserList.size > 3) {
                            val list = mutableListOf<CompanyStaffBean.ListBean>()
                            for (i in 0 until mExamineUserList.size) {
                                if (i > mExamineUserList.size - 4) {
                                    list.add(mExamineUserList[i])
                                }
                            }
                            mExamineAdapter.setNewData(list)
                        } else {
                            mExamineAdapter.setNewData(mExamineUserList)
                        }
                    }
                    102 -> {
                        mCopyUserList.clear()
                        val mSelectCopyList: MutableList<CompanyStaffBean.ListBean>? =
                                data?.getParcelableArrayListExtra("user")
                        mCopyUserList.addAll(mSelectCopyList!!)
                        dataBinding.copyNum = "抄送" + mCopyUserList.size + "人"
                        if (mCopyUserList.size > 3) {
                            val list = mutableListOf<CompanyStaffBean.ListBean>()
                            for (i in 0 until mCopyUserList.size) {
                                if (i > mCopyUserList.size - 4) {
                                    list.add(mCopyUserList[i])
                                }
                            }
                            mCopyAdapter.setNewData(list)
                        } else {
                            mCopyAdapter.setNewData(mCopyUserList)
                        }
                    }
                }
            }
            // 文件选择返回
            4097 -> {
                // Each picked file is appended, so repeated picks add up and duplicates are not
                // filtered. The size is stored with the "大小:" prefix and later sent as fileSize.
                val selectData = zFileHelp.getSelectData(requestCode, resultCode, data)
                for (zFileBean in selectData!!) {
                    mAnnexList.add(
                            AnnexBean(
                                    zFileBean.fileName,
                                    "大小:" + zFileBean.size,
                                    zFileBean.filePath
                            )
                    )
                }
                mAnnexAdapter.setNewData(mAnnexList)
            }
        }
    }

    companion object {

        fun newInstance(): PersonInFragment {
            return PersonInFragment()
        }
    }

    /**
     * Draws picker thumbnails with Glide, using the same drawable as placeholder and error image.
     * It is registered through zFileHelp.init before every picker start.
     */
    inner class MyFileImageListener : ZFileImageListener() {
        override fun loadImage(imageView: ImageView, file: File) {
            Glide.with(imageView.context)
                    .load(file)
                    .placeholder(R.drawable.ic_zfile_other)
                    .error(R.drawable.ic_zfile_other)
                    .into(imageView)
        }
    }

    /**
     * Messages passed here are dropped.
     */
    override fun logErrorMsg(msg: String) {

    }

}
