/*
 * Builds MPAndroidChart bar and pie charts, and animated horizontal bar rows made from inflated
 * layouts. Each public method first clears its target (a container or a chart), then sets up look
 * and axes, builds entries and sets the data. The bar chart methods share setBarChartWithUnit or
 * setParityBarChartWithUnit for axis setup. The pie methods pass entry building to a private
 * setPieChartData overload, chosen by chart type and flag. The two static DecimalFormat fields are
 * the only shared state, and the value and axis formatters read them at draw time; labels are
 * looked up by entry index, so label arrays must be at least as long as the data.
 */
package com.garbedor.zzhopen.widget.chart;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.utils.ArithUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use it without an instance, and the formats below are shared
 * by all charts it configures.
 */
public class ChartHelper {

    /**
     * Two decimals with at least one integer digit, e.g. 0.5 becomes "0.50" and 12 becomes
     * "12.00"; the bar value and y-axis formatters read it each time a label is drawn.
     */
    static DecimalFormat mDecimalFormat = new DecimalFormat("#0.00");
    /**
     * Optional digits with at most two decimals and no padded zeros, e.g. 3.10 becomes "3.1" and
     * 7.0 becomes "7".
     */
    public static DecimalFormat format = new DecimalFormat("##.##");

    /**
     * Fills container with one inflated row per value, each holding a label, a bar and a count
     * text, and animates each bar to a width proportional to value over the largest value. xUnit
     * needs at least dataList.size() labels, and the values must be non-null because they are
     * unboxed.
     */
    public static void bindData(final Context context, final LinearLayout container, final ArrayList<Integer> dataList, String[] xUnit) {
        // Old rows are removed first, so a repeated call replaces the rows instead of appending to
        // them.
        container.removeAllViews();
        final int color = Color.parseColor("#3FA0FF");
        // The largest value becomes the full-width reference; because the scan starts at 0, an
        // all-zero or all-negative list leaves it at 0.
        double maxScale = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) > maxScale) {
                maxScale = dataList.get(i);
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            final View item = LayoutInflater.from(context).inflate(R.layout.h_bar_item, container, false);
            ((TextView) item.findViewById(R.id.name)).setText(xUnit[i]);
            final View bar = item.findViewById(R.id.bar);
            bar.setBackgroundColor(color);
            ((TextView) item.findViewById(R.id.percent)).setText(dataList.get(i) + "头");
            ((TextView) item.findViewById(R.id.percent)).setTextColor(color);
            // Copies captured by the anonymous listener, which can only use effectively final
            // locals.
            final int finalI = i;
            final double finalMaxScale = maxScale;
            // View widths are known only after layout, so sizing waits for this row's first
            // pre-draw callback.
            item.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed before any work, so sizing and the animation run once per row
                    // instead of on every later redraw.
                    item.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Room for the bar is the bar container's width minus the width of the count
                    // text beside it.
                    int width = item.findViewById(R.id.bar_container).getWidth() - item.findViewById(R.id.percent).getWidth();
                    final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bar.getLayoutParams();
                    // Scales the room by value over max, and the *100.0/100.0 leaves it unchanged;
                    // e.g. room 500, value 30, max 60 gives 500*30/60.0 = 250. With max 0 and
                    // value 0 the quotient is NaN, which the int cast turns into 0.
                    lp.width = (int) (width * dataList.get(finalI) / finalMaxScale * 100.0 / 100.0);
                    bar.setLayoutParams(lp);
                    // Posted rather than run inline; initWidth is the bar's width as laid out when
                    // this message runs, and the animation scales the bar from 0 to that width.
                    item.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final int initWidth = bar.getWidth();
                            // Fades the bar in over 1500 ms; because alpha runs from 0 to 1, the
                            // same animated value also serves as the growth fraction.
                            final ObjectAnimator anim = ObjectAnimator.ofFloat(bar, "alpha", 0, 1).setDuration(1500);
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    float per = (float) anim.getAnimatedValue();
                                    // Width tracks alpha, e.g. initWidth 250 at an animated value
                                    // of 0.4 gives 100, so the bar grows as it fades in; the same
                                    // lp object is reused on every frame.
                                    lp.width = (int) (initWidth * per);
                                    bar.setLayoutParams(lp);
                                }
                            });
                            anim.start();
                        }
                    }, 0);
                    // Returning false cancels this drawing pass, so the row is not shown at its
                    // size from before the bar was resized.
                    return false;
                }
            });
            // The listener is attached before the row is added, so the row's first pre-draw after
            // it joins the container triggers the sizing.
            container.addView(item);
        }

    }
    /**
     * Two-series version of bindData: each row shows two bars with their own count texts, and each
     * bar is scaled to the largest value of its own list, so bar lengths compare only within one
     * series. The number of rows follows dataList; dataList1 and xUnit need at least as many
     * entries.
     */
    public static void bindData2(final Context context, final LinearLayout container, final ArrayList<Float> dataList, final ArrayList<Float> dataList1, String[] xUnit) {
        container.removeAllViews();
        final int color = Color.parseColor("#00b953");
        final int color1 = Color.parseColor("#1a6cf3");
        // Separate maxima, one per series, each starting at 0 as in bindData.
        double maxScale = 0;
        double maxScale1 = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) > maxScale) {
                maxScale = dataList.get(i);
            }
        }
        for (int i = 0; i < dataList1.size(); i++) {
            if (dataList1.get(i) > maxScale1) {
                maxScale1 = dataList1.get(i);
            }
        }
        // Rows are counted from dataList only, and the same index is used into dataList1 and
        // xUnit.
        for (int i = 0; i < dataList.size(); i++) {
            final View item = LayoutInflater.from(context).inflate(R.layout.h_bar_item2, container, false);
            ((TextView) item.findViewById(R.id.name)).setText(xUnit[i]);
            final View bar = item.findViewById(R.id.bar);
            final View bar1 = item.findViewById(R.id.bar1);
            bar.setBackgroundColor(color);
            bar1.setBackgroundColor(color1);
            ((TextView) item.findViewById(R.id.percent)).setText(String.valueOf(dataList.get(i)).replaceAll("\\.0$",""));
            ((TextView) item.findViewById(R.id.percent)).setTextColor(color);
            ((TextView) item.findViewById(R.id.percent1)).setText(String.valueOf(dataList1.get(i)).replaceAll("\\.0$",""));
            ((TextView) item.findViewById(R.id.percent1)).setTextColor(color1);
            final int finalI = i;
            final double finalMaxScale = maxScale;
            final double finalMaxScale1 = maxScale1;
            item.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // One-shot, as in bindData: removed before sizing so later redraws leave both
                    // bars alone.
                    item.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Each bar gets its own container's width minus its own count text's width.
                    int width = item.findViewById(R.id.bar_container).getWidth();
                    int width1 = item.findViewById(R.id.percent).getWidth();
                    int width2 = item.findViewById(R.id.bar_container1).getWidth();
                    int width3 = item.findViewById(R.id.percent1).getWidth();
                    final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bar.getLayoutParams();
                    final LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) bar1.getLayoutParams();
                    // Same value-over-max scaling as bindData, but capped at 90% of the room; e.g.
                    // room 500, value 30, max 60 gives 500*0.5*0.9 = 225. The values are Float, so
                    // the whole product is computed in floating point.
                    lp.width = (int) ((width - width1) * dataList.get(finalI) / finalMaxScale * 90.0 / 100.0);
                    // The second bar uses dataList1's own maximum, e.g. value 8 with max 10 fills
                    // 72% of its room, whatever the first series holds.
                    lp1.width = (int) ((width2 - width3) * dataList1.get(finalI) / finalMaxScale1 * 90.0 / 100.0);
                    bar.setLayoutParams(lp);
                    bar1.setLayoutParams(lp1);
                    // Both animations start in the same message, so the two bars fade in and grow
                    // together over 1500 ms.
                    item.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final int initWidth = bar.getWidth();
                            final ObjectAnimator anim = ObjectAnimator.ofFloat(bar, "alpha", 0, 1).setDuration(1500);
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    float per = (float) anim.getAnimatedValue();
                                    lp.width = (int) (initWidth * per);
                                    bar.setLayoutParams(lp);
                                }
                            });
                            anim.start();
                            // bar1's width is read separately, so each bar grows to its own
                            // computed size.
                            final int initWidth1 = bar1.getWidth();
                            final ObjectAnimator anim1 = ObjectAnimator.ofFloat(bar1, "alpha", 0, 1).setDuration(1500);
                            anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    float per = (float) anim1.getAnimatedValue();
                                    lp1.width = (int) (initWidth1 * per);
                                    bar1.setLayoutParams(lp1);
                                }
                            });
                            anim1.start();
                        }
                    }, 0);
                    // Cancels this draw pass, as in bindData, so neither bar is drawn at its
                    // earlier width.
                    return false;
                }
            });
            container.addView(item);
        }

    }



    /**
     * 设置条形图层叠
     */
    public static void setBarChartLayer(BarChart mChart, ArrayList<float[]> xList, String[] xUnit, final String yUnit, int[] colors, String[] stackLabel,float showNum) {
        // Starts from an empty chart, then applies the shared axis setup with the legend on and no
        // label rotation; the legend is what shows the stack labels.
        mChart.clear();
        // showUnit is false here, so x labels never rotate, however many categories there are.
        setBarChartWithUnit(mChart, xUnit, yUnit, false, true);
        //设置横向网格线颜色
        mChart.getAxisLeft().setGridColor(Color.parseColor("#999999"));

        // Each float[] becomes one stacked bar at x = i, with its elements as the segments, e.g.
        // {3, 5} draws one bar of total height 8 split in two.
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < xList.size(); i++) {
            yVals1.add(new BarEntry(i, xList.get(i)));
        }
        // With data already present, only the entries are swapped and the data recomputed, so
        // colors, stack labels and the visible range stay as they were.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");
            // Segment k takes colors[k], cycling when there are fewer colors than segments, and
            // stackLabel names the segments in the same order in the legend.
            set1.setColors(colors);
            set1.setStackLabels(stackLabel);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Bars take half of each x unit, leaving a gap of 0.5 between neighbouring bars.
            data.setBarWidth(0.5f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Each segment value is shown with two decimals, then passed through
                    // ArithUtil.replaceStr.
                    return ArithUtil.replaceStr(mDecimalFormat.format(value));
                }
            });
            mChart.setData(data);
            // Max and min set to the same showNum fix the visible window at exactly showNum x
            // units, so with more bars the rest are reached by dragging; this is done after
            // setData so the window applies to the new data.
            mChart.setVisibleXRangeMaximum(showNum);
            mChart.setVisibleXRangeMinimum(showNum);
        }
    }

    /**
     * 设置条形图
     */
    public static void setBarChart(BarChart mChart, ArrayList<Integer> intList, final ArrayList<Double> doubleList, final String color, String[] xUnit, final int dataType, String yUnit) {
        // Single-series bars: dataType 1 reads intList, any other value reads doubleList, and the
        // other list is ignored. showUnit is true here, so x labels rotate when there are more
        // than 8 of them.
        mChart.clear();
        setBarChartWithUnit(mChart, xUnit, yUnit, true, false);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // Null entries are drawn as zero-height bars at their index; an empty list gives one zero
        // bar per label, so the x axis still shows every category.
        if (dataType == 1) {
            if (!intList.isEmpty()) {
                for (int i = 0; i < intList.size(); i++) {
                    if (intList.get(i) != null) {
                        yVals1.add(new BarEntry(i, intList.get(i)));
                    } else {
                        yVals1.add(new BarEntry(i, 0));
                    }
                }
            } else {
                for (int i = 0; i < xUnit.length; i++) {
                    yVals1.add(new BarEntry(i, 0));
                }
            }
        } else {
            // Same rules for the decimal list: nulls become 0, and an empty list gives zero bars
            // for all labels.
            if (!doubleList.isEmpty()) {
                for (int i = 0; i < doubleList.size(); i++) {
                    if (doubleList.get(i) != null) {
                        // The Double goes through its decimal string into a float, e.g. 2.5
                        // becomes "2.5" and then 2.5f.
                        yVals1.add(new BarEntry(i, Float.parseFloat(doubleList.get(i) + "")));
                    } else {
                        yVals1.add(new BarEntry(i, 0));
                    }
                }
            } else {
                for (int i = 0; i < xUnit.length; i++) {
                    yVals1.add(new BarEntry(i, 0));
                }
            }
        }
        // With existing data, only the entries change, and both the data and the chart are told to
        // recompute their ranges.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            // color must be a string that Color.parseColor accepts, such as "#RRGGBB"; the whole
            // series uses that one color.
            set1.setColor(Color.parseColor(color));
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10);
            // Half-unit bars, as in the stacked chart.
            data.setBarWidth(0.5f);
            data.setValueTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // dataType is captured by the formatter, so integer data shows truncated whole
                    // numbers (3.0 becomes "3"), while other data uses the two-decimal format plus
                    // ArithUtil.replaceStr.
                    if (dataType == 1) {
                        return "" + (int) value;
                    } else {
                        return ArithUtil.replaceStr(mDecimalFormat.format(value));
                    }
                }
            });
            mChart.setData(data);
        }
    }
    /**
     * 设置条形图
     */
    public static void setBarChartSetXNum(BarChart mChart, ArrayList<Integer> intList, final ArrayList<Double> doubleList, final String color, String[] xUnit, final int dataType, float num, String yUnit) {
        // Same entry building as setBarChart, but labels never rotate, a highlight color is set,
        // decimals skip ArithUtil.replaceStr, and the visible x window is fixed to num bars.
        mChart.clear();
        setBarChartWithUnit(mChart, xUnit, yUnit, false, false);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // Null and empty handling matches setBarChart: zero bars for nulls, and one zero bar per
        // label for an empty list.
        if (dataType == 1) {
            if (!intList.isEmpty()) {
                for (int i = 0; i < intList.size(); i++) {
                    if (intList.get(i) != null) {
                        yVals1.add(new BarEntry(i, intList.get(i)));
                    } else {
                        yVals1.add(new BarEntry(i, 0));
                    }
                }
            } else {
                for (int i = 0; i < xUnit.length; i++) {
                    yVals1.add(new BarEntry(i, 0));
                }
            }
        } else {
            if (!doubleList.isEmpty()) {
                for (int i = 0; i < doubleList.size(); i++) {
                    if (doubleList.get(i) != null) {
                        yVals1.add(new BarEntry(i, Float.parseFloat(doubleList.get(i) + "")));
                    } else {
                        yVals1.add(new BarEntry(i, 0));
                    }
                }
            } else {
                for (int i = 0; i < xUnit.length; i++) {
                    yVals1.add(new BarEntry(i, 0));
                }
            }
        }
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");
            // Tapped bars are highlighted in this fixed color instead of the library default.
            set1.setHighLightColor(Color.parseColor("#1A6CF3"));
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor(color));
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10);
            data.setBarWidth(0.5f);
            data.setValueTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    if (dataType == 1) {
                        return "" + (int) value;
                    } else {
                        // Decimals are shown exactly as mDecimalFormat gives them, e.g. 2.5
                        // becomes "2.50".
                        return "" + mDecimalFormat.format(value);
                    }
                }
            });
            mChart.setData(data);
            // Fixed window of num bars, set after setData like the stacked chart; it is only set
            // when new data is built.
            mChart.setVisibleXRangeMaximum(num);
            mChart.setVisibleXRangeMinimum(num);
        }
    }

    /**
     * 设置条形图
     */
    public static void setParityChart(BarChart mChart, ArrayList<Double> intList, String color, String[] xUnit) {
        // Draws a grouped pair of bars at each x index: the first series comes from intList in the
        // given color, the second is a fixed series in a second color. Labels come from xUnit by
        // index.
        mChart.clear();
        setParityBarChartWithUnit(mChart, xUnit);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        for (int i = 0; i < intList.size(); i++) {

            // The Double is converted to float through its string form, e.g. 12.5 becomes "12.5"
            // and then 12.5f.
            yVals1.add(new BarEntry((float) i, Float.parseFloat(intList.get(i).toString())));
        }
        // The second series sits at x 0 through 7, whatever the length of intList.
        yVals2.add(new BarEntry(0f, 22));
        yVals2.add(new BarEntry(1f, 19));
        yVals2.add(new BarEntry(2f, 16));
        yVals2.add(new BarEntry(3f, 14));
        yVals2.add(new BarEntry(4f, 13));
        yVals2.add(new BarEntry(5f, 11));
        yVals2.add(new BarEntry(6f, 4));
        yVals2.add(new BarEntry(7f, 1));
        // The update path expects exactly two data sets, at indices 0 and 1, and replaces both
        // sets of entries.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            BarDataSet set2 = (BarDataSet) mChart.getData().getDataSetByIndex(1);
            set2.setValues(yVals2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{Color.parseColor(color)});
            BarDataSet set2;
            set2 = new BarDataSet(yVals2, "");
            set2.setDrawIcons(false);
            set2.setColors(new int[]{Color.parseColor("#1ACC9A")});
            // Both sets go into one BarData, which lets groupBars below place them side by side.
            BarData data = new BarData(set1, set2);
            data.setValueTextSize(8);
            // A bar width of 0.4 enters the group width used by groupBars.
            data.setBarWidth(0.4f);
            data.setValueTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Plain float text, e.g. 22 is shown as "22.0".
                    return "" + value;
                }
            });
            mChart.setData(data);
        }
        // Runs on both branches after the data is set. Group width is groupSpace + sets ×
        // (barWidth + barSpace) = 0.2 + 2 × 0.4 = 1.0, so each pair fills exactly one x unit,
        // starting at -0.45.
        mChart.groupBars(-0.45f, 0.2f, 0f);
    }

    /**
     * Axis setup for the grouped chart: x labels by index into xUnit, a y axis from zero with
     * integer labels, the right axis off and the legend hidden.
     */
    public static void setParityBarChartWithUnit(BarChart mChart, final String[] xUnit) {
        // Scaling is off on both axes, so the grouped layout keeps one x unit per pair on screen.
        mChart.setScaleEnabled(false);
        // disable 3D bar shadow effect
        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);


        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 网格线
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole units, which the formatter needs to index xUnit.
        xAxis.setGranularity(1f);

        // 刻度线个数(这里类似于count，并非一定会显示这么多，系统会自动调整均匀刻度)
        xAxis.setLabelCount(7);

        // 转换xAxis的数据(字符串数组转换为图表内的格式)
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero, so -0.45 maps to index 0; every x value the axis
                // labels must be a valid index into xUnit.
                return xUnit[((int) value)];
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // 设置零点线
        leftAxis.setAxisMinimum(0f);
        // 纵坐标刻度转换
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates, e.g. 14.8 is shown as "14".
                return "" + (int) value;
            }
        });

        mChart.getAxisRight().setEnabled(false);

        Legend l = mChart.getLegend();
        // The legend is disabled; the alignment and form settings below take effect only if it is
        // enabled again.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(7f);
    }

    /**
     * Shared setup for the single and stacked bar charts: a bottom x axis labelled from xUnit, a
     * left y axis from zero with the yUnit suffix, the right axis off, and the legend shown per
     * showLegend.
     */
    public static void setBarChartWithUnit(BarChart mChart, final String[] xUnit, final String yUnit, boolean showUnit, boolean showLegend) {
        // disable 3D bar shadow effect
        mChart.setDrawBarShadow(false);

        // Writes back the chart's current setting, so whether values draw above the bar stays as
        // it was before this call.
        mChart.setDrawValueAboveBar(mChart.isDrawValueAboveBarEnabled());

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        // Turns off scaling on both axes, on top of the pinch-zoom setting above.
        mChart.setScaleEnabled(false);

        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Rotation only for crowded axes: more than 8 labels and showUnit true, e.g. 12 labels
        // tilt by -50 degrees while 7 stay level.
        if (xUnit.length > 8 && showUnit) {
            xAxis.setLabelRotationAngle(-50);
        }
        // 网格线
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        // 刻度线个数(这里类似于count，并非一定会显示这么多，系统会自动调整均匀刻度)
        xAxis.setLabelCount(xUnit.length);
        // 转换xAxis的数据(字符串数组转换为图表内的格式)
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indices past the last label give empty text, which covers axis positions beyond
                // the data.
                if ((int) value < xUnit.length) {
                    return xUnit[((int) value)];
                } else {
                    return "";
                }
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // 设置零点线
        leftAxis.setStartAtZero(true);
        // 纵坐标刻度转换
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Example: 12.5 with yUnit "kg" formats as "12.50", goes through
                // ArithUtil.replaceStr, and then "kg" is appended.
                return ArithUtil.replaceStr(mDecimalFormat.format(value)) + yUnit;
            }
        });

        mChart.getAxisRight().setEnabled(false);

        Legend l = mChart.getLegend();
        // Shown only when asked; the stacked chart passes true so its stack labels appear.
        l.setEnabled(showLegend);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(7f);
    }

    /**
     * Donut chart with a three-line center text: the title, the total in a highlight color and
     * larger size, and a fixed unit line. Slices are built by the four-argument setPieChartData
     * and then animated; total must be non-null whenever title is not empty, because its length is
     * used.
     */
    public static void setPieChartWithData(MyPieChart mChart, ArrayList<Integer> data, ArrayList<String> nameList, String title, String total, List<Integer> colorList) {
        mChart.clear();
        // 设置是否使用百分比
        mChart.setUsePercentValues(true);
        // 右下角标识
        mChart.getDescription().setEnabled(false);
        // 摩擦系数
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // 显示中央文本
        if (!TextUtils.isEmpty(title)) {
            // Example: title "All" and total "120" give "All\n120\n" followed by the unit line,
            // and both spans below cover offsets 4 to 7, which is exactly "120".
            SpannableStringBuilder ssb = new SpannableStringBuilder(title + "\n" + total + "\n头");
            ssb.setSpan(new ForegroundColorSpan(mChart.getContext().getResources().getColor(R.color.colorOrange2)), title.length()+1, total.length() + title.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Size 30 in pixels, because AbsoluteSizeSpan without its dip flag measures in pixels.
            ssb.setSpan(new AbsoluteSizeSpan(30), title.length()+1, total.length() + title.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mChart.setCenterText(ssb);
        }else{
            // An empty title clears any center text left from a previous call.
            mChart.setCenterText("");
        }

        mChart.setCenterTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
        // Adds 10 units of space above and below the donut and none at the sides.
        mChart.setExtraOffsets(0, 10, 0, 10);

        // 设置好扇形区域后饼图中会有透明圆圈（透明圈）
        mChart.setTransparentCircleColor(Color.WHITE);
        // 设置透明圆圈透明度（实际是透明的）0-255 0为直接透明 255为不透明
        mChart.setTransparentCircleAlpha(0);
        // 设置透明圆圈大小
        mChart.setTransparentCircleRadius(82f);

        // 是否显示中央文本（中部透明处是否显示文本内容）
        mChart.setDrawCenterText(true);

        // 设置轮播开始位置角度大小值（起始角度，范围0-360）
        mChart.setRotationAngle(0);

        // set the rotation enabled
        mChart.setRotationEnabled(true);

        // 点击的部分位移
        mChart.setHighlightPerTapEnabled(true);
        // 是否启动无限制触屏
        mChart.setTouchEnabled(false);
        // 设置圆环孔的大小（f取值范围是0-100，相当于原型大小的百分比显示，若取值是0-1则默认百分比显示，自定义显示百分比则需要实现接口）
        mChart.setHoleRadius(80f);
        // 设置是否显示圆环孔（中央透明圆）
        mChart.setDrawHoleEnabled(true);
        // 设置中部透明处颜色
        mChart.setHoleColor(mChart.getContext().getResources().getColor(R.color.colorItemWhite));

        // 设置标签字体大小
        mChart.setEntryLabelTextSize(10f);

        // 设置点击监听
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Selection callbacks are empty, so tapping a slice triggers nothing beyond the
            // chart's own highlight.
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // 设置数据
        setPieChartData(data, nameList, mChart,colorList);
        // 设置动画
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // 获取图例
        Legend l = mChart.getLegend();
        // The legend is hidden; slice names appear only as entry labels when nameList is given.
        l.setEnabled(false);
    }

    /**
     * Turns each count into a slice, named from nameList at the same index when a list is given;
     * nameList must then be at least as long as data. Percent values are drawn only when names are
     * given.
     */
    private static void setPieChartData(ArrayList<Integer> data, ArrayList<String> nameList, MyPieChart mChart, List<Integer> colorList) {
        ArrayList<PieEntry> values = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            if (nameList != null) {
                // PieEntry takes a float, so the Integer is unboxed and widened, and a null
                // element throws here.
                values.add(new PieEntry(data.get(j), nameList.get(j)));
            } else {
                values.add(new PieEntry(data.get(j), ""));
            }
        }

        // An empty data set label, since the caller hides the legend.
        PieDataSet dataSet = new PieDataSet(values, "");
        // 设置是否绘制数值
        dataSet.setDrawValues(false);
        // 设置每个数据区域颜色
        dataSet.setColors(colorList);

        PieData pieData = new PieData(dataSet);

        // custom value formatter
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        if (nameList != null) {
            // pieData.setDrawValues applies to every data set it holds, so it overrides the
            // dataSet.setDrawValues(false) above: with names present, values are drawn.
            pieData.setDrawValues(true);
        } else {
            pieData.setDrawValues(false);
        }
        pieData.setValueTextColor(Color.BLACK);
        mChart.setData(pieData);

        // Clears any earlier highlight before redrawing with the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * flag 0 显示在中央   1显示在外侧
     */
    public static void setPieChartWithData(MyPieChart mChart, ArrayList<Integer> data, ArrayList<String> nameList, String title, List<Integer> colorList, final int flag) {
        // Same donut setup as the total overload, but with the plain title as center text, a
        // smaller hole (58) and a semi-transparent ring at 61; flag chooses where slice values go.
        mChart.clear();
        // 设置是否使用百分比
        mChart.setUsePercentValues(true);
        // 右下角标识
        mChart.getDescription().setEnabled(false);
        // 摩擦系数
        mChart.setDragDecelerationFrictionCoef(0.95f);

        if (!TextUtils.isEmpty(title)) {
            mChart.setCenterText(title);
        }else{
            mChart.setCenterText("");
        }
        // 设置中央字体颜色
        mChart.setCenterTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
        // Same 10-unit top and bottom padding as the total overload, leaving room for outside
        // labels.
        mChart.setExtraOffsets(0, 10, 0, 10);
        // 设置好扇形区域后饼图中会有透明圆圈（透明圈）
        mChart.setTransparentCircleColor(Color.WHITE);
        // 设置透明圆圈透明度（实际是透明的）0-255 0为直接透明 255为不透明
        mChart.setTransparentCircleAlpha(110);
        // 设置透明圆圈大小
        mChart.setTransparentCircleRadius(61f);
        // 是否显示中央文本（中部透明处是否显示文本内容）
        mChart.setDrawCenterText(true);
        // 设置轮播开始位置角度大小值（起始角度，范围0-360）
        mChart.setRotationAngle(0);
        // set the rotation enabled
        mChart.setRotationEnabled(true);
        // 点击的部分位移
        mChart.setHighlightPerTapEnabled(true);
        // 是否启动无限制触屏
        mChart.setTouchEnabled(false);
        // 设置圆环孔的大小（f取值范围是0-100，相当于原型大小的百分比显示，若取值是0-1则默认百分比显示，自定义显示百分比则需要实现接口）
        mChart.setHoleRadius(58f);
        // 设置是否显示圆环孔（中央透明圆）
        mChart.setDrawHoleEnabled(true);
        // 设置中部透明处颜色
        mChart.setHoleColor(mChart.getContext().getResources().getColor(R.color.colorItemGray));

        // 设置标签字体大小
        mChart.setEntryLabelTextSize(10f);

        // 设置点击监听
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Empty callbacks, as in the total overload.
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // 设置数据
        setPieChartData(data, nameList, mChart,colorList,flag);
        // 设置动画
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // 获取图例
        Legend l = mChart.getLegend();
        // The legend is hidden; with flag non-zero, names are drawn beside the slices instead.
        l.setEnabled(false);

    }
    /**
     * flag 0 显示在中央   1显示在外侧
     */
    public static void setPieChartWithData(PieChartFixCover mChart, ArrayList<Integer> data, ArrayList<String> nameList, String title, List<Integer> colorList, final int flag) {
        // Same as the MyPieChart flag overload but for a PieChartFixCover, and its legend is laid
        // out vertically at the right instead of being hidden.
        mChart.clear();
        // 设置是否使用百分比
        mChart.setUsePercentValues(true);
        // 右下角标识
        mChart.getDescription().setEnabled(false);
        // 摩擦系数
        mChart.setDragDecelerationFrictionCoef(0.95f);

        if (!TextUtils.isEmpty(title)) {
            mChart.setCenterText(title);
        }else{
            mChart.setCenterText("");
        }
        // 设置中央字体颜色
        mChart.setCenterTextColor(mChart.getContext().getResources().getColor(R.color.colorTextMain));
        mChart.setExtraOffsets(0, 10, 0, 10);
        // 设置好扇形区域后饼图中会有透明圆圈（透明圈）
        mChart.setTransparentCircleColor(Color.WHITE);
        // 设置透明圆圈透明度（实际是透明的）0-255 0为直接透明 255为不透明
        mChart.setTransparentCircleAlpha(110);
        // 设置透明圆圈大小
        mChart.setTransparentCircleRadius(61f);
        // 是否显示中央文本（中部透明处是否显示文本内容）
        mChart.setDrawCenterText(true);
        // 设置轮播开始位置角度大小值（起始角度，范围0-360）
        mChart.setRotationAngle(0);
        // set the rotation enabled
        mChart.setRotationEnabled(true);
        // 点击的部分位移
        mChart.setHighlightPerTapEnabled(true);
        // 是否启动无限制触屏
        mChart.setTouchEnabled(false);
        // 设置圆环孔的大小（f取值范围是0-100，相当于原型大小的百分比显示，若取值是0-1则默认百分比显示，自定义显示百分比则需要实现接口）
        mChart.setHoleRadius(58f);
        // 设置是否显示圆环孔（中央透明圆）
        mChart.setDrawHoleEnabled(true);
        // 设置中部透明处颜色
        mChart.setHoleColor(mChart.getContext().getResources().getColor(R.color.colorItemGray));

        // 设置标签字体大小
        mChart.setEntryLabelTextSize(10f);

        // 设置点击监听
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // 设置数据
        setPieChartData(data, nameList, mChart,colorList,flag);
        // 设置动画
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // 获取图例
        Legend l = mChart.getLegend();
        // 图例纵向排列在右侧居中
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // Together with the vertical orientation, this puts the legend at the right, centred
        // vertically.
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
    }

    /**
     * flag 0 draws values inside the slices; any other flag moves both values and names outside,
     * joined by leader lines. nameList, when given, must be at least as long as data.
     */
    private static void setPieChartData(ArrayList<Integer> data, ArrayList<String> nameList, MyPieChart mChart, List<Integer> colorList, final int flag) {

        ArrayList<PieEntry> values = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            if (nameList != null) {
                values.add(new PieEntry(data.get(j), nameList.get(j)));
            } else {
                values.add(new PieEntry(data.get(j), ""));
            }
        }
        // Only 0 counts as inside, so 1 and any other non-zero value take the outside layout.
        if (flag != 0) {
            PieDataSet dataSet = new PieDataSet(values, "");
            // 设置每个数据区域颜色
            dataSet.setColors(colorList);

            dataSet.setDrawValues(true);
            dataSet.setHighlightEnabled(true);
            // Leader-line geometry for outside labels: segment lengths 0.3 and 0.7, with the line
            // starting at an 80 percent offset.
            dataSet.setValueLinePart1Length(0.3f);
            dataSet.setValueLinePart2Length(0.7f);
            dataSet.setValueLinePart1OffsetPercentage(80f);
            dataSet.setValueLineColor(Color.BLACK);
            // Both values and names go outside the slice, which is why the leader lines above are
            // set.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setSliceSpace(2f);
            // A selected slice shifts outward by 5.
            dataSet.setSelectionShift(5);

            PieData pieData = new PieData(dataSet);

            // Again overrides the data set's own setting: without names, nothing is drawn even
            // though dataSet.setDrawValues(true) was called.
            if (nameList != null) {
                pieData.setDrawValues(true);
            } else {
                pieData.setDrawValues(false);
            }
            // custom value formatter
            pieData.setValueFormatter(new PercentFormatter());
            // Slightly larger text than the inside layout, since outside labels have more room.
            pieData.setValueTextSize(12);
            pieData.setHighlightEnabled(true);
            mChart.setData(pieData);
            mChart.highlightValues(null);
            mChart.invalidate();
        } else {

            PieDataSet dataSet = new PieDataSet(values, "");
            // Inside layout: a gap of 3 between slices, with black value text set below.
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);
            dataSet.setColors(colorList);

            PieData pieData = new PieData(dataSet);

            // custom value formatter
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);
            if (nameList != null) {
                pieData.setDrawValues(true);
            } else {
                pieData.setDrawValues(false);
            }
            pieData.setValueTextColor(Color.BLACK);
            mChart.setData(pieData);

            mChart.highlightValues(null);
            mChart.invalidate();
        }
    }
    /**
     * Same as the MyPieChart overload except that the inside branch sets no slice gap; flag and
     * nameList follow the same rules.
     */
    private static void setPieChartData(ArrayList<Integer> data, ArrayList<String> nameList, PieChartFixCover mChart, List<Integer> colorList, final int flag) {

        ArrayList<PieEntry> values = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            if (nameList != null) {
                values.add(new PieEntry(data.get(j), nameList.get(j)));
            } else {
                values.add(new PieEntry(data.get(j), ""));
            }
        }
        // Any non-zero flag selects the outside layout with leader lines, as in the MyPieChart
        // overload.
        if (flag != 0) {
            PieDataSet dataSet = new PieDataSet(values, "");
            // 设置每个数据区域颜色
            dataSet.setColors(colorList);

            dataSet.setDrawValues(true);
            dataSet.setHighlightEnabled(true);
            dataSet.setValueLinePart1Length(0.3f);
            dataSet.setValueLinePart2Length(0.7f);
            dataSet.setValueLinePart1OffsetPercentage(80f);
            dataSet.setValueLineColor(Color.BLACK);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5);

            PieData pieData = new PieData(dataSet);

            if (nameList != null) {
                pieData.setDrawValues(true);
            } else {
                pieData.setDrawValues(false);
            }
            // custom value formatter
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(12);
            pieData.setHighlightEnabled(true);
            mChart.setData(pieData);
            mChart.highlightValues(null);
            mChart.invalidate();
        } else {

            PieDataSet dataSet = new PieDataSet(values, "");
            // No setSliceSpace call here, so the slices keep the data set's default spacing.
            dataSet.setSelectionShift(5f);
            // 设置每个数据区域颜色
            dataSet.setColors(colorList);

            PieData pieData = new PieData(dataSet);

            // custom value formatter
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);
            // As in the other overloads, this setting decides value drawing for the whole data
            // set: on only when names are given.
            if (nameList != null) {
                pieData.setDrawValues(true);
            } else {
                pieData.setDrawValues(false);
            }
            pieData.setValueTextColor(Color.BLACK);
            mChart.setData(pieData);

            mChart.highlightValues(null);
            mChart.invalidate();
        }
    }

}
