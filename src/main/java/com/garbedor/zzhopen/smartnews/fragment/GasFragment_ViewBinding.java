/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to views in the inflated
 * layout, looked up by id, and nulls both fields on unbind. The fragment calls unbind in
 * onDestroyView.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class GasFragment_ViewBinding implements Unbinder {
  private GasFragment target;

  public GasFragment_ViewBinding(GasFragment target, View source) {
    this.target = target;

    target.rvdruglessList = Utils.findRequiredViewAsType(source, R.id.rvdrugless_List, "field 'rvdruglessList'", RecyclerView.class);
    target.srlDruglessList = Utils.findRequiredViewAsType(source, R.id.srl_druglessList, "field 'srlDruglessList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GasFragment target = this.target;
    // A second unbind call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvdruglessList = null;
    target.srlDruglessList = null;
  }
}
