/*
 * Connects TargetScoreFragment's annotated fields to views in the inflated layout and routes taps
 * on the commit button to onViewClicked. The constructor finds each view by id in source and
 * assigns it to the matching field; unbind sets those fields back to null and removes the button
 * listener.
 */
package com.garbedor.zzhopen.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class TargetScoreFragment_ViewBinding implements Unbinder {
  private TargetScoreFragment target;

  private View btnCommitView;

  public TargetScoreFragment_ViewBinding(final TargetScoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain every one of these ids.
    target.etBreeding = Utils.findRequiredViewAsType(source, R.id.etBreeding, "field 'etBreeding'", EditText.class);
    target.tvBreedingActual = Utils.findRequiredViewAsType(source, R.id.tvBreedingActual, "field 'tvBreedingActual'", TextView.class);
    target.tvBreedingTarget = Utils.findRequiredViewAsType(source, R.id.tvBreedingTarget, "field 'tvBreedingTarget'", TextView.class);
    target.etChildbirth = Utils.findRequiredViewAsType(source, R.id.etChildbirth, "field 'etChildbirth'", EditText.class);
    target.tvChildBirthActual = Utils.findRequiredViewAsType(source, R.id.tvChildBirthActual, "field 'tvChildBirthActual'", TextView.class);
    target.tvChildBirthTarget = Utils.findRequiredViewAsType(source, R.id.tvChildBirthTarget, "field 'tvChildBirthTarget'", TextView.class);
    target.etOutPut = Utils.findRequiredViewAsType(source, R.id.etOutPut, "field 'etOutPut'", EditText.class);
    target.tvOutPutActual = Utils.findRequiredViewAsType(source, R.id.tvOutPutActual, "field 'tvOutPutActual'", TextView.class);
    target.tvOutPutTarget = Utils.findRequiredViewAsType(source, R.id.tvOutPutTarget, "field 'tvOutPutTarget'", TextView.class);
    target.etOutBar = Utils.findRequiredViewAsType(source, R.id.etOutBar, "field 'etOutBar'", EditText.class);
    target.tvOutBarActual = Utils.findRequiredViewAsType(source, R.id.tvOutBarActual, "field 'tvOutBarActual'", TextView.class);
    target.tvOutBarTarget = Utils.findRequiredViewAsType(source, R.id.tvOutBarTarget, "field 'tvOutBarTarget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    // Keeps the button so unbind can remove its listener after the fragment's field has been
    // cleared.
    btnCommitView = view;
    // DebouncingOnClickListener ignores a second tap in the same frame, so one quick double tap
    // sends a single update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.llExplain, "field 'llExplain'", LinearLayout.class);
    target.llExplainMsg = Utils.findRequiredViewAsType(source, R.id.llExplainMsg, "field 'llExplainMsg'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetScoreFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBreeding = null;
    target.tvBreedingActual = null;
    target.tvBreedingTarget = null;
    target.etChildbirth = null;
    target.tvChildBirthActual = null;
    target.tvChildBirthTarget = null;
    target.etOutPut = null;
    target.tvOutPutActual = null;
    target.tvOutPutTarget = null;
    target.etOutBar = null;
    target.tvOutBarActual = null;
    target.tvOutBarTarget = null;
    target.btnCommit = null;
    target.ivRight = null;
    target.llExplain = null;
    target.llExplainMsg = null;
    target.tvExplain = null;

    // Removing the listener drops the reference to the fragment held by the anonymous listener.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
