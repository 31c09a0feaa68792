/*
 * Connects the commercial pig list fragment's views to its fields and sends clicks on the house
 * row and both date labels to onViewClicked through debouncing listeners. unbind undoes all of
 * this and can run only once.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class ChildPigListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ChildPigListFragment target;

  /**
   * Click targets, kept only so unbind can remove their listeners.
   */
  private View view2131297506;

  private View view2131299652;

  private View view2131299380;

  public ChildPigListFragment_ViewBinding(final ChildPigListFragment target, View source) {
    this.target = target;

    View view;
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tvHomeName'", TextView.class);
    // The start date label is both a field and a click target, so it is looked up once, then cast
    // to TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view2131299652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view2131299380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_leftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_rightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    // The house row has no field in the fragment and is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.lin_houseName, "method 'onViewClicked'");
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildPigListFragment target = this.target;
    // A second unbind throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // Listeners are removed before the references are dropped, so no listener left on these views
    // still refers to the fragment.
    view2131299652.setOnClickListener(null);
    view2131299652 = null;
    view2131299380.setOnClickListener(null);
    view2131299380 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
  }
}
