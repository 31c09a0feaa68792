/*
 * Binds the role-name field and both buttons of PositionManageOperationFragment from the inflated
 * layout. Clicks on either button are routed to the fragment's onViewClicked, which tells them
 * apart by view id.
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

public class PositionManageOperationFragment_ViewBinding implements Unbinder {
  private PositionManageOperationFragment target;

  /**
   * The button views are kept so unbind can remove their click listeners after the fragment fields
   * are cleared.
   */
  private View btnModifyView;
  private View btnDelView;

  @UiThread
  public PositionManageOperationFragment_ViewBinding(final PositionManageOperationFragment target,
      View source) {
    this.target = target;

    target.etUserRole = Utils.findRequiredViewAsType(source, R.id.etUserRole, "field 'etUserRole'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btnModify, "field 'btnModify'", Button.class);
    btnModifyView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not send two modify or delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionManageOperationFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserRole = null;
    target.btnModify = null;
    target.btnDel = null;

    // Removing the listeners stops clicks arriving after unbind from calling onViewClicked on a
    // fragment whose fields are now null.
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
