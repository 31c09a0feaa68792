/*
 * Binds the fragment's view fields by resource id and sends clicks on the pig type row and on both
 * date fields to the fragment's onViewClicked. The constructor looks up each required view and
 * checks its type. It keeps the three clickable views so unbind can detach their listeners and
 * clear every bound field.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

public class CommercialPigStockFragment_ViewBinding implements Unbinder {
  private CommercialPigStockFragment target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View llPigTypeView;
  private View tvStartTimeView;
  private View tvEndTimeView;

  public CommercialPigStockFragment_ViewBinding(final CommercialPigStockFragment target,
      View source) {
    this.target = target;

    target.tvPigType = Utils.findRequiredViewAsType(source, R.id.tvPigType, "field 'tvPigType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llPigType, "field 'llPigType' and method 'onViewClicked'");
    target.llPigType = Utils.castView(view, R.id.llPigType, "field 'llPigType'", LinearLayout.class);
    llPigTypeView = view;
    // The debouncing listener drops clicks that come too close together, so a double tap opens the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", LinearLayout.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommercialPigStockFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPigType = null;
    target.llPigType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linDatecontent = null;
    target.linMain = null;
    target.linDrawer = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.hsvMsg = null;
    target.srLayout = null;

    // The listeners are detached so the views no longer hold listeners that reach the fragment.
    llPigTypeView.setOnClickListener(null);
    llPigTypeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
