/*
 * Binds ModifyPwdFragment to its layout. Each required view is looked up by id, cast, and assigned
 * to the matching fragment field. tvGetCode, btnModifyCommit, btnPwdShow and btnPwdAgainShow each
 * get a debounced click listener that forwards to onViewClicked, whose switch on the view id picks
 * the action. The four clickable views are also held here so that unbind can detach their
 * listeners after nulling the eight fragment fields; a second unbind throws.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  private ModifyPwdFragment target;

  /**
   * These four fields hold the views whose listeners unbind must remove; each is set in the
   * constructor just before its listener is attached.
   */
  private View view2131298782;

  private View view2131296779;

  private View view2131296781;

  private View view2131296780;

  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, so the layout must
    // contain all eight views.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131298782 = view;
    // The debounced listener ignores a rapid second tap, so a double tap on get code starts only
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModifyCommit, "field 'btnModifyCommit' and method 'onViewClicked'");
    target.btnModifyCommit = Utils.castView(view, R.id.btnModifyCommit, "field 'btnModifyCommit'", Button.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPwdShow, "field 'btnPwdShow' and method 'onViewClicked'");
    target.btnPwdShow = Utils.castView(view, R.id.btnPwdShow, "field 'btnPwdShow'", Button.class);
    view2131296781 = view;
    // The eye buttons share the same handler; onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPwdAgainShow, "field 'btnPwdAgainShow' and method 'onViewClicked'");
    target.btnPwdAgainShow = Utils.castView(view, R.id.btnPwdAgainShow, "field 'btnPwdAgainShow'", Button.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdFragment target = this.target;
    // Fails fast on a repeated unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnModifyCommit = null;
    target.btnPwdShow = null;
    target.btnPwdAgainShow = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the fragment.
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
