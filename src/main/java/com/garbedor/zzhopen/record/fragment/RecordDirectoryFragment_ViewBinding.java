/*
 * Binds RecordDirectoryFragment's single ListView field from an inflated layout tree using
 * ButterKnife, and clears it again in unbind, which may run only once.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class RecordDirectoryFragment_ViewBinding implements Unbinder {
  private RecordDirectoryFragment target;

  public RecordDirectoryFragment_ViewBinding(RecordDirectoryFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the tree lacks rv_directory or the view there is not
    // a ListView.
    target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory, "field 'rvDirectory'", ListView.class);
  }

  @Override
  public void unbind() {
    RecordDirectoryFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDirectory = null;
  }
}
