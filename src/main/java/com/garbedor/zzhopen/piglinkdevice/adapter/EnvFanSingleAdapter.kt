/*
 * Builds one ventilation-device row whose look is chosen by fanType. Type "10" only switches
 * between two icons by switchFlag and always hides the manual button. For every other type, the
 * row is reset and then drawn as offline or online. The online path picks icons, frequency text
 * and an endless rotation for running fans. Because holders are recycled, each bind first clears
 * the old animation and the attach listener kept in the icon's view tag, and only then decides
 * whether to start them again. The manual-control button's visibility depends on the fanModel
 * string given at construction. Icon and button taps reach the adapter's child-click listener.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanSingleBean
import com.garbedor.zzhopen.utils.ArithUtil

/**
 * @function 通风设备列表
 */
class EnvFanSingleAdapter(
    private var fanModel: String,
    layoutResId: Int
) : BaseQuickAdapter<EnvFanSingleBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: EnvFanSingleBean?) {
        // switchFlag "00" gives the off icon; any other value, including null, gives the on icon.
        if (item!!.fanType == "10") {
            if (item.switchFlag == "00") {
                helper.setBackgroundRes(R.id.ivFan, R.mipmap.icon_light_off)
            } else {
                helper.setBackgroundRes(R.id.ivFan, R.mipmap.icon_light_on)
            }
            helper.setVisible(R.id.btnFanHand, false)
                .setText(R.id.tvFanName, item.fanName)
                .setVisible(R.id.ivFanOffline, item.isOffLine)
                .addOnClickListener(R.id.ivFan)
        } else {
            // Recycled holders may still be spinning from a previous item, so the animation is
            // cleared before the row is redrawn.
            val ivFan = helper.getView<ImageView>(R.id.ivFan)
            ivFan.clearAnimation()
            // The tag holds the attach listener added on an earlier bind. Removing it here stops a
            // stopped or offline fan from being set spinning again when the view detaches.
            if (ivFan.getTag() != null) {
                ivFan.removeOnAttachStateChangeListener(ivFan.getTag() as View.OnAttachStateChangeListener)
                ivFan.tag = null
            }

            // The offline path shows the offline marker and the stopped icons without checking
            // fanStatus. It does not touch tvHz or btnFanHand visibility.
            if (item.isOffLine) {  //离线

                helper.setVisible(R.id.ivFanOffline, true)
                    .setText(R.id.tvFanName, item.fanName)
                    .setText(
                        R.id.tvFanRunTime,
                        "${ArithUtil.divIntToString(item.fanRunTime, 60, 2)}h"
                    )
                helper.setBackgroundRes(R.id.btnFanHand, R.drawable.select_fan_open_close)
                // Types other than "0", "1" and "2" keep whatever icon background the recycled
                // view already had.
                when (item.fanType) {
                    "1", "0" -> {
                        helper.setBackgroundRes(R.id.ivFan, R.mipmap.fan_close)

                    }
                    "2" -> {
                        helper.setBackgroundRes(R.id.ivFan, R.mipmap.icon_water_curtain_close)
                    }
                    else -> {
                    }
                }

            } else {

                helper.setText(R.id.tvFanName, item.fanName)
                    .setText(
                        R.id.tvFanRunTime,
                        "${ArithUtil.divIntToString(item.fanRunTime, 60, 2)}h"
                    )
                    .setVisible(R.id.ivFanOffline, false)
                when (item.fanType) {
                    //定压风机
                    "1" -> {

                        helper.setVisible(R.id.tvHz, false)
                        // Only "0" counts as stopped for this type; any other status, including
                        // "-1", takes the running look and starts the rotation.
                        if (item.fanStatus == "0") {
                            //风机关闭
                            //风机图标
                            helper.setBackgroundRes(R.id.ivFan, R.mipmap.fan_close)
                            helper.setBackgroundRes(R.id.btnFanHand, R.drawable.select_fan_open_close)

                        } else {
                            //风机运行
                            helper.setBackgroundRes(R.id.ivFan, R.mipmap.fan_open)
                            helper.setBackgroundRes(R.id.btnFanHand, R.mipmap.icon_fan_run)
                            rotateAnimation(ivFan)
                            //移除之前设置的监听，避免重复添加
                            if (ivFan.getTag() != null) {
                                ivFan.removeOnAttachStateChangeListener(ivFan.getTag() as View.OnAttachStateChangeListener)
                            }
                            // onViewDetachedFromWindow starts the rotation again;
                            // onViewAttachedToWindow does nothing.
                            val listener=  object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View?) {

                                }

                                override fun onViewDetachedFromWindow(v: View?) {
                                    rotateAnimation(ivFan)
                                }

                            }
                            ivFan.addOnAttachStateChangeListener(listener)
                            // Kept in the tag so the next bind of this holder can find and remove
                            // exactly this listener.
                            ivFan.tag =listener
                        }

                    }
                    "0" -> {
                        //变压风机

                        helper.setVisible(R.id.tvHz, true)
                        // An hzStatus of "250" takes the offline look with frequency "0", whatever
                        // fanStatus says.
                        if (item.hzStatus == "250") {
                            //离线
                            //风机图标
                            helper.setBackgroundRes(R.id.ivFan, R.mipmap.fan_close)
                            helper.setBackgroundRes(R.id.btnFanHand, R.drawable.select_fan_open_close)
                                .setVisible(R.id.ivFanOffline, true)
                                .setText(R.id.tvHz, "0")
                        } else {
                            //当前为在线
                            if (item.fanStatus == "0") {
                                //风机关闭
                                //风机图标
                                helper.setBackgroundRes(R.id.ivFan, R.mipmap.fan_close)
                                helper.setBackgroundRes(R.id.btnFanHand, R.drawable.select_fan_open_close)
                                    .setText(R.id.tvHz, item.hzStatus)

                            } else {
                                // Status "-1" is drawn as stopped with frequency "0". Every status
                                // other than "0" and "-1" is drawn as running with hzStatus as the
                                // frequency.
                                if (item.fanStatus == "-1") {
                                    helper.setBackgroundRes(R.id.ivFan, R.mipmap.fan_close)
                                    helper.setBackgroundRes(
                                        R.id.btnFanHand,
                                        R.drawable.select_fan_open_close
                                    )
                                        .setText(R.id.tvHz, "0")
                                } else {
                                    //风机运行
                                    helper.setBackgroundRes(R.id.ivFan, R.mipmap.fan_hz)
                                    helper.setBackgroundRes(R.id.btnFanHand, R.mipmap.icon_fan_run)
                                        .setText(R.id.tvHz, item.hzStatus)
                                    rotateAnimation(ivFan)
                                    //移除之前设置的监听，避免重复添加
                                    if (ivFan.getTag() != null) {
                                        ivFan.removeOnAttachStateChangeListener(ivFan.getTag() as View.OnAttachStateChangeListener)
                                    }
                                    val listener=  object : View.OnAttachStateChangeListener {
                                        override fun onViewAttachedToWindow(v: View?) {

                                        }

                                        override fun onViewDetachedFromWindow(v: View?) {
                                            rotateAnimation(ivFan)
                                        }

                                    }
                                    ivFan.addOnAttachStateChangeListener(listener)
                                    ivFan.tag =listener
                                }
                            }
                        }
                    }

                    "2" -> {
                        helper.setVisible(R.id.tvHz, false)
                        // The curtain type never rotates; only its open or closed icon and button
                        // background change.
                        if (item.fanStatus == "0") {
                            //卷帘关闭
                            //风机图标
                            helper.setBackgroundRes(
                                R.id.ivFan,
                                R.mipmap.icon_water_curtain_close
                            )
                            helper.setBackgroundRes(R.id.btnFanHand, R.drawable.select_fan_open_close)
                        } else {
                            //卷帘打开
                            helper.setBackgroundRes(
                                R.id.ivFan,
                                R.mipmap.icon_water_curtain_open
                            )
                            helper.setBackgroundRes(R.id.btnFanHand, R.mipmap.icon_fan_run)
                        }
                    }
                    else -> {

                    }
                }
                // The button shows only when fanModel exactly equals this string; any other value,
                // including an empty one, hides it.
                if (fanModel == "手动控制") {
                    //手动控制
                    helper.setVisible(R.id.btnFanHand, true)
                } else {
                    helper.setVisible(R.id.btnFanHand, false)
                }
            }
            // Both views are registered on every non-"10" bind, offline rows included.
            helper.addOnClickListener(R.id.ivFan)
                .addOnClickListener(R.id.btnFanHand)
        }


    }

    /**
     * 风机转动动画
     */

    private fun rotateAnimation(
        imageView: ImageView
    ) {
        // The pivot is the view's own center, so the icon spins in place through one full turn.
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.fillAfter = false
        // With one second per turn, a linear interpolator and infinite repeats, the speed stays
        // constant until clearAnimation runs on the next bind. Each call replaces whatever
        // animation the view already had.
        animation.duration = 1000L
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator()
        imageView.startAnimation(animation)
    }

}
