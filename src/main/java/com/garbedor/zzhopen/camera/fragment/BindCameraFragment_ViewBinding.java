/*
 * Wires BindCameraFragment's ButterKnife fields. The constructor finds the progress view and the
 * camera image by id in the inflated layout, and fails if either is missing or has the wrong type.
 * unbind nulls both fields.
 */
package com.garbedor.zzhopen.camera.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomProgressView;

public class BindCameraFragment_ViewBinding implements Unbinder {
  private BindCameraFragment target;

  public BindCameraFragment_ViewBinding(BindCameraFragment target, View source) {
    this.target = target;

    target.cus_pro = Utils.findRequiredViewAsType(source, R.id.cus_pro, "field 'cus_pro'", CustomProgressView.class);
    target.iv_camrea = Utils.findRequiredViewAsType(source, R.id.iv_camrea, "field 'iv_camrea'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindCameraFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cus_pro = null;
    target.iv_camrea = null;
  }
}
