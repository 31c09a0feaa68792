/*
 * Picasso transformation that rounds a bitmap's corners with a radius given in dp and converted to
 * px for the context. It draws a filled rounded rectangle on a new ARGB_8888 bitmap of the same
 * size. The source is then painted over it, clipped to that shape, and the new bitmap is returned.
 */
package com.garbedor.zzhopen.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.squareup.picasso.Transformation

class CircleTransformByValue(context: Context, value: Int) : Transformation {
    private var mContext: Context
    private var mValue:Int

    init {
        mContext=context
        mValue=value
    }

    override fun transform(source: Bitmap?): Bitmap {
        val radius = DpAndPxUtils.dp2px(mContext, mValue.toFloat())
        val wi = source!!.width
        val hi = source.height
        val bitmap = Bitmap.createBitmap(wi, hi,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG

        canvas.drawRoundRect(
            RectF(Rect(0, 0, wi, hi)),
            radius.toFloat(), radius.toFloat(), paint)

        val paint1 = Paint()

        paint1.setXfermode(
            PorterDuffXfermode(
                PorterDuff.Mode.SRC_ATOP))
        // SRC_ATOP draws the source only where the rounded rectangle already has coverage, so the
        // corners stay transparent.
        canvas.drawBitmap(source, 0f, 0f, paint1)
        // The source is recycled because Picasso expects a transformation that returns a new
        // bitmap to recycle its input.
        source.recycle()

        return bitmap
    }

    override fun key(): String {
        return "CircleTransformByValue"
    }
}
