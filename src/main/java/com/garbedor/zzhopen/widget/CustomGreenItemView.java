/*
 * Horizontal compound view that inflates a layout holding an icon view and two text views, filling
 * them from the CustomGreenItemView styleable attributes. Only the two-argument constructor reads
 * attributes and inflates. With the other constructors the child fields stay null, so setData and
 * setDesc need the XML-inflation path.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.utils.DisplayUtil;

public class CustomGreenItemView extends LinearLayout {
    private TextView tvData, tvDesc;
    private View imageView;
    private String mDataText, mDescText;
    private Drawable mSrcBackground;
    private Context context;
    public CustomGreenItemView(Context context) {
        super(context);
    }

    public CustomGreenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // The indices are positions in the styleable array: 0 is the data text, 1 the description,
        // and 2 the icon background drawable.
        TypedArray attrs1 = context.obtainStyledAttributes(attrs, R.styleable.CustomGreenItemView);
        mDescText = attrs1.getString(1);
        mDataText = attrs1.getString(0);
        mSrcBackground = attrs1.getDrawable(2);
        // The values are copied out before recycling, and initView reads only those copies.
        attrs1.recycle();
        initView();
    }

    public CustomGreenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        View view = View.inflate(getContext(), R.layout.item_view_custom_green_horizontal, null);
        imageView = view.findViewById(R.id.imageView_green_custom);
        tvData = (TextView) view.findViewById(R.id.tvData_green_custom);
        tvDesc = (TextView) view.findViewById(R.id.tvDesc_green_custom);
        // Both labels get a 14 dp size run through DisplayUtil's px-to-sp conversion, and
        // setTextSize reads the result in its default unit, sp.
        tvData.setTextSize(DisplayUtil.px2sp(context, DisplayUtil.dip2px(context,14)));
        tvDesc.setTextSize(DisplayUtil.px2sp(context,DisplayUtil.dip2px(context,14)));
        // View.setBackground exists only from API 16 (Jelly Bean) on, so older devices use the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            imageView.setBackground(mSrcBackground);
        }else {
            imageView.setBackgroundDrawable(mSrcBackground);
        }
        tvData.setText(mDataText);
        tvDesc.setText(mDescText);
        addView(view, params);
    }

    /**
     * 设置data数据
     */
    public void setData(String s) {
        tvData.setText(s);
    }

    /**
     * 设置desc数据
     */
    public void setDesc(String s) {
        tvDesc.setText(s);
    }

}
