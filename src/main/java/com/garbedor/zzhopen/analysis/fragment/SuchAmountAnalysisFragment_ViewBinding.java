/*
 * Connects a SuchAmountAnalysisFragment to its inflated layout. The constructor resolves eight
 * TextViews by id into the fragment's fields and sends calendar-label clicks to the fragment's
 * onViewClicked. unbind nulls every one of those fields and removes the click listener, and a
 * second call fails.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class SuchAmountAnalysisFragment_ViewBinding implements Unbinder {
  private SuchAmountAnalysisFragment target;

  /**
   * Holds the calendar label so unbind can remove its listener after the fragment's fields are
   * nulled.
   */
  private View view7f090bc7;

  public SuchAmountAnalysisFragment_ViewBinding(final SuchAmountAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws an exception whose message names both the field and the click method.
    // This one view supplies the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_calender_left, "field 'tvCalenderLeft' and method 'onViewClicked'");
    target.tvCalenderLeft = Utils.castView(view, R.id.tv_calender_left, "field 'tvCalenderLeft'", TextView.class);
    view7f090bc7 = view;
    // The debouncing listener ignores a click that follows the previous one too closely, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActualValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_value, "field 'tvActualValue'", TextView.class);
    target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tvTargetValue'", TextView.class);
    target.tvRateValue = Utils.findRequiredViewAsType(source, R.id.tv_rate_value, "field 'tvRateValue'", TextView.class);
    target.tvAllValue = Utils.findRequiredViewAsType(source, R.id.tv_all_value, "field 'tvAllValue'", TextView.class);
    target.tvChildValue = Utils.findRequiredViewAsType(source, R.id.tv_child_value, "field 'tvChildValue'", TextView.class);
    target.tvProgrowValue = Utils.findRequiredViewAsType(source, R.id.tv_progrow_value, "field 'tvProgrowValue'", TextView.class);
    target.tvGrowfatValue = Utils.findRequiredViewAsType(source, R.id.tv_growfat_value, "field 'tvGrowfatValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SuchAmountAnalysisFragment target = this.target;
    // Guards against a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalenderLeft = null;
    target.tvActualValue = null;
    target.tvTargetValue = null;
    target.tvRateValue = null;
    target.tvAllValue = null;
    target.tvChildValue = null;
    target.tvProgrowValue = null;
    target.tvGrowfatValue = null;

    // Removing the listener frees the view from the anonymous listener that still references the
    // fragment.
    view7f090bc7.setOnClickListener(null);
    view7f090bc7 = null;
  }
}
