/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.TimePickerView), written from
 * this app's calls only: date wheels (year, month, day, hour, min, second in the layout; setType
 * says which are shown) starting at setDate and kept inside setRangDate. Each settled wheel
 * reports the date to the OnTimeSelectChangeListener; returnData() hands it to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final WheelView[] mWheels = new WheelView[6];
    /** The value each wheel shows (month 1-12); also holds the value of a wheel the layout lacks. */
    private final int[] mValues = new int[6];
    /** The first value of each wheel's list. */
    private final int[] mFirst = new int[6];
    private final Calendar mStart, mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        View root = initViews(R.layout.pickerview_time);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

        mStart = options.startDate != null ? options.startDate : dateOf(1900, 0, 1);
        mEnd = options.endDate != null ? options.endDate : dateOf(2100, 11, 31);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(mStart)) date = (Calendar) mStart.clone();
        if (date.after(mEnd)) date = (Calendar) mEnd.clone();
        mValues[YEAR] = date.get(Calendar.YEAR);
        mValues[MONTH] = date.get(Calendar.MONTH) + 1;
        mValues[DAY] = date.get(Calendar.DAY_OF_MONTH);
        mValues[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        mValues[MINUTE] = date.get(Calendar.MINUTE);
        mValues[SECOND] = date.get(Calendar.SECOND);

        for (int i = 0; i < 6; i++) {
            final int field = i;
            WheelView wheel = root.findViewById(ids[i]);
            mWheels[i] = wheel;
            if (wheel == null) continue;
            boolean shown = options.type == null || options.type.length <= i || options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.textSizeContent);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.isCenterLabel(options.isCenterLabel);
            // Without labels this stub shows none; the library's time wheels fall back to year,
            // month, day, hour, minute and second labels from its own strings.
            if (options.labels != null && options.labels.length > i) wheel.setLabel(options.labels[i]);
            if (options.textXOffset != null && options.textXOffset.length > i) wheel.setTextXOffset(options.textXOffset[i]);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mValues[field] = mFirst[field] + index;
                    fillFrom(field + 1);
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
        }
        fillFrom(YEAR);
        finishInit(root.findViewById(R.id.timepicker));
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar;
    }

    /** Rebuilds the lists of the wheels from field on, keeping each value inside its new range. */
    private void fillFrom(int field) {
        int year = mValues[YEAR], month = mValues[MONTH];
        int startYear = mStart.get(Calendar.YEAR), endYear = mEnd.get(Calendar.YEAR);
        for (int i = field; i < 6; i++) {
            int first, last;
            switch (i) {
                case YEAR:
                    first = startYear;
                    last = endYear;
                    break;
                case MONTH:
                    first = year == startYear ? mStart.get(Calendar.MONTH) + 1 : 1;
                    last = year == endYear ? mEnd.get(Calendar.MONTH) + 1 : 12;
                    break;
                case DAY:
                    Calendar c = dateOf(year, month - 1, 1);
                    first = year == startYear && month == mStart.get(Calendar.MONTH) + 1 ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
                    last = year == endYear && month == mEnd.get(Calendar.MONTH) + 1
                            ? mEnd.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case HOUR:
                    first = 0;
                    last = 23;
                    break;
                default:
                    first = 0;
                    last = 59;
                    break;
            }
            if (last < first) last = first;
            mValues[i] = Math.max(first, Math.min(last, mValues[i]));
            if (i == YEAR) year = mValues[i];
            if (i == MONTH) month = mValues[i];
            mFirst[i] = first;
            WheelView wheel = mWheels[i];
            if (wheel == null) continue;
            List<String> items = new ArrayList<>();
            // Only the hour, minute and second wheels are zero-padded here; the library's
            // WheelView pads every single-digit number, months and days included.
            for (int v = first; v <= last; v++) items.add(i >= HOUR ? String.format("%02d", v) : String.valueOf(v));
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setCurrentItem(mValues[i] - first);
        }
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[YEAR], mValues[MONTH] - 1, mValues[DAY], mValues[HOUR], mValues[MINUTE], mValues[SECOND]);
        return calendar.getTime();
    }

    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }
}
