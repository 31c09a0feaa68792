/*
 * Binds the inventory-record fragment's views from its inflated layout and wires eleven of them to
 * the fragment's single onViewClicked handler. The constructor looks up each view by id, casts it
 * to its field type and stores it on the fragment. Clickable views are also kept in the ViewRef
 * fields so that unbind can detach their listeners later. unbind clears the fragment's nineteen
 * view fields and those listeners, so it must run after the constructor, and only once.
 */
package com.garbedor.zzhopen.pigproduction.inventory.fragment;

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

/**
 * Implements ButterKnife's Unbinder so the fragment can release every binding through one call.
 */
public class InventoryRecordFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null and uses that null to detect a second
   * call.
   */
  private InventoryRecordFragment target;

  /**
   * Only views that received a click listener have a field here, and it is kept just so unbind can
   * remove that listener.
   */
  private View startTimeViewRef;
  private View endTimeViewRef;
  private View choiceViewRef;
  private View resetViewRef;
  private View subViewRef;
  private View femaleViewRef;
  private View maleViewRef;
  private View growfatViewRef;
  private View reserveViewRef;
  private View pigletViewRef;
  private View protectViewRef;

  /**
   * If any id below is absent from source, findRequiredView or findRequiredViewAsType throws with
   * the quoted description. A layout missing one of these ids therefore fails here, not later
   * through a null field. The description strings only appear in that error message.
   */
  public InventoryRecordFragment_ViewBinding(final InventoryRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it, cast it to the field's type,
    // remember it in its ViewRef field, and attach a listener. castView fails if the found view is
    // not of the given class.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    startTimeViewRef = view;
    // The debouncing listener collapses rapid repeat taps. Every clickable view forwards to the
    // same onViewClicked, which receives the clicked view p0 so it can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    endTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choice, "field 'linChoice' and method 'onViewClicked'");
    target.linChoice = Utils.castView(view, R.id.lin_choice, "field 'linChoice'", LinearLayout.class);
    choiceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one step and keeps no ViewRef.
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.customDrawerLayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    target.gdHouseType = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHouseType'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    subViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    femaleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    maleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_growfat, "field 'tvGrowfat' and method 'onViewClicked'");
    target.tvGrowfat = Utils.castView(view, R.id.tv_growfat, "field 'tvGrowfat'", TextView.class);
    growfatViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onViewClicked'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    reserveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_piglet, "field 'tvPiglet' and method 'onViewClicked'");
    target.tvPiglet = Utils.castView(view, R.id.tv_piglet, "field 'tvPiglet'", TextView.class);
    pigletViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protect, "field 'tvProtect' and method 'onViewClicked'");
    target.tvProtect = Utils.castView(view, R.id.tv_protect, "field 'tvProtect'", TextView.class);
    protectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three bindings (two RecyclerViews and the SmartRefreshLayout) are not clickable, so
    // unbind only nulls them.
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_leftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_rightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled first, so a second unbind call hits the
    // IllegalStateException instead of touching already-cleared views.
    InventoryRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references so it no longer holds views from the layout they were bound
    // to.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linChoice = null;
    target.linDatecontent = null;
    target.linMain = null;
    target.customDrawerLayout = null;
    target.gdHouseType = null;
    target.tvReset = null;
    target.tvSub = null;
    target.gdHouse = null;
    target.tvFemale = null;
    target.tvMale = null;
    target.tvGrowfat = null;
    target.tvReserve = null;
    target.tvPiglet = null;
    target.tvProtect = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // Listeners are removed through the remembered views, because the fragment fields were just
    // nulled. Each anonymous listener captures target, so a listener left attached would keep the
    // fragment reachable from its view.
    startTimeViewRef.setOnClickListener(null);
    startTimeViewRef = null;
    endTimeViewRef.setOnClickListener(null);
    endTimeViewRef = null;
    choiceViewRef.setOnClickListener(null);
    choiceViewRef = null;
    resetViewRef.setOnClickListener(null);
    resetViewRef = null;
    subViewRef.setOnClickListener(null);
    subViewRef = null;
    femaleViewRef.setOnClickListener(null);
    femaleViewRef = null;
    maleViewRef.setOnClickListener(null);
    maleViewRef = null;
    growfatViewRef.setOnClickListener(null);
    growfatViewRef = null;
    reserveViewRef.setOnClickListener(null);
    reserveViewRef = null;
    pigletViewRef.setOnClickListener(null);
    pigletViewRef = null;
    protectViewRef.setOnClickListener(null);
    protectViewRef = null;
  }
}
