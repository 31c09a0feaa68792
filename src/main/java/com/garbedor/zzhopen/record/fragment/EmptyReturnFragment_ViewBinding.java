/*
 * Connects EmptyReturnFragment's view fields and its click handler to an inflated layout tree
 * using ButterKnife. The constructor looks up nine views by id and stores them on the fragment. It
 * then attaches debounced click listeners to six more views, and each listener forwards to the
 * fragment's single onViewClicked, which has to tell the sources apart by the view it receives.
 * unbind reverses this, clearing the fields and the listeners, and it may run only once per
 * instance.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

public class EmptyReturnFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and a later unbind call uses that
   * null to detect that it already ran.
   */
  private EmptyReturnFragment target;

  /**
   * This field and the five like it hold the click-target views only so that unbind can later
   * detach their listeners, each of which captures the fragment.
   */
  private View view2131299065;

  private View view2131298726;

  private View view2131299612;

  private View view2131299662;

  private View view2131297468;

  private View view2131297333;

  public EmptyReturnFragment_ViewBinding(final EmptyReturnFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the source tree lacks the id or holds a
    // different view type there, so the layout must contain all nine ids.
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_leftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.etEarId = Utils.findRequiredViewAsType(source, R.id.et_ear_id, "field 'etEarId'", EditText.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", CustomGridView.class);
    target.gvType = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gvType'", CustomGridView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
    // The local view is reused for every click target, so each reference is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
    view2131299065 = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps gives one
    // onViewClicked call; the tapped view p0 is passed on so the fragment can tell which of the
    // six sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClicked'");
    view2131298726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cal, "method 'onViewClicked'");
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_region, "method 'onViewClicked'");
    view2131299662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_cancle, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmptyReturnFragment target = this.target;
    // A second call throws instead of doing nothing, because target was already nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that this instance counts as spent even if a later step
    // throws.
    this.target = null;

    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;
    target.etEarId = null;
    target.gdHouse = null;
    target.gvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linDrawer = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment, so these views no longer keep the fragment reachable.
    view2131299065.setOnClickListener(null);
    view2131299065 = null;
    view2131298726.setOnClickListener(null);
    view2131298726 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
  }
}
