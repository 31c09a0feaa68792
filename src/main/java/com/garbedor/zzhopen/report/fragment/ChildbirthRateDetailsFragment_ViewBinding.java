/*
 * Binds the childbirth-rate report layout to ChildbirthRateDetailsFragment. It fetches 24 views by
 * id into the fragment's fields, among them a line chart, a list, three image-and-text pairs and
 * five rate labels, and sends clicks on four views to the fragment's onViewClicked(View).
 * Construction does every lookup immediately and throws on the first id that is missing or of
 * another type. unbind may run once; it nulls all 24 fields and detaches the four listeners.
 * Besides target, the four ClickView fields are the only state the two calls share.
 */
package com.garbedor.zzhopen.report.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.garbedor.zzhopen.R;

public class ChildbirthRateDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how unbind detects repeated
   * use.
   */
  private ChildbirthRateDetailsFragment target;

  /**
   * These four fields hold only the views that received listeners, which gives unbind a handle to
   * them that does not depend on the fragment's fields.
   */
  private View linTimeKindClickView;

  private View tvShowAdviceMoreClickView;

  private View tvShowAdviceMore2ClickView;

  private View tvTimeClickView;

  /**
   * Every required id must exist in source's hierarchy. A missing view, or one of the wrong class,
   * throws IllegalStateException from the library, and the message includes the quoted field or
   * method description.
   */
  public ChildbirthRateDetailsFragment_ViewBinding(final ChildbirthRateDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The other report fragments' bindings use the same ids, so this fragment's layout must also
    // declare lin_time_kind_comprehensive, tv_time_kind_comprehensive and tvTime.
    view = Utils.findRequiredView(source, R.id.lin_time_kind_comprehensive, "field 'linTimeKind' and method 'onViewClicked'");
    target.linTimeKind = Utils.castView(view, R.id.lin_time_kind_comprehensive, "field 'linTimeKind'", LinearLayout.class);
    linTimeKindClickView = view;
    // The listener captures the final parameter target, so the fragment stays reachable from this
    // view until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this one handler, so it must tell clicks apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTimeKind = Utils.findRequiredViewAsType(source, R.id.tv_time_kind_comprehensive, "field 'tvTimeKind'", TextView.class);
    target.tvCollectChildbirthRate = Utils.findRequiredViewAsType(source, R.id.tvCollectChildbirthRate, "field 'tvCollectChildbirthRate'", TextView.class);
    target.ivActualChildbirthRate = Utils.findRequiredViewAsType(source, R.id.ivActualChildbirthRate, "field 'ivActualChildbirthRate'", ImageView.class);
    target.tvActualChildbirthRate = Utils.findRequiredViewAsType(source, R.id.tvActualChildbirthRate, "field 'tvActualChildbirthRate'", TextView.class);
    target.ivIndustryChildbirthRate = Utils.findRequiredViewAsType(source, R.id.ivIndustryChildbirthRate, "field 'ivIndustryChildbirthRate'", ImageView.class);
    target.tvIndustryChildbirthRate = Utils.findRequiredViewAsType(source, R.id.tvIndustryChildbirthRate, "field 'tvIndustryChildbirthRate'", TextView.class);
    target.ivTargetChildbirthRate = Utils.findRequiredViewAsType(source, R.id.ivTargetChildbirthRate, "field 'ivTargetChildbirthRate'", ImageView.class);
    target.tvTargetChildbirthRate = Utils.findRequiredViewAsType(source, R.id.tvTargetChildbirthRate, "field 'tvTargetChildbirthRate'", TextView.class);
    target.lineChartChildbirthRate = Utils.findRequiredViewAsType(source, R.id.lineChartChildbirthRate, "field 'lineChartChildbirthRate'", LineChart.class);
    target.rvChildbirthRate = Utils.findRequiredViewAsType(source, R.id.rvChildbirthRate, "field 'rvChildbirthRate'", RecyclerView.class);
    // The five rate labels use snake_case ids while their fields are camelCase; only the id has to
    // match the layout.
    target.tvRateReturn = Utils.findRequiredViewAsType(source, R.id.tv_rate_return, "field 'tvRateReturn'", TextView.class);
    target.tvRateAbortion = Utils.findRequiredViewAsType(source, R.id.tv_rate_abortion, "field 'tvRateAbortion'", TextView.class);
    target.tvRateDie = Utils.findRequiredViewAsType(source, R.id.tv_rate_die, "field 'tvRateDie'", TextView.class);
    target.tvRateDeliver = Utils.findRequiredViewAsType(source, R.id.tv_rate_deliver, "field 'tvRateDeliver'", TextView.class);
    target.tvRateEmpty = Utils.findRequiredViewAsType(source, R.id.tv_rate_empty, "field 'tvRateEmpty'", TextView.class);
    // lin_loss_breed is cast to FrameLayout, so changing it in the layout to a LinearLayout, or to
    // any type that is not a FrameLayout, makes castView throw here.
    target.linLossBreed = Utils.findRequiredViewAsType(source, R.id.lin_loss_breed, "field 'linLossBreed'", FrameLayout.class);
    target.tvAdviceChildbirthRate = Utils.findRequiredViewAsType(source, R.id.tvAdviceChildbirthRate, "field 'tvAdviceChildbirthRate'", TextView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tvAdvice, "field 'tvAdvice'", TextView.class);
    // Clickable views go through findRequiredView and then castView, so the untyped view can be
    // saved for unbind.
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
    // Here the time view's id is tvTime, while the other two bindings look up tv_time. Renaming it
    // in the XML means changing both R.id.tvTime references on these lines.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. The check below makes a second call throw instead of running with a
   * null target.
   */
  @Override
  public void unbind() {
    ChildbirthRateDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before anything else marks the binding as cleared even if a later line
    // throws.
    this.target = null;

    // After this block every view field this binding set on the fragment is null, so fragment code
    // that runs after unbind cannot use them without a null check.
    target.linTimeKind = null;
    target.tvTimeKind = null;
    target.tvCollectChildbirthRate = null;
    target.ivActualChildbirthRate = null;
    target.tvActualChildbirthRate = null;
    target.ivIndustryChildbirthRate = null;
    target.tvIndustryChildbirthRate = null;
    target.ivTargetChildbirthRate = null;
    target.tvTargetChildbirthRate = null;
    target.lineChartChildbirthRate = null;
    target.rvChildbirthRate = null;
    target.tvRateReturn = null;
    target.tvRateAbortion = null;
    target.tvRateDie = null;
    target.tvRateDeliver = null;
    target.tvRateEmpty = null;
    target.linLossBreed = null;
    target.tvAdviceChildbirthRate = null;
    target.tvAdvice = null;
    target.tvShowAdviceMore = null;
    target.tvAdviceMore = null;
    target.tvShowAdviceMore2 = null;
    target.tvAdviceMore2 = null;
    target.tvTime = null;

    // Removing the listeners breaks the view-to-fragment reference each anonymous listener holds.
    // The fields are then nulled so the binding keeps no views.
    linTimeKindClickView.setOnClickListener(null);
    linTimeKindClickView = null;
    tvShowAdviceMoreClickView.setOnClickListener(null);
    tvShowAdviceMoreClickView = null;
    tvShowAdviceMore2ClickView.setOnClickListener(null);
    tvShowAdviceMore2ClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
  }
}
