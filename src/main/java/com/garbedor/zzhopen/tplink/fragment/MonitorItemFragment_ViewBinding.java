/*
 * Butter Knife binding for MonitorItemFragment: the constructor looks up the two count labels and
 * the grid in the inflated view and stores them in the fragment's fields, and unbind clears those
 * fields again.
 */
package com.garbedor.zzhopen.tplink.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class MonitorItemFragment_ViewBinding implements Unbinder {
  private MonitorItemFragment target;

  public MonitorItemFragment_ViewBinding(MonitorItemFragment target, View source) {
    this.target = target;

    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tvGroupCount, "field 'tvGroupCount'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
    target.rvMonitor = Utils.findRequiredViewAsType(source, R.id.rvMonitor, "field 'rvMonitor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonitorItemFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupCount = null;
    target.tvAllCount = null;
    target.rvMonitor = null;
  }
}
