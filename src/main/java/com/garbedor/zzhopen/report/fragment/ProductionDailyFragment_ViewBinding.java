/*
 * Binds views from a source view into ProductionDailyFragment's fields, and routes clicks on
 * ll_day_report to its onViewClicked through a debouncing listener. unbind reverses this by
 * nulling each field and detaching the listener, and it can run only once per binding.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ProductionDailyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private ProductionDailyFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's fields are
   * nulled.
   */
  private View llDayReportView;

  @UiThread
  public ProductionDailyFragment_ViewBinding(final ProductionDailyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message that names the field if the id is missing from
    // the layout or has a different type.
    target.rvPigAmount = Utils.findRequiredViewAsType(source, R.id.rv_pigamount, "field 'rvPigAmount'", RecyclerView.class);
    target.rvBreed = Utils.findRequiredViewAsType(source, R.id.rv_breed, "field 'rvBreed'", RecyclerView.class);
    target.rvChildBirth = Utils.findRequiredViewAsType(source, R.id.rv_childbirth, "field 'rvChildBirth'", RecyclerView.class);
    target.rvPregnancy = Utils.findRequiredViewAsType(source, R.id.rv_pregnancy, "field 'rvPregnancy'", RecyclerView.class);
    target.tvDayReport = Utils.findRequiredViewAsType(source, R.id.tv_day_report, "field 'tvDayReport'", TextView.class);
    // Looked up once as a plain View because the same view feeds both the llDayReport field and
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_day_report, "field 'llDayReport' and method 'onViewClicked'");
    target.llDayReport = Utils.castView(view, R.id.ll_day_report, "field 'llDayReport'", LinearLayout.class);
    llDayReportView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionDailyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPigAmount = null;
    target.rvBreed = null;
    target.rvChildBirth = null;
    target.rvPregnancy = null;
    target.tvDayReport = null;
    target.llDayReport = null;
    target.scrollView = null;

    // Removing the listener drops the view's reference to the target fragment.
    llDayReportView.setOnClickListener(null);
    llDayReportView = null;
  }
}
