/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in the inflated root, assigns them
 * to its fields, and sets them back to null on unbind.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class DeliveryRoomFragment_ViewBinding implements Unbinder {
  private DeliveryRoomFragment target;

  public DeliveryRoomFragment_ViewBinding(DeliveryRoomFragment target, View source) {
    this.target = target;

    // ButterKnife throws, naming the field, if the id is missing or the view has another type.
    target.rvpDeliveryRoomListDeliveryRoom = Utils.findRequiredViewAsType(source, R.id.rvpDeliveryRoomList_deliveryRoom, "field 'rvpDeliveryRoomListDeliveryRoom'", RecyclerView.class);
    target.srlDeliveryRoomList = Utils.findRequiredViewAsType(source, R.id.srl_deliveryRoomList, "field 'srlDeliveryRoomList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryRoomFragment target = this.target;
    // A second unbind throws, so onDestroyView must call it only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the fragment no longer holds the destroyed views.
    target.rvpDeliveryRoomListDeliveryRoom = null;
    target.srlDeliveryRoomList = null;
  }
}
