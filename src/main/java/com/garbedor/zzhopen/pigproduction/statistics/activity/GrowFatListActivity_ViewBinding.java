/*
 * Connects GrowFatListActivity's fields to views under a layout root and forwards taps on the
 * confirm toolbar text to the activity's onViewClicked; unbind reverses both. The one-argument
 * constructor searches the activity window's decor view, so the content view must already be set.
 * The confirm view is held in its own field because unbind needs it to remove the click listener
 * after the activity's fields are cleared.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class GrowFatListActivity_ViewBinding implements Unbinder {
  private GrowFatListActivity target;

  private View view7f090be9;

  public GrowFatListActivity_ViewBinding(GrowFatListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrowFatListActivity_ViewBinding(final GrowFatListActivity target, View source) {
    this.target = target;

    target.tvConfirmtitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_confirmtitle_toolbar, "field 'tvConfirmtitleToolbar'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the cast that follows checks
    // that this same view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar'", TextView.class);
    view7f090be9 = view;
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
    GrowFatListActivity target = this.target;
    // A second call to unbind lands here, since the first one sets target to null.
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
