/*
 * Binds the fragment's refresh layout and list view from a root view, and releases them on unbind.
 * The constructor fails through findRequiredViewAsType if either view is missing, and unbind sets
 * both fields to null.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class WaitBreedFragment_ViewBinding implements Unbinder {
  private WaitBreedFragment target;

  public WaitBreedFragment_ViewBinding(WaitBreedFragment target, View source) {
    this.target = target;

    target.srlReturnstest = Utils.findRequiredViewAsType(source, R.id.srl_returnstest, "field 'srlReturnstest'", SmartRefreshLayout.class);
    target.rvReturnsTest = Utils.findRequiredViewAsType(source, R.id.rv_returnstest, "field 'rvReturnsTest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitBreedFragment target = this.target;
    // A second unbind fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlReturnstest = null;
    target.rvReturnsTest = null;
  }
}
