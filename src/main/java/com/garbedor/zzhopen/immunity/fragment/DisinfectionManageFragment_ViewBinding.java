/*
 * ButterKnife binding that finds the required RecyclerView in DisinfectionManageFragment's layout
 * and stores it in rvDisinfection. unbind nulls that field and throws if it is called a second
 * time.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class DisinfectionManageFragment_ViewBinding implements Unbinder {
  private DisinfectionManageFragment target;

  public DisinfectionManageFragment_ViewBinding(DisinfectionManageFragment target, View source) {
    this.target = target;

    // Throws if rv_disinfection is missing from the layout or is not a RecyclerView.
    target.rvDisinfection = Utils.findRequiredViewAsType(source, R.id.rv_disinfection, "field 'rvDisinfection'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DisinfectionManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDisinfection = null;
  }
}
