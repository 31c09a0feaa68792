package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * Binds StorageRecordFragment's views and click handler (as ButterKnife generates it from the class's
 * @BindView and @OnClick annotations), and releases them in unbind.
 */
public class StorageRecordFragment_ViewBinding implements Unbinder {
  private StorageRecordFragment target;

  private View viewiv_screening;
  private View view2131297393;
  private View viewlin_startTime;
  private View view2131297489;
  private View viewtv_reset;
  private View viewtv_submit;

  public StorageRecordFragment_ViewBinding(final StorageRecordFragment target, View source) {
    this.target = target;

    View view;
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.bg, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    target.etDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drugname, "field 'etDrugName'", EditText.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_left_foot_title, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_right_record, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.gdTime = Utils.findRequiredViewAsType(source, R.id.gd_time, "field 'gdTime'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_screening, "method 'onViewClicked'");
    viewiv_screening = view;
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
    view = Utils.findRequiredView(source, R.id.lin_startTime, "method 'onViewClicked'");
    viewlin_startTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297489, "method 'onViewClicked'");
    view2131297489 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewtv_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customDrawerLayout = null;
    target.etDrugName = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.gdTime = null;

    viewiv_screening.setOnClickListener(null);
    viewiv_screening = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    viewlin_startTime.setOnClickListener(null);
    viewlin_startTime = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    viewtv_reset.setOnClickListener(null);
    viewtv_reset = null;
    viewtv_submit.setOnClickListener(null);
    viewtv_submit = null;
  }
}

