/*
 * Binds SowFeedFragment's list and refresh layout to the views with the matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.southernbox.editmode.EditRecyclerView;
import com.garbedor.zzhopen.R;

public class SowFeedFragment_ViewBinding implements Unbinder {
  private SowFeedFragment target;

  public SowFeedFragment_ViewBinding(SowFeedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not an EditRecyclerView.
    target.rvReturnstest = Utils.findRequiredViewAsType(source, R.id.rv_returnstest, "field 'rvReturnstest'", EditRecyclerView.class);
    target.srlReturnstest = Utils.findRequiredViewAsType(source, R.id.srl_returnstest, "field 'srlReturnstest'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SowFeedFragment target = this.target;
    // Unbinding twice fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReturnstest = null;
    target.srlReturnstest = null;
  }
}
