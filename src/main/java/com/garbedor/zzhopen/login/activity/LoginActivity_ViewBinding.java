/*
 * Binds LoginActivity's frameLogin field to the R.id.frame_login FrameLayout, looking it up in the
 * window's decor view when no source view is given. unbind() nulls that field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.garbedor.zzhopen.login.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.frameLogin = Utils.findRequiredViewAsType(source, R.id.frame_login, "field 'frameLogin'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLogin = null;
  }
}
