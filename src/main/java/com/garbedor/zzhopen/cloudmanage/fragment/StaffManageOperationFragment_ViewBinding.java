/*
 * Connects StaffManageOperationFragment's five view fields to their views by id, failing through
 * Utils if a required view is missing or of the wrong type. Clicks on the role label and on both
 * buttons are sent to onViewClicked through DebouncingOnClickListener, which ignores rapid repeat
 * clicks. The three clicked views are kept in the view2131299148, view2131296427 and
 * view2131296408 fields so that unbind can detach their listeners. unbind clears the target's
 * fields; a second call throws IllegalStateException because target is set to null on the first.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class StaffManageOperationFragment_ViewBinding implements Unbinder {
  private StaffManageOperationFragment target;

  private View view2131299148;

  private View view2131296427;

  private View view2131296408;

  public StaffManageOperationFragment_ViewBinding(final StaffManageOperationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    // The raw view is looked up first and then cast, because the same view also needs the click
    // listener.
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
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffManageOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvUserPhone = null;
    target.tvUserRole = null;
    target.btnModify = null;
    target.btnDel = null;

    // Removing the listeners keeps these views from calling onViewClicked on a fragment whose
    // fields are now null.
    view2131299148.setOnClickListener(null);
    view2131299148 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
