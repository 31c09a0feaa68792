/*
 * Binds ImmunitySetFragment's tab strip and view pager from the inflated layout by id, and nulls
 * them on unbind.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;

public class ImmunitySetFragment_ViewBinding implements Unbinder {
  private ImmunitySetFragment target;

  public ImmunitySetFragment_ViewBinding(ImmunitySetFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or has the wrong type.
    target.stInputUseImmunity = Utils.findRequiredViewAsType(source, R.id.st_inputUseImmunity, "field 'stInputUseImmunity'", SlidingTabLayout.class);
    target.vpInputUseImmunity = Utils.findRequiredViewAsType(source, R.id.vp_inputUseImmunity, "field 'vpInputUseImmunity'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImmunitySetFragment target = this.target;
    // A second unbind throws, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stInputUseImmunity = null;
    target.vpInputUseImmunity = null;
  }
}
