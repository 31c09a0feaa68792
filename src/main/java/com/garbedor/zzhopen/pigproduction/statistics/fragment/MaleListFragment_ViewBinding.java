/*
 * Binds MaleListFragment's view fields and click handling to an inflated layout using
 * ButterKnife's helpers. The constructor looks up six required views by id and casts each one to
 * its field type. It also attaches a debouncing click listener to five more views, each of which
 * forwards to onViewClicked, and that method switches on the view id. unbind reverses this by
 * clearing the fragment's fields and detaching the listeners, and it may be called only once.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

public class MaleListFragment_ViewBinding implements Unbinder {
  private MaleListFragment target;

  /**
   * These clickable views are held only so that unbind can detach their listeners.
   */
  private View viewLinAddFilter;

  private View viewLinInduction;

  private View viewImgSearch;

  private View viewBtnReMaleOk;

  private View viewBtnReMaleReset;

  public MaleListFragment_ViewBinding(final MaleListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.edtEarId = Utils.findRequiredViewAsType(source, R.id.edtEarIdSearch, "field 'edtEarId'", EditText.class);
    target.gdMalePz = Utils.findRequiredViewAsType(source, R.id.gd_male_pz, "field 'gdMalePz'", GridView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.idLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.srRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srMaleList, "field 'srLayout'", SmartRefreshLayout.class);
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerMaster, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_induction, "method 'onViewClicked'");
    viewLinInduction = view;
    // DebouncingOnClickListener ignores clicks fired in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_filter, "method 'onViewClicked'");
    viewLinAddFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reMale_ok, "method 'onViewClicked'");
    viewBtnReMaleOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reMale_reset, "method 'onViewClicked'");
    viewBtnReMaleReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaleListFragment target = this.target;
    // target is nulled before the cleanup, so a second call throws instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEarId = null;
    target.gdMalePz = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;
    target.customDrawerLayout = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    viewLinInduction.setOnClickListener(null);
    viewLinInduction = null;
    viewLinAddFilter.setOnClickListener(null);
    viewLinAddFilter = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewBtnReMaleOk.setOnClickListener(null);
    viewBtnReMaleOk = null;
    viewBtnReMaleReset.setOnClickListener(null);
    viewBtnReMaleReset = null;
  }
}
