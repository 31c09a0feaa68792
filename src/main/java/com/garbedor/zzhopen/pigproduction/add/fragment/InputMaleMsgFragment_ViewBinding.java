/*
 * Connects the views of an inflated layout to an InputMaleMsgFragment's fields and sends clicks on
 * eleven of them to its single onViewClicked method, under ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id in the given source view, casts it and writes it
 * straight into the fragment's fields, so those fields must be visible from this package.
 * Clickable views are also kept here so that unbind can detach their listeners after it nulls the
 * fragment's fields. A binding is released once: after unbind, a second call throws.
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

public class InputMaleMsgFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, and unbind treats a
   * null value here as a repeated call.
   */
  private InputMaleMsgFragment target;

  /**
   * Each view* field holds a clickable view only so unbind can remove its listener; the fragment
   * keeps its own typed reference to most of these, but not to all.
   */
  private View viewBirthday;

  private View viewDateEntryFactory;

  private View viewBreed;

  private View viewStrain;

  private View viewHouse;

  private View viewDateSemenCollectionLast;

  private View viewKind;

  private View viewInput;

  private View viewFirstTime;

  private View viewGetEarId;

  private View viewFamily;

  /**
   * Binds from top to bottom. findRequiredView and castView throw IllegalStateException when an id
   * is absent from source or the view has another type, so a layout missing any of these ids fails
   * here rather than leaving a null field. The quoted description strings only feed that error
   * message.
   */
  public InputMaleMsgFragment_ViewBinding(final InputMaleMsgFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which is looked up once, then cast into the
    // fragment's field and given a listener.
    View view;
    target.civDataEarIdMaleInputMaleMsg = Utils.findRequiredViewAsType(source, R.id.metDataEarIdMale_inputMaleMsg, "field 'civDataEarIdMaleInputMaleMsg'", EditText.class);
    target.civDataOticNotchInputMaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataOticNotch_inputMaleMsg, "field 'civDataOticNotchInputMaleMsg'", EditText.class);
    // Lookup and cast are split so the same untyped view can take the click listener below.
    view = Utils.findRequiredView(source, R.id.metDataBirthday_inputMaleMsg, "field 'civDataBirthdayInputMaleMsg' and method 'onViewClicked'");
    target.civDataBirthdayInputMaleMsg = Utils.castView(view, R.id.metDataBirthday_inputMaleMsg, "field 'civDataBirthdayInputMaleMsg'", TextView.class);
    viewBirthday = view;
    // Every listener hands the clicked view to the same onViewClicked, so the fragment has to
    // branch on the view's id. DebouncingOnClickListener drops a further click that arrives before
    // the main thread has handled the previous one, and that guard is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter target, not this.target, so the listener keeps the
        // fragment reachable until unbind removes it from the view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataDateEntryFactory_inputMaleMsg, "field 'civDataDateEntryFactoryInputMaleMsg' and method 'onViewClicked'");
    target.civDataDateEntryFactoryInputMaleMsg = Utils.castView(view, R.id.metDataDateEntryFactory_inputMaleMsg, "field 'civDataDateEntryFactoryInputMaleMsg'", TextView.class);
    viewDateEntryFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataBreed_inputMaleMsg, "field 'civDataBreedInputMaleMsg' and method 'onViewClicked'");
    target.civDataBreedInputMaleMsg = Utils.castView(view, R.id.metDataBreed_inputMaleMsg, "field 'civDataBreedInputMaleMsg'", TextView.class);
    viewBreed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataStrain_inputMaleMsg, "field 'civDataStrainInputMaleMsg' and method 'onViewClicked'");
    target.civDataStrainInputMaleMsg = Utils.castView(view, R.id.metDataStrain_inputMaleMsg, "field 'civDataStrainInputMaleMsg'", TextView.class);
    viewStrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields without click handling use findRequiredViewAsType, which does the lookup
    // and the cast in one call.
    target.civDataSourceInputMaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataSource_inputMaleMsg, "field 'civDataSourceInputMaleMsg'", EditText.class);
    target.civDataAncestryInputMaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataAncestry_inputMaleMsg, "field 'civDataAncestryInputMaleMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.metDataHouse_inputMaleMsg, "field 'civDataHouseInputMaleMsg' and method 'onViewClicked'");
    target.civDataHouseInputMaleMsg = Utils.castView(view, R.id.metDataHouse_inputMaleMsg, "field 'civDataHouseInputMaleMsg'", TextView.class);
    viewHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataDateSemenCollectionLast_inputMaleMsg, "field 'civDataDateSemenCollectionLastInputMaleMsg' and method 'onViewClicked'");
    target.civDataDateSemenCollectionLastInputMaleMsg = Utils.castView(view, R.id.metDataDateSemenCollectionLast_inputMaleMsg, "field 'civDataDateSemenCollectionLastInputMaleMsg'", TextView.class);
    viewDateSemenCollectionLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civDataQuantitySemenCollectionLastInputMaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataQuantitySemenCollectionLast_inputMaleMsg, "field 'civDataQuantitySemenCollectionLastInputMaleMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.civkind_inputMaleMsg, "field 'civKindInputMaleMsg' and method 'onViewClicked'");
    target.civKindInputMaleMsg = Utils.castView(view, R.id.civkind_inputMaleMsg, "field 'civKindInputMaleMsg'", TextView.class);
    viewKind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInput_inputMaleMsg, "field 'btnInputInputMaleMsg' and method 'onViewClicked'");
    target.btnInputInputMaleMsg = Utils.castView(view, R.id.btnInput_inputMaleMsg, "field 'btnInputInputMaleMsg'", Button.class);
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMatherEarNum = Utils.findRequiredViewAsType(source, R.id.etMatherEarNum, "field 'etMatherEarNum'", EditText.class);
    target.etFatherEarNum = Utils.findRequiredViewAsType(source, R.id.etFatherEarNum, "field 'etFatherEarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvFirstTime, "field 'tvFirstTime' and method 'onViewClicked'");
    target.tvFirstTime = Utils.castView(view, R.id.tvFirstTime, "field 'tvFirstTime'", TextView.class);
    viewFirstTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFirstValue = Utils.findRequiredViewAsType(source, R.id.etFirstValue, "field 'etFirstValue'", EditText.class);
    // Bound for its click only, with no fragment field; this class keeps the reference solely so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.lin_inputmale_getEarId, "method 'onViewClicked'");
    viewGetEarId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFamily, "method 'onViewClicked'");
    viewFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the fragment's view references and detaches every listener; afterwards the fragment's
   * bound fields read null.
   */
  @Override
  public void unbind() {
    InputMaleMsgFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view hierarchy; fragment code
    // that runs after unbind must not assume these are set.
    target.civDataEarIdMaleInputMaleMsg = null;
    target.civDataOticNotchInputMaleMsg = null;
    target.civDataBirthdayInputMaleMsg = null;
    target.civDataDateEntryFactoryInputMaleMsg = null;
    target.civDataBreedInputMaleMsg = null;
    target.civDataStrainInputMaleMsg = null;
    target.civDataSourceInputMaleMsg = null;
    target.civDataAncestryInputMaleMsg = null;
    target.civDataHouseInputMaleMsg = null;
    target.civDataDateSemenCollectionLastInputMaleMsg = null;
    target.civDataQuantitySemenCollectionLastInputMaleMsg = null;
    target.civKindInputMaleMsg = null;
    target.btnInputInputMaleMsg = null;
    target.etMatherEarNum = null;
    target.etFatherEarNum = null;
    target.tvFirstTime = null;
    target.etFirstValue = null;

    // The listener must go because it captures the fragment; left in place, it would keep the
    // fragment alive as long as the view lives.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewDateEntryFactory.setOnClickListener(null);
    viewDateEntryFactory = null;
    viewBreed.setOnClickListener(null);
    viewBreed = null;
    viewStrain.setOnClickListener(null);
    viewStrain = null;
    viewHouse.setOnClickListener(null);
    viewHouse = null;
    viewDateSemenCollectionLast.setOnClickListener(null);
    viewDateSemenCollectionLast = null;
    viewKind.setOnClickListener(null);
    viewKind = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewFirstTime.setOnClickListener(null);
    viewFirstTime = null;
    viewGetEarId.setOnClickListener(null);
    viewGetEarId = null;
    viewFamily.setOnClickListener(null);
    viewFamily = null;
  }
}
