/*
 * Connects PermissionFragment's tab strip and pager fields to views in the inflated layout. The
 * constructor looks up each id and casts the view, throwing if it is missing or of the wrong type,
 * with the quoted field name used in the message. unbind nulls both fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;

public class PermissionFragment_ViewBinding implements Unbinder {
  private PermissionFragment target;

  @UiThread
  public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
    this.target = target;

    target.stPermission = Utils.findRequiredViewAsType(source, R.id.st_Permission, "field 'stPermission'", SlidingTabLayout.class);
    target.vpPermission = Utils.findRequiredViewAsType(source, R.id.vp_permission, "field 'vpPermission'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stPermission = null;
    target.vpPermission = null;
  }
}
