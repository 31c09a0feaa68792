/*
 * Binds ImmunityRemindFragment's two annotated fields to views found by id in the inflated root,
 * and clears them again on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type. The target is nulled first, so a second unbind throws IllegalStateException instead
 * of clearing twice.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class ImmunityRemindFragment_ViewBinding implements Unbinder {
  private ImmunityRemindFragment target;

  public ImmunityRemindFragment_ViewBinding(ImmunityRemindFragment target, View source) {
    this.target = target;

    target.rvImmunity = Utils.findRequiredViewAsType(source, R.id.rv_immunity, "field 'rvImmunity'", RecyclerView.class);
    target.srlImmunity = Utils.findRequiredViewAsType(source, R.id.srl_immunity, "field 'srlImmunity'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ImmunityRemindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImmunity = null;
    target.srlImmunity = null;
  }
}
