/*
 * Connects the fragment's annotated view fields and its click handler to an inflated layout, and
 * undoes that connection on unbind. The constructor looks up nine views by ID in the source view,
 * casts each one to its field's type and assigns it to the target. Six of them also get a click
 * listener that forwards to onViewClicked, and those six are kept in fields so unbind can detach
 * them. unbind clears the target's view fields and the listeners, and it can run only once per
 * instance.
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

public class HealthCareInputFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private HealthCareInputFragment target;

    /**
     * Each of these six fields holds a clickable view so unbind can remove its listener; the three
     * views that have no listener are not kept.
     */
    private View view7f09011c;
    private View view7f09012b;
    private View view7f090141;
    private View view7f09098d;
    private View view7f09013e;
    private View view7f09009e;

    public HealthCareInputFragment_ViewBinding(final HealthCareInputFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with an error naming the field and method given in this
        // description, if the ID is not in the layout, so a layout mismatch shows up at bind time.
        view = Utils.findRequiredView(source, R.id.civDataHouseName_inputUseImmunity, "field 'civDataHouseNameInputUseImmunity' and method 'onViewClicked'");
        target.civDataHouseNameInputUseImmunity = Utils.castView(view, R.id.civDataHouseName_inputUseImmunity, "field 'civDataHouseNameInputUseImmunity'", TextView.class);
        view7f09011c = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // open the same dialog twice before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.civDataPigKind_inputUseImmunity, "field 'civDataPigKindInputUseImmunity' and method 'onViewClicked'");
        target.civDataPigKindInputUseImmunity = Utils.castView(view, R.id.civDataPigKind_inputUseImmunity, "field 'civDataPigKindInputUseImmunity'", TextView.class);
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.civDatabatchNum_inputUseImmunity, "field 'civDatabatchNumInputUseImmunity' and method 'onViewClicked'");
        target.civDatabatchNumInputUseImmunity = Utils.castView(view, R.id.civDatabatchNum_inputUseImmunity, "field 'civDatabatchNumInputUseImmunity'", TextView.class);
        view7f090141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, because onViewClicked has no case for this input.
        target.editPigNumInputUseImmunity = Utils.findRequiredViewAsType(source, R.id.editPigNum_inputUseImmunity, "field 'editPigNumInputUseImmunity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvDrugName, "field 'tvDrugName' and method 'onViewClicked'");
        target.tvDrugName = Utils.castView(view, R.id.tvDrugName, "field 'tvDrugName'", TextView.class);
        view7f09098d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are bound without listeners; the fragment only reads or writes their text.
        target.civDataSourceInputUseImmunity = Utils.findRequiredViewAsType(source, R.id.civDataSource_inputUseImmunity, "field 'civDataSourceInputUseImmunity'", TextView.class);
        target.civDataQuantityInputUseImmunity = Utils.findRequiredViewAsType(source, R.id.civDataQuantity_inputUseImmunity, "field 'civDataQuantityInputUseImmunity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.civDataTime_inputUseImmunity, "field 'civDataTimeInputUseImmunity' and method 'onViewClicked'");
        target.civDataTimeInputUseImmunity = Utils.castView(view, R.id.civDataTime_inputUseImmunity, "field 'civDataTimeInputUseImmunity'", TextView.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnInputAll_inputUseImmunity, "field 'btnInputAllInputUseImmunity' and method 'onViewClicked'");
        target.btnInputAllInputUseImmunity = Utils.castView(view, R.id.btnInputAll_inputUseImmunity, "field 'btnInputAllInputUseImmunity'", Button.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HealthCareInputFragment target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the check above catches every later call.
        this.target = null;

        // From here on, the fragment's view fields are null until it is bound again.
        target.civDataHouseNameInputUseImmunity = null;
        target.civDataPigKindInputUseImmunity = null;
        target.civDatabatchNumInputUseImmunity = null;
        target.editPigNumInputUseImmunity = null;
        target.tvDrugName = null;
        target.civDataSourceInputUseImmunity = null;
        target.civDataQuantityInputUseImmunity = null;
        target.civDataTimeInputUseImmunity = null;
        target.btnInputAllInputUseImmunity = null;

        // Listeners are removed too, so the detached views no longer refer to the fragment through
        // them.
        view7f09011c.setOnClickListener(null);
        view7f09011c = null;
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
        view7f090141.setOnClickListener(null);
        view7f090141 = null;
        view7f09098d.setOnClickListener(null);
        view7f09098d = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
    }
}
