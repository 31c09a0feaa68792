/*
 * Fills SeriesNumSearchFragment's iv_sub, tv_tipe and tv_result from a given root view and sends
 * iv_sub clicks to onViewClicked; unbind reverses this once. It takes the root view explicitly,
 * because a fragment's views live in its own inflated layout rather than in the window.
 */
package com.garbedor.zzhopen.camera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * Binds the views and the click of SeriesNumSearchFragment's @BindView / @OnClick fields (the
 * ButterKnife binding its annotations call for).
 */
public class SeriesNumSearchFragment_ViewBinding implements Unbinder {
  private SeriesNumSearchFragment target;

  private View view_iv_sub;

  public SeriesNumSearchFragment_ViewBinding(final SeriesNumSearchFragment target, View source) {
    this.target = target;

    View view;
    // iv_sub is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'iv_sub' and method 'onViewClicked'");
    target.iv_sub = Utils.castView(view, R.id.iv_sub, "field 'iv_sub'", ImageView.class);
    view_iv_sub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if either text view is missing or of another type.
    target.tv_tipe = Utils.findRequiredViewAsType(source, R.id.tv_tipe, "field 'tv_tipe'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
  }

  @Override
  public void unbind() {
    SeriesNumSearchFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sub = null;
    target.tv_tipe = null;
    target.tv_result = null;

    // Detaching the listener releases the fragment reference held by the anonymous listener.
    view_iv_sub.setOnClickListener(null);
    view_iv_sub = null;
  }
}
