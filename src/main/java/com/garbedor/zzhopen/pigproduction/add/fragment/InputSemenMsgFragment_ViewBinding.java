/*
 * Binds the views of an inflated semen-input layout to fields on an InputSemenMsgFragment and
 * wires six of them to the fragment's single click handler. The constructor looks up every view by
 * resource id, stores it on the fragment, and installs click listeners. It also keeps its own
 * references to the clickable views. unbind() reverses this, clearing the fragment's fields and
 * then detaching the listeners. The constructor must run once per inflated layout before the
 * fragment touches any bound field, and unbind() may be called only once afterwards.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InputSemenMsgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  private InputSemenMsgFragment target;

  /**
   * These six views are held only so unbind() can remove the click listeners registered on them.
   */
  private View viewMetDataTime;

  private View viewBtnInput;

  private View viewTvColor;

  private View viewTvSmell;

  private View viewTvXsStandard;

  private View viewLinGetEarId;

  /**
   * Every lookup searches under source, normally the root of the fragment's inflated layout. If an
   * id is missing or the view has the wrong class, the ButterKnife Utils helpers throw
   * IllegalStateException, so the layout and the fragment's field types must stay in step.
   */
  public InputSemenMsgFragment_ViewBinding(final InputSemenMsgFragment target, View source) {
    this.target = target;

    View view;
    // The quoted field name only feeds the error message raised when the view is missing or
    // mis-typed; it has no effect on a successful lookup.
    target.civDataEarIdMaleInputSemenMsg = Utils.findRequiredViewAsType(source, R.id.metDataEarIdMale_inputSemenMsg, "field 'civDataEarIdMaleInputSemenMsg'", EditText.class);
    // The lookup and the cast are split here, unlike the plain fields. This keeps the uncast View
    // in a local, so it can be saved for listener removal and given the listener.
    view = Utils.findRequiredView(source, R.id.metDataTime_inputSemenMsg, "field 'metDataTimeInputSemenMsg' and method 'onViewClicked'");
    target.metDataTimeInputSemenMsg = Utils.castView(view, R.id.metDataTime_inputSemenMsg, "field 'metDataTimeInputSemenMsg'", TextView.class);
    viewMetDataTime = view;
    // All six clickable views route to the same onViewClicked, so the fragment must tell them
    // apart by view id. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the fragment's handler receives the view that fired rather
        // than a fixed one.
        target.onViewClicked(p0);
      }
    });
    target.civDataQuantitySemenInputSemenMsg = Utils.findRequiredViewAsType(source, R.id.civDataQuantitySemen_inputSemenMsg, "field 'civDataQuantitySemenInputSemenMsg'", EditText.class);
    target.civDataVitalityInputSemenMsg = Utils.findRequiredViewAsType(source, R.id.civDataVitality_inputSemenMsg, "field 'civDataVitalityInputSemenMsg'", EditText.class);
    target.civDataDiluteCopiesInputSemenMsg = Utils.findRequiredViewAsType(source, R.id.civDataDiluteCopies_inputSemenMsg, "field 'civDataDiluteCopiesInputSemenMsg'", EditText.class);
    target.civDataRemarksInputSemenMsg = Utils.findRequiredViewAsType(source, R.id.civDataRemarks_inputSemenMsg, "field 'civDataRemarksInputSemenMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnInput_inputSemenMsg, "field 'btnInputInputSemenMsg' and method 'onViewClicked'");
    target.btnInputInputSemenMsg = Utils.castView(view, R.id.btnInput_inputSemenMsg, "field 'btnInputInputSemenMsg'", Button.class);
    viewBtnInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvColor_inputSemenMsg, "field 'tvColorInputSemenMsg' and method 'onViewClicked'");
    target.tvColorInputSemenMsg = Utils.castView(view, R.id.tvColor_inputSemenMsg, "field 'tvColorInputSemenMsg'", TextView.class);
    viewTvColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmell_inputSemenMsg, "field 'tvSmellInputSemenMsg' and method 'onViewClicked'");
    target.tvSmellInputSemenMsg = Utils.castView(view, R.id.tvSmell_inputSemenMsg, "field 'tvSmellInputSemenMsg'", TextView.class);
    viewTvSmell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMalformationInputSemenMsg = Utils.findRequiredViewAsType(source, R.id.edt_malformation_inputSemenMsg, "field 'edtMalformationInputSemenMsg'", EditText.class);
    target.edtDensityInputSemenMsg = Utils.findRequiredViewAsType(source, R.id.edt_density_inputSemenMsg, "field 'edtDensityInputSemenMsg'", EditText.class);
    // tvLevel is bound as a field only, with no listener, so clicks on it never reach
    // onViewClicked.
    target.tvLevelInputSemenMsg = Utils.findRequiredViewAsType(source, R.id.tvLevel_inputSemenMsg, "field 'tvLevelInputSemenMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xsStandard_inputSemenMsg, "field 'tvXsStandardInputSemenMsg' and method 'onViewClicked'");
    target.tvXsStandardInputSemenMsg = Utils.castView(view, R.id.tv_xsStandard_inputSemenMsg, "field 'tvXsStandardInputSemenMsg'", TextView.class);
    viewTvXsStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_inputsemen_getEarId, "field 'linInputsemenGetEarId' and method 'onViewClicked'");
    target.linInputsemenGetEarId = Utils.castView(view, R.id.lin_inputsemen_getEarId, "field 'linInputsemenGetEarId'", LinearLayout.class);
    viewLinGetEarId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six TextViews use different ids from the similarly named *InputSemenMsg fields; for
    // example, tvColor and tvColorInputSemenMsg are separate views. They are bound without
    // listeners.
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvSmell = Utils.findRequiredViewAsType(source, R.id.tvSmell, "field 'tvSmell'", TextView.class);
    target.tvVitality = Utils.findRequiredViewAsType(source, R.id.tvVitality, "field 'tvVitality'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.tvDensity, "field 'tvDensity'", TextView.class);
    target.tvMalformation = Utils.findRequiredViewAsType(source, R.id.tvMalformation, "field 'tvMalformation'", TextView.class);
  }

  /**
   * Clears every reference taken in the constructor so the fragment no longer holds views after
   * its layout is discarded. A second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    InputSemenMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even a partly completed unbind makes later
    // calls fail fast at the null check.
    this.target = null;

    // Each field set in the constructor is nulled here. Any bound field added to the constructor
    // needs a matching line in this list.
    target.civDataEarIdMaleInputSemenMsg = null;
    target.metDataTimeInputSemenMsg = null;
    target.civDataQuantitySemenInputSemenMsg = null;
    target.civDataVitalityInputSemenMsg = null;
    target.civDataDiluteCopiesInputSemenMsg = null;
    target.civDataRemarksInputSemenMsg = null;
    target.btnInputInputSemenMsg = null;
    target.tvColorInputSemenMsg = null;
    target.tvSmellInputSemenMsg = null;
    target.edtMalformationInputSemenMsg = null;
    target.edtDensityInputSemenMsg = null;
    target.tvLevelInputSemenMsg = null;
    target.tvXsStandardInputSemenMsg = null;
    target.linInputsemenGetEarId = null;
    target.tvQuantity = null;
    target.tvColor = null;
    target.tvSmell = null;
    target.tvVitality = null;
    target.tvDensity = null;
    target.tvMalformation = null;

    // Listeners are removed through the saved views rather than the fragment's fields, because
    // those fields were nulled just above.
    viewMetDataTime.setOnClickListener(null);
    viewMetDataTime = null;
    viewBtnInput.setOnClickListener(null);
    viewBtnInput = null;
    viewTvColor.setOnClickListener(null);
    viewTvColor = null;
    viewTvSmell.setOnClickListener(null);
    viewTvSmell = null;
    viewTvXsStandard.setOnClickListener(null);
    viewTvXsStandard = null;
    viewLinGetEarId.setOnClickListener(null);
    viewLinGetEarId = null;
  }
}
