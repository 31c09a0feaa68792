/*
 * Connects the fragment's fields to views of its inflated layout and sends five clicks to
 * onViewClicked. The constructor looks up each required view, casts it, stores it in the target
 * and keeps every clickable view in its own field. unbind then nulls the target's fields and
 * detaches those listeners; a second call throws.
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

public class TransferCommercialRecordFragment_ViewBinding implements Unbinder {
  private TransferCommercialRecordFragment target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View view2131299652;
  private View view2131299380;
  private View view2131297468;
  private View view2131299612;
  private View view2131299662;

  @UiThread
  public TransferCommercialRecordFragment_ViewBinding(
	  final TransferCommercialRecordFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException naming the field and method when
    // the id is absent; castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view2131299652 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view2131299380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so no reference to them is kept beyond the target's fields.
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.gvHouseOut = Utils.findRequiredViewAsType(source, R.id.gvHouseOut, "field 'gvHouseOut'", CustomGridView.class);
    target.gvHouseIn = Utils.findRequiredViewAsType(source, R.id.gvHouseIn, "field 'gvHouseIn'", CustomGridView.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.linDrawer, "field 'linDrawer'", CustomDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.openDrawer, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeDrawer, "method 'onViewClicked'");
    view2131299662 = view;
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
    TransferCommercialRecordFragment target = this.target;
    // Clearing target first makes any second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.hsvMsg = null;
    target.srLayout = null;
    target.gvHouseOut = null;
    target.gvHouseIn = null;
    target.linDrawer = null;

    // Detaching the listeners drops their reference to the fragment held through target.
    view2131299652.setOnClickListener(null);
    view2131299652 = null;
    view2131299380.setOnClickListener(null);
    view2131299380 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
  }
}
