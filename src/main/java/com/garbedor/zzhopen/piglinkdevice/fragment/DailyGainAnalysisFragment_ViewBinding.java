/*
 * Wires a DailyGainAnalysisFragment to views found under a source view, using ButterKnife
 * utilities. The constructor looks up each required view, stores it in the matching fragment
 * field, and attaches debounced click listeners to the start-time text and the target layout, both
 * forwarding to the fragment's onViewClicked. unbind undoes this once: it clears the fragment's
 * view fields and detaches both listeners, and any later call throws.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.garbedor.zzhopen.R;

public class DailyGainAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private DailyGainAnalysisFragment target;

  /**
   * Keeps the start-time view so unbind can remove its click listener after the fragment field has
   * been cleared.
   */
  private View view2131299065;

  private View view2131297775;

  public DailyGainAnalysisFragment_ViewBinding(final DailyGainAnalysisFragment target, View source) {
    this.target = target;

    View view;
    target.tvEarId = Utils.findRequiredViewAsType(source, R.id.tvEarId, "field 'tvEarId'", TextView.class);
    target.tvPigpenName = Utils.findRequiredViewAsType(source, R.id.tvPigpenName, "field 'tvPigpenName'", TextView.class);
    // The untyped lookup is used here because this view needs both a typed field and a click
    // listener; if the view is missing, the lookup fails with an error that includes the
    // description string.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view2131299065 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tvCurrentValue, "field 'tvCurrentValue'", TextView.class);
    target.tvYesterdayValue = Utils.findRequiredViewAsType(source, R.id.tvYesterdayValue, "field 'tvYesterdayValue'", TextView.class);
    target.tvDayAdd = Utils.findRequiredViewAsType(source, R.id.tvDayAdd, "field 'tvDayAdd'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    target.tvSelectValue = Utils.findRequiredViewAsType(source, R.id.tvSelectValue, "field 'tvSelectValue'", TextView.class);
    target.lineChartDailyGainAnalysis = Utils.findRequiredViewAsType(source, R.id.lineChartDailyGainAnalysis, "field 'lineChartDailyGainAnalysis'", LineChart.class);
    target.tvAdvise = Utils.findRequiredViewAsType(source, R.id.tvAdvise, "field 'tvAdvise'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    // Shares the same onViewClicked handler as the start-time text; the clicked view is passed
    // along, so one handler can serve both views.
    view = Utils.findRequiredView(source, R.id.llTarget, "field 'llTarget' and method 'onViewClicked'");
    target.llTarget = Utils.castView(view, R.id.llTarget, "field 'llTarget'", LinearLayout.class);
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyGainAnalysisFragment target = this.target;
    // target is nulled just below, so a second unbind finds null here and fails fast instead of
    // running setOnClickListener on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarId = null;
    target.tvPigpenName = null;
    target.tvStartTime = null;
    target.tvCurrentValue = null;
    target.tvYesterdayValue = null;
    target.tvDayAdd = null;
    target.tvSelectTime = null;
    target.tvSelectValue = null;
    target.lineChartDailyGainAnalysis = null;
    target.tvAdvise = null;
    target.tvTarget = null;
    target.llTarget = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the fragment
    // through the captured target.
    view2131299065.setOnClickListener(null);
    view2131299065 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
  }
}
