/*
 * Connects AddNewStaffFragment to its layout. The constructor looks up each required view by id,
 * casts it into the fragment's field, and gives the three clickable views a debouncing listener
 * that forwards to onViewClicked. The three view fields keep those views so that unbind can detach
 * their listeners. unbind may run only once; a second call throws IllegalStateException because
 * target is already null.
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

public class AddNewStaffFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the already-unbound marker.
   */
  private AddNewStaffFragment target;

  private View view2131298783;

  private View view2131299148;

  private View view2131296427;

  public AddNewStaffFragment_ViewBinding(final AddNewStaffFragment target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.etUserPhone, "field 'etUserPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // findRequiredView throws if source lacks the id, so a layout missing any of these views fails
    // at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131298783 = view;
    // The debouncing base class drops rapid repeat taps before they reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserRole, "field 'tvUserRole' and method 'onViewClicked'");
    target.tvUserRole = Utils.castView(view, R.id.tvUserRole, "field 'tvUserRole'", TextView.class);
    view2131299148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btnModify, "field 'btnModify'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewStaffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind fails at the check above.
    this.target = null;

    target.etNickName = null;
    target.etUserPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvUserRole = null;
    target.btnModify = null;

    // Detaching each listener stops the views from holding references back to the fragment.
    view2131298783.setOnClickListener(null);
    view2131298783 = null;
    view2131299148.setOnClickListener(null);
    view2131299148 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
