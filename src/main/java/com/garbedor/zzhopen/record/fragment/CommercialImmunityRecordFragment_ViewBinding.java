/*
 * Wires CommercialImmunityRecordFragment to its layout with ButterKnife. The constructor finds
 * each required view in source, stores it in the fragment's fields, and sends clicks on the type,
 * start-date and end-date views to onViewClicked. A missing or wrongly typed view makes the
 * constructor throw. unbind nulls the fields and detaches those three click listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

public class CommercialImmunityRecordFragment_ViewBinding implements Unbinder {
  private CommercialImmunityRecordFragment target;

  /**
   * view1da4, view1e34 and view1dde hold the type, start-date and end-date views, kept only so
   * unbind can clear their click listeners.
   */
  private View view1da4;

  private View view1e34;

  private View view1dde;

  public CommercialImmunityRecordFragment_ViewBinding(final CommercialImmunityRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast, so the same reference serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, 2131299140, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, 2131299140, "field 'tvType'", TextView.class);
    view1da4 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view1e34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view1dde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step.
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommercialImmunityRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with the already-cleared error rather than
    // run twice.
    this.target = null;

    target.tvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.hsvMsg = null;
    target.srLayout = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops the views
    // from keeping it reachable.
    view1da4.setOnClickListener(null);
    view1da4 = null;
    view1e34.setOnClickListener(null);
    view1e34 = null;
    view1dde.setOnClickListener(null);
    view1dde = null;
  }
}
