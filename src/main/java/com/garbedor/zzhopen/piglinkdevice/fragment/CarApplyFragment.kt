/*
 * Collects a vehicle application form: vehicle type and plate, driver name and phone, origin,
 * destination farm, a grid of vehicle photos, attached files, and lists of approvers and copy
 * recipients. initData loads the stored user, asks the presenter for user data and destination
 * farms, and builds the adapters and the BOS client; initListener dereferences those adapters with
 * !!, so it relies on initData having run first. On commit the photos are compressed with Luban
 * off the main thread. Each photo and attachment then gets an object key whose public URL is
 * written into a Gson-serialized approval log. The uploads run on the IO scheduler, and
 * presenter.addCarApply is called only after all of them finish; addSuccess then resets every
 * field.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean
import com.garbedor.zzhopen.data.source.remote.pigLink.AnnexBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CarApplyImgBean
import com.garbedor.zzhopen.piglinkdevice.activity.ExamineOrCopyActivity
import com.garbedor.zzhopen.piglinkdevice.activity.PersonExamineOrCopyActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.AnnexAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.CarApplyImgAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonInCopyAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonInExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.CarApplyContract
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.GlideEngine
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import com.zp.z_file.content.getZFileConfig
import com.zp.z_file.content.getZFileHelp
import com.zp.z_file.listener.ZFileImageListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_car_apply.*
import java.io.File
import java.util.Date
import java.util.Random
import top.zibin.luban.Luban

/**
 * View side of CarApplyContract; the presenter arrives through setPresenter and must be set before
 * initData, which calls it with !!.
 */
class CarApplyFragment : BaseFragment(), CarApplyContract.View {

    companion object {
        fun newInstance() = CarApplyFragment()
    }

    private var mPresenter: CarApplyContract.Presenter? = null
    /**
     * Created in initData; the photo-picker callbacks refresh it after writing into imgList.
     */
    internal var carApplyImgAdapter: CarApplyImgAdapter?=null
    /**
     * One CarApplyImgBean per photo slot, seeded from nameList; commit requires slots 0 to 5, and
     * selectPhoto can append extra slots up to nine in total.
     */
    internal val imgList = ArrayList<CarApplyImgBean>()
    /**
     * Slot labels in grid order; the commit checks rely on this order, since index 0 to 5 each get
     * their own missing-photo toast.
     */
    private val nameList = arrayListOf<String>("车头","车尾","左侧","右侧","驾驶室","车厢","其他")
    private val carTypeList = arrayListOf("轿车","猪车","料车","货车","其它")
    /**
     * -1 means no type chosen yet; it is passed to the dialog as the preselected row.
     */
    private var carTypePosition=-1
    /**
     * Slot that the next camera or gallery result is written into; set by a grid tap just before
     * the popup opens.
     */
    internal var carImgPosition=-1
    /**
     * Full approver list in order: element 0 is submitted as the first approver and each index
     * becomes checkNum, while the adapter shows at most the last three.
     */
    private val userDataExamine = ArrayList<CompanyStaffBean.ListBean>()
    /**
     * Full copy-recipient list, shown with the same last-three scheme as the approvers.
     */
    private val userDataCopy = ArrayList<CompanyStaffBean.ListBean>()
    private var mExamineAdapter : PersonInExamineAdapter?=null
    private var mCopyAdapter : PersonInCopyAdapter?=null
    /**
     * Loaded in initData and dereferenced with !! in the commit, destination and farm-loading
     * code.
     */
    private var user :User?=null
    /**
     * Filled by initUserData from the presenter's user data.
     */
    private var nickName = ""
    private var userAccount  = ""
    private var mAnnexAdapter:AnnexAdapter?=null
    /**
     * Attachments picked through the file chooser; each is uploaded on commit and logged as an
     * assistType 4 entry.
     */
    private val mAnnexList = arrayListOf<AnnexBean>()
    /**
     * Built once in initData and captured by the upload lambdas that run on the IO thread.
     */
    private var client: BosClient? = null

    /**
     * Destination options; both init methods end it with "其他", which the tvCarTo listener treats
     * as the free-text destination.
     */
    private var mPigfarmNameList = arrayListOf<String>()
    /**
     * Filled only for company-role users, in the same order as mPigfarmNameList, so a name
     * position maps to its farm id.
     */
    private var mPigfarmBeanList = arrayListOf<PigFactoryBean.ResourceBean>()
    /**
     * Empty until a destination is picked; "0" for the free-text option, otherwise a farm id.
     */
    private var mSelectPigfarmId = ""

    /**
     * Set on every resume so onPause can report the visible span.
     */
    private var mStartTimeL: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_apply, container, false)
        return view
    }
    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the resume-to-pause span under a fixed event code.
        AppUeAssist().appUeAssist(activity!!, "1B032",mStartTimeL,System.currentTimeMillis())
    }

    override fun initListener() {
        tvCarType.setOnClickListener {
            // Passing carTypePosition lets the dialog highlight the previous choice.
            DialogUtils.showSelectBottomListViewDialog(mContext,
                "请选择车类型",carTypeList,carTypePosition,true){position->
                carTypePosition = position
                tvCarType.text = carTypeList[position]
            }
        }
        // Any child click in a cell selects that slot, then opens the camera/gallery popup whose
        // result fills imgList[carImgPosition].
        carApplyImgAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            carImgPosition = position
            takePhoto()
        }

        // Sends the current approvers so the picker can start from them; the reply arrives in
        // onActivityResult under request 101.
        ivExamine.setOnClickListener {
            val intent = Intent(mContext,ExamineOrCopyActivity::class.java)
            intent.putExtra("name","选择审批人")
            intent.putParcelableArrayListExtra("user",userDataExamine)
            startActivityForResult(intent,101)
        }
        // The adapter holds at most the last three approvers. With more than three, displayed
        // position 0 opens the full list page; otherwise a tap removes one person, mapping the
        // displayed position back to the full list. Example with 5 approvers: the display shows
        // indices 2, 3 and 4, so position 1 removes index 3 (size-2) and position 2 removes index
        // 4 (size-1). With 3 approvers, positions 0, 1 and 2 remove indices 0, 1 and 2.
        mExamineAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if(userDataExamine.size>3&&position==0){
                val intent = Intent()
                intent.setClass(mContext,PersonExamineOrCopyActivity::class.java)
                intent.putParcelableArrayListExtra("user",userDataExamine)
                intent.putExtra("title","全部审核人")
                startActivityForResult(intent,101)
            }else{
                when(position){
                    1->
                        userDataExamine.removeAt(if(userDataExamine.size>3) userDataExamine.size-2 else position)
                    2->
                        userDataExamine.removeAt(userDataExamine.size-1)
                    else ->
                        userDataExamine.removeAt(0)
                }
                tvExamineNum.text="${userDataExamine.size}人审批"
                val list = ArrayList<CompanyStaffBean.ListBean>()
                // Keeps indices greater than size-4, i.e. the last three: size 4 keeps 1..3, and
                // size 2 keeps both.
                for(index in 0 until  userDataExamine.size){
                    if(index>userDataExamine.size-4){
                        list.add(userDataExamine[index])
                    }
                }
                mExamineAdapter!!.setNewData(list)
            }

        }

        ivCopy.setOnClickListener {
            val intent = Intent(mContext,ExamineOrCopyActivity::class.java)
            intent.putExtra("name","选择抄送人")
            intent.putParcelableArrayListExtra("user",userDataCopy)
            startActivityForResult(intent,102)
        }
        // Same display and removal mapping as the approver list, with request code 102 and the
        // copy-recipient list.
        mCopyAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if(userDataCopy.size>3&&position==0){
                val intent = Intent()
                intent.setClass(mContext,PersonExamineOrCopyActivity::class.java)
                intent.putParcelableArrayListExtra("user",userDataCopy)
                intent.putExtra("title","全部抄送人")
                startActivityForResult(intent,102)
            }else{
                when(position){
                    1->
                        userDataCopy.removeAt(if(userDataCopy.size>3) userDataCopy.size-2 else position)
                    2->
                        userDataCopy.removeAt(userDataCopy.size-1)
                    else ->
                        userDataCopy.removeAt(0)
                }
                tvCopyNum.text="抄送"+"${userDataCopy.size}人"
                val list = ArrayList<CompanyStaffBean.ListBean>()
                for(index in 0 until  userDataCopy.size){
                    if(index>userDataCopy.size-4){
                        list.add(userDataCopy[index])
                    }
                }
                mCopyAdapter!!.setNewData(list)
            }

        }
        btnCommit.setOnClickListener {
            // Text fields are checked in form order; the first empty one shows its toast and ends
            // the click.
            if(TextUtils.isEmpty(tvCarType.text)){
                showToast("请选择车辆类型")
                return@setOnClickListener
            }else if(TextUtils.isEmpty(etCarName.text)){
                showToast("请输入司机姓名")
                return@setOnClickListener
            }else if(TextUtils.isEmpty(etPhone.text)){
                showToast("请输入司机电话")
                return@setOnClickListener
            }else if(TextUtils.isEmpty(etFrom.text)){
                showToast("请输入车辆来源")
                return@setOnClickListener
            }else if(TextUtils.isEmpty(tvCarTo.text)){
                showToast("请选择车辆去向")
                return@setOnClickListener
            }else if(llCarTo.isVisible && TextUtils.isEmpty(etCarTo.text)){
                showToast("请输入车辆去向")
                return@setOnClickListener
            }
            // Only the first six slots are required; slot 6 and any appended slots are optional,
            // as are copy recipients, but at least one approver is required.
            if(TextUtils.isEmpty(imgList[0].imgPath)) {
                showToast("请上传车头照片")
            }
            else if(TextUtils.isEmpty(imgList[1].imgPath)) {
                showToast("请上传车尾照片")
            }
            else if(TextUtils.isEmpty(imgList[2].imgPath)) {
                showToast("请上传左侧照片")
            }
            else if(TextUtils.isEmpty(imgList[3].imgPath)) {
                showToast("请上传右侧照片")
            }
            else if(TextUtils.isEmpty(imgList[4].imgPath)) {
                showToast("请上传驾驶室照片")
            }
            else if(TextUtils.isEmpty(imgList[5].imgPath)) {
                showToast("请上传车厢照片")
            }else if(userDataExamine.isEmpty()){
                showToast("请选择审核人")
            }else{
                // The dialog stays up until an error branch below dismisses it or the presenter
                // calls hideLoadingDialog.
                loadingDialog.show()
                // Empty slots are skipped, so the index used for keys below counts filled photos,
                // not slot positions.
                val lList = ArrayList<String>()
                //添加车辆检查图片信息
                imgList.forEach {
                    if (!TextUtils.isEmpty(it.imgPath)) lList.add(it.imgPath)
                }
                // Luban's synchronous get() compresses every path on the IO thread and returns the
                // files in load order; the rest runs on the main thread.
                Flowable.just(lList).observeOn(Schedulers.io()).map {
                    Luban.with(mContext).load(it).get()
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Collects each photo URL followed by "|", split back apart into log entries
                    // below.
                    var assistInfo = ""
                    // Uploads are deferred as lambdas so that they all run later on the IO thread,
                    // after the log has been built.
                    val uploads = arrayListOf<() -> Unit>()
                    it.forEachIndexed { index, file ->
                        val yearMonthString = TimeUtils.getYearMonthDateString(Date()).replace("-","")
                        // Keeps the first six digits of the dashless date string as the folder
                        // name under zzh_car.
                        val yearMonth =yearMonthString.substring(0,6)
                        // Object name is current millis, then a two-digit random number
                        // (nextInt(89)+10 gives 10..98), the list index, then the original extension
                        // taken from the last dot. Example: the first photo.jpg becomes <millis>570.jpg.
                        val fileName = System.currentTimeMillis().toString()+(Random().nextInt(89)+10)+index+file.name.substring(file.name.lastIndexOf("."))
                        val path="zzh_car"+"/"+yearMonth+"/"+fileName
                        // The public URL is built from the same key that is uploaded, so it can be
                        // recorded before the upload runs. Submission below waits for these
                        // uploads.
                        assistInfo +=  Constants.EndPoint+"v1/"+Constants.BucketName+"/"+ path+"|"
                        uploads.add {
                                // 设置ContentType
                                val objectMetadata = ObjectMetadata()
                                // Every photo is stored with this content type, whatever its
                                // extension.
                                objectMetadata.contentType = "image/jpg"
                                // 以文件形式上传Object
                                client!!.putObject(Constants.BucketName, path, file, objectMetadata)
                        }
                    }
                    //添加车辆检查附件信息
                    //存储附件地址list
                    val annexImgList = arrayListOf<String>()
                    //存储附件大小list
                    val annexSizeList = arrayListOf<Any>()
                    // Attachments keep their original file name inside a folder named by millis
                    // plus a 10..98 random number, e.g. zzh_car/<month>/<millis>42/report.pdf.
                    if(mAnnexList.isNotEmpty()){
                        mAnnexList.forEachIndexed { _, annexBean ->
                            val file = File(annexBean.path)
                            val yearMonthString = TimeUtils.getYearMonthDateString(Date()).replace("-","")
                            val yearMonth =yearMonthString.substring(0,6)
                            val path = "zzh_car"+"/"+yearMonth+"/"+System.currentTimeMillis().toString()+(Random().nextInt(89)+10)+"/"+file.name
                            // Sizes go into a parallel list so that annexSizeList[i] belongs to
                            // annexImgList[i] when the log entries are built.
                            annexSizeList.add(annexBean.size)
                            annexImgList.add(Constants.EndPoint + "v1/" + Constants.BucketName + "/" + path)
                            // Attachment uploads set no content type.
                            uploads.add {
                                    val objectMetadata = ObjectMetadata()
                                    // 以文件形式上传Object
                                    client!!.putObject(Constants.BucketName, path, file, objectMetadata)
                            }
                        }
                    }
                    //审核流程记录
                    val approveLogList = arrayListOf<HashMap<String,Any>>()
                    // First log entry is the applicant (assistType 0), stamped with the current
                    // time and checkNum 0.
                    approveLogList.add(hashMapOf<String,Any>().apply {
                        put("assistType","0")
                        put("checkUserId",user!!.userId)
                        put("checkUserPhone",user!!.userPhone)
                        put("checkUserName",user!!.nickname)
                        put("checkUserHeadImg",user!!.headImg)
                        put("checkNum","0")
                        put("checkTime",TimeUtils.getSpecificDateString(Date()))
                        put("checkResult","0")
                        put("assistInfo","")
                        put("imgSize","")
                    })
                    // Approvers become assistType 1 entries in list order, with checkNum equal to
                    // their index and an empty checkTime.
                    userDataExamine.forEachIndexed { index, listBean ->
                        approveLogList.add(hashMapOf<String,Any>().apply {
                            put("assistType","1")
                            put("checkUserId",listBean.userId)
                            put("checkUserPhone",listBean.userPhone)
                            put("checkUserName",listBean.nickname)
                            put("checkUserHeadImg",listBean.headImg)
                            put("checkNum",index.toString())
                            put("checkTime","")
                            put("checkResult","0")
                            put("assistInfo","")
                            put("imgSize","")
                        })
                    }
                    // Copy recipients become assistType 2 entries, numbered by index and stamped
                    // with the current time.
                    userDataCopy.forEachIndexed { index, listBean ->
                        approveLogList.add(hashMapOf<String,Any>().apply {
                            put("assistType","2")
                            put("checkUserId",listBean.userId)
                            put("checkUserPhone",listBean.userPhone)
                            put("checkUserName",listBean.nickname)
                            put("checkUserHeadImg",listBean.headImg)
                            put("checkNum",index.toString())
                            put("checkTime",TimeUtils.getSpecificDateString(Date()))
                            put("checkResult","0")
                            put("assistInfo","")
                            put("imgSize","")
                        })
                    }
                    // Dropping the trailing separator before splitting avoids an empty last
                    // element: "a|b|" becomes ["a", "b"], giving two assistType 3 entries numbered
                    // 0 and 1.
                    assistInfo.substring(0,assistInfo.length-1).split("|").forEachIndexed { index, s ->
                        approveLogList.add(hashMapOf<String,Any>().apply {
                            put("assistType","3")
                            put("checkUserId","")
                            put("checkUserPhone","")
                            put("checkUserName","")
                            put("checkUserHeadImg","")
                            put("checkNum",index.toString())
                            put("checkTime",TimeUtils.getSpecificDateString(Date()))
                            put("checkResult","")
                            put("assistInfo",s)
                            put("imgSize","")
                        })
                    }
                    // Each attachment URL becomes an assistType 4 entry carrying its size from the
                    // parallel list and an empty checkNum.
                    if(annexImgList.isNotEmpty()){
                        annexImgList.forEachIndexed { index, s ->
                            approveLogList.add(hashMapOf<String,Any>().apply {
                                put("assistType","4")
                                put("checkUserId","")
                                put("checkUserPhone","")
                                put("checkUserName","")
                                put("checkUserHeadImg","")
                                put("checkNum","")
                                put("checkTime",TimeUtils.getSpecificDateString(Date()))
                                put("checkResult","")
                                put("assistInfo",s)
                                put("imgSize",annexSizeList[index])
                            })
                        }
                    }
                    // The whole log is sent to the presenter as one JSON array string.
                    val assistInfoDetail = Gson().toJson(approveLogList)
                    // Uploads run one after another on the IO thread; an exception from any
                    // putObject goes to the error callback, so addCarApply is not called for a
                    // partial upload.
                    Flowable.just(uploads).observeOn(Schedulers.io()).map { list ->
                        list.forEach { upload -> upload() }
                    }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The destination comes from the free-text field when its row is visible; the
                    // first approver in the list fills the approver fields.
                    mPresenter!!.addCarApply(mSelectPigfarmId,
                        if(llCarTo.isVisible) etCarTo.text.toString() else tvCarTo.text.toString(),
                        tvCarType.text.toString(),
                        tvCarNum.text.toString(),
                        etCarName.text.toString(),
                        etPhone.text.toString(),
                        etFrom.text.toString(),
                        userDataExamine[0].userId,
                        userDataExamine[0].userPhone,
                        userDataExamine[0].nickname,
                        userDataExamine[0].headImg,
                        TimeUtils.getSpecificDateString(Date()),
                        assistInfoDetail
                    )
                    }, {
                        // Upload failure: the dialog is closed here because the presenter was
                        // never called.
                        loadingDialog.dismiss()
                        showToast("上传失败")
                    })
                }, {
                    // Reached when Luban compression throws.
                    loadingDialog.dismiss()
                    showToast("图片处理失败")
                })
            }

        }
        ivAnnexAdd.setOnClickListener {
            // Source choice for attachments; each option configures the shared chooser and starts
            // it with this fragment as the result target.
            DialogUtils.showSelectBottomListViewDialog(
                mContext,
                "请选择文件",
                arrayListOf<String>("微信文件", "钉钉文件", "全部文件"),
                -1,
                true,
                object : DialogUtils.ShowBottomGridViewPositionListener {
                    override fun onClickPositionListener(position: Int) {
                        // The Glide thumbnail loader is registered again before each chooser
                        // launch.
                        getZFileHelp().init(MyFileImageListener())
                        when (position) {
                            0 ->{
                                // Opens the WeChat download folder when it exists; otherwise a
                                // fixed string is passed as the path instead.
                                val path = Environment.getExternalStorageDirectory().path + "/Download/WeiXin"
                                getZFileConfig().apply {
                                    this.maxSize = 1000
                                    this.boxStyle = 1
                                    this.filePath =
                                        when (File(path).exists()) {
                                            true -> path
                                            else -> "ZFILE_WECHAT_FILE_PATH"
                                        }
                                }.let { getZFileHelp().setConfiguration(it) }.apply { start(this@CarApplyFragment)  }

                            }
                            1 ->{
                                // The DingTalk folder is opened only when it exists; otherwise
                                // just a toast is shown.
                                val path2 = Environment.getExternalStorageDirectory().path + "/DingTalk"
                                when (File(path2).exists()) {
                                    true ->{
                                        getZFileConfig().apply {
                                            this.maxSize = 1000
                                            this.boxStyle = 1
                                            this.filePath = path2
                                        }.let { getZFileHelp().setConfiguration(it) }.apply { start(this@CarApplyFragment)  }
                                    }
                                    else -> showToastMsg("无任何钉钉文件")
                                }
                            }
                            2 ->{
                                // No filePath is set, so the chooser opens at its own default
                                // location.
                                getZFileConfig().apply {
                                    this.maxSize = 1000
                                    this.boxStyle = 1
                                }.let { getZFileHelp().setConfiguration(it) }.apply { start(this@CarApplyFragment)  }
                            }
                        }
                    }
                })
        }
        // ivClose removes the attachment and refreshes the list; tvShow opens the file in the X5
        // reader, which is closed when its callback reports "fileReaderClosed".
        mAnnexAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivClose ->{
                    mAnnexList.removeAt(position)
                    mAnnexAdapter!!.setNewData(mAnnexList)
                }
                R.id.tvShow ->{
                    val callback = ValueCallback<String>{
                        if (it == "fileReaderClosed") {
                            QbSdk.closeFileReader(mContext)
                        }
                    }
                    QbSdk.openFileReader(mContext, mAnnexList[position].path, null, callback)
                }
            }
        }
        // Choosing the last entry ("其他") sets id "0" and shows the free-text row. Any other choice
        // hides that row and picks an id: company-role users take the id at the same position in
        // mPigfarmBeanList, and other users, who only see their own farm, use their own pigframId.
        tvCarTo.setOnClickListener {
            DialogUtils.showSelectBottomGridViewDialog(
                mContext,"请选择去向",mPigfarmNameList,-1,3,
                null,false) { position ->
                tvCarTo.text = mPigfarmNameList[position]
                if (position == mPigfarmNameList.size-1) {
                    mSelectPigfarmId = "0"
                    llCarTo.isVisible = true
                }else{
                    llCarTo.isVisible = false
                    mSelectPigfarmId = when(user!!.isComRole == "1"){
                        true -> mPigfarmBeanList[position].pigfarmId.toString()
                        false -> user!!.pigframId
                    }
                }
            }
        }
        tvCarNum.setOnClickListener {
            // Each value from the plate dialog is appended to the current text, so the plate is
            // built up piece by piece; addSuccess clears it.
            DialogUtils.showCarNum(mContext){
                tvCarNum.text = "${tvCarNum.text}${it}"
            }
        }
    }

    override fun initData() {
        // A stored user is required; the !! calls below fail without one.
        user= UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user!!.loginToken,user!!.pigframId)
        mPresenter!!.getUserData()
        // Company-role users get every farm of their company through initAllPigfarm; others get
        // their single farm name through initPigfarmName.
        when(user!!.isComRole == "1"){
            true -> mPresenter!!.getAllPigfarm(user!!.comId)
            false -> mPresenter!!.getPigfarmName()
        }

        // Reseeds the seven empty slots so a recreated view starts with the default grid.
        imgList.clear()
        nameList.forEach {
            val carApplyImgBean = CarApplyImgBean("",it)
            imgList.add(carApplyImgBean)
        }
        val metrics = DisplayMetrics()
        // Screen width in pixels, passed to the photo adapter.
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        // Five columns, so the seven default slots fill one full row and part of a second.
        val gridLayoutManager = GridLayoutManager(mContext,5)
        carApplyImgAdapter=CarApplyImgAdapter(mContext,width,R.layout.item_car_apply_img)
        rvCarImg.layoutManager = gridLayoutManager
        rvCarImg.adapter = carApplyImgAdapter
        carApplyImgAdapter!!.setNewData(imgList)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvExamine.layoutManager = linearLayoutManager
        // Both people adapters start backed by the live lists; later updates may swap in a
        // last-three copy.
        mExamineAdapter = PersonInExamineAdapter(R.layout.item_person_in_examine,userDataExamine)
        rvExamine.adapter = mExamineAdapter
        val linearLayoutManager2 = LinearLayoutManager(mContext)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        rvCopy.layoutManager = linearLayoutManager2
        mCopyAdapter = PersonInCopyAdapter(R.layout.item_person_in_copy,userDataCopy)
        rvCopy.adapter = mCopyAdapter
        rvAnnex.layoutManager = LinearLayoutManager(mContext)
        mAnnexAdapter =  AnnexAdapter(R.layout.item_annex,true)
        rvAnnex.adapter = mAnnexAdapter
        // Initialises the X5 environment used by the attachment viewer; both callbacks are left
        // empty.
        QbSdk.initX5Environment(mContext,object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {

            }

            override fun onViewInitFinished(p0: Boolean) {

            }

        })
        // 初始化一个BosClient
        val config = BosClientConfiguration()
        // Credentials and endpoint come from Constants; the resulting client serves every
        // putObject call.
        config.credentials = DefaultBceCredentials(Constants.AccessKeyID,Constants.SecretAccessKey)
        config.endpoint = Constants.EndPoint
        // The client is built once here and shared by all uploads started on commit.
        client = BosClient(config)
    }

    /**
     * Names and beans are added in the same order, and the trailing "其他" has no bean, so the last
     * position never reaches mPigfarmBeanList.
     */
    override fun initAllPigfarm(dataList: MutableList<PigFactoryBean.ResourceBean>) {
        mPigfarmNameList.clear()
        mPigfarmBeanList.clear()
        mPigfarmBeanList.addAll(dataList)
        dataList.forEach {
            mPigfarmNameList.add(it.pigfarmName)
        }
        mPigfarmNameList.add("其他")
    }

    /**
     * Users without the company role get only their own farm plus the free-text option.
     */
    override fun initPigfarmName(pigfarmName: String) {
        mPigfarmNameList.clear()
        mPigfarmNameList.add(pigfarmName)
        mPigfarmNameList.add("其他")
    }

    override fun initUserData(data: UserDataBean.UserBean) {
        userAccount = data.userAccount
        nickName=data.nickname
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Clears every input, both people lists and the attachments, and rebuilds the seven default
     * photo slots, dropping any slots appended by selectPhoto; carTypePosition keeps its last
     * value, so the type dialog still highlights the previous choice.
     */
    override fun addSuccess() {
        showToast("提交成功")
        tvCarType.text=""
        etCarName.text= Editable.Factory.getInstance().newEditable("")
        etPhone.text= Editable.Factory.getInstance().newEditable("")
        etFrom.text= Editable.Factory.getInstance().newEditable("")

        tvCarTo.text=""
        tvCarNum.text=""
        etCarTo.text= Editable.Factory.getInstance().newEditable("")
        mSelectPigfarmId = ""
        tvExamineNum.text = ""
        tvCopyNum.text = ""
        userDataExamine.clear()
        mExamineAdapter!!.setNewData(userDataExamine)
        userDataCopy.clear()
        mCopyAdapter!!.setNewData(userDataCopy)
        imgList.clear()
        nameList.forEach {
            val carApplyImgBean = CarApplyImgBean("",it)
            imgList.add(carApplyImgBean)
        }
        carApplyImgAdapter!!.setNewData(imgList)
        mAnnexList.clear()
        mAnnexAdapter!!.setNewData(mAnnexList)
    }



    override fun setPresenter(presenter: CarApplyContract.Presenter?) {
        mPresenter=presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound through this transformer end when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }


    override fun logErrorMsg(msg: String?) {
    }
    /*拍照相关 */
    //拍照
    private fun takePhoto(){
        showDialog()
    }
    /** 显示选择图片的窗口 */
    private fun showDialog() {
        // Popup with camera, gallery and cancel actions; each action closes it.
        val option = BottomPopupOption(context, R.layout.photopop_layout)
        val tvPhoto = option.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_photo)//从相册中选择
        val tvExit = option.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_exit)//取消
        val tvDoPhoto = option.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_dophoto)//拍照
        tvDoPhoto.setOnClickListener {
            // Single-image camera capture; below Android Q the plain path is used, on Q and above
            // androidQToPath.
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(500) // 小于500kb的图片不压缩
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) {
                        // 结果回调
                        val compressPath =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) (result[0] as LocalMedia).path
                            else (result[0] as LocalMedia).androidQToPath
                        // A camera result only fills the current slot and never appends an extra
                        // one.
                        imgList[carImgPosition].imgPath = compressPath
                        carApplyImgAdapter!!.setNewData(imgList)
                    }
                    override fun onCancel() {
                        // 取消
                    }
                })
            option.dismiss()
        }
        tvExit.setOnClickListener { option.dismiss() }
        tvPhoto.setOnClickListener {
            selectPhoto()
            option.dismiss()
        }
        option.showPopupWindow()
    }

    //从相册中选择
    private fun selectPhoto(){
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .minimumCompressSize(500) // 小于500kb的图片不压缩
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // 结果回调
                    val compressPath =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) (result[0] as LocalMedia).path
                        else (result[0] as LocalMedia).androidQToPath
                    // A gallery pick into the last slot appends another "其他" slot while there are
                    // fewer than nine, e.g. picking slot 6 of seven adds slot 7; the grid stops
                    // growing at nine entries.
                    if(carImgPosition==imgList.size-1&&imgList.size<9){
                        imgList.add(CarApplyImgBean("","其他"))
                    }
                    imgList[carImgPosition].imgPath = compressPath
                    carApplyImgAdapter!!.setNewData(imgList)
                }
                override fun onCancel() {
                    // 取消
                }
            })
    }
    /** 拍照相关 */

    /** 选择人员或附件的结果 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The branch is chosen by result code: people pickers return RESULT_OK and are told apart
        // by request code.
        when(resultCode){
            Activity.RESULT_OK -> {
                when (requestCode) {
                    101 -> {
                        userDataExamine.clear()
                        // The picker returns the complete replacement list under "user", so the
                        // old list is cleared first.
                        val list = data!!.getParcelableArrayListExtra<CompanyStaffBean.ListBean>("user")!!
                        userDataExamine.addAll(list)
                        tvExamineNum.text = "${userDataExamine.size}人审批"
                        // Over three people, the adapter gets the last three, as in the removal
                        // handler; otherwise it is given the full list itself.
                        if(userDataExamine.size>3){
                            val list = ArrayList<CompanyStaffBean.ListBean>()
                            for(index in 0 until  userDataExamine.size){
                                if(index>userDataExamine.size-4){
                                    list.add(userDataExamine[index])
                                }
                            }
                            mExamineAdapter!!.setNewData(list)
                        }else{
                            mExamineAdapter!!.setNewData(userDataExamine)
                        }
                    }
                    102 -> {
                        userDataCopy.clear()
                        val list = data!!.getParcelableArrayListExtra<CompanyStaffBean.ListBean>("user")!!
                        userDataCopy.addAll(list)
                        tvCopyNum.text = "抄送"+"${userDataCopy.size}人"
                        if(userDataCopy.size>3){
                            val list = ArrayList<CompanyStaffBean.ListBean>()
                            for(index in 0 until  userDataCopy.size){
                                if(index>userDataCopy.size-4){
                                    list.add(userDataCopy[index])
                                }
                            }
                            mCopyAdapter!!.setNewData(list)
                        }else{
                            mCopyAdapter!!.setNewData(userDataCopy)
                        }
                    }
                }
            }
            // 文件选择器的返回码
            4097 -> {
                // Selected files are appended to the existing attachments, so repeated picks
                // accumulate and are not checked for duplicates.
                val zFileBeans = getZFileHelp().getSelectData(requestCode, resultCode, data)!!
                zFileBeans.forEach {
                    mAnnexList.add(AnnexBean(it.fileName,"大小:${it.size}",it.filePath))
                }
                mAnnexAdapter!!.setNewData(mAnnexList)
            }
        }
        // Called after local handling so that the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Loads the file chooser's thumbnails with Glide, using the same drawable for placeholder and
     * error.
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

}
