/*
 * Shows a chart marker whose text is the highlighted entry's y value, passed through
 * ArithUtil.replaceStr. The marker is positioned so its dot sits on the point.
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

/**
 * The marker over a tapped point of a line chart: the point's value above a dot that sits on the
 * point.
 */
public class DetailsMarkerView extends MarkerView {
    private TextView tvYValue;
    private ImageView ivMarket;

    public DetailsMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvYValue = (TextView) findViewById(R.id.tvYValue);
        ivMarket = (ImageView) findViewById(R.id.ivMarket);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, so the marker is measured and laid out with
        // the new value.
        tvYValue.setText(ArithUtil.replaceStr(e.getY() + ""));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width to centre horizontally. It shifts up by the whole height
        // less half the dot's height, so the dot's centre lands on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() + ivMarket.getHeight() / 2);
    }
}
