/*
 * Connects the fragment's view fields and its one click handler to the views under a root view,
 * and disconnects them again. The constructor finds each required view by id and casts it into a
 * fragment field. For each clickable view it also installs a listener that passes the clicked view
 * to onViewClicked, and keeps that view in a field of its own. One clickable view has no fragment
 * field at all, so this binding's own reference is the only way unbind can reach it. unbind nulls
 * the target first, then clears fields and listeners, and throws if run a second time.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;

/**
 * Binds TransferInNotPregnantFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class TransferInNotPregnantFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards signals a cleared binding.
   */
  private TransferInNotPregnantFragment target;

  /**
   * One reference per view that got a click listener, including the view bound only for its click;
   * unbind uses these to detach listeners.
   */
  private View viewtvHouseEmpty;
  private View viewcivDataEarIdFemale_transferInNotPregnant;
  private View viewcivDataHouseName_transferInNotPregnant;
  private View viewmetDataTime_transferInNotPregnant;
  private View viewstr_transferInNotPregnant;
  private View viewbtnTransfer_transferInNotPregnant;
  private View viewtv_kind_transfer;
  private View viewlin_getEarId_inputfemalemsg;

  /**
   * source must already contain every id looked up below. A missing id, or a view of another type,
   * throws IllegalStateException with the quoted description in the message.
   */
  public TransferInNotPregnantFragment_ViewBinding(final TransferInNotPregnantFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvHouseEmpty, "field 'tvHouseEmpty' and method 'onViewClicked'");
    target.tvHouseEmpty = Utils.castView(view, R.id.tvHouseEmpty, "field 'tvHouseEmpty'", TextView.class);
    viewtvHouseEmpty = view;
    // The anonymous listener holds the constructor parameter target directly, which is why unbind
    // must remove it rather than rely on this.target being null. Repeated rapid clicks are
    // debounced before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method, so the fragment has to distinguish the source
        // from the passed view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civDataEarIdFemale_transferInNotPregnant, "field 'civDataEarIdFemaleTransferInNotPregnant' and method 'onViewClicked'");
    target.civDataEarIdFemaleTransferInNotPregnant = Utils.castView(view, R.id.civDataEarIdFemale_transferInNotPregnant, "field 'civDataEarIdFemaleTransferInNotPregnant'", TextView.class);
    viewcivDataEarIdFemale_transferInNotPregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the view id differ here, so a search for one will not find the other.
    // This view is display-only: it has no listener and no saved reference.
    target.tvNumTransferInNotPregnant = Utils.findRequiredViewAsType(source, R.id.civDataNumberTransfer_transferInNotPregnant, "field 'tvNumTransferInNotPregnant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civDataHouseName_transferInNotPregnant, "field 'civDataHouseNameTransferInNotPregnant' and method 'onViewClicked'");
    target.civDataHouseNameTransferInNotPregnant = Utils.castView(view, R.id.civDataHouseName_transferInNotPregnant, "field 'civDataHouseNameTransferInNotPregnant'", TextView.class);
    viewcivDataHouseName_transferInNotPregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataTime_transferInNotPregnant, "field 'metDataTimeTransferInNotPregnant' and method 'onViewClicked'");
    target.metDataTimeTransferInNotPregnant = Utils.castView(view, R.id.metDataTime_transferInNotPregnant, "field 'metDataTimeTransferInNotPregnant'", TextView.class);
    viewmetDataTime_transferInNotPregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.str_transferInNotPregnant, "field 'strTransferInNotPregnant' and method 'onViewClicked'");
    target.strTransferInNotPregnant = Utils.castView(view, R.id.str_transferInNotPregnant, "field 'strTransferInNotPregnant'", TextView.class);
    viewstr_transferInNotPregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTransfer_transferInNotPregnant, "field 'btnTransferTransferInNotPregnant' and method 'onViewClicked'");
    // This view must be a Button; the other clickable views with fields are cast to TextView.
    target.btnTransferTransferInNotPregnant = Utils.castView(view, R.id.btnTransfer_transferInNotPregnant, "field 'btnTransferTransferInNotPregnant'", Button.class);
    viewbtnTransfer_transferInNotPregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only, like tvNumTransferInNotPregnant: unbind only nulls the field.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kind_transfer, "field 'tvKindTransfer' and method 'onViewClicked'");
    target.tvKindTransfer = Utils.castView(view, R.id.tv_kind_transfer, "field 'tvKindTransfer'", TextView.class);
    viewtv_kind_transfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a LinearLayout with no listener, so unbind only has to null the field.
    target.linNoteTransfer = Utils.findRequiredViewAsType(source, R.id.lin_note_transfer, "field 'linNoteTransfer'", LinearLayout.class);
    // Bound for its click alone. No fragment field receives it, so no cast is done and any View
    // type passes.
    view = Utils.findRequiredView(source, R.id.lin_getEarId_inputfemalemsg, "method 'onViewClicked'");
    viewlin_getEarId_inputfemalemsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferInNotPregnantFragment target = this.target;
    // Guards against a double unbind; without it, the listener removals below would throw
    // NullPointerException on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views of the torn-down layout.
    target.tvHouseEmpty = null;
    target.civDataEarIdFemaleTransferInNotPregnant = null;
    target.tvNumTransferInNotPregnant = null;
    target.civDataHouseNameTransferInNotPregnant = null;
    target.metDataTimeTransferInNotPregnant = null;
    target.strTransferInNotPregnant = null;
    target.btnTransferTransferInNotPregnant = null;
    target.tvTips = null;
    target.tvKindTransfer = null;
    target.linNoteTransfer = null;

    viewtvHouseEmpty.setOnClickListener(null);
    viewtvHouseEmpty = null;

    viewcivDataEarIdFemale_transferInNotPregnant.setOnClickListener(null);
    viewcivDataEarIdFemale_transferInNotPregnant = null;

    viewcivDataHouseName_transferInNotPregnant.setOnClickListener(null);
    viewcivDataHouseName_transferInNotPregnant = null;

    viewmetDataTime_transferInNotPregnant.setOnClickListener(null);
    viewmetDataTime_transferInNotPregnant = null;

    viewstr_transferInNotPregnant.setOnClickListener(null);
    viewstr_transferInNotPregnant = null;

    viewbtnTransfer_transferInNotPregnant.setOnClickListener(null);
    viewbtnTransfer_transferInNotPregnant = null;

    viewtv_kind_transfer.setOnClickListener(null);
    viewtv_kind_transfer = null;

    // This view's listener can be reached only through the binding's own field, since the fragment
    // never held the view.
    viewlin_getEarId_inputfemalemsg.setOnClickListener(null);
    viewlin_getEarId_inputfemalemsg = null;
  }
}
