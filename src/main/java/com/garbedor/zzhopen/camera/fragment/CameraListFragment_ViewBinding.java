/*
 * Wires CameraListFragment's ButterKnife fields. The constructor finds the camera RecyclerView and
 * the empty-state layout by id in the inflated view, and fails if either is missing or has the
 * wrong type. unbind nulls both fields.
 */
package com.garbedor.zzhopen.camera.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class CameraListFragment_ViewBinding implements Unbinder {
  private CameraListFragment target;

  public CameraListFragment_ViewBinding(CameraListFragment target, View source) {
    this.target = target;

    target.rlcamreaList = Utils.findRequiredViewAsType(source, R.id.camreaList_rl, "field 'rlcamreaList'", RecyclerView.class);
    target.lin_none = Utils.findRequiredViewAsType(source, R.id.lin_nonews, "field 'lin_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CameraListFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlcamreaList = null;
    target.lin_none = null;
  }
}
