/*
 * Connects FragmentMaleMsgDetailes to its inflated layout. The constructor finds each view by id
 * and assigns it to the matching field of the fragment. It also wires the delete button's click to
 * onViewClicked. unbind reverses this by nulling the fields and removing the click listener, and
 * it can run only once per instance.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * One instance exists per bind call. It keeps the target and the button view so that unbind can
 * release them.
 */
public class FragmentMaleMsgDetailes_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private FragmentMaleMsgDetailes target;

  /**
   * Kept apart from the target field so that unbind can still remove the listener after the field
   * has been nulled.
   */
  private View btnDeleteView;

  public FragmentMaleMsgDetailes_ViewBinding(final FragmentMaleMsgDetailes target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not a TextView, so
    // a layout change breaks binding at once rather than later.
    target.tvDataEarIdMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataEarId_maleMsg, "field 'tvDataEarIdMaleMsg'", TextView.class);
    target.civDataOticNotchMaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataOticNotch_maleMsg, "field 'civDataOticNotchMaleMsg'", TextView.class);
    target.civDataAncestryMaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataAncestry_maleMsg, "field 'civDataAncestryMaleMsg'", TextView.class);
    target.civDataBrthdayMaleMsg = Utils.findRequiredViewAsType(source, R.id.civDataBrthday_maleMsg, "field 'civDataBrthdayMaleMsg'", TextView.class);
    target.tvDataHouseMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataHouse_maleMsg, "field 'tvDataHouseMaleMsg'", TextView.class);
    target.tvDataEarIdFemaleMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataEarIdFemale_maleMsg, "field 'tvDataEarIdFemaleMaleMsg'", TextView.class);
    target.tvDataEarIdMaleMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataEarIdMale_maleMsg, "field 'tvDataEarIdMaleMaleMsg'", TextView.class);
    target.tvDataSourceMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataSource_maleMsg, "field 'tvDataSourceMaleMsg'", TextView.class);
    target.tvDataBreedMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataBreed_maleMsg, "field 'tvDataBreedMaleMsg'", TextView.class);
    target.tvDataStrainMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataStrain_maleMsg, "field 'tvDataStrainMaleMsg'", TextView.class);
    target.tvDataDateSemenCollectionFirstMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataDateSemenCollectionFirst_maleMsg, "field 'tvDataDateSemenCollectionFirstMaleMsg'", TextView.class);
    target.tvDataDateSemenCollectionLastMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataDateSemenCollectionLast_maleMsg, "field 'tvDataDateSemenCollectionLastMaleMsg'", TextView.class);
    target.tvDataQuantitySemenCollectionLastMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataQuantitySemenCollectionLast_maleMsg, "field 'tvDataQuantitySemenCollectionLastMaleMsg'", TextView.class);
    // The button is looked up as a plain View first, so the same instance serves both the field
    // cast and the click listener.
    View view = Utils.findRequiredView(source, R.id.btnDelete_maleMsg, "field 'btnDeleteMaleMsg' and method 'onViewClicked'");
    target.btnDeleteMaleMsg = Utils.castView(view, R.id.btnDelete_maleMsg, "field 'btnDeleteMaleMsg'", Button.class);
    btnDeleteView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap cannot
    // open two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The twelve pedigree labels are bound the same way and are filled later by initPigInfoFamily.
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
    FragmentMaleMsgDetailes target = this.target;
    // Clearing the target before nulling the fields makes a second unbind fail with this exception
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the destroyed view hierarchy be released while the fragment
    // instance lives on. Writing any of these fields after unbind would throw
    // NullPointerException.
    target.tvDataEarIdMaleMsg = null;
    target.civDataOticNotchMaleMsg = null;
    target.civDataAncestryMaleMsg = null;
    target.civDataBrthdayMaleMsg = null;
    target.tvDataHouseMaleMsg = null;
    target.tvDataEarIdFemaleMaleMsg = null;
    target.tvDataEarIdMaleMaleMsg = null;
    target.tvDataSourceMaleMsg = null;
    target.tvDataBreedMaleMsg = null;
    target.tvDataStrainMaleMsg = null;
    target.tvDataDateSemenCollectionFirstMaleMsg = null;
    target.tvDataDateSemenCollectionLastMaleMsg = null;
    target.tvDataQuantitySemenCollectionLastMaleMsg = null;
    target.btnDeleteMaleMsg = null;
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

    // Removing the listener drops the button's reference back to the target through the click
    // callback.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
