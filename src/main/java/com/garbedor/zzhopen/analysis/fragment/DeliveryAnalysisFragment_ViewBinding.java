/*
 * Connects the delivery fragment's fields to views of its inflated layout and later clears them.
 * The constructor finds each required view by id and casts it to its field's type. It sends clicks
 * on the calendar label through a DebouncingOnClickListener to onViewClicked and keeps that view
 * so unbind can remove the listener.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.garbedor.zzhopen.R;

public class DeliveryAnalysisFragment_ViewBinding implements Unbinder {
    private DeliveryAnalysisFragment target;

    private View view2131299271;

    public DeliveryAnalysisFragment_ViewBinding(final DeliveryAnalysisFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_calender_left, "field 'tvCalenderLeft' and method 'onViewClicked'");
        target.tvCalenderLeft = Utils.castView(view, R.id.tv_calender_left, "field 'tvCalenderLeft'", TextView.class);
        view2131299271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvActualValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_value, "field 'tvActualValue'", TextView.class);
        target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tvTargetValue'", TextView.class);
        target.tvRateValue = Utils.findRequiredViewAsType(source, R.id.tv_rate_value, "field 'tvRateValue'", TextView.class);
        target.barChartDelivery = Utils.findRequiredViewAsType(source, R.id.barChartDelivery, "field 'barChartDelivery'", BarChart.class);
    }

    @Override
    public void unbind() {
        DeliveryAnalysisFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field of the fragment is null.
        target.tvCalenderLeft = null;
        target.tvActualValue = null;
        target.tvTargetValue = null;
        target.tvRateValue = null;
        target.barChartDelivery = null;


        view2131299271.setOnClickListener(null);
        view2131299271 = null;
    }
}
