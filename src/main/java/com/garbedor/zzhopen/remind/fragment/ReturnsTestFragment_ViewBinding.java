/*
 * Binds ReturnsTestFragment's refresh layout and recycler view from its inflated view with
 * ButterKnife, and nulls both fields again on unbind. Each lookup throws if its id is missing or
 * has the wrong type, and a second unbind throws IllegalStateException.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class ReturnsTestFragment_ViewBinding implements Unbinder {
  private ReturnsTestFragment target;

  public ReturnsTestFragment_ViewBinding(ReturnsTestFragment target, View source) {
    this.target = target;

    target.srlReturnsTest = Utils.findRequiredViewAsType(source, R.id.srl_returnstest, "field 'srlReturnsTest'", SmartRefreshLayout.class);
    target.rvReturnsTest = Utils.findRequiredViewAsType(source, R.id.rv_returnstest, "field 'rvReturnsTest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnsTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.srlReturnsTest = null;
    target.rvReturnsTest = null;
  }
}
