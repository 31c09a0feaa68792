/*
 * Looks up eight views of the fragment's layout by id and assigns them directly into the
 * fragment's fields, checking that each has the expected widget class. unbind sets those fields
 * back to null, and it can succeed only once.
 */
package com.garbedor.zzhopen.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws here if an id is missing or its view is not of the given
    // class, so a layout change breaks at bind time rather than later.
    target.rvFuntion = Utils.findRequiredViewAsType(source, R.id.rv_funtion, "field 'rvFuntion'", RecyclerView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvPhoneUser = Utils.findRequiredViewAsType(source, R.id.tv_phone_user, "field 'tvPhoneUser'", TextView.class);
    target.tvWorkUser = Utils.findRequiredViewAsType(source, R.id.tv_work_user, "field 'tvWorkUser'", TextView.class);
    target.tvAddressUser = Utils.findRequiredViewAsType(source, R.id.tv_address_user, "field 'tvAddressUser'", TextView.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btnExit, "field 'btnExit'", Button.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the lines below can still null
    // the fragment's view fields; a second unbind finds the field null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFuntion = null;
    target.ivUser = null;
    target.tvNikename = null;
    target.tvPhoneUser = null;
    target.tvWorkUser = null;
    target.tvAddressUser = null;
    target.btnExit = null;
    target.tvVersion = null;
  }
}
