/*
 * Binds VaccineStorageActivity's title view and toolbar button from the source view and sends
 * button clicks to onViewClicked. unbind clears those fields and the listener, and it throws if
 * called a second time.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class VaccineStorageActivity_ViewBinding implements Unbinder {
  private VaccineStorageActivity target;

  private View view7f090be9;

  public VaccineStorageActivity_ViewBinding(VaccineStorageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VaccineStorageActivity_ViewBinding(final VaccineStorageActivity target, View source) {
    this.target = target;

    target.tvConfirmTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_confirm, "field 'tvConfirmTitle'", TextView.class);
    // The toolbar view is both a field and a click target. It is found once, cast to TextView for
    // the field, and also kept in view7f090be9 so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_confirmToolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tv_confirmToolbar, "field 'tvConfirmToolbar'", TextView.class);
    view7f090be9 = view;
    // The debouncing listener drops a rapid second tap, so the record screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaccineStorageActivity target = this.target;
    // The target is set to null straight after this check, so only the first unbind call gets past
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmTitle = null;
    target.tvConfirmToolbar = null;

    view7f090be9.setOnClickListener(null);
    view7f090be9 = null;
  }
}
