/*
 * Wires SetBaseUrlActivity to its layout. The constructor looks up each annotated view by id,
 * casts it into the activity's field, and routes clicks on the five buttons to onViewClicked
 * through debouncing listeners. The button views are also kept here so that unbind can detach
 * their listeners and clear every field. After unbind has run, this binder cannot be used again.
 */
package com.garbedor.zzhopen;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetBaseUrlActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; null means the bindings have already been released.
   */
  private SetBaseUrlActivity target;

  /**
   * Kept apart from the activity's fields so that listeners can still be removed in unbind after
   * those fields are nulled.
   */
  private View btnCommitView;
  private View btnCDView;
  private View btnYCView;
  private View btnJYView;
  private View btnOnLineView;

  public SetBaseUrlActivity_ViewBinding(SetBaseUrlActivity target) {
    // Uses the window's decor view as the root, so lookups cover everything set by setContentView;
    // the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetBaseUrlActivity_ViewBinding(final SetBaseUrlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw if the id is absent or the view has another type,
    // using the quoted description in the message.
    target.etBaseUlr = Utils.findRequiredViewAsType(source, R.id.etBaseUlr, "field 'etBaseUlr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and a
    // reset has been posted to the main thread, so a quick double tap on Commit calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJY, "field 'btnJY' and method 'onViewClicked'");
    target.btnJY = Utils.castView(view, R.id.btnJY, "field 'btnJY'", Button.class);
    btnJYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCD, "field 'btnCD' and method 'onViewClicked'");
    target.btnCD = Utils.castView(view, R.id.btnCD, "field 'btnCD'", Button.class);
    btnCDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYC, "field 'btnYC' and method 'onViewClicked'");
    target.btnYC = Utils.castView(view, R.id.btnYC, "field 'btnYC'", Button.class);
    btnYCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOnLine, "field 'btnOnLine' and method 'onViewClicked'");
    target.btnOnLine = Utils.castView(view, R.id.btnOnLine, "field 'btnOnLine'", Button.class);
    btnOnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbLog = Utils.findRequiredViewAsType(source, R.id.cbLog, "field 'cbLog'", CheckBox.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
  }

  @Override
  public void unbind() {
    SetBaseUrlActivity target = this.target;
    // A second unbind throws rather than repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBaseUlr = null;
    target.btnCommit = null;
    target.btnJY = null;
    target.btnCD = null;
    target.btnYC = null;
    target.btnOnLine = null;
    target.cbLog = null;
    target.tvChannel = null;

    // Removing the listeners drops their references to the activity, which they reach through
    // target.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnJYView.setOnClickListener(null);
    btnJYView = null;
    btnCDView.setOnClickListener(null);
    btnCDView = null;
    btnYCView.setOnClickListener(null);
    btnYCView = null;
    btnOnLineView.setOnClickListener(null);
    btnOnLineView = null;
  }
}
