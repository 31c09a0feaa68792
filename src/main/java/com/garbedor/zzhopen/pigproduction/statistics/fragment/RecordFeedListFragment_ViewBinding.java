/*
 * Wires a RecordFeedListFragment to its layout. Six views are looked up by id and assigned to the
 * fragment's list, refresh, drawer and grid fields. The pigpenName, btnClear and btnDown views get
 * debounced listeners that all call the fragment's onViewClicked, which picks its action by view
 * id. Those three views are kept here so unbind can detach them. The fragment calls unbind from
 * onDestroyView; a second call throws.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

public class RecordFeedListFragment_ViewBinding implements Unbinder {
  private RecordFeedListFragment target;

  private View pigpenNameView;

  private View houseTypeView;

  private View drawerCloseView;

  @UiThread
  public RecordFeedListFragment_ViewBinding(final RecordFeedListFragment target, View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw at bind time, and a view of the wrong class
    // fails the cast check; either error names the field in its message.
    target.rvpRecordFeedList = Utils.findRequiredViewAsType(source, R.id.rvpRecordFeedList, "field 'rvpRecordFeedList'", RecyclerView.class);
    target.srlDeliveryRoomList = Utils.findRequiredViewAsType(source, R.id.srl_feedList, "field 'srlDeliveryRoomList'", SmartRefreshLayout.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.linDrawer, "field 'linDrawer'", CustomDrawerLayout.class);
    target.gvPigpenName = Utils.findRequiredViewAsType(source, R.id.gvPigpenName, "field 'gvPigpenName'", CustomGridView.class);
    target.gvPigpenType = Utils.findRequiredViewAsType(source, R.id.gvPigpenType, "field 'gvPigpenType'", CustomGridView.class);
    target.gvFeedName = Utils.findRequiredViewAsType(source, R.id.gvFeedName, "field 'gvFeedName'", CustomGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pigpenName, "method 'onViewClicked'");
    pigpenNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'onViewClicked'");
    // houseTypeView holds the btnClear view and drawerCloseView below holds btnDown; neither is
    // stored on the fragment.
    houseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDown, "method 'onViewClicked'");
    drawerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordFeedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the check above.
    this.target = null;

    target.rvpRecordFeedList = null;
    target.srlDeliveryRoomList = null;
    target.linDrawer = null;
    target.gvPigpenName = null;
    target.gvPigpenType = null;
    target.gvFeedName = null;

    pigpenNameView.setOnClickListener(null);
    pigpenNameView = null;
    houseTypeView.setOnClickListener(null);
    houseTypeView = null;
    drawerCloseView.setOnClickListener(null);
    drawerCloseView = null;
  }
}
