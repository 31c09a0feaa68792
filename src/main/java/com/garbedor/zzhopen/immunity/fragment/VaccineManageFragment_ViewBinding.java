/*
 * Fills the three view fields of VaccineManageFragment from the inflated layout and clears them
 * again on unbind. The constructor looks up each view by id with a required, type-checked lookup.
 * unbind nulls the stored target before the fields, so a second call throws IllegalStateException.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garbedor.zzhopen.R;

public class VaccineManageFragment_ViewBinding implements Unbinder {
  private VaccineManageFragment target;

  public VaccineManageFragment_ViewBinding(VaccineManageFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.rvpVaccineList = Utils.findRequiredViewAsType(source, R.id.rvpVaccineList, "field 'rvpVaccineList'", RecyclerView.class);
    target.tabVac = Utils.findRequiredViewAsType(source, R.id.tab_vac, "field 'tabVac'", CommonTabLayout.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    VaccineManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvpVaccineList = null;
    target.tabVac = null;
    target.hScrollView = null;
  }
}
