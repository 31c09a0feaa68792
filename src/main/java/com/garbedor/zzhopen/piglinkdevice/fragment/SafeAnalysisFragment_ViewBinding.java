/*
 * Looks up thirteen views inside a source view, stores each in a field of a SafeAnalysisFragment,
 * and sends clicks on the door name, start time and end time views to the fragment's
 * onViewClicked. The constructor does all binding; unbind then nulls those fields and detaches the
 * three click listeners, and it may run only once per binding.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.MarqueTextView;
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart;

public class SafeAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private SafeAnalysisFragment target;

  /**
   * Holds the tv_DoorName view on its own so unbind can still remove its listener after nulling
   * the fragment's fields.
   */
  private View view7f090b8b;

  private View view7f090d44;

  private View view7f090c34;

  /**
   * Required lookups throw when an id is missing from source or the view has the wrong type, so
   * the layout must contain every view bound below.
   */
  public SafeAnalysisFragment_ViewBinding(final SafeAnalysisFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_DoorName, "field 'tvDoorName' and method 'onViewClicked'");
    target.tvDoorName = Utils.castView(view, R.id.tv_DoorName, "field 'tvDoorName'", MarqueTextView.class);
    view7f090b8b = view;
    // Filters rapid repeat clicks so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so onViewClicked must tell the views apart by
        // the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.linDoorName = Utils.findRequiredViewAsType(source, R.id.lin_DoorName, "field 'linDoorName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view7f090d44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view7f090c34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.linSelectConditions = Utils.findRequiredViewAsType(source, R.id.lin_select_conditions, "field 'linSelectConditions'", LinearLayout.class);
    target.tvSelectInTime = Utils.findRequiredViewAsType(source, R.id.tvSelectInTime, "field 'tvSelectInTime'", TextView.class);
    target.tvSelectInValue = Utils.findRequiredViewAsType(source, R.id.tvSelectInValue, "field 'tvSelectInValue'", TextView.class);
    target.lineChartSafeInOut = Utils.findRequiredViewAsType(source, R.id.lineChartSafeInOut, "field 'lineChartSafeInOut'", MyLineChart.class);
    target.barChartSafeInOut = Utils.findRequiredViewAsType(source, R.id.barChartSafeInOut, "field 'barChartSafeInOut'", BarChart.class);
    target.tvSelectOutValue = Utils.findRequiredViewAsType(source, R.id.tvSelectOutValue, "field 'tvSelectOutValue'", TextView.class);
    target.tvDivide = Utils.findRequiredViewAsType(source, R.id.tvDivide, "field 'tvDivide'", TextView.class);
    target.tvDeviceAnalysis = Utils.findRequiredViewAsType(source, R.id.tvDeviceAnalysis, "field 'tvDeviceAnalysis'", TextView.class);
    target.tvPersonAnalysis = Utils.findRequiredViewAsType(source, R.id.tvPersonAnalysis, "field 'tvPersonAnalysis'", TextView.class);
  }

  @Override
  public void unbind() {
    SafeAnalysisFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are released.
    target.tvDoorName = null;
    target.linDoorName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linSelectConditions = null;
    target.tvSelectInTime = null;
    target.tvSelectInValue = null;
    target.lineChartSafeInOut = null;
    target.barChartSafeInOut = null;
    target.tvSelectOutValue = null;
    target.tvDivide = null;
    target.tvDeviceAnalysis = null;
    target.tvPersonAnalysis = null;

    // Listeners are removed through the saved views, since the fragment's fields were nulled
    // above.
    view7f090b8b.setOnClickListener(null);
    view7f090b8b = null;
    view7f090d44.setOnClickListener(null);
    view7f090d44 = null;
    view7f090c34.setOnClickListener(null);
    view7f090c34 = null;
  }
}
