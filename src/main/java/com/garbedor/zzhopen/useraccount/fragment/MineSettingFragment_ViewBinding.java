/*
 * Binds MineSettingFragment's single list view from the inflated layout and clears it again on
 * unbind.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class MineSettingFragment_ViewBinding implements Unbinder {
  private MineSettingFragment target;

  @UiThread
  public MineSettingFragment_ViewBinding(MineSettingFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id of RecyclerView type.
    target.rvMineSetting = Utils.findRequiredViewAsType(source, R.id.rvMineSetting, "field 'rvMineSetting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineSetting = null;
  }
}
