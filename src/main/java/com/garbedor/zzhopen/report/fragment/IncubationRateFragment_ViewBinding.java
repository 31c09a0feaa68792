/*
 * Binds an IncubationRateFragment's view fields to views in a source layout, routes clicks on two
 * of them to its onViewClicked handler, and undoes both on unbind. The constructor finds each view
 * by resource id, casts it to the field's declared type and stores it on the target. The two
 * clickable views are also kept in this class so unbind can detach their listeners. unbind may run
 * only once, because it clears target, and a second call throws IllegalStateException.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.garbedor.zzhopen.R;

public class IncubationRateFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private IncubationRateFragment target;

  /**
   * Holds the lin_time_kind_comprehensive view so unbind can remove the click listener set on it.
   */
  private View view7f090522;

  /**
   * Holds the tv_time view so unbind can remove its click listener.
   */
  private View view7f090b1a;

  /**
   * Every id looked up here must exist in source with a compatible type; otherwise the lookup
   * fails with an exception naming the field from the description string.
   */
  public IncubationRateFragment_ViewBinding(final IncubationRateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_time_kind_comprehensive, "field 'linTimeKind' and method 'onViewClicked'");
    target.linTimeKind = Utils.castView(view, R.id.lin_time_kind_comprehensive, "field 'linTimeKind'", LinearLayout.class);
    view7f090522 = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same handler, so it can only tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTimeKind = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_comprehensive, "field 'tvTimeKind'", TextView.class);
    target.tvIndustryValueChild = Utils.findRequiredViewAsType(source, R.id.tv_industryvalue_child, "field 'tvIndustryValueChild'", TextView.class);
    target.tvIndustryValueProtect = Utils.findRequiredViewAsType(source, R.id.tv_industryvalue_protect, "field 'tvIndustryValueProtect'", TextView.class);
    target.tvIndustryValueGrow = Utils.findRequiredViewAsType(source, R.id.tv_industryvalue_grow, "field 'tvIndustryValueGrow'", TextView.class);
    target.tvIndustryValueSynthesis = Utils.findRequiredViewAsType(source, R.id.tv_industryvalue_synthesis, "field 'tvIndustryValueSynthesis'", TextView.class);
    target.tvPointValueChild = Utils.findRequiredViewAsType(source, R.id.tv_pointvalue_child, "field 'tvPointValueChild'", TextView.class);
    target.tvPointValueProtect = Utils.findRequiredViewAsType(source, R.id.tv_pointvalue_protect, "field 'tvPointValueProtect'", TextView.class);
    target.tvPointValueGrow = Utils.findRequiredViewAsType(source, R.id.tv_pointvalue_grow, "field 'tvPointValueGrow'", TextView.class);
    target.tvPointValueSynthesis = Utils.findRequiredViewAsType(source, R.id.tv_pointvalue_synthesis, "field 'tvPointValueSynthesis'", TextView.class);
    target.linChartChild = Utils.findRequiredViewAsType(source, R.id.lineChart_child, "field 'linChartChild'", LineChart.class);
    target.linChartProtect = Utils.findRequiredViewAsType(source, R.id.lineChart_protect, "field 'linChartProtect'", LineChart.class);
    target.linChartGrow = Utils.findRequiredViewAsType(source, R.id.lineChart_grow, "field 'linChartGrow'", LineChart.class);
    target.linChartSynthesis = Utils.findRequiredViewAsType(source, R.id.lineChart_synthesis, "field 'linChartSynthesis'", LineChart.class);
    target.linChild = Utils.findRequiredViewAsType(source, R.id.lin_child, "field 'linChild'", LinearLayout.class);
    target.linProtect = Utils.findRequiredViewAsType(source, R.id.lin_protect, "field 'linProtect'", LinearLayout.class);
    target.linGrow = Utils.findRequiredViewAsType(source, R.id.lin_grow, "field 'linGrow'", LinearLayout.class);
    target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    // tv_time is bound both as the tvTime field and as a second click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090b1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncubationRateFragment target = this.target;
    // Guards against a second unbind, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.linTimeKind = null;
    target.tvTimeKind = null;
    target.tvIndustryValueChild = null;
    target.tvIndustryValueProtect = null;
    target.tvIndustryValueGrow = null;
    target.tvIndustryValueSynthesis = null;
    target.tvPointValueChild = null;
    target.tvPointValueProtect = null;
    target.tvPointValueGrow = null;
    target.tvPointValueSynthesis = null;
    target.linChartChild = null;
    target.linChartProtect = null;
    target.linChartGrow = null;
    target.linChartSynthesis = null;
    target.linChild = null;
    target.linProtect = null;
    target.linGrow = null;
    target.linAll = null;
    target.tvTime = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable after unbind.
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f090b1a.setOnClickListener(null);
    view7f090b1a = null;
  }
}
