/*
 * Collects a purchase request (reason, purchase type and subtype, wanted delivery date, notes,
 * goods lines, up to nine photos and two approvers) and passes it to the presenter given through
 * setPresenter. initData seeds one blank goods line and the photo grid's 2131623966 entry, sends
 * the login token and farm id to the presenter, and builds the BOS client. initListener
 * dereferences the adapters created in initData, so it must run after initData. Approvers return
 * through onActivityResult under request codes 101 and 102, and photo pickers edit imagePaths in
 * place. On commit the form is checked in a fixed order, serialized with Gson, photos are
 * compressed with Luban and uploaded to BOS on worker threads, and submitGoodsApply runs once
 * every upload has ended.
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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsApplyInfoBean
import com.garbedor.zzhopen.piglinkdevice.activity.ExamineOrCopyActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.GoodsApplyInfoAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsBuyApplyContract
import com.garbedor.zzhopen.useraccount.adapter.AdvisePhotoAdapter
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.GlideEngine
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Random
import top.zibin.luban.Luban

/**
 * Acts as the View of GoodsBuyApplyContract. The presenter drives the loading dialog, toasts, the
 * farm name and the success path through the override methods below.
 */
class GoodsBuyApplyFragment : BaseFragment(), GoodsBuyApplyContract.View {

    /**
     * Null until setPresenter runs. initData and the commit handler dereference it with !!, so
     * setPresenter must come first.
     */
    private var mPresenter: GoodsBuyApplyContract.Presenter? = null

    /**
     * The index of the chosen type picks the subtype list: 0 uses mBuyTypeChildList1, 1 uses
     * mBuyTypeChildList2 and 2 uses mBuyTypeChildList3. The text of tvBuyType must match one of
     * these entries exactly, or the subtype picker refuses to open.
     */
    private var mBuyTypeList = arrayListOf("饲料原料", "药物疫苗", "五金杂物")
    private var mBuyTypeChildList1 = arrayListOf("妊娠料", "哺乳料", "乳猪料", "仔猪料", "小猪料", "种猪料", "大猪料", "后备料", "其他")
    private var mBuyTypeChildList2 = arrayListOf("疫苗", "针剂", "粉剂", "消毒剂", "其他")
    private var mBuyTypeChildList3 = arrayListOf("办公用品", "厨房用具", "厨房调料", "/维修配件", "生产用具", "生活用品", "劳保用品", "燃料", "其他")

    /**
     * The goods lines shown in rvGoods. The adapter is built on this same list, and commit reads
     * each bean's fields directly from it.
     */
    private var mGoodsInfoList: MutableList<GoodsApplyInfoBean> = arrayListOf()
    private var mGoodsInfoAdapter: GoodsApplyInfoAdapter? = null

    /**
     * Set only in onActivityResult. Commit decides whether an approver exists from the visibility
     * of llExamine1 and llExamine2, not from these fields.
     */
    private var examineUser1: CompanyStaffBean.ListBean? = null
    private var examineUser2: CompanyStaffBean.ListBean? = null
    /**
     * Created at the end of initData and used from the upload threads started at commit.
     */
    private var client: BosClient? = null

    //申请照片
    private val imagePaths: MutableList<String> = ArrayList()
    private var goodsApplyImgAdapter: AdvisePhotoAdapter? = null//申请证明照片Adapter
    /**
     * While fewer than this many real photos are present, the grid keeps the 2131623966 entry
     * after them so another photo can be added.
     */
    private val mSelectImageNum = 9//最多添加的照片张数
    /**
     * The index of the grid cell tapped last. It stays -1 until the first tap, and both photo
     * callbacks write the new path at this index.
     */
    private var mImgPosition = -1

    /**
     * Set on each resume. onPause reports it together with the pause time.
     */
    private var mStartTimeL: Long = 0

    companion object {
        fun newInstance(): GoodsBuyApplyFragment {
            return GoodsBuyApplyFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_goods_buy_apply, container, false)
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Passes the fixed code "1B042" and the time span from the last onResume to now to
        // AppUeAssist.
        AppUeAssist().appUeAssist(activity!!, "1B042", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        // Opens the type list with the current text's index preselected, which is -1 when nothing
        // matches. Choosing a type does not clear a subtype picked earlier.
        requireView().findViewById<TextView>(R.id.tvBuyType).setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(
                mContext, "请选择采购类型", mBuyTypeList,
                mBuyTypeList.indexOf(requireView().findViewById<TextView>(R.id.tvBuyType).text.toString()), true
            ) { p: Int ->
                requireView().findViewById<TextView>(R.id.tvBuyType).text = mBuyTypeList[p]
            }
        }

        requireView().findViewById<TextView>(R.id.tvBuyTypeChild).setOnClickListener {
            val buyType = requireView().findViewById<TextView>(R.id.tvBuyType).text.toString()
            // Maps the chosen type to its subtype list. For example, tvBuyType "药物疫苗" gives index
            // 1 and opens mBuyTypeChildList2. A blank type gives -1 and only shows the toast.
            val buyTypeI = mBuyTypeList.indexOf(buyType)
            if (buyTypeI == 0) {
                DialogUtils.showSelectBottomListViewDialog(
                    mContext, "请选择子类", mBuyTypeChildList1,
                    mBuyTypeChildList1.indexOf(requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text.toString()), true
                ) { p: Int ->
                    requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text = mBuyTypeChildList1[p]
                }
            } else if (buyTypeI == 1) {
                DialogUtils.showSelectBottomListViewDialog(
                    mContext, "请选择子类", mBuyTypeChildList2,
                    mBuyTypeChildList2.indexOf(requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text.toString()), true
                ) { p: Int ->
                    requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text = mBuyTypeChildList2[p]
                }
            } else if (buyTypeI == 2) {
                DialogUtils.showSelectBottomListViewDialog(
                    mContext, "请选择子类", mBuyTypeChildList3,
                    mBuyTypeChildList3.indexOf(requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text.toString()), true
                ) { p: Int ->
                    requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text = mBuyTypeChildList3[p]
                }
            } else {
                showToast("请先选择采购类型")
            }
        }

        requireView().findViewById<TextView>(R.id.tvWantDate).setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            // Writes the picked date string into tvWantDate. Commit only checks that it is not
            // empty.
            timeDialogUtils.showSingleDayDialog(
                mContext,
                true,
                false,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        requireView().findViewById<TextView>(R.id.tvWantDate).text = time
                    }
                })
        }

        // Appends a line whose fields are all empty strings. The completeness check at commit
        // flags it until name, spec, quantity and unit are filled in.
        requireView().findViewById<TextView>(R.id.tvGoodsInfoAdd).setOnClickListener {
            val info = GoodsApplyInfoBean()
            info.goodsName = ""
            info.goodsSpec = ""
            info.goodsNum = ""
            info.goodsUnit = ""
            info.goodsPrice = ""
            mGoodsInfoList.add(info)
            mGoodsInfoAdapter!!.setNewData(mGoodsInfoList)
        }

        // Any child click inside a goods row removes that row. The list can become empty, and
        // commit then skips the completeness loop.
        mGoodsInfoAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            mGoodsInfoList.removeAt(position)
            mGoodsInfoAdapter!!.setNewData(mGoodsInfoList)
        }

        // Any child click on a photo cell records its position before opening the camera or
        // gallery chooser.
        goodsApplyImgAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            mImgPosition = position
            takePhoto()
        }

        // Request code 101 is routed to examineUser1 in onActivityResult, and 102 below to
        // examineUser2. Both screens get the same title extra.
        requireView().findViewById<ImageView>(R.id.ivExamine1).setOnClickListener {
            val intent = Intent(mContext, ExamineOrCopyActivity::class.java)
            intent.putExtra("name", "选择审核人")
            startActivityForResult(intent, 101)
        }

        requireView().findViewById<ImageView>(R.id.ivExamine2).setOnClickListener {
            val intent = Intent(mContext, ExamineOrCopyActivity::class.java)
            intent.putExtra("name", "选择审核人")
            startActivityForResult(intent, 102)
        }

        // Hides the approver row and shows the picker icon again. Because commit tests the row's
        // visibility, an approver must be picked again before submitting.
        requireView().findViewById<ImageView>(R.id.ivDel).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.ivExamine1).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llExamine1).visibility = View.GONE
        }

        requireView().findViewById<ImageView>(R.id.ivDel2).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.ivExamine2).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llExamine2).visibility = View.GONE
        }

        // The loop finds the first goods line missing name, spec, quantity or unit and keeps its
        // 1-based number. For example, a second row with no unit gives listFinishIndex 2 and the
        // toast "请完善采购明细2". Price is not checked.
        requireView().findViewById<Button>(R.id.btnCommit).setOnClickListener {
            var listFinish = false
            var listFinishIndex = 0
            if (mGoodsInfoList.size > 0) {
                for (i: Int in mGoodsInfoList.indices) {
                    val goodsName = mGoodsInfoList[i].goodsName
                    val goodsSpec = mGoodsInfoList[i].goodsSpec
                    val goodsNum = mGoodsInfoList[i].goodsNum
                    val goodsUnit = mGoodsInfoList[i].goodsUnit
                    if (goodsName == "" || goodsSpec == "" || goodsNum == "" || goodsUnit == "") {
                        listFinish = true
                        listFinishIndex = i+1
                        break
                    }
                }
            }
            // The checks run in this order: reason, type, subtype, date, goods lines, approver 1,
            // approver 2. Only the first failure is shown.
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etApplyReason).text)) {
                showToast("请输入申请事由")
            } else if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tvBuyType).text)) {
                showToast("请选择采购类型")
            } else if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text)) {
                showToast("请选择子类")
            } else if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tvWantDate).text)) {
                showToast("请选择期望交付日期")
            } else if (listFinish) {
                showToast("请完善采购明细$listFinishIndex")
            } else if (requireView().findViewById<LinearLayout>(R.id.llExamine1).visibility == View.GONE) {
                showToast("请选择审批人1")
            } else if (requireView().findViewById<LinearLayout>(R.id.llExamine2).visibility == View.GONE) {
                showToast("请选择审批人2")
            } else {
                // The dialog is closed by initSubmit, by the upload or compression failure paths,
                // or when the presenter calls hideLoadingDialog.
                loadingDialog.show()
                //审核人
                val ueList = arrayListOf<HashMap<String, String>>()
                // Builds a JSON array of two approver maps with seqNum "1" and "2". A null headImg
                // is sent as an empty string.
                val checkUser1 = HashMap<String, String>()
                checkUser1["checkUserId"] = examineUser1!!.userId
                checkUser1["checkUserAccount"] = examineUser1!!.userAccount
                checkUser1["checkUserName"] = examineUser1!!.nickname
                checkUser1["headImg"] = examineUser1!!.headImg?:""
                checkUser1["seqNum"] = "1"
                val checkUser2 = HashMap<String, String>()
                checkUser2["checkUserId"] = examineUser2!!.userId
                checkUser2["checkUserAccount"] = examineUser2!!.userAccount
                checkUser2["checkUserName"] = examineUser2!!.nickname
                checkUser2["headImg"] = examineUser2!!.headImg?:""
                checkUser2["seqNum"] = "2"
                ueList.add(checkUser1)
                ueList.add(checkUser2)
                val checkUsers = Gson().toJson(ueList)
                //采购明细数据
                val infoList = arrayListOf<HashMap<String, String>>()
                // Each goods line becomes a map of strings, and the whole list is serialized as
                // one JSON array.
                for (info: GoodsApplyInfoBean in mGoodsInfoList) {
                    val goodsInfo = HashMap<String, String>()
                    goodsInfo["goodsName"] = info.goodsName
                    goodsInfo["goodsSpec"] = info.goodsSpec
                    goodsInfo["goodsNum"] = info.goodsNum
                    goodsInfo["goodsUnit"] = info.goodsUnit
                    // goodsPrice is not checked by the completeness loop; an empty price is sent
                    // empty. Otherwise it must parse as a Double, and is multiplied by 100 before
                    // sending, e.g. "12.5" becomes "1250.0".
                    goodsInfo["goodsPrice"] = if (info.goodsPrice.isEmpty()) "" else (info.goodsPrice.toDouble() * 100).toString()
                    infoList.add(goodsInfo)
                }
                val goodsApplyInfos = Gson().toJson(infoList)
                //上传申请的照片
                val feedbackImgs = ArrayList<String>()
                // The string 2131623966 is the add-slot entry kept in imagePaths for the photo
                // grid. It is removed from a copy before counting, so an empty grid means no photos
                // and an empty image list is submitted.
                val images = ArrayList(imagePaths)
                // This works on the copy, so the grid's own list keeps its 2131623966 entry if the
                // submit fails.
                if (images.contains(2131623966.toString())) {
                    images.remove(2131623966.toString())
                }
                // With no photos there is nothing to upload, so the request goes straight to the
                // presenter with an empty image string.
                if (images.size == 0) {
                    val etApplyReason = requireView().findViewById<EditText>(R.id.etApplyReason).text.toString()
                    val tvBuyType = requireView().findViewById<TextView>(R.id.tvBuyType).text.toString()
                    val tvBuyTypeChild = requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text.toString()
                    val tvWantDate = requireView().findViewById<TextView>(R.id.tvWantDate).text.toString()
                    val etNotes = requireView().findViewById<EditText>(R.id.etNotes).text.toString()
                    mPresenter!!.submitGoodsApply(etApplyReason, tvBuyType, tvBuyTypeChild,
                        tvWantDate, etNotes, "", checkUsers, goodsApplyInfos)
                } else {
                    // Compression runs on the io scheduler and the result is handled on the main
                    // thread. If Luban throws, the error branch closes the dialog and shows a
                    // toast, and nothing is submitted.
                    Flowable.just(images)
                            .observeOn(Schedulers.io())
                            .map { Luban.with(mContext).load(it).get() }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ list ->
                                val feedList = arrayListOf<HashMap<String, String>>()
                                // The upload threads collected here are joined later. uploadFailed
                                // is written by any thread whose putObject throws.
                                val threads = arrayListOf<Thread>()
                                var uploadFailed = false
                                // The index keeps keys that are built in the same millisecond
                                // different, and sets the order of URLs in feedList.
                                for ((index, file) in list.withIndex()) {
                                    val bucketName = Constants.BucketName
                                    val ext = file.name
                                    // The key is "zzh_goods/" plus the first six digits of the
                                    // dashed date (a "YYYY-MM-DD" string gives "YYYYMM"), "/", the
                                    // current millis, a two-digit number from 10 to 98, the list
                                    // index, and the extension taken from the last dot. The file name must
                                    // contain a dot: with none, lastIndexOf returns -1 and
                                    // substring throws.
                                    val objectKey = "zzh_goods/" + TimeUtils.getYearMonthDateString(Date()).replace("-", "").substring(0, 6) + "/" + System.currentTimeMillis() + (Random().nextInt(89) + 10) + index + ext.substring(ext.lastIndexOf("."))
                                    val imgUrl =  HashMap<String, String>()
                                    // The public URL is built from bucket, endpoint and key before
                                    // any upload runs. The request is sent only if every upload
                                    // succeeds.
                                    imgUrl["imgUrl"] = Constants.EndPoint + "v1/" + bucketName + "/" + objectKey
                                    feedList.add(imgUrl)
                                    // Each file uploads on its own thread. The submit at the end
                                    // of this block waits for every upload thread to end, and a
                                    // failed upload stops it.
                                    val thread = Thread {
                                        try {
                                            //第一个参数是Bucket名字，第二个参数是上传文件到BOS的名字，第三个上传文件，第四个文件类型
                                            val ob = ObjectMetadata()
                                            // Every file is stored as "image/jpg", whatever its
                                            // extension.
                                            ob.contentType = "image/jpg"
                                            client!!.putObject(bucketName, objectKey, file, ob)
                                        } catch (e: Exception) {
                                            uploadFailed = true
                                            // Each failure is logged through the hosting activity
                                            // as a BaseActivity, and the submit is left to the
                                            // waiting thread to stop.
                                            LogErrorMsg<Any>(activity as BaseActivity, e).logError()
                                        }
                                    }
                                    threads.add(thread)
                                    thread.start()
                                }
                                // URLs are serialized in the order of the compressed files, and
                                // they are built before any upload finishes.
                                val goodsCheckImgs = Gson().toJson(feedList)
                                // The form values are read here on the main thread, before the
                                // waiting thread starts, because that thread must not touch views.
                                val etApplyReason = requireView().findViewById<EditText>(R.id.etApplyReason).text.toString()
                                val tvBuyType = requireView().findViewById<TextView>(R.id.tvBuyType).text.toString()
                                val tvBuyTypeChild = requireView().findViewById<TextView>(R.id.tvBuyTypeChild).text.toString()
                                val tvWantDate = requireView().findViewById<TextView>(R.id.tvWantDate).text.toString()
                                val etNotes = requireView().findViewById<EditText>(R.id.etNotes).text.toString()
                                // A separate thread joins each upload thread, so the main thread
                                // never blocks. It then posts the result back to the UI thread.
                                Thread {
                                    for (t in threads) {
                                        t.join()
                                    }
                                    // If the fragment has no activity by then, the post is skipped
                                    // and nothing is submitted.
                                    activity?.runOnUiThread {
                                        if (uploadFailed) {
                                            loadingDialog.dismiss()
                                            showToast("上传失败")
                                            return@runOnUiThread
                                        }
                                        mPresenter!!.submitGoodsApply(etApplyReason, tvBuyType, tvBuyTypeChild,
                                            tvWantDate, etNotes, goodsCheckImgs, checkUsers, goodsApplyInfos)
                                    }
                                }.start()
                            }, {
                                // Compression failed, so no upload has started and the dialog only
                                // needs closing.
                                loadingDialog.dismiss()
                                showToast("图片处理失败")
                            })
                }
            }
        }
    }

    /**
     * Must run before initListener and after setPresenter, since both of those dereference what
     * this sets up.
     */
    override fun initData() {
        //采购明细
        val info = GoodsApplyInfoBean()
        info.goodsName = ""
        info.goodsSpec = ""
        info.goodsNum = ""
        info.goodsUnit = ""
        info.goodsPrice = ""
        // The form opens with one blank goods line, so rvGoods always has a row at first.
        mGoodsInfoList.add(info)
        requireView().findViewById<RecyclerView>(R.id.rvGoods).layoutManager = LinearLayoutManager(mContext)
        mGoodsInfoAdapter = GoodsApplyInfoAdapter(R.layout.item_goods_apply_info, mGoodsInfoList)
        requireView().findViewById<RecyclerView>(R.id.rvGoods).adapter = mGoodsInfoAdapter
        mGoodsInfoAdapter!!.setNewData(mGoodsInfoList)
        //申请证明照片
        imagePaths.add(2131623966.toString())
        // A five-column grid that starts with only the 2131623966 entry, so one add cell is shown.
        val linearLayoutManager = GridLayoutManager(mContext, 5)
        goodsApplyImgAdapter = AdvisePhotoAdapter(mContext, R.layout.item_advise_photo)
        requireView().findViewById<RecyclerView>(R.id.rvGoodsImg).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvGoodsImg).adapter = goodsApplyImgAdapter
        goodsApplyImgAdapter!!.setNewData(imagePaths)
        // The login token and farm id from the stored user info go to the presenter before it is
        // asked for the farm name.
        val userInfo = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(userInfo.loginToken, userInfo.pigframId)
        mPresenter!!.getPigfarmName()
        //初始化到BOS
        val config = BosClientConfiguration()
        config.setCredentials(DefaultBceCredentials(Constants.AccessKeyID, Constants.SecretAccessKey))
        config.setEndpoint(Constants.EndPoint)
        client = BosClient(config)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * The success path: closes the loading dialog opened at commit, shows a toast and finishes the
     * host activity.
     */
    override fun initSubmit() {
        loadingDialog.dismiss()
        showToast("提交成功")
        activity!!.finish()
    }

    override fun setPresenter(presenter: GoodsBuyApplyContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Rx streams bound through this transformer end when the fragment pauses.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Shows the farm name the presenter supplies.
     */
    override fun initPigfarmName(name: String) {
        requireView().findViewById<TextView>(R.id.tvDeptName).text = name
    }

    /**
     * Only RESULT_OK is handled, and codes other than 101 and 102 are ignored. super is called in
     * every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                // Takes the first staff entry from the "user" list returned by
                // ExamineOrCopyActivity.
                val user = data!!.getParcelableArrayListExtra<CompanyStaffBean.ListBean>("user")
                examineUser1 = user!![0]
                requireView().findViewById<ImageView>(R.id.ivExamine1).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llExamine1).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvName).text = examineUser1!!.nickname
                // Loads the avatar from IMG_URL plus headImg and crops it to a circle, with a
                // default image while loading and on error.
                Picasso.with(mContext)
                        .load(Constants.IMG_URL + examineUser1!!.headImg)
                        .placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_error)
                        .transform(CircleTransform(mContext))
                        .into(requireView().findViewById<ImageView>(R.id.ivUser))
            } else if (requestCode == 102) {
                val user = data!!.getParcelableArrayListExtra<CompanyStaffBean.ListBean>("user")
                examineUser2 = user!![0]
                requireView().findViewById<ImageView>(R.id.ivExamine2).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llExamine2).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvName2).text = examineUser2!!.nickname
                Picasso.with(mContext)
                        .load(Constants.IMG_URL + examineUser2!!.headImg)
                        .placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_error)
                        .transform(CircleTransform(mContext))
                        .into(requireView().findViewById<ImageView>(R.id.ivUser2))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Errors the presenter reports here are dropped.
     */
    override fun logErrorMsg(msg: String?) {
    }

    private fun takePhoto() {
        showDialog()
    }

    /**
     * Shows a bottom popup with camera, gallery and cancel actions. Both pickers then edit
     * imagePaths at mImgPosition.
     */
    private fun showDialog() {
        val popUpWindow = BottomPopupOption(context, R.layout.photopop_layout)
        val tvPhoto = popUpWindow.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_photo)
        val tvexit = popUpWindow.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_exit)
        val tvDoPhoto = popUpWindow.getmPopupWindow().contentView.findViewById<TextView>(R.id.tv_dophoto)
        // Takes a single photo with the camera. Images under 500 KB are left uncompressed.
        tvDoPhoto.setOnClickListener {
            PictureSelector.create(this) //单独拍照
                .openCamera(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE) //多选 or 单选
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true) // 是否压缩 true or false，原图：是否压缩
                .minimumCompressSize(500) // 小于多少kb的图片不压缩，显示原图
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: List<LocalMedia?>) {
                        // Below Android Q the plain path is used, and from Q on androidQToPath.
                        val path: String =
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    (result[0] as LocalMedia).path
                                } else {
                                    (result[0] as LocalMedia).androidQToPath
                                }
                        // Writes the path first and then handles the 2131623966 entry. For
                        // example, with [a, entry] and index 1 tapped, this gives [a, b]; the size
                        // 2 is under 9, so the entry is added back as [a, b, entry]. With eight
                        // photos plus the entry and index 8 tapped, nine photos remain and no
                        // entry is added.
                        imagePaths[mImgPosition] = path
                        if (imagePaths.contains(2131623966.toString())) {
                            imagePaths.remove(2131623966.toString())
                        }
                        if (imagePaths.size < mSelectImageNum) {
                            imagePaths.add(2131623966.toString())
                            goodsApplyImgAdapter!!.setNewData(imagePaths)
                        } else {
                            goodsApplyImgAdapter!!.setNewData(imagePaths)
                        }
                    }

                    override fun onCancel() {}
                })
            // The popup closes right after the camera request starts, not when a photo comes back.
            popUpWindow.dismiss()
        }
        tvexit.setOnClickListener { popUpWindow.dismiss() }
        // Opens the single-image gallery picker and closes the popup.
        tvPhoto.setOnClickListener {
            // 进入相册
            selectPhoto()
            popUpWindow.dismiss()
        }
        popUpWindow.showPopupWindow()
    }

    private fun selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE) //多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true) // 是否压缩 true or false
                .minimumCompressSize(500) // 小于多少kb的图片不压缩
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: List<LocalMedia?>) {
                        val path: String =
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    (result[0] as LocalMedia).path
                                } else {
                                    (result[0] as LocalMedia).androidQToPath
                                }
                        // Unlike the camera path, the entry is removed before the path is placed.
                        // For example, with [a, entry] and index 1 tapped, removing it leaves [a];
                        // index 1 is not below the size 1, so b is appended, and since the size 2
                        // is under 8 the entry is added back as [a, b, entry].
                        if (imagePaths.contains(2131623966.toString())) {
                            imagePaths.remove(2131623966.toString())
                        }
                        // 最后一个
                        if (imagePaths.size >= mSelectImageNum - 1) {
                            // 粗暴的替换
                            if (mImgPosition < imagePaths.size) {
                                imagePaths[mImgPosition] = path
                            } else {
                                // An index past the end means the tapped cell was the 2131623966
                                // entry, so the photo is appended.
                                imagePaths.add(path)
                            }
                            // With eight or more photos the entry is not added back, which caps
                            // the grid at mSelectImageNum.
                            goodsApplyImgAdapter!!.setNewData(imagePaths)
                        } else {
                            // 粗暴的替换
                            if (mImgPosition < imagePaths.size) {
                                imagePaths[mImgPosition] = path
                            } else {
                                imagePaths.add(path)
                            }
                            // Below the cap the entry goes back at the end, so the grid keeps an
                            // add cell.
                            imagePaths.add(2131623966.toString())
                            goodsApplyImgAdapter!!.setNewData(imagePaths)
                        }
                    }

                    override fun onCancel() {
                        //取消
                    }
                })
    }

}
