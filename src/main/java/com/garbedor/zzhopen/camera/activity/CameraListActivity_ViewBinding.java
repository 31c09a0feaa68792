/*
 * Wires CameraListActivity's toolbar fields and its confirm-click handler to views in a given root
 * view. The constructor looks up both text views and attaches a debouncing listener that calls
 * onViewClicked. unbind clears the fields and that listener, and can run only once.
 */
package com.garbedor.zzhopen.camera.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class CameraListActivity_ViewBinding implements Unbinder {
  private CameraListActivity target;

  private View tvConfirmToolbarView;

  public CameraListActivity_ViewBinding(CameraListActivity target) {
    // When no root is given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CameraListActivity_ViewBinding(final CameraListActivity target, View source) {
    this.target = target;

    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    // The same view is kept in tvConfirmToolbarView so that unbind can later remove its click
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar'", TextView.class);
    tvConfirmToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraListActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.tvConfirmToolbar = null;

    // Removing the listener keeps the detached view from calling back into the activity.
    tvConfirmToolbarView.setOnClickListener(null);
    tvConfirmToolbarView = null;
  }
}
