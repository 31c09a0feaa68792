/*
 * Draws a card-like rounded rectangle with a soft shadow, inset 10 dp from every edge. A grey
 * shape blurred outward is drawn first, then a white fill of the same shape on top, so only the
 * blur outside the edges shows as a shadow.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomRectView extends View {
    private int width,height;
    private Paint paint=new Paint(),paintFull=new Paint();

    public CustomRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        width = getWidth();
        height = getHeight();
        // Switches to a software layer because BlurMaskFilter is not drawn by hardware-accelerated
        // canvases on many API levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        // The corner radii of 20 are raw pixels, not dp, while the inset is converted from dp.
        canvas.drawRoundRect(new RectF(dp2px(10),dp2px(10),width-dp2px(10),height-dp2px(10)),20,20,paint);
        canvas.drawRoundRect(new RectF(dp2px(10),dp2px(10),width-dp2px(10),height-dp2px(10)),20,20,paintFull);
        super.onDraw(canvas);
    }
    public int dp2px(int dp)
    {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }
    private void initPaint() {
        BlurMaskFilter.Blur blur=BlurMaskFilter.Blur.OUTER;
        // An OUTER blur of radius 12 px paints only outside the shape's edge, leaving the interior
        // to the white fill.
        paint.setMaskFilter(new BlurMaskFilter(12.0f,blur));
        paint.setColor(Color.parseColor("#e7e7e7"));
        paint.setStrokeWidth(dp2px(1));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paintFull.setColor(Color.parseColor("#ffffff"));
        paintFull.setStyle(Paint.Style.FILL);
        paintFull.setStrokeCap(Paint.Cap.ROUND);
        paintFull.setAntiAlias(true);
    }
}
