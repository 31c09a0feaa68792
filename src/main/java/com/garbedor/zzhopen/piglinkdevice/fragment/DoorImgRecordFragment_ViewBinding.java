/*
 * Binds a DoorImgRecordFragment to its layout through ButterKnife utilities. The constructor fills
 * the fragment's fields with the start and end time texts, the sticky recycler view, the refresh
 * layout, the door name text and two containers. Clicks on the two time texts and on the door-name
 * container go through debounced listeners to one onViewClicked method. unbind reverses this
 * exactly once, clearing the fields and the three listeners; calling it again throws.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.MyStickyRecyclerView;

public class DoorImgRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to reject a second call.
   */
  private DoorImgRecordFragment target;

  private View view2131299652;

  private View view2131299380;

  private View view2131297440;

  public DoorImgRecordFragment_ViewBinding(final DoorImgRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is also kept in its own field so unbind can later detach its listener.
    view = Utils.findRequiredView(source, 2131299652, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, 2131299652, "field 'tvStartTime'", TextView.class);
    view2131299652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299380, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, 2131299380, "field 'tvEndTime'", TextView.class);
    view2131299380 = view;
    // The end-time text uses the same handler as the start time; onViewClicked receives the
    // clicked view to tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImgRecord = Utils.findRequiredViewAsType(source, R.id.rv_img_record, "field 'rvImgRecord'", MyStickyRecyclerView.class);
    target.srlDoorRecord = Utils.findRequiredViewAsType(source, R.id.srl_door_record, "field 'srlDoorRecord'", SmartRefreshLayout.class);
    target.tvDoorName = Utils.findRequiredViewAsType(source, R.id.tv_DoorName, "field 'tvDoorName'", TextView.class);
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
    target.linSelectConditions = Utils.findRequiredViewAsType(source, R.id.lin_select_conditions, "field 'linSelectConditions'", LinearLayout.class);
    // This container only gets a click listener and has no fragment field, so unbind clears just
    // its listener and the held reference.
    view = Utils.findRequiredView(source, R.id.lin_DoorName, "method 'onViewClicked'");
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoorImgRecordFragment target = this.target;
    // this.target is nulled right after this check, so a repeated unbind stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvImgRecord = null;
    target.srlDoorRecord = null;
    target.tvDoorName = null;
    target.linDatecontent = null;
    target.linSelectConditions = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the captured
    // fragment.
    view2131299652.setOnClickListener(null);
    view2131299652 = null;
    view2131299380.setOnClickListener(null);
    view2131299380 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
  }
}
