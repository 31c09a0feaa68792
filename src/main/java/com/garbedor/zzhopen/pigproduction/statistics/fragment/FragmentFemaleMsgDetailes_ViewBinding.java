/*
 * Wires the views of the female archive layout to the fragment's fields. The constructor looks up
 * each view by id, checks its type, assigns it to the matching field and attaches a click listener
 * to the delete button. unbind reverses this by nulling the same fields and removing the listener,
 * and it may run only once per binding. The fragment gets an instance from ButterKnife.bind in
 * onCreateView and releases it in onDestroyView.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class FragmentFemaleMsgDetailes_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where a null value marks the binding as already released.
   */
  private FragmentFemaleMsgDetailes target;

  /**
   * Kept so that unbind can remove the click listener after the target's button field has been
   * nulled.
   */
  private View btnFemaleMsgView;

  public FragmentFemaleMsgDetailes_ViewBinding(final FragmentFemaleMsgDetailes target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the layout lacks the id or the view
    // is not a TextView. The quoted field description is used in that error message.
    target.tvDataEarIdFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataEarId_femaleMsg, "field 'tvDataEarIdFemaleMsg'", TextView.class);
    target.civDataOticNotchFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataOticNotch_femaleMsg, "field 'civDataOticNotchFemaleMsg'", TextView.class);
    target.civDataDeliverTimeFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataDeliverTime_femaleMsg, "field 'civDataDeliverTimeFemaleMsg'", TextView.class);
    target.civDataStateFemaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataState_femaleMsg, "field 'civDataStateFemaleMsg'", TextView.class);
    target.tvDataHouseNowInFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataHouseNowIn_femaleMsg, "field 'tvDataHouseNowInFemaleMsg'", TextView.class);
    target.tvDataFieldNowInFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataFieldNowIn_femaleMsg, "field 'tvDataFieldNowInFemaleMsg'", TextView.class);
    target.tvDataEarIdFemaleFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataEarIdFemale_femaleMsg, "field 'tvDataEarIdFemaleFemaleMsg'", TextView.class);
    target.tvDataEarIdMaleFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataEarIdMale_femaleMsg, "field 'tvDataEarIdMaleFemaleMsg'", TextView.class);
    target.tvDataSourceFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataSource_femaleMsg, "field 'tvDataSourceFemaleMsg'", TextView.class);
    target.tvDataBreedFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataBreed_femaleMsg, "field 'tvDataBreedFemaleMsg'", TextView.class);
    target.tvDataStrainFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataStrain_femaleMsg, "field 'tvDataStrainFemaleMsg'", TextView.class);
    target.tvDataBirthdayFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataBirthday_femaleMsg, "field 'tvDataBirthdayFemaleMsg'", TextView.class);
    target.tvDataAgeFirstTimeFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataAgeFirstTime_femaleMsg, "field 'tvDataAgeFirstTimeFemaleMsg'", TextView.class);
    // The button is looked up once and then cast, because the same view serves both the field and
    // the listener reference kept in btnFemaleMsgView.
    View view = Utils.findRequiredView(source, R.id.btn_femaleMsg, "field 'btnFemaleMsg' and method 'onViewClicked'");
    target.btnFemaleMsg = Utils.castView(view, R.id.btn_femaleMsg, "field 'btnFemaleMsg'", Button.class);
    btnFemaleMsgView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the click to the fragment's @OnClick method, which shows the delete
        // confirmation.
        target.onViewClicked();
      }
    });
    target.tvDataFirstTimeFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataFirstTime_femaleMsg, "field 'tvDataFirstTimeFemaleMsg'", TextView.class);
    // Twelve family-tree views follow, mother side then father side; initPigInfoFamily fills them
    // later.
    target.tvMoMo = Utils.findRequiredViewAsType(source, R.id.tvMoMo, "field 'tvMoMo'", TextView.class);
    target.tvMoFa = Utils.findRequiredViewAsType(source, R.id.tvMoFa, "field 'tvMoFa'", TextView.class);
    target.tvMoMoMo = Utils.findRequiredViewAsType(source, R.id.tvMoMoMo, "field 'tvMoMoMo'", TextView.class);
    target.tvMoMoFa = Utils.findRequiredViewAsType(source, R.id.tvMoMoFa, "field 'tvMoMoFa'", TextView.class);
    target.tvMoFaMo = Utils.findRequiredViewAsType(source, R.id.tvMoFaMo, "field 'tvMoFaMo'", TextView.class);
    target.tvMoFaFa = Utils.findRequiredViewAsType(source, R.id.tvMoFaFa, "field 'tvMoFaFa'", TextView.class);
    target.tvFaMo = Utils.findRequiredViewAsType(source, R.id.tvFaMo, "field 'tvFaMo'", TextView.class);
    target.tvFaFa = Utils.findRequiredViewAsType(source, R.id.tvFaFa, "field 'tvFaFa'", TextView.class);
    target.tvFaMoMo = Utils.findRequiredViewAsType(source, R.id.tvFaMoMo, "field 'tvFaMoMo'", TextView.class);
    target.tvFaMoFa = Utils.findRequiredViewAsType(source, R.id.tvFaMoFa, "field 'tvFaMoFa'", TextView.class);
    target.tvFaFaMo = Utils.findRequiredViewAsType(source, R.id.tvFaFaMo, "field 'tvFaFaMo'", TextView.class);
    target.tvFaFaFa = Utils.findRequiredViewAsType(source, R.id.tvFaFaFa, "field 'tvFaFaFa'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentFemaleMsgDetailes target = this.target;
    // A second unbind on the same binding fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer refers to the fragment.
    this.target = null;

    // Nulls each view reference so the fragment stops holding the destroyed layout. This also
    // covers the button field.
    target.tvDataEarIdFemaleMsg = null;
    target.civDataOticNotchFemaleMsg = null;
    target.civDataDeliverTimeFemaleMsg = null;
    target.civDataStateFemaleMsg = null;
    target.tvDataHouseNowInFemaleMsg = null;
    target.tvDataFieldNowInFemaleMsg = null;
    target.tvDataEarIdFemaleFemaleMsg = null;
    target.tvDataEarIdMaleFemaleMsg = null;
    target.tvDataSourceFemaleMsg = null;
    target.tvDataBreedFemaleMsg = null;
    target.tvDataStrainFemaleMsg = null;
    target.tvDataBirthdayFemaleMsg = null;
    target.tvDataAgeFirstTimeFemaleMsg = null;
    target.btnFemaleMsg = null;
    target.tvDataFirstTimeFemaleMsg = null;
    target.tvMoMo = null;
    target.tvMoFa = null;
    target.tvMoMoMo = null;
    target.tvMoMoFa = null;
    target.tvMoFaMo = null;
    target.tvMoFaFa = null;
    target.tvFaMo = null;
    target.tvFaFa = null;
    target.tvFaMoMo = null;
    target.tvFaMoFa = null;
    target.tvFaFaMo = null;
    target.tvFaFaFa = null;

    // Removes the listener, which holds the target, so the view no longer reaches the fragment
    // through it.
    btnFemaleMsgView.setOnClickListener(null);
    btnFemaleMsgView = null;
  }
}
