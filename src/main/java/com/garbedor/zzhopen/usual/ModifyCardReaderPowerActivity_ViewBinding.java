/*
 * Binds the device-name text and power input of ModifyCardReaderPowerActivity, and routes clicks
 * of two rows to its single onViewClicked, which tells them apart by the view passed in. Each
 * clickable row is kept in a field so unbind can remove its listener.
 */
package com.garbedor.zzhopen.usual;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * Binds the views and the clicks of ModifyCardReaderPowerActivity's @BindView / @OnClick fields
 * (the ButterKnife binding its annotations call for).
 */
public class ModifyCardReaderPowerActivity_ViewBinding implements Unbinder {
  private ModifyCardReaderPowerActivity target;

  private View view_lin_bluetoothset;
  private View view_lin_modify;

  public ModifyCardReaderPowerActivity_ViewBinding(ModifyCardReaderPowerActivity target) {
    // Binds against the window's decor view, so any view of the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyCardReaderPowerActivity_ViewBinding(final ModifyCardReaderPowerActivity target, View source) {
    this.target = target;

    View view;
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.edtPower = Utils.findRequiredViewAsType(source, R.id.edt_power, "field 'edtPower'", EditText.class);
    // Bound only for its click, with no target field, so the message names only the method.
    view = Utils.findRequiredView(source, R.id.lin_bluetoothset, "method 'onViewClicked'");
    view_lin_bluetoothset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_modify, "method 'onViewClicked'");
    view_lin_modify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyCardReaderPowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.edtPower = null;

    // Listeners are removed and the views dropped, so the binding holds no views after unbind.
    view_lin_bluetoothset.setOnClickListener(null);
    view_lin_bluetoothset = null;
    view_lin_modify.setOnClickListener(null);
    view_lin_modify = null;
  }
}
