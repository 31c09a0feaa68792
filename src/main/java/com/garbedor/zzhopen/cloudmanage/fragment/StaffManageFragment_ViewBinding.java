/*
 * Finds the view rv_staff in the inflated layout and assigns it to StaffManageFragment.rvStaff,
 * failing if it is missing or of the wrong type; unbind clears the field, and a second unbind
 * throws IllegalStateException because target was set to null on the first.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class StaffManageFragment_ViewBinding implements Unbinder {
  private StaffManageFragment target;

  public StaffManageFragment_ViewBinding(StaffManageFragment target, View source) {
    this.target = target;

    target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StaffManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStaff = null;
  }
}
