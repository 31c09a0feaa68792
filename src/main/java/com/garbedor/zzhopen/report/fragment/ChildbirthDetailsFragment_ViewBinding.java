/*
 * Looks up the views of a childbirth report layout by resource id, stores them in fields of
 * ChildbirthDetailsFragment, and sends clicks on six of them to that fragment's single
 * onViewClicked(View) handler. The constructor does every lookup and attaches every listener at
 * once, and each lookup is required, so the view tree must already be inflated. unbind reverses
 * this by nulling the fragment's 23 view fields and detaching the six listeners. target links the
 * two calls, so unbind can run only once per instance.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.garbedor.zzhopen.R;

public class ChildbirthDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; unbind treats a null here as a repeated
   * call.
   */
  private ChildbirthDetailsFragment target;

  /**
   * Each ClickView field keeps the untyped view that received a listener, so unbind can still
   * detach the listener after the matching fragment field has been nulled.
   */
  private View linTimeKindClickView;

  private View tvShowAdviceMoreClickView;

  private View tvShowAdviceMore2ClickView;

  private View tvShowAdviceMore3ClickView;

  private View tvShowAdviceMore4ClickView;

  private View tvTimeClickView;

  /**
   * source is the root searched for each id. findRequiredView throws IllegalStateException,
   * quoting the field or method description, when an id is absent. castView throws when the view
   * is not of the given class. So removing or retyping any of these views in the layout fails here
   * instead of later with a null.
   */
  public ChildbirthDetailsFragment_ViewBinding(final ChildbirthDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Views that also take a listener use findRequiredView and then castView, so the untyped view
    // can be kept in a ClickView field while the typed copy goes to the fragment.
    view = Utils.findRequiredView(source, R.id.lin_time_kind_comprehensive, "field 'linTimeKind' and method 'onViewClicked'");
    target.linTimeKind = Utils.castView(view, R.id.lin_time_kind_comprehensive, "field 'linTimeKind'", LinearLayout.class);
    linTimeKindClickView = view;
    // DebouncingOnClickListener reaches doClick only while the library's shared enabled flag is
    // set. It lets one click through and drops further clicks until a main-thread post re-enables
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same handler with the clicked view, so the fragment
        // must branch on p0's id, and a newly bound clickable view needs its own case there.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so they need no
    // ClickView field.
    target.tvTimeKind = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_comprehensive, "field 'tvTimeKind'", TextView.class);
    target.tvCollectChildbirth = Utils.findRequiredViewAsType(source, R.id.tvCollectChildbirth, "field 'tvCollectChildbirth'", TextView.class);
    target.rvChildbirth = Utils.findRequiredViewAsType(source, R.id.rvChildbirth, "field 'rvChildbirth'", RecyclerView.class);
    target.rvCollectChildbirth = Utils.findRequiredViewAsType(source, R.id.rvCollectChildbirth, "field 'rvCollectChildbirth'", RecyclerView.class);
    // If a lookup throws partway through, the fields assigned before it stay set and the listeners
    // already attached stay attached, and the constructor never returns an Unbinder that could
    // clear them.
    target.barChartNewPigWeightAvgChildbirth = Utils.findRequiredViewAsType(source, R.id.barChartNewPigWeightAvgChildbirth, "field 'barChartNewPigWeightAvgChildbirth'", BarChart.class);
    target.tvNewPigAdviseChildbirth = Utils.findRequiredViewAsType(source, R.id.tvNewPigAdviseChildbirth, "field 'tvNewPigAdviseChildbirth'", TextView.class);
    target.linChartGestationDaysChildbirth = Utils.findRequiredViewAsType(source, R.id.linChartGestationDaysChildbirth, "field 'linChartGestationDaysChildbirth'", LinearLayout.class);
    target.barChartBirthWeightAvgChildbirth = Utils.findRequiredViewAsType(source, R.id.barChartBirthWeightAvgChildbirth, "field 'barChartBirthWeightAvgChildbirth'", BarChart.class);
    target.tvGestationTipsChildbirth = Utils.findRequiredViewAsType(source, R.id.tvGestationTipsChildbirth, "field 'tvGestationTipsChildbirth'", TextView.class);
    target.barChartPreBrith = Utils.findRequiredViewAsType(source, R.id.barChartPreBrith, "field 'barChartPreBrith'", BarChart.class);
    target.tvAdviceSum = Utils.findRequiredViewAsType(source, R.id.tvAdviceSum, "field 'tvAdviceSum'", TextView.class);
    // Each of the four tvShowAdviceMore views repeats the find, cast, remember and listen steps
    // used for linTimeKind.
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore, "field 'tvShowAdviceMore' and method 'onViewClicked'");
    target.tvShowAdviceMore = Utils.castView(view, R.id.tvShowAdviceMore, "field 'tvShowAdviceMore'", TextView.class);
    tvShowAdviceMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdviceMore = Utils.findRequiredViewAsType(source, R.id.tvAdviceMore, "field 'tvAdviceMore'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore2, "field 'tvShowAdviceMore2' and method 'onViewClicked'");
    target.tvShowAdviceMore2 = Utils.castView(view, R.id.tvShowAdviceMore2, "field 'tvShowAdviceMore2'", TextView.class);
    tvShowAdviceMore2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdviceMore2 = Utils.findRequiredViewAsType(source, R.id.tvAdviceMore2, "field 'tvAdviceMore2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore3, "field 'tvShowAdviceMore3' and method 'onViewClicked'");
    target.tvShowAdviceMore3 = Utils.castView(view, R.id.tvShowAdviceMore3, "field 'tvShowAdviceMore3'", TextView.class);
    tvShowAdviceMore3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdviceMore3 = Utils.findRequiredViewAsType(source, R.id.tvAdviceMore3, "field 'tvAdviceMore3'", TextView.class);
    target.tvExplain2 = Utils.findRequiredViewAsType(source, R.id.tvExplain2, "field 'tvExplain2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAdviceMore4, "field 'tvShowAdviceMore4' and method 'onViewClicked'");
    target.tvShowAdviceMore4 = Utils.castView(view, R.id.tvShowAdviceMore4, "field 'tvShowAdviceMore4'", TextView.class);
    tvShowAdviceMore4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdviceMore4 = Utils.findRequiredViewAsType(source, R.id.tvAdviceMore4, "field 'tvAdviceMore4'", TextView.class);
    // In this layout the time view's id is tv_time; the id, not the field name, must match the
    // XML.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; otherwise it clears the fragment's fields first
   * and then the listeners.
   */
  @Override
  public void unbind() {
    ChildbirthDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is copied to a local and nulled before any other step, so the binding counts as
    // cleared even if a later line throws.
    this.target = null;

    // Nulling these fields lets the old view tree be collected while the fragment lives on. Any
    // later use of these fields fails with a NullPointerException instead of touching stale views.
    target.linTimeKind = null;
    target.tvTimeKind = null;
    target.tvCollectChildbirth = null;
    target.rvChildbirth = null;
    target.rvCollectChildbirth = null;
    target.barChartNewPigWeightAvgChildbirth = null;
    target.tvNewPigAdviseChildbirth = null;
    target.linChartGestationDaysChildbirth = null;
    target.barChartBirthWeightAvgChildbirth = null;
    target.tvGestationTipsChildbirth = null;
    target.barChartPreBrith = null;
    target.tvAdviceSum = null;
    target.tvShowAdviceMore = null;
    target.tvAdviceMore = null;
    target.tvExplain = null;
    target.tvShowAdviceMore2 = null;
    target.tvAdviceMore2 = null;
    target.tvShowAdviceMore3 = null;
    target.tvAdviceMore3 = null;
    target.tvExplain2 = null;
    target.tvShowAdviceMore4 = null;
    target.tvAdviceMore4 = null;
    target.tvTime = null;

    // Each anonymous listener captures target, so detaching it drops the view's path back to the
    // fragment. The dereferences assume the constructor completed and set all six ClickView
    // fields.
    linTimeKindClickView.setOnClickListener(null);
    linTimeKindClickView = null;
    tvShowAdviceMoreClickView.setOnClickListener(null);
    tvShowAdviceMoreClickView = null;
    tvShowAdviceMore2ClickView.setOnClickListener(null);
    tvShowAdviceMore2ClickView = null;
    tvShowAdviceMore3ClickView.setOnClickListener(null);
    tvShowAdviceMore3ClickView = null;
    tvShowAdviceMore4ClickView.setOnClickListener(null);
    tvShowAdviceMore4ClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
  }
}
