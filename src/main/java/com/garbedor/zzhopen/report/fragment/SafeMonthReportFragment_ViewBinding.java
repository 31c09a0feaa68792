/*
 * Binds views from an inflated layout into the fields of a SafeMonthReportFragment and wires three
 * of them to its onViewClicked handler. The constructor looks up each required view under source
 * by id, casts it to the field's type and stores it on the target. The two time labels and the
 * share button also get a debouncing click listener, and their views are kept here so unbind can
 * detach those listeners. unbind releases everything and may be called only once per binding.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class SafeMonthReportFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SafeMonthReportFragment target;

  /**
   * Kept only so unbind can clear the click listener, since the typed field on the target is
   * nulled first.
   */
  private View viewTvTimeLeft;

  private View viewTvTimeRight;

  private View viewBtnShare;

  /**
   * source must contain every id looked up here; Butter Knife's required-view lookups throw with
   * the quoted description when one is missing, so a bad layout fails at construction instead of
   * leaving a null field.
   */
  public SafeMonthReportFragment_ViewBinding(final SafeMonthReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.tvTimeLeft, "field 'tvTimeLeft' and method 'onViewClicked'");
    target.tvTimeLeft = Utils.castView(view, R.id.tvTimeLeft, "field 'tvTimeLeft'", TextView.class);
    viewTvTimeLeft = view;
    // All three listeners forward to the same onViewClicked, so the target must tell the sources
    // apart by the view it receives; the debouncing base class suppresses repeat clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTimeRight, "field 'tvTimeRight' and method 'onViewClicked'");
    target.tvTimeRight = Utils.castView(view, R.id.tvTimeRight, "field 'tvTimeRight'", TextView.class);
    viewTvTimeRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserPigfarm = Utils.findRequiredViewAsType(source, R.id.tvUserPigfarm, "field 'tvUserPigfarm'", TextView.class);
    target.tvDeviceCount = Utils.findRequiredViewAsType(source, R.id.tvDeviceCount, "field 'tvDeviceCount'", TextView.class);
    target.tvDangerCount = Utils.findRequiredViewAsType(source, R.id.tvDangerCount, "field 'tvDangerCount'", TextView.class);
    target.tvDangerUnit = Utils.findRequiredViewAsType(source, R.id.tvDangerUnit, "field 'tvDangerUnit'", TextView.class);
    target.tvCare = Utils.findRequiredViewAsType(source, R.id.tvCare, "field 'tvCare'", TextView.class);
    target.tvSafeAssess = Utils.findRequiredViewAsType(source, R.id.tvSafeAssess, "field 'tvSafeAssess'", TextView.class);
    target.tvPigfarmName = Utils.findRequiredViewAsType(source, R.id.tvPigfarmName, "field 'tvPigfarmName'", TextView.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RelativeLayout.class);
    target.tvInOutCount = Utils.findRequiredViewAsType(source, R.id.tvInOutCount, "field 'tvInOutCount'", TextView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tvImgCount, "field 'tvImgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSafe = Utils.findRequiredViewAsType(source, R.id.rvSafe, "field 'rvSafe'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvSafeScore = Utils.findRequiredViewAsType(source, R.id.tvSafeScore, "field 'tvSafeScore'", TextView.class);
  }

  @Override
  public void unbind() {
    SafeMonthReportFragment target = this.target;
    // Throws on a second call, so a double release is reported rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so this binding no longer refers to the fragment.
    this.target = null;

    target.tvTimeLeft = null;
    target.tvTimeRight = null;
    target.ivUser = null;
    target.tvUserPigfarm = null;
    target.tvDeviceCount = null;
    target.tvDangerCount = null;
    target.tvDangerUnit = null;
    target.tvCare = null;
    target.tvSafeAssess = null;
    target.tvPigfarmName = null;
    target.radarChart = null;
    target.tvInOutCount = null;
    target.tvImgCount = null;
    target.btnShare = null;
    target.rvSafe = null;
    target.scrollView = null;
    target.llContent = null;
    target.tvSafeScore = null;

    // Removing the listeners drops the anonymous classes, each of which captures target, from the
    // views.
    viewTvTimeLeft.setOnClickListener(null);
    viewTvTimeLeft = null;
    viewTvTimeRight.setOnClickListener(null);
    viewTvTimeRight = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
