/*
 * Attaches AddNewPositionFragment to its layout. The constructor assigns etPosition and btnModify
 * from the source view and routes button clicks to onViewClicked; unbind undoes each of these
 * steps and can run only once.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * Binds the position name field and the submit button of AddNewPositionFragment; a click on the
 * button calls onViewClicked().
 */
public class AddNewPositionFragment_ViewBinding implements Unbinder {
  private AddNewPositionFragment target;

  /**
   * The button is held separately from target.btnModify so that unbind can still detach the
   * listener after the fragment's fields are cleared.
   */
  private View btnModifyView;

  @UiThread
  public AddNewPositionFragment_ViewBinding(final AddNewPositionFragment target, View source) {
    this.target = target;

    View view;
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.etPosition, "field 'etPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btnModify, "field 'btnModify'", Button.class);
    btnModifyView = view;
    // The listener is debounced, so a second tap that follows the first in quick succession is
    // dropped instead of calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewPositionFragment target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPosition = null;
    target.btnModify = null;

    // Removing the listener drops its captured target, so the fragment can no longer be reached
    // through the button.
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
