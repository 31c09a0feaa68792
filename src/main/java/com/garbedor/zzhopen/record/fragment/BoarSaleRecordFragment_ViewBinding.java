/*
 * Binds a BoarSaleRecordFragment to views found under a given root view, and later releases them.
 * The constructor looks up each required view by id, stores most of them in the fragment's fields,
 * and routes clicks on seven views to the fragment's single onViewClicked method through debounced
 * listeners. It keeps its own references to those seven views so that unbind can detach their
 * listeners. Call unbind exactly once, after construction; a second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

public class BoarSaleRecordFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind call is detected.
   */
  private BoarSaleRecordFragment target;

  /**
   * This field and the six View fields below it exist only so unbind can clear each clicked view's
   * listener.
   */
  private View view2131299652;

  private View view2131299380;

  private View view2131299487;

  private View view2131299398;

  private View view2131297468;

  private View view2131299662;

  private View view2131299612;

  /**
   * Each findRequiredView call throws if the id is absent under source, and its description string
   * names the field and method for that error. A clickable view is found, cast into the fragment
   * field, remembered here, then given a listener.
   */
  public BoarSaleRecordFragment_ViewBinding(final BoarSaleRecordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view2131299652 = view;
    // The Butter Knife debouncing listener ignores a click that arrives before the previous one
    // has been re-enabled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same handler, so onViewClicked must tell the views apart
        // using the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view2131299380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up and cast in one call and get no click listener.
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", GridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    target.gdPz = Utils.findRequiredViewAsType(source, R.id.gd_pz, "field 'gdPz'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    view2131299487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    view2131299398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_left_foot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_right_foot, "field 'rvRightFoot'", RecyclerView.class);
    target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    // tv_filter, tv_commit and tv_reset are bound only for clicks and have no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131299662 = view;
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
  }

  @Override
  public void unbind() {
    BoarSaleRecordFragment target = this.target;
    // Clearing bindings twice is treated as a caller error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the cleanup below means any later unbind call fails the check
    // above.
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linDatecontent = null;
    target.linMain = null;
    target.gdHousetype = null;
    target.gdHouse = null;
    target.gdPz = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.linDrawer = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.hsvMsg = null;
    target.srLayout = null;

    // Each anonymous listener captures target, so removing the listeners also removes each view's
    // path back to the fragment.
    view2131299652.setOnClickListener(null);
    view2131299652 = null;
    view2131299380.setOnClickListener(null);
    view2131299380 = null;
    view2131299487.setOnClickListener(null);
    view2131299487 = null;
    view2131299398.setOnClickListener(null);
    view2131299398 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
  }
}
