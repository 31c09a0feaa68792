/*
 * Wraps an MPAndroidChart LineChart and keeps its left Y axis and X axis from construction. Each
 * showLineChart variant first restyles the chart through initLineChart, then builds styled data
 * sets through initLineDataSet. It caps the X label count at 12 and installs a formatter that maps
 * x values to label strings by index. The axis, limit-line and description setters change the same
 * cached axes and chart, and then invalidate it. Call order matters, because initLineChart resets
 * the axis minimums, the limit lines and the description, so those setters belong after
 * showLineChart.
 */
package com.garbedor.zzhopen.widget;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper {
    private LineChart mChart;
    private final YAxis leftAxis;
    private final XAxis xAxis;

    public LineChartHelper(LineChart mChart) {
        this.mChart = mChart;
        this.leftAxis = mChart.getAxisLeft();
        this.xAxis = mChart.getXAxis();
    }

    /**
     * 初始化LineChar
     */
    private void initLineChart(int Angle) {
        //设置动画效果
        mChart.animateY(1000, Easing.EasingOption.Linear);
        mChart.animateX(1000, Easing.EasingOption.Linear);
        mChart.setNoDataText("暂无数据");
        mChart.setTouchEnabled(true);//设置是否可以触摸
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);//是否显示表格颜色
        mChart.setPinchZoom(true);//设置x轴和y轴能否同时缩放
        mChart.setDescription(null);
        mChart.setDragEnabled(true);/*是否能够拖拽或平移*/
        mChart.setDragDecelerationEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);            //设置背景颜色
        mChart.setDragDecelerationFrictionCoef(0.9f);       //设置拖动减速比例, 正值在[0,1)之间。0代表没有减速，也就是说当它被释放的时候立即就停止了运动。
        mChart.getAxisRight().setEnabled(false);//不显示右边Y轴
        mChart.getLegend().setEnabled(false);//不显示右下方图例
//        设置左侧坐标
        leftAxis.setTextSize(10f);                         //设置字体大小
        leftAxis.setMinWidth(0F);
        leftAxis.setAxisLineColor(Color.BLACK);            //设置左坐标颜色
        leftAxis.setGridColor(Color.parseColor("#06253a"));         //设置网格颜色
        leftAxis.setTextColor(Color.parseColor("#65859a"));         //设置字体颜色
        leftAxis.setDrawLimitLinesBehindData(false);
        // Limit lines added earlier through setHightLimitLine or setLowLimitLine are dropped here,
        // so add them after each showLineChart call.
        leftAxis.removeAllLimitLines();                    //清除所有的限制线（箭头线）
        leftAxis.setDrawZeroLine(false);
        leftAxis.setXOffset(12);
        // This overrides a minimum set earlier through setYAxis, so setYAxis must follow
        // showLineChart for its minimum to hold.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setStartAtZero(true);
        //设置底部坐标
        xAxis.setEnabled(true);
        xAxis.setTextColor(Color.parseColor("#65859a"));
        xAxis.setAxisLineWidth(0f);//设置底部x轴的宽度
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false); //不绘制网格
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);           //设置x轴的文本位置
        xAxis.setTextSize(5f);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setYOffset(10);
        xAxis.setAvoidFirstLastClipping(false);// 不避免首尾标签被裁剪
        xAxis.setGranularity(1f);  //设置标签间隔
        xAxis.setDrawAxisLine(true);// 绘制X轴线
        xAxis.setLabelRotationAngle(Angle);//旋转角度
    }

    /**
     * 初始化折线(区域)
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode, boolean isShown) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(Color.WHITE);
        lineDataSet.setLineWidth(1f);        //设置线宽
        lineDataSet.setCircleRadius(3f);//设置焦点圆心的大小
        lineDataSet.setCircleHoleRadius(2f);//设置点内孔的大小
        lineDataSet.setCircleColorHole(Color.TRANSPARENT);
        lineDataSet.setHighLightColor(Color.parseColor("#005dbcfe"));
        lineDataSet.setDrawFilled(mode);//设置包括的范围区域填充颜色
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        //设置为平滑曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setHighlightEnabled(false);//设置能否焦点（十字交叉）
        lineDataSet.setDrawCircleHole(false);//不绘制点内孔
        lineDataSet.setDrawCircles(true);//绘制数据点
        lineDataSet.setDrawValues(isShown);//设置每个点数值否是显示
        lineDataSet.setValueTextColor(Color.parseColor("#5abdfe"));
        lineDataSet.setValueTextSize(9f);
    }

    /**
     * 折线图(区域)
     *
     * @param xAxisValues 数值(标记显示)
     * @param yAxisValues 数值(要绘制)
     * @param label       标记
     * @param color       颜色(线、点)
     * @param isShown     每个点值是否显示(相对来说还是不显示好看点)
     * @param Angle       X轴标签旋转角度
     */
    public void showLineChart(final List<String> xAxisValues, List<Entry> yAxisValues, String label, int color, boolean isShown, int Angle) {
        initLineChart(Angle);
        LineDataSet lineDataSet = new LineDataSet(yAxisValues, label);
        initLineDataSet(lineDataSet, color, true, isShown);
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);
        //设置X轴的刻度数
        if (xAxisValues.size() <= 12) {
            xAxis.setLabelCount(xAxisValues.size(), true);
        } else {
            xAxis.setLabelCount(12, true);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float is truncated and then wrapped: with 3 labels, x = 4.0 gives index 4 %
                // 3 = 1, which is the second label.
                return xAxisValues.get(((int) value) % xAxisValues.size());
            }
        });
        lineData.notifyDataChanged();
        // The data is set before the visible range is limited, so the 12-unit window applies to
        // the new data and the remaining points are reached by dragging.
        mChart.setData(lineData);
        mChart.notifyDataSetChanged();
        mChart.setVisibleXRangeMaximum(12);    //设置X轴左右移动点的个数(设置完应该更新数据)
    }

    /**
     * 折线图
     * 多条折线
     *
     * @param xAxisValues
     * @param yAxisValues
     * @param color
     * @param isShown
     */
    public void showLineChart(final List<String> xAxisValues, List<List<Entry>> yAxisValues, int color, boolean isShown, int Angle) {
        // Unlike the single-series variant, this one calls only setData and does not set the
        // visible X range.
        initLineChart(Angle);
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        for (int i = 0; i < yAxisValues.size(); i++) {
            List<Entry> sets = new ArrayList<Entry>();
            for (int j = 0; j < yAxisValues.get(i).size(); j++) {
                // 超出X轴标签数量的数据不再添加
                if (j >= xAxisValues.size()) {
                    break;
                }
                sets.add(yAxisValues.get(i).get(j));
            }
            // The label is left empty because initLineChart hides the legend.
            LineDataSet s = new LineDataSet(sets, "");
            initLineDataSet(s, color, false, isShown);
            dataSets.add(s);
        }
        LineData data = new LineData(dataSets);
        if (xAxisValues.size() <= 12) {
            xAxis.setLabelCount(xAxisValues.size(), true);
        } else {
            xAxis.setLabelCount(12, true);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xAxisValues.get(((int) value) % xAxisValues.size());
            }
        });
        mChart.setData(data);
    }

    /**
     * 转化Float列表为Entry类型的list
     *
     * @return list
     */
    public List<Entry> getEntryList(List<Float> list) {
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            // Using the list index as x makes the entries line up with the label indices used by
            // the showLineChart formatters.
            Entry Entry = new Entry(i, list.get(i));
            entries.add(Entry);
        }
        return entries;
    }

    /**
     * 设置Y轴值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setYAxis(float max, float min, int labelCount) {
        // A reversed range leaves the axis unchanged. Equal values pass this check.
        if (max < min) {
            return;
        }
        this.leftAxis.setAxisMaximum(max);
        this.leftAxis.setAxisMinimum(min);
        // force is false here, so the library may adjust label positions to rounder values, unlike
        // setXAxis, which forces exactly labelCount labels.
        this.leftAxis.setLabelCount(labelCount, false);
        mChart.invalidate();
    }

    /**
     * 设置X轴的值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setXAxis(float max, float min, int labelCount) {
        this.xAxis.setAxisMaximum(max);
        this.xAxis.setAxisMinimum(min);
        this.xAxis.setLabelCount(labelCount, true);
        mChart.invalidate();
    }

    /**
     * 高限制线
     *
     * @param high
     * @param name
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to a default label. Each call adds one more line and does not
        // replace the previous one.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine h = new LimitLine(high, name);
        h.setLineWidth(2f);
        h.setTextSize(10);
        h.setLineColor(color);
        h.setTextColor(color);
        leftAxis.addLimitLine(h);
        mChart.invalidate();
    }

    /**
     * 低限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // The int value is widened to float. This line is drawn thicker than the high line and
        // keeps the library's default color, because no color is set here.
        LimitLine l = new LimitLine(low, name);
        l.setLineWidth(4f);
        l.setTextSize(10f);
        leftAxis.addLimitLine(l);
        mChart.invalidate();
    }

    /**
     * 设置描述，就是图表右下角的描述文字
     */
    public void setDescription(String str) {
        // This replaces the null description that initLineChart sets, and the next showLineChart
        // call clears it again.
        Description description = new Description();
        description.setText(str);
        mChart.setDescription(description);
        mChart.invalidate();
    }


}
