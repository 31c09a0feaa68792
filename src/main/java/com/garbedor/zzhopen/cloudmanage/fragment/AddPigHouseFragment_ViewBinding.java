/*
 * Connects AddPigHouseFragment to its layout. The constructor, reached through ButterKnife.bind in
 * onCreateView, fills the name, type and submit fields and sends clicks on the type text and the
 * submit button to onViewClicked. unbind, called from onDestroyView, detaches those listeners and
 * nulls the fields, and it throws if run twice.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class AddPigHouseFragment_ViewBinding implements Unbinder {
  private AddPigHouseFragment target;

  /**
   * The type text view, kept so unbind can clear its listener.
   */
  private View view7f0909f9;

  /**
   * The submit button, kept for the same reason.
   */
  private View view7f0900bb;

  public AddPigHouseFragment_ViewBinding(final AddPigHouseFragment target, View source) {
    this.target = target;

    View view;
    target.etPigHouseNameAddPigHouse = Utils.findRequiredViewAsType(source, R.id.etPigHouseName_addPigHouse, "field 'etPigHouseNameAddPigHouse'", EditText.class);
    // A missing id or a view of the wrong type throws an IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.tvHouseType_addPigHouse, "field 'tvPigHouseTypePigHouse' and method 'onViewClicked'");
    target.tvPigHouseTypePigHouse = Utils.castView(view, R.id.tvHouseType_addPigHouse, "field 'tvPigHouseTypePigHouse'", TextView.class);
    view7f0909f9 = view;
    // Debounced, so taps that come before the main thread has handled the first one reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit_addPigHouse, "field 'btnSubmitAddPigHouse' and method 'onViewClicked'");
    target.btnSubmitAddPigHouse = Utils.castView(view, R.id.btnSubmit_addPigHouse, "field 'btnSubmitAddPigHouse'", Button.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPigHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPigHouseNameAddPigHouse = null;
    target.tvPigHouseTypePigHouse = null;
    target.btnSubmitAddPigHouse = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view7f0909f9.setOnClickListener(null);
    view7f0909f9 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
