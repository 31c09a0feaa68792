/*
 * ButterKnife binding for DisinfectionFragment. The constructor looks up each required view in the
 * inflated layout and stores it in the fragment's fields, and for the four clickable views it
 * routes clicks to onViewClicked. unbind reverses this by nulling the fields and the listeners,
 * and it can run only once.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class DisinfectionFragment_ViewBinding implements Unbinder {
  private DisinfectionFragment target;

  private View tvAreaView;
  private View tvDrugNameView;
  private View tvTimeView;
  private View btnCommitView;

  public DisinfectionFragment_ViewBinding(final DisinfectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into the error message.
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    // The raw view is kept so that unbind can detach its listener later.
    tvAreaView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrugName, "field 'tvDrugName' and method 'onViewClicked'");
    target.tvDrugName = Utils.castView(view, R.id.tvDrugName, "field 'tvDrugName'", TextView.class);
    tvDrugNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Firm and specs are display-only, so they get no listener and no saved view.
    target.tvFirm = Utils.findRequiredViewAsType(source, R.id.tvFirm, "field 'tvFirm'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tvSpecs, "field 'tvSpecs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisinfectionFragment target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.tvDrugName = null;
    target.tvFirm = null;
    target.tvSpecs = null;
    target.tvTime = null;
    target.btnCommit = null;

    // Removing the listeners stops later clicks from reaching the fragment after its views are
    // released.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvDrugNameView.setOnClickListener(null);
    tvDrugNameView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
