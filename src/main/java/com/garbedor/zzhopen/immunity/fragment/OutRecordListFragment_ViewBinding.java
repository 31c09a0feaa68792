package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * Binds OutRecordListFragment's views and click handler (as ButterKnife generates it from the class's
 * @BindView and @OnClick annotations), and releases them in unbind.
 */
public class OutRecordListFragment_ViewBinding implements Unbinder {
  private OutRecordListFragment target;

  private View viewiv_rightMenu;
  private View viewlin_startTime;
  private View viewlin_endTime;
  private View viewtv_reset;
  private View viewtv_search;
  private View viewiv_search;

  public OutRecordListFragment_ViewBinding(final OutRecordListFragment target, View source) {
    this.target = target;

    View view;
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.edtDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drugname, "field 'edtDrugName'", EditText.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", CustomGridView.class);
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", CustomGridView.class);
    target.gdDruguse = Utils.findRequiredViewAsType(source, R.id.gd_druguse, "field 'gdDruguse'", CustomGridView.class);
    target.gdDragtype = Utils.findRequiredViewAsType(source, R.id.gd_dragtype, "field 'gdDragtype'", CustomGridView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_startTime, "field 'ivStartTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    viewlin_startTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_endTime, "field 'ivEndTime'", ImageView.class);
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.customDrawerLayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rightMenu, "method 'onViewClicked'");
    viewiv_rightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "method 'onViewClicked'");
    viewlin_endTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewtv_reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewtv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewiv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayout = null;
    target.rvRightFoot = null;
    target.rvLeftFoot = null;
    target.edtDrugName = null;
    target.gdHouse = null;
    target.gdHousetype = null;
    target.gdDruguse = null;
    target.gdDragtype = null;
    target.tvStartTime = null;
    target.ivStartTime = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.ivEndTime = null;
    target.customDrawerLayout = null;

    viewiv_rightMenu.setOnClickListener(null);
    viewiv_rightMenu = null;
    viewlin_startTime.setOnClickListener(null);
    viewlin_startTime = null;
    viewlin_endTime.setOnClickListener(null);
    viewlin_endTime = null;
    viewtv_reset.setOnClickListener(null);
    viewtv_reset = null;
    viewtv_search.setOnClickListener(null);
    viewtv_search = null;
    viewiv_search.setOnClickListener(null);
    viewiv_search = null;
  }
}

