/*
 * Connects WaterDetailFragment to its inflated layout. The constructor finds each required view by
 * id and stores it in the fragment's field. For the two date views it also installs debounced
 * click listeners that forward to onViewClicked. unbind reverses this by nulling every field and
 * detaching both listeners. It works once only and throws if called again. The fragment gets this
 * object from ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.garbedor.zzhopen.R;

public class WaterDetailFragment_ViewBinding implements Unbinder {
  private WaterDetailFragment target;

  /**
   * Holds the start-date view so that unbind can detach its click listener.
   */
  private View view7f090af9;

  private View view7f0909a6;

  public WaterDetailFragment_ViewBinding(final WaterDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view7f090af9 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view7f0909a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChartWater = Utils.findRequiredViewAsType(source, R.id.lineChartWater, "field 'lineChartWater'", LineChart.class);
    target.tvWaterValue = Utils.findRequiredViewAsType(source, R.id.tvWaterValue, "field 'tvWaterValue'", TextView.class);
    target.tvWaterPressure = Utils.findRequiredViewAsType(source, R.id.tvWaterPressure, "field 'tvWaterPressure'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    target.tvSelectValue = Utils.findRequiredViewAsType(source, R.id.tvSelectValue, "field 'tvSelectValue'", TextView.class);
    target.tvAdvise = Utils.findRequiredViewAsType(source, R.id.tvAdvise, "field 'tvAdvise'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterDetailFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.lineChartWater = null;
    target.tvWaterValue = null;
    target.tvWaterPressure = null;
    target.tvSelectTime = null;
    target.tvSelectValue = null;
    target.tvAdvise = null;

    // Detaching the listeners stops them from holding the fragment through the views after unbind.
    view7f090af9.setOnClickListener(null);
    view7f090af9 = null;
    view7f0909a6.setOnClickListener(null);
    view7f0909a6 = null;
  }
}
