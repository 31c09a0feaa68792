/*
 * Binds the ViewPager with id vp_inputReserveMsg into an InputReverseMsgFragment and clears it
 * again on unbind; no listeners are set, so nothing else needs detaching.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InputReverseMsgFragment_ViewBinding implements Unbinder {
  private InputReverseMsgFragment target;

  public InputReverseMsgFragment_ViewBinding(InputReverseMsgFragment target, View source) {
    this.target = target;

    target.vpInputReserveMsg = Utils.findRequiredViewAsType(source, R.id.vp_inputReserveMsg, "field 'vpInputReserveMsg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InputReverseMsgFragment target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpInputReserveMsg = null;
  }
}
