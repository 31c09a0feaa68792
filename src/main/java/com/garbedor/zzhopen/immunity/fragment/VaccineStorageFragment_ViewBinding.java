/*
 * Connects VaccineStorageFragment's annotated fields to the views of its inflated layout and
 * routes clicks on four of them to onViewClicked. The constructor does the lookups against the
 * given root view, and the fragment keeps the returned object as its Unbinder. Later, unbind nulls
 * those fields and removes the click listeners. The clickable views are also held in this object's
 * own fields, because unbind must reach them after the target's fields have been cleared.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class VaccineStorageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null doubles as the already-unbound marker.
     */
    private VaccineStorageFragment target;

    /**
     * Kept only so unbind can detach the listener; views without a click binding need no such
     * reference.
     */
    private View vaccineNameView;
    private View validityTimeView;
    private View btnInputView;
    private View inTimeView;

    public VaccineStorageFragment_ViewBinding(final VaccineStorageFragment target, View
            source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the message names both the field and
        // the method, so the failure points at the missing binding.
        view = Utils.findRequiredView(source, R.id.metDataVaccineName_vaccineStorage, "field 'metDataVaccineNameVaccineStorage' and method 'onViewClicked'");
        target.metDataVaccineNameVaccineStorage = Utils.castView(view, R.id.metDataVaccineName_vaccineStorage, "field 'metDataVaccineNameVaccineStorage'", TextView.class);
        vaccineNameView = view;
        // The debouncing listener drops a repeated click arriving in quick succession, so one
        // burst of taps cannot start the search activity twice. It then hands the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are looked up and type-checked in one call, so a wrong
        // widget type in the layout fails here rather than at first use.
        target.metDataCurrentNameVaccineStorage = Utils.findRequiredViewAsType(source, R.id.metDataCurrentName_vaccineStorage, "field 'metDataCurrentNameVaccineStorage'", TextView.class);
        target.civDataBatchVaccineStorage = Utils.findRequiredViewAsType(source, R.id.civDataBatch_vaccineStorage, "field 'civDataBatchVaccineStorage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.metDataValidityTime_vaccineStorage, "field 'metDataValidityTimeVaccineStorage' and method 'onViewClicked'");
        target.metDataValidityTimeVaccineStorage = Utils.castView(view, R.id.metDataValidityTime_vaccineStorage, "field 'metDataValidityTimeVaccineStorage'", TextView.class);
        validityTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civDataStardardVaccineStorage = Utils.findRequiredViewAsType(source, R.id.civDataStardard_vaccineStorage, "field 'civDataStardardVaccineStorage'", TextView.class);
        target.civDataUseUnitVaccineStorage = Utils.findRequiredViewAsType(source, R.id.civDataUseUnit_vaccineStorage, "field 'civDataUseUnitVaccineStorage'", TextView.class);
        target.metDataManufacturerVaccineStorage = Utils.findRequiredViewAsType(source, R.id.metDataManufacturer_vaccineStorage, "field 'metDataManufacturerVaccineStorage'", TextView.class);
        target.civDataPriceSaleVaccineStorage = Utils.findRequiredViewAsType(source, R.id.civDataPriceSale_vaccineStorage, "field 'civDataPriceSaleVaccineStorage'", TextView.class);
        target.civDataMoneyVaccineStorage = Utils.findRequiredViewAsType(source, R.id.civDataMoney_vaccineStorage, "field 'civDataMoneyVaccineStorage'", TextView.class);
        target.civDataQuantityVaccineStorage = Utils.findRequiredViewAsType(source, R.id.civDataQuantity_vaccineStorage, "field 'civDataQuantityVaccineStorage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnInput_vaccineStorage, "field 'btnInputVaccineStorage' and method 'onViewClicked'");
        target.btnInputVaccineStorage = Utils.castView(view, R.id.btnInput_vaccineStorage, "field 'btnInputVaccineStorage'", Button.class);
        btnInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inTime, "field 'tvInTime' and method 'onViewClicked'");
        target.tvInTime = Utils.castView(view, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
        inTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VaccineStorageFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so this object no longer keeps the fragment
        // reachable.
        this.target = null;

        target.metDataVaccineNameVaccineStorage = null;
        target.metDataCurrentNameVaccineStorage = null;
        target.civDataBatchVaccineStorage = null;
        target.metDataValidityTimeVaccineStorage = null;
        target.civDataStardardVaccineStorage = null;
        target.civDataUseUnitVaccineStorage = null;
        target.metDataManufacturerVaccineStorage = null;
        target.civDataPriceSaleVaccineStorage = null;
        target.civDataMoneyVaccineStorage = null;
        target.civDataQuantityVaccineStorage = null;
        target.btnInputVaccineStorage = null;
        target.tvInTime = null;

        // The anonymous listeners capture the fragment, so removing them keeps views that outlive
        // the binding from holding on to it.
        vaccineNameView.setOnClickListener(null);
        vaccineNameView = null;
        validityTimeView.setOnClickListener(null);
        validityTimeView = null;
        btnInputView.setOnClickListener(null);
        btnInputView = null;
        inTimeView.setOnClickListener(null);
        inTimeView = null;
    }
}
