/*
 * Connects the tab layout and frame fields of PigLinkMainFragment to the inflated view by ID,
 * failing at once if either view is missing or has another type. unbind, called from
 * onDestroyView, sets both fields back to null.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garbedor.zzhopen.R;

public class PigLinkMainFragment_ViewBinding implements Unbinder {
  private PigLinkMainFragment target;

  @UiThread
  public PigLinkMainFragment_ViewBinding(PigLinkMainFragment target, View source) {
    this.target = target;

    target.ctlPigLink = Utils.findRequiredViewAsType(source, R.id.ctl_piglink, "field 'ctlPigLink'", CommonTabLayout.class);
    target.framPiglink = Utils.findRequiredViewAsType(source, R.id.fram_piglink, "field 'framPiglink'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigLinkMainFragment target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlPigLink = null;
    target.framPiglink = null;
  }
}
