/*
 * Assigns FeedNewsFragment's refresh layout and list fields from views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.southernbox.editmode.EditRecyclerView;
import com.garbedor.zzhopen.R;

public class FeedNewsFragment_ViewBinding implements Unbinder {
  private FeedNewsFragment target;

  public FeedNewsFragment_ViewBinding(FeedNewsFragment target, View source) {
    this.target = target;

    // Fails if either id is missing or has the wrong type; the quoted name identifies the field in
    // that error.
    target.srlReturnsTest = Utils.findRequiredViewAsType(source, R.id.srl_returnstest, "field 'srlReturnsTest'", SmartRefreshLayout.class);
    target.rvReturnsTest = Utils.findRequiredViewAsType(source, R.id.rv_returnstest, "field 'rvReturnsTest'", EditRecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedNewsFragment target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlReturnsTest = null;
    target.rvReturnsTest = null;
  }
}
