/*
 * Binds TotalGoalAnalysisFragment to its inflated layout: the constructor finds five views,
 * assigns them to the fragment's fields and routes clicks on both calendar labels to
 * onViewClicked, and unbind reverses all of this.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class TotalGoalAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind throws.
   */
  private TotalGoalAnalysisFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's own fields have been
   * cleared.
   */
  private View leftCalenderView;
  private View rightCalenderView;

  public TotalGoalAnalysisFragment_ViewBinding(final TotalGoalAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_calender_left, "field 'tvCalenderLeft' and method 'onViewClicked'");
    target.tvCalenderLeft = Utils.castView(view, R.id.tv_calender_left, "field 'tvCalenderLeft'", TextView.class);
    leftCalenderView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreTotalgoal = Utils.findRequiredViewAsType(source, R.id.tv_score_totalgoal, "field 'tvScoreTotalgoal'", TextView.class);
    target.gdTotalgoalAnalysis = Utils.findRequiredViewAsType(source, R.id.gd_totalgoal_analysis, "field 'gdTotalgoalAnalysis'", RecyclerView.class);
    target.linCalenderRight = Utils.findRequiredViewAsType(source, R.id.lin_calender_right, "field 'linCalenderRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_calender_right, "field 'tvCalenderRight' and method 'onViewClicked'");
    target.tvCalenderRight = Utils.castView(view, R.id.tv_calender_right, "field 'tvCalenderRight'", TextView.class);
    rightCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TotalGoalAnalysisFragment target = this.target;
    // Guards against a double unbind; the fragment calls unbind once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalenderLeft = null;
    target.tvScoreTotalgoal = null;
    target.gdTotalgoalAnalysis = null;
    target.linCalenderRight = null;
    target.tvCalenderRight = null;

    // Removing the listeners stops the views from holding on to the fragment after it is released.
    leftCalenderView.setOnClickListener(null);
    leftCalenderView = null;
    rightCalenderView.setOnClickListener(null);
    rightCalenderView = null;
  }
}
