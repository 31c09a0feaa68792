/*
 * Connects the three view fields of MonitorItemFragment to the inflated layout. The constructor
 * finds each view by ID, and Utils fails at once if a view is missing or has another type; unbind
 * sets the fields back to null.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class MonitorItemFragment_ViewBinding implements Unbinder {
  private MonitorItemFragment target;

  @UiThread
  public MonitorItemFragment_ViewBinding(MonitorItemFragment target, View source) {
    this.target = target;

    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tvGroupCount, "field 'tvGroupCount'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
    target.rvMonitor = Utils.findRequiredViewAsType(source, R.id.rvMonitor, "field 'rvMonitor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorItemFragment target = this.target;
    // A second unbind is rejected because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupCount = null;
    target.tvAllCount = null;
    target.rvMonitor = null;
  }
}
