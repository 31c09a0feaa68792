/*
 * Binds the RecyclerView with id rv_feedlist to FeedKindFragment.rvFeedList and clears it again in
 * unbind.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class FeedKindFragment_ViewBinding implements Unbinder {
  private FeedKindFragment target;

  public FeedKindFragment_ViewBinding(FeedKindFragment target, View source) {
    this.target = target;

    target.rvFeedList = Utils.findRequiredViewAsType(source, R.id.rv_feedlist, "field 'rvFeedList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedKindFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeedList = null;
  }
}
