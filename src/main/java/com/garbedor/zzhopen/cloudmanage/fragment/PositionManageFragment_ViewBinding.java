/*
 * Binds rvPosition from the inflated layout into PositionManageFragment and clears it again on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class PositionManageFragment_ViewBinding implements Unbinder {
  private PositionManageFragment target;

  @UiThread
  public PositionManageFragment_ViewBinding(PositionManageFragment target, View source) {
    this.target = target;

    target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.rvPosition = null;
  }
}
