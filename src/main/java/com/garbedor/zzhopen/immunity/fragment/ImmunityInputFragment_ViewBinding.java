/*
 * Connects ImmunityInputFragment's view fields to the views of its inflated layout and sends
 * clicks on six of them to the fragment's onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and assigns it directly into the fragment. It also keeps each
 * clickable view so that unbind can later remove its listener. unbind reverses all of this and may
 * run only once per binding.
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

public class ImmunityInputFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null state is what marks the binding as cleared.
   */
  private ImmunityInputFragment target;

  private View viewHouseName;

  private View viewTime;

  private View viewBatchNum;

  private View viewPigKind;

  private View viewInputAll;

  private View viewDrugName;

  public ImmunityInputFragment_ViewBinding(final ImmunityInputFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error; castView throws if the view is not of the given
    // type.
    view = Utils.findRequiredView(source, R.id.civDataHouseName_inputUseImmunity, "field 'civDataHouseNameInputUseImmunity' and method 'onViewClicked'");
    target.civDataHouseNameInputUseImmunity = Utils.castView(view, R.id.civDataHouseName_inputUseImmunity, "field 'civDataHouseNameInputUseImmunity'", TextView.class);
    viewHouseName = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one has been handled, so a quick double tap does not open two dialogs or submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civDataTime_inputUseImmunity, "field 'civDataTimeInputUseImmunity' and method 'onViewClicked'");
    target.civDataTimeInputUseImmunity = Utils.castView(view, R.id.civDataTime_inputUseImmunity, "field 'civDataTimeInputUseImmunity'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civDatabatchNum_inputUseImmunity, "field 'civDatabatchNumInputUseImmunity' and method 'onViewClicked'");
    target.civDatabatchNumInputUseImmunity = Utils.castView(view, R.id.civDatabatchNum_inputUseImmunity, "field 'civDatabatchNumInputUseImmunity'", TextView.class);
    viewBatchNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference is kept for
    // them.
    target.civDataSourceInputUseImmunity = Utils.findRequiredViewAsType(source, R.id.civDataSource_inputUseImmunity, "field 'civDataSourceInputUseImmunity'", TextView.class);
    target.civDataQuantityInputUseImmunity = Utils.findRequiredViewAsType(source, R.id.civDataQuantity_inputUseImmunity, "field 'civDataQuantityInputUseImmunity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.civDataPigKind_inputUseImmunity, "field 'civDataPigKindInputUseImmunity' and method 'onViewClicked'");
    target.civDataPigKindInputUseImmunity = Utils.castView(view, R.id.civDataPigKind_inputUseImmunity, "field 'civDataPigKindInputUseImmunity'", TextView.class);
    viewPigKind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPigNumInputUseImmunity = Utils.findRequiredViewAsType(source, R.id.editPigNum_inputUseImmunity, "field 'editPigNumInputUseImmunity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnInputAll_inputUseImmunity, "field 'btnInputAllInputUseImmunity' and method 'onViewClicked'");
    target.btnInputAllInputUseImmunity = Utils.castView(view, R.id.btnInputAll_inputUseImmunity, "field 'btnInputAllInputUseImmunity'", Button.class);
    viewInputAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrugName, "field 'tvDrugName' and method 'onViewClicked'");
    target.tvDrugName = Utils.castView(view, R.id.tvDrugName, "field 'tvDrugName'", TextView.class);
    viewDrugName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmunityInputFragment target = this.target;
    // A second unbind call fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civDataHouseNameInputUseImmunity = null;
    target.civDataTimeInputUseImmunity = null;
    target.civDatabatchNumInputUseImmunity = null;
    target.civDataSourceInputUseImmunity = null;
    target.civDataQuantityInputUseImmunity = null;
    target.civDataPigKindInputUseImmunity = null;
    target.editPigNumInputUseImmunity = null;
    target.btnInputAllInputUseImmunity = null;
    target.tvDrugName = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable after its view is destroyed.
    viewHouseName.setOnClickListener(null);
    viewHouseName = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewBatchNum.setOnClickListener(null);
    viewBatchNum = null;
    viewPigKind.setOnClickListener(null);
    viewPigKind = null;
    viewInputAll.setOnClickListener(null);
    viewInputAll = null;
    viewDrugName.setOnClickListener(null);
    viewDrugName = null;
  }
}
