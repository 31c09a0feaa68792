/*
 * Fills EdtCameraActivity's fields from a root view and routes clicks on tv_sub and lin_qr to its
 * onViewClicked. Both clicked views are kept so unbind can detach their listeners. unbind nulls
 * the fields, clears the listeners and may run only once.
 */
package com.garbedor.zzhopen.camera.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * Binds the views and the clicks of EdtCameraActivity's @BindView / @OnClick fields (the
 * ButterKnife binding its annotations call for).
 */
public class EdtCameraActivity_ViewBinding implements Unbinder {
  private EdtCameraActivity target;

  private View view_tv_sub;
  private View view_lin_qr;

  public EdtCameraActivity_ViewBinding(EdtCameraActivity target) {
    // The activity form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EdtCameraActivity_ViewBinding(final EdtCameraActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.edtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edtId'", EditText.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_notes = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'edt_notes'", EditText.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    // tv_sub is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    view_tv_sub = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_qr has no field; it is kept only in view_lin_qr so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.lin_qr, "method 'onViewClicked'");
    view_lin_qr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EdtCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.edtId = null;
    target.edt_name = null;
    target.edt_notes = null;
    target.tvTitleToolbar = null;
    target.tv_sub = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view_tv_sub.setOnClickListener(null);
    view_tv_sub = null;
    view_lin_qr.setOnClickListener(null);
    view_lin_qr = null;
  }
}
