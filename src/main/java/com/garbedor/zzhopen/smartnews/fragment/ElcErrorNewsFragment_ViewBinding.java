/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to the inflated view: the
 * constructor looks each up by id and throws if one is missing or of the wrong type, and unbind
 * sets both back to null.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class ElcErrorNewsFragment_ViewBinding implements Unbinder {
  private ElcErrorNewsFragment target;

  public ElcErrorNewsFragment_ViewBinding(ElcErrorNewsFragment target, View source) {
    this.target = target;

    target.rvelcerrorList = Utils.findRequiredViewAsType(source, R.id.rvelcerror_List, "field 'rvelcerrorList'", RecyclerView.class);
    target.srlElcerrorList = Utils.findRequiredViewAsType(source, R.id.srl_elcerrorList, "field 'srlElcerrorList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ElcErrorNewsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvelcerrorList = null;
    target.srlElcerrorList = null;
  }
}
