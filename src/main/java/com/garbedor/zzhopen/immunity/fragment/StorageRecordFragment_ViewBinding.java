/*
 * Connects the views of StorageRecordFragment's layout to its fields and routes clicks on six
 * controls to its single onViewClicked handler. The constructor looks up each view in the given
 * source view and assigns eight fields on the target. It also keeps its own references to the six
 * clickable views so that unbind can later detach their listeners. unbind may run only once after
 * construction; it nulls the target's fields and drops every listener and reference it holds.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

public class StorageRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released and makes a second
   * unbind throw.
   */
  private StorageRecordFragment target;

  /**
   * Held only so unbind can remove the listener; the same applies to the five View fields below.
   */
  private View view2131297468;

  private View view2131297393;

  private View view2131297489;

  private View view2131297566;

  private View view2131299612;

  private View view2131299662;

  public StorageRecordFragment_ViewBinding(final StorageRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception carrying the quoted description if the id is
    // absent from source or the view is not of the given class, so a layout change surfaces here
    // rather than as a later null field.
    target.etDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drugname, "field 'etDrugName'", EditText.class);
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.bg, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.gdTime = Utils.findRequiredViewAsType(source, R.id.gd_time, "field 'gdTime'", GridView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_left_foot_title, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_right_record, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    // All six clickable views forward to the same target method, which must tell them apart by the
    // View it receives.
    view = Utils.findRequiredView(source, R.id.iv_screening, "method 'onViewClicked'");
    view2131297468 = view;
    // DebouncingOnClickListener shares its enabled state across all instances, so after one click
    // is handled, further clicks on any of these controls are dropped until the main thread runs
    // its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "method 'onViewClicked'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "method 'onViewClicked'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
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
    StorageRecordFragment target = this.target;
    // Guards against a second call, which would otherwise find the View fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDrugName = null;
    target.customDrawerLayout = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.gdTime = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // Removing the listeners breaks the reference from each view back to the target that runs
    // through the anonymous listener class.
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
  }
}
