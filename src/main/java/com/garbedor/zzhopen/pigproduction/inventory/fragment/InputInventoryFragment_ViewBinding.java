/*
 * Connects InputInventoryFragment's seven fields to views in its layout and sends clicks on the
 * pig type, pen, date and submit views to its single onViewClicked. That method tells the views
 * apart by id. Each click passes through ButterKnife's DebouncingOnClickListener, which drops taps
 * that follow another too quickly. The four clickable views are kept in fields so unbind can
 * remove their listeners; unbind works once and throws IllegalStateException on a second call.
 */
package com.garbedor.zzhopen.pigproduction.inventory.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InputInventoryFragment_ViewBinding implements Unbinder {
  private InputInventoryFragment target;

  private View view2131299543;

  private View view2131299559;

  private View view2131299682;

  private View view2131299458;

  /**
   * source is the root view returned from onCreateView. Every lookup here is required, so a layout
   * missing any of these ids fails at bind time, not later.
   */
  public InputInventoryFragment_ViewBinding(final InputInventoryFragment target, View source) {
    this.target = target;

    View view;
    // Each of the first three clickable views is both a field and a click target, so it is looked
    // up once, cast, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pigType, "field 'tvPigType' and method 'onViewClicked'");
    target.tvPigType = Utils.castView(view, R.id.tv_pigType, "field 'tvPigType'", TextView.class);
    view2131299543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pigpenName, "field 'tvPigpenName' and method 'onViewClicked'");
    target.tvPigpenName = Utils.castView(view, R.id.tv_pigpenName, "field 'tvPigpenName'", TextView.class);
    view2131299559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131299682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTjnum = Utils.findRequiredViewAsType(source, R.id.tv_tjnum, "field 'tvTjnum'", TextView.class);
    target.edtPdnum = Utils.findRequiredViewAsType(source, R.id.edt_pdnum, "field 'edtPdnum'", EditText.class);
    target.edtCznum = Utils.findRequiredViewAsType(source, R.id.tv_cznum, "field 'edtCznum'", TextView.class);
    target.edtBz = Utils.findRequiredViewAsType(source, R.id.edt_bz, "field 'edtBz'", EditText.class);
    // The submit view only gets a listener, because the fragment has no field for it; this class
    // is the only place that keeps it.
    view = Utils.findRequiredView(source, R.id.tv_inventorysub, "method 'onViewClicked'");
    view2131299458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputInventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, any further unbind call hits the null check above and throws instead of
    // acting on stale fields.
    this.target = null;

    target.tvPigType = null;
    target.tvPigpenName = null;
    target.tvTime = null;
    target.tvTjnum = null;
    target.edtPdnum = null;
    target.edtCznum = null;
    target.edtBz = null;

    view2131299543.setOnClickListener(null);
    view2131299543 = null;
    view2131299559.setOnClickListener(null);
    view2131299559 = null;
    view2131299682.setOnClickListener(null);
    view2131299682 = null;
    view2131299458.setOnClickListener(null);
    view2131299458 = null;
  }
}
