/*
 * Connects CameraWifiActivity's six view fields to a root view and sends clicks on the SSID row
 * and the submit text to onViewClicked. The constructor finds each required view by id. Both
 * clickable views get debouncing listeners and are also kept in private fields. unbind clears
 * every field and both listeners, and a second call throws.
 */
package com.garbedor.zzhopen.camera.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class CameraWifiActivity_ViewBinding implements Unbinder {
  private CameraWifiActivity target;

  private View linSsidView;

  private View tvSubView;

  public CameraWifiActivity_ViewBinding(CameraWifiActivity target) {
    // The window's decor view serves as the search root, so setContentView must already have run,
    // as CameraWifiActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CameraWifiActivity_ViewBinding(final CameraWifiActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or has the wrong
    // type, instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tv_ssid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tv_ssid'", TextView.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    // The row is looked up once and used both as the lin_ssid field and as the click source.
    View view = Utils.findRequiredView(source, R.id.lin_ssid, "field 'lin_ssid' and method 'onViewClicked'");
    target.lin_ssid = Utils.castView(view, R.id.lin_ssid, "field 'lin_ssid'", LinearLayout.class);
    linSsidView = view;
    // The debouncing listener drops repeated taps that come in quick succession. This keeps a fast
    // double tap from, for example, starting BindCameraActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second clickable view gets its own variable and its own listener, and both listeners
    // route to the same onViewClicked.
    View view1 = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    target.tv_sub = Utils.castView(view1, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    tvSubView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraWifiActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitleToolbar = null;
    target.tv_ssid = null;
    target.edt_pwd = null;
    target.lin_ssid = null;
    target.tv_sub = null;

    // The stored views are kept only so their listeners can be removed here, which breaks the link
    // back to the activity.
    linSsidView.setOnClickListener(null);
    linSsidView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
