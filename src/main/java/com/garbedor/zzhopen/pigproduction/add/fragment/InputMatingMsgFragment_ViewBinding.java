/*
 * Links an InputMatingMsgFragment to the views of its layout and sends clicks on seventeen of
 * them, including nine Static, Lock and Flow labels, to one onViewClicked method. The constructor
 * resolves each id inside source, casts where a typed field exists, writes into the fragment's
 * fields and attaches a debouncing listener to clickable views. A RecyclerView, a rating bar and
 * three score labels are bound as fields only, without listeners. unbind reverses both steps and
 * may run only once per binding.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InputMatingMsgFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and a null here marks the binding as already
   * released.
   */
  private InputMatingMsgFragment target;

  /**
   * Each view* field exists so unbind can call setOnClickListener(null) on exactly the views that
   * got a listener.
   */
  private View viewEarIdFemale;

  private View viewEarIdMale;

  private View viewHousePregnant;

  private View viewInputMating;

  private View viewTime;

  private View viewHouseEmpty;

  private View viewSowBatch;

  private View viewStatic1;

  private View viewStatic2;

  private View viewStatic3;

  private View viewLock1;

  private View viewLock2;

  private View viewLock3;

  private View viewFlow1;

  private View viewFlow2;

  private View viewFlow3;

  private View viewGetEarId;

  /**
   * Any id missing from source, or bound to a view of the wrong type, makes findRequiredView or
   * castView throw IllegalStateException, so the layout must contain all of these ids. The
   * description string only names the failing field or method in that message.
   */
  public InputMatingMsgFragment_ViewBinding(final InputMatingMsgFragment target, View source) {
    this.target = target;

    View view;
    // The view is kept untyped in view so that, after the cast into the fragment's TextView field,
    // the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.metDataEarIdFemale_inputMating, "field 'civDataEarIdFemaleInputMating' and method 'onViewClicked'");
    target.civDataEarIdFemaleInputMating = Utils.castView(view, R.id.metDataEarIdFemale_inputMating, "field 'civDataEarIdFemaleInputMating'", TextView.class);
    viewEarIdFemale = view;
    // DebouncingOnClickListener ignores another click that arrives before the main thread has
    // processed the previous one. That guard is shared across listeners, so a fast second tap on
    // any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view lands in the same onViewClicked, which has to tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataEarIdMale_inputMating, "field 'civDataEarIdMaleInputMating' and method 'onViewClicked'");
    target.civDataEarIdMaleInputMating = Utils.castView(view, R.id.metDataEarIdMale_inputMating, "field 'civDataEarIdMaleInputMating'", TextView.class);
    viewEarIdMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataHousePregnant_inputMating, "field 'civDataHousePregnantInputMating' and method 'onViewClicked'");
    target.civDataHousePregnantInputMating = Utils.castView(view, R.id.metDataHousePregnant_inputMating, "field 'civDataHousePregnantInputMating'", TextView.class);
    viewHousePregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInputMating_inputMating, "field 'btnInputMatingInputMating' and method 'onViewClicked'");
    target.btnInputMatingInputMating = Utils.castView(view, R.id.btnInputMating_inputMating, "field 'btnInputMatingInputMating'", Button.class);
    viewInputMating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metDataTime_inputMating, "field 'metDataTimeInputMating' and method 'onViewClicked'");
    target.metDataTimeInputMating = Utils.castView(view, R.id.metDataTime_inputMating, "field 'metDataTimeInputMating'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; clicks inside the list are not handled here.
    target.rvMating = Utils.findRequiredViewAsType(source, R.id.rv_mating, "field 'rvMating'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvHouseEmpty, "field 'tvHouseEmpty' and method 'onViewClicked'");
    target.tvHouseEmpty = Utils.castView(view, R.id.tvHouseEmpty, "field 'tvHouseEmpty'", TextView.class);
    viewHouseEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sow_batch, "field 'tvSowBatch' and method 'onViewClicked'");
    target.tvSowBatch = Utils.castView(view, R.id.tv_sow_batch, "field 'tvSowBatch'", TextView.class);
    viewSowBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rating bar and the three score labels get no listener, so they have no view* field and
    // unbind only nulls them.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.tvStaticScore = Utils.findRequiredViewAsType(source, R.id.tvStaticScore, "field 'tvStaticScore'", TextView.class);
    target.tvLockScore = Utils.findRequiredViewAsType(source, R.id.tvLockScore, "field 'tvLockScore'", TextView.class);
    target.tvFlowScore = Utils.findRequiredViewAsType(source, R.id.tvFlowScore, "field 'tvFlowScore'", TextView.class);
    // The nine labels tvStatic1 through tvFlow3 each get their own listener but reach the same
    // handler as every other view.
    view = Utils.findRequiredView(source, R.id.tvStatic1, "field 'tvStatic1' and method 'onViewClicked'");
    target.tvStatic1 = Utils.castView(view, R.id.tvStatic1, "field 'tvStatic1'", TextView.class);
    viewStatic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStatic2, "field 'tvStatic2' and method 'onViewClicked'");
    target.tvStatic2 = Utils.castView(view, R.id.tvStatic2, "field 'tvStatic2'", TextView.class);
    viewStatic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStatic3, "field 'tvStatic3' and method 'onViewClicked'");
    target.tvStatic3 = Utils.castView(view, R.id.tvStatic3, "field 'tvStatic3'", TextView.class);
    viewStatic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLock1, "field 'tvLock1' and method 'onViewClicked'");
    target.tvLock1 = Utils.castView(view, R.id.tvLock1, "field 'tvLock1'", TextView.class);
    viewLock1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLock2, "field 'tvLock2' and method 'onViewClicked'");
    target.tvLock2 = Utils.castView(view, R.id.tvLock2, "field 'tvLock2'", TextView.class);
    viewLock2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLock3, "field 'tvLock3' and method 'onViewClicked'");
    target.tvLock3 = Utils.castView(view, R.id.tvLock3, "field 'tvLock3'", TextView.class);
    viewLock3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlow1, "field 'tvFlow1' and method 'onViewClicked'");
    target.tvFlow1 = Utils.castView(view, R.id.tvFlow1, "field 'tvFlow1'", TextView.class);
    viewFlow1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlow2, "field 'tvFlow2' and method 'onViewClicked'");
    target.tvFlow2 = Utils.castView(view, R.id.tvFlow2, "field 'tvFlow2'", TextView.class);
    viewFlow2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlow3, "field 'tvFlow3' and method 'onViewClicked'");
    target.tvFlow3 = Utils.castView(view, R.id.tvFlow3, "field 'tvFlow3'", TextView.class);
    viewFlow3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only: the fragment has no field for this view, so this class's reference
    // exists just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.lin_getEarId_inputfemalemsg, "method 'onViewClicked'");
    viewGetEarId = view;
    // The anonymous listener captures the final parameter target, which ties the fragment to this
    // view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases what the constructor set up, first the fragment's fields and then the listeners;
   * afterwards those fields read null.
   */
  @Override
  public void unbind() {
    InputMatingMsgFragment target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its old view hierarchy; code in the fragment that runs
    // after unbind must not rely on them.
    target.civDataEarIdFemaleInputMating = null;
    target.civDataEarIdMaleInputMating = null;
    target.civDataHousePregnantInputMating = null;
    target.btnInputMatingInputMating = null;
    target.metDataTimeInputMating = null;
    target.rvMating = null;
    target.tvHouseEmpty = null;
    target.tvSowBatch = null;
    target.ratingBar = null;
    target.tvStaticScore = null;
    target.tvLockScore = null;
    target.tvFlowScore = null;
    target.tvStatic1 = null;
    target.tvStatic2 = null;
    target.tvStatic3 = null;
    target.tvLock1 = null;
    target.tvLock2 = null;
    target.tvLock3 = null;
    target.tvFlow1 = null;
    target.tvFlow2 = null;
    target.tvFlow3 = null;

    // Each listener holds the fragment, so it has to be detached; otherwise the view would keep
    // the fragment reachable.
    viewEarIdFemale.setOnClickListener(null);
    viewEarIdFemale = null;
    viewEarIdMale.setOnClickListener(null);
    viewEarIdMale = null;
    viewHousePregnant.setOnClickListener(null);
    viewHousePregnant = null;
    viewInputMating.setOnClickListener(null);
    viewInputMating = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewHouseEmpty.setOnClickListener(null);
    viewHouseEmpty = null;
    viewSowBatch.setOnClickListener(null);
    viewSowBatch = null;
    viewStatic1.setOnClickListener(null);
    viewStatic1 = null;
    viewStatic2.setOnClickListener(null);
    viewStatic2 = null;
    viewStatic3.setOnClickListener(null);
    viewStatic3 = null;
    viewLock1.setOnClickListener(null);
    viewLock1 = null;
    viewLock2.setOnClickListener(null);
    viewLock2 = null;
    viewLock3.setOnClickListener(null);
    viewLock3 = null;
    viewFlow1.setOnClickListener(null);
    viewFlow1 = null;
    viewFlow2.setOnClickListener(null);
    viewFlow2 = null;
    viewFlow3.setOnClickListener(null);
    viewFlow3 = null;
    viewGetEarId.setOnClickListener(null);
    viewGetEarId = null;
  }
}
