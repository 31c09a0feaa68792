/*
 * Connects an InductionActivity to its layout by looking up required views under a root view,
 * storing six of them in the activity's fields and sending clicks on three views to the activity's
 * single onViewClicked through debouncing listeners. The three clickable views are held in this
 * object's fields so that unbind can detach their listeners after it clears the activity's fields.
 * Create the binding once, then call unbind once; a second call throws.
 */
package com.garbedor.zzhopen.usual;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InductionActivity_ViewBinding implements Unbinder {
  private InductionActivity target;

  private View view7f09072a;

  private View view7f090104;

  private View view7f0900bd;

  /**
   * With no root given, the window's decor view is searched, which covers the whole activity
   * layout.
   */
  public InductionActivity_ViewBinding(InductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InductionActivity_ViewBinding(final InductionActivity target, View source) {
    this.target = target;

    View view;
    target.tvConfirmtitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvConfirmTitleToolbar, "field 'tvConfirmtitleToolbar'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.inductionList_rl, "field 'rlList'", RecyclerView.class);
    target.tvNameEar = Utils.findRequiredViewAsType(source, R.id.tvNameEarId, "field 'tvNameEar'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // Of the three clickable views, only tvConfirmToolbar is also stored in a field; lin_edtsub
    // and lin_bluetoothset are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tvConfirmToolbar, "field 'tvConfirmToolbar' and method 'onViewClicked'");
    target.tvConfirmToolbar = Utils.castView(view, R.id.tvConfirmToolbar, "field 'tvConfirmToolbar'", TextView.class);
    view7f09072a = view;
    // A debouncing listener ignores a click that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtEarId = Utils.findRequiredViewAsType(source, R.id.edtEarId, "field 'edtEarId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_edtsub, "method 'onViewClicked'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bluetoothset, "method 'onViewClicked'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InductionActivity target = this.target;
    // target is read and then nulled, so a repeated unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmtitleToolbar = null;
    target.rlList = null;
    target.tvNameEar = null;
    target.root = null;
    target.tvConfirmToolbar = null;
    target.edtEarId = null;

    // Each clickable view loses its listener, so it no longer reaches the activity through this
    // binding.
    view7f09072a.setOnClickListener(null);
    view7f09072a = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
