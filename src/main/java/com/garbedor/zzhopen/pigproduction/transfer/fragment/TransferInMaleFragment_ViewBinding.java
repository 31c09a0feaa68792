/*
 * Connects a TransferInMaleFragment's view fields and its onViewClicked handler to the views of an
 * inflated layout, and disconnects them in unbind. The constructor finds each view by id, failing
 * if it is missing or of the wrong type, and writes it into the fragment. The six clickable views
 * also get a debouncing listener that forwards to target.onViewClicked and are kept in this class.
 * unbind clears the fragment's fields and those listeners and may run only once.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class TransferInMaleFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  private TransferInMaleFragment target;

  /**
   * Only clickable views are kept here, because unbind must detach their listeners later.
   */
  private View civDataEatIdOrOticnotchView;

  private View civDataHouseView;

  private View metDataTimeView;

  private View btnTransferInView;

  private View tvPigpenOutView;

  private View linGetEaridView;

  public TransferInMaleFragment_ViewBinding(final TransferInMaleFragment target, View source) {
    this.target = target;

    View view;
    // The ear field gets a click listener even though onViewClicked has no case for its id, so
    // such clicks fall through to default.
    view = Utils.findRequiredView(source, R.id.civDataEatIdOrOticnotch_transferInMale, "field 'civDataEatIdOrOticnotchTransferInMale' and method 'onViewClicked'");
    target.civDataEatIdOrOticnotchTransferInMale = Utils.castView(view, R.id.civDataEatIdOrOticnotch_transferInMale, "field 'civDataEatIdOrOticnotchTransferInMale'", EditText.class);
    civDataEatIdOrOticnotchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civDataHouse_transferInMale, "field 'civDataHouseTransferInMale' and method 'onViewClicked'");
    target.civDataHouseTransferInMale = Utils.castView(view, R.id.civDataHouse_transferInMale, "field 'civDataHouseTransferInMale'", TextView.class);
    civDataHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The blood field, the list and the title label take no clicks, so they are found and cast in
    // one step and not kept here.
    target.civBloodTransferInMale = Utils.findRequiredViewAsType(source, R.id.civBlood_transferInMale, "field 'civBloodTransferInMale'", EditText.class);
    view = Utils.findRequiredView(source, R.id.metDataTime_transferInMale, "field 'metDataTimeTransferInMale' and method 'onViewClicked'");
    target.metDataTimeTransferInMale = Utils.castView(view, R.id.metDataTime_transferInMale, "field 'metDataTimeTransferInMale'", TextView.class);
    metDataTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTransferIn_transferInMale, "field 'btnTransferInTransferInMale' and method 'onViewClicked'");
    target.btnTransferInTransferInMale = Utils.castView(view, R.id.btnTransferIn_transferInMale, "field 'btnTransferInTransferInMale'", Button.class);
    btnTransferInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTransferedTransferInMale = Utils.findRequiredViewAsType(source, R.id.rvTransfered_transferInMale, "field 'rvTransferedTransferInMale'", RecyclerView.class);
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitle_show, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPigpenOut, "field 'tvPigpenOut' and method 'onViewClicked'");
    target.tvPigpenOut = Utils.castView(view, R.id.tvPigpenOut, "field 'tvPigpenOut'", TextView.class);
    tvPigpenOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only takes clicks; the fragment has no field for it, and onViewClicked opens the
    // ear-number input dialog for it.
    view = Utils.findRequiredView(source, R.id.lin_getEarid_transferInMale, "method 'onViewClicked'");
    linGetEaridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferInMaleFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civDataEatIdOrOticnotchTransferInMale = null;
    target.civDataHouseTransferInMale = null;
    target.civBloodTransferInMale = null;
    target.metDataTimeTransferInMale = null;
    target.btnTransferInTransferInMale = null;
    target.rvTransferedTransferInMale = null;
    target.tvTitleShow = null;
    target.tvPigpenOut = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into a
    // fragment whose fields are now null.
    civDataEatIdOrOticnotchView.setOnClickListener(null);
    civDataEatIdOrOticnotchView = null;
    civDataHouseView.setOnClickListener(null);
    civDataHouseView = null;
    metDataTimeView.setOnClickListener(null);
    metDataTimeView = null;
    btnTransferInView.setOnClickListener(null);
    btnTransferInView = null;
    tvPigpenOutView.setOnClickListener(null);
    tvPigpenOutView = null;
    linGetEaridView.setOnClickListener(null);
    linGetEaridView = null;
  }
}
