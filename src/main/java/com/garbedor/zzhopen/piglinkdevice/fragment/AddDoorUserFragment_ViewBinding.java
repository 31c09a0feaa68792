/*
 * Connects AddDoorUserFragment's annotated fields to views in its inflated layout and routes
 * clicks on the status row and the submit button to its onViewClicked. The constructor looks up
 * each view by id, failing if one is missing or of the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind nulls the fragment's view fields and those
 * listeners, and can run only once.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class AddDoorUserFragment_ViewBinding implements Unbinder {
  private AddDoorUserFragment target;

  private View linSelectTypeView;

  private View submitView;

  public AddDoorUserFragment_ViewBinding(final AddDoorUserFragment target, View source) {
    this.target = target;

    target.edtNameUser = Utils.findRequiredViewAsType(source, R.id.edt_name_user, "field 'edtNameUser'", EditText.class);
    target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edt_user_id, "field 'edtUserId'", EditText.class);
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'edtUserPhone'", EditText.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    // lin_select_type is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.lin_select_type, "field 'linSelectType' and method 'onViewClicked'");
    target.linSelectType = Utils.castView(view, R.id.lin_select_type, "field 'linSelectType'", LinearLayout.class);
    linSelectTypeView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDoorUserFragment target = this.target;
    // A second unbind throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNameUser = null;
    target.edtUserId = null;
    target.edtUserPhone = null;
    target.tvUserType = null;
    target.linSelectType = null;

    linSelectTypeView.setOnClickListener(null);
    linSelectTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
