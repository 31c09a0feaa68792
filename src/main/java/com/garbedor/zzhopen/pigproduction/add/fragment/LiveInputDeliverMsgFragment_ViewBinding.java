/*
 * Binds LiveInputDeliverMsgFragment's view fields to views in an inflated layout through
 * ButterKnife, and sends taps on eight views to the fragment's one onViewClicked method. The
 * constructor looks up each id in source and casts it to the field's declared widget type. For
 * clickable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind may be called once after that: it nulls sixteen fragment fields, then clears every
 * listener it set and drops its own view references.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class LiveInputDeliverMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; a second call finds null and throws rather than clearing
   * twice.
   */
  private LiveInputDeliverMsgFragment target;

  /**
   * These hold the eight clickable views so unbind can detach their listeners;
   * inputEveryWeightView, linInductionView and tvSubView are the only references to views that
   * have no fragment field.
   */
  private View deliverStrView;
  private View houseDeliveryView;
  private View llTipView;
  private View timeInputView;
  private View pigBatchView;
  private View inputEveryWeightView;
  private View linInductionView;
  private View tvSubView;

  /**
   * target is final because the anonymous listeners capture it, so each clickable view keeps the
   * fragment reachable until unbind runs.
   */
  public LiveInputDeliverMsgFragment_ViewBinding(final LiveInputDeliverMsgFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description when source has no view with this id,
    // so a layout lacking any bound view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_deliverStr_deliever, "field 'tvDeliverStrDeliever' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, so the widget type in the layout must
    // match the field.
    target.tvDeliverStrDeliever = Utils.castView(view, R.id.tv_deliverStr_deliever, "field 'tvDeliverStrDeliever'", TextView.class);
    deliverStrView = view;
    // Debounced: a tap arriving before the previous one has been handled is dropped, so a double
    // tap does not fire onViewClicked twice; every listener in this class calls the same method,
    // which tells sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHouseDelivery, "field 'tvHouseDelivery' and method 'onViewClicked'");
    target.tvHouseDelivery = Utils.castView(view, R.id.tvHouseDelivery, "field 'tvHouseDelivery'", TextView.class);
    houseDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count inputs are bound without click handling, so they get no private reference and
    // unbind only nulls their fragment fields.
    target.etMaleCount = Utils.findRequiredViewAsType(source, R.id.etMaleCount, "field 'etMaleCount'", EditText.class);
    target.etFemaleCount = Utils.findRequiredViewAsType(source, R.id.etFemaleCount, "field 'etFemaleCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llTip, "field 'llTip' and method 'onViewClicked'");
    target.llTip = Utils.castView(view, R.id.llTip, "field 'llTip'", LinearLayout.class);
    llTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ear-id input is bound without a listener, even though it sits among clickable views.
    target.edtPigEarIdInputDeliever = Utils.findRequiredViewAsType(source, R.id.edtPigEarIdInputDeliever, "field 'edtPigEarIdInputDeliever'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_inputdeliever, "field 'tvTimeInputDeliever' and method 'onViewClicked'");
    target.tvTimeInputDeliever = Utils.castView(view, R.id.tv_time_inputdeliever, "field 'tvTimeInputDeliever'", TextView.class);
    timeInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pigbatch_inputdeliever, "field 'tvPigBatchInputDeliever' and method 'onViewClicked'");
    target.tvPigBatchInputDeliever = Utils.castView(view, R.id.tv_pigbatch_inputdeliever, "field 'tvPigBatchInputDeliever'", TextView.class);
    pigBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and entry views from here through edtDeliverDate are found and cast in one call;
    // none gets a listener, so a tap on them never reaches onViewClicked.
    target.tvAvgWeight = Utils.findRequiredViewAsType(source, R.id.tv_avgweight, "field 'tvAvgWeight'", TextView.class);
    target.tvNumHealth = Utils.findRequiredViewAsType(source, R.id.tv_num_health, "field 'tvNumHealth'", TextView.class);
    target.edtNumDeath = Utils.findRequiredViewAsType(source, R.id.edt_num_death, "field 'edtNumDeath'", EditText.class);
    target.edtNumMalformation = Utils.findRequiredViewAsType(source, R.id.edt_num_malformation, "field 'edtNumMalformation'", EditText.class);
    target.edtNumMummy = Utils.findRequiredViewAsType(source, R.id.edt_num_mummy, "field 'edtNumMummy'", EditText.class);
    target.edtNumWeak = Utils.findRequiredViewAsType(source, R.id.edt_num_weak, "field 'edtNumWeak'", EditText.class);
    target.edtAllWeightDeliever = Utils.findRequiredViewAsType(source, R.id.edt_allweight_deliever, "field 'edtAllWeightDeliever'", EditText.class);
    target.edtDeliverDate = Utils.findRequiredViewAsType(source, R.id.edt_deliverDate_deliever, "field 'edtDeliverDate'", EditText.class);
    // Click-only view with no fragment field; inputEveryWeightView is what lets unbind reach it
    // later.
    view = Utils.findRequiredView(source, R.id.tv_inputeveryweight, "method 'onViewClicked'");
    inputEveryWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the view above, this one is clickable but has no fragment field, so linInductionView
    // and the listener are its only ties to this binding.
    view = Utils.findRequiredView(source, R.id.lin_induction_inputdeliever, "method 'onViewClicked'");
    linInductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_inputdeliever, "method 'onViewClicked'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared so the fragment's fields can still be nulled
    // below.
    LiveInputDeliverMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected once the fragment drops its
    // layout, even if the fragment object itself lives on.
    target.tvDeliverStrDeliever = null;
    target.tvHouseDelivery = null;
    target.etMaleCount = null;
    target.etFemaleCount = null;
    target.llTip = null;
    target.edtPigEarIdInputDeliever = null;
    target.tvTimeInputDeliever = null;
    target.tvPigBatchInputDeliever = null;
    target.tvAvgWeight = null;
    target.tvNumHealth = null;
    target.edtNumDeath = null;
    target.edtNumMalformation = null;
    target.edtNumMummy = null;
    target.edtNumWeak = null;
    target.edtAllWeightDeliever = null;
    target.edtDeliverDate = null;

    // Each listener captured target, so a view that outlives the fragment would keep it reachable
    // until its listener is removed here.
    deliverStrView.setOnClickListener(null);
    deliverStrView = null;
    houseDeliveryView.setOnClickListener(null);
    houseDeliveryView = null;
    llTipView.setOnClickListener(null);
    llTipView = null;
    timeInputView.setOnClickListener(null);
    timeInputView = null;
    pigBatchView.setOnClickListener(null);
    pigBatchView = null;
    inputEveryWeightView.setOnClickListener(null);
    inputEveryWeightView = null;
    linInductionView.setOnClickListener(null);
    linInductionView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
