/*
 * Connects PigpenAmountFragment's annotated view fields to views found by id in the inflated
 * layout, and routes clicks on the date label and the pig-type row to its onViewClicked. The
 * constructor does every lookup at once, and unbind reverses them and may run only once per
 * binding.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

public class PigpenAmountFragment_ViewBinding implements Unbinder {
  private PigpenAmountFragment target;

  /**
   * Kept apart from the fragment's fields so that unbind can still detach the click listeners
   * after it nulls those fields.
   */
  private View reportTimeView;
  private View llPigTypeView;

  public PigpenAmountFragment_ViewBinding(final PigpenAmountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a removed view fails at bind
    // time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_reportTime, "field 'tvReportTime' and method 'onViewClicked'");
    target.tvReportTime = Utils.castView(view, R.id.tv_reportTime, "field 'tvReportTime'", TextView.class);
    reportTimeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPigType = Utils.findRequiredViewAsType(source, R.id.tvPigType, "field 'tvPigType'", TextView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvPigpenAmount = Utils.findRequiredViewAsType(source, R.id.rvPigpenAmount, "field 'rvPigpenAmount'", RecyclerView.class);
    target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPigType, "field 'llPigType' and method 'onViewClicked'");
    target.llPigType = Utils.castView(view, R.id.llPigType, "field 'llPigType'", LinearLayout.class);
    llPigTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PigpenAmountFragment target = this.target;
    // A second unbind call throws instead of passing quietly. The target is cleared before the
    // other steps, so the check holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportTime = null;
    target.tvPigType = null;
    target.rvLeftFoot = null;
    target.rvPigpenAmount = null;
    target.hsvMsg = null;
    target.linDatecontent = null;
    target.linMain = null;
    target.llPigType = null;

    // Removing the listeners stops a click after unbind from reaching a fragment whose view fields
    // are now null.
    reportTimeView.setOnClickListener(null);
    reportTimeView = null;
    llPigTypeView.setOnClickListener(null);
    llPigTypeView = null;
  }
}
