/*
 * Connects SettingFeedFragment to its layout: the constructor looks up the list and refresh views
 * by id and stores them in the fragment's fields, and unbind nulls them again. Because target is
 * cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class SettingFeedFragment_ViewBinding implements Unbinder {
  private SettingFeedFragment target;

  public SettingFeedFragment_ViewBinding(SettingFeedFragment target, View source) {
    this.target = target;

    target.rvFeedlist = Utils.findRequiredViewAsType(source, R.id.rv_feedlist, "field 'rvFeedlist'", RecyclerView.class);
    target.srlFeedList = Utils.findRequiredViewAsType(source, R.id.srl_feedList, "field 'srlFeedList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SettingFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeedlist = null;
    target.srlFeedList = null;
  }
}
