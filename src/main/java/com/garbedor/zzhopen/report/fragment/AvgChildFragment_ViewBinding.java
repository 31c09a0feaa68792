/*
 * Connects AvgChildFragment's annotated fields to the views of an inflated layout and routes
 * clicks on the grouping row and the date row to its onViewClicked. The constructor fills the
 * fields and keeps each clickable view, so unbind can detach its listener and null every field.
 * unbind may run only once.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart;

public class AvgChildFragment_ViewBinding implements Unbinder {
  private AvgChildFragment target;

  private View linTimeKindAvgchildView;

  private View llDateView;

  /**
   * Each lookup fails at once if the id is missing from source or the view has the wrong type; the
   * strings name the field or method for that error.
   */
  public AvgChildFragment_ViewBinding(final AvgChildFragment target, View source) {
    this.target = target;

    View view;
    target.tvTimeKindAvgchild = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_avgchild, "field 'tvTimeKindAvgchild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_time_kind_avgchild, "field 'linTimeKindAvgchild' and method 'onViewClicked'");
    target.linTimeKindAvgchild = Utils.castView(view, R.id.lin_time_kind_avgchild, "field 'linTimeKindAvgchild'", LinearLayout.class);
    linTimeKindAvgchildView = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click that follows another too
    // closely before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChartChild = Utils.findRequiredViewAsType(source, R.id.lineChart_child, "field 'lineChartChild'", MyLineChart.class);
    target.rvAvgchild = Utils.findRequiredViewAsType(source, R.id.rv_avgchild, "field 'rvAvgchild'", RecyclerView.class);
    target.tvDataDateStart = Utils.findRequiredViewAsType(source, R.id.tvDataDateStart, "field 'tvDataDateStart'", TextView.class);
    // The date row is only a click target, so it gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.llDate, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvgChildFragment target = this.target;
    // A second unbind throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeKindAvgchild = null;
    target.linTimeKindAvgchild = null;
    target.lineChartChild = null;
    target.rvAvgchild = null;
    target.tvDataDateStart = null;

    linTimeKindAvgchildView.setOnClickListener(null);
    linTimeKindAvgchildView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
