/*
 * Connects an inflated layout to OutRecordListFragment: the constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes clicks from six views to the
 * fragment's single onViewClicked handler. Views that get a listener are also kept in private
 * fields of this binding. unbind later uses them to detach the listeners, and it nulls the
 * fragment's fields. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

public class OutRecordListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private OutRecordListFragment target;

  /**
   * The views below are kept only so unbind can remove the click listeners they received.
   */
  private View linStartTimeView;
  private View ivRightMenuView;
  private View view2131297489;
  private View tvResetView;
  private View tvSearchView;
  private View view2131297393;

  /**
   * source is the root of the inflated layout; each required lookup fails with an exception if the
   * id is absent or the view has the wrong type.
   */
  public OutRecordListFragment_ViewBinding(final OutRecordListFragment target, View source) {
    this.target = target;

    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.customDrawerLayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    target.edtDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drugname, "field 'edtDrugName'", EditText.class);
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", CustomGridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", CustomGridView.class);
    target.gdDruguse = Utils.findRequiredViewAsType(source, R.id.gd_druguse, "field 'gdDruguse'", CustomGridView.class);
    target.gdDragtype = Utils.findRequiredViewAsType(source, R.id.gd_dragtype, "field 'gdDragtype'", CustomGridView.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_startTime, "field 'ivStartTime'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_endTime, "field 'ivEndTime'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    View view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    linStartTimeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // This view only gets a click handler and has no field on the fragment, so the local variable
    // is reused.
    view = Utils.findRequiredView(source, R.id.iv_rightMenu, "method 'onViewClicked'");
    ivRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by a literal id rather than an R.id constant; the field holding it is named after
    // that literal.
    view = Utils.findRequiredView(source, 2131297489, "method 'onViewClicked'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297393, "method 'onViewClicked'");
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // unbind reaches the null check and throws.
    OutRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to a view hierarchy that is being
    // destroyed.
    target.customDrawerLayout = null;
    target.edtDrugName = null;
    target.gdHousetype = null;
    target.gdHouse = null;
    target.gdDruguse = null;
    target.gdDragtype = null;
    target.ivStartTime = null;
    target.tvStartTime = null;
    target.ivEndTime = null;
    target.tvEndTime = null;
    target.linStartTime = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // Each anonymous listener captures the fragment, so listeners are detached before the view
    // references are dropped.
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    ivRightMenuView.setOnClickListener(null);
    ivRightMenuView = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
  }
}
