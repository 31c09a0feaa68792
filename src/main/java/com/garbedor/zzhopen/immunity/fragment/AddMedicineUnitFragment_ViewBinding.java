/*
 * Connects AddMedicineUnitFragment to its inflated layout. It finds the name field, date label,
 * delete button and submit button, assigns the first three to the fragment's fields, and sends
 * clicks on the label and both buttons to onViewClicked. unbind undoes both steps and can run only
 * once.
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

public class AddMedicineUnitFragment_ViewBinding implements Unbinder {
  private AddMedicineUnitFragment target;

  /**
   * Keeps the clickable views so unbind can remove their listeners after the fragment's fields are
   * cleared.
   */
  private View tvTimeAddClick;
  private View btnDelClick;
  private View btnInputClick;

  public AddMedicineUnitFragment_ViewBinding(final AddMedicineUnitFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, with the quoted description
    // in the message.
    target.edtUnitDrug = Utils.findRequiredViewAsType(source, R.id.edt_unit_drug, "field 'edtUnitDrug'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_time_add, "field 'tvTimeAdd' and method 'onViewClicked'");
    target.tvTimeAdd = Utils.castView(view, R.id.tv_time_add, "field 'tvTimeAdd'", TextView.class);
    tvTimeAddClick = view;
    // DebouncingOnClickListener ignores a second click that arrives while a click is still being
    // dispatched, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    btnDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button gets only a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_input, "method 'onViewClicked'");
    btnInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMedicineUnitFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUnitDrug = null;
    target.tvTimeAdd = null;
    target.btnDel = null;

    // Removing the listeners drops their reference to the fragment held through target.
    tvTimeAddClick.setOnClickListener(null);
    tvTimeAddClick = null;
    btnDelClick.setOnClickListener(null);
    btnDelClick = null;
    btnInputClick.setOnClickListener(null);
    btnInputClick = null;
  }
}
