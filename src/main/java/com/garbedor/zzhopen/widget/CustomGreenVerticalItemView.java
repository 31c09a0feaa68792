/*
 * Vertical compound view that inflates a layout holding an icon, a data value with an optional
 * unit, and a description, all configured from CustomGreenVerticalItemView attributes. Only the
 * two-argument constructor reads attributes and inflates, so the setters need that path. Attribute
 * flags decide whether the icon and the layout's own background show, and an empty unit hides the
 * unit label.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

public class CustomGreenVerticalItemView extends LinearLayout {
    private TextView tvData, tvDesc;
    private View imageView;
    private String mDataText, mDescText,unitText;
    private Drawable mSrcBackground;
    private float dimension;
    private int mDescTextColor,mDataTextColor;
    private boolean isShown,isShownSelector;
    private TextView tvUnit;

    public CustomGreenVerticalItemView(Context context) {
        super(context);
    }

    public CustomGreenVerticalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable indices: 0 is the data colour (default colorDeepGray), 1 the data text, 2 the
        // description colour (default black), 3 the description text, 4 the icon drawable, 5 the
        // background flag, 6 the icon flag (both flags default true), and 7 the unit text.
        TypedArray attrs1 = context.obtainStyledAttributes(attrs, R.styleable.CustomGreenVerticalItemView);
        mDescText = attrs1.getString(3);
        mDataText = attrs1.getString(1);
        unitText=attrs1.getString(7);
        mSrcBackground = attrs1.getDrawable(4);
        mDescTextColor =attrs1.getColor(2,Color.BLACK);
        mDataTextColor=attrs1.getColor(0,context.getResources().getColor(R.color.colorDeepGray));
        isShown=attrs1.getBoolean(6,true);
        isShownSelector=attrs1.getBoolean(5,true);
        attrs1.recycle();
        initView();
    }

    public CustomGreenVerticalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        View view = View.inflate(getContext(), R.layout.item_view_custom_green_vertical, null);
        // When the flag is false, this replaces whatever background the inflated layout defines
        // with transparent.
        if (!isShownSelector){
            view.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        imageView = view.findViewById(R.id.imageViewVertical_green_custom);
        tvData = (TextView) view.findViewById(R.id.tvDataVertical_green_custom);
        tvDesc = (TextView) view.findViewById(R.id.tvDescVertical_green_custom);
        tvUnit= (TextView) view.findViewById(R.id.tvDataUnit);
        if (isShown){
            imageView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                imageView.setBackground(mSrcBackground);
            } else {
                imageView.setBackgroundDrawable(mSrcBackground);
            }
        }else {
            // GONE, unlike INVISIBLE, also removes the icon's space, so the texts close up.
            imageView.setVisibility(View.GONE);
        }
        tvData.setText(mDataText);
        tvData.setTextColor(mDataTextColor);
        tvDesc.setText(mDescText);
        tvDesc.setTextColor(mDescTextColor);
        // A null or empty unit hides the label. setUnit later changes only the text, not the
        // visibility, so the label stays GONE in that case.
        if (TextUtils.isEmpty(unitText)){
            tvUnit.setVisibility(View.GONE);
        }else {
            tvUnit.setText(unitText);
            // The unit shares the data text colour so the number and its unit read as one value.
            tvUnit.setTextColor(mDataTextColor);
        }
        // The inflated child fills this view and is centred within it.
        params.gravity=Gravity.CENTER;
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
    public void setUnit(String s){
        tvUnit.setText(s);
    }
}
