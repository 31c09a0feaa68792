/*
 * Binds the comprehensive report layout to ComprehensiveReportFragment, storing 15 views in the
 * fragment's fields and directing clicks on five views to its onViewClicked(View). One clickable
 * view, lin_psy, is kept only for its listener and is never given to the fragment. The constructor
 * does all lookups eagerly and fails on the first missing or mistyped id. unbind may run once; it
 * nulls the 15 fields and removes the five listeners recorded in the ClickView fields.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ComprehensiveReportFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, whose repeated-call check relies on it.
   */
  private ComprehensiveReportFragment target;

  private View linTimeKindClickView;

  private View linWeaningComprehensiveClickView;

  private View linWeaningAvgComprehensiveClickView;

  private View tvTimeClickView;

  /**
   * The only handle to the lin_psy view, since the fragment has no field for it; unbind needs it
   * to remove that view's listener.
   */
  private View linPsyClickView;

  /**
   * Lookups run in the order written. If one throws, the fragment fields and listeners set before
   * it remain set, with no Unbinder to clear them.
   */
  public ComprehensiveReportFragment_ViewBinding(final ComprehensiveReportFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_time_kind_comprehensive, "field 'linTimeKind' and method 'onViewClicked'");
    target.linTimeKind = Utils.castView(view, R.id.lin_time_kind_comprehensive, "field 'linTimeKind'", LinearLayout.class);
    linTimeKindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeKind = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_comprehensive, "field 'tvTimeKind'", TextView.class);
    target.rvStockStatusComprehensive = Utils.findRequiredViewAsType(source, R.id.rvStockStatusComprehensive, "field 'rvStockStatusComprehensive'", RecyclerView.class);
    target.rvChildbirthStatusComprehensive = Utils.findRequiredViewAsType(source, R.id.rvChildbirthStatusComprehensive, "field 'rvChildbirthStatusComprehensive'", RecyclerView.class);
    target.tvWeaningComprehensive = Utils.findRequiredViewAsType(source, R.id.tvWeaningComprehensive, "field 'tvWeaningComprehensive'", TextView.class);
    target.tvWeaningAvgComprehensive = Utils.findRequiredViewAsType(source, R.id.tvWeaningAvgComprehensive, "field 'tvWeaningAvgComprehensive'", TextView.class);
    target.rvBreedComprehensive = Utils.findRequiredViewAsType(source, R.id.rvBreedComprehensive, "field 'rvBreedComprehensive'", RecyclerView.class);
    target.tvCropComprehensive = Utils.findRequiredViewAsType(source, R.id.tvCropComprehensive, "field 'tvCropComprehensive'", TextView.class);
    target.tvLossComprehensive = Utils.findRequiredViewAsType(source, R.id.tvLossComprehensive, "field 'tvLossComprehensive'", TextView.class);
    // The id here is lin_LossComprehensive while the field is linLossComprehensive; the layout
    // must use the id exactly as written.
    target.linLossComprehensive = Utils.findRequiredViewAsType(source, R.id.lin_LossComprehensive, "field 'linLossComprehensive'", LinearLayout.class);
    // The two weaning rows are clickable containers cast to LinearLayout. The TextViews
    // tvWeaningComprehensive and tvWeaningAvgComprehensive are bound separately, with no
    // listeners.
    view = Utils.findRequiredView(source, R.id.linWeaningComprehensive, "field 'linWeaningComprehensive' and method 'onViewClicked'");
    target.linWeaningComprehensive = Utils.castView(view, R.id.linWeaningComprehensive, "field 'linWeaningComprehensive'", LinearLayout.class);
    linWeaningComprehensiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler, so the fragment tells the five clickable
        // views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvPsy = Utils.findRequiredViewAsType(source, R.id.tv_psy, "field 'tvPsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linWeaningAvgComprehensive, "field 'linWeaningAvgComprehensive' and method 'onViewClicked'");
    target.linWeaningAvgComprehensive = Utils.castView(view, R.id.linWeaningAvgComprehensive, "field 'linWeaningAvgComprehensive'", LinearLayout.class);
    linWeaningAvgComprehensiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView is cast to NestedScrollView, which is not a ScrollView subclass, so a plain
    // ScrollView in the layout would make this lookup throw.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With no field to assign, the description names only the method, and the view is stored only
    // in linPsyClickView.
    view = Utils.findRequiredView(source, R.id.lin_psy, "method 'onViewClicked'");
    linPsyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called a second time; otherwise it clears the fragment's
   * fields before detaching the listeners.
   */
  @Override
  public void unbind() {
    ComprehensiveReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTimeKind = null;
    target.tvTimeKind = null;
    target.rvStockStatusComprehensive = null;
    target.rvChildbirthStatusComprehensive = null;
    target.tvWeaningComprehensive = null;
    target.tvWeaningAvgComprehensive = null;
    target.rvBreedComprehensive = null;
    target.tvCropComprehensive = null;
    target.tvLossComprehensive = null;
    target.linLossComprehensive = null;
    target.linWeaningComprehensive = null;
    target.tvPsy = null;
    target.linWeaningAvgComprehensive = null;
    target.scrollView = null;
    target.tvTime = null;

    // These lines dereference every ClickView field and rely on the constructor having completed,
    // so all five are set.
    linTimeKindClickView.setOnClickListener(null);
    linTimeKindClickView = null;
    linWeaningComprehensiveClickView.setOnClickListener(null);
    linWeaningComprehensiveClickView = null;
    linWeaningAvgComprehensiveClickView.setOnClickListener(null);
    linWeaningAvgComprehensiveClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    linPsyClickView.setOnClickListener(null);
    linPsyClickView = null;
  }
}
