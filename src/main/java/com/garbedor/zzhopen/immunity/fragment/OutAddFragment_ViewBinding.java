/*
 * Connects OutAddFragment to its layout with ButterKnife. The constructor looks up each view by
 * id, assigns it to the fragment's field and sends clicks on six views to onViewClicked. unbind
 * reverses this: it nulls the fields and removes the listeners. Views are looked up as required,
 * so a missing id or wrong type fails at bind time instead of later.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class OutAddFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here means the bindings are gone.
   */
  private OutAddFragment target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View viewMedicalBizName;
  private View viewMedicalPeople;
  private View viewMedicalOutTime;
  private View viewHouseName;
  private View viewMedicalBatch;
  private View viewMedicalBtnInput;

  /**
   * source is the inflated layout root that holds all the ids.
   */
  public OutAddFragment_ViewBinding(final OutAddFragment target, View source) {
    this.target = target;

    target.medicalWarehouseNum = Utils.findRequiredViewAsType(source, R.id.medical_warehouse_num, "field 'medicalWarehouseNum'", TextView.class);
    target.tvMedicalSpecs = Utils.findRequiredViewAsType(source, R.id.medical_specs, "field 'tvMedicalSpecs'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; the message names both for the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.medical_bizName, "field 'tvMedicalBizName' and method 'onViewClicked'");
    target.tvMedicalBizName = Utils.castView(view, R.id.medical_bizName, "field 'tvMedicalBizName'", TextView.class);
    viewMedicalBizName = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast to the field type.
    target.tvMedicalFirm = Utils.findRequiredViewAsType(source, R.id.medical_firm, "field 'tvMedicalFirm'", TextView.class);
    target.tvMedicalNum = Utils.findRequiredViewAsType(source, R.id.medical_num, "field 'tvMedicalNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.medical_people, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.medical_people, "field 'tvUserName'", TextView.class);
    viewMedicalPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_outTime, "field 'tvMedicalOutTime' and method 'onViewClicked'");
    target.tvMedicalOutTime = Utils.castView(view, R.id.medical_outTime, "field 'tvMedicalOutTime'", TextView.class);
    viewMedicalOutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicalUserUnit = Utils.findRequiredViewAsType(source, R.id.medical_userUnit, "field 'tvMedicalUserUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_houseName, "field 'tvHouseName' and method 'onViewClicked'");
    target.tvHouseName = Utils.castView(view, R.id.tv_houseName, "field 'tvHouseName'", TextView.class);
    viewHouseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_batch, "field 'tvMedicalBatch' and method 'onViewClicked'");
    target.tvMedicalBatch = Utils.castView(view, R.id.medical_batch, "field 'tvMedicalBatch'", TextView.class);
    viewMedicalBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.medical_btnInput, "method 'onViewClicked'");
    viewMedicalBtnInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutAddFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated call fails at the check above.
    this.target = null;

    target.medicalWarehouseNum = null;
    target.tvMedicalSpecs = null;
    target.tvMedicalBizName = null;
    target.tvMedicalFirm = null;
    target.tvMedicalNum = null;
    target.tvUserName = null;
    target.tvMedicalOutTime = null;
    target.tvMedicalUserUnit = null;
    target.tvHouseName = null;
    target.tvMedicalBatch = null;

    // Listeners are removed so the views no longer call back into the fragment after unbinding.
    viewMedicalBizName.setOnClickListener(null);
    viewMedicalBizName = null;
    viewMedicalPeople.setOnClickListener(null);
    viewMedicalPeople = null;
    viewMedicalOutTime.setOnClickListener(null);
    viewMedicalOutTime = null;
    viewHouseName.setOnClickListener(null);
    viewHouseName = null;
    viewMedicalBatch.setOnClickListener(null);
    viewMedicalBatch = null;
    viewMedicalBtnInput.setOnClickListener(null);
    viewMedicalBtnInput = null;
  }
}
