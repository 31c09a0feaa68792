/*
 * Fills eleven fields of CommercialDeathRecordFragment with views found in source, and sends taps
 * on seven views to its single onViewClicked method. Four of those views are also fields, so one
 * lookup serves both the field and its listener. unbind reverses everything: it clears the target,
 * nulls the fields and removes each listener through the seven saved view references.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CommercialDeathRecordFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class CommercialDeathRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses it to refuse a second call.
   */
  private CommercialDeathRecordFragment target;

  /**
   * These seven are kept only so unbind can remove their click listeners.
   */
  private View viewtv_eliminate;
  private View viewtv_death;
  private View viewtv_start_time;
  private View viewtv_end_time;
  private View viewiv_right;
  private View viewtv_cancel_right;
  private View viewtv_reset_right;

  public CommercialDeathRecordFragment_ViewBinding(final CommercialDeathRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text becomes part of that error.
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_left_foot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_right_foot, "field 'rvRightFoot'", RecyclerView.class);
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", GridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    // The view is found once, and castView then checks its type for the field. The description
    // names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onViewClicked'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    viewtv_eliminate = view;
    // Every listener calls the same onViewClicked, which must use the view id to decide which of
    // the seven was tapped; repeat taps arriving too quickly are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_death, "field 'tvDeath' and method 'onViewClicked'");
    target.tvDeath = Utils.castView(view, R.id.tv_death, "field 'tvDeath'", TextView.class);
    viewtv_death = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewtv_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewtv_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are bound only for clicks, so they are fetched without a type check and
    // assigned to no field.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewiv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_right, "method 'onViewClicked'");
    viewtv_cancel_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_right, "method 'onViewClicked'");
    viewtv_reset_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommercialDeathRecordFragment target = this.target;
    // A second unbind throws here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind is caught by the check above.
    this.target = null;

    // Nulling the fields releases the views the fragment held, including the four that also take
    // clicks.
    target.srLayout = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.gdHousetype = null;
    target.gdHouse = null;
    target.linDrawer = null;
    target.linMain = null;
    target.tvEliminate = null;
    target.tvDeath = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing each listener drops the captured fragment reference that the anonymous listener
    // held through the view.
    viewtv_eliminate.setOnClickListener(null);
    viewtv_eliminate = null;

    viewtv_death.setOnClickListener(null);
    viewtv_death = null;

    viewtv_start_time.setOnClickListener(null);
    viewtv_start_time = null;

    viewtv_end_time.setOnClickListener(null);
    viewtv_end_time = null;

    viewiv_right.setOnClickListener(null);
    viewiv_right = null;

    viewtv_cancel_right.setOnClickListener(null);
    viewtv_cancel_right = null;

    viewtv_reset_right.setOnClickListener(null);
    viewtv_reset_right = null;
  }
}
