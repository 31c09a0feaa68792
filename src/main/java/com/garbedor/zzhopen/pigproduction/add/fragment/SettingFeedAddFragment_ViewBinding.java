/*
 * Connects SettingFeedAddFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's widget type and stores it on the
 * target. The five clickable views also get a debouncing listener that forwards to onViewClicked,
 * and are kept in fields so unbind can detach them. unbind nulls the target's view fields and
 * these listeners, and may run only once.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class SettingFeedAddFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SettingFeedAddFragment target;

  /**
   * Clickable views are held so their listeners can be removed in unbind.
   */
  private View view2131298955;

  private View view2131298761;

  private View view2131298762;

  private View view2131296469;

  private View view2131296462;

  public SettingFeedAddFragment_ViewBinding(final SettingFeedAddFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail instead of returning null when the id is absent, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.tvPigType, "field 'tvPigType' and method 'onViewClicked'");
    target.tvPigType = Utils.castView(view, R.id.tvPigType, "field 'tvPigType'", TextView.class);
    view2131298955 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly; all five clickable
    // views forward to the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDaysType and etDays are only assigned; they get no click handler.
    target.tvDaysType = Utils.findRequiredViewAsType(source, R.id.tvDaysType, "field 'tvDaysType'", TextView.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvFeedName, "field 'tvFeedName' and method 'onViewClicked'");
    target.tvFeedName = Utils.castView(view, R.id.tvFeedName, "field 'tvFeedName'", TextView.class);
    view2131298761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedType, "field 'tvFeedType' and method 'onViewClicked'");
    target.tvFeedType = Utils.castView(view, R.id.tvFeedType, "field 'tvFeedType'", TextView.class);
    view2131298762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inputfeed, "field 'btnInputfeed' and method 'onViewClicked'");
    target.btnInputfeed = Utils.castView(view, R.id.btn_inputfeed, "field 'btnInputfeed'", Button.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deletefeed, "field 'btnDeletefeed' and method 'onViewClicked'");
    target.btnDeletefeed = Utils.castView(view, R.id.btn_deletefeed, "field 'btnDeletefeed'", Button.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFeedAddFragment target = this.target;
    // A second call throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPigType = null;
    target.tvDaysType = null;
    target.etDays = null;
    target.tvFeedName = null;
    target.tvFeedType = null;
    target.btnInputfeed = null;
    target.btnDeletefeed = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // forwarding listeners.
    view2131298955.setOnClickListener(null);
    view2131298955 = null;
    view2131298761.setOnClickListener(null);
    view2131298761 = null;
    view2131298762.setOnClickListener(null);
    view2131298762 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
