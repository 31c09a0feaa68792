package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;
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
 * Binds UseImmunityRecordFragment's views and click handler (as ButterKnife generates it from the class's
 * @BindView and @OnClick annotations), and releases them in unbind.
 */
public class UseImmunityRecordFragment_ViewBinding implements Unbinder {
  private UseImmunityRecordFragment target;

  private View view2131297566;
  private View view2131297489;
  private View viewtvBancle;
  private View viewtvRest;
  private View viewivRightSlide;
  private View viewivCancle;
  private View viewtvDisinfection;
  private View viewtvHealthCare;
  private View viewtvImmunity;

  public UseImmunityRecordFragment_ViewBinding(final UseImmunityRecordFragment target, View source) {
    this.target = target;

    View view;
    target.gdTime = Utils.findRequiredViewAsType(source, R.id.gd_time, "field 'gdTime'", CustomGridView.class);
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", CustomGridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", CustomGridView.class);
    target.gdArea = Utils.findRequiredViewAsType(source, R.id.gd_area, "field 'gdArea'", CustomGridView.class);
    target.edtDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drugname, "field 'edtDrugName'", EditText.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvImmunity, "field 'tvImmunity' and method 'onViewClicked'");
    target.tvImmunity = Utils.castView(view, R.id.tvImmunity, "field 'tvImmunity'", TextView.class);
    viewtvImmunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHealthCare, "field 'tvHealthCare' and method 'onViewClicked'");
    target.tvHealthCare = Utils.castView(view, R.id.tvHealthCare, "field 'tvHealthCare'", TextView.class);
    viewtvHealthCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDisinfection, "field 'tvDisinfection' and method 'onViewClicked'");
    target.tvDisinfection = Utils.castView(view, R.id.tvDisinfection, "field 'tvDisinfection'", TextView.class);
    viewtvDisinfection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    view = Utils.findRequiredView(source, 2131297566, "method 'onViewClicked'");
    view2131297566 = view;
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
    view = Utils.findRequiredView(source, R.id.tvBancle, "method 'onViewClicked'");
    viewtvBancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRest, "method 'onViewClicked'");
    viewtvRest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightSlide, "method 'onViewClicked'");
    viewivRightSlide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancle, "method 'onViewClicked'");
    viewivCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UseImmunityRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gdTime = null;
    target.gdHousetype = null;
    target.gdHouse = null;
    target.gdArea = null;
    target.edtDrugName = null;
    target.rvRightFoot = null;
    target.rvLeftFoot = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvImmunity = null;
    target.tvHealthCare = null;
    target.tvDisinfection = null;
    target.srLayout = null;
    target.customDrawerLayout = null;

    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    viewtvBancle.setOnClickListener(null);
    viewtvBancle = null;
    viewtvRest.setOnClickListener(null);
    viewtvRest = null;
    viewivRightSlide.setOnClickListener(null);
    viewivRightSlide = null;
    viewivCancle.setOnClickListener(null);
    viewivCancle = null;
    viewtvDisinfection.setOnClickListener(null);
    viewtvDisinfection = null;
    viewtvHealthCare.setOnClickListener(null);
    viewtvHealthCare = null;
    viewtvImmunity.setOnClickListener(null);
    viewtvImmunity = null;
  }
}

