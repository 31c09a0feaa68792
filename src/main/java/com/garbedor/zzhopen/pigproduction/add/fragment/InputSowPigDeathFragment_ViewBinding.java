/*
 * Connects InputSowPigDeathFragment's fields to views in an inflated layout through ButterKnife,
 * and sends taps on six of those views to the fragment's single onViewClicked handler. The
 * constructor must run on the layout's root view before the fragment reads any bound field. unbind
 * undoes this once: it nulls the fragment fields and removes every listener it attached. The
 * private View fields exist only so unbind can reach the clickable views, two of which have no
 * fragment field.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InputSowPigDeathFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here marks the binding as released and a second unbind
   * fails fast instead of clearing again.
   */
  private InputSowPigDeathFragment target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener; tvSubView and
   * linInductionView are the only references to their views, since the fragment has no field for
   * them.
   */
  private View llCauseView;
  private View tvStatusView;
  private View tvPigpenView;
  private View tvTimeView;
  private View tvSubView;
  private View linInductionView;

  /**
   * target is final because the anonymous listeners capture it, so each clickable view keeps the
   * fragment reachable until unbind detaches its listener.
   */
  public InputSowPigDeathFragment_ViewBinding(final InputSowPigDeathFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when source has no
    // view with the id, so a layout missing a bound view fails at bind time rather than with a
    // later NullPointerException.
    view = Utils.findRequiredView(source, R.id.llCause, "field 'llCause' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout, so the widget type in the layout
    // must match the field's type.
    target.llCause = Utils.castView(view, R.id.llCause, "field 'llCause'", LinearLayout.class);
    llCauseView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap does not run onViewClicked twice; all six listeners call the same method,
    // which must tell sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_inputsowdeath, "field 'tvStatusInputsowdeath' and method 'onViewClicked'");
    target.tvStatusInputsowdeath = Utils.castView(view, R.id.tv_status_inputsowdeath, "field 'tvStatusInputsowdeath'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and entry views with no click handling are found and cast in one call and get no
    // private reference, so unbind only nulls their fragment fields.
    target.tvPigCount = Utils.findRequiredViewAsType(source, R.id.tvPigCount, "field 'tvPigCount'", TextView.class);
    target.llAllWeight = Utils.findRequiredViewAsType(source, R.id.llAllWeight, "field 'llAllWeight'", LinearLayout.class);
    target.llAllMoney = Utils.findRequiredViewAsType(source, R.id.llAllMoney, "field 'llAllMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPigpen, "field 'tvPigpen' and method 'onViewClicked'");
    target.tvPigpen = Utils.castView(view, R.id.tvPigpen, "field 'tvPigpen'", TextView.class);
    tvPigpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOtherCause = Utils.findRequiredViewAsType(source, R.id.etOtherCause, "field 'etOtherCause'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.edtPigEarIdInputSowDeath = Utils.findRequiredViewAsType(source, R.id.edt_pigearId_inputsowdeath, "field 'edtPigEarIdInputSowDeath'", EditText.class);
    target.tvCauseInputSowDeath = Utils.findRequiredViewAsType(source, R.id.tv_cause_inputsowdeath, "field 'tvCauseInputSowDeath'", TextView.class);
    target.edtWeightInputSowDeath = Utils.findRequiredViewAsType(source, R.id.edt_weight_inputsowdeath, "field 'edtWeightInputSowDeath'", EditText.class);
    target.edtMoneyInputSowDeath = Utils.findRequiredViewAsType(source, R.id.edt_money_inputsowdeath, "field 'edtMoneyInputSowDeath'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_inputsowdeath, "field 'tvTimeInputSowDeath' and method 'onViewClicked'");
    target.tvTimeInputSowDeath = Utils.castView(view, R.id.tv_time_inputsowdeath, "field 'tvTimeInputSowDeath'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable only: the fragment has no field for this view, so tvSubView is what lets unbind
    // reach it.
    view = Utils.findRequiredView(source, R.id.tv_sub_inputsowdeath, "method 'onViewClicked'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_induction_inputsowdeath, "method 'onViewClicked'");
    linInductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the fragment's fields below can still be
    // reached.
    InputSowPigDeathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCause = null;
    target.tvStatusInputsowdeath = null;
    target.tvPigCount = null;
    target.llAllWeight = null;
    target.llAllMoney = null;
    target.tvPigpen = null;
    target.etOtherCause = null;
    target.llOther = null;
    target.edtPigEarIdInputSowDeath = null;
    target.tvCauseInputSowDeath = null;
    target.edtWeightInputSowDeath = null;
    target.edtMoneyInputSowDeath = null;
    target.tvTimeInputSowDeath = null;

    // Each listener captured target, so a view that outlives the fragment would keep it reachable
    // until its listener is removed here.
    llCauseView.setOnClickListener(null);
    llCauseView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvPigpenView.setOnClickListener(null);
    tvPigpenView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    linInductionView.setOnClickListener(null);
    linInductionView = null;
  }
}
