/*
 * Looks up nineteen views in source and assigns them to the fragment's fields. Clicks on eight
 * views are routed to the fragment's single onViewClicked(View) handler through debouncing
 * listeners. Six of those clickable views are also fields. The other two, the ear-id row and
 * tvFamily, are looked up only to receive a listener. All eight are kept here, so unbind can null
 * the fragment's fields and then detach every listener. unbind may run once; a second call throws.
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
 * Binds InputFemaleMsgFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class InputFemaleMsgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is how a repeat call is detected.
   */
  private InputFemaleMsgFragment target;

  /**
   * One reference per clicked view. They are kept because the fragment's fields are nulled before
   * the listeners are detached, and two of these views have no field on the fragment at all.
   */
  private View viewbtnInput_inputFemaleMsg;
  private View viewmetDataBirthday_inputFemaleMsg;
  private View viewmetDataBreed_inputFemaleMsg;
  private View viewmetDataStrain_inputFemaleMsg;
  private View viewmetDataHouse_inputFemaleMsg;
  private View viewtvGetTime;
  private View viewlin_getEarId_inputfemalemsg;
  private View viewtvFamily;

  public InputFemaleMsgFragment_ViewBinding(final InputFemaleMsgFragment target, View source) {
    this.target = target;

    // Holds each clickable view across its lookup, its cast to the field type and its listener
    // setup.
    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btnInput_inputFemaleMsg, "field 'btnInputInputFemaleMsg' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a Button.
    target.btnInputInputFemaleMsg = Utils.castView(view, R.id.btnInput_inputFemaleMsg, "field 'btnInputInputFemaleMsg'", Button.class);
    viewbtnInput_inputFemaleMsg = view;
    // Debounced: after one click, further taps on any of these views are dropped until the main
    // thread re-enables clicks, so a double tap on the submit button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method. The clicked view passed in is the only thing
        // that tells the eight sources apart.
        target.onViewClicked(p0);
      }
    });
    // A plain field with no listener, so nothing here reacts when it is tapped.
    target.tvAllchildInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tv_allchild_inputFemaleMsg, "field 'tvAllchildInputFemaleMsg'", TextView.class);
    target.civDataSourceInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataSource_inputFemaleMsg, "field 'civDataSourceInputFemaleMsg'", EditText.class);
    // The field name does not follow the id: id metDataBirthday_inputFemaleMsg fills
    // civDataBirthdayInputFemaleMsg. This mapping is defined only here, so renaming either side
    // means changing this line.
    view = Utils.findRequiredView(source, R.id.metDataBirthday_inputFemaleMsg, "field 'civDataBirthdayInputFemaleMsg' and method 'onViewClicked'");
    // Cast to TextView, so the layout may use any TextView subclass under this id.
    target.civDataBirthdayInputFemaleMsg = Utils.castView(view, R.id.metDataBirthday_inputFemaleMsg, "field 'civDataBirthdayInputFemaleMsg'", TextView.class);
    viewmetDataBirthday_inputFemaleMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataBreed_inputFemaleMsg, "field 'civDataBreedInputFemaleMsg' and method 'onViewClicked'");
    target.civDataBreedInputFemaleMsg = Utils.castView(view, R.id.metDataBreed_inputFemaleMsg, "field 'civDataBreedInputFemaleMsg'", TextView.class);
    viewmetDataBreed_inputFemaleMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataStrain_inputFemaleMsg, "field 'civDataStrainInputFemaleMsg' and method 'onViewClicked'");
    target.civDataStrainInputFemaleMsg = Utils.castView(view, R.id.metDataStrain_inputFemaleMsg, "field 'civDataStrainInputFemaleMsg'", TextView.class);
    viewmetDataStrain_inputFemaleMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The female ear id is a typed EditText with no click handler, unlike the ear-id row found
    // further down.
    target.civDataEarIdFemaleInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.metDataEarIdFemale_inputFemaleMsg, "field 'civDataEarIdFemaleInputFemaleMsg'", EditText.class);
    target.civDataQuantityChildHealthInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataQuantityChildHealth_inputFemaleMsg, "field 'civDataQuantityChildHealthInputFemaleMsg'", EditText.class);
    target.civDataQuantityDeformityInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataQuantityDeformity_inputFemaleMsg, "field 'civDataQuantityDeformityInputFemaleMsg'", EditText.class);
    target.civDataQuantityMummyInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataQuantityMummy_inputFemaleMsg, "field 'civDataQuantityMummyInputFemaleMsg'", EditText.class);
    target.civDataQuantityWeakChildInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataQuantityWeakChild_inputFemaleMsg, "field 'civDataQuantityWeakChildInputFemaleMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.metDataHouse_inputFemaleMsg, "field 'civDataHouseInputFemaleMsg' and method 'onViewClicked'");
    target.civDataHouseInputFemaleMsg = Utils.castView(view, R.id.metDataHouse_inputFemaleMsg, "field 'civDataHouseInputFemaleMsg'", TextView.class);
    viewmetDataHouse_inputFemaleMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed directly as an EditText with no click route.
    target.civDataDeliverTimeInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataDeliverTime_inputFemaleMsg, "field 'civDataDeliverTimeInputFemaleMsg'", EditText.class);
    target.edtMoneyInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.edt_money_inputFemaleMsg, "field 'edtMoneyInputFemaleMsg'", EditText.class);
    // Like the other clickable fields, it is found as a View first, so the field and the listener
    // share one lookup.
    view = Utils.findRequiredView(source, R.id.tvGetTime, "field 'tvGetTime' and method 'onViewClicked'");
    target.tvGetTime = Utils.castView(view, R.id.tvGetTime, "field 'tvGetTime'", TextView.class);
    viewtvGetTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civDataPaternalInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataPaternal_inputFemaleMsg, "field 'civDataPaternalInputFemaleMsg'", EditText.class);
    target.civDataMaternalInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataMaternal_inputFemaleMsg, "field 'civDataMaternalInputFemaleMsg'", EditText.class);
    target.civDataDeadFetusInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataDeadFetus_inputFemaleMsg, "field 'civDataDeadFetusInputFemaleMsg'", EditText.class);
    target.civDataOticNotchInputFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataOticNotch_inputFemaleMsg, "field 'civDataOticNotchInputFemaleMsg'", EditText.class);
    // Looked up only for its click: the fragment has no field for this row, so a missing id
    // reports just the method.
    view = Utils.findRequiredView(source, R.id.lin_getEarId_inputfemalemsg, "method 'onViewClicked'");
    viewlin_getEarId_inputfemalemsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the row above: no field, only a click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvFamily, "method 'onViewClicked'");
    viewtvFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputFemaleMsgFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops its link to the fragment even if a later
    // line throws.
    this.target = null;

    // Nulls all nineteen fields, including the six also cached below, so the fragment holds none
    // of these views once unbind returns.
    target.btnInputInputFemaleMsg = null;
    target.tvAllchildInputFemaleMsg = null;
    target.civDataSourceInputFemaleMsg = null;
    target.civDataBirthdayInputFemaleMsg = null;
    target.civDataBreedInputFemaleMsg = null;
    target.civDataStrainInputFemaleMsg = null;
    target.civDataEarIdFemaleInputFemaleMsg = null;
    target.civDataQuantityChildHealthInputFemaleMsg = null;
    target.civDataQuantityDeformityInputFemaleMsg = null;
    target.civDataQuantityMummyInputFemaleMsg = null;
    target.civDataQuantityWeakChildInputFemaleMsg = null;
    target.civDataHouseInputFemaleMsg = null;
    target.civDataDeliverTimeInputFemaleMsg = null;
    target.edtMoneyInputFemaleMsg = null;
    target.tvGetTime = null;
    target.civDataPaternalInputFemaleMsg = null;
    target.civDataMaternalInputFemaleMsg = null;
    target.civDataDeadFetusInputFemaleMsg = null;
    target.civDataOticNotchInputFemaleMsg = null;

    // Detaching the listener removes the only link made here from the view back to the fragment.
    // The cached reference is then cleared.
    viewbtnInput_inputFemaleMsg.setOnClickListener(null);
    viewbtnInput_inputFemaleMsg = null;

    viewmetDataBirthday_inputFemaleMsg.setOnClickListener(null);
    viewmetDataBirthday_inputFemaleMsg = null;

    viewmetDataBreed_inputFemaleMsg.setOnClickListener(null);
    viewmetDataBreed_inputFemaleMsg = null;

    viewmetDataStrain_inputFemaleMsg.setOnClickListener(null);
    viewmetDataStrain_inputFemaleMsg = null;

    viewmetDataHouse_inputFemaleMsg.setOnClickListener(null);
    viewmetDataHouse_inputFemaleMsg = null;

    viewtvGetTime.setOnClickListener(null);
    viewtvGetTime = null;

    // The two views without fields still need their listeners removed, which is why they were
    // cached in the constructor.
    viewlin_getEarId_inputfemalemsg.setOnClickListener(null);
    viewlin_getEarId_inputfemalemsg = null;

    viewtvFamily.setOnClickListener(null);
    viewtvFamily = null;
  }
}
