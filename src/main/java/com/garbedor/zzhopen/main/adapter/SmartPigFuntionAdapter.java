/*
 * Shows each score as a ring and a number in one of three colours: one below 60, one from 60 to
 * 80, and one above 80. The ring fill uses the value with negatives clamped to 0.
 */
package com.garbedor.zzhopen.main.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.main.SmartFuntionBean;
import com.garbedor.zzhopen.widget.CricleOfSpreadView;

public class SmartPigFuntionAdapter extends BaseQuickAdapter<SmartFuntionBean, BaseViewHolder> {
    public SmartPigFuntionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartFuntionBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        CricleOfSpreadView circle= helper.getView(R.id.cricle_ofspreadview);
        circle.setRadius(24);
        circle.setStrokeWidth(2);
        // getValue must parse as a float, or NumberFormatException is thrown. The bands are below
        // 60, 60 to 80 inclusive, and above 80, so 80 takes the middle colour and 80.5 the last.
        if (Float.parseFloat(item.getValue())<60){
            circle.setColor("#F84B4C");
            helper.setTextColor(R.id.tv_count,Color.parseColor("#F84B4C"));
        }else if (Float.parseFloat(item.getValue())>=60&&Float.parseFloat(item.getValue())<=80){
            circle.setColor("#FBB326");
            helper.setTextColor(R.id.tv_count,Color.parseColor("#FBB326"));
        }else if (Float.parseFloat(item.getValue()) >80){
            circle.setColor("#5eb95e");
            helper.setTextColor(R.id.tv_count,Color.parseColor("#5eb95e"));
        }
        // Negative scores are drawn as 0, without animation.
        circle.setValueNotAnimator(Float.parseFloat(item.getValue())<0?0:Float.parseFloat(item.getValue()));

        // From 100 up the text keeps its first three characters, so 100.0 becomes 100. Smaller
        // values keep their decimals through changTvSize, and a negative value shows as 0.0.
        if (Float.parseFloat(item.getValue())>=100){
            helper.setText(R.id.tv_count, String.valueOf(Float.parseFloat(item.getValue())<0?0:Float.parseFloat(item.getValue())).substring(0, 3));
        }else {
            helper.setText(R.id.tv_count, changTvSize( String.valueOf(Float.parseFloat(item.getValue())<0?0:Float.parseFloat(item.getValue()))));
        }
    }


    /**
     * Halves the text size from the decimal point to the end, so in "85.5" the ".5" is drawn at
     * half size; text without a point is left unchanged.
     */
    private SpannableString changTvSize(String content) {
        SpannableString spanText = new SpannableString(content);
        if (content.contains(".")) {
            spanText.setSpan(new RelativeSizeSpan(0.5F), content.indexOf("."), content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }
}
