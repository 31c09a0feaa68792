/*
 * Finds the three annotated views in the fragment's inflated layout and assigns them to its
 * fields, then clears those fields again on unbind.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class ReportYesNewsFragment_ViewBinding implements Unbinder {
  private ReportYesNewsFragment target;

  public ReportYesNewsFragment_ViewBinding(ReportYesNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rvReportYes = Utils.findRequiredViewAsType(source, R.id.rvReportYes, "field 'rvReportYes'", RecyclerView.class);
    target.srlReportYesList = Utils.findRequiredViewAsType(source, R.id.srl_reportYesList, "field 'srlReportYesList'", SmartRefreshLayout.class);
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportYesNewsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReportYes = null;
    target.srlReportYesList = null;
    target.linDatecontent = null;
  }
}
