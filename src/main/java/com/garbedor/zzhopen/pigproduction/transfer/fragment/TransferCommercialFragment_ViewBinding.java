/*
 * Connects a TransferCommercialFragment's view fields and its click handler to the views of an
 * inflated layout, and undoes that link in unbind. The constructor finds each view by id, casts it
 * and stores it in the fragment. Clickable views also get a debouncing listener that passes the
 * click to target.onViewClicked, and this class keeps a reference to each of them. unbind clears
 * the fragment's fields, removes those listeners and may run only once.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class TransferCommercialFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private TransferCommercialFragment target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for every View field below.
   */
  private View outPigpenView;

  private View inPigpenView;

  private View transferBatchView;

  private View transferOutBatchView;

  private View transferTimeView;

  private View turnTypeView;

  private View transferCommercialSubView;

  /**
   * Each clickable view is handled in the same order: look it up as a required view, cast it and
   * store it in the fragment, keep it here, then attach a listener that passes the clicked view to
   * onViewClicked, which tells the views apart by id. The quoted text only names the field or
   * method in the error raised when source lacks the id or the view has the wrong type.
   */
  public TransferCommercialFragment_ViewBinding(final TransferCommercialFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_outPigpen, "field 'tvOutPigpen' and method 'onViewClicked'");
    target.tvOutPigpen = Utils.castView(view, R.id.tv_outPigpen, "field 'tvOutPigpen'", TextView.class);
    outPigpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_InPigpen, "field 'tvInPigpen' and method 'onViewClicked'");
    target.tvInPigpen = Utils.castView(view, R.id.tv_InPigpen, "field 'tvInPigpen'", TextView.class);
    inPigpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here,
    // because unbind has no listener to remove from them.
    target.edtTransferNum = Utils.findRequiredViewAsType(source, R.id.edt_transfernum, "field 'edtTransferNum'", EditText.class);
    target.edtTransferAvgWeight = Utils.findRequiredViewAsType(source, R.id.edt_transferavgweight, "field 'edtTransferAvgWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_transferBatch, "field 'tvTransferBatch' and method 'onViewClicked'");
    target.tvTransferBatch = Utils.castView(view, R.id.tv_transferBatch, "field 'tvTransferBatch'", TextView.class);
    transferBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transferout_batch, "field 'tvTransferOutBatch' and method 'onViewClicked'");
    target.tvTransferOutBatch = Utils.castView(view, R.id.tv_transferout_batch, "field 'tvTransferOutBatch'", TextView.class);
    transferOutBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_pigdays, "field 'tvDays'", TextView.class);
    target.tvRemainingnum = Utils.findRequiredViewAsType(source, R.id.tv_remainingnum, "field 'tvRemainingnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transfertime, "field 'tvTransferTime' and method 'onViewClicked'");
    target.tvTransferTime = Utils.castView(view, R.id.tv_transfertime, "field 'tvTransferTime'", TextView.class);
    transferTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTransferAllweight = Utils.findRequiredViewAsType(source, R.id.edt_transferAllweight, "field 'edtTransferAllweight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTurnType, "field 'tvTurnType' and method 'onViewClicked'");
    target.tvTurnType = Utils.castView(view, R.id.tvTurnType, "field 'tvTurnType'", TextView.class);
    turnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view has no field in the fragment and is bound only for its click, so unbind
    // detaches its listener but has no fragment field to clear.
    view = Utils.findRequiredView(source, R.id.tv_transfercommercialsub, "method 'onViewClicked'");
    transferCommercialSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and nulling it before anything else makes a second unbind fail with
    // IllegalStateException instead of touching the views again.
    TransferCommercialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views after the view hierarchy is
    // torn down.
    target.tvOutPigpen = null;
    target.tvInPigpen = null;
    target.edtTransferNum = null;
    target.edtTransferAvgWeight = null;
    target.tvTransferBatch = null;
    target.tvTransferOutBatch = null;
    target.tvDays = null;
    target.tvRemainingnum = null;
    target.tvTransferTime = null;
    target.edtTransferAllweight = null;
    target.tvTurnType = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls into the fragment.
    outPigpenView.setOnClickListener(null);
    outPigpenView = null;
    inPigpenView.setOnClickListener(null);
    inPigpenView = null;
    transferBatchView.setOnClickListener(null);
    transferBatchView = null;
    transferOutBatchView.setOnClickListener(null);
    transferOutBatchView = null;
    transferTimeView.setOnClickListener(null);
    transferTimeView = null;
    turnTypeView.setOnClickListener(null);
    turnTypeView = null;
    transferCommercialSubView.setOnClickListener(null);
    transferCommercialSubView = null;
  }
}
