/*
 * ButterKnife binding that fills GuideActivity's rlDialogGuide field from a root view, using the
 * window's decor view when none is given, and clears it again in unbind.
 */
package com.garbedor.zzhopen;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.rlDialogGuide = Utils.findRequiredViewAsType(source, R.id.rlDialogGuide, "field 'rlDialogGuide'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDialogGuide = null;
  }
}
