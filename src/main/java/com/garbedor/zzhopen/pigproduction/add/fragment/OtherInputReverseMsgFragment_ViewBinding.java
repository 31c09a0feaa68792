/*
 * Binds the fragment's form views by id and routes their clicks to its onViewClicked. The
 * constructor looks up each view, assigns it to the matching fragment field with the expected
 * type, and keeps the clickable ones in its own fields. Each click listener is a
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind reverses all of this: it
 * drops the target, nulls the fragment's view fields and detaches every listener. A second call to
 * unbind throws.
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

public class OtherInputReverseMsgFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect that it is being called a
     * second time.
     */
    private OtherInputReverseMsgFragment target;

    /**
     * Holds each view that received a listener so unbind can detach it. Two of them,
     * lin_getEarId_inputreserve and tvFamily, have no matching field on the fragment.
     */
    private View view2131297501;
    private View view2131297866;
    private View view2131297869;

    private View view2131297891;
    private View view2131297889;
    private View view2131297882;
    private View view2131296416;
    private View view2131298784, view2131298753;

    public OtherInputReverseMsgFragment_ViewBinding(final OtherInputReverseMsgFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the layout has no view with that id or the view is not
        // of the given class.
        target.civDataEarIdOtherInputReserve = Utils.findRequiredViewAsType(source, R.id.metDataEarIdOther_inputReserve, "field 'civDataEarIdOtherInputReserve'", EditText.class);
        target.civDataOticNotchOtherInputReserve = Utils.findRequiredViewAsType(source, R.id.civDataOticNotchOther_inputReserve, "field 'civDataOticNotchOtherInputReserve'", EditText.class);
        // Each clickable view is looked up once, cast into the fragment field, and kept here for
        // detaching later.
        View view = Utils.findRequiredView(source, R.id.metDataBirthdayOther_inputReserve, "field 'civDataBirthdayOtherInputReserve' and method 'onViewClicked'");
        target.civDataBirthdayOtherInputReserve = Utils.castView(view, R.id.metDataBirthdayOther_inputReserve, "field 'civDataBirthdayOtherInputReserve'", TextView.class);
        view2131297866 = view;
        // Every click, whatever its source, goes to the single onViewClicked, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.metDataBreedOther_inputReserve, "field 'civDataBreedOtherInputReserve' and method 'onViewClicked'");
        target.civDataBreedOtherInputReserve = Utils.castView(view1, R.id.metDataBreedOther_inputReserve, "field 'civDataBreedOtherInputReserve'", TextView.class);
        view2131297869 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.metDataStrainOther_inputReserve, "field 'civDataStrainOtherInputReserve' and method 'onViewClicked'");
        target.civDataStrainOtherInputReserve = Utils.castView(view3, R.id.metDataStrainOther_inputReserve, "field 'civDataStrainOtherInputReserve'", TextView.class);
        view2131297891 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The source, parent and field inputs are bound as fields only; they have no click
        // handling.
        target.civDataSourceOtherInputReserve = Utils.findRequiredViewAsType(source, R.id.civDataSourceOther_inputReserve, "field 'civDataSourceOtherInputReserve'", EditText.class);
        target.civDataMaternalOtherInputReserve = Utils.findRequiredViewAsType(source, R.id.civDataMaternalOther_inputReserve, "field 'civDataMaternalOtherInputReserve'", EditText.class);
        target.civDataPaternalOtherInputReserve = Utils.findRequiredViewAsType(source, R.id.civDataPaternalOther_inputReserve, "field 'civDataPaternalOtherInputReserve'", EditText.class);
        View view4 = Utils.findRequiredView(source, R.id.metDataHouseOther_inputReserve, "field 'civDataHouseOtherInputReserve' and method 'onViewClicked'");
        target.civDataHouseOtherInputReserve = Utils.castView(view4, R.id.metDataHouseOther_inputReserve, "field 'civDataHouseOtherInputReserve'", TextView.class);
        view2131297882 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civDataFieldOtherInputReserve = Utils.findRequiredViewAsType(source, R.id.civDataFieldOther_inputReserve, "field 'civDataFieldOtherInputReserve'", EditText.class);
        View view5 = Utils.findRequiredView(source, R.id.btnInputOther_inputReserve, "field 'btnInputOtherInputReserve' and method 'onViewClicked'");
        target.btnInputOtherInputReserve = Utils.castView(view5, R.id.btnInputOther_inputReserve, "field 'btnInputOtherInputReserve'", Button.class);
        view2131296416 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.metDataPigKind_inputReserve, "field 'metDataPigKindInputReserve' and method 'onViewClicked'");
        target.metDataPigKindInputReserve = Utils.castView(view6, R.id.metDataPigKind_inputReserve, "field 'metDataPigKindInputReserve'", TextView.class);
        view2131297889 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tvGetTime, "field 'tvGetTime' and method 'onViewClicked'");
        target.tvGetTime = Utils.castView(view7, R.id.tvGetTime, "field 'tvGetTime'", TextView.class);
        view2131298784 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etValue is bound without a listener, while the ear-number row is bound for clicks only.
        target.etValue = Utils.findRequiredViewAsType(source, R.id.etValue, "field 'etValue'", EditText.class);
        View view8 = Utils.findRequiredView(source, R.id.lin_getEarId_inputreserve, "method 'onViewClicked'");
        view2131297501 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvFamily opens PigFamilyActivity through onViewClicked and is kept only so its listener
        // can be removed.
        View view9 = Utils.findRequiredView(source, R.id.tvFamily, "method 'onViewClicked'");
        view2131298753 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        OtherInputReverseMsgFragment target = this.target;
        // The field is cleared before anything else, so a repeated call fails here without
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment fields stops it from holding destroyed views; the getters must not
        // run after this point.
        target.civDataEarIdOtherInputReserve = null;
        target.civDataOticNotchOtherInputReserve = null;
        target.civDataBirthdayOtherInputReserve = null;
        target.civDataBreedOtherInputReserve = null;
        target.civDataStrainOtherInputReserve = null;
        target.civDataSourceOtherInputReserve = null;
        target.civDataMaternalOtherInputReserve = null;
        target.civDataPaternalOtherInputReserve = null;
        target.civDataHouseOtherInputReserve = null;
        target.civDataFieldOtherInputReserve = null;
        target.btnInputOtherInputReserve = null;
        target.metDataPigKindInputReserve = null;
        target.tvGetTime = null;
        target.etValue = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back at the fragment.
        view2131297866.setOnClickListener(null);
        view2131297866 = null;
        view2131297869.setOnClickListener(null);
        view2131297869 = null;
        view2131297891.setOnClickListener(null);
        view2131297891 = null;
        view2131297882.setOnClickListener(null);
        view2131297882 = null;
        view2131296416.setOnClickListener(null);
        view2131296416 = null;
        view2131297889.setOnClickListener(null);
        view2131297889 = null;
        view2131298784.setOnClickListener(null);
        view2131298784 = null;
        view2131297501.setOnClickListener(null);
        view2131297501 = null;
        view2131298753.setOnClickListener(null);
        view2131298753 = null;

    }
}
