/*
 * Shows one indicator: a title, a unit, a value text and a circular gauge whose level comes from a
 * numeric score code. The score picks one of three colors, used for both the gauge and the value
 * text: below 60, from 60 to 80 inclusive, and above 80. The values arrive either through the
 * arguments bundle read in onCreateView or later through setValue, which repeats the same steps on
 * the views already found. The inflated view is cached across view recreations, and onDestroyView
 * detaches it from its parent so it can be attached again.
 */
package com.garbedor.zzhopen.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.widget.CricleOfSpreadView;

public class TargetFragment extends BaseFragment {


    TextView tvTitle;
    TextView tvUnit;
    CricleOfSpreadView cricleOfSpreadView;
    TextView tvCount;
    /**
     * Root view, inflated once and then reused; the four view fields above are looked up only when
     * it is first created.
     */
    private View mView;

    public static TargetFragment newInstance() {
        return new TargetFragment();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }
    /**
     * Needs onCreateView to have run first, since the view fields are null until then. code is
     * parsed as a float for each comparison: for example, 72.5 falls in the 60 to 80 branch, while
     * NaN matches no branch and leaves the previous colors in place.
     */
    public void setValue(String value, String title, String unit, String code ){
        tvTitle.setText(title);
        tvUnit.setText(unit);
        tvCount.setText(value);
        if (Float.parseFloat(code)<60){
            cricleOfSpreadView.setColor("#F84B4C");
            tvCount.setTextColor( Color.parseColor("#F84B4C"));
        }else if (Float.parseFloat(code)>=60&&Float.parseFloat(code)<=80){
            cricleOfSpreadView.setColor("#FBB326");
            tvCount.setTextColor(Color.parseColor("#FBB326"));
        }else if (Float.parseFloat(code)>80){
            cricleOfSpreadView.setColor("#5eb95e");
            tvCount.setTextColor(Color.parseColor("#5eb95e"));
        }
        // Applied whatever the score, and setValueNotAnimator gets the same score that chose the
        // color, so 85 both selects the third color and sets the gauge to 85.
        cricleOfSpreadView.setStrokeWidth(4);
        cricleOfSpreadView.setValueNotAnimator(Float.parseFloat(code));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only while mView is null keeps the fields pointing at the same views across
        // calls. attachToRoot is false because the framework adds the returned view to the
        // container itself.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_target, container, false);
            tvTitle =  mView.findViewById(R.id.tvTitle);
            tvUnit =  mView.findViewById(R.id.tvUnit);
            cricleOfSpreadView =  mView.findViewById(R.id.cricle_ofspreadview);
            tvCount=(TextView)mView.findViewById(R.id.tv_count);
        }
        // Without arguments, the views keep whatever content they already have.
        if (getArguments()!= null){
        String value = getArguments().getString("value");
        String title = getArguments().getString("title");
        String unit = getArguments().getString("unit");
        String code = getArguments().getString("code");
        tvTitle.setText(title);
        tvUnit.setText(unit);
        tvCount.setText(value);
        if (Float.parseFloat(code)<60){
            cricleOfSpreadView.setColor("#F84B4C");
            tvCount.setTextColor( Color.parseColor("#F84B4C"));
        }else if (Float.parseFloat(code)>=60&&Float.parseFloat(code)<=80){
            cricleOfSpreadView.setColor("#FBB326");
            tvCount.setTextColor(Color.parseColor("#FBB326"));
        }else if (Float.parseFloat(code)>80){
            cricleOfSpreadView.setColor("#5eb95e");
            tvCount.setTextColor(Color.parseColor("#5eb95e"));
        }
        cricleOfSpreadView.setStrokeWidth(4);
        cricleOfSpreadView.setValueNotAnimator(Float.parseFloat(code));}
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mView outlives the fragment's view, so it is removed from its old parent here; otherwise
        // returning it again from onCreateView would fail, because a view can have only one
        // parent.
        if (mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private SpannableString changTvSize(String value) {
        SpannableString spUnitW = new SpannableString(value);//设置小数0.5倍大小
        if (value.contains(".")) {
            spUnitW.setSpan(new RelativeSizeSpan(0.5f), value.indexOf("."), value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spUnitW;
    }
}
