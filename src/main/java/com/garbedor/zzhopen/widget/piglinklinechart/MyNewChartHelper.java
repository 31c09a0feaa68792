/*
 * Configures an MPAndroidChart LineChart and feeds it lines built from lists of string maps keyed
 * "xValue" and "yValue", one list per line. setLineChart must run first: it styles the chart and
 * axes, builds one LineDataSet per label and color entry, and empties the caller's x-label map.
 * handleData then merges new lists into dataLists by replacing, appending or prepending them,
 * optionally draws limit lines, and calls configData, which refills that same map with
 * index-to-label pairs and fills the data sets with entries. The x-axis formatter keeps a
 * reference to that map, so the caller must pass the same map instance to every call.
 */
package com.garbedor.zzhopen.widget.piglinklinechart;

import android.content.Context;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.garbedor.zzhopen.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带竖线的折线图表
 */

public class MyNewChartHelper {
    /**
     * Every data set built by the last configData pass, including ones the count limit leaves off
     * the chart; null until data is first configured.
     */
    private ArrayList<ILineDataSet> mShowDataSets;
    /**
     * One list per line of point maps read through the "xValue" and "yValue" keys; list i pairs
     * with lineDataSets index i.
     */
    private List<List<Map<String, String>>> dataLists;
    private Context mContext;
    /**
     * Styled, reusable data sets in colorLabelMap iteration order; configData refills their entry
     * lists in place.
     */
    private ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
    /**
     * When true, handleData puts new points in front of the stored ones and jumps the view to x 0
     * instead of the end.
     */
    private boolean toLeft = false;
    /**
     * Used both as the x-axis label count and, when mSetRange is on, as the fixed number of
     * visible x units.
     */
    private int range = 6;
    /**
     * Counter changed only by addPageShow and read only by getPageShow; nothing else here uses it.
     */
    private int pageShow = 1;
    private boolean isShowLegend = false;
    /**
     * How many data sets, counted from the first, go into the chart; 1 by default, and zero or
     * below shows them all.
     */
    private int count = 1;
    private int labelRotationAngle = 0;
    private String unit = "";
    /**
     * Shared by the Y axis and value formatters: one decimal place, and any result containing ".0"
     * is swapped for the integer form.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#0.0");
    /**
     * When false and the line count matches, handleData adds new points to the stored lists
     * instead of replacing them.
     */
    private boolean reLoad = true;
    /**
     * Line width per label; labels absent here keep the library default width.
     */
    private Map<String, Float> mWidthMap;
    private boolean mShowDashed = false; // 是否支持线条显示成虚线
    /**
     * 1-based index of the line to dash when mShowDashed is set.
     */
    private int mLineNum;
    private boolean showY = false; // 是否显示Y轴
    /**
     * 限制线数据
     */
    private Map<Float, Integer> mLimitMap = new HashMap<>();
    /**
     * 是否显示DetailsMarkerTextView
     */
    private boolean showMarkerView = false;
    /**
     * 是否显示点view
     */
    private boolean mShowCircles = true;
    /**
     * 是否替换x轴time中的 ：符号
     */
    private boolean mReplaceXValue = true;
    /**
     * 设置可见range的范围
     */
    private Boolean mSetRange = false;
    /**
     * 最大Y值
     */
    private float mMaxValue = 0;
    /**
     * 最小Y值
     */
    private float mMinValue = 0;

    /**
     * @param context        provide context to control
     * @param mLineChart     the chart to configure
     * @param xValues        horizontal title time ...
     * @param colorLabelMap  the type of lines and colors
     */
    public void setLineChart(Context context, LineChart mLineChart, Map<Integer, String> xValues,
                             Map<String, Integer> colorLabelMap) {
        // Must run after the setters whose values are read once here (legend, rotation, range,
        // showY, widths, circles, marker type) and before handleData, which fills the data sets
        // built at the end.
        mContext = context;
        mLineChart.setDescription(null);//set the right bottom label
        mLineChart.setDragDecelerationEnabled(true);
        mLineChart.setMinOffset(20f);
        mLineChart.setExtraBottomOffset(5f);
        mLineChart.setExtraTopOffset(10f);
        mLineChart.setScaleEnabled(true);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setAutoScaleMinMaxEnabled(true);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        mLineChart.setDragEnabled(true);
        //Y轴提示view

        MarkerView markerView;
        if (showMarkerView) {
            markerView = new DetailsMarkerTextView(context, R.layout.layout_details_marker_text, xValues);
        } else {
            markerView = new DetailsMarkerView(context, R.layout.layout_details_marker);
        }
        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView);
        mLineChart.getLegend().setEnabled(isShowLegend); //set the up title

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setXOffset(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//set the postion of x axis
        xAxis.setTextSize(8);//set the size of the labels
        xAxis.setTextColor(context.getResources().getColor(R.color.colorTextLight));//set the color of the labels
        xAxis.setLabelCount(context.getResources().getColor(R.color.colorTextLight));
        xAxis.disableAxisLineDashedLine();
        xAxis.setGranularity(1f);
        // range sets how many x labels the axis aims to draw.
        xAxis.setLabelCount(range);
        xAxis.setDrawGridLines(false);//不显示竖线
        //修改x轴的刻度角度
        xAxis.setLabelRotationAngle(labelRotationAngle);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to an index and, when that index has no label but the
                // one before does, falls back to it: value 4.7 gives 4, and if 4 is absent but 3
                // is present, label 3 is shown. Missing or empty labels print as an empty string.
                int position = (int) value;
                if (!xValues.containsKey((int) value)) {
                    if (xValues.containsKey(-1 + (int) value)) {
                        position = -1 + (int) value;
                    }
                }
                String timeT = xValues.get(position);
                // With replacement on, every ":" is dropped, so a label "12:30" prints as "1230";
                // the flag is read at draw time.
                if (mReplaceXValue) {
                    return (!TextUtils.isEmpty(timeT)) ? timeT.replace(":", "") : "";
                }
                return (!TextUtils.isEmpty(timeT)) ? timeT : "";
            }
        });
        //设置左侧Y值
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);//显示网格线
        yAxisLeft.setTextColor(context.getResources().getColor(R.color.colorTextLight));
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setDrawAxisLine(showY);
        yAxisLeft.setTextSize(8);//Y轴字体
        // The Y labels still take their layout space but are painted transparent.
        if (!showY) {
            yAxisLeft.setTextColor(context.getResources().getColor(R.color.transparent));
        }
        yAxisLeft.enableGridDashedLine(5, 4, 0);
        yAxisLeft.setGridColor(context.getResources().getColor(R.color.colorTextLight));
        yAxisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A one-decimal result containing ".0" prints as an integer: 12.04 formats to
                // "12.0" and shows "12 " plus the unit, while 12.5 shows "12.5". unit is read at
                // draw time, so setUnit also works after setup.
                return new StringBuilder()
                        .append(mDecimalFormat.format((double) value).contains(".0") ? ((int) value) : mDecimalFormat.format((double) value))
                        .append(" ")
                        .append(unit).toString();
            }
        });
        //右侧Y轴 不显示
        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisRight.setEnabled(false);
        // Rebuilt on each call, so a repeat setup drops earlier entries and any dashing.
        lineDataSets.clear();
        if (colorLabelMap.size() > 0) {
            // The iteration order of colorLabelMap fixes each line's index, which must match the
            // order of the lists later passed to handleData.
            for (Map.Entry<String, Integer> m : colorLabelMap.entrySet()) {
                // LineDataSet 是数据渲染的描述类，里面包含对折线的渲染信息
                LineDataSet setLineConfig = new LineDataSet(new ArrayList<Entry>(), m.getKey());
                //Line的Y轴取值左侧还是右侧
                setLineConfig.setAxisDependency(YAxis.AxisDependency.LEFT);
                setLineConfig.setColor(m.getValue());//draw the line color
                if (mWidthMap != null && mWidthMap.containsKey(m.getKey())) {
                    setLineConfig.setLineWidth(mWidthMap.get(m.getKey()));//set the line width
                }
                setLineConfig.setDrawCircles(mShowCircles);
                if (mShowCircles) {
                    setLineConfig.setCircleColor(m.getValue());//点的颜色
                    setLineConfig.setCircleRadius(2f);//点的大小
                }
                setLineConfig.setValueTextSize(10f);
                setLineConfig.setDrawValues(false);//不显示Y值
                //以下设置高亮线的属性
                setLineConfig.setDrawVerticalHighlightIndicator(true);
                setLineConfig.setDrawHorizontalHighlightIndicator(false);//highlight hidden
                setLineConfig.setHighLightColor(context.getResources().getColor(R.color.colorBtnMain));
                //show Y data as integer when it has no fraction
                setLineConfig.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        // Same integer-or-one-decimal rule as the Y axis, applied to the entry's
                        // own Y.
                        return mDecimalFormat.format((double) entry.getY()).contains(".0") ? String.valueOf((int) entry.getY()) : mDecimalFormat.format((double) entry.getY());
                    }
                });
                lineDataSets.add(setLineConfig);
            }
        }
        // Empties dataLists and the caller's x-label map in place, so the formatter above, which
        // holds that map, starts blank.
        clearChart(mLineChart, xValues);
    }

    /**
     * clear view data
     */
    public void clearChart(LineChart mLineChart, Map<Integer, String> xValues) {

        // Both are cleared in place because the axis formatter holds the caller's map; a null map
        // is replaced only in this local parameter, leaving the caller's reference unchanged.
        if (dataLists == null) {
            dataLists = new ArrayList<>();
        } else {
            dataLists.clear();
        }

        if (xValues == null) {
            xValues = new HashMap<>();
        } else {
            xValues.clear();
        }
        mLineChart.setNoDataText("暂无数据");
        mLineChart.clear();
    }

    /**
     * to handle the data when the activity loads
     *
     * @param xValues  horizontal title time ...
     * @param allLists the data of each line
     */
    public void handleData(LineChart mLineChart, Map<Integer, String> xValues, List<Map<String, String>>... allLists) {
        // Limit lines and the axis range they imply come from the incoming lists only, not merged
        // history; configData runs afterwards, so setAxisMax and setAxisMin win over this range.
        if (mLimitMap.size() > 0) {
            setChartLimit(mContext, mLimitMap, mLineChart, allLists);
        }
        List<List<Map<String, String>>> intoLists = new ArrayList<>();
        for (int i = 0; i < allLists.length; i++) {
            List<Map<String, String>> oldList;
            // Stored lists are reused only when reLoad is off and the stored line count equals the
            // incoming one; any mismatch starts every line afresh. A reused list is changed in
            // place.
            if (!reLoad) {
                if (dataLists.size() == allLists.length) {
                    oldList = dataLists.get(i);
                } else {
                    oldList = new ArrayList<>();
                }
            } else {
                oldList = new ArrayList<>();
            }
            if (toLeft) {
                // Prepending keeps new points at the low indices: stored [c, d] with new [a, b]
                // becomes [a, b, c, d].
                oldList.addAll(0, allLists[i]);
            } else {
                oldList.addAll(allLists[i]);
            }
            intoLists.add(oldList);
        }
        dataLists = intoLists;
        configData(mLineChart, xValues);// config the line chart
        if (xValues.size() > 0) {
            // This local count is the number of x labels, not the shown-line count field. Going
            // right, position equals the label count, one past the last index, so the view scrolls
            // to the newest points; going left it becomes 0 and the view jumps to the start.
            int count = xValues.size();
            int position = xValues.size() - (toLeft ? count : 0);
            if (!toLeft && xValues.size() > 0) {
                mLineChart.moveViewToAnimated(position, 0, YAxis.AxisDependency.LEFT, 200);
            } else {
                mLineChart.moveViewToX(position);
            }
            // Makes the chart recompute its bounds from the refilled data sets.
            mLineChart.notifyDataSetChanged();
        }
    }

    /**
     * 合并数据并移动到指定位置
     */
    public void handleData(LineChart mLineChart, Map<Integer, String> xValues, int size, int position, List<Map<String, String>>... allLists) {
        // Same merge as the other handleData; only the final view move differs.
        if (mLimitMap.size() > 0) {
            setChartLimit(mContext, mLimitMap, mLineChart, allLists);
        }
        List<List<Map<String, String>>> intoLists = new ArrayList<>();
        for (int i = 0; i < allLists.length; i++) {
            List<Map<String, String>> oldList;
            if (!reLoad) {
                if (dataLists.size() == allLists.length) {
                    oldList = dataLists.get(i);
                } else {
                    oldList = new ArrayList<>();
                }
            } else {
                oldList = new ArrayList<>();
            }
            if (toLeft) {
                oldList.addAll(0, allLists[i]);
            } else {
                oldList.addAll(allLists[i]);
            }
            intoLists.add(oldList);
        }
        dataLists = intoLists;
        configData(mLineChart, xValues);// config the line chart
        if (xValues.size() > 0) {
            // Moves the viewport's left edge three entries before position: position 10 shows the
            // chart from x 7 onward.
            mLineChart.moveViewToAnimated(position - 3, 0, YAxis.AxisDependency.LEFT, 200);
            mLineChart.notifyDataSetChanged();
        }
    }

    /**
     * 处理显示数据
     */
    private void configData(LineChart mLineChart, Map<Integer, String> xValues) {
        String xTime;
        // Empty only when handleData received no lists.
        if (dataLists.size() == 0) {
            mLineChart.setNoDataText("暂无相关数据");
            mLineChart.clear();
        } else {
            mShowDataSets = new ArrayList<>();
            // dataLists needs at least as many lists as there are data sets, since line i reads
            // list i.
            for (int i = 0; i < lineDataSets.size(); i++) {
                // Cleared for every line, so after the loop the map holds the labels of the last
                // data set only.
                xValues.clear();
                List<Entry> oneList = lineDataSets.get(i).getValues();
                oneList.clear();
                for (int j = 0; j < dataLists.get(i).size(); j++) {
                    Map<String, String> map = dataLists.get(i).get(j);
                    xTime = map.get("xValue");
                    // A repeated x label within a line is removed from the stored list itself, and
                    // j steps back so the next element is not skipped; kept points take
                    // consecutive indices. Labels a, b, a, c give entries at x 0, 1, 2 for a, b,
                    // c. containsValue scans the whole map, so this loop grows quadratically with
                    // the point count.
                    if (xValues.containsValue(xTime)) {
                        dataLists.get(i).remove(j);
                        j--;
                    } else {
                        xValues.put(j, xTime);
                        // A missing yValue becomes NaN; a non-numeric string throws
                        // NumberFormatException.
                        float yValuefloat = map.get("yValue") == null ? Float.NaN : (Float.parseFloat(map.get("yValue")));
                        oneList.add(new Entry(j, yValuefloat, xTime));//setData to chart
                    }
                }
                // Dashes line mLineNum, counted from 1, on every pass, so mLineNum must lie
                // between 1 and the line count. Turning dashing off later does not undash that
                // line until setLineChart rebuilds the sets.
                if (mShowDashed) {
                    lineDataSets.get(mLineNum - 1).enableDashedLine(5, 4, 0);
                }
                // Setting the refilled list back lets the data set recompute its min and max.
                lineDataSets.get(i).setValues(oneList);
                mShowDataSets.add(lineDataSets.get(i));
            }

            LineData linedata;
            if (count > 0) {
                ArrayList<ILineDataSet> sets = new ArrayList<>();
                for (int i = 1; i < count + 1; i++) {
                    sets.add(mShowDataSets.get(i - 1));
                }
                linedata = new LineData(sets);//set the data show in line chart
            } else {
                linedata = new LineData(mShowDataSets);//set the data show in line chart
            }
            //LineData 是线的区域包裹着，包裹这 LineDataSet
            mLineChart.setData(linedata);
            // Zero means unset, so an explicit bound of 0 can't be forced through these fields.
            if (mMaxValue != 0) {
                mLineChart.getAxisLeft().setAxisMaximum(mMaxValue);
            }

            if (mMinValue != 0) {
                mLineChart.getAxisLeft().setAxisMinimum(mMinValue);
            }
            if (mSetRange) {
                // Fixes the visible width to range x units, applied after setData so it uses the
                // new data.
                mLineChart.setVisibleXRange(range, range);
            }

        }
    }

    /**
     * 设置哪条线，在图表上显示或者不显示
     *
     * @param lineLabel 线名字
     * @param isVisible 是否显示
     */
    public void setLineChartVisible(LineChart mLineChart, String lineLabel, boolean isVisible) {
        // Only sets in the current LineData are found, so lines left out by the count limit can't
        // be toggled; the label match ignores case.
        if (mLineChart.getLineData() != null) {
            ILineDataSet iLineDataSet = mLineChart.getLineData().getDataSetByLabel(lineLabel, true);
            if (iLineDataSet != null) {
                iLineDataSet.setVisible(isVisible);
                mLineChart.invalidate();
            }
        }
    }

    /**
     * 在图表上设置线（分割线）
     *
     * @param limitLineWithY 线(Y轴对应值)及颜色
     */
    private void setChartLimit(Context context, Map<Float, Integer> limitLineWithY, LineChart lineChart, List<Map<String, String>>... allLists) {
        // limitLineWithY must not be empty; sorting its Float keys gives the lowest and highest
        // limit as the starting Y span.
        Object[] keyArray = limitLineWithY.keySet().toArray();
        Arrays.sort(keyArray);
        float maxYFloatValue = (float) keyArray[keyArray.length - 1];
        float minYFloatValue = (float) keyArray[0];
        for (List<Map<String, String>> list : allLists) {
            for (Map<String, String> map : list) {
                // 没有Y值的点不参与范围计算
                if (map.get("yValue") == null) {
                    continue;
                }
                // Each parsed Y widens the span, so the axis ends 10 beyond the lowest and highest
                // of limits and data: limits 60 and 80 with data from 50 to 90 give an axis from
                // 40 to 100.
                if (Float.parseFloat((map.get("yValue"))) > maxYFloatValue) {
                    maxYFloatValue = Float.parseFloat((map.get("yValue")));
                } else if (Float.parseFloat((map.get("yValue"))) < minYFloatValue) {
                    minYFloatValue = Float.parseFloat((map.get("yValue")));
                }
            }
        }
        // Removing the old lines first keeps repeated handleData calls from stacking duplicates.
        lineChart.getAxisLeft().removeAllLimitLines();
        for (Map.Entry<Float, Integer> entry : limitLineWithY.entrySet()) {
            // The label is the key's float text, so a limit of 80 shows as "80.0".
            LimitLine limitLine = new LimitLine(entry.getKey(), entry.getKey() + "");
            limitLine.setLineColor(entry.getValue());
            limitLine.enableDashedLine(5, 4, 0);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            limitLine.setTextSize(8);
            //设置字体颜色
            limitLine.setTextColor(context.getResources().getColor(R.color.colorTextLight));
            lineChart.getAxisLeft().addLimitLine(limitLine);
            if (entry.getKey() > maxYFloatValue) {
                lineChart.getAxisLeft().setAxisMaximum(entry.getKey() + 10);
            } else {
                lineChart.getAxisLeft().setAxisMaximum(maxYFloatValue + 10);
            }
            if (entry.getKey() < minYFloatValue) {
                lineChart.getAxisLeft().setAxisMinimum(entry.getKey() - 10);
            } else {
                lineChart.getAxisLeft().setAxisMinimum(minYFloatValue - 10);
            }
        }

    }

    /**
     * Read only in setLineChart, so call this before it.
     */
    public void setIsShowLegeng(boolean showLegend) {
        isShowLegend = showLegend;
    }

    /**
     * Sets the int label count and visible width; setRange(Boolean) separately decides whether the
     * width is applied.
     */
    public void setRang(int range) {
        this.range = range;
    }

    /**
     * Returns the live lists, which configData edits when it drops repeated x labels.
     */
    public List<List<Map<String, String>>> getDataLists() {
        return dataLists;
    }

    public ArrayList<ILineDataSet> getShowDataSets() {
        return mShowDataSets;
    }

    /**
     * Zero or less shows every line.
     */
    public void setShowCount(int count) {
        this.count = count;
    }

    public void setLabelRotationAngle(int labelRotationAngle) {
        this.labelRotationAngle = labelRotationAngle;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    /**
     * Decides where handleData inserts new points and where it scrolls afterwards.
     */
    public void setToLeft(boolean toLeft) {
        this.toLeft = toLeft;
    }


    public void addPageShow() {
        pageShow++;
    }

    public int getPageShow() {
        return pageShow;
    }


    /**
     * Keys are Y positions and values line colors; an empty map turns limit lines off, and the map
     * must not be null because handleData calls size on it.
     */
    public void setLimitLines(Map<Float, Integer> limitMap) {
        mLimitMap = limitMap;
    }

    public void setReLoad(boolean reLoad) {
        this.reLoad = reLoad;
    }

    public void setWidth(Map<String, Float> widthMap) {
        mWidthMap = widthMap;
    }

    /**
     * lineNum counts from 1.
     */
    public void setDashed(boolean showDashed, int lineNum) {
        mShowDashed = showDashed;
        mLineNum = lineNum;
    }

    public void setShowY(boolean show) {
        showY = show;
    }

    /**
     * Read in setLineChart, so set it beforehand.
     */
    public void setDrawCircles(boolean showCircles) {
        mShowCircles = showCircles;
    }

    /**
     * Picks the marker class in setLineChart, so set it beforehand.
     */
    public void setShowMarkerView(boolean show) {
        showMarkerView = show;
    }

    public void setReplaceXValue(boolean replaceXValue) {
        mReplaceXValue = replaceXValue;
    }

    /**
     * Distinct from setRang: this only toggles applying the visible width.
     */
    public void setRange(Boolean range) {
        mSetRange = range;
    }

    /**
     * Zero leaves the axis maximum unset.
     */
    public void setAxisMax(float maxValue) {
        mMaxValue = maxValue;
    }

    public void setAxisMin(float minValue) {
        mMinValue = minValue;
    }


    // Getters for the Kotlin callers, which set these as properties (helper.unit = ..., helper.isShowY = ...).
    public int getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public String getUnit() {
        return unit;
    }

    public int getShowCount() {
        return count;
    }

    public Map<String, Float> getWidth() {
        return mWidthMap;
    }

    public boolean getShowY() {
        return showY;
    }

    /**
     * Returns the same value as getShowY.
     */
    public boolean isShowY() {
        return showY;
    }

    public boolean isDrawCircles() {
        return mShowCircles;
    }

    public boolean isShowMarkerView() {
        return showMarkerView;
    }

    public boolean isReplaceXValue() {
        return mReplaceXValue;
    }
}
