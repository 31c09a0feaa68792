/*
 * Binds the fragment's annotated view fields to views in the inflated root, and routes clicks on
 * the two date views, reset, confirm and select to onViewClicked through debouncing listeners. The
 * clickable views are also kept in fields so that unbind can remove their listeners. unbind clears
 * every bound field and may run only once; the fragment calls it from onDestroyView.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

public class CommercialSalesRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private CommercialSalesRecordFragment target;

  /**
   * Each stored view is held so that unbind can detach its click listener.
   */
  private View view7f090d44;

  private View view7f090c34;

  private View view7f090d1c;

  private View view7f090d4e;

  private View view7f0904bc;

  @UiThread
  public CommercialSalesRecordFragment_ViewBinding(final CommercialSalesRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the layout lacks the
    // view, so a missing id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view7f090d44 = view;
    // The debouncing listener limits rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view7f090c34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast; no reference to them is kept
    // beyond the target field.
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.gvHouseType = Utils.findRequiredViewAsType(source, R.id.gvHouseType, "field 'gvHouseType'", CustomGridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", CustomGridView.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.linDrawer, "field 'linDrawer'", CustomDrawerLayout.class);
    // tvReset, tvConfirm and tvSelect have no field in the fragment; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    view7f090d1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view7f090d4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "method 'onViewClicked'");
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialSalesRecordFragment target = this.target;
    // Guards against a second call after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the destroyed view hierarchy while the fragment instance lives
    // on.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.hsvMsg = null;
    target.srLayout = null;
    target.gvHouseType = null;
    target.gdHouse = null;
    target.linDrawer = null;

    // Each stored view drops its listener, so the anonymous listener no longer holds a reference
    // to the fragment.
    view7f090d44.setOnClickListener(null);
    view7f090d44 = null;
    view7f090c34.setOnClickListener(null);
    view7f090c34 = null;
    view7f090d1c.setOnClickListener(null);
    view7f090d1c = null;
    view7f090d4e.setOnClickListener(null);
    view7f090d4e = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
  }
}
