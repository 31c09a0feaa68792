/*
 * Connects FeedNewsActivity's two toolbar TextView fields to their views by id and clears them
 * again on unbind; ButterKnife.bind(activity) finds this class through its name.
 */
package com.garbedor.zzhopen.remind.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class FeedNewsActivity_ViewBinding implements Unbinder {
  private FeedNewsActivity target;

  public FeedNewsActivity_ViewBinding(FeedNewsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public FeedNewsActivity_ViewBinding(FeedNewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
      target.tvConfirmToolbar = Utils.findRequiredViewAsType(source, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedNewsActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
      target.tvConfirmToolbar = null;
  }
}
