/*
 * Connects the fragment's annotated fields and click handler to the views of an inflated layout.
 * The constructor finds each view by id, throwing if a required view is missing or of the wrong
 * type. It wraps the three clickable views in debouncing listeners that all forward to
 * onViewClicked. It keeps those three views so unbind can detach their listeners, and unbind nulls
 * every field it set so the fragment no longer holds the old view tree.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.chart.MyPieChart;

public class PigAmountReportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private PigAmountReportFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvShowAdviceMoreView;

  private View tvShowAdviceMore2View;

  private View linPigamountCalanderView;

  public PigAmountReportFragment_ViewBinding(final PigAmountReportFragment target, View source) {
    this.target = target;

    View view;
    target.tvTimePigAmount = Utils.findRequiredViewAsType(source, R.id.tv_time_pigamount, "field 'tvTimePigAmount'", TextView.class);
    target.barChartKindPigamount = Utils.findRequiredViewAsType(source, R.id.barChart_kind_pigamount, "field 'barChartKindPigamount'", BarChart.class);
    target.barChartParity = Utils.findRequiredViewAsType(source, R.id.barChart_parity, "field 'barChartParity'", BarChart.class);
    target.tvPregnancyPigamount = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_pigamount, "field 'tvPregnancyPigamount'", TextView.class);
    target.tvBreastFeedingPigamount = Utils.findRequiredViewAsType(source, R.id.tv_breastfeeding_pigamount, "field 'tvBreastFeedingPigamount'", TextView.class);
    target.tvBarrenPigamount = Utils.findRequiredViewAsType(source, R.id.tv_barren_pigamount, "field 'tvBarrenPigamount'", TextView.class);
    target.pieChartSowPigamount = Utils.findRequiredViewAsType(source, R.id.pieChart_sow_pigamount, "field 'pieChartSowPigamount'", MyPieChart.class);
    target.barChartMalePigamount = Utils.findRequiredViewAsType(source, R.id.barChart_male_pigamount, "field 'barChartMalePigamount'", BarChart.class);
    target.tvSowAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_sow_analysis, "field 'tvSowAnalysis'", TextView.class);
    // This view is both a field and a click target, so it is found once with findRequiredView and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore, "field 'tvShowAdviceMore' and method 'onViewClicked'");
    target.tvShowAdviceMore = Utils.castView(view, R.id.tvShowAdviceMore, "field 'tvShowAdviceMore'", TextView.class);
    tvShowAdviceMoreView = view;
    // Debouncing stops a quick double tap from running onViewClicked twice, which for the calendar
    // row would open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdviceMore = Utils.findRequiredViewAsType(source, R.id.tvAdviceMore, "field 'tvAdviceMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore2, "field 'tvShowAdviceMore2' and method 'onViewClicked'");
    target.tvShowAdviceMore2 = Utils.castView(view, R.id.tvShowAdviceMore2, "field 'tvShowAdviceMore2'", TextView.class);
    tvShowAdviceMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdviceMore2 = Utils.findRequiredViewAsType(source, R.id.tvAdviceMore2, "field 'tvAdviceMore2'", TextView.class);
    target.tvAdviceParity = Utils.findRequiredViewAsType(source, R.id.tvAdviceParity, "field 'tvAdviceParity'", TextView.class);
    // The calendar row has no field in the fragment, only a click handler, so the only reference
    // to it is linPigamountCalanderView.
    view = Utils.findRequiredView(source, R.id.lin_pigamount_calander, "method 'onViewClicked'");
    linPigamountCalanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PigAmountReportFragment target = this.target;
    // A second call throws instead of doing nothing. The fragment calls this once, in
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimePigAmount = null;
    target.barChartKindPigamount = null;
    target.barChartParity = null;
    target.tvPregnancyPigamount = null;
    target.tvBreastFeedingPigamount = null;
    target.tvBarrenPigamount = null;
    target.pieChartSowPigamount = null;
    target.barChartMalePigamount = null;
    target.tvSowAnalysis = null;
    target.tvShowAdviceMore = null;
    target.tvAdviceMore = null;
    target.tvShowAdviceMore2 = null;
    target.tvAdviceMore2 = null;
    target.tvAdviceParity = null;

    // Removing the listeners drops their references to the fragment, which the anonymous listeners
    // capture.
    tvShowAdviceMoreView.setOnClickListener(null);
    tvShowAdviceMoreView = null;
    tvShowAdviceMore2View.setOnClickListener(null);
    tvShowAdviceMore2View = null;
    linPigamountCalanderView.setOnClickListener(null);
    linPigamountCalanderView = null;
  }
}
