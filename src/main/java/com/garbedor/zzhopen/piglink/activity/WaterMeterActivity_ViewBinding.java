/*
 * Wires the activity's tv_time view to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root, finds tv_time in it and attaches a debouncing listener. unbind
 * removes that listener and clears both references, and a second call throws
 * IllegalStateException.
 */
package com.garbedor.zzhopen.piglink.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class WaterMeterActivity_ViewBinding implements Unbinder {
  private WaterMeterActivity target;

  /**
   * Kept so unbind can detach the listener it added.
   */
  private View view7f090d62;

  public WaterMeterActivity_ViewBinding(WaterMeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterMeterActivity_ViewBinding(final WaterMeterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    view7f090d62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090d62.setOnClickListener(null);
    view7f090d62 = null;
  }
}
