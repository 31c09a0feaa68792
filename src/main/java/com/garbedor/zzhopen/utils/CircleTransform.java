/*
 * Picasso transformation that crops a bitmap to its centered square and redraws it as a circle,
 * optionally outlined by a ring whose width and color resource come from the constructor. The ring
 * is drawn only when a Context was given, because the color is resolved through its resources.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;
import com.garbedor.zzhopen.R;

public class CircleTransform implements Transformation {
    private int mBorderWidth = 0;  // 边框的宽度
    private int mBorderColor = R.color.head_portrait;  // 边框的颜色

    private Context mContext;

    public CircleTransform(int mBorderWidth, int mBorderColor, Context mContext) {
        this.mBorderColor = mBorderColor;
        this.mBorderWidth = mBorderWidth;
        this.mContext = mContext;
    }

    public CircleTransform(Context mContext) {
        this.mContext = mContext;
    }

    public CircleTransform() {

    }


    @Override
    public Bitmap transform(Bitmap source) {

        // Centers the square on the longer side: a 200×100 source gives size 100, x 50 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers the whole bitmap, and
        // recycling it then would destroy the bitmap still in use.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint avatar = new Paint();
        avatar.setShader(new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        avatar.setAntiAlias(true);

        // 画空心圆
        Paint avatarPaint = new Paint();
        avatarPaint.setStyle(Paint.Style.STROKE);
        avatarPaint.setStrokeWidth(mBorderWidth);
        if (mContext != null) {
            avatarPaint.setColor(mContext.getResources().getColor(mBorderColor));
        }
        avatarPaint.setStrokeCap(Paint.Cap.ROUND);
        avatarPaint.setAntiAlias(true);

        float r = size / 2f;
        // The circle radius shrinks by the border width. Size 100 and border 4 give center 50 and
        // radius 46, and the stroke centered on that radius spans 44 to 48.
        float cs = (size - 2 * mBorderWidth) / 2f;
        canvas.drawCircle(r, r, cs, avatar);
        if (mContext != null) {
            canvas.drawCircle(r, r, cs, avatarPaint);
        }

        squaredBitmap.recycle();
        return bitmap;
    }

    /**
     * Every instance returns the same key, whatever its border settings.
     */
    @Override
    public String key() {
        return "circle";
    }
}
