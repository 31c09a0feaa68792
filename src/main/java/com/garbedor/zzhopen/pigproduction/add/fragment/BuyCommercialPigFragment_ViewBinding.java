/*
 * Looks up twelve views in source by resource id and assigns each to its field on the fragment.
 * Five of them are wired to the fragment's single onViewClicked(View) handler through debouncing
 * listeners. Those five views are also kept in this object, so unbind can detach their listeners
 * after it has nulled the fragment's fields. The layout must already contain every id, or
 * construction throws. unbind may run once per binding, and a second call throws.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;

/**
 * Binds BuyCommercialPigFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class BuyCommercialPigFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on it to reject a
   * second call.
   */
  private BuyCommercialPigFragment target;

  /**
   * These references are needed because unbind nulls the fragment's own fields before it detaches
   * the listeners.
   */
  private View viewtv_pigpen_buy;
  private View viewtv_purchase_type;
  private View viewtv_time_buy;
  private View viewtv_state_pigbuy;
  private View viewtv_sub_buy;

  public BuyCommercialPigFragment_ViewBinding(final BuyCommercialPigFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once as a
    // plain View, then cast to the field's type.
    View view;
    // The lookup throws if the id is absent or the view has another type. The description string
    // names the field in that error.
    target.etBatchBuy = Utils.findRequiredViewAsType(source, R.id.et_batch_buy, "field 'etBatchBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pigpen_buy, "field 'tvPigpenBuy' and method 'onViewClicked'");
    target.tvPigpenBuy = Utils.castView(view, R.id.tv_pigpen_buy, "field 'tvPigpenBuy'", TextView.class);
    viewtv_pigpen_buy = view;
    // Debounced: after one of these clicks, further clicks are ignored until the main thread
    // re-enables them, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method. The view passed in is the only thing that tells
        // the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_type, "field 'tvPurchaseType' and method 'onViewClicked'");
    target.tvPurchaseType = Utils.castView(view, R.id.tv_purchase_type, "field 'tvPurchaseType'", TextView.class);
    viewtv_purchase_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNumBuy = Utils.findRequiredViewAsType(source, R.id.edt_num_buy, "field 'edtNumBuy'", EditText.class);
    target.edtAllweightBuy = Utils.findRequiredViewAsType(source, R.id.edt_allweight_buy, "field 'edtAllweightBuy'", EditText.class);
    target.edtAvgweightBuy = Utils.findRequiredViewAsType(source, R.id.edt_avgweight_buy, "field 'edtAvgweightBuy'", EditText.class);
    target.edtDayBuy = Utils.findRequiredViewAsType(source, R.id.edt_day_buy, "field 'edtDayBuy'", EditText.class);
    target.edtAllmoneyBuy = Utils.findRequiredViewAsType(source, R.id.edt_allmoney_buy, "field 'edtAllmoneyBuy'", EditText.class);
    target.edtPriceBuy = Utils.findRequiredViewAsType(source, R.id.edt_price_buy, "field 'edtPriceBuy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_buy, "field 'tvTimeBuy' and method 'onViewClicked'");
    target.tvTimeBuy = Utils.castView(view, R.id.tv_time_buy, "field 'tvTimeBuy'", TextView.class);
    viewtv_time_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_pigbuy, "field 'tvStatePigbuy' and method 'onViewClicked'");
    target.tvStatePigbuy = Utils.castView(view, R.id.tv_state_pigbuy, "field 'tvStatePigbuy'", TextView.class);
    viewtv_state_pigbuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_buy, "field 'tvSubBuy' and method 'onViewClicked'");
    // The submit view is cast to Button, unlike the TextViews above. If its layout type changes,
    // the cast here throws.
    target.tvSubBuy = Utils.castView(view, R.id.tv_sub_buy, "field 'tvSubBuy'", Button.class);
    viewtv_sub_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCommercialPigFragment target = this.target;
    // Rejects a second unbind instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before clearing the fields, so it holds
    // nothing once unbind returns.
    this.target = null;

    target.etBatchBuy = null;
    target.tvPigpenBuy = null;
    target.tvPurchaseType = null;
    target.edtNumBuy = null;
    target.edtAllweightBuy = null;
    target.edtAvgweightBuy = null;
    target.edtDayBuy = null;
    target.edtAllmoneyBuy = null;
    target.edtPriceBuy = null;
    target.tvTimeBuy = null;
    target.tvStatePigbuy = null;
    target.tvSubBuy = null;

    // Detaching the listener removes the link from the view back to the fragment that was made in
    // the constructor. The cached reference is then cleared.
    viewtv_pigpen_buy.setOnClickListener(null);
    viewtv_pigpen_buy = null;

    viewtv_purchase_type.setOnClickListener(null);
    viewtv_purchase_type = null;

    viewtv_time_buy.setOnClickListener(null);
    viewtv_time_buy = null;

    viewtv_state_pigbuy.setOnClickListener(null);
    viewtv_state_pigbuy = null;

    viewtv_sub_buy.setOnClickListener(null);
    viewtv_sub_buy = null;
  }
}
