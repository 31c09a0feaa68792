/*
 * Connects ModifyPhoneFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the fragment, and it attaches debounced
 * click listeners to tvGetCode and btnModifyCommit that both call onViewClicked. unbind reverses
 * this by nulling the fragment's fields and detaching the two listeners, and it may run only once.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ModifyPhoneFragment_ViewBinding implements Unbinder {
  private ModifyPhoneFragment target;

  /**
   * Held so unbind can remove the listener from the commit button.
   */
  private View view2131296779;

  /**
   * Held so unbind can remove the listener from the get-code view.
   */
  private View view2131298782;

  public ModifyPhoneFragment_ViewBinding(final ModifyPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, so a layout missing
    // any of these views fails at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131298782 = view;
    // The debounced listener ignores a rapid repeat click, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnModifyCommit, "field 'btnModifyCommit' and method 'onViewClicked'");
    target.btnModifyCommit = Utils.castView(view, R.id.btnModifyCommit, "field 'btnModifyCommit'", Button.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.btnModifyCommit = null;
    target.tvTop = null;

    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
  }
}
