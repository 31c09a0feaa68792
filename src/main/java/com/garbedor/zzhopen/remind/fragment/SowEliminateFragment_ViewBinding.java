/*
 * Binds SowEliminateFragment's refresh layout and list to the views with the matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class SowEliminateFragment_ViewBinding implements Unbinder {
  private SowEliminateFragment target;

  public SowEliminateFragment_ViewBinding(SowEliminateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is missing or
    // has another type.
    target.srlReturnsTest = Utils.findRequiredViewAsType(source, R.id.srl_returnstest, "field 'srlReturnsTest'", SmartRefreshLayout.class);
    target.rvReturnsTest = Utils.findRequiredViewAsType(source, R.id.rv_returnstest, "field 'rvReturnsTest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SowEliminateFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlReturnsTest = null;
    target.rvReturnsTest = null;
  }
}
