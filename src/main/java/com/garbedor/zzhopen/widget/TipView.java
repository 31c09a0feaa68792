/*
 * Shows a scrolling ticker of titled tips. Two identical rows, each holding a kind label, a title
 * and the content, are stacked in the frame and trade places: one slides up out of view while the
 * other slides up into it. setTipList loads the entries and starts the first swap. When each
 * incoming slide ends it calls the throttled updater, which fills the next row and starts the next
 * swap, so the cycle repeats by itself. curTipIndex chooses both the entry shown and which row
 * enters next.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipView extends FrameLayout {
    /**
     * Both rows fill the frame on top of each other; during a swap the animations move one above
     * the frame and bring the other up from below it.
     */
    LinearLayout linearLayout_in;
    LinearLayout linearLayout_out;
    private TextView tv_tip_inleft;
    private TextView tv_tip_inright;
    private TextView tv_tip_outleft;
    private TextView tv_tip_outright;
    private TextView tv_tip_inkind;
    private TextView tv_tip_outkind;

    private static final int ANIM_DURATION = 1000;
    private static final int ANIM_DELAYED_MILLIONS = 1000;
    /**
     * Contents and titles are kept as parallel lists filled in the same loop, so index i in each
     * belongs to the same map entry.
     */
    private List<String> tipList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Counts swaps: curTipIndex % size selects the entry, and its parity selects the row that
     * enters next. It is never reset, so a new tip list continues from the current count.
     */
    private int curTipIndex = 0;
    private Animation anim_in;
    private Animation anim_out;
    // 上次切换提示的时间
    private long lastTimeMillis;
    private boolean isStop = false;

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }



    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTipFrame();
        initAnimation();

    }

    //初始化控件
    private void initTipFrame() {


        tv_tip_outleft = newTextView();
        tv_tip_outright = newTextView();
        tv_tip_outkind = newTextView();

        tv_tip_inleft = newTextView();
        tv_tip_inright = newTextView();
        tv_tip_inkind = newTextView();
        // Horizontal padding of 10 dp, converted to whole pixels, separates the kind label from
        // the title.
        tv_tip_inkind.setPadding((int) dp2px(10), 0, (int) dp2px(10), 0);

        tv_tip_outkind.setPadding((int) dp2px(10), 0, (int) dp2px(10), 0);

        linearLayout_in = newLinearLayout();
        linearLayout_out = newLinearLayout();
        linearLayout_in.addView(tv_tip_inkind);
        linearLayout_in.addView(tv_tip_inleft);
        linearLayout_in.addView(tv_tip_inright);

        linearLayout_out.addView(tv_tip_outkind);
        linearLayout_out.addView(tv_tip_outleft);
        linearLayout_out.addView(tv_tip_outright);
        addView(linearLayout_in);
        addView(linearLayout_out);
    }

    //获取传入的值
    public void setTipList(HashMap<String, String> tipMap) {
        tipList.clear();
        mTitleList.clear();
        // Entries follow HashMap iteration order, which is unspecified, so the display order need
        // not match insertion order.
        for (Map.Entry<String, String> entry : tipMap.entrySet()) {
            mTitleList.add(entry.getKey());
            tipList.add(entry.getValue());
        }
        // The out row is filled with the entry at curTipIndex before the first swap; with index 0
        // and three entries it shows entry 0, and the swap then brings entry 1 in on the in row.
        updateTip(tv_tip_outkind, tv_tip_outleft, tv_tip_outright);
        // Calls the unchecked updater, so the swap starts at once even if a cycle is already under
        // way.
        updateTipAndPlayAnimation();
    }

    //初始化动画
    private void initAnimation() {
        anim_out = newAnimation(0, -1);
        anim_in = newAnimation(1, 0);
        // Only the incoming animation drives the loop: its end queues the next swap, and the
        // shared anim_out needs no listener because both run together.
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                updateTipAndPlayAnimationWithCheck();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void updateTipAndPlayAnimation() {
        if (curTipIndex % 2 == 0) {//0就是往上
            // Incrementing before updateTip makes the incoming row show the next entry. With three
            // entries: 0→1 fills the in row with entry 1, 1→2 fills the out row with entry 2, and
            // 2→3 fills the in row with entry 0 (3 % 3).
            curTipIndex++;
            updateTip(tv_tip_inkind, tv_tip_inleft, tv_tip_inright);
            linearLayout_out.startAnimation(anim_out);
            linearLayout_in.startAnimation(anim_in);
            // Moves the outgoing row to the end of the child order, so it is drawn above the
            // incoming one while they cross.
            bringChildToFront(linearLayout_out);
        } else {
            curTipIndex++;
            updateTip(tv_tip_outkind, tv_tip_outleft, tv_tip_outright);
            linearLayout_in.startAnimation(anim_out);
            linearLayout_out.startAnimation(anim_in);
            bringChildToFront(linearLayout_in);
        }
    }

    public void updateTipAndPlayAnimationWithCheck() {
        // Skips a swap requested less than ANIM_DURATION ms after the last one. lastTimeMillis
        // starts at 0, so the first call passes, and a normal cycle takes 2000 ms (offset plus
        // duration), well past the limit.
        if (System.currentTimeMillis() - lastTimeMillis < ANIM_DURATION) {
            return;
        }
        lastTimeMillis = System.currentTimeMillis();
        updateTipAndPlayAnimation();
    }

    /**
     * Leaves the row unchanged when there are no tips, since getTip then returns null.
     */
    public void updateTip(TextView tvKind,TextView textViewLeft, TextView textViewRight) {//设置每组TextView的类型、标题和内容
        textViewLeft.setCompoundDrawablePadding(20);
        String tip = getTip();
        if (!TextUtils.isEmpty(tip)) {
            textViewRight.setText(tip);
            // A title containing 警告 gets a red 警告 label; any other title gets an orange 提醒 label.
            if(mTitleList.get(curTipIndex % mTitleList.size()).contains("警告")){
                tvKind.setTextColor(Color.parseColor("#ED423B"));
                tvKind.setText("警告");
            }else{
                tvKind.setTextColor(Color.parseColor("#F5AF4F"));
                tvKind.setText("提醒");
            }
            textViewLeft.setText(mTitleList.get(curTipIndex % mTitleList.size()));
            setTextLayout(textViewLeft, 0);
            setTextLayout(textViewRight, 1);
        }
    }

    public String getPointStr(){
        try {
            // Returns the title of the entry filled in most recently, at curTipIndex - 1. At index
            // 0 the position is -1, and with no titles the modulo divides by zero; both throw and
            // fall back to an empty string.
            return mTitleList.get((curTipIndex-1) % mTitleList.size());
        }catch (Exception e){
            return "";
        }
    }








    public void setTextLayout(TextView tv, int flag) {
        // The cast requires the view to sit inside a LinearLayout, which initTipFrame ensures for
        // every TextView it creates.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(layoutParams);
    }

    private String getTip() {
        if (isListEmpty(tipList))
            return null;
        // Uses the title count as the modulus; it equals tipList's size because setTipList fills
        // both lists together.
        return tipList.get(curTipIndex % mTitleList.size());
    }

    private LinearLayout newLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        // Each row fills the frame and lays out its three TextViews left to right, centred
        // vertically.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 16.0f));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        return linearLayout;
    }

    private TextView newTextView() {//TextView的大小设的
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(getContext().getResources().getColor(R.color.colorTextMain));
        // Text size is given in dp, so it scales with screen density as the padding does.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);

        return textView;
    }

    private Animation newAnimation(float fromYValue, float toYValue) {
        // Moves only vertically, in multiples of the view's own height: (0, -1) slides a row up
        // out of the frame, and (1, 0) slides one up from just below into place.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromYValue,
                Animation.RELATIVE_TO_SELF, toYValue);
        animation.setDuration(ANIM_DURATION);
        // Each slide waits ANIM_DELAYED_MILLIONS ms before moving, which gives every tip a pause
        // on screen between swaps.
        animation.setStartOffset(ANIM_DELAYED_MILLIONS);
        Interpolator interpolator = new DecelerateInterpolator();
        animation.setInterpolator(interpolator);
        return animation;
    }

    private Drawable loadDrawable(int ResId) {
        Drawable drawable = getResources().getDrawable(ResId);
        // Shrinks the drawable's width and height to 10 px below its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() - 10, drawable.getMinimumHeight() - 10);
        return drawable;
    }


    public static boolean isListEmpty(List list) {
        return (list == null) || list.isEmpty();
    }

    private static final int DEFAULT_TEXT_SIZE = 14;

    //dp 转化为 px
    public float dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 makes the later int cast round to nearest: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.0, which casts to 28.
        return (dpValue * scale + 0.5f);
    }

    public int getCurTipIndex() {
        return curTipIndex;
    }

    /**
     * Changing the index also changes which entry and which row the next swap uses, because both
     * come from this value.
     */
    public void setCurTipIndex(int curTipIndex) {
        this.curTipIndex = curTipIndex;
    }


    public TextView getTv_tip_inleft() {
        return tv_tip_inleft;
    }

    /**
     * Replacing a field only redirects later updateTip writes; the row keeps the TextView added in
     * initTipFrame.
     */
    public void setTv_tip_inleft(TextView tv_tip_inleft) {
        this.tv_tip_inleft = tv_tip_inleft;
    }

    public TextView getTv_tip_inright() {
        return tv_tip_inright;
    }

    public void setTv_tip_inright(TextView tv_tip_inright) {
        this.tv_tip_inright = tv_tip_inright;
    }

    public TextView getTv_tip_outleft() {
        return tv_tip_outleft;
    }

    public void setTv_tip_outleft(TextView tv_tip_outleft) {
        this.tv_tip_outleft = tv_tip_outleft;
    }

    public TextView getTv_tip_outright() {
        return tv_tip_outright;
    }

    public void setTv_tip_outright(TextView tv_tip_outright) {
        this.tv_tip_outright = tv_tip_outright;
    }

}
