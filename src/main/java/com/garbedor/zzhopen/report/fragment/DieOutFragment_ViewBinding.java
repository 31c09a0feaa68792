/*
 * Ties a DieOutFragment's fields to views found in a source view by resource id, and sends clicks
 * on seven of those views to the fragment's single onViewClicked method. The constructor does all
 * lookups up front: each required view is found, cast to its field's type and stored on the
 * target. Clickable views are also kept in private fields here so that unbind can detach their
 * listeners later. The intended order is one constructor call per inflated hierarchy, then at most
 * one unbind call, which clears every field it set and every listener it installed.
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
import com.garbedor.zzhopen.widget.chart.MyPieChart;
import com.garbedor.zzhopen.widget.chart.PieChartFixCover;

/**
 * Holds the only link back to the fragment plus the clickable views, so a later unbind can undo
 * exactly what the constructor did without searching the hierarchy again.
 */
public class DieOutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here as the marker that
   * bindings were already cleared.
   */
  private DieOutFragment target;

  /**
   * Each of these seven fields keeps a view that received a click listener, matching the seven
   * listeners installed in the constructor; unbind dereferences all of them without null checks.
   */
  private View linTimeKindView;
  private View llDieOutBoarView;
  private View llDieOutChildView;
  private View llDieOutProtectView;
  private View llDieOutGrowView;
  private View tvShowAdviceMoreView;
  private View tvTimeView;

  /**
   * Any id missing from source, or found with an unexpected class, makes the ButterKnife helpers
   * throw IllegalStateException, so a layout that lacks one of these ids fails here instead of
   * leaving a null field.
   */
  public DieOutFragment_ViewBinding(final DieOutFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view; its value is copied into a
    // dedicated field before it is overwritten by the next lookup.
    View view;
    // The description string names both the field and the handler, so an error message states that
    // the click binding failed along with the field.
    view = Utils.findRequiredView(source, R.id.lin_time_kind_comprehensive, "field 'linTimeKind' and method 'onViewClicked'");
    // The cast checks the view against LinearLayout and reports the field name if the layout
    // declares a different type.
    target.linTimeKind = Utils.castView(view, R.id.lin_time_kind_comprehensive, "field 'linTimeKind'", LinearLayout.class);
    linTimeKindView = view;
    // Every clickable view shares the same handler, so onViewClicked must tell sources apart by
    // the view it receives. The debouncing listener ignores further clicks until its posted reset
    // runs, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields only need the lookup and cast in one call because no listener is
    // attached and nothing has to be remembered for unbind.
    target.tvTimeKind = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_comprehensive, "field 'tvTimeKind'", TextView.class);
    target.tvDieChildNum = Utils.findRequiredViewAsType(source, R.id.tv_die_child_num, "field 'tvDieChildNum'", TextView.class);
    target.tvDieFemaleNum = Utils.findRequiredViewAsType(source, R.id.tv_die_female_num, "field 'tvDieFemaleNum'", TextView.class);
    target.tvDieMaleNum = Utils.findRequiredViewAsType(source, R.id.tv_die_male_num, "field 'tvDieMaleNum'", TextView.class);
    target.tvDieReserveNum = Utils.findRequiredViewAsType(source, R.id.tv_die_reserve_num, "field 'tvDieReserveNum'", TextView.class);
    target.tvDieGrowNum = Utils.findRequiredViewAsType(source, R.id.tv_die_grow_num, "field 'tvDieGrowNum'", TextView.class);
    target.tvDieProtectNum = Utils.findRequiredViewAsType(source, R.id.tv_die_protect_num, "field 'tvDieProtectNum'", TextView.class);
    target.tvEliminateChildNum = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_child_num, "field 'tvEliminateChildNum'", TextView.class);
    target.tvEliminateFemaleNum = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_female_num, "field 'tvEliminateFemaleNum'", TextView.class);
    target.tvEliminateMaleNum = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_male_num, "field 'tvEliminateMaleNum'", TextView.class);
    target.tvEliminateReserveNum = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_reserve_num, "field 'tvEliminateReserveNum'", TextView.class);
    target.tvEliminateGrowNum = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_grow_num, "field 'tvEliminateGrowNum'", TextView.class);
    target.tvEliminateProtectNum = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_protect_num, "field 'tvEliminateProtectNum'", TextView.class);
    target.tvDieBoarNum = Utils.findRequiredViewAsType(source, R.id.tv_die_boar_num, "field 'tvDieBoarNum'", TextView.class);
    // This id lacks the _num suffix that the neighbouring count ids use, so a layout edit must
    // keep that exact name.
    target.tvDieCommercialNum = Utils.findRequiredViewAsType(source, R.id.tv_die_commercial, "field 'tvDieCommercialNum'", TextView.class);
    // The two pie charts are bound as different custom subclasses, so the layout must declare each
    // id with its matching class or the cast check throws.
    target.pieChartSow = Utils.findRequiredViewAsType(source, R.id.piechart_sow, "field 'pieChartSow'", MyPieChart.class);
    target.pieChartCommercial = Utils.findRequiredViewAsType(source, R.id.piechart_commercial, "field 'pieChartCommercial'", PieChartFixCover.class);
    target.lineChartDieout = Utils.findRequiredViewAsType(source, R.id.lineChart_dieout, "field 'lineChartDieout'", LineChart.class);
    // Each numbered slot pairs a label field with a rate field, five for sows and five for
    // commercial pigs, plus a separate field for the remaining rate. Adding a slot needs a new
    // layout id, a binding line here and a matching clear in unbind.
    target.tvSowDie1 = Utils.findRequiredViewAsType(source, R.id.tv_sow_die1, "field 'tvSowDie1'", TextView.class);
    target.tvSowRateDie1 = Utils.findRequiredViewAsType(source, R.id.tv_sow_rate_die1, "field 'tvSowRateDie1'", TextView.class);
    target.tvSowDie2 = Utils.findRequiredViewAsType(source, R.id.tv_sow_die2, "field 'tvSowDie2'", TextView.class);
    target.tvSowRateDie2 = Utils.findRequiredViewAsType(source, R.id.tv_sow_rate_die2, "field 'tvSowRateDie2'", TextView.class);
    target.tvSowDie3 = Utils.findRequiredViewAsType(source, R.id.tv_sow_die3, "field 'tvSowDie3'", TextView.class);
    target.tvSowRateDie3 = Utils.findRequiredViewAsType(source, R.id.tv_sow_rate_die3, "field 'tvSowRateDie3'", TextView.class);
    target.tvSowDie4 = Utils.findRequiredViewAsType(source, R.id.tv_sow_die4, "field 'tvSowDie4'", TextView.class);
    target.tvSowRateDie4 = Utils.findRequiredViewAsType(source, R.id.tv_sow_rate_die4, "field 'tvSowRateDie4'", TextView.class);
    target.tvSowDie5 = Utils.findRequiredViewAsType(source, R.id.tv_sow_die5, "field 'tvSowDie5'", TextView.class);
    target.tvSowRateDie5 = Utils.findRequiredViewAsType(source, R.id.tv_sow_rate_die5, "field 'tvSowRateDie5'", TextView.class);
    target.tvSowRateOther = Utils.findRequiredViewAsType(source, R.id.tv_sow_rate_other, "field 'tvSowRateOther'", TextView.class);
    target.tvCommercialDie1 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_die1, "field 'tvCommercialDie1'", TextView.class);
    target.tvCommercialRateDie1 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_rate_die1, "field 'tvCommercialRateDie1'", TextView.class);
    target.tvCommercialDie2 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_die2, "field 'tvCommercialDie2'", TextView.class);
    target.tvCommercialRateDie2 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_rate_die2, "field 'tvCommercialRateDie2'", TextView.class);
    target.tvCommercialDie3 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_die3, "field 'tvCommercialDie3'", TextView.class);
    target.tvCommercialRateDie3 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_rate_die3, "field 'tvCommercialRateDie3'", TextView.class);
    target.tvCommercialDie4 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_die4, "field 'tvCommercialDie4'", TextView.class);
    target.tvCommercialRateDie4 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_rate_die4, "field 'tvCommercialRateDie4'", TextView.class);
    target.tvCommercialDie5 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_die5, "field 'tvCommercialDie5'", TextView.class);
    target.tvCommercialRateDie5 = Utils.findRequiredViewAsType(source, R.id.tv_commercial_rate_die5, "field 'tvCommercialRateDie5'", TextView.class);
    target.tvCommercialRateOther = Utils.findRequiredViewAsType(source, R.id.tv_commercial_rate_other, "field 'tvCommercialRateOther'", TextView.class);
    target.tvDieSowAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_die_sow_analysis, "field 'tvDieSowAnalysis'", TextView.class);
    target.tvDieCommercialAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_die_commercial_analysis, "field 'tvDieCommercialAnalysis'", TextView.class);
    target.tvBoarAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_boar_analysis, "field 'tvBoarAnalysis'", TextView.class);
    // From here the ids use camelCase and match the field names, unlike the snake_case ids above;
    // lookup depends only on the id, so either style works.
    target.tvDieOutBoar = Utils.findRequiredViewAsType(source, R.id.tvDieOutBoar, "field 'tvDieOutBoar'", TextView.class);
    target.tvDieOutChild = Utils.findRequiredViewAsType(source, R.id.tvDieOutChild, "field 'tvDieOutChild'", TextView.class);
    target.tvDieOutProtect = Utils.findRequiredViewAsType(source, R.id.tvDieOutProtect, "field 'tvDieOutProtect'", TextView.class);
    target.tvDieOutGrow = Utils.findRequiredViewAsType(source, R.id.tvDieOutGrow, "field 'tvDieOutGrow'", TextView.class);
    target.tvDieOutBoarNum = Utils.findRequiredViewAsType(source, R.id.tvDieOutBoarNum, "field 'tvDieOutBoarNum'", TextView.class);
    // The four llDieOut rows follow the same pattern as the time selector: keep the view, cast it,
    // and route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llDieOutBoar, "field 'llDieOutBoar' and method 'onViewClicked'");
    target.llDieOutBoar = Utils.castView(view, R.id.llDieOutBoar, "field 'llDieOutBoar'", LinearLayout.class);
    llDieOutBoarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDieOutChildNum = Utils.findRequiredViewAsType(source, R.id.tvDieOutChildNum, "field 'tvDieOutChildNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDieOutChild, "field 'llDieOutChild' and method 'onViewClicked'");
    target.llDieOutChild = Utils.castView(view, R.id.llDieOutChild, "field 'llDieOutChild'", LinearLayout.class);
    llDieOutChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDieOutProtectNum = Utils.findRequiredViewAsType(source, R.id.tvDieOutProtectNum, "field 'tvDieOutProtectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDieOutProtect, "field 'llDieOutProtect' and method 'onViewClicked'");
    target.llDieOutProtect = Utils.castView(view, R.id.llDieOutProtect, "field 'llDieOutProtect'", LinearLayout.class);
    llDieOutProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDieOutGrowNum = Utils.findRequiredViewAsType(source, R.id.tvDieOutGrowNum, "field 'tvDieOutGrowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDieOutGrow, "field 'llDieOutGrow' and method 'onViewClicked'");
    target.llDieOutGrow = Utils.castView(view, R.id.llDieOutGrow, "field 'llDieOutGrow'", LinearLayout.class);
    llDieOutGrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView is clickable here too; the stored generic View is what unbind uses, not the typed
    // target field.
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
    // The time text is the last clickable binding, and it is matched by the final pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is detached and checked before anything else, so a second call throws right away
   * instead of touching fields that may already be null.
   */
  @Override
  public void unbind() {
    DieOutFragment target = this.target;
    // A repeat unbind, or one on a binding whose target was cleared, is treated as a caller error
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even if a later step throws, this binding no longer
    // holds the fragment.
    this.target = null;

    // Nulling every target field lets the fragment outlive its views without keeping the hierarchy
    // alive, so code that uses these fields after unbind will see null.
    target.linTimeKind = null;
    target.tvTimeKind = null;
    target.tvDieChildNum = null;
    target.tvDieFemaleNum = null;
    target.tvDieMaleNum = null;
    target.tvDieReserveNum = null;
    target.tvDieGrowNum = null;
    target.tvDieProtectNum = null;
    target.tvEliminateChildNum = null;
    target.tvEliminateFemaleNum = null;
    target.tvEliminateMaleNum = null;
    target.tvEliminateReserveNum = null;
    target.tvEliminateGrowNum = null;
    target.tvEliminateProtectNum = null;
    target.tvDieBoarNum = null;
    target.tvDieCommercialNum = null;
    target.pieChartSow = null;
    target.pieChartCommercial = null;
    target.lineChartDieout = null;
    target.tvSowDie1 = null;
    target.tvSowRateDie1 = null;
    target.tvSowDie2 = null;
    target.tvSowRateDie2 = null;
    target.tvSowDie3 = null;
    target.tvSowRateDie3 = null;
    target.tvSowDie4 = null;
    target.tvSowRateDie4 = null;
    target.tvSowDie5 = null;
    target.tvSowRateDie5 = null;
    target.tvSowRateOther = null;
    target.tvCommercialDie1 = null;
    target.tvCommercialRateDie1 = null;
    target.tvCommercialDie2 = null;
    target.tvCommercialRateDie2 = null;
    target.tvCommercialDie3 = null;
    target.tvCommercialRateDie3 = null;
    target.tvCommercialDie4 = null;
    target.tvCommercialRateDie4 = null;
    target.tvCommercialDie5 = null;
    target.tvCommercialRateDie5 = null;
    target.tvCommercialRateOther = null;
    target.tvDieSowAnalysis = null;
    target.tvDieCommercialAnalysis = null;
    target.tvBoarAnalysis = null;
    target.tvDieOutBoar = null;
    target.tvDieOutChild = null;
    target.tvDieOutProtect = null;
    target.tvDieOutGrow = null;
    target.tvDieOutBoarNum = null;
    target.llDieOutBoar = null;
    target.tvDieOutChildNum = null;
    target.llDieOutChild = null;
    target.tvDieOutProtectNum = null;
    target.llDieOutProtect = null;
    target.tvDieOutGrowNum = null;
    target.llDieOutGrow = null;
    target.tvShowAdviceMore = null;
    target.tvAdviceMore = null;
    target.tvTime = null;

    // Listeners are removed so the views stop holding anonymous callbacks that capture the
    // fragment. The local view fields are then cleared, so the binding keeps nothing after unbind.
    linTimeKindView.setOnClickListener(null);
    linTimeKindView = null;
    llDieOutBoarView.setOnClickListener(null);
    llDieOutBoarView = null;
    llDieOutChildView.setOnClickListener(null);
    llDieOutChildView = null;
    llDieOutProtectView.setOnClickListener(null);
    llDieOutProtectView = null;
    llDieOutGrowView.setOnClickListener(null);
    llDieOutGrowView = null;
    tvShowAdviceMoreView.setOnClickListener(null);
    tvShowAdviceMoreView = null;
    // This relies on the constructor having run to completion; all seven stored views are assumed
    // to be non-null at this point.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
