/*
 * Connects the views of the breeding parameters layout to the fields of a
 * BreedingParametersAnalysisFragment and sends clicks on both calendar labels to its single
 * onViewClicked method, which tells them apart by view id. The constructor looks up and
 * type-checks each view and attaches the two listeners. unbind clears the fragment fields and then
 * the listeners. A second unbind throws because the target has already been cleared.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class BreedingParametersAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is the flag that makes a repeated unbind throw.
   */
  private BreedingParametersAnalysisFragment target;

  /**
   * Both clickable labels are stored here so their listeners can still be removed after the
   * fragment's fields have been nulled.
   */
  private View tvCalenderLeftView;

  private View tvCalenderRightView;

  @UiThread
  public BreedingParametersAnalysisFragment_ViewBinding(
      final BreedingParametersAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the description text if the layout lacks this id. The text names the field and
    // the click method it serves.
    view = Utils.findRequiredView(source, R.id.tv_calender_left, "field 'tvCalenderLeft' and method 'onViewClicked'");
    target.tvCalenderLeft = Utils.castView(view, R.id.tv_calender_left, "field 'tvCalenderLeft'", TextView.class);
    tvCalenderLeftView = view;
    // Debounced so that a quick double tap opens only one picker dialog from onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calender_right, "field 'tvCalenderRight' and method 'onViewClicked'");
    target.tvCalenderRight = Utils.castView(view, R.id.tv_calender_right, "field 'tvCalenderRight'", TextView.class);
    tvCalenderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound by type only and get no listeners. A view of a different class
    // fails the cast here.
    target.tvScoreTotalgoal = Utils.findRequiredViewAsType(source, R.id.tv_score_totalgoal, "field 'tvScoreTotalgoal'", TextView.class);
    target.gdTotalgoalAnalysis = Utils.findRequiredViewAsType(source, R.id.gd_totalgoal_analysis, "field 'gdTotalgoalAnalysis'", RecyclerView.class);
    target.linCalenderRight = Utils.findRequiredViewAsType(source, R.id.lin_calender_right, "field 'linCalenderRight'", LinearLayout.class);
    target.tvBreedingindex = Utils.findRequiredViewAsType(source, R.id.tv_breedingindex, "field 'tvBreedingindex'", TextView.class);
    target.tvTitleIndex = Utils.findRequiredViewAsType(source, R.id.tv_title_index, "field 'tvTitleIndex'", TextView.class);
    target.llBreedingIndex = Utils.findRequiredViewAsType(source, R.id.llBreedingIndex, "field 'llBreedingIndex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any field is touched, so a second call stops at the null check.
    BreedingParametersAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalenderLeft = null;
    target.tvCalenderRight = null;
    target.tvScoreTotalgoal = null;
    target.gdTotalgoalAnalysis = null;
    target.linCalenderRight = null;
    target.tvBreedingindex = null;
    target.tvTitleIndex = null;
    target.llBreedingIndex = null;

    // Removing the listeners stops the detached labels from calling onViewClicked on a fragment
    // whose views are already null.
    tvCalenderLeftView.setOnClickListener(null);
    tvCalenderLeftView = null;
    tvCalenderRightView.setOnClickListener(null);
    tvCalenderRightView = null;
  }
}
