/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.OptionsPickerView), written from
 * this app's calls only: up to three linked option wheels (options1, options2, options3 in the
 * layout). The second wheel shows the list for the first wheel's pick, the third the list for the
 * first two. returnData() hands the picked indices to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView mWheel1, mWheel2, mWheel3;
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        View root = initViews(R.layout.pickerview_options);
        mWheel1 = root.findViewById(R.id.options1);
        mWheel2 = root.findViewById(R.id.options2);
        mWheel3 = root.findViewById(R.id.options3);
        for (WheelView wheel : new WheelView[]{mWheel1, mWheel2, mWheel3}) {
            if (wheel == null) continue;
            // Only text size, divider colour and line spacing are applied here; the library also
            // applies the wheel labels, cyclic scrolling and the text colours from the options.
            wheel.setTextSize(options.textSizeContent);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        if (mWheel1 != null) {
            mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fillSecond(index);
                }
            });
        }
        if (mWheel2 != null) {
            mWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fillThird(current(mWheel1), index);
                }
            });
        }
        finishInit(root.findViewById(R.id.optionspicker));
    }

    private static int current(WheelView wheel) {
        return wheel == null ? 0 : wheel.getCurrentItem();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        if (mWheel2 != null) mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (mWheel3 != null) mWheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        if (mWheel1 != null) {
            mWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
            // Each wheel starts at its first item here; the library's OptionsPickerView then moves
            // the wheels to the indices set through setSelectOptions, which this stub does not
            // apply.
            mWheel1.setCurrentItem(0);
        }
        fillSecond(0);
    }

    private void fillSecond(int index1) {
        if (mWheel2 == null || mItems2 == null) return;
        List<T> list = index1 >= 0 && index1 < mItems2.size() ? mItems2.get(index1) : null;
        mWheel2.setAdapter(new ArrayWheelAdapter<>(list));
        mWheel2.setCurrentItem(0);
        fillThird(index1, 0);
    }

    private void fillThird(int index1, int index2) {
        if (mWheel3 == null || mItems3 == null) return;
        List<T> list = null;
        if (index1 >= 0 && index1 < mItems3.size()) {
            List<List<T>> level = mItems3.get(index1);
            if (level != null && index2 >= 0 && index2 < level.size()) list = level.get(index2);
        }
        mWheel3.setAdapter(new ArrayWheelAdapter<>(list));
        mWheel3.setCurrentItem(0);
    }

    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener == null) return;
        int o1 = mItems1 == null ? 0 : current(mWheel1);
        int o2 = mItems2 == null ? 0 : current(mWheel2);
        int o3 = mItems3 == null ? 0 : current(mWheel3);
        mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, clickView);
    }
}
