/*
 * Finds VaccineCallFragment's keyword box, its two stock lists, its two filter grids and its
 * drawer, stores them in the fragment's fields, and sends clicks from four views (drawer opener,
 * search, reset and finish) to the fragment's onViewClicked, which branches on the view id. The
 * constructor does every lookup at once and fails if any id is missing from the layout. unbind
 * nulls the fragment's fields and removes the four listeners. Only the first unbind succeeds; a
 * second call throws.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

public class VaccineCallFragment_ViewBinding implements Unbinder {
  private VaccineCallFragment target;

  private View view864;

  private View view8a0;

  private View view9b4;

  private View view9b6;

  public VaccineCallFragment_ViewBinding(final VaccineCallFragment target, View source) {
    this.target = target;

    View view;
    target.edtDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drugname, "field 'edtDrugName'", EditText.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.gdAlarmType = Utils.findRequiredViewAsType(source, R.id.gdAlarmType, "field 'gdAlarmType'", CustomGridView.class);
    target.gdDrugType = Utils.findRequiredViewAsType(source, R.id.gdDrugType, "field 'gdDrugType'", CustomGridView.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
    // These four views are found only to attach click handling and are not fragment fields. The
    // private fields here keep them so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.lin_top_right_empty_button, "method 'onViewClicked'");
    view864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view8a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_reset, "method 'onViewClicked'");
    view9b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_finish, "method 'onViewClicked'");
    view9b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaccineCallFragment target = this.target;
    // A second unbind means the fragment has already released its views, so it fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDrugName = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.gdAlarmType = null;
    target.gdDrugType = null;
    target.linDrawer = null;

    // Removing each listener drops its reference to the fragment, so the views no longer keep the
    // fragment reachable.
    view864.setOnClickListener(null);
    view864 = null;
    view8a0.setOnClickListener(null);
    view8a0 = null;
    view9b4.setOnClickListener(null);
    view9b4 = null;
    view9b6.setOnClickListener(null);
    view9b6 = null;
  }
}
