/*
 * Connects PigProductionFragment to its layout. The constructor fills nine count TextViews and two
 * RecyclerViews on the fragment, then gives each of sixteen tappable views a debounced listener
 * that forwards the tapped view to onViewClicked(View). unbind is meant to run once afterwards: it
 * nulls those fragment fields and detaches every listener. Each tappable view is kept in its own
 * field here only so that unbind can reach it again.
 */
package com.garbedor.zzhopen.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class PigProductionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the guard against being
   * called twice.
   */
  private PigProductionFragment target;

  /**
   * The nine lin_cgviQuantity views wrap the count rows; the taps land on these rows, not on the
   * TextViews that show the numbers.
   */
  private View viewLinCgviQuantityFemalePigProduction;

  private View viewLinCgviQuantityNotPregnantPigProduction;

  private View viewLinCgviQuantityPregnantPigProduction;

  private View viewLinCgviQuantityReservePigProduction;

  private View viewLinCgviQuantityDeliverPigProduction;

  private View viewLinCgviQuantityMalePigProduction;

  private View viewLinCgviQuantityProtectGrowPigProduction;

  private View viewLinCgviQuantityGrowFatPigProduction;

  private View viewLinCgviQuantityChildPigProduction;

  /**
   * The inventory row, the four feed entries and the two backfat entries below share the same
   * handler as the count rows.
   */
  private View viewLlInventory;

  private View viewLinfeedUseAdd;

  private View viewLinfeedUseRecord;

  private View viewLinfeedKind;

  private View viewLinfeedKindAdd;

  private View viewLinMeasureBackfat;

  private View viewLinRecordBackfat;

  /**
   * source is the root view that must hold every id below; target is stored first so unbind can
   * find it later.
   */
  public PigProductionFragment_ViewBinding(final PigProductionFragment target, View source) {
    this.target = target;

    // One local reused for all sixteen lookups; the per-view fields, not this variable, keep each
    // view for unbind.
    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so a renamed id fails
    // here at bind time, not at first use.
    target.cgviQuantityFemalePigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityFemale_pigProduction, "field 'cgviQuantityFemalePigProduction'", TextView.class);
    target.cgviQuantityNotPregnantPigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityNotPregnant_pigProduction, "field 'cgviQuantityNotPregnantPigProduction'", TextView.class);
    target.cgviQuantityPregnantPigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityPregnant_pigProduction, "field 'cgviQuantityPregnantPigProduction'", TextView.class);
    target.cgviQuantityDeliverPigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityDeliver_pigProduction, "field 'cgviQuantityDeliverPigProduction'", TextView.class);
    target.cgviQuantityReservePigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityReserve_pigProduction, "field 'cgviQuantityReservePigProduction'", TextView.class);
    target.cgviQuantityMalePigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityMale_pigProduction, "field 'cgviQuantityMalePigProduction'", TextView.class);
    target.cgviQuantityProtectGrowPigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityProtectGrow_pigProduction, "field 'cgviQuantityProtectGrowPigProduction'", TextView.class);
    target.cgviQuantityGrowFatPigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityGrowFat_pigProduction, "field 'cgviQuantityGrowFatPigProduction'", TextView.class);
    // The fragment field is cgviQuantityChild_pigProduction, with the underscore, so renaming it
    // on the fragment must be mirrored here.
    target.cgviQuantityChild_pigProduction = Utils.findRequiredViewAsType(source, R.id.cgviQuantityChild_pigProduction, "field 'cgviQuantityChild_pigProduction'", TextView.class);
    // Only the two RecyclerViews are looked up; no adapter or layout manager is set on them here.
    target.rvFemalePigProduction = Utils.findRequiredViewAsType(source, R.id.rvFemale_pigProduction, "field 'rvFemalePigProduction'", RecyclerView.class);
    target.rvCommodityPigProduction = Utils.findRequiredViewAsType(source, R.id.rvCommodity_pigProduction, "field 'rvCommodityPigProduction'", RecyclerView.class);
    // findRequiredView checks only that the id exists, not the view's type, because a listener
    // needs no more than a View.
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityFemale_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityFemalePigProduction = view;
    // Every handler passes the tapped view p0, so onViewClicked can tell the sixteen sources apart
    // only through that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityNotPregnant_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityNotPregnantPigProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityPregnant_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityPregnantPigProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reserve is wired before Deliver here, while the TextViews above set Deliver before Reserve;
    // the order has no effect because each view is found by its own id.
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityReserve_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityReservePigProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityDeliver_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityDeliverPigProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityMale_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityMalePigProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityProtectGrow_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityProtectGrowPigProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityGrowFat_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityGrowFatPigProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cgviQuantityChild_pigProduction, "method 'onViewClicked'");
    viewLinCgviQuantityChildPigProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llInventory starts the second group of taps, outside the count rows, and still calls the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.llInventory, "method 'onViewClicked'");
    viewLlInventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linfeed_useAdd, "method 'onViewClicked'");
    viewLinfeedUseAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linfeed_useRecord, "method 'onViewClicked'");
    viewLinfeedUseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linfeed_kind, "method 'onViewClicked'");
    viewLinfeedKind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linfeed_kind_Add is a different id from linfeed_kind, and both are required, so the layout
    // must contain each.
    view = Utils.findRequiredView(source, R.id.linfeed_kind_Add, "method 'onViewClicked'");
    viewLinfeedKindAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_measure_backfat, "method 'onViewClicked'");
    viewLinMeasureBackfat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the sixteen listeners; a new tappable view needs a field above, a block here and
    // a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.lin_record_backfat, "method 'onViewClicked'");
    viewLinRecordBackfat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PigProductionFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard holds even if a later line in this method throws.
    this.target = null;

    // Nulling these drops the fragment's links to the old view tree; any use after unbind then
    // fails with a null pointer instead of touching stale views.
    target.cgviQuantityFemalePigProduction = null;
    target.cgviQuantityNotPregnantPigProduction = null;
    target.cgviQuantityPregnantPigProduction = null;
    target.cgviQuantityDeliverPigProduction = null;
    target.cgviQuantityReservePigProduction = null;
    target.cgviQuantityMalePigProduction = null;
    target.cgviQuantityProtectGrowPigProduction = null;
    target.cgviQuantityGrowFatPigProduction = null;
    target.cgviQuantityChild_pigProduction = null;
    target.rvFemalePigProduction = null;
    target.rvCommodityPigProduction = null;

    // Each listener captures target, so detaching it from its view removes that path from the view
    // tree back to the fragment.
    viewLinCgviQuantityFemalePigProduction.setOnClickListener(null);
    viewLinCgviQuantityFemalePigProduction = null;
    viewLinCgviQuantityNotPregnantPigProduction.setOnClickListener(null);
    viewLinCgviQuantityNotPregnantPigProduction = null;
    viewLinCgviQuantityPregnantPigProduction.setOnClickListener(null);
    viewLinCgviQuantityPregnantPigProduction = null;
    viewLinCgviQuantityReservePigProduction.setOnClickListener(null);
    viewLinCgviQuantityReservePigProduction = null;
    viewLinCgviQuantityDeliverPigProduction.setOnClickListener(null);
    viewLinCgviQuantityDeliverPigProduction = null;
    viewLinCgviQuantityMalePigProduction.setOnClickListener(null);
    viewLinCgviQuantityMalePigProduction = null;
    viewLinCgviQuantityProtectGrowPigProduction.setOnClickListener(null);
    viewLinCgviQuantityProtectGrowPigProduction = null;
    viewLinCgviQuantityGrowFatPigProduction.setOnClickListener(null);
    viewLinCgviQuantityGrowFatPigProduction = null;
    viewLinCgviQuantityChildPigProduction.setOnClickListener(null);
    viewLinCgviQuantityChildPigProduction = null;
    viewLlInventory.setOnClickListener(null);
    viewLlInventory = null;
    viewLinfeedUseAdd.setOnClickListener(null);
    viewLinfeedUseAdd = null;
    viewLinfeedUseRecord.setOnClickListener(null);
    viewLinfeedUseRecord = null;
    viewLinfeedKind.setOnClickListener(null);
    viewLinfeedKind = null;
    viewLinfeedKindAdd.setOnClickListener(null);
    viewLinfeedKindAdd = null;
    viewLinMeasureBackfat.setOnClickListener(null);
    viewLinMeasureBackfat = null;
    viewLinRecordBackfat.setOnClickListener(null);
    // Like the other fifteen views, it is cleared right after its listener, leaving this object
    // holding no views at all.
    viewLinRecordBackfat = null;
  }
}
