/*
 * Binds the views of a BackFatMeasureFragment's layout to its fields and sends clicks on six of
 * those views to the fragment's one onViewClicked handler. The constructor looks up each view by
 * resource id in the source view, casts it and stores it on the target. For each clickable view it
 * also keeps the raw View in a private field, so unbind can remove the listener later. unbind is
 * meant to run once after the constructor; a second call throws IllegalStateException because the
 * first call clears target.
 */
package com.garbedor.zzhopen.pigproduction.backfat.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class BackFatMeasureFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null is also the marker
   * that the bindings are already cleared.
   */
  private BackFatMeasureFragment target;

  private View llPigHouseMeasureView;

  private View tvStartTimeMeasureView;

  private View tvEndTimeMeasureView;

  private View tvMeasureTimeView;

  private View btnCommitView;

  /**
   * ivMeasureSetting has no field on the fragment, so this is the only reference through which
   * unbind can reach its listener.
   */
  private View ivMeasureSettingView;

  public BackFatMeasureFragment_ViewBinding(final BackFatMeasureFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception that names the field if the layout has
    // no view with this id.
    target.tvPigHouseMeasure = Utils.findRequiredViewAsType(source, R.id.tvPigHouseMeasure, "field 'tvPigHouseMeasure'", TextView.class);
    // A scratch variable, reused for each view that also takes a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llPigHouseMeasure, "field 'llPigHouseMeasure' and method 'onViewClicked'");
    target.llPigHouseMeasure = Utils.castView(view, R.id.llPigHouseMeasure, "field 'llPigHouseMeasure'", LinearLayout.class);
    llPigHouseMeasureView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another one too
    // quickly, so a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, so the handler has to tell them apart
        // by the id of the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTimeMeasure, "field 'tvStartTimeMeasure' and method 'onViewClicked'");
    target.tvStartTimeMeasure = Utils.castView(view, R.id.tvStartTimeMeasure, "field 'tvStartTimeMeasure'", TextView.class);
    tvStartTimeMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTimeMeasure, "field 'tvEndTimeMeasure' and method 'onViewClicked'");
    target.tvEndTimeMeasure = Utils.castView(view, R.id.tvEndTimeMeasure, "field 'tvEndTimeMeasure'", TextView.class);
    tvEndTimeMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMeasureTime, "field 'tvMeasureTime' and method 'onViewClicked'");
    target.tvMeasureTime = Utils.castView(view, R.id.tvMeasureTime, "field 'tvMeasureTime'", TextView.class);
    tvMeasureTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMeasureMan = Utils.findRequiredViewAsType(source, R.id.etMeasureMan, "field 'etMeasureMan'", EditText.class);
    target.rvMeasure = Utils.findRequiredViewAsType(source, R.id.rvMeasure, "field 'rvMeasure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEarIdMeasure = Utils.findRequiredViewAsType(source, R.id.etEarIdMeasure, "field 'etEarIdMeasure'", EditText.class);
    target.clBackFatSingle = Utils.findRequiredViewAsType(source, R.id.clBackFatSingle, "field 'clBackFatSingle'", ConstraintLayout.class);
    target.etBackFatMeasure = Utils.findRequiredViewAsType(source, R.id.etBackFatMeasure, "field 'etBackFatMeasure'", EditText.class);
    target.llBackFatSingle = Utils.findRequiredViewAsType(source, R.id.llBackFatSingle, "field 'llBackFatSingle'", LinearLayout.class);
    target.llMeasureTime = Utils.findRequiredViewAsType(source, R.id.llMeasureTime, "field 'llMeasureTime'", LinearLayout.class);
    target.llMeasureMan = Utils.findRequiredViewAsType(source, R.id.llMeasureMan, "field 'llMeasureMan'", LinearLayout.class);
    // This view is bound only for its click, so no cast and no target field are needed.
    view = Utils.findRequiredView(source, R.id.ivMeasureSetting, "method 'onViewClicked'");
    ivMeasureSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackFatMeasureFragment target = this.target;
    // A second unbind finds target null and fails here with a clear message instead of failing
    // later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the view hierarchy while the fragment object itself
    // lives on.
    target.tvPigHouseMeasure = null;
    target.llPigHouseMeasure = null;
    target.tvStartTimeMeasure = null;
    target.tvEndTimeMeasure = null;
    target.tvMeasureTime = null;
    target.etMeasureMan = null;
    target.rvMeasure = null;
    target.btnCommit = null;
    target.etEarIdMeasure = null;
    target.clBackFatSingle = null;
    target.etBackFatMeasure = null;
    target.llBackFatSingle = null;
    target.llMeasureTime = null;
    target.llMeasureMan = null;

    // The anonymous listeners capture target, so they are detached so the views no longer reach
    // the fragment.
    llPigHouseMeasureView.setOnClickListener(null);
    llPigHouseMeasureView = null;
    tvStartTimeMeasureView.setOnClickListener(null);
    tvStartTimeMeasureView = null;
    tvEndTimeMeasureView.setOnClickListener(null);
    tvEndTimeMeasureView = null;
    tvMeasureTimeView.setOnClickListener(null);
    tvMeasureTimeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivMeasureSettingView.setOnClickListener(null);
    ivMeasureSettingView = null;
  }
}
