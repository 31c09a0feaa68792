/*
 * Binds UseImmunityRecordFragment's layout views to its fields and sends clicks on nine controls
 * to its onViewClicked method. Three of the clickable views, tvImmunity, tvHealthCare and
 * tvDisinfection, are both stored on the target and given listeners, while the other six are only
 * listened to. The constructor saves every clicked view in a field of its own so that unbind can
 * remove each listener. unbind clears the target reference first, which makes any later call
 * throw, then nulls all fourteen target fields.
 */
package com.garbedor.zzhopen.immunity.fragment;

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

public class UseImmunityRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to detect a repeated call.
   */
  private UseImmunityRecordFragment target;

  /**
   * Each of the nine View fields below holds a clickable view only so that its listener can be
   * removed in unbind.
   */
  private View view2131298819;

  private View view2131298794;

  private View view2131298694;

  private View view2131297489;

  private View view2131297566;

  private View view2131299612;

  private View view2131299662;

  private View view2131297468;

  private View view2131297393;

  public UseImmunityRecordFragment_ViewBinding(final UseImmunityRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw with the quoted description when the id is missing from source or the view has
    // another class, so every bound field is non-null once the constructor returns.
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    target.edtDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drugname, "field 'edtDrugName'", EditText.class);
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", CustomGridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", CustomGridView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.gdTime = Utils.findRequiredViewAsType(source, R.id.gd_time, "field 'gdTime'", CustomGridView.class);
    // The description names both the field and the method, so a failed lookup tells which bindings
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tvImmunity, "field 'tvImmunity' and method 'onViewClicked'");
    // castView checks the view already found against TextView and fails with the field description
    // if the class differs; the same view object then receives the listener.
    target.tvImmunity = Utils.castView(view, R.id.tvImmunity, "field 'tvImmunity'", TextView.class);
    view2131298819 = view;
    // Debounced listeners share one enabled flag across instances, so one handled click blocks
    // clicks on every bound control until the next main-thread post resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHealthCare, "field 'tvHealthCare' and method 'onViewClicked'");
    target.tvHealthCare = Utils.castView(view, R.id.tvHealthCare, "field 'tvHealthCare'", TextView.class);
    view2131298794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDisinfection, "field 'tvDisinfection' and method 'onViewClicked'");
    target.tvDisinfection = Utils.castView(view, R.id.tvDisinfection, "field 'tvDisinfection'", TextView.class);
    view2131298694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gdArea = Utils.findRequiredViewAsType(source, R.id.gd_area, "field 'gdArea'", CustomGridView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // These six views have no target field; the fragment reaches them only through the View passed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_endTime, "method 'onViewClicked'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "method 'onViewClicked'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRest, "method 'onViewClicked'");
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBancle, "method 'onViewClicked'");
    view2131299662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightSlide, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancle, "method 'onViewClicked'");
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UseImmunityRecordFragment target = this.target;
    // A second unbind throws here instead of reaching the View fields, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment, so fragment code that runs after
    // unbind sees null in each of them.
    target.customDrawerLayout = null;
    target.edtDrugName = null;
    target.gdHousetype = null;
    target.gdHouse = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.gdTime = null;
    target.tvImmunity = null;
    target.tvHealthCare = null;
    target.tvDisinfection = null;
    target.gdArea = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // target through the anonymous classes.
    view2131298819.setOnClickListener(null);
    view2131298819 = null;
    view2131298794.setOnClickListener(null);
    view2131298794 = null;
    view2131298694.setOnClickListener(null);
    view2131298694 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
  }
}
