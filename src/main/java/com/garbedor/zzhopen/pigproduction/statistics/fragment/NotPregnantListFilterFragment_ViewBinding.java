/*
 * Wires the filter panel's views to its fragment: four grids and two time labels are assigned to
 * the fragment's fields, and taps on the reset, done, start-time and end-time views all go to the
 * fragment's onViewClicked. The constructor must get the inflated root that contains every listed
 * id. unbind reverses every step once, clearing the fields and detaching the same four listeners
 * through the views it kept.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class NotPregnantListFilterFragment_ViewBinding implements Unbinder {
  private NotPregnantListFilterFragment target;

  /**
   * Keeps the reset view so unbind can detach the listener set on it; the next three fields do the
   * same for done, start-time and end-time.
   */
  private View view2131297566;

  private View view2131297489;

  private View view2131299612;

  private View view2131299662;

  public NotPregnantListFilterFragment_ViewBinding(final NotPregnantListFilterFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time with an exception naming the field if the id is absent or the view has
    // another type, instead of leaving a null field.
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", GridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    target.gdState = Utils.findRequiredViewAsType(source, R.id.gd_state, "field 'gdState'", GridView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.gdTime = Utils.findRequiredViewAsType(source, R.id.gd_time, "field 'gdTime'", GridView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131297566 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, so onViewClicked must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "method 'onViewClicked'");
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "method 'onViewClicked'");
    view2131299662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotPregnantListFilterFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gdHousetype = null;
    target.gdHouse = null;
    target.gdState = null;
    target.tvStartTime = null;
    target.gdTime = null;
    target.tvEndTime = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it alive.
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
  }
}
