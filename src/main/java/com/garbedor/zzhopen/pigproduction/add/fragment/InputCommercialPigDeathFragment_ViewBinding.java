/*
 * Binds the views of the commercial pig death entry layout to an InputCommercialPigDeathFragment
 * and sends clicks on seven of them to the fragment's single onViewClicked handler. The
 * constructor looks up each view by resource id inside the given root and casts it to the field's
 * widget type. For clickable views it also keeps its own reference, so the listener can be removed
 * later. unbind must run after the view hierarchy is no longer used; it clears the fragment's
 * fields and detaches every listener, and a second call throws.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class InputCommercialPigDeathFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private InputCommercialPigDeathFragment target;

  /**
   * Each clickable view is held here as well as in the fragment's field, so unbind can still reach
   * it to remove the listener after it has nulled the fragment's fields.
   */
  private View view17f0;

  private View view17f4;

  private View view17f6;

  private View viewd7a;

  private View view1688;

  private View view1684;

  private View view15aa;

  public InputCommercialPigDeathFragment_ViewBinding(final InputCommercialPigDeathFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // absent from source, so a layout missing any bound id fails at bind time rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.tv_status_inputcommercialdeath, "field 'tvStatusInputcommercialdeath' and method 'onViewClicked'");
    target.tvStatusInputcommercialdeath = Utils.castView(view, R.id.tv_status_inputcommercialdeath, "field 'tvStatusInputcommercialdeath'", TextView.class);
    view17f0 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All seven listeners call the same
    // onViewClicked, so the fragment must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_inputcommercialdeath, "field 'tvBatchInputcommercialdeath' and method 'onViewClicked'");
    target.tvBatchInputcommercialdeath = Utils.castView(view, R.id.tv_batch_inputcommercialdeath, "field 'tvBatchInputcommercialdeath'", TextView.class);
    view17f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_inputcommercialdeath, "field 'tvSubInputcommercialdeath' and method 'onViewClicked'");
    // castView throws an IllegalStateException if the view under this id is not a Button, even
    // though the field name begins with tv.
    target.tvSubInputcommercialdeath = Utils.castView(view, R.id.tv_sub_inputcommercialdeath, "field 'tvSubInputcommercialdeath'", Button.class);
    view17f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one call and keeps no extra reference because there is no listener to remove.
    target.tvRemainingCount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_count, "field 'tvRemainingCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWeedType, "field 'tvWeedType' and method 'onViewClicked'");
    target.tvWeedType = Utils.castView(view, R.id.tvWeedType, "field 'tvWeedType'", TextView.class);
    viewd7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOtherCause = Utils.findRequiredViewAsType(source, R.id.etOtherCause, "field 'etOtherCause'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pigpen_inputcommercialdeath, "field 'tvPigpenInputCommercialdDeath' and method 'onViewClicked'");
    target.tvPigpenInputCommercialdDeath = Utils.castView(view, R.id.tv_pigpen_inputcommercialdeath, "field 'tvPigpenInputCommercialdDeath'", TextView.class);
    view1688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNumInputCommercialdDeath = Utils.findRequiredViewAsType(source, R.id.edt_num_inputcommercialdeath, "field 'edtNumInputCommercialdDeath'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cause_inputcommercialdeath, "field 'tvCauseInputCommercialdDeath' and method 'onViewClicked'");
    target.tvCauseInputCommercialdDeath = Utils.castView(view, R.id.tv_cause_inputcommercialdeath, "field 'tvCauseInputCommercialdDeath'", TextView.class);
    view1684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtWeightInputCommercialdDeath = Utils.findRequiredViewAsType(source, R.id.edt_weight_inputcommercialdeath, "field 'edtWeightInputCommercialdDeath'", EditText.class);
    target.edtMoneyInputCommercialdDeath = Utils.findRequiredViewAsType(source, R.id.edt_money_inputcommercialdeath, "field 'edtMoneyInputCommercialdDeath'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_inputcommercialdeath, "field 'tvTimeInputCommercialdDeath' and method 'onViewClicked'");
    target.tvTimeInputCommercialdDeath = Utils.castView(view, R.id.tv_time_inputcommercialdeath, "field 'tvTimeInputCommercialdDeath'", TextView.class);
    view15aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDaysInputCommercialdDeath = Utils.findRequiredViewAsType(source, R.id.et_days_inputcommercialdeath, "field 'etDaysInputCommercialdDeath'", EditText.class);
  }

  @Override
  public void unbind() {
    InputCommercialPigDeathFragment target = this.target;
    // Reading target into a local and clearing the field first makes any later unbind throw
    // instead of touching an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view hierarchy.
    target.tvStatusInputcommercialdeath = null;
    target.tvBatchInputcommercialdeath = null;
    target.tvSubInputcommercialdeath = null;
    target.tvRemainingCount = null;
    target.tvWeedType = null;
    target.etOtherCause = null;
    target.llOther = null;
    target.tvPigpenInputCommercialdDeath = null;
    target.edtNumInputCommercialdDeath = null;
    target.tvCauseInputCommercialdDeath = null;
    target.edtWeightInputCommercialdDeath = null;
    target.edtMoneyInputCommercialdDeath = null;
    target.tvTimeInputCommercialdDeath = null;
    target.etDaysInputCommercialdDeath = null;

    // Listeners are removed through the saved references because the fragment's fields were just
    // nulled; each anonymous listener captures target, so clearing them breaks the
    // view-to-fragment link.
    view17f0.setOnClickListener(null);
    view17f0 = null;
    view17f4.setOnClickListener(null);
    view17f4 = null;
    view17f6.setOnClickListener(null);
    view17f6 = null;
    viewd7a.setOnClickListener(null);
    viewd7a = null;
    view1688.setOnClickListener(null);
    view1688 = null;
    view1684.setOnClickListener(null);
    view1684 = null;
    view15aa.setOnClickListener(null);
    view15aa = null;
  }
}
