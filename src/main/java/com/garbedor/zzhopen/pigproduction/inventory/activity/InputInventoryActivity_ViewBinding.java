/*
 * Connects InputInventoryActivity's two toolbar TextViews to its fields and routes clicks on the
 * right-hand text to onViewClicked. Clicks pass through ButterKnife's debouncing listener, which
 * ignores repeat taps in quick succession. unbind undoes all of this and may be called once; a
 * second call throws IllegalStateException.
 */
package com.garbedor.zzhopen.pigproduction.inventory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InputInventoryActivity_ViewBinding implements Unbinder {
  private InputInventoryActivity target;

  private View view2131299305;

  public InputInventoryActivity_ViewBinding(InputInventoryActivity target) {
    // Searches from the window's decor view, so both ids must exist in the activity's content when
    // this runs; a required lookup throws if either is missing.
    this(target, target.getWindow().getDecorView());
  }

  public InputInventoryActivity_ViewBinding(final InputInventoryActivity target, View source) {
    this.target = target;

    target.tvConfirmtitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_confirmtitle_toolbar, "field 'tvConfirmtitleToolbar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tv_confirm_toolbar, "field 'tvConfirmToolbar'", TextView.class);
    // Kept so that unbind can detach the listener from this same view.
    view2131299305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmtitleToolbar = null;
    target.tvConfirmToolbar = null;

    view2131299305.setOnClickListener(null);
    view2131299305 = null;
  }
}
