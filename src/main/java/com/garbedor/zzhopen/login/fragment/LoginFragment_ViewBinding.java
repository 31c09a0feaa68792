/*
 * Connects the login fragment to its inflated layout: each bound control is found by id in the
 * source view, cast to its field type and stored on LoginFragment, and every clickable control
 * also gets a debouncing listener that forwards to target.onViewClicked. The views carrying
 * listeners are kept in this class as well, because unbind() needs them to detach the listeners
 * after the fragment's fields are cleared. The constructor must see a fully inflated layout, since
 * a missing id or a wrong view type makes the ButterKnife helpers throw. unbind() may run only
 * once; a second call throws IllegalStateException.
 */
package com.garbedor.zzhopen.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind() sets this to null, and that null is the only marker of an
   * already-unbound binding.
   */
  private LoginFragment target;

  /**
   * Each view* field keeps the same object that is given a click listener below, so unbind() can
   * still reach it after nulling the fragment's matching field. There is one field per
   * setOnClickListener call in the constructor.
   */
  private View viewTvGetyzmRegin;

  private View viewTvReginPwdlogin;

  private View viewLinIsshowpwdLogin;

  private View viewTvSubPwdlogin;

  private View viewTvYzmPwdlogin;

  private View viewTvForgetpwdPwdlogin;

  private View viewTvPwdloginRegin;

  private View viewTvSubRegin;

  private View viewTvReginYzmlogin;

  private View viewTvPwdYzmlogin;

  private View viewTvForgetpwdYzmlogin;

  private View viewTvPwdloginForgetpwd;

  private View viewTvSubForgetpwd;

  private View viewTvGetyzmForgetpwd;

  private View viewTvGetyzmYzmlogin;

  private View viewTvSubYzmlogin;

  /**
   * Unlike the others, this control has no field on the fragment, so this reference is the only
   * handle unbind() has for removing its listener.
   */
  private View viewLlShowUserAccount;

  /**
   * Binds in source order. The lookups are not transactional: if one throws, the fields assigned
   * and listeners attached before it stay in place on the fragment and its views.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Controls bound through findRequiredViewAsType are only stored. They get no click listener
    // from this class, so their taps are never forwarded to onViewClicked.
    target.edtUserPwdlogin = Utils.findRequiredViewAsType(source, R.id.edt_user_pwdlogin, "field 'edtUserPwdlogin'", EditText.class);
    target.edtPwdPwdlogin = Utils.findRequiredViewAsType(source, R.id.edt_pwd_pwdlogin, "field 'edtPwdPwdlogin'", EditText.class);
    target.ivIsshowpwdLogin = Utils.findRequiredViewAsType(source, R.id.iv_isshowpwd_login, "field 'ivIsshowpwdLogin'", ImageView.class);
    target.edtUserRegin = Utils.findRequiredViewAsType(source, R.id.edt_user_regin, "field 'edtUserRegin'", EditText.class);
    target.edtYzmRegin = Utils.findRequiredViewAsType(source, R.id.edt_yzm_regin, "field 'edtYzmRegin'", EditText.class);
    // view is reused for every control that needs both a field and a listener. The untyped lookup
    // comes first so that the same object can be cast for the field, saved for unbinding and given
    // the listener.
    View view;
    // The description string is used only to build the exception message when the id is absent,
    // which is why it names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_getyzm_regin, "field 'tvGetyzmRegin' and method 'onViewClicked'");
    target.tvGetyzmRegin = Utils.castView(view, R.id.tv_getyzm_regin, "field 'tvGetyzmRegin'", TextView.class);
    viewTvGetyzmRegin = view;
    // DebouncingOnClickListener disables itself on a click and re-enables through a runnable
    // posted to the view, so a second click delivered before that runnable runs is dropped: a
    // quick double tap calls onViewClicked once. In ButterKnife the enabled flag is static, so the
    // gate also covers the other bound controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the fragment can
        // tell controls apart only through p0. A new control bound here needs its own handling
        // there.
        target.onViewClicked(p0);
      }
    });
    target.edtPwdRegin = Utils.findRequiredViewAsType(source, R.id.edt_pwd_regin, "field 'edtPwdRegin'", EditText.class);
    target.edtPwdMoreregin = Utils.findRequiredViewAsType(source, R.id.edt_pwd_moreregin, "field 'edtPwdMoreregin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regin_pwdlogin, "field 'tvReginPwdlogin' and method 'onViewClicked'");
    target.tvReginPwdlogin = Utils.castView(view, R.id.tv_regin_pwdlogin, "field 'tvReginPwdlogin'", TextView.class);
    viewTvReginPwdlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks for this control are taken on the LinearLayout row. ivIsshowpwdLogin, bound above as
    // an ImageView, has no listener of its own.
    view = Utils.findRequiredView(source, R.id.lin_isshowpwd_login, "field 'linIsshowpwdLogin' and method 'onViewClicked'");
    target.linIsshowpwdLogin = Utils.castView(view, R.id.lin_isshowpwd_login, "field 'linIsshowpwdLogin'", LinearLayout.class);
    viewLinIsshowpwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_pwdlogin, "field 'tvSubPwdlogin' and method 'onViewClicked'");
    target.tvSubPwdlogin = Utils.castView(view, R.id.tv_sub_pwdlogin, "field 'tvSubPwdlogin'", TextView.class);
    viewTvSubPwdlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzm_pwdlogin, "field 'tvYzmPwdlogin' and method 'onViewClicked'");
    target.tvYzmPwdlogin = Utils.castView(view, R.id.tv_yzm_pwdlogin, "field 'tvYzmPwdlogin'", TextView.class);
    viewTvYzmPwdlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd_pwdlogin, "field 'tvForgetpwdPwdlogin' and method 'onViewClicked'");
    target.tvForgetpwdPwdlogin = Utils.castView(view, R.id.tv_forgetpwd_pwdlogin, "field 'tvForgetpwdPwdlogin'", TextView.class);
    viewTvForgetpwdPwdlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwdlogin_regin, "field 'tvPwdloginRegin' and method 'onViewClicked'");
    target.tvPwdloginRegin = Utils.castView(view, R.id.tv_pwdlogin_regin, "field 'tvPwdloginRegin'", TextView.class);
    viewTvPwdloginRegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_regin, "field 'tvSubRegin' and method 'onViewClicked'");
    target.tvSubRegin = Utils.castView(view, R.id.tv_sub_regin, "field 'tvSubRegin'", TextView.class);
    viewTvSubRegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regin_yzmlogin, "field 'tvReginYzmlogin' and method 'onViewClicked'");
    target.tvReginYzmlogin = Utils.castView(view, R.id.tv_regin_yzmlogin, "field 'tvReginYzmlogin'", TextView.class);
    viewTvReginYzmlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields and listener-bearing controls are interleaved. The order matters only when a
    // lookup throws, since it decides which bindings are already in place.
    target.edtUserYzmlogin = Utils.findRequiredViewAsType(source, R.id.edt_user_yzmlogin, "field 'edtUserYzmlogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_yzmlogin, "field 'tvPwdYzmlogin' and method 'onViewClicked'");
    target.tvPwdYzmlogin = Utils.castView(view, R.id.tv_pwd_yzmlogin, "field 'tvPwdYzmlogin'", TextView.class);
    viewTvPwdYzmlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd_yzmlogin, "field 'tvForgetpwdYzmlogin' and method 'onViewClicked'");
    target.tvForgetpwdYzmlogin = Utils.castView(view, R.id.tv_forgetpwd_yzmlogin, "field 'tvForgetpwdYzmlogin'", TextView.class);
    viewTvForgetpwdYzmlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwdlogin_forgetpwd, "field 'tvPwdloginForgetpwd' and method 'onViewClicked'");
    target.tvPwdloginForgetpwd = Utils.castView(view, R.id.tv_pwdlogin_forgetpwd, "field 'tvPwdloginForgetpwd'", TextView.class);
    viewTvPwdloginForgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtUserForgetpwd = Utils.findRequiredViewAsType(source, R.id.edt_user_forgetpwd, "field 'edtUserForgetpwd'", EditText.class);
    target.edtPwdForgetpwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd_forgetpwd, "field 'edtPwdForgetpwd'", EditText.class);
    target.edtPwdMoreforgetpwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd_moreforgetpwd, "field 'edtPwdMoreforgetpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub_forgetpwd, "field 'tvSubForgetpwd' and method 'onViewClicked'");
    target.tvSubForgetpwd = Utils.castView(view, R.id.tv_sub_forgetpwd, "field 'tvSubForgetpwd'", TextView.class);
    viewTvSubForgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtYzmForgetpwd = Utils.findRequiredViewAsType(source, R.id.edt_yzm_forgetpwd, "field 'edtYzmForgetpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getyzm_forgetpwd, "field 'tvGetyzmForgetpwd' and method 'onViewClicked'");
    target.tvGetyzmForgetpwd = Utils.castView(view, R.id.tv_getyzm_forgetpwd, "field 'tvGetyzmForgetpwd'", TextView.class);
    viewTvGetyzmForgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtYzmYzmlogin = Utils.findRequiredViewAsType(source, R.id.edt_yzm_yzmlogin, "field 'edtYzmYzmlogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getyzm_yzmlogin, "field 'tvGetyzmYzmlogin' and method 'onViewClicked'");
    target.tvGetyzmYzmlogin = Utils.castView(view, R.id.tv_getyzm_yzmlogin, "field 'tvGetyzmYzmlogin'", TextView.class);
    viewTvGetyzmYzmlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_yzmlogin, "field 'tvSubYzmlogin' and method 'onViewClicked'");
    target.tvSubYzmlogin = Utils.castView(view, R.id.tv_sub_yzmlogin, "field 'tvSubYzmlogin'", TextView.class);
    viewTvSubYzmlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checkbox state is only bound here. Nothing in this class reacts to a change of checked
    // state.
    target.cbKeepPwd = Utils.findRequiredViewAsType(source, R.id.cbKeepPwd, "field 'cbKeepPwd'", CheckBox.class);
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cbPrivacy, "field 'cbPrivacy'", CheckBox.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    // The container layouts come in pairs of fields. Both fields of a pair are bound the same way
    // and cleared together in unbind().
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.llLogin2 = Utils.findRequiredViewAsType(source, R.id.llLogin2, "field 'llLogin2'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.llRegister, "field 'llRegister'", LinearLayout.class);
    target.llRegister2 = Utils.findRequiredViewAsType(source, R.id.llRegister2, "field 'llRegister2'", LinearLayout.class);
    target.llSmsLogin = Utils.findRequiredViewAsType(source, R.id.llSmsLogin, "field 'llSmsLogin'", LinearLayout.class);
    target.llSmsLogin2 = Utils.findRequiredViewAsType(source, R.id.llSmsLogin2, "field 'llSmsLogin2'", LinearLayout.class);
    target.llForgetPwd = Utils.findRequiredViewAsType(source, R.id.llForgetPwd, "field 'llForgetPwd'", LinearLayout.class);
    target.llForgetPwd2 = Utils.findRequiredViewAsType(source, R.id.llForgetPwd2, "field 'llForgetPwd2'", LinearLayout.class);
    // This lookup names only the method, so the view is never cast or stored on the fragment. Its
    // reference lives solely in viewLlShowUserAccount.
    view = Utils.findRequiredView(source, R.id.llShowUserAccount, "method 'onViewClicked'");
    viewLlShowUserAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every fragment field first, then detaches each stored listener and drops the reference.
   * After it returns, any fragment code that uses these views gets null and throws
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before anything else makes a repeated call fail
    // fast instead of re-clearing fields that are already null.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment stops referencing the views, so a retained fragment instance does not keep the
    // old layout reachable through these fields.
    target.edtUserPwdlogin = null;
    target.edtPwdPwdlogin = null;
    target.ivIsshowpwdLogin = null;
    target.edtUserRegin = null;
    target.edtYzmRegin = null;
    target.tvGetyzmRegin = null;
    target.edtPwdRegin = null;
    target.edtPwdMoreregin = null;
    target.tvReginPwdlogin = null;
    target.linIsshowpwdLogin = null;
    target.tvSubPwdlogin = null;
    target.tvYzmPwdlogin = null;
    target.tvForgetpwdPwdlogin = null;
    target.tvPwdloginRegin = null;
    target.tvSubRegin = null;
    target.tvReginYzmlogin = null;
    target.edtUserYzmlogin = null;
    target.tvPwdYzmlogin = null;
    target.tvForgetpwdYzmlogin = null;
    target.tvPwdloginForgetpwd = null;
    target.edtUserForgetpwd = null;
    target.edtPwdForgetpwd = null;
    target.edtPwdMoreforgetpwd = null;
    target.tvSubForgetpwd = null;
    target.edtYzmForgetpwd = null;
    target.tvGetyzmForgetpwd = null;
    target.edtYzmYzmlogin = null;
    target.tvGetyzmYzmlogin = null;
    target.tvSubYzmlogin = null;
    target.cbKeepPwd = null;
    target.cbPrivacy = null;
    target.tvPrivacy = null;
    target.llLogin = null;
    target.llLogin2 = null;
    target.llRegister = null;
    target.llRegister2 = null;
    target.llSmsLogin = null;
    target.llSmsLogin2 = null;
    target.llForgetPwd = null;
    target.llForgetPwd2 = null;

    // Each anonymous listener captured target, so removing it also breaks the view-to-fragment
    // reference. The stored fields exist for this step because the fragment's own fields are
    // already null.
    viewTvGetyzmRegin.setOnClickListener(null);
    viewTvGetyzmRegin = null;
    viewTvReginPwdlogin.setOnClickListener(null);
    viewTvReginPwdlogin = null;
    viewLinIsshowpwdLogin.setOnClickListener(null);
    viewLinIsshowpwdLogin = null;
    viewTvSubPwdlogin.setOnClickListener(null);
    viewTvSubPwdlogin = null;
    viewTvYzmPwdlogin.setOnClickListener(null);
    viewTvYzmPwdlogin = null;
    viewTvForgetpwdPwdlogin.setOnClickListener(null);
    viewTvForgetpwdPwdlogin = null;
    viewTvPwdloginRegin.setOnClickListener(null);
    viewTvPwdloginRegin = null;
    viewTvSubRegin.setOnClickListener(null);
    viewTvSubRegin = null;
    viewTvReginYzmlogin.setOnClickListener(null);
    viewTvReginYzmlogin = null;
    viewTvPwdYzmlogin.setOnClickListener(null);
    viewTvPwdYzmlogin = null;
    viewTvForgetpwdYzmlogin.setOnClickListener(null);
    viewTvForgetpwdYzmlogin = null;
    viewTvPwdloginForgetpwd.setOnClickListener(null);
    viewTvPwdloginForgetpwd = null;
    viewTvSubForgetpwd.setOnClickListener(null);
    viewTvSubForgetpwd = null;
    viewTvGetyzmForgetpwd.setOnClickListener(null);
    viewTvGetyzmForgetpwd = null;
    viewTvGetyzmYzmlogin.setOnClickListener(null);
    viewTvGetyzmYzmlogin = null;
    viewTvSubYzmlogin.setOnClickListener(null);
    viewTvSubYzmlogin = null;
    // The last detach uses this class's own reference, the only one ever held for
    // llShowUserAccount.
    viewLlShowUserAccount.setOnClickListener(null);
    viewLlShowUserAccount = null;
  }
}
