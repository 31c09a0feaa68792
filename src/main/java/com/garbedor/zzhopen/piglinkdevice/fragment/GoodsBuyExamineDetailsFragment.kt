/*
 * Displays one goods purchase approval request and lets the logged-in approver agree to it or
 * reject it. onCreate reads the request id from the host activity's intent, and initData loads the
 * user, passes the token and farm id to the presenter, then asks it for the details. The presenter
 * answers through initGoodsBuyExamineDetails, which fills the views, works out the two-step
 * approval state and shows or hides the decision buttons. A button click sends the decision back
 * through the presenter, and initExamineBuyResult closes the screen. onResume and onPause time how
 * long the screen is visible and report that interval.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineDetailsBean
import com.garbedor.zzhopen.piglinkdevice.adapter.GoodsApplyInfoAdapter2
import com.garbedor.zzhopen.piglinkdevice.adapter.GoodsPhotoAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsBuyExamineDetailsContract
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.Transferee.style.progress.ProgressBarIndicator
import com.garbedor.zzhopen.widget.Transferee.transfer.TransferConfig
import com.garbedor.zzhopen.widget.Transferee.transfer.Transferee
import kotlinx.android.synthetic.main.fragment_goods_buy_examine_details.*

class GoodsBuyExamineDetailsFragment : BaseFragment(), GoodsBuyExamineDetailsContract.View {

    // Set by initGoodsBuyExamineDetails from the step results; while it is true the agree and
    // disagree buttons stay hidden.
    private var applyPass = false
    private var user: User? = null
    // Visible-start timestamp taken in onResume and paired with the pause time in onPause.
    private var mStartTimeL: Long = 0
    // True when the approver count equals the current step number. With two approvers, it is true
    // at step 2 and false at step 1.
    private var isLast: Boolean = false
    // Approver record id for the current step, sent along with each decision.
    private var goodsApplyUserId: String = ""
    private var options: DisplayImageOptions? = null
    private var config: TransferConfig? = null
    private var goodsApplyId: String = ""
    private var mPresenter: GoodsBuyExamineDetailsContract.Presenter? = null
    private var transferee: Transferee? = null


    private var mGoodsInfoAdapter: GoodsApplyInfoAdapter2? = null
    private var goodsApplyImgAdapter: GoodsPhotoAdapter? = null

    // This same list object goes to the preview config and to the grid adapter. It is refilled in
    // place, never reassigned.
    private val imgList: MutableList<String> = mutableListOf()


    companion object {

        fun newInstance(): GoodsBuyExamineDetailsFragment = GoodsBuyExamineDetailsFragment()
    }

    override fun setPresenter(presenter: GoodsBuyExamineDetailsContract.Presenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_goods_buy_examine_details, container, false)
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val mAppUeAssist = AppUeAssist()
        // Reports the interval between the last resume and this pause under a fixed event code.
        mAppUeAssist.appUeAssist(requireActivity(), "1B043", mStartTimeL, System.currentTimeMillis())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must supply the "id" extra. The !! throws here if the extra is absent.
        goodsApplyId = requireActivity().intent.getStringExtra("id")!!
    }

    override fun initListener() {
        // "2" is the approve code, matching applyResult 2 (approved) below. Both branches send the
        // same arguments.
        btnAgree.setOnClickListener {
            if (isLast) {
                mPresenter!!.examineGoodsBuy(goodsApplyId, "2", goodsApplyUserId)
            } else {
                mPresenter!!.examineGoodsBuy(goodsApplyId, "2", goodsApplyUserId)
            }
        }

        btnDisagree.setOnClickListener {
            // "3" is the reject code, matching applyResult 3 (rejected) below.
            mPresenter!!.examineGoodsBuy(goodsApplyId, "3", goodsApplyUserId)
        }
    }

    override fun initData() {
        user = UserRepository.getInstance(mContext).loadUserInfo()
        // The user must already be stored, because user!! throws otherwise. The presenter gets the
        // token and farm id before the details request that depends on them.
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        mPresenter!!.getGoodsBuyExamineDetails(goodsApplyId)

        rvGoods.layoutManager = LinearLayoutManager(mContext)
        mGoodsInfoAdapter = GoodsApplyInfoAdapter2(R.layout.item_goods_apply_info)
        rvGoods.adapter = mGoodsInfoAdapter

        options = DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_error)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .build()
        // Order matters here. The global ImageLoader is initialised and the preview config is
        // built and bound to rvGoodsImg before the grid adapter, which receives both, is
        // constructed.
        transferee = Transferee.getDefault(context, false, false, false)
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context!!))
        refreshTransferee()
        // Five thumbnails per row.
        rvGoodsImg.layoutManager = GridLayoutManager(mContext, 5)
        goodsApplyImgAdapter = GoodsPhotoAdapter(mContext, R.layout.item_advise_photo, options!!, config, transferee!!)
        rvGoodsImg.adapter = goodsApplyImgAdapter
    }


    // Uses imgList for both the thumbnail and the full-size image lists, so the preview shows the
    // same URLs as the grid.
    private fun refreshTransferee() {
        val config = TransferConfig.build()
                .setThumbnailImageList(imgList)
                .setSourceImageList(imgList)
                .setMissPlaceHolder(R.mipmap.default_error)
                .setErrorPlaceHolder(R.mipmap.default_error)
                .setProgressIndicator(ProgressBarIndicator())
                .setJustLoadHitImage(true)
        // Bind the image grid so the preview can match each thumbnail view
        this.config = config.bindRecyclerView(rvGoodsImg, R.id.ivItemAdvisePhoto)

    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initGoodsBuyExamineDetails(data: GoodsBuyExamineDetailsBean.ResourcesBean) {

        // seqNum is the 1-based current step. With two approvers, seqNum 2 marks the last step.
        isLast = data.goodsApplyUser.size == data.goodsApply.seqNum

        // Converts the 1-based step to a list index, so seqNum 2 reads goodsApplyUser[1]. A seqNum
        // of 0 or above the list size throws IndexOutOfBounds.
        goodsApplyUserId = data.goodsApplyUser[data.goodsApply.seqNum - 1].goodsApplyUserId.toString()

        tvApplyReason.text = data.goodsApply.applyCause

        tvBuyType.text = data.goodsApply.applyType1

        tvBuyTypeChild.text = data.goodsApply.applyType2

        tvWantDate.text = TimeUtils.getTime(data.goodsApply.getTime)

        tvNotes.text = data.goodsApply.notes

        tvDeptName.text = data.goodsApply.pigfarmName

        mGoodsInfoAdapter!!.setNewData(data.goodsApplyInfo)

        // Clearing first keeps a repeated load from appending duplicate URLs.
        imgList.clear()
        for (bean: GoodsBuyExamineDetailsBean.ResourcesBean.GoodsCheckImgBean in data.goodsCheckImg) {
            imgList.add(bean.imgUrl)
        }

        goodsApplyImgAdapter!!.setNewData(imgList)

        Picasso.with(mContext)
                .load(Constants.IMG_URL + data.goodsApply.headImg)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(CircleTransform(mContext))
                .into(ivApplyUser)

        tvApplyUser.text = data.goodsApply.applyUserName

        tvApplyTime.text = TimeUtils.getMDHM(data.goodsApply.createTime)

        // Both branches read goodsApplyUser[0] and goodsApplyUser[1] directly, so they expect
        // exactly two approvers. The labels mean "under review", "approved" and "rejected".
        if (data.goodsApply.seqNum == 1) {

            ivExamineStatus1.setImageResource(R.mipmap.icon_goods_examine)

            // At step 1 the second approver has no status yet, so that icon is hidden.
            ivExamineStatus2.visibility = View.INVISIBLE

            tvExamineUserName1.text = data.goodsApplyUser[0].checkUserName + "(审批中)"

            tvExamineUserName2.text = data.goodsApplyUser[1].checkUserName

            applyPass = false

        } else if (data.goodsApply.seqNum == 2 ) {

            // applyResult 2 means approved, 3 means rejected and 1 means pending, judging by the
            // labels each value sets.
            if ( data.goodsApplyUser[0].applyResult == 2) {
                tvExamineUserName1.text = data.goodsApplyUser[0].checkUserName + "(已通过)"
                ivExamineStatus1.setImageResource(R.mipmap.icon_goods_examine_pass)
                tvExamineUserName2.text = data.goodsApplyUser[1].checkUserName + "(审批中)"
                ivExamineStatus2.setImageResource(R.mipmap.icon_goods_examine)
                applyPass = false
            } else if (data.goodsApplyUser[0].applyResult == 3) {
                tvExamineUserName1.text = data.goodsApplyUser[0].checkUserName + "(已拒绝)"
                tvExamineUserName2.text = data.goodsApplyUser[1].checkUserName
                ivExamineStatus1.setImageResource(R.mipmap.icon_goods_examine_disagree)
                ivExamineStatus2.visibility = View.INVISIBLE
                ivResult.setImageResource(R.mipmap.icon_leave_disagree)
                applyPass = true

            }

            // This block runs after the first-approver block and overwrites its second-approver
            // text, icon and applyPass. For example, if the first approver rejected (applyPass
            // true) and the second result is 1, applyPass ends up false.
            if (data.goodsApplyUser[1].applyResult == 1) {
                tvExamineUserName2.text = data.goodsApplyUser[1].checkUserName + "(审批中)"
                ivExamineStatus2.setImageResource(R.mipmap.icon_goods_examine)
                applyPass = false
            } else if (data.goodsApplyUser[1].applyResult == 2) {
                tvExamineUserName2.text = data.goodsApplyUser[1].checkUserName + "(已通过)"
                ivExamineStatus2.setImageResource(R.mipmap.icon_goods_examine_pass)
                ivResult.setImageResource(R.mipmap.icon_leave_agree)
                applyPass = true
            } else if (data.goodsApplyUser[1].applyResult == 3) {
                tvExamineUserName2.text = data.goodsApplyUser[1].checkUserName + "(已拒绝)"
                ivExamineStatus2.setImageResource(R.mipmap.icon_goods_examine_disagree)
                ivResult.setImageResource(R.mipmap.icon_leave_disagree)
                applyPass = true
            }

        }

        // The buttons appear only for the user assigned as the current checker, and only while no
        // final result is set.
        if (user!!.userId == data.goodsApply.checkUserId && !applyPass) {
            btnAgree.visibility = View.VISIBLE
            btnDisagree.visibility = View.VISIBLE
        }else{
            btnAgree.visibility = View.GONE
            btnDisagree.visibility = View.GONE
        }

        // A null checkTime leaves the time text untouched. A present one is parsed as epoch
        // milliseconds with toLong.
        if(data.goodsApplyUser[0].checkTime!=null){
            tvExamineTime1.text=TimeUtils.getMDHM(data.goodsApplyUser[0].checkTime.toLong())
        }
        Picasso.with(mContext)
                .load(Constants.IMG_URL + data.goodsApplyUser[0].headImg)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(CircleTransform(mContext))
                .into(ivExamineUser1)

        if(data.goodsApplyUser[1].checkTime!=null){
            tvExamineTime2.text=TimeUtils.getMDHM(data.goodsApplyUser[1].checkTime.toLong())
        }
        Picasso.with(mContext)
                .load(Constants.IMG_URL + data.goodsApplyUser[1].headImg)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(CircleTransform(mContext))
                .into(ivExamineUser2)

    }

    // Called after a decision has been submitted. It shows "review complete" and finishes the host
    // activity.
    override fun initExamineBuyResult() {
        showToast("审核完成")
        requireActivity().finish()

    }

    // Rx streams tied to this transformer are disposed when the fragment pauses.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

}
