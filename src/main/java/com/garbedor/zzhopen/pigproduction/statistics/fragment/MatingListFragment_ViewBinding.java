/*
 * Binds the mating list fragment's fields to views in its inflated layout and routes taps on both
 * date labels to its onViewClicked. The constructor does the lookups and installs the listeners.
 * unbind nulls the fields and detaches the listeners, and it may run only once.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class MatingListFragment_ViewBinding implements Unbinder {
  private MatingListFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View viewTvDataDateStart;
  private View viewTvDataDateEnd;

  public MatingListFragment_ViewBinding(final MatingListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.tvDataDateStart, "field 'tvDataDateStart' and method 'onViewClicked'");
    target.tvDataDateStart = Utils.castView(view, R.id.tvDataDateStart, "field 'tvDataDateStart'", TextView.class);
    viewTvDataDateStart = view;
    // DebouncingOnClickListener ignores taps that follow too closely, so one tap opens a single
    // date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDataDateEnd, "field 'tvDataDateEnd' and method 'onViewClicked'");
    target.tvDataDateEnd = Utils.castView(view, R.id.tvDataDateEnd, "field 'tvDataDateEnd'", TextView.class);
    viewTvDataDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMatingList = Utils.findRequiredViewAsType(source, R.id.rvMatingList, "field 'rvMatingList'", RecyclerView.class);
    target.srlMatingList = Utils.findRequiredViewAsType(source, R.id.srl_matingList, "field 'srlMatingList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MatingListFragment target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataDateStart = null;
    target.tvDataDateEnd = null;
    target.rvMatingList = null;
    target.srlMatingList = null;

    // Listeners are removed so the views no longer call back into the fragment.
    viewTvDataDateStart.setOnClickListener(null);
    viewTvDataDateStart = null;
    viewTvDataDateEnd.setOnClickListener(null);
    viewTvDataDateEnd = null;
  }
}
