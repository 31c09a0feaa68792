package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class MedicineUnitFragment_ViewBinding implements Unbinder {
  private MedicineUnitFragment target;

  /**
   * Fails at once if the layout has no rv_druglist view or that view is not a RecyclerView.
   */
  @UiThread
  public MedicineUnitFragment_ViewBinding(MedicineUnitFragment target, View source) {
    this.target = target;

    target.rvDruglist = Utils.findRequiredViewAsType(source, R.id.rv_druglist, "field 'rvDruglist'", RecyclerView.class);
  }

  /**
   * Clears target first, so a repeated unbind throws instead of running again.
   */
  @Override
  public void unbind() {
    MedicineUnitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDruglist = null;
  }
}
