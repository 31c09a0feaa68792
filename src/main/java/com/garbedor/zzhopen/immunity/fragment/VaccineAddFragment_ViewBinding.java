/*
 * Finds the input widgets of a VaccineAddFragment in its inflated layout, stores them in the
 * fragment's fields, and sends clicks on the type picker, the unit picker and the submit button to
 * the fragment's single onViewClicked method, which must tell them apart by view id. The
 * constructor does all the wiring at once. unbind undoes it: it nulls the fragment's fields and
 * detaches the three click listeners. Only the first call to unbind succeeds; a second call
 * throws.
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

public class VaccineAddFragment_ViewBinding implements Unbinder {
  private VaccineAddFragment target;

  /**
   * The three clickable views are also kept here, so that unbind can remove their listeners after
   * the fragment's own fields have been nulled.
   */
  private View view9b8;

  private View viewed3;

  private View view841;

  public VaccineAddFragment_ViewBinding(final VaccineAddFragment target, View source) {
    this.target = target;

    View view;
    target.civDataCommercialNameVaccineAdd = Utils.findRequiredViewAsType(source, R.id.civDataCommercialName_vaccineAdd, "field 'civDataCommercialNameVaccineAdd'", EditText.class);
    // The description string is used only in the exception message that ButterKnife throws when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.metDataType_vaccineAdd, "field 'metDataTypeVaccineAdd' and method 'onViewClicked'");
    target.metDataTypeVaccineAdd = Utils.castView(view, R.id.metDataType_vaccineAdd, "field 'metDataTypeVaccineAdd'", TextView.class);
    view9b8 = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before the main
    // thread re-enables clicks, so a quick double tap on one of these views reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civDataStardardVaccineAdd = Utils.findRequiredViewAsType(source, R.id.civDataStardard_vaccineAdd, "field 'civDataStardardVaccineAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.metDataUseUnit_vaccineAdd, "field 'metDataUseUnitVaccineAdd' and method 'onViewClicked'");
    target.metDataUseUnitVaccineAdd = Utils.castView(view, R.id.metDataUseUnit_vaccineAdd, "field 'metDataUseUnitVaccineAdd'", TextView.class);
    viewed3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civDataManufacturerVaccineAdd = Utils.findRequiredViewAsType(source, R.id.civDataManufacturer_vaccineAdd, "field 'civDataManufacturerVaccineAdd'", EditText.class);
    target.civDataEarlyWarnLowVaccineAdd = Utils.findRequiredViewAsType(source, R.id.civDataEarlyWarnLow_vaccineAdd, "field 'civDataEarlyWarnLowVaccineAdd'", EditText.class);
    target.civDataEarlyWarnHighVaccineAdd = Utils.findRequiredViewAsType(source, R.id.civDataEarlyWarnHigh_vaccineAdd, "field 'civDataEarlyWarnHighVaccineAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnInput_vaccineAdd, "field 'btnInputVaccineAdd' and method 'onViewClicked'");
    target.btnInputVaccineAdd = Utils.castView(view, R.id.btnInput_vaccineAdd, "field 'btnInputVaccineAdd'", Button.class);
    view841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civDataPriceVaccineAdd = Utils.findRequiredViewAsType(source, R.id.civDataPrice_vaccineAdd, "field 'civDataPriceVaccineAdd'", EditText.class);
  }

  @Override
  public void unbind() {
    VaccineAddFragment target = this.target;
    // Unbinding twice would mean the fragment had already lost its views, so the second call fails
    // fast instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind hits the check above.
    this.target = null;

    target.civDataCommercialNameVaccineAdd = null;
    target.metDataTypeVaccineAdd = null;
    target.civDataStardardVaccineAdd = null;
    target.metDataUseUnitVaccineAdd = null;
    target.civDataManufacturerVaccineAdd = null;
    target.civDataEarlyWarnLowVaccineAdd = null;
    target.civDataEarlyWarnHighVaccineAdd = null;
    target.btnInputVaccineAdd = null;
    target.civDataPriceVaccineAdd = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment, so the
    // views no longer keep it reachable.
    view9b8.setOnClickListener(null);
    view9b8 = null;
    viewed3.setOnClickListener(null);
    viewed3 = null;
    view841.setOnClickListener(null);
    view841 = null;
  }
}
