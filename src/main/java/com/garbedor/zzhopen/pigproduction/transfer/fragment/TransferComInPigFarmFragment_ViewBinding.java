/*
 * Connects the fragment's view fields and click handling to the views under a root view, and later
 * disconnects them. The constructor looks up each view by id and stores it in the matching
 * fragment field. For each clickable view it also installs a listener that forwards to the
 * fragment's single onViewClicked method, and keeps its own reference to that view. unbind uses
 * those references to remove the listeners. It can run only once per binding, because it nulls the
 * target and throws on a second call.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;

/**
 * Binds TransferComInPigFarmFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class TransferComInPigFarmFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private TransferComInPigFarmFragment target;

  /**
   * These exist only so unbind can detach the click listeners; the target's own fields are nulled
   * before that step and are not used for it.
   */
  private View viewtv_out_pigfarm;
  private View viewtv_out_pigpen;
  private View viewtv_transferout_batch;
  private View viewtv_transfertime;
  private View viewtv_in_pigfarm;
  private View viewtv_in_pigpen;
  private View viewtv_in_batch;
  private View viewtv_transfercommercialsub;

  /**
   * source must already hold the inflated layout. Each required lookup throws
   * IllegalStateException if its id is absent under source, and the quoted description names the
   * field or method in that message.
   */
  public TransferComInPigFarmFragment_ViewBinding(final TransferComInPigFarmFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_out_pigfarm, "field 'tvOutPigfarm' and method 'onViewClicked'");
    // castView throws IllegalStateException when the found view is not a TextView, so a change of
    // widget type in the layout fails here at binding time instead of later.
    target.tvOutPigfarm = Utils.castView(view, R.id.tv_out_pigfarm, "field 'tvOutPigfarm'", TextView.class);
    viewtv_out_pigfarm = view;
    // The listener captures the constructor's target parameter, not this.target, so nulling
    // this.target alone would not stop clicks reaching the fragment; unbind removes the listener
    // for that reason. DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding reaches this same handler with itself as the
        // argument, so the fragment has to tell the views apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_pigpen, "field 'tvOutPigpen' and method 'onViewClicked'");
    target.tvOutPigpen = Utils.castView(view, R.id.tv_out_pigpen, "field 'tvOutPigpen'", TextView.class);
    viewtv_out_pigpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transferout_batch, "field 'tvTransferoutBatch' and method 'onViewClicked'");
    target.tvTransferoutBatch = Utils.castView(view, R.id.tv_transferout_batch, "field 'tvTransferoutBatch'", TextView.class);
    viewtv_transferout_batch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. These two views get no listener, so
    // the binding keeps no reference to them.
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCounts, "field 'tvCounts'", TextView.class);
    target.tvDayTransfernum = Utils.findRequiredViewAsType(source, R.id.tv_day_transfernum, "field 'tvDayTransfernum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transfertime, "field 'tvTransfertime' and method 'onViewClicked'");
    target.tvTransfertime = Utils.castView(view, R.id.tv_transfertime, "field 'tvTransfertime'", TextView.class);
    viewtv_transfertime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_pigfarm, "field 'tvInPigfarm' and method 'onViewClicked'");
    target.tvInPigfarm = Utils.castView(view, R.id.tv_in_pigfarm, "field 'tvInPigfarm'", TextView.class);
    viewtv_in_pigfarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_pigpen, "field 'tvInPigpen' and method 'onViewClicked'");
    target.tvInPigpen = Utils.castView(view, R.id.tv_in_pigpen, "field 'tvInPigpen'", TextView.class);
    viewtv_in_pigpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_batch, "field 'tvInBatch' and method 'onViewClicked'");
    target.tvInBatch = Utils.castView(view, R.id.tv_in_batch, "field 'tvInBatch'", TextView.class);
    viewtv_in_batch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both edit fields are display and input only: no listener is attached and unbind just nulls
    // the fields.
    target.edtTransfernum = Utils.findRequiredViewAsType(source, R.id.edt_transfernum, "field 'edtTransfernum'", EditText.class);
    target.edtTransferAllweight = Utils.findRequiredViewAsType(source, R.id.edt_transfer_allweight, "field 'edtTransferAllweight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_transfercommercialsub, "field 'tvTransfercommercialsub' and method 'onViewClicked'");
    // Unlike the other clickable views here, this one must be a Button, or the cast throws.
    target.tvTransfercommercialsub = Utils.castView(view, R.id.tv_transfercommercialsub, "field 'tvTransfercommercialsub'", Button.class);
    viewtv_transfercommercialsub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before nulling, so the field clears below still reach the fragment.
    TransferComInPigFarmFragment target = this.target;
    // A second unbind fails here instead of hitting the already-nulled view references below with
    // a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's hold on views of the torn-down layout, so they can be collected
    // while the fragment instance lives on.
    target.tvOutPigfarm = null;
    target.tvOutPigpen = null;
    target.tvTransferoutBatch = null;
    target.tvCounts = null;
    target.tvDayTransfernum = null;
    target.tvTransfertime = null;
    target.tvInPigfarm = null;
    target.tvInPigpen = null;
    target.tvInBatch = null;
    target.edtTransfernum = null;
    target.edtTransferAllweight = null;
    target.tvTransfercommercialsub = null;

    // Detaching each listener drops its captured reference to the fragment from views that may
    // outlive this binding.
    viewtv_out_pigfarm.setOnClickListener(null);
    viewtv_out_pigfarm = null;

    viewtv_out_pigpen.setOnClickListener(null);
    viewtv_out_pigpen = null;

    viewtv_transferout_batch.setOnClickListener(null);
    viewtv_transferout_batch = null;

    viewtv_transfertime.setOnClickListener(null);
    viewtv_transfertime = null;

    viewtv_in_pigfarm.setOnClickListener(null);
    viewtv_in_pigfarm = null;

    viewtv_in_pigpen.setOnClickListener(null);
    viewtv_in_pigpen = null;

    viewtv_in_batch.setOnClickListener(null);
    viewtv_in_batch = null;

    viewtv_transfercommercialsub.setOnClickListener(null);
    viewtv_transfercommercialsub = null;
  }
}
