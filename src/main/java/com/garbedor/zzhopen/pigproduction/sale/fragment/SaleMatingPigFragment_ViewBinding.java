/*
 * Binds the sale fragment's view fields to views found by id under the given root view, and
 * connects seven of them to the fragment's single onViewClicked handler. The constructor does
 * every lookup at once, so a missing or wrongly typed view fails when the binding is created, not
 * later when the field is used. The EditText fields, tvDays and tvAllCount are only assigned and
 * get no listener. unbind reverses the work: it clears every fragment field, detaches the
 * listeners and can run only once per binding.
 */
package com.garbedor.zzhopen.pigproduction.sale.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class SaleMatingPigFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared so a second unbind can be detected.
   */
  private SaleMatingPigFragment target;

  /**
   * The seven click-view fields keep their own references to the clickable views because unbind
   * nulls the fragment's fields before it removes the listeners and so cannot reach the views
   * through them.
   */
  private View sexClickView;
    private View batchPigsaleClickView;

    private View pigTypeClickView;

    private View pigpenSaleClickView;

    private View timeSaleClickView;

    private View subSaleClickView;

    private View choicePzClickView;

  public SaleMatingPigFragment_ViewBinding(final SaleMatingPigFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id under source; the description string only
    // appears in that error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    sexClickView = view;
    // A debouncing listener ignores further clicks on any debounced view until the current click
    // has been dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same handler, so the fragment must tell the views
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_pigsale, "field 'tvBatchPigsale' and method 'onViewClicked'");
    target.tvBatchPigsale = Utils.castView(view, R.id.tv_batch_pigsale, "field 'tvBatchPigsale'", TextView.class);
    batchPigsaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pigtype, "field 'tvPigType' and method 'onViewClicked'");
    target.tvPigType = Utils.castView(view, R.id.tv_pigtype, "field 'tvPigType'", TextView.class);
    pigTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pigpen_sale, "field 'tvPigpenSale' and method 'onViewClicked'");
    target.tvPigpenSale = Utils.castView(view, R.id.tv_pigpen_sale, "field 'tvPigpenSale'", TextView.class);
    pigpenSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound with a type check only: no listener is set, so there is no click-view
    // field for them and nothing for unbind to detach.
    target.edtNumSale = Utils.findRequiredViewAsType(source, R.id.edt_num_sale, "field 'edtNumSale'", EditText.class);
    target.edtAllWeightSale = Utils.findRequiredViewAsType(source, R.id.edt_allweight_sale, "field 'edtAllWeightSale'", EditText.class);
    target.edtAvgWeightSale = Utils.findRequiredViewAsType(source, R.id.edt_avgweight_sale, "field 'edtAvgWeightSale'", EditText.class);
    target.edtPriceSale = Utils.findRequiredViewAsType(source, R.id.edt_price_sale, "field 'edtPriceSale'", EditText.class);
    target.edtAllMoneySale = Utils.findRequiredViewAsType(source, R.id.edt_allmoney_sale, "field 'edtAllMoneySale'", EditText.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days_sale, "field 'tvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_sale, "field 'tvTimeSale' and method 'onViewClicked'");
    target.tvTimeSale = Utils.castView(view, R.id.tv_time_sale, "field 'tvTimeSale'", TextView.class);
    timeSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_sale, "field 'tvSubSale' and method 'onViewClicked'");
    target.tvSubSale = Utils.castView(view, R.id.tv_sub_sale, "field 'tvSubSale'", TextView.class);
    subSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choicepz, "field 'tvChoicePz' and method 'onViewClicked'");
    target.tvChoicePz = Utils.castView(view, R.id.tv_choicepz, "field 'tvChoicePz'", TextView.class);
    choicePzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the fragment's fields can still be cleared after the binding's own
    // reference has been dropped.
    SaleMatingPigFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the destroyed layout so the
    // fragment does not keep them reachable.
    target.tvSex = null;
    target.tvBatchPigsale = null;
    target.tvPigType = null;
    target.tvPigpenSale = null;
    target.edtNumSale = null;
    target.edtAllWeightSale = null;
    target.edtAvgWeightSale = null;
    target.edtPriceSale = null;
    target.edtAllMoneySale = null;
    target.tvDays = null;
    target.tvTimeSale = null;
    target.tvSubSale = null;
    target.tvChoicePz = null;
    target.tvAllCount = null;

    // Listeners are removed as well because each anonymous listener captures the fragment and
    // would keep it reachable from the views.
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    batchPigsaleClickView.setOnClickListener(null);
    batchPigsaleClickView = null;
    pigTypeClickView.setOnClickListener(null);
    pigTypeClickView = null;
    pigpenSaleClickView.setOnClickListener(null);
    pigpenSaleClickView = null;
    timeSaleClickView.setOnClickListener(null);
    timeSaleClickView = null;
    subSaleClickView.setOnClickListener(null);
    subSaleClickView = null;
    choicePzClickView.setOnClickListener(null);
    choicePzClickView = null;
  }
}
