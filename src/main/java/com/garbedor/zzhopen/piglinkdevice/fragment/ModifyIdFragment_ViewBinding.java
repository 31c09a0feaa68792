/*
 * Connects a ModifyIdFragment to its inflated layout through ButterKnife. The constructor looks up
 * eight widgets by resource id and stores them in the fragment's fields. It also attaches
 * debounced click listeners to three views, and each listener calls the fragment's onViewClicked
 * with the clicked view. Those three views are kept here so that unbind can detach their
 * listeners. unbind may run once, when the view is no longer used, and it nulls both the fragment
 * fields and the kept views.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ModifyIdFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it empty and throws.
   */
  private ModifyIdFragment target;

  private View tvModifyView;

  private View tvBluetoothSetView;

  private View linSelectPigtypeView;

  public ModifyIdFragment_ViewBinding(final ModifyIdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // text names the field in that error.
    target.tvPigtype = Utils.findRequiredViewAsType(source, R.id.tv_pigtype, "field 'tvPigtype'", TextView.class);
    target.tvPigHouse = Utils.findRequiredViewAsType(source, R.id.tv_pig_house, "field 'tvPigHouse'", TextView.class);
    target.linPigHouse = Utils.findRequiredViewAsType(source, R.id.lin_pig_house, "field 'linPigHouse'", LinearLayout.class);
    target.edtPigDay = Utils.findRequiredViewAsType(source, R.id.edt_pig_day, "field 'edtPigDay'", EditText.class);
    target.linPigDay = Utils.findRequiredViewAsType(source, R.id.lin_pig_day, "field 'linPigDay'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvOldEarId = Utils.findRequiredViewAsType(source, R.id.tv_oldEarId, "field 'tvOldEarId'", TextView.class);
    target.edtNewEarId = Utils.findRequiredViewAsType(source, R.id.edt_NewEarId, "field 'edtNewEarId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    tvModifyView = view;
    // DebouncingOnClickListener drops a repeat click that comes before its pending reset runs on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bluetoothset, "method 'onViewClicked'");
    tvBluetoothSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_select_pigtype, "method 'onViewClicked'");
    linSelectPigtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyIdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above and does not reach the
    // views.
    this.target = null;

    target.tvPigtype = null;
    target.tvPigHouse = null;
    target.linPigHouse = null;
    target.edtPigDay = null;
    target.linPigDay = null;
    target.tvDeviceName = null;
    target.tvOldEarId = null;
    target.edtNewEarId = null;

    // Removing the listeners detaches the anonymous callbacks, which hold the fragment, from the
    // views.
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvBluetoothSetView.setOnClickListener(null);
    tvBluetoothSetView = null;
    linSelectPigtypeView.setOnClickListener(null);
    linSelectPigtypeView = null;
  }
}
