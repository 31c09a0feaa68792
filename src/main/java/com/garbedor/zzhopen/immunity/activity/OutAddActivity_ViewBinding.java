/*
 * Binds OutAddActivity's toolbar title and action views and sends taps on the action view to its
 * onViewClicked through a debouncing listener. The clicked view is kept so that unbind can remove
 * the listener and clear the activity's fields. The bound state lasts from construction until a
 * single unbind call.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class OutAddActivity_ViewBinding implements Unbinder {
  private OutAddActivity target;

  /**
   * This keeps the view that received the listener, so unbind can detach it.
   */
  private View view2131299305;

  public OutAddActivity_ViewBinding(OutAddActivity target) {
    // Without an explicit root, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OutAddActivity_ViewBinding(final OutAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirmTitle, "field 'tvConfirmTitle'", TextView.class);
    // A required lookup raises an error quoting this description when the id is absent from the
    // layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_confirmToolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tv_confirmToolbar, "field 'tvConfirmToolbar'", TextView.class);
    view2131299305 = view;
    // A tap that follows the previous one too quickly is ignored. Otherwise the view is passed on
    // to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutAddActivity target = this.target;
    // A repeated unbind finds target cleared and throws, so bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmTitle = null;
    target.tvConfirmToolbar = null;

    // Detaching the listener removes the anonymous listener's reference to the activity, and the
    // held view is then dropped.
    view2131299305.setOnClickListener(null);
    view2131299305 = null;
  }
}
