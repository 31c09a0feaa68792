/*
 * Binds views from a source view into PsyStatisticalFragment's fields, and routes clicks on llDate
 * to its onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and calling it a second time throws.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart;

public class PsyStatisticalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the bindings as cleared.
   */
  private PsyStatisticalFragment target;

  /**
   * Kept so unbind can remove the click listener. llDate is not stored in any fragment field.
   */
  private View llDateView;

  @UiThread
  public PsyStatisticalFragment_ViewBinding(final PsyStatisticalFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has the
    // wrong type.
    target.tvDataDateStart = Utils.findRequiredViewAsType(source, R.id.tvDataDateStart, "field 'tvDataDateStart'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    target.tvSelectValue = Utils.findRequiredViewAsType(source, R.id.tvSelectValue, "field 'tvSelectValue'", TextView.class);
    target.lineChartPsy = Utils.findRequiredViewAsType(source, R.id.lineChartPsy, "field 'lineChartPsy'", MyLineChart.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_leftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_rightFoot, "field 'rvRightFoot'", RecyclerView.class);
    // llDate is bound only for the click method, so the view is found but never cast or assigned
    // to the target.
    View view = Utils.findRequiredView(source, R.id.llDate, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PsyStatisticalFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataDateStart = null;
    target.tvSelectTime = null;
    target.tvSelectValue = null;
    target.lineChartPsy = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;

    // Detaching the listener drops the view's reference to the fragment.
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
