/*
 * Looks up the RecyclerView and ear-id TextView of BackfatDetailsListFragment's layout by id and
 * stores them in its fields; unbind clears them again.
 */
package com.garbedor.zzhopen.pigproduction.backfat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class BackfatDetailsListFragment_ViewBinding implements Unbinder {
  private BackfatDetailsListFragment target;

  public BackfatDetailsListFragment_ViewBinding(BackfatDetailsListFragment target, View source) {
    this.target = target;

    target.rvBackfatDetailsList = Utils.findRequiredViewAsType(source, R.id.rvBackfatDetailsList, "field 'rvBackfatDetailsList'", RecyclerView.class);
    target.tvEarid = Utils.findRequiredViewAsType(source, R.id.tv_earid, "field 'tvEarid'", TextView.class);
  }

  @Override
  public void unbind() {
    BackfatDetailsListFragment target = this.target;
    // target is cleared on the first call, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackfatDetailsList = null;
    target.tvEarid = null;
  }
}
