/*
 * Binds PermissionManageFragment's rvPosition to the view with id rv_position, failing at once if
 * that view is absent or not a RecyclerView. unbind clears the field and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class PermissionManageFragment_ViewBinding implements Unbinder {
  private PermissionManageFragment target;

  @UiThread
  public PermissionManageFragment_ViewBinding(PermissionManageFragment target, View source) {
    this.target = target;

    target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermissionManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPosition = null;
  }
}
