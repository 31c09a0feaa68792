/*
 * Binds the fragment's views from a root view into the fragment's fields, and hooks two of them up
 * to its click handler. The constructor looks up each view by id and checks it is the expected
 * type before storing it on the target. The time-kind row and the time label get debounced
 * listeners that forward to target.onViewClicked, and the binding keeps its own reference to each
 * of those two views. unbind clears the target's fields and detaches both listeners, and can
 * succeed only once per binding.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.DashProgressView;

public class FarrowingDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private FarrowingDetailsFragment target;

  /**
   * Kept separately from target.linTimeKind so unbind can still reach the view after the target's
   * fields are nulled.
   */
  private View linTimeKindView;

  private View tvTimeView;

  /**
   * The source must contain every id looked up here. A missing id or a view of the wrong class
   * throws an exception carrying the quoted field description, so the binding fails at once rather
   * than leaving a null field.
   */
  public FarrowingDetailsFragment_ViewBinding(final FarrowingDetailsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the listener sits on exactly the
    // view stored in linTimeKind.
    view = Utils.findRequiredView(source, R.id.lin_time_kind_comprehensive, "field 'linTimeKind' and method 'onViewClicked'");
    target.linTimeKind = Utils.castView(view, R.id.lin_time_kind_comprehensive, "field 'linTimeKind'", LinearLayout.class);
    linTimeKindView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same method with the clicked view, so onViewClicked has
        // to tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTimeKind = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_comprehensive, "field 'tvTimeKind'", TextView.class);
    target.tvAdviceFarrowing = Utils.findRequiredViewAsType(source, R.id.tvAdviceFarrowing, "field 'tvAdviceFarrowing'", TextView.class);
    target.llAdviceFarrowing = Utils.findRequiredViewAsType(source, R.id.llAdviceFarrowing, "field 'llAdviceFarrowing'", LinearLayout.class);
    target.tvAdviceChildbirthFarrowing = Utils.findRequiredViewAsType(source, R.id.tvAdviceChildbirthFarrowing, "field 'tvAdviceChildbirthFarrowing'", TextView.class);
    target.barChartChildbirthSize = Utils.findRequiredViewAsType(source, R.id.barChartChildbirthSize, "field 'barChartChildbirthSize'", BarChart.class);
    target.barChartLiveChild = Utils.findRequiredViewAsType(source, R.id.barChartLiveChild, "field 'barChartLiveChild'", BarChart.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    // Second clickable view. It follows the same pattern as linTimeKind, with its own saved
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest are display-only views, bound without listeners.
    target.dashFarrowing = Utils.findRequiredViewAsType(source, R.id.dashFarrowing, "field 'dashFarrowing'", DashProgressView.class);
    target.tvDashLowFarrowing = Utils.findRequiredViewAsType(source, R.id.tvDashLowFarrowing, "field 'tvDashLowFarrowing'", TextView.class);
    target.tvDashHighFarrowing = Utils.findRequiredViewAsType(source, R.id.tvDashHighFarrowing, "field 'tvDashHighFarrowing'", TextView.class);
    target.tvValueFarrowing = Utils.findRequiredViewAsType(source, R.id.tvValueFarrowing, "field 'tvValueFarrowing'", TextView.class);
    target.tvIndustryFarrowing = Utils.findRequiredViewAsType(source, R.id.tvIndustryFarrowing, "field 'tvIndustryFarrowing'", TextView.class);
    target.tvTargetFarrowing = Utils.findRequiredViewAsType(source, R.id.tvTargetFarrowing, "field 'tvTargetFarrowing'", TextView.class);
    target.tvCollectFarrowing = Utils.findRequiredViewAsType(source, R.id.tvCollectFarrowing, "field 'tvCollectFarrowing'", TextView.class);
    target.tvChildbirthFarrowing = Utils.findRequiredViewAsType(source, R.id.tvChildbirthFarrowing, "field 'tvChildbirthFarrowing'", TextView.class);
    target.tvLiveChildFarrowing = Utils.findRequiredViewAsType(source, R.id.tvLiveChildFarrowing, "field 'tvLiveChildFarrowing'", TextView.class);
    target.tvLiveLessFarrowing = Utils.findRequiredViewAsType(source, R.id.tvLiveLessFarrowing, "field 'tvLiveLessFarrowing'", TextView.class);
    target.barChartLiveChildFarrowing = Utils.findRequiredViewAsType(source, R.id.barChartLiveChildFarrowing, "field 'barChartLiveChildFarrowing'", BarChart.class);
  }

  @Override
  public void unbind() {
    FarrowingDetailsFragment target = this.target;
    // A second call to unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.linTimeKind = null;
    target.tvTimeKind = null;
    target.tvAdviceFarrowing = null;
    target.llAdviceFarrowing = null;
    target.tvAdviceChildbirthFarrowing = null;
    target.barChartChildbirthSize = null;
    target.barChartLiveChild = null;
    target.tvExplain = null;
    target.tvTime = null;
    target.dashFarrowing = null;
    target.tvDashLowFarrowing = null;
    target.tvDashHighFarrowing = null;
    target.tvValueFarrowing = null;
    target.tvIndustryFarrowing = null;
    target.tvTargetFarrowing = null;
    target.tvCollectFarrowing = null;
    target.tvChildbirthFarrowing = null;
    target.tvLiveChildFarrowing = null;
    target.tvLiveLessFarrowing = null;
    target.barChartLiveChildFarrowing = null;

    // These use the saved view references, because the target's matching fields were set to null
    // just above.
    linTimeKindView.setOnClickListener(null);
    linTimeKindView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
