/*
 * Connects the views of an inflated breeding analysis layout to the fields of a
 * BreedingAnalysisFragment and sends clicks on the left calendar label to the fragment's
 * onViewClicked. The constructor finds each view by id, checks its type, assigns it to the
 * fragment field and attaches the click listener. unbind reverses this by nulling the fragment
 * fields and detaching the listener. It works only once per binding, because a second call finds
 * no target and throws.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.garbedor.zzhopen.R;

public class BreedingAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. Null here marks the bindings as cleared, which is how a
   * repeated unbind is detected.
   */
  private BreedingAnalysisFragment target;

  /**
   * Kept separately because unbind nulls the fragment's field before it detaches the listener, so
   * this is the only reference left for that step.
   */
  private View tvCalenderLeftView;

  @UiThread
  public BreedingAnalysisFragment_ViewBinding(final BreedingAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and it uses the description
    // string to name both the field and the click method in the error.
    view = Utils.findRequiredView(source, R.id.tv_calender_left, "field 'tvCalenderLeft' and method 'onViewClicked'");
    target.tvCalenderLeft = Utils.castView(view, R.id.tv_calender_left, "field 'tvCalenderLeft'", TextView.class);
    tvCalenderLeftView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only fill fields and get no listeners. Each lookup also casts the view,
    // so a layout holding a different view class fails here rather than later.
    target.tvActualValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_value, "field 'tvActualValue'", TextView.class);
    target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tvTargetValue'", TextView.class);
    target.tvRateValue = Utils.findRequiredViewAsType(source, R.id.tv_rate_value, "field 'tvRateValue'", TextView.class);
    target.tvNumBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_breeding, "field 'tvNumBreeding'", TextView.class);
    target.tvNumWeaningBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_weaning_breeding, "field 'tvNumWeaningBreeding'", TextView.class);
    target.tvNumReturnBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_return_breeding, "field 'tvNumReturnBreeding'", TextView.class);
    target.tvNumAbortionBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_abortion_breeding, "field 'tvNumAbortionBreeding'", TextView.class);
    target.tvNumBarrenBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_barren_breeding, "field 'tvNumBarrenBreeding'", TextView.class);
    target.tvNumReserveBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_reserve_breeding, "field 'tvNumReserveBreeding'", TextView.class);
    target.barChartBreeding = Utils.findRequiredViewAsType(source, R.id.barChartBreeding, "field 'barChartBreeding'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind reaches
    // the null check and throws instead of running again.
    BreedingAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalenderLeft = null;
    target.tvActualValue = null;
    target.tvTargetValue = null;
    target.tvRateValue = null;
    target.tvNumBreeding = null;
    target.tvNumWeaningBreeding = null;
    target.tvNumReturnBreeding = null;
    target.tvNumAbortionBreeding = null;
    target.tvNumBarrenBreeding = null;
    target.tvNumReserveBreeding = null;
    target.barChartBreeding = null;

    // The listener is removed last, through the stored view, which stops the detached label from
    // calling back into the fragment.
    tvCalenderLeftView.setOnClickListener(null);
    tvCalenderLeftView = null;
  }
}
