/*
 * Binds SplashFragment's splash image, background image and countdown text from the given root
 * view, failing at once if any id is missing. unbind nulls them again.
 */
package com.garbedor.zzhopen.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'ivSplash'", ImageView.class);
    target.ivSplashBg = Utils.findRequiredViewAsType(source, R.id.ivSplashBg, "field 'ivSplashBg'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // target is nulled right after this check, so a second unbind reaches the check and throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplash = null;
    target.ivSplashBg = null;
    target.tvCountDown = null;
  }
}
