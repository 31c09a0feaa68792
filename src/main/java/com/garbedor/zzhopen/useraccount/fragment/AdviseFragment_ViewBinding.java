/*
 * Connects AdviseFragment's annotated fields to the views found in the inflated layout, and routes
 * the commit button's clicks to onViewClicked. unbind undoes this so the fragment no longer refers
 * to the destroyed view.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class AdviseFragment_ViewBinding implements Unbinder {
  private AdviseFragment target;

  private View btnAdviseCommitView;

  @UiThread
  public AdviseFragment_ViewBinding(final AdviseFragment target, View source) {
    this.target = target;

    // Looks each view up by id and casts it; a missing or wrongly typed view makes the lookup
    // throw with the given field description.
    target.etAdvise = Utils.findRequiredViewAsType(source, R.id.etAdvise, "field 'etAdvise'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAdviseCommit, "field 'btnAdviseCommit' and method 'onViewClicked'");
    target.btnAdviseCommit = Utils.castView(view, R.id.btnAdviseCommit, "field 'btnAdviseCommit'", Button.class);
    // Kept so that unbind can remove the click listener.
    btnAdviseCommitView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // so a fast double tap cannot start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAdvisePhoto = Utils.findRequiredViewAsType(source, R.id.rvAdvisePhoto, "field 'rvAdvisePhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviseFragment target = this.target;
    // Guards against a second unbind; this.target is cleared first so the guard holds from then
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdvise = null;
    target.etPhone = null;
    target.btnAdviseCommit = null;
    target.rvAdvisePhoto = null;

    btnAdviseCommitView.setOnClickListener(null);
    btnAdviseCommitView = null;
  }
}
