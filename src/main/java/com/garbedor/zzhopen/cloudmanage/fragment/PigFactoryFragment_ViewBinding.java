/*
 * Binds PigFactoryFragment's view fields to views found in the inflated root and sends clicks on
 * the add-farm, company and add-company views to onViewClicked. unbind undoes both steps and may
 * run only once; the fragment calls it from onDestroyView.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class PigFactoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private PigFactoryFragment target;

  /**
   * The three View fields keep the clicked views so that unbind can remove their listeners; the
   * add-company view is held only here.
   */
  private View view7f0904a4;

  private View view7f090570;

  private View view7f09055a;

  @UiThread
  public PigFactoryFragment_ViewBinding(final PigFactoryFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the layout lacks an id or the view has another type, so a layout
    // change shows up as a failure at bind time.
    target.rvPigFactory = Utils.findRequiredViewAsType(source, R.id.rv_pigfactory, "field 'rvPigFactory'", RecyclerView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.tvCoNameUsual = Utils.findRequiredViewAsType(source, R.id.tvCoName_usual, "field 'tvCoNameUsual'", TextView.class);
    target.srlPigFactory = Utils.findRequiredViewAsType(source, R.id.srl_pigFactory, "field 'srlPigFactory'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_addnewFactory, "field 'linAddnewFactory' and method 'onViewClicked'");
    target.linAddnewFactory = Utils.castView(view, R.id.lin_addnewFactory, "field 'linAddnewFactory'", LinearLayout.class);
    view7f0904a4 = view;
    // The debouncing listener drops a click that comes in quick succession after another, so a
    // double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompany_usual, "field 'llCompanyUsual' and method 'onViewClicked'");
    target.llCompanyUsual = Utils.castView(view, R.id.llCompany_usual, "field 'llCompanyUsual'", LinearLayout.class);
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddCom, "method 'onViewClicked'");
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PigFactoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.rvPigFactory = null;
    target.linParent = null;
    target.tvCoNameUsual = null;
    target.srlPigFactory = null;
    target.linAddnewFactory = null;
    target.llCompanyUsual = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // them.
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
  }
}
