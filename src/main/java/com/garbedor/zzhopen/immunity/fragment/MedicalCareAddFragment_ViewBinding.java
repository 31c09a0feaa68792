/*
 * Connects the fragment's fields to views in its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment. Six clickable
 * views also get a debouncing listener that forwards to onViewClicked. unbind reverses this,
 * nulling the fragment's view fields and removing every listener. ButterKnife.bind creates it in
 * onCreateView, and unbinder.unbind in onDestroyView releases it once.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class MedicalCareAddFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MedicalCareAddFragment target;

  /**
   * Each clickable view is kept in a field of its own so that unbind can detach its listener; the
   * field names are used as they stand.
   */
  private View view2131299494;

  private View view2131299430;

  private View view2131297566;

  private View view2131297489;

  private View view2131299290;

  private View view2131296423;

  public MedicalCareAddFragment_ViewBinding(final MedicalCareAddFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout. The description string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_medical_object, "field 'tvMedicalObject' and method 'onViewClicked'");
    target.tvMedicalObject = Utils.castView(view, R.id.tv_medical_object, "field 'tvMedicalObject'", TextView.class);
    view2131299494 = view;
    // Forwarding happens through DebouncingOnClickListener, which ignores a further click that
    // arrives before the earlier one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onViewClicked'");
    target.tvHouseType = Utils.castView(view, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    view2131299430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and no separate view field is
    // kept for them.
    target.etDateTransfer = Utils.findRequiredViewAsType(source, R.id.et_data_transferReserve, "field 'etDateTransfer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commercialName, "field 'tvCommercialName' and method 'onViewClicked'");
    target.tvCommercialName = Utils.castView(view, R.id.tv_commercialName, "field 'tvCommercialName'", TextView.class);
    view2131299290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommercialmanufacturer = Utils.findRequiredViewAsType(source, R.id.tv_commercialmanufacturer, "field 'tvCommercialmanufacturer'", TextView.class);
    target.etDataCareMedical = Utils.findRequiredViewAsType(source, R.id.et_data_care_medical, "field 'etDataCareMedical'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linNoReserve = Utils.findRequiredViewAsType(source, R.id.lin_noreserve, "field 'linNoReserve'", LinearLayout.class);
    target.linReserve = Utils.findRequiredViewAsType(source, R.id.lin_reserve, "field 'linReserve'", LinearLayout.class);
    target.linDays = Utils.findRequiredViewAsType(source, R.id.lin_days, "field 'linDays'", LinearLayout.class);
    // The submit button has no field on the fragment, so only its view is kept, for detaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnInput_medicalAdd, "method 'onViewClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalCareAddFragment target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, fragment code that reads these fields gets null.
    target.tvMedicalObject = null;
    target.tvHouseType = null;
    target.etDateTransfer = null;
    target.tvCommercialName = null;
    target.tvCommercialmanufacturer = null;
    target.etDataCareMedical = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.linStartTime = null;
    target.linNoReserve = null;
    target.linReserve = null;
    target.linDays = null;

    // Removing the listeners drops the views' references to the listeners, which capture the
    // fragment.
    view2131299494.setOnClickListener(null);
    view2131299494 = null;
    view2131299430.setOnClickListener(null);
    view2131299430 = null;
    view2131299290.setOnClickListener(null);
    view2131299290 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
