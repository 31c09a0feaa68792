/*
 * Binds MaleMsgFragment's tab strip and view pager fields to views found by id in an inflated
 * layout, and clears both on unbind, which throws if called a second time.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;

public class MaleMsgFragment_ViewBinding implements Unbinder {
  private MaleMsgFragment target;

  public MaleMsgFragment_ViewBinding(MaleMsgFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.stMaleMsg = Utils.findRequiredViewAsType(source, R.id.stMaleMsg, "field 'stMaleMsg'", SlidingTabLayout.class);
    target.vpMaleMsg = Utils.findRequiredViewAsType(source, R.id.vpMaleMsg, "field 'vpMaleMsg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaleMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stMaleMsg = null;
    target.vpMaleMsg = null;
  }
}
