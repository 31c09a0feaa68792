/*
 * Looks up the fragment's list and refresh views in the inflated root and assigns them to its
 * fields; the lookup fails if either is missing. unbind nulls those fields and the target.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class FanErrorNewsFragment_ViewBinding implements Unbinder {
  private FanErrorNewsFragment target;

  public FanErrorNewsFragment_ViewBinding(FanErrorNewsFragment target, View source) {
    this.target = target;

    target.rvfanerrorList = Utils.findRequiredViewAsType(source, R.id.rvfanerror_List, "field 'rvfanerrorList'", RecyclerView.class);
    target.srlFanerrorList = Utils.findRequiredViewAsType(source, R.id.srl_fanerrorList, "field 'srlFanerrorList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FanErrorNewsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvfanerrorList = null;
    target.srlFanerrorList = null;
  }
}
