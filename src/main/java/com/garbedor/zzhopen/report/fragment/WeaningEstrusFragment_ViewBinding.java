/*
 * Binds the views of a WeaningEstrusFragment layout to the fragment's fields, wires four of them
 * to its onViewClicked handler, and undoes both on unbind. The constructor looks up each view by
 * id in the given source view, casts it to the field's type and assigns it directly on the
 * fragment, so the fragment must already exist and the layout must already be inflated. The four
 * clickable views are also held here so unbind can remove their listeners. unbind may run only
 * once: it drops the fragment reference, clears the fragment's view fields and detaches the
 * listeners.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.garbedor.zzhopen.R;

public class WeaningEstrusFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind uses a null value here to detect a second
   * call.
   */
  private WeaningEstrusFragment target;

  /**
   * The four Clickable fields hold the views that received click listeners, separate from the
   * fragment's fields, so unbind can still detach the listeners after it has cleared those fields.
   */
  private View linTimeKindClickable;
  private View tvShowAdviceMoreClickable;
  private View tvShowAdviceMore2Clickable;
  private View tvTimeClickable;

  /**
   * source is the root that is searched. Every id is required, so a layout that lacks one makes
   * Utils throw an IllegalStateException naming the field from its description string, and binding
   * stops at that view.
   */
  public WeaningEstrusFragment_ViewBinding(final WeaningEstrusFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.lin_time_kind_comprehensive, "field 'linTimeKind' and method 'onViewClicked'");
    target.linTimeKind = Utils.castView(view, R.id.lin_time_kind_comprehensive, "field 'linTimeKind'", LinearLayout.class);
    linTimeKindClickable = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. All four
    // listeners forward to the same onViewClicked, so the fragment must tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are fetched and cast in one step; a view of the wrong class fails
    // the cast with an IllegalStateException from Utils.
    target.tvTimeKind = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_comprehensive, "field 'tvTimeKind'", TextView.class);
    target.lineChartWeaning = Utils.findRequiredViewAsType(source, R.id.lineChartWeaning, "field 'lineChartWeaning'", LineChart.class);
    target.barChartWeaning = Utils.findRequiredViewAsType(source, R.id.barChartWeaning, "field 'barChartWeaning'", BarChart.class);
    target.tvAnalyseWeaning = Utils.findRequiredViewAsType(source, R.id.tvAnalyseWeaning, "field 'tvAnalyseWeaning'", TextView.class);
    target.tvAdviseWeaning = Utils.findRequiredViewAsType(source, R.id.tvAdviseWeaning, "field 'tvAdviseWeaning'", TextView.class);
    target.tvTipsWeaning1 = Utils.findRequiredViewAsType(source, R.id.tvTipsWeaning1, "field 'tvTipsWeaning1'", TextView.class);
    target.tvTipsWeaning2 = Utils.findRequiredViewAsType(source, R.id.tvTipsWeaning2, "field 'tvTipsWeaning2'", TextView.class);
    target.ivActualWeaning = Utils.findRequiredViewAsType(source, R.id.ivActualWeaning, "field 'ivActualWeaning'", ImageView.class);
    target.tvActualWeaning = Utils.findRequiredViewAsType(source, R.id.tvActualWeaning, "field 'tvActualWeaning'", TextView.class);
    target.ivIndustryWeaning = Utils.findRequiredViewAsType(source, R.id.ivIndustryWeaning, "field 'ivIndustryWeaning'", ImageView.class);
    target.tvIndustryWeaning = Utils.findRequiredViewAsType(source, R.id.tvIndustryWeaning, "field 'tvIndustryWeaning'", TextView.class);
    target.ivTargetWeaning = Utils.findRequiredViewAsType(source, R.id.ivTargetWeaning, "field 'ivTargetWeaning'", ImageView.class);
    target.tvTargetWeaning = Utils.findRequiredViewAsType(source, R.id.tvTargetWeaning, "field 'tvTargetWeaning'", TextView.class);
    target.llWeaningAdvice = Utils.findRequiredViewAsType(source, R.id.llWeaningAdvice, "field 'llWeaningAdvice'", LinearLayout.class);
    target.tvAnalyse = Utils.findRequiredViewAsType(source, R.id.tvAnalyse, "field 'tvAnalyse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore, "field 'tvShowAdviceMore' and method 'onViewClicked'");
    target.tvShowAdviceMore = Utils.castView(view, R.id.tvShowAdviceMore, "field 'tvShowAdviceMore'", TextView.class);
    tvShowAdviceMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdviceMore = Utils.findRequiredViewAsType(source, R.id.tvAdviceMore, "field 'tvAdviceMore'", TextView.class);
    target.tvAdvise = Utils.findRequiredViewAsType(source, R.id.tvAdvise, "field 'tvAdvise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore2, "field 'tvShowAdviceMore2' and method 'onViewClicked'");
    target.tvShowAdviceMore2 = Utils.castView(view, R.id.tvShowAdviceMore2, "field 'tvShowAdviceMore2'", TextView.class);
    tvShowAdviceMore2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdviceMore2 = Utils.findRequiredViewAsType(source, R.id.tvAdviceMore2, "field 'tvAdviceMore2'", TextView.class);
    // Same pattern as the other clickable views: assign the field, keep the view, attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears bindings in a fixed order: first the fragment reference, so a repeated call fails fast,
   * then the fragment's view fields, then the stored listeners.
   */
  @Override
  public void unbind() {
    WeaningEstrusFragment target = this.target;
    // A second unbind finds target null and throws here, before it reaches setOnClickListener on
    // the already nulled Clickable fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment no longer holds references to its views.
    target.linTimeKind = null;
    target.tvTimeKind = null;
    target.lineChartWeaning = null;
    target.barChartWeaning = null;
    target.tvAnalyseWeaning = null;
    target.tvAdviseWeaning = null;
    target.tvTipsWeaning1 = null;
    target.tvTipsWeaning2 = null;
    target.ivActualWeaning = null;
    target.tvActualWeaning = null;
    target.ivIndustryWeaning = null;
    target.tvIndustryWeaning = null;
    target.ivTargetWeaning = null;
    target.tvTargetWeaning = null;
    target.llWeaningAdvice = null;
    target.tvAnalyse = null;
    target.tvShowAdviceMore = null;
    target.tvAdviceMore = null;
    target.tvAdvise = null;
    target.tvShowAdviceMore2 = null;
    target.tvAdviceMore2 = null;
    target.tvTime = null;

    // Each anonymous listener captures the fragment, so a view that kept its listener would keep
    // the fragment reachable.
    linTimeKindClickable.setOnClickListener(null);
    linTimeKindClickable = null;
    tvShowAdviceMoreClickable.setOnClickListener(null);
    tvShowAdviceMoreClickable = null;
    tvShowAdviceMore2Clickable.setOnClickListener(null);
    tvShowAdviceMore2Clickable = null;
    tvTimeClickable.setOnClickListener(null);
    tvTimeClickable = null;
  }
}
