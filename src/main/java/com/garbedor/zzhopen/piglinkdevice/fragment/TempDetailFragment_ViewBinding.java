/*
 * Wires TempDetailFragment's annotated fields to the views of its inflated layout, and later
 * removes that wiring. The constructor looks up each id in the source view and assigns the result
 * to the matching field. A missing view, or one of the wrong type, makes the lookup throw with the
 * field named in the message. The four date views also get click listeners that forward to
 * onViewClicked, and those views are kept in fields so that unbind can detach the listeners.
 * unbind may run only once: it clears the target, nulls every bound field and listener view, and
 * throws IllegalStateException on a second call.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.garbedor.zzhopen.R;

public class TempDetailFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private TempDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener of tvStartTime. The next three fields do the
   * same for tvTempTime, tvAbnormalStartTime and tvAbnormalEndTime, in that order.
   */
  private View view7f090af9;

  private View view7f090b13;

  private View view7f09085a;

  private View view7f090859;

  public TempDetailFragment_ViewBinding(final TempDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvEarId = Utils.findRequiredViewAsType(source, R.id.tvEarId, "field 'tvEarId'", TextView.class);
    target.tvPigpenName = Utils.findRequiredViewAsType(source, R.id.tvPigpenName, "field 'tvPigpenName'", TextView.class);
    // A clickable view is first found untyped, then cast for its field, then stored and given a
    // listener. Its description names both the field and the method, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view7f090af9 = view;
    // The listener hands the clicked view to onViewClicked, which picks the picker to open by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tvStatusTime, "field 'tvStatusTime'", TextView.class);
    target.tvContinueTime = Utils.findRequiredViewAsType(source, R.id.tvContinueTime, "field 'tvContinueTime'", TextView.class);
    target.tvHistoryCount = Utils.findRequiredViewAsType(source, R.id.tvHistoryCount, "field 'tvHistoryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTempTime, "field 'tvTempTime' and method 'onViewClicked'");
    target.tvTempTime = Utils.castView(view, R.id.tvTempTime, "field 'tvTempTime'", TextView.class);
    view7f090b13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectTempTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTempTime, "field 'tvSelectTempTime'", TextView.class);
    target.tvSelectTempValue = Utils.findRequiredViewAsType(source, R.id.tvSelectTempValue, "field 'tvSelectTempValue'", TextView.class);
    target.lineChartTemp = Utils.findRequiredViewAsType(source, R.id.lineChartTemp, "field 'lineChartTemp'", LineChart.class);
    target.tvTempAdvise = Utils.findRequiredViewAsType(source, R.id.tvTempAdvise, "field 'tvTempAdvise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAbnormalStartTime, "field 'tvAbnormalStartTime' and method 'onViewClicked'");
    target.tvAbnormalStartTime = Utils.castView(view, R.id.tvAbnormalStartTime, "field 'tvAbnormalStartTime'", TextView.class);
    view7f09085a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbnormalEndTime, "field 'tvAbnormalEndTime' and method 'onViewClicked'");
    target.tvAbnormalEndTime = Utils.castView(view, R.id.tvAbnormalEndTime, "field 'tvAbnormalEndTime'", TextView.class);
    view7f090859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectAbnormalTime = Utils.findRequiredViewAsType(source, R.id.tvSelectAbnormalTime, "field 'tvSelectAbnormalTime'", TextView.class);
    target.tvSelectAbnormalValue = Utils.findRequiredViewAsType(source, R.id.tvSelectAbnormalValue, "field 'tvSelectAbnormalValue'", TextView.class);
    target.lineChartAbnormal = Utils.findRequiredViewAsType(source, R.id.lineChartAbnormal, "field 'lineChartAbnormal'", LineChart.class);
    target.tvAbnormalAdvise = Utils.findRequiredViewAsType(source, R.id.tvAbnormalAdvise, "field 'tvAbnormalAdvise'", TextView.class);
  }

  @Override
  public void unbind() {
    TempDetailFragment target = this.target;
    // The target is cleared before any field is touched, so a repeated call fails here and does
    // nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until a new binding assigns them again.
    target.tvEarId = null;
    target.tvPigpenName = null;
    target.tvStartTime = null;
    target.tvTemp = null;
    target.tvStatus = null;
    target.tvStatusTime = null;
    target.tvContinueTime = null;
    target.tvHistoryCount = null;
    target.tvTempTime = null;
    target.tvSelectTempTime = null;
    target.tvSelectTempValue = null;
    target.lineChartTemp = null;
    target.tvTempAdvise = null;
    target.tvAbnormalStartTime = null;
    target.tvAbnormalEndTime = null;
    target.tvSelectAbnormalTime = null;
    target.tvSelectAbnormalValue = null;
    target.lineChartAbnormal = null;
    target.tvAbnormalAdvise = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    view7f090af9.setOnClickListener(null);
    view7f090af9 = null;
    view7f090b13.setOnClickListener(null);
    view7f090b13 = null;
    view7f09085a.setOnClickListener(null);
    view7f09085a = null;
    view7f090859.setOnClickListener(null);
    view7f090859 = null;
  }
}
