/*
 * Runs a form for applying to bring goods into the farm: the user picks a type, name, disinfection
 * method, start and end times, a reviewer and 2 to 9 photos. initData must run before
 * initListener, because it creates goodsImgAdapter and the BosClient, and it needs setPresenter to
 * have been called first. Submitting compresses the photos with Luban on an IO thread. It then
 * uploads each one to the bucket on a plain thread. Only after every upload succeeds does it pass
 * the form values and a JSON list of image URLs to the presenter. imagePaths always ends with the
 * "2131623966" entry while it holds fewer than nine real paths, and that entry is skipped when
 * counting and uploading.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.baidubce.auth.DefaultBceCredentials
import com.baidubce.services.bos.BosClient
import com.baidubce.services.bos.BosClientConfiguration
import com.baidubce.services.bos.model.ObjectMetadata
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.piglinkdevice.activity.ExamineOrCopyActivity
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsInApplyContract
import com.garbedor.zzhopen.useraccount.adapter.AdvisePhotoAdapter
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.GlideEngine
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_goods_in_apply.*
import java.io.File
import java.util.Date
import java.util.Random
import top.zibin.luban.Luban

/**
 * 物资入场申请
 */
class GoodsInApplyFragment : BaseFragment(), GoodsInApplyContract.View {
    private var mPresenter: GoodsInApplyContract.Presenter? = null
    /**
     * Reviewer taken from the picker result in onActivityResult; submit dereferences its id,
     * account and nickname with !!, and the llExamine check ensures one was chosen.
     */
    private var examineUser: CompanyStaffBean.ListBean? = null
    /**
     * Set in onResume and sent with the pause time in onPause, so each report spans one visible
     * period.
     */
    private var mStartTimeL: Long = 0
    /**
     * Built in initData and used from the upload thread; submitting before initData has run would
     * throw on client!!.
     */
    private var client: BosClient? = null

    internal val imagePaths: MutableList<String> = ArrayList()		//选中图片的地址集
    internal var goodsImgAdapter: AdvisePhotoAdapter? = null
    /**
     * Cap on imagePaths size; once nine real paths exist the gallery callback stops appending the
     * "2131623966" entry.
     */
    internal val mSelectImageNum = 9
    internal var mImgPosition = -1//记录选中第几张图片
    /**
     * Fixed options for the bottom dialogs; the chosen string itself is what goes into the
     * TextView and is sent on submit.
     */
    private  var mBuyTypeList: List<String> = arrayListOf("饲料原料","药物疫苗","五金杂物")
    private var mDisinfectTypeList: List<String> = arrayListOf("喷雾","臭氧","紫外线","高温","熏蒸","其他")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_goods_in_apply, container, false)
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val assist = AppUeAssist()
        // Reports the time between the last onResume and this pause under the "1B046" code.
        assist.appUeAssist(activity!!, "1B046", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        btnCommit.setOnClickListener {
            // Overwrites any time the user picked with the current time before validation, so the
            // submitted entry time is always the moment of submitting.
            tvTime.text = TimeUtils.dateYMDHMToString(Date())
            if(TextUtils.isEmpty(tvType.text)){
                showToast("请选择类型")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(etGoodsName.text)){
                showToast("请输入品名")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(tvDisinfectType.text)){
                showToast("请选择消毒方式")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(tvStartTime.text)){
                showToast("请选择开始时间")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(tvEndTime.text)){
                showToast("请选择结束时间")
                return@setOnClickListener
            }
            // The "2131623966" entry is not a photo, so it is excluded: [a, "2131623966"] counts 1
            // and is rejected.
            if(imagePaths.count { it != "2131623966" }<2){
                showToast("最少上传2张图片")
                return@setOnClickListener
            }
            // llExamine only becomes visible in onActivityResult after a reviewer is returned, so
            // its visibility stands for "reviewer chosen".
            if(llExamine.visibility==View.GONE){
                showToast("请选择验收人")
                return@setOnClickListener
            }

            var images: ArrayList<String> = arrayListOf()
            // Copies the list so compression and removal of the "2131623966" entry do not alter
            // what the adapter shows.
            images = ArrayList(imagePaths)
            if(images.contains("2131623966"))
                images.remove("2131623966")

            // Compression runs on the IO scheduler; the consumer runs on the main thread, and a
            // failure in either step shows the processing-failure toast.
            Flowable.just(images)
                .subscribeOn(Schedulers.io())
                .map(Function<List<String>, List<File>> { list ->
                    Luban.with(mContext).load(list).get()
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    val img = ArrayList<Map<String,String>>()
                    val uploads = ArrayList<Pair<String, File>>()
                    for((index, file) in list.withIndex()){
                        val imgPath = "zzh_goods"
                        val yearMonth = TimeUtils.getYearMonthDateString(Date()).replace("-","").substring(0,6)
                        val currentTimeMillis = System.currentTimeMillis()
                        // nextInt(89) yields 0..88, so this is always a two-digit value from 10 to
                        // 98.
                        val nextInt = Random().nextInt(89) + 10

                        val formatName = file.name.substring(file.name.lastIndexOf("."))
                        // Example: "zzh_goods/yyyyMM/" + millis + "42" + index + ".jpg". The list
                        // index keeps keys from the same batch apart.
                        val key = "$imgPath/$yearMonth/$currentTimeMillis$nextInt$index$formatName"
                        val keyMap = HashMap<String,String>()
                        // Full public URL stored for the server; the same key is used for the
                        // upload below, so the URL points at the object that will be written.
                        keyMap["imgUrl"] = Constants.EndPoint+"v1/"+Constants.BucketName+"/"+key
                        img.add(keyMap)
                        uploads.add(Pair(key, file))
                    }

                    val gson = Gson()
                    // Produces a JSON array such as [{"imgUrl":"...key1"},{"imgUrl":"...key2"}],
                    // one object per compressed file, in list order.
                    val entryDetail = gson.toJson(img)

                    // Uploads block on the network, so they run off the main thread; they run one
                    // after another.
                    Thread(Runnable {
                        try {
                            for ((key, file) in uploads) {
                                val metadata = ObjectMetadata()
                                metadata.contentType = "image/jpg"
                                // Any exception here skips the rest of the files and the apply
                                // call, so the presenter is only reached when every file was
                                // stored.
                                client!!.putObject(Constants.BucketName, key, file, metadata)
                            }
                            activity?.runOnUiThread {
                    // Back on the UI thread, because it reads the views. The ":00" suffix adds
                    // seconds to the minute-precision time strings, and a null headImg is sent as
                    // an empty string.
                    mPresenter!!.goodsInApply(
                        tvType.text.toString(),
                        etGoodsName.text.toString(),
                        tvDisinfectType.text.toString(),
                        examineUser?.userId!!,
                        examineUser?.userAccount!!,
                        examineUser?.nickname!!,
                        "${if(examineUser!!.headImg==null) "" else examineUser!!.headImg}",
                        "${tvStartTime.text}:00",
                        "${tvEndTime.text}:00",
                        "${tvTime.text}:00",
                        entryDetail)
                            }
                        } catch (e: Exception) {
                            // Shown for the first failing upload; objects already uploaded are
                            // left in place.
                            activity?.runOnUiThread { showToast("图片上传失败") }
                        }
                    }).start()
                }, Consumer<Throwable> { showToast("图片处理失败") })
        }

        // Each of the three time fields opens the same day-hour-minute dialog and writes the
        // returned string unchanged into its TextView.
        tvStartTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()

            timeDialogUtils.showSingleDayHourMinDialog(
                mContext,
                true,
                false,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvStartTime.text = "$time"
                    }
                })
        }

        tvEndTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()

            timeDialogUtils.showSingleDayHourMinDialog(
                mContext,
                true,
                false,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvEndTime.text = "$time"
                    }
                })
        }
        tvTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()

            timeDialogUtils.showSingleDayHourMinDialog(
                mContext,
                true,
                false,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvTime.text = "$time"
                    }
                })
        }

        ivExamine.setOnClickListener {
            val intent = Intent(mContext, ExamineOrCopyActivity::class.java)
            intent.putExtra("name", "选择验收人")
            // Request code 101 is the one onActivityResult checks to read the reviewer.
            startActivityForResult(intent,101)
        }

        // Records which grid cell was tapped before the photo source dialog opens; both picker
        // callbacks read mImgPosition later.
        goodsImgAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            mImgPosition = position
            takePhoto()

        }

        tvType.setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(
                mContext,
                "请选择物资类型",
                mBuyTypeList,
                mBuyTypeList.indexOf(tvType.text.toString()),
                true) {
                position: Int -> tvType.text = mBuyTypeList[position]
            }
        }

        tvDisinfectType.setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(
                mContext,
                "请选择消毒方式",
                mDisinfectTypeList,
                mDisinfectTypeList.indexOf(tvDisinfectType.text.toString()),
                true) {
                    position: Int -> tvDisinfectType.text = mDisinfectTypeList[position]
            }
        }
    }

    override fun initData() {
        // Shows the current time at first; submit overwrites it again anyway.
        tvTime.text = TimeUtils.dateYMDHMToString(Date())

        // Starting with only the "2131623966" entry gives the grid a single cell to tap; its
        // position 0 is where the first picture lands.
        imagePaths.add("2131623966")
        val layoutManager = GridLayoutManager(mContext, 5)
        goodsImgAdapter = AdvisePhotoAdapter(mContext, R.layout.item_advise_photo)
        rvGoodsImg.layoutManager = layoutManager
        rvGoodsImg.adapter = goodsImgAdapter
        goodsImgAdapter!!.setNewData(imagePaths)

        val loadUserInfo = UserRepository.getInstance(mContext).loadUserInfo()
        // Requires setPresenter to have run already, because of the !!.
        mPresenter!!.initData(loadUserInfo.loginToken, loadUserInfo.pigframId)


        // The client is built once here and reused for all uploads from this fragment.
        val config = BosClientConfiguration()
        config.credentials =
            DefaultBceCredentials(Constants.AccessKeyID, Constants.SecretAccessKey)
        config.endpoint = Constants.EndPoint
        client = BosClient(config)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun resultApply() {
        showToast("提交成功")
        // Closes the hosting activity after a successful apply, so the form cannot be submitted
        // twice from the same screen.
        activity!!.finish()
    }

    override fun setPresenter(presenter: GoodsInApplyContract.Presenter) {
        mPresenter = presenter
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound through this transformer end when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other codes, or a cancelled picker, leave the current reviewer unchanged.
        if(resultCode== Activity.RESULT_OK && requestCode==101){
            val user =
                data!!.getParcelableArrayListExtra<CompanyStaffBean.ListBean>("user")
            // Only the first returned staff entry is used, even if the list holds more.
            examineUser=user!![0]
            // Swaps the add button for the reviewer row, which is what the submit check reads.
            ivExamine.visibility=View.GONE
            llExamine.visibility=View.VISIBLE
            tvName.text = examineUser!!.nickname
            Picasso.with(mContext)
                .load(Constants.IMG_URL + examineUser!!.headImg)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_error)
                .transform(CircleTransform(mContext)).into(ivUser)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * 拍照上传图片
     */
    private fun takePhoto() {
        showDialog()
    }

    private fun showDialog() {
        val option = BottomPopupOption(context, R.layout.photopop_layout)
        val tv_photo = option.getmPopupWindow().contentView.findViewById<View>(R.id.tv_photo) as TextView
        val tv_exit = option.getmPopupWindow().contentView.findViewById<View>(R.id.tv_exit) as TextView
        val tv_dophoto = option.getmPopupWindow().contentView.findViewById<View>(R.id.tv_dophoto) as TextView
        tv_dophoto.setOnClickListener {
            // Camera option: takes one picture and stores it at the tapped position.
            PictureSelector.create(this@GoodsInApplyFragment)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(500)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>?) {
                        // From API 29 (Android 10) the library exposes a separate path,
                        // androidQToPath, which is used there instead of path.
                        var compressPath = if(Build.VERSION.SDK_INT<29)
                            (result!![0] as LocalMedia).path
                        else (result!![0] as LocalMedia).androidQToPath
                        // Replaces the tapped entry directly. Tapping the "2131623966" cell turns
                        // it into the photo, for example [a, "2131623966"] at position 1 becomes
                        // [a, c].
                        imagePaths[mImgPosition] = compressPath
                        if (imagePaths.contains("2131623966"))
                            imagePaths.remove("2131623966")
                        // Re-adds the "2131623966" entry at the end while there is room, so [a, c]
                        // becomes [a, c, "2131623966"].
                        if (imagePaths.size < mSelectImageNum) {
                            imagePaths.add("2131623966")
                            goodsImgAdapter!!.setNewData(imagePaths)
                        } else {
                            goodsImgAdapter!!.setNewData(imagePaths)
                        }
                    }

                    override fun onCancel() {
                    }
                })
            option.dismiss()
        }
        tv_exit.setOnClickListener { option.dismiss() }
        tv_photo.setOnClickListener {
            selectPhoto()
            option.dismiss()
        }
        option.showPopupWindow()
    }


    /**
     * 从相册选择图片
     */
    private fun selectPhoto() {

        // Gallery option: picks one image, then rebuilds the list without the "2131623966" entry
        // before placing the new path.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .minimumCompressSize(500)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    val compressPath = if(Build.VERSION.SDK_INT<29)
                        (result!![0] as LocalMedia).path
                    else (result!![0] as LocalMedia).androidQToPath
                    if (imagePaths.contains("2131623966"))
                        imagePaths.remove("2131623966")
                    // The limit is one less than mSelectImageNum because the "2131623966" entry is
                    // appended afterwards. With 8 real paths, the else branch adds the ninth photo
                    // and no "2131623966" entry.
                    if (imagePaths.size < mSelectImageNum - 1) {
                        // A tapped real photo is replaced; tapping the trailing "2131623966" cell
                        // gives a position equal to the size, so the new path is appended instead.
                        if (mImgPosition < imagePaths.size)
                            imagePaths[mImgPosition] = compressPath
                        else
                            imagePaths.add(compressPath)
                        imagePaths.add("2131623966")
                        goodsImgAdapter!!.setNewData(imagePaths)
                    } else {
                        if (mImgPosition < imagePaths.size)
                            imagePaths[mImgPosition] = compressPath
                        else
                            imagePaths.add(compressPath)
                        goodsImgAdapter!!.setNewData(imagePaths)
                    }

                }

                override fun onCancel() {
                }
            })
    }

    companion object {
        /**
         * Plain factory with no arguments; all state is set up later in initData.
         */
        fun newInstance(): GoodsInApplyFragment {
            return GoodsInApplyFragment()
        }
    }
}
