/*
 * Wires MonitorFragment to its layout. The constructor looks up nine views by id and stores them
 * in the fragment's fields. It also attaches click listeners to six views, and each of them
 * forwards to onViewClicked, which tells them apart by view id. unbind reverses all of this and
 * may run only once. MonitorFragment creates this binding through ButterKnife.bind in onCreateView
 * and releases it in onDestroy.
 */
package com.garbedor.zzhopen.tplink.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
   * Fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private MonitorFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewAddDevices;

  private View viewOpenDrawer;

  private View viewCancel;

  private View viewConfirm;

  private View viewSetAdd;

  private View viewHideTips;

  @UiThread
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, naming the field in the message.
    target.llNoDevicesMonitor = Utils.findRequiredViewAsType(source, R.id.llNoDevicesMonitor, "field 'llNoDevicesMonitor'", LinearLayout.class);
    target.llNoPower = Utils.findRequiredViewAsType(source, R.id.llNoPower, "field 'llNoPower'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", CustomDrawerLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.rvPigfarm = Utils.findRequiredViewAsType(source, R.id.rvPigfarm, "field 'rvPigfarm'", RecyclerView.class);
    target.stMonitorGroup = Utils.findRequiredViewAsType(source, R.id.stMonitorGroup, "field 'stMonitorGroup'", SlidingTabLayout.class);
    target.vpMonitorGroup = Utils.findRequiredViewAsType(source, R.id.vpMonitorGroup, "field 'vpMonitorGroup'", ViewPager.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rlTips, "field 'rlTips'", RelativeLayout.class);
    // Each click view gets its own debouncing listener, which drops a click arriving before the
    // previous one has been handled. It passes the clicked view on so onViewClicked can switch on
    // its id.
    view = Utils.findRequiredView(source, R.id.tvAddDevicesMonitor, "method 'onViewClicked'");
    viewAddDevices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOpenDrawer, "method 'onViewClicked'");
    viewOpenDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetAdd, "method 'onViewClicked'");
    viewSetAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHideTips, "method 'onViewClicked'");
    viewHideTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds target already null and throws IllegalStateException, so callers must
   * unbind exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast.
    this.target = null;

    // Nulling the view fields lets the detached views be collected while the fragment object lives
    // on.
    target.llNoDevicesMonitor = null;
    target.llNoPower = null;
    target.drawerLayout = null;
    target.llContent = null;
    target.llMenu = null;
    target.rvPigfarm = null;
    target.stMonitorGroup = null;
    target.vpMonitorGroup = null;
    target.rlTips = null;

    // Removing each listener drops that view's reference back to the fragment held through target.
    viewAddDevices.setOnClickListener(null);
    viewAddDevices = null;
    viewOpenDrawer.setOnClickListener(null);
    viewOpenDrawer = null;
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
