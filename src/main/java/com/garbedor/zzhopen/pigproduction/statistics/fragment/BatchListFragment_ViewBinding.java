/*
 * Looks up the batch list screen's views in a given root view, stores them in the fragment's
 * fields, and connects five clickable views to the fragment's single onViewClicked handler through
 * debouncing listeners. The clickable views are also kept in this object's own fields so that
 * unbind can later remove their listeners and drop every reference. unbind clears the fragment's
 * fields first and may run only once per instance.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

public class BatchListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private BatchListFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the fragment gets no
   * field for them.
   */
  private View view2131297468;

  private View view2131299662;

  private View view2131299612;

  private View view2131297566;

  private View view2131297489;

  public BatchListFragment_ViewBinding(final BatchListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws from the ButterKnife helper when the id is absent from source or the view
    // has the wrong type, so a layout missing any of these views fails here rather than later with
    // a null field. Note that rv_list is stored as rvRightFoot.
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_leftfoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.edtBatch = Utils.findRequiredViewAsType(source, R.id.edt_batch, "field 'edtBatch'", EditText.class);
    target.linMenu = Utils.findRequiredViewAsType(source, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    // The filter icon, query, clear and both time rows all route to the same onViewClicked, which
    // receives the clicked view so it can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    view2131297468 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    view2131299662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_start_time, "method 'onViewClicked'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_end_time, "method 'onViewClicked'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchListFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // with IllegalStateException instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;
    target.customDrawerLayout = null;
    target.linMain = null;
    target.edtBatch = null;
    target.linMenu = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.gdHouse = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
  }
}
