/*
 * Wires eleven clickable views of a fragment's layout to one shared handler. The constructor looks
 * up each view by id in source, keeps a reference to it, and attaches a debouncing listener that
 * passes the tapped view to target.onViewClicked. The handler therefore has to tell the rows apart
 * by the view it receives. unbind reverses this: it detaches every listener and drops every
 * reference. It works only once, because a second call finds target already cleared and throws.
 */
package com.garbedor.zzhopen.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ImmunityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that receives clicks; unbind sets it to null, and that null is also the
   * guard against a second unbind.
   */
  private ImmunityFragment target;

  /**
   * These view fields exist only so unbind can remove the listener set on each one; the fragment
   * never reads them.
   */
  private View linDrugOut;

  private View linDrugIn;

  private View linUseInput;

  private View linVaccineStock;

  private View linEarlyWarn;

  private View linImmunizationManage;

  private View linMedicalCareManage;

  private View linDisinfectionManage;

  private View linUintManage;

  private View linDrugManage;

  private View llSampling;

  public ImmunityFragment_ViewBinding(final ImmunityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the description string to
    // name the onViewClicked binding that needed it, so a layout missing any of these ids fails
    // right here in the constructor.
    view = Utils.findRequiredView(source, R.id.lin_drug_out, "method 'onViewClicked'");
    linDrugOut = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, and that pending state is shared by all such listeners, so two rapid taps on
    // different rows reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, which is the only way the shared handler
        // can know which of the eleven rows was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_drug_in, "method 'onViewClicked'");
    linDrugIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_use_input, "method 'onViewClicked'");
    linUseInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_vaccine_stock, "method 'onViewClicked'");
    linVaccineStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_early_warn, "method 'onViewClicked'");
    linEarlyWarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_immunization_manage, "method 'onViewClicked'");
    linImmunizationManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_medical_care_manage, "method 'onViewClicked'");
    linMedicalCareManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_disinfection_manage, "method 'onViewClicked'");
    linDisinfectionManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_uint_manage, "method 'onViewClicked'");
    linUintManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_drug_manage, "method 'onViewClicked'");
    linDrugManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the rows above; only the id naming differs for this view.
    view = Utils.findRequiredView(source, R.id.llSampling, "method 'onViewClicked'");
    llSampling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the fragment, so views that outlive this binding would otherwise keep the fragment
    // reachable.
    linDrugOut.setOnClickListener(null);
    linDrugOut = null;
    linDrugIn.setOnClickListener(null);
    linDrugIn = null;
    linUseInput.setOnClickListener(null);
    linUseInput = null;
    linVaccineStock.setOnClickListener(null);
    linVaccineStock = null;
    linEarlyWarn.setOnClickListener(null);
    linEarlyWarn = null;
    linImmunizationManage.setOnClickListener(null);
    linImmunizationManage = null;
    linMedicalCareManage.setOnClickListener(null);
    linMedicalCareManage = null;
    linDisinfectionManage.setOnClickListener(null);
    linDisinfectionManage = null;
    linUintManage.setOnClickListener(null);
    linUintManage = null;
    linDrugManage.setOnClickListener(null);
    linDrugManage = null;
    llSampling.setOnClickListener(null);
    llSampling = null;
  }
}
