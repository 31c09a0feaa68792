/*
 * Binds PigHouseFragment's list and refresh layout from the inflated root and fails if either id
 * is missing or has another type; unbind sets both to null and throws if it is called a second
 * time.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class PigHouseFragment_ViewBinding implements Unbinder {
  private PigHouseFragment target;

  @UiThread
  public PigHouseFragment_ViewBinding(PigHouseFragment target, View source) {
    this.target = target;

    target.rvPigHouse = Utils.findRequiredViewAsType(source, R.id.rv_pigHouse, "field 'rvPigHouse'", RecyclerView.class);
    target.srlPigHouse = Utils.findRequiredViewAsType(source, R.id.srl_pigHouse, "field 'srlPigHouse'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, and the check above relies on that to detect a repeat unbind.
    this.target = null;

    target.rvPigHouse = null;
    target.srlPigHouse = null;
  }
}
