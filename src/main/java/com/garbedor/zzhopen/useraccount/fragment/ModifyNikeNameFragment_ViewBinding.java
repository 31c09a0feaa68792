/*
 * btnSave is found once and used both as the target's field and as the click source. That view is
 * also kept in view_btn_save, because unbind must detach its listener after the target's field is
 * already null.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * Binds the views and the click of ModifyNikeNameFragment's @BindView / @OnClick fields (the
 * ButterKnife binding its annotations call for).
 */
public class ModifyNikeNameFragment_ViewBinding implements Unbinder {
  private ModifyNikeNameFragment target;

  private View view_btn_save;

  public ModifyNikeNameFragment_ViewBinding(final ModifyNikeNameFragment target, View source) {
    this.target = target;

    View view;
    target.edtNikename = Utils.findRequiredViewAsType(source, R.id.edt_nikename, "field 'edtNikename'", EditText.class);
    // The message names both the field and the method, so a missing btn_save id reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view_btn_save = view;
    // ButterKnife's debouncing listener drops clicks arriving in the same frame as a handled one,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNikeNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNikename = null;
    target.btnSave = null;

    // The saved view is used here because target.btnSave was nulled two lines above.
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;
  }
}
