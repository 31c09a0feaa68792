/*
 * Connects ImmunityAddFragment's annotated fields to the views of its inflated layout and routes
 * clicks on five of those views to onViewClicked. The constructor looks up each required view by
 * id and casts it to the field's type. For the clickable views it also keeps a reference, so
 * unbind can later detach the listener. unbind clears the fragment's view fields and listeners and
 * may run only once; the fragment calls it from onDestroyView.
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

public class ImmunityAddFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null here marks the binding as already released.
     */
    private ImmunityAddFragment target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View metDataObjectClickView;
    private View metDataCommercialNameClickView;
    private View metDataManufacturerClickView;
    private View metDataSelectTimeClickView;
    private View btnInputClickView;

    public ImmunityAddFragment_ViewBinding(final ImmunityAddFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the description string names the field and method in
        // that error message.
        view = Utils.findRequiredView(source, R.id.metDataObject_immunityAdd, "field 'metDataObjectImmunityAdd' and method 'onViewClicked'");
        target.metDataObjectImmunityAdd = Utils.castView(view, R.id.metDataObject_immunityAdd, "field 'metDataObjectImmunityAdd'", TextView.class);
        metDataObjectClickView = view;
        // The debouncing listener filters rapid repeat clicks, then hands the view to the
        // fragment, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.metDataCommercialName_immunityAdd, "field 'metDataCommercialNameImmunityAdd' and method 'onViewClicked'");
        target.metDataCommercialNameImmunityAdd = Utils.castView(view, R.id.metDataCommercialName_immunityAdd, "field 'metDataCommercialNameImmunityAdd'", TextView.class);
        metDataCommercialNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.civDataDoseImmunityAdd = Utils.findRequiredViewAsType(source, R.id.civDataDose_immunityAdd, "field 'civDataDoseImmunityAdd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.metDataManufacturer_immunityAdd, "field 'metDataManufacturerImmunityAdd' and method 'onViewClicked'");
        target.metDataManufacturerImmunityAdd = Utils.castView(view, R.id.metDataManufacturer_immunityAdd, "field 'metDataManufacturerImmunityAdd'", TextView.class);
        metDataManufacturerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.metDataSelectTime_immunityAdd, "field 'metDataSelectTimeImmunityAdd' and method 'onViewClicked'");
        target.metDataSelectTimeImmunityAdd = Utils.castView(view, R.id.metDataSelectTime_immunityAdd, "field 'metDataSelectTimeImmunityAdd'", TextView.class);
        metDataSelectTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnInput_immunityAdd, "field 'btnInputImmunityAdd' and method 'onViewClicked'");
        target.btnInputImmunityAdd = Utils.castView(view, R.id.btnInput_immunityAdd, "field 'btnInputImmunityAdd'", Button.class);
        btnInputClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtTime = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edtTime'", EditText.class);
        target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
        target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'tvTimeUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        ImmunityAddFragment target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields keeps the destroyed view hierarchy from staying reachable
        // through the fragment.
        target.metDataObjectImmunityAdd = null;
        target.metDataCommercialNameImmunityAdd = null;
        target.civDataDoseImmunityAdd = null;
        target.metDataManufacturerImmunityAdd = null;
        target.metDataSelectTimeImmunityAdd = null;
        target.btnInputImmunityAdd = null;
        target.edtTime = null;
        target.tvTitleTime = null;
        target.tvTimeUnit = null;

        // Listeners are removed so the detached views no longer reference the fragment.
        metDataObjectClickView.setOnClickListener(null);
        metDataObjectClickView = null;
        metDataCommercialNameClickView.setOnClickListener(null);
        metDataCommercialNameClickView = null;
        metDataManufacturerClickView.setOnClickListener(null);
        metDataManufacturerClickView = null;
        metDataSelectTimeClickView.setOnClickListener(null);
        metDataSelectTimeClickView = null;
        btnInputClickView.setOnClickListener(null);
        btnInputClickView = null;
    }
}
