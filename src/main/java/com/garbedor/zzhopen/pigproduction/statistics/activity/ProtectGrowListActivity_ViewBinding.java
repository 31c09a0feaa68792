/*
 * Wires ProtectGrowListActivity's four view fields to views found under a layout root and sends
 * taps on the confirm toolbar text to the activity's onViewClicked, which opens batch history;
 * unbind clears the fields and the listener. The single-argument constructor looks under the
 * window's decor view, so the content view must already be set. The confirm view is kept
 * separately because unbind must reach it after target's fields are nulled.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ProtectGrowListActivity_ViewBinding implements Unbinder {
  private ProtectGrowListActivity target;

  private View view7f090be9;

  public ProtectGrowListActivity_ViewBinding(ProtectGrowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtectGrowListActivity_ViewBinding(final ProtectGrowListActivity target, View source) {
    this.target = target;

    target.tvConfirmtitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_confirmtitle_toolbar, "field 'tvConfirmtitleToolbar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar'", TextView.class);
    view7f090be9 = view;
    // DebouncingOnClickListener drops closely repeated taps before doClick calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivTitleTips = Utils.findRequiredViewAsType(source, R.id.ivTitleTips, "field 'ivTitleTips'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtectGrowListActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmtitleToolbar = null;
    target.tvConfirmToolbar = null;
    target.ivTitleTips = null;
    target.tvTips = null;

    view7f090be9.setOnClickListener(null);
    view7f090be9 = null;
  }
}
