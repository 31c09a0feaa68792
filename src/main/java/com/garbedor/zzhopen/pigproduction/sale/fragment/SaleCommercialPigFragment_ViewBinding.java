/*
 * Binds the views of a commercial-pig sale screen onto the fields of a SaleCommercialPigFragment
 * and routes their clicks back to it. The constructor looks up each view by id inside the given
 * root view, casts it and assigns it to the matching fragment field. Four of those views also get
 * a listener that forwards clicks to the fragment's onViewClicked; they are kept in fields so
 * unbind can detach those listeners. unbind may succeed only once per instance.
 */
package com.garbedor.zzhopen.pigproduction.sale.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class SaleCommercialPigFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SaleCommercialPigFragment target;

    /**
     * These four fields hold the clickable views, in binding order, so unbind can remove their
     * listeners.
     */
    private View view2131624147;
    private View view2131624197;
    private View view2131624706;
    private View view2131624711;

    public SaleCommercialPigFragment_ViewBinding(final SaleCommercialPigFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string is used
        // only to name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_batch_pigsale, "field 'tvBatchPigsale' and method 'onViewClicked'");
        target.tvBatchPigsale = Utils.castView(view, R.id.tv_batch_pigsale, "field 'tvBatchPigsale'", TextView.class);
        view2131624147 = view;
        // The listener suppresses rapid repeated clicks; each of the four clickable views sends
        // its clicks to the same onViewClicked, passing the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pigpen_sale, "field 'tvPigpenSale' and method 'onViewClicked'");
        target.tvPigpenSale = Utils.castView(view, R.id.tv_pigpen_sale, "field 'tvPigpenSale'", TextView.class);
        view2131624197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener need no stored reference, since unbind only nulls their
        // fields.
        target.edtNumSale = Utils.findRequiredViewAsType(source, R.id.edt_num_sale, "field 'edtNumSale'", EditText.class);
        target.edtAllWeightSale = Utils.findRequiredViewAsType(source, R.id.edt_allweight_sale, "field 'edtAllWeightSale'", EditText.class);
        target.edtAvgWeightSale = Utils.findRequiredViewAsType(source, R.id.edt_avgweight_sale, "field 'edtAvgWeightSale'", EditText.class);
        target.edtPriceSale = Utils.findRequiredViewAsType(source, R.id.edt_price_sale, "field 'edtPriceSale'", EditText.class);
        target.edtAllMoneySale = Utils.findRequiredViewAsType(source, R.id.edt_allmoney_sale, "field 'edtAllMoneySale'", EditText.class);
        target.tvDaysSale = Utils.findRequiredViewAsType(source, R.id.tv_days_sale, "field 'tvDaysSale'", TextView.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_time_sale, "field 'tvTimeSale' and method 'onViewClicked'");
        target.tvTimeSale = Utils.castView(view, R.id.tv_time_sale, "field 'tvTimeSale'", TextView.class);
        view2131624706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub_sale, "field 'tvSubSale' and method 'onViewClicked'");
        target.tvSubSale = Utils.castView(view, R.id.tv_sub_sale, "field 'tvSubSale'", TextView.class);
        view2131624711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field is bound last, after the time and submit views.
        target.tvStatePigSale = Utils.findRequiredViewAsType(source, R.id.tv_state_pigsale, "field 'tvStatePigSale'", TextView.class);
    }

    @Override
    public void unbind() {
        SaleCommercialPigFragment target = this.target;
        // A second call finds target already null and throws instead of touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBatchPigsale = null;
        target.tvPigpenSale = null;
        target.edtNumSale = null;
        target.edtAllWeightSale = null;
        target.edtAvgWeightSale = null;
        target.edtPriceSale = null;
        target.edtAllMoneySale = null;
        target.tvDaysSale = null;
        target.tvAllCount = null;
        target.tvTimeSale = null;
        target.tvSubSale = null;
        target.tvStatePigSale = null;

        // Each listener is an anonymous class that captures the fragment, so detaching it stops
        // these views from keeping the fragment reachable.
        view2131624147.setOnClickListener(null);
        view2131624147 = null;
        view2131624197.setOnClickListener(null);
        view2131624197 = null;
        view2131624706.setOnClickListener(null);
        view2131624706 = null;
        view2131624711.setOnClickListener(null);
        view2131624711 = null;
    }
}
