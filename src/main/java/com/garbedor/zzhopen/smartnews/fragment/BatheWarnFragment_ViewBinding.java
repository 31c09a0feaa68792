/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to views in the inflated
 * layout by ID, and nulls them again on unbind. ButterKnife.bind in onCreateView returns this
 * object as the Unbinder that onDestroyView calls.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class BatheWarnFragment_ViewBinding implements Unbinder {
  private BatheWarnFragment target;

  public BatheWarnFragment_ViewBinding(BatheWarnFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type. The field
    // name goes into the message.
    target.rvneterrorList = Utils.findRequiredViewAsType(source, R.id.rvneterror_List, "field 'rvneterrorList'", RecyclerView.class);
    target.srlNeterrorList = Utils.findRequiredViewAsType(source, R.id.srl_neterrorList, "field 'srlNeterrorList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BatheWarnFragment target = this.target;
    // A second unbind throws, since the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvneterrorList = null;
    target.srlNeterrorList = null;
  }
}
