/*
 * Shows a chart marker for the highlighted entry, with its Y value in one text view and, in the
 * other, the label found in the given map under the entry's X cast to int. The offset sets where
 * the marker is drawn relative to the point.
 */
package com.garbedor.zzhopen.widget.piglinklinechart;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.utils.ArithUtil;

import java.util.Map;

public class DetailsMarkerTextView extends MarkerView {
    private Map<Integer, String> xValues;

    private TextView tvYValue, tvXValue;

    private ImageView ivMarket;

    public DetailsMarkerTextView(Context context, int layoutResource, Map<Integer, String> xValues) {
        super(context, layoutResource);
        tvYValue = (TextView) findViewById(R.id.tvYValue);
        ivMarket = (ImageView) findViewById(R.id.ivMarket);
        tvXValue = (TextView) findViewById(R.id.tvXValue);

        this.xValues = xValues;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        tvYValue.setText(ArithUtil.replaceStr(e.getY() + ""));
        tvXValue.setText(xValues.get((int) e.getX()));

        super.refreshContent(e, highlight);

    }


    @Override
    public MPPointF getOffset() {
        // Moves left by half the width and up by the height less half the icon's height; width
        // 100, height 60, icon 20 gives (-50, -50).
        return new MPPointF(-(getWidth() / 2), -getHeight() + ivMarket.getHeight() / 2);
    }

}
