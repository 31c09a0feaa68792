/*
 * Wraps a MaterialEditText in a full-width row. XML attributes set its floating label, left
 * padding, focusability and an optional right-hand icon, and the soft keyboard is hidden whenever
 * the field loses focus. Only the two-argument constructor inflates the field, so every setter and
 * getter that touches materiaLEditText needs that path. getDataText returns the trimmed input.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.garbedor.zzhopen.R;

public class CustomItemView extends LinearLayout {

    private String mDescText;
    private MaterialEditText materiaLEditText;
    private float dimension;
    private boolean inDuctionIsShown,qrIsShown;
    private boolean isFocusable;

    public CustomItemView(Context context) {
        super(context);
    }
    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable indices: 2 is the floating label, 3 the induction icon flag, 4 focusability
        // (default true), 6 the left padding (default the dp_sixty dimension), and 7 the QR icon
        // flag.
        TypedArray attrs1 = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView);
        mDescText = attrs1.getString(2);
        qrIsShown=attrs1.getBoolean(7,false);
        inDuctionIsShown = attrs1.getBoolean(3,false);
        isFocusable=attrs1.getBoolean(4,true);
        dimension=attrs1.getDimension(6, context.getResources().getDimension(R.dimen.dp_sixty));
        attrs1.recycle();
        initView();
    }
    public CustomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View view = View.inflate(getContext(), R.layout.item_view_custom_orange, null);
        materiaLEditText= (MaterialEditText) view.findViewById(R.id.metData_custom);
        materiaLEditText.setFloatingLabelText(mDescText);
        // getDimension returns pixels as a float, and the cast truncates it to an int padding.
        materiaLEditText.setPaddings((int)dimension,0,0,0);
        materiaLEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Once the field loses focus, the keyboard is hidden using that field's window
                // token.
                if (!hasFocus){
                    //失去焦点，隐藏键盘
                    InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        // Both focus flags are set, so false blocks keyboard and touch focus alike, leaving the
        // field display-only.
        materiaLEditText.setFocusable(isFocusable);
        materiaLEditText.setFocusableInTouchMode(isFocusable);
        if (inDuctionIsShown){
            materiaLEditText.setIconRight(R.mipmap.icon_induction);
        }
        // When both flags are true, setIconRight runs twice and the QR icon is applied last.
        if (qrIsShown){
            materiaLEditText.setIconRight(R.mipmap.icon_qr);
        }
        addView(view,params);


    }

    public void setInputType(int type){
        materiaLEditText.setInputType(type);
    }
    public void setHint(String hint){
        materiaLEditText.setHint(hint);
    }

    public void setDataText(String text){
        materiaLEditText.setText(text);
    }

    public String getDataText(){
        return materiaLEditText.getText().toString().trim();
    }

    public MaterialEditText getMateriaLEditText() {
        return materiaLEditText;
    }

    /**
     * Replacing the reference only redirects this class's setters and getters; the child already
     * added to the layout stays the one on screen.
     */
    public void setMateriaLEditText(MaterialEditText edittext) {
        this.materiaLEditText = edittext;
    }

    public boolean getInductionState(){
        return inDuctionIsShown;
    }

    public boolean getQrState(){
        return qrIsShown;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting. For example, 14 sp at a scale of
        // 3.0 gives 42 + 0.5, which truncates to 42.
        return (int) (spValue * fontScale + 0.5f);
    }
    /**
     * Measures with a fresh Paint at its default text size, not the edit text's size.
     */
    private float getTextWidth(String info) {
        Paint mPaint = new Paint();
        return mPaint.measureText(info);
    }
}
