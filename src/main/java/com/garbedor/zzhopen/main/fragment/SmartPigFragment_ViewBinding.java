/*
 * Connects a SmartPigFragment to the views of its inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's fields, and attaches click listeners that all send the
 * clicked view to the fragment's single onViewClicked method. Each of the eight clickable views is
 * also kept in this object's own fields so that unbind can later remove its listener. unbind may
 * run only once after construction: it clears the fragment's view fields and the listeners, and a
 * second call throws.
 */
package com.garbedor.zzhopen.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.TipView;
import com.garbedor.zzhopen.widget.bannerView.MZBannerView;

public class SmartPigFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private SmartPigFragment target;

  /**
   * Views that received a click listener are kept here because some of them (llTips, the left
   * calendar rows and the time-kind rows) are never stored in the fragment, so unbind could not
   * reach them otherwise.
   */
  private View tipViewClickable;
  private View linCalenderRightTargetClickable;
  private View linCalenderRightBreedClickable;
  private View llTipsClickable;
  private View linCalenderLeftTargetClickable;
  private View linTimeKindTargetClickable;
  private View linCalenderLeftBreedClickable;
  private View linTimeKindBreedClickable;

  /**
   * source is the root view to search. Each lookup throws if the id is missing or the view has the
   * wrong type, so the layout must contain every id below.
   */
  public SmartPigFragment_ViewBinding(final SmartPigFragment target, View source) {
    this.target = target;

    target.recyFunctionSmartpig = Utils.findRequiredViewAsType(source, R.id.recyFunction_smartpig, "field 'recyFunctionSmartpig'", RecyclerView.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.stPigCount = Utils.findRequiredViewAsType(source, R.id.stPigCount, "field 'stPigCount'", SlidingTabLayout.class);
    target.vpPigCount = Utils.findRequiredViewAsType(source, R.id.vpPigCount, "field 'vpPigCount'", ViewPager.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.llOld, "field 'llOld'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.llNew, "field 'llNew'", LinearLayout.class);
    target.tvTimeKindTarget = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_target, "field 'tvTimeKindTarget'", TextView.class);
    target.tvTimeKindBreed = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_breed, "field 'tvTimeKindBreed'", TextView.class);
    View view;
    // Looked up once and used both as a fragment field and as a click source. The description
    // string names both, so an error about a missing view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tipview, "field 'tipView' and method 'onViewClicked'");
    target.tipView = Utils.castView(view, R.id.tipview, "field 'tipView'", TipView.class);
    tipViewClickable = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the earlier one has
    // been handled. It then passes the view to onViewClicked, so one handler receives the clicked
    // view itself from all eight sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stTarget2 = Utils.findRequiredViewAsType(source, R.id.stTarget2, "field 'stTarget2'", SlidingTabLayout.class);
    target.stTarget = Utils.findRequiredViewAsType(source, R.id.stTarget, "field 'stTarget'", SlidingTabLayout.class);
    target.vpTarget = Utils.findRequiredViewAsType(source, R.id.vpTarget, "field 'vpTarget'", ViewPager.class);
    target.vpTarget2 = Utils.findRequiredViewAsType(source, R.id.vpTarget2, "field 'vpTarget2'", ViewPager.class);
    target.tvCalenderLeftTarget = Utils.findRequiredViewAsType(source, R.id.tv_calender_left_target, "field 'tvCalenderLeftTarget'", TextView.class);
    target.tvCalenderLeftBreed = Utils.findRequiredViewAsType(source, R.id.tv_calender_left_breed, "field 'tvCalenderLeftBreed'", TextView.class);
    target.tvCalenderRightBreed = Utils.findRequiredViewAsType(source, R.id.tv_calender_right_breed, "field 'tvCalenderRightBreed'", TextView.class);
    target.tvCalenderRightTarget = Utils.findRequiredViewAsType(source, R.id.tv_calender_right_target, "field 'tvCalenderRightTarget'", TextView.class);
    target.tvCalenderTarget = Utils.findRequiredViewAsType(source, R.id.tv_calender_target, "field 'tvCalenderTarget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_calender_right_target, "field 'linCalenderRightTarget' and method 'onViewClicked'");
    target.linCalenderRightTarget = Utils.castView(view, R.id.lin_calender_right_target, "field 'linCalenderRightTarget'", LinearLayout.class);
    linCalenderRightTargetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCalenderBreed = Utils.findRequiredViewAsType(source, R.id.tv_calender_breed, "field 'tvCalenderBreed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_calender_right_breed, "field 'linCalenderRightBreed' and method 'onViewClicked'");
    target.linCalenderRightBreed = Utils.castView(view, R.id.lin_calender_right_breed, "field 'linCalenderRightBreed'", LinearLayout.class);
    linCalenderRightBreedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, with no fragment field. The same holds for the three rows that
    // follow.
    view = Utils.findRequiredView(source, R.id.llTips, "method 'onViewClicked'");
    llTipsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_calender_left_target, "method 'onViewClicked'");
    linCalenderLeftTargetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time_kind_target, "method 'onViewClicked'");
    linTimeKindTargetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_calender_left_breed, "method 'onViewClicked'");
    linCalenderLeftBreedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time_kind_breed, "method 'onViewClicked'");
    linTimeKindBreedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the fragment's fields can still be
    // nulled after this object has dropped its reference.
    SmartPigFragment target = this.target;
    // A second unbind throws instead of running again on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the old view tree be garbage collected while the
    // fragment object itself stays alive.
    target.recyFunctionSmartpig = null;
    target.bannerNormal = null;
    target.stPigCount = null;
    target.vpPigCount = null;
    target.llOld = null;
    target.llNew = null;
    target.tvTimeKindTarget = null;
    target.tvTimeKindBreed = null;
    target.tipView = null;
    target.stTarget2 = null;
    target.stTarget = null;
    target.vpTarget = null;
    target.vpTarget2 = null;
    target.tvCalenderLeftTarget = null;
    target.tvCalenderLeftBreed = null;
    target.tvCalenderRightBreed = null;
    target.tvCalenderRightTarget = null;
    target.tvCalenderTarget = null;
    target.linCalenderRightTarget = null;
    target.tvCalenderBreed = null;
    target.linCalenderRightBreed = null;

    // The listeners are removed as well. Each anonymous listener holds the final target captured
    // by the constructor, and without this the views would keep the fragment reachable.
    tipViewClickable.setOnClickListener(null);
    tipViewClickable = null;
    linCalenderRightTargetClickable.setOnClickListener(null);
    linCalenderRightTargetClickable = null;
    linCalenderRightBreedClickable.setOnClickListener(null);
    linCalenderRightBreedClickable = null;
    llTipsClickable.setOnClickListener(null);
    llTipsClickable = null;
    linCalenderLeftTargetClickable.setOnClickListener(null);
    linCalenderLeftTargetClickable = null;
    linTimeKindTargetClickable.setOnClickListener(null);
    linTimeKindTargetClickable = null;
    linCalenderLeftBreedClickable.setOnClickListener(null);
    linCalenderLeftBreedClickable = null;
    linTimeKindBreedClickable.setOnClickListener(null);
    linTimeKindBreedClickable = null;
  }
}
