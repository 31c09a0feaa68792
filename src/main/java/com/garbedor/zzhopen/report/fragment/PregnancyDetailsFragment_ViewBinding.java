/*
 * Binds PregnancyDetailsFragment's view fields to views found by id in its layout, 19 fields in
 * all, three of them bar charts. Clicks from six views go to the fragment's single onViewClicked,
 * which has to tell them apart by view id. The constructor does every lookup and listener setup in
 * one pass. unbind nulls the fields, detaches the listeners and refuses a second call.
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

public class PregnancyDetailsFragment_ViewBinding implements Unbinder {
  private PregnancyDetailsFragment target;

  /**
   * One field per clickable view, kept so that unbind can remove its listener. Four of these views
   * are also bound to fragment fields, and two only forward clicks.
   */
  private View linTimeKindView;
  private View tvShowAdviceMoreView;
  private View tvShowAdviceMore2View;
  private View tvTimeView;
  private View tvMoreDetailView;
  private View llBreedingView;

  public PregnancyDetailsFragment_ViewBinding(final PregnancyDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The time-kind row is both a field and a click source, so it is fetched untyped, cast, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.lin_time_kind_comprehensive, "field 'linTimeKind' and method 'onViewClicked'");
    target.linTimeKind = Utils.castView(view, R.id.lin_time_kind_comprehensive, "field 'linTimeKind'", LinearLayout.class);
    linTimeKindView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so rapid taps on any of the six views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeKind = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_comprehensive, "field 'tvTimeKind'", TextView.class);
    // BarChart comes from the MPAndroidChart library. findRequiredViewAsType finds and casts in
    // one step, and throws if the id is missing or the view has another type.
    target.barChartPregnancydetails = Utils.findRequiredViewAsType(source, R.id.barChart_Pregnancydetails, "field 'barChartPregnancydetails'", BarChart.class);
    target.tvNumBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_breeding, "field 'tvNumBreeding'", TextView.class);
    target.tvNumWeaningBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_weaning_breeding, "field 'tvNumWeaningBreeding'", TextView.class);
    target.tvNumReturnBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_return_breeding, "field 'tvNumReturnBreeding'", TextView.class);
    target.tvNumAbortionBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_abortion_breeding, "field 'tvNumAbortionBreeding'", TextView.class);
    target.tvNumBarrenBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_barren_breeding, "field 'tvNumBarrenBreeding'", TextView.class);
    target.tvNumReserveBreeding = Utils.findRequiredViewAsType(source, R.id.tv_num_reserve_breeding, "field 'tvNumReserveBreeding'", TextView.class);
    target.barChartReturnBreeding = Utils.findRequiredViewAsType(source, R.id.barChart_returnBreeding, "field 'barChartReturnBreeding'", BarChart.class);
    target.tvAnalysisReturnBreeding = Utils.findRequiredViewAsType(source, R.id.tv_analysis_returnBreeding, "field 'tvAnalysisReturnBreeding'", TextView.class);
    target.barChartReserveBreeding = Utils.findRequiredViewAsType(source, R.id.barChart_reserveBreeding, "field 'barChartReserveBreeding'", BarChart.class);
    target.tvAnalysisReserveBreeding = Utils.findRequiredViewAsType(source, R.id.tv_analysis_reserveBreeding, "field 'tvAnalysisReserveBreeding'", TextView.class);
    target.tvPregnancyAdvice = Utils.findRequiredViewAsType(source, R.id.tvPregnancyAdvice, "field 'tvPregnancyAdvice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore, "field 'tvShowAdviceMore' and method 'onViewClicked'");
    target.tvShowAdviceMore = Utils.castView(view, R.id.tvShowAdviceMore, "field 'tvShowAdviceMore'", TextView.class);
    tvShowAdviceMoreView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no fragment field and serve only to forward clicks, so the stored
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.tv_more_detail, "method 'onViewClicked'");
    tvMoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBreeding, "method 'onViewClicked'");
    llBreedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PregnancyDetailsFragment target = this.target;
    // Throws on a repeat call. The target reference is cleared before the fields, so the check
    // still holds if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 19 fields are nulled here; the two click-only views never had fields to clear.
    target.linTimeKind = null;
    target.tvTimeKind = null;
    target.barChartPregnancydetails = null;
    target.tvNumBreeding = null;
    target.tvNumWeaningBreeding = null;
    target.tvNumReturnBreeding = null;
    target.tvNumAbortionBreeding = null;
    target.tvNumBarrenBreeding = null;
    target.tvNumReserveBreeding = null;
    target.barChartReturnBreeding = null;
    target.tvAnalysisReturnBreeding = null;
    target.barChartReserveBreeding = null;
    target.tvAnalysisReserveBreeding = null;
    target.tvPregnancyAdvice = null;
    target.tvShowAdviceMore = null;
    target.tvAdviceMore = null;
    target.tvShowAdviceMore2 = null;
    target.tvAdviceMore2 = null;
    target.tvTime = null;

    // Each of the six stored views has its listener removed, so no click after unbind reaches the
    // fragment through this binding.
    linTimeKindView.setOnClickListener(null);
    linTimeKindView = null;
    tvShowAdviceMoreView.setOnClickListener(null);
    tvShowAdviceMoreView = null;
    tvShowAdviceMore2View.setOnClickListener(null);
    tvShowAdviceMore2View = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvMoreDetailView.setOnClickListener(null);
    tvMoreDetailView = null;
    llBreedingView.setOnClickListener(null);
    llBreedingView = null;
  }
}
