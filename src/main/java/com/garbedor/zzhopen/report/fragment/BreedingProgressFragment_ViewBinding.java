/*
 * Connects BreedingProgressFragment's annotated fields to the views of an inflated layout and
 * routes clicks on the start and end date labels to onViewClicked. The constructor fills the four
 * fields and keeps the two clickable views, so unbind can detach their listeners and null every
 * field. unbind may run only once.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class BreedingProgressFragment_ViewBinding implements Unbinder {
  private BreedingProgressFragment target;

  private View tvDataDateStartView;

  private View tvDataDateEndView;

  public BreedingProgressFragment_ViewBinding(final BreedingProgressFragment target,
      View source) {
    this.target = target;

    View view;
    // Each date label is both a field and a click target, so one lookup is cast for the field and
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.tvDataDateStart, "field 'tvDataDateStart' and method 'onViewClicked'");
    target.tvDataDateStart = Utils.castView(view, R.id.tvDataDateStart, "field 'tvDataDateStart'", TextView.class);
    tvDataDateStartView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens a single date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDataDateEnd, "field 'tvDataDateEnd' and method 'onViewClicked'");
    target.tvDataDateEnd = Utils.castView(view, R.id.tvDataDateEnd, "field 'tvDataDateEnd'", TextView.class);
    tvDataDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists are fields only and get no listener; a missing id or wrong type fails here at
    // once.
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreedingProgressFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataDateStart = null;
    target.tvDataDateEnd = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;

    tvDataDateStartView.setOnClickListener(null);
    tvDataDateStartView = null;
    tvDataDateEndView.setOnClickListener(null);
    tvDataDateEndView = null;
  }
}
