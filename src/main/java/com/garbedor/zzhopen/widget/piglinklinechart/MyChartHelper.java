/*
 * Sets up one line chart with one data set per label/color pair, then fills it from pages of
 * string maps keyed "xValue" and "yValue". setLineChart must run first: it styles the axes, adds
 * limit lines and creates the empty sets. handleData merges each new page into the stored lists,
 * putting it in front when toLeft is set and behind otherwise. configData then rebuilds every
 * entry, drops repeated X labels, refills the caller's xValues map that both axis labels and
 * markers read, and the viewport is moved. clearChart empties the stored lists and sets toLeft
 * before a fresh load.
 */
package com.garbedor.zzhopen.widget.piglinklinechart;

import android.graphics.Color;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:一个chart多个数据项设置
 */
public class MyChartHelper {

    /**
     * Filled in the iteration order of colorLabelMap; set i is later built from dataLists.get(i).
     */
    private ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
    /**
     * range is only read once, as the X label count in setLineChart, so it must be set before that
     * call.
     */
    private int range = 6, pageShow = 1;
    //是否显示图例
    private boolean isShowLegend = false;
    /**
     * Only the first count sets are drawn; a value of zero or less draws them all.
     */
    private int count = 1;
    private boolean toLeft;
    private ArrayList<ILineDataSet> mShowDataSets;
    //下标的角度
    private int labelRotationAngle = -70;
    private String unit = "";

    /**
     * One growing list per data set, kept across handleData calls so later pages can be merged
     * with earlier ones.
     */
    private List<List<Map<String, String>>> dataLists;
    private DecimalFormat mDecimalFormat = new DecimalFormat("#0.0");
    /**
     * Keys are Y positions and values are colors; read only when setLineChart runs.
     */
    private Map<Integer, Integer> limitLinesMap = new HashMap<>();
    /**
     * When true, handleData starts each list from the new page alone and drops what was stored.
     */
    private boolean reLoad = false;

    /**
     * The legend flag, label angle, limit lines and unit value are all read here, so their setters
     * must be called before this method.
     */
    public void setLineChart(final LineChart mLineChart, final Map<Integer, String> xValues, Map<String, Integer> colorLabelMap) {
        mLineChart.setDescription(null);// 不显示描述
        mLineChart.setDragDecelerationEnabled(false);
        mLineChart.setMinOffset(0f);
        mLineChart.setExtraBottomOffset(5);
        mLineChart.setExtraTopOffset(10);
        mLineChart.setScaleEnabled(false);
        mLineChart.setAutoScaleMinMaxEnabled(true);
        mLineChart.getLegend().setEnabled(isShowLegend);
        // 设置X轴的值
        final XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴数值的位置
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#666666"));//x轴数值文本颜色
        xAxis.disableAxisLineDashedLine();//实线则不设置 反之

        xAxis.setGranularity(1f);//间隔
        xAxis.setLabelCount(range);
        xAxis.setLabelRotationAngle(labelRotationAngle);//x轴数值朝向角度

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int key = (int) value;

                // A label is missing for an X with no entry; X 5 with only key 4 present shows key
                // 4's label instead of nothing.
                if (!xValues.containsKey(key) && xValues.containsKey(key - 1)) {
                    //取不到时使用前一个下标
                    key -= 1;
                }
                String value_text = xValues.get(key);
                if (!TextUtils.isEmpty(value_text)) {
                    // Colons are removed from labels, so "12:30" is drawn as "1230".
                    return value_text.replace(":", "");
                } else {
                    return "";
                }

            }
        });


        //Y轴值
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setTextColor(Color.parseColor("#666666"));
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setTextSize(8f);
        axisLeft.enableGridDashedLine(5f, 4f, 0f);
        //Y轴限制线
        if (limitLinesMap.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : limitLinesMap.entrySet()) {
                LimitLine ll1 = new LimitLine(entry.getKey());
                ll1.setLineColor(entry.getValue());
                axisLeft.addLimitLine(ll1);
            }
        }

        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A value whose one-decimal form holds ".0" is shown as a whole number: 3.0 gives
                // "3", 3.5 gives "3.5", each followed by a space and the unit.
                return new StringBuilder().append(mDecimalFormat.format(value).contains(".0") ? (int) value : mDecimalFormat.format(value)).append(" ").append(unit).toString();
            }
        });
        mLineChart.getAxisRight().setEnabled(false);


        // Sets left from an earlier call are dropped, so calling this again does not double the
        // lines.
        lineDataSets.clear();


        if (colorLabelMap.size() > 0) {
            for (Map.Entry<String, Integer> entry : colorLabelMap.entrySet()) {
                LineDataSet set = new LineDataSet(new ArrayList<Entry>(), entry.getKey());
                set.setAxisDependency(YAxis.AxisDependency.LEFT);
                set.setColor(entry.getValue());//设置线颜色
                set.setDrawValues(true);//是否显示点上面的值
                set.setValueTextSize(10f);
                set.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        // Point labels use the same whole-number rule as the Y axis, without the
                        // unit.
                        return mDecimalFormat.format(entry.getY()).contains(".0") ? String.valueOf((int) entry.getY()) : mDecimalFormat.format(entry.getY());
                    }
                });
                // 创建一个数据集, 并给它一个类型
                lineDataSets.add(set);
            }
        }
    }

    /**
     * 清除图表上的所有数据
     *
     * @param mLineChart
     */
    public void clearChart(LineChart mLineChart, Map<Integer, String> xValues) {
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

        mLineChart.setNoDataText("加载中...");
        mLineChart.clear();
        // The next page after a clear is put in front of the stored data.
        toLeft = true;
    }

    /**
     * @param mLineChart 要配置的chart
     * @param xValues    Entry X轴
     * @param size
     * @param dataList   每个List数据间的比例要一致
     */
    public void handleData(LineChart mLineChart, Map<Integer, String> xValues, int size, List<Map<String, String>>... dataList) {
        // The zoom factor uses integer division: 12 points give 12 / 5 = 2, and 7 give 1.
        // fitScreen resets any earlier zoom first.
        if (dataList[0].size() > 5) {
            mLineChart.fitScreen();
            mLineChart.getViewPortHandler().getMatrixTouch().postScale(dataList[0].size() / 5, 1f);
        } else {
            mLineChart.fitScreen();
            mLineChart.getViewPortHandler().getMatrixTouch().postScale(1f, 1f);
        }
        List<List<Map<String, String>>> temps = new ArrayList<>();
        for (int i = 0; i < dataList.length; i++) {
            List<Map<String, String>> mapList;
            if (!reLoad) {
                // Stored lists are only reused when their count equals the number of lists passed;
                // otherwise each page starts a new list.
                if (dataLists != null && dataLists.size() == dataList.length) {
                    mapList = dataLists.get(i);
                } else {
                    mapList = new ArrayList<>();
                }
            } else {
                mapList = new ArrayList<>();
            }
            if (toLeft) {
                // Putting the new page at index 0 places older entries after it, so they get
                // higher X indexes when configData renumbers them.
                mapList.addAll(0, dataList[i]);
            } else {
                mapList.addAll(dataList[i]);
            }
            temps.add(mapList);

        }
        dataLists = temps;

        configData(mLineChart, xValues);
        if (xValues.size() > 0) {
            // With 30 labels and size 10 while toLeft is set, the view's left edge moves to X 20;
            // otherwise it goes to the end.
            int index = xValues.size() - (toLeft ? size : 0);

            if (!toLeft && size > 0) {
                mLineChart.moveViewToAnimated(index, 0, YAxis.AxisDependency.LEFT, 200);
            } else {
                mLineChart.moveViewToX(index);
            }

            mLineChart.notifyDataSetChanged();
        }
    }


    /**
     * X values are positions in each list, not the parsed label, so entries are evenly spaced in
     * list order.
     */
    private void configData(LineChart mLineChart, Map<Integer, String> xValues) {
        if (dataLists.size() == 0) {
            mLineChart.setNoDataText("暂无相关数据");
            mLineChart.clear();
        } else {
            mShowDataSets = new ArrayList<>();
            for (int i = 0; i < lineDataSets.size(); i++) {
                // xValues is cleared for every set, so after the loop it holds only the last set's
                // labels, and the axis width comes from that set.
                xValues.clear();
                List<Entry> values = lineDataSets.get(i).getValues();
                values.clear();

                for (int j = 0; j < dataLists.get(i).size(); j++) {
                    Map<String, String> stringMap = dataLists.get(i).get(j);
                    String xString = stringMap.get("xValue");

                    // A repeated X label is removed from the stored list itself, and j steps back
                    // so the next map, now at the same index, is not skipped.
                    if (xValues.containsValue(xString)) {
                        dataLists.get(i).remove(j);
                        j--;
                        continue;
                    }

                    // Keys stay contiguous from 0 because removed items free their index for the
                    // next map.
                    xValues.put(j, xString);

                    // A map with no "yValue" or a non-numeric one makes parseFloat throw.
                    float y_value = Float.parseFloat(stringMap.get("yValue"));
                    Entry entry = new Entry(j, y_value, xString);
                    values.add(entry);
                }

                lineDataSets.get(i).setValues(values);

                mShowDataSets.add(lineDataSets.get(i));
            }

            LineData data;
            // count = 2 puts the sets at index 0 and 1 into the chart data.
            if (count > 0) {
                ArrayList<ILineDataSet> lineDataSetList = new ArrayList<>();
                for (int i = 1; i < count + 1; i++) {
                    lineDataSetList.add(mShowDataSets.get(i - 1));
                }
                data = new LineData(lineDataSetList);
            } else {
                data = new LineData(mShowDataSets);
            }
            mLineChart.setData(data);

            float barSpace = 0.2f;
            // With 10 labels the axis ends at 9.8, just past the last point at X 9.
            float axisMaximum = xValues.size() - barSpace;
            mLineChart.getXAxis().setAxisMaximum(axisMaximum);

        }
    }


    /**
     * @param mLineChart
     * @param label         线标签
     * @param isShowLineSet true-显示
     */
    public void setLineChartVisible(LineChart mLineChart, String label, boolean isShowLineSet) {
        if (mLineChart.getLineData() != null) {
            // The label is matched ignoring case; a label with no set changes nothing.
            ILineDataSet lineDataSet = mLineChart.getLineData().getDataSetByLabel(label, true);
            if (lineDataSet != null) {
                lineDataSet.setVisible(isShowLineSet);
                mLineChart.invalidate();
            }
        }
    }

    /**
     * @param isShow 图例是否显示
     */
    public void setIsShowLegeng(boolean isShow) {
        // Read only in setLineChart, so it must be set before that call.
        isShowLegend = isShow;
    }

    /**
     * @param range 设置显示屏显示的个数
     */
    public void setRang(int range) {
        this.range = range;
    }

    public List<List<Map<String, String>>> getDataLists() {
        return dataLists;
    }

    public ArrayList<ILineDataSet> getShowDataSets() {
        return mShowDataSets;
    }

    /**
     * @param count 显示lineDataSets中的的前 count个lineDataSet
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

    public void setToLeft(boolean toLeft) {
        this.toLeft = toLeft;
    }

    public void addPageShow() {
        // Counts pages shown; nothing here reads it apart from getPageShow.
        this.pageShow += 1;
    }

    public int getPageShow() {
        return pageShow;
    }

    /**
     * 限制线
     *
     * @param limitLinesMap key-yVule         value-color
     */
    public void setLimitLines(Map<Integer, Integer> limitLinesMap) {
        this.limitLinesMap = limitLinesMap;
    }

    /**
     * Read on every handleData call until it is set again.
     */
    public void setReLoad(boolean reLoad) {
        this.reLoad = reLoad;
    }
}
