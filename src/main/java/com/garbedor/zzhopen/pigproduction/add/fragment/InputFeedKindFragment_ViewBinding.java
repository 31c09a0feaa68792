/*
 * Binds the six widgets of InputFeedKindFragment to its fields and attaches debounced click
 * listeners to four of them, all forwarding to onViewClicked. unbind clears the fields and
 * listeners once, and a second call throws an IllegalStateException.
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

public class InputFeedKindFragment_ViewBinding implements Unbinder {
  private InputFeedKindFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove their listeners after nulling
   * those fields.
   */
  private View viewd92;

  private View view1647;

  private View view15aa;

  private View viewd7a;

  public InputFeedKindFragment_ViewBinding(final InputFeedKindFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view cannot be cast to the field's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_inputtime, "field 'tvInputTime' and method 'onViewClicked'");
    target.tvInputTime = Utils.castView(view, R.id.tv_inputtime, "field 'tvInputTime'", TextView.class);
    viewd92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text inputs get no listener, so no extra reference is stored for them.
    target.edtFeedName = Utils.findRequiredViewAsType(source, R.id.edt_feedname, "field 'edtFeedName'", EditText.class);
    target.edtFeedPrice = Utils.findRequiredViewAsType(source, R.id.edt_feedprice, "field 'edtFeedPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_inputfeed, "field 'btnInputFeed' and method 'onViewClicked'");
    target.btnInputFeed = Utils.castView(view, R.id.btn_inputfeed, "field 'btnInputFeed'", Button.class);
    view1647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deletefeed, "field 'btnDeleteFeed' and method 'onViewClicked'");
    target.btnDeleteFeed = Utils.castView(view, R.id.btn_deletefeed, "field 'btnDeleteFeed'", Button.class);
    view15aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedType, "field 'tvFeedType' and method 'onViewClicked'");
    target.tvFeedType = Utils.castView(view, R.id.tv_feedType, "field 'tvFeedType'", TextView.class);
    viewd7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputFeedKindFragment target = this.target;
    // Clearing target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInputTime = null;
    target.edtFeedName = null;
    target.edtFeedPrice = null;
    target.btnInputFeed = null;
    target.btnDeleteFeed = null;
    target.tvFeedType = null;

    // Detaching each listener breaks the view-to-fragment link held by the anonymous listeners
    // that capture target.
    viewd92.setOnClickListener(null);
    viewd92 = null;
    view1647.setOnClickListener(null);
    view1647 = null;
    view15aa.setOnClickListener(null);
    view15aa = null;
    viewd7a.setOnClickListener(null);
    viewd7a = null;
  }
}
