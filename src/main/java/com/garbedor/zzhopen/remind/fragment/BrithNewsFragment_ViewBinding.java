/*
 * Binds BrithNewsFragment's views for ButterKnife. The constructor finds the refresh layout and
 * recycler view by id in the inflated view and assigns them to the fragment's fields, failing with
 * the quoted field name if a view is missing or has the wrong type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class BrithNewsFragment_ViewBinding implements Unbinder {
  private BrithNewsFragment target;

  public BrithNewsFragment_ViewBinding(BrithNewsFragment target, View source) {
    this.target = target;

    target.srlReturnsTest = Utils.findRequiredViewAsType(source, R.id.srl_returnstest, "field 'srlReturnsTest'", SmartRefreshLayout.class);
    target.rvReturnsTest = Utils.findRequiredViewAsType(source, R.id.rv_returnstest, "field 'rvReturnsTest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrithNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlReturnsTest = null;
    target.rvReturnsTest = null;
  }
}
