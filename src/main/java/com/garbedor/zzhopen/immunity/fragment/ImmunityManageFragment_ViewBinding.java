/*
 * Wires ImmunityManageFragment's list and tab views to the inflated layout by id, and clears them
 * again on unbind.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garbedor.zzhopen.R;

public class ImmunityManageFragment_ViewBinding implements Unbinder {
  private ImmunityManageFragment target;

  public ImmunityManageFragment_ViewBinding(ImmunityManageFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is of another type.
    target.rvImmunityManageList = Utils.findRequiredViewAsType(source, R.id.rvImmunityManageList, "field 'rvImmunityManageList'", RecyclerView.class);
    target.tabImmunityManage = Utils.findRequiredViewAsType(source, R.id.tab_immunitymanage, "field 'tabImmunityManage'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    ImmunityManageFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImmunityManageList = null;
    target.tabImmunityManage = null;
  }
}
