/*
 * Connects MonitorFragment's nine annotated view fields to views found by id in the inflated
 * layout, and routes clicks on six views to its onViewClicked. The constructor looks everything up
 * once; unbind undoes it by clearing the fragment's fields and each click listener, and can run
 * only once per binding.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

public class MonitorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MonitorFragment target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View viewAddDevicesMonitor;

  private View viewSet;

  private View viewCancel;

  private View viewConfirm;

  private View viewSetAdd;

  private View viewHideTips;

  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.llNoDevicesMonitor = Utils.findRequiredViewAsType(source, R.id.llNoDevicesMonitor, "field 'llNoDevicesMonitor'", LinearLayout.class);
    target.llNoPower = Utils.findRequiredViewAsType(source, R.id.llNoPower, "field 'llNoPower'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", CustomDrawerLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.rvPigfarm = Utils.findRequiredViewAsType(source, R.id.rvPigfarm, "field 'rvPigfarm'", RecyclerView.class);
    target.stMonitorGroup = Utils.findRequiredViewAsType(source, R.id.stMonitorGroup, "field 'stMonitorGroup'", SlidingTabLayout.class);
    target.vpMonitorGroup = Utils.findRequiredViewAsType(source, R.id.vpMonitorGroup, "field 'vpMonitorGroup'", ViewPager.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rlTips, "field 'rlTips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddDevicesMonitor, "method 'onViewClicked'");
    viewAddDevicesMonitor = view;
    // DebouncingOnClickListener ignores repeat clicks that come before it re-enables itself, so a
    // quick double tap reaches onViewClicked once; one handler serves all six views and switches
    // on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSet, "method 'onViewClicked'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetAdd, "method 'onViewClicked'");
    viewSetAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHideTips, "method 'onViewClicked'");
    viewHideTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MonitorFragment target = this.target;
    // A second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so code that touches them after onDestroy
    // throws NullPointerException.
    target.llNoDevicesMonitor = null;
    target.llNoPower = null;
    target.drawerLayout = null;
    target.llContent = null;
    target.llMenu = null;
    target.rvPigfarm = null;
    target.stMonitorGroup = null;
    target.vpMonitorGroup = null;
    target.rlTips = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    viewAddDevicesMonitor.setOnClickListener(null);
    viewAddDevicesMonitor = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSetAdd.setOnClickListener(null);
    viewSetAdd = null;
    viewHideTips.setOnClickListener(null);
    viewHideTips = null;
  }
}
