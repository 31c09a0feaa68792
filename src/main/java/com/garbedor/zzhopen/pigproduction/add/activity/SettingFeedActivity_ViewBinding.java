/*
 * View binder for SettingFeedActivity. It assigns the two toolbar TextViews into the activity's
 * fields and routes clicks on the confirm text to onViewClicked. unbind reverses this by clearing
 * both fields and removing the click listener.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class SettingFeedActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks bindings that have already
   * been released.
   */
  private SettingFeedActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View tvConfirmToolbarView;

  public SettingFeedActivity_ViewBinding(SettingFeedActivity target) {
    // With only an activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingFeedActivity_ViewBinding(final SettingFeedActivity target, View source) {
    this.target = target;

    View view;
    target.tvConfirmtitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvConfirm_title_toolbar, "field 'tvConfirmtitleToolbar'", TextView.class);
    // Fails with this description when the id is missing, so a layout without the confirm view
    // breaks binding at once rather than later.
    view = Utils.findRequiredView(source, R.id.tvConfirm_toolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tvConfirm_toolbar, "field 'tvConfirmToolbar'", TextView.class);
    tvConfirmToolbarView = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself. This
    // limits duplicate launches of the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFeedActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmtitleToolbar = null;
    target.tvConfirmToolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    tvConfirmToolbarView.setOnClickListener(null);
    tvConfirmToolbarView = null;
  }
}
