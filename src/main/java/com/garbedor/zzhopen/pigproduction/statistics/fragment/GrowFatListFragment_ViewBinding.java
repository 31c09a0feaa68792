/*
 * Finds GrowFatListFragment's views by id in the inflated layout, fills its fields, and sends
 * clicks on the start date, end date and house name views to onViewClicked. unbind undoes all of
 * it, and a second call throws.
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

public class GrowFatListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private GrowFatListFragment target;

  /**
   * Kept only so unbind can remove their click listeners; the house name view has no field in the
   * fragment, only a click handler.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View linHouseNameView;

  public GrowFatListFragment_ViewBinding(final GrowFatListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tvHouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_leftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_rightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_houseName, "method 'onViewClicked'");
    linHouseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrowFatListFragment target = this.target;
    // Guards against a second unbind, after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvHouseName = null;
    target.tvEndTime = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // Removing the listeners stops these views from keeping the fragment alive through the
    // anonymous listeners.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    linHouseNameView.setOnClickListener(null);
    linHouseNameView = null;
  }
}
