/*
 * Shows one goods-check record, chosen by the "id" extra of the hosting activity's intent, and
 * lets the assigned checker approve or reject it. initData loads the stored user, hands its token
 * and farm id to the presenter, asks for the record, and builds the image options, the full-screen
 * viewer config and the five-column photo grid. The presenter answers through initSigleGoodsIn,
 * which fills the views and refills imgList. The same imgList object is passed to both the viewer
 * config and the adapter. The agree and disagree buttons call examineGoodsIn, and
 * initExamineResult closes the activity once the check is recorded; onResume and onPause time each
 * visit for AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineDetailsBean
import com.garbedor.zzhopen.piglinkdevice.adapter.GoodsPhotoAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsInExamineDetailsConstract
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.Transferee.style.progress.ProgressBarIndicator
import com.garbedor.zzhopen.widget.Transferee.transfer.TransferConfig
import com.garbedor.zzhopen.widget.Transferee.transfer.Transferee
import kotlinx.android.synthetic.main.fragment_goods_in_examine_details.*

class GoodsInExamineDetailsFragment : BaseFragment(), GoodsInExamineDetailsConstract.View {

    // Set in onCreate from the intent; the !! there throws if the "id" extra is missing, so this
    // page cannot open without one.
    private var goodsCheckId: String=""
    private var imgList: MutableList<String> = ArrayList()
    private  var options: DisplayImageOptions?=null
    private var transferee:Transferee?=null
    private var config:TransferConfig?=null
    private var goodsImgAdapter:GoodsPhotoAdapter?=null
    private  var mPresenter: GoodsInExamineDetailsConstract.Presenter?=null
    private var user: User?=null
    // Set on every resume and sent with the pause time, so each resume/pause pair reports one
    // visit span.
    private  var mStartTimeL = 0L

    companion object {
        fun newInstance() = GoodsInExamineDetailsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsCheckId = activity!!.intent.getStringExtra("id")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_goods_in_examine_details, container, false)
    }
    /**
     * 统计，进入页面
     */
    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    /**
     * 统计，离开页面
     */
    override fun onPause() {
        super.onPause()
        val appUeAssist = AppUeAssist()
        appUeAssist.appUeAssist(activity!!, "1B047", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        btnAgree.setOnClickListener {
            // Sends "1", the same value that initSigleGoodsIn shows with the agree icon when it
            // comes back as checkResult.
            mPresenter!!.examineGoodsIn(goodsCheckId,"1")
        }
        btnDisagree.setOnClickListener {
            // Sends "2", matching the disagree branch for checkResult 2.
            mPresenter!!.examineGoodsIn(goodsCheckId,"2")
        }
    }

    override fun initData() {
        user = UserRepository.getInstance(mContext).loadUserInfo()
        // The presenter must already be set through setPresenter, and a user must be stored;
        // otherwise these !! calls throw.
        mPresenter!!.initData(user!!.loginToken,user!!.pigframId)
        // The reply arrives in initSigleGoodsIn, which needs goodsImgAdapter and user set up here.
        mPresenter!!.getSingleGoodsIn(goodsCheckId)
        options = DisplayImageOptions.Builder()

            .showImageOnLoading(R.mipmap.default_error) // resource or drawable
            .bitmapConfig(Bitmap.Config.RGB_565)//RGB_565解码模式
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .resetViewBeforeLoading(true)
            .build()
        transferee = Transferee.getDefault(context, false, false, false)
        // Universal Image Loader must be initialised before any image is displayed through it;
        // this uses the library's default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context!!))
        // Must run before the adapter is built, because the config passed to it on the next lines
        // is only assigned here.
        refreshTransferee()
        // Five columns: for example, 7 photos fill one row of 5 and a second row of 2.
        rvGoodsImg.layoutManager = GridLayoutManager(mContext,5)
        goodsImgAdapter= GoodsPhotoAdapter(mContext,R.layout.item_advise_photo,options!!,config,transferee!!)
        rvGoodsImg.adapter = goodsImgAdapter
    }

    // Builds the viewer config so that tapping a grid photo opens the same URLs for thumbnail and
    // full image, with default_error for missing or failed images, and binds it to the grid's
    // ivItemAdvisePhoto views.
    private fun refreshTransferee() {
        val builder = TransferConfig.build()
            .setThumbnailImageList(imgList)
            .setSourceImageList(imgList)
            .setMissPlaceHolder(R.mipmap.default_error)
            .setErrorPlaceHolder(R.mipmap.default_error)
            .setProgressIndicator(ProgressBarIndicator())
            .setJustLoadHitImage( true)

        config=builder.bindRecyclerView(rvGoodsImg,R.id.ivItemAdvisePhoto)
    }

    override fun setPresenter(presenter: GoodsInExamineDetailsConstract.Presenter?) {
        mPresenter =presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams that use this transformer are disposed when the fragment pauses, so a reply
        // arriving after pause is dropped.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initSigleGoodsIn(data: GoodsInExamineDetailsBean.ResourcesBean) {
       tvType.text = data.goodsCheck.goodsType
       tvGoodsName.text = data.goodsCheck.goodsName
       tvDisinfectType.text = data.goodsCheck.sterilizeType
       tvStartTime.text =  TimeUtils.getTimeChange(data.goodsCheck.startTime)
       tvEndTime.text =  TimeUtils.getTimeChange(data.goodsCheck.endTime)
        // The list is refilled in place rather than replaced, so the same object already given to
        // the viewer config stays in use.
        imgList.clear()
        for (bean in data.goodsCheckImg){
            imgList.add(bean.imgUrl)
        }
        goodsImgAdapter!!.setNewData(imgList)
        tvApplyTime.text= TimeUtils.getMDHM(data.goodsCheck.createTime)
        tvApplyName.text = data.goodsCheck.userNameApply
        // The avatar URL is Constants.IMG_URL plus the stored path; loading and failure both show
        // default_avatar, cropped round by CircleTransform.
        Picasso.with(mContext)
            .load(Constants.IMG_URL+data.goodsCheck.headImgApply)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .transform(CircleTransform(mContext))
            .into(ivApplyUser)
        // The check time is null until someone has checked the record; it then shows blank instead
        // of a formatted time.
        if(data.goodsCheck.checkTime == null){
            tvExamineTime.text=""
        }else{
            tvExamineTime.text= TimeUtils.getMDHM(data.goodsCheck.checkTime.toLong())
        }
       tvExamineName.text = data.goodsCheck.userNameCheck
        Picasso.with(mContext)
            .load(Constants.IMG_URL+data.goodsCheck.headImgCheck)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .transform(CircleTransform(mContext))
            .into(ivExamineUser)
        // 0 means not yet checked. Only the user whose userId equals userIdCheck sees the buttons.
        // Any value other than 0, 1 or 2 leaves the buttons and icons as they were.
        if(data.goodsCheck.checkResult == 0){
            if(user!!.userId == data.goodsCheck.userIdCheck){
                btnAgree.visibility= View.VISIBLE
                btnDisagree.visibility= View.VISIBLE
            }else{
                btnAgree.visibility= View.GONE
                btnDisagree.visibility= View.GONE
            }
            ivExamineStatus.setImageResource(R.mipmap.icon_goods_examine)
        }else if(data.goodsCheck.checkResult == 1){
            ivResult.setImageResource(R.mipmap.icon_leave_agree)
            btnAgree.visibility= View.GONE
            btnDisagree.visibility= View.GONE
            ivExamineStatus.setImageResource(R.mipmap.icon_goods_examine_pass)
        }else if(data.goodsCheck.checkResult == 2){
            ivResult.setImageResource(R.mipmap.icon_leave_disagree)
            btnAgree.visibility= View.GONE
            btnDisagree.visibility= View.GONE
            ivExamineStatus.setImageResource(R.mipmap.icon_goods_examine_disagree)
        }
    }

    // Finishing returns to the list screen, whose onResume reloads the list and so shows the new
    // result.
    override fun initExamineResult() {
        showToast("验收完成")
        activity!!.finish()
    }

    override fun logErrorMsg(msg: String?) {
    }

}
