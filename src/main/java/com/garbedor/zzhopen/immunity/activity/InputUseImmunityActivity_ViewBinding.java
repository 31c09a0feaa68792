/*
 * Binds InputUseImmunityActivity's two toolbar text views and routes taps on the right-hand one to
 * its onViewClicked. The constructor looks the views up and stores the clicked view so that unbind
 * can later detach the listener and clear every reference to the activity. unbind may run only
 * once.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InputUseImmunityActivity_ViewBinding implements Unbinder {
  private InputUseImmunityActivity target;

  /**
   * This holds the toolbar view that got the click listener, so unbind can remove it.
   */
  private View view2131299305;

  public InputUseImmunityActivity_ViewBinding(InputUseImmunityActivity target) {
    // With no view given, the activity's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InputUseImmunityActivity_ViewBinding(final InputUseImmunityActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirmTitle, "field 'tvConfirmTitle'", TextView.class);
    // A required lookup fails with an error naming this description if the view is not in the
    // layout. It does not return null.
    view = Utils.findRequiredView(source, R.id.tv_confirmToolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tv_confirmToolbar, "field 'tvConfirmToolbar'", TextView.class);
    view2131299305 = view;
    // The debouncing listener drops a tap that comes too soon after the previous one, then
    // forwards the view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputUseImmunityActivity target = this.target;
    // A second call finds target already null and fails. This makes double unbinding an error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmTitle = null;
    target.tvConfirmToolbar = null;

    // Removing the listener drops the anonymous listener's hold on the activity. The view
    // reference is then cleared as well.
    view2131299305.setOnClickListener(null);
    view2131299305 = null;
  }
}
