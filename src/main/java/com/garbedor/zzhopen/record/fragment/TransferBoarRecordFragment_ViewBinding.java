/*
 * Connects one inflated layout to the fragment. The constructor looks up each required view by id
 * into the fragment's fields, and wires six clickable views to the fragment's onViewClicked.
 * unbind reverses this by nulling those fields and removing the listeners. It also clears its own
 * target, so a second unbind throws. The clickable views are kept in fields only so unbind can
 * detach their listeners.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

public class TransferBoarRecordFragment_ViewBinding implements Unbinder {
  private TransferBoarRecordFragment target;

  /**
   * Each of these fields holds one clickable view found in the constructor, kept so that unbind
   * can remove its listener.
   */
  private View view7f0905ed;

  private View view7f090588;

  private View view7f0904bc;

  private View view7f090d1c;

  private View view7f090d4e;

  private View view7f090435;

  public TransferBoarRecordFragment_ViewBinding(final TransferBoarRecordFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rvTransferBoarRecord = Utils.findRequiredViewAsType(source, R.id.rv_transferboarrecord, "field 'rvTransferBoarRecord'", RecyclerView.class);
    target.srlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlRecord'", SmartRefreshLayout.class);
    target.etEarId = Utils.findRequiredViewAsType(source, R.id.etEarId, "field 'etEarId'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.linDrawer, "field 'linDrawer'", CustomDrawerLayout.class);
    target.gvHouseIn = Utils.findRequiredViewAsType(source, R.id.gvHouseIn, "field 'gvHouseIn'", CustomGridView.class);
    target.gvHouseOut = Utils.findRequiredViewAsType(source, R.id.gvHouseOut, "field 'gvHouseOut'", CustomGridView.class);
    // The ids llStartTime, llEndTime, ivScreen, tvReset, tvConfirm and ivSearch all go to one
    // handler, which switches on the view id.
    view7f0905ed = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open two dialogs.
    view7f0905ed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090588 = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClicked'");
    view7f090588.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0904bc = Utils.findRequiredView(source, R.id.ivScreen, "method 'onViewClicked'");
    view7f0904bc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090d1c = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    view7f090d1c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090d4e = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view7f090d4e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090435 = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    view7f090435.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferBoarRecordFragment target = this.target;
    // A cleared target marks bindings already released, so a second call fails rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding stops referring to the
    // fragment.
    this.target = null;

    target.rvTransferBoarRecord = null;
    target.srlRecord = null;
    target.etEarId = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linDrawer = null;
    target.gvHouseIn = null;
    target.gvHouseOut = null;

    // Removing each listener drops the anonymous listener that captured the fragment, before the
    // view reference itself is released.
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f090588.setOnClickListener(null);
    view7f090588 = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f090d1c.setOnClickListener(null);
    view7f090d1c = null;
    view7f090d4e.setOnClickListener(null);
    view7f090d4e = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
  }
}
