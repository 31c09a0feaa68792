/*
 * Connects the fragment's layout to the fields and click handler of a DeliveryRoomListFragment.
 * The constructor looks up each required view in the inflated source by id, stores it on the
 * target, and gives five views debounced click listeners that all call target.onViewClicked with
 * the clicked view. References to those five views are kept in this object so that unbind can
 * later remove their listeners and clear every view field on the fragment. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

public class DeliveryRoomListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DeliveryRoomListFragment target;

  /**
   * Kept only so unbind can detach the listener from this clicked view; the other view7f... fields
   * serve the same purpose.
   */
  private View view7f090436;

  private View view7f0904e6;

  private View view7f0904bc;

  private View view7f090d1c;

  private View view7f090d4e;

  public DeliveryRoomListFragment_ViewBinding(final DeliveryRoomListFragment target, View source) {
    this.target = target;

    View view;
    target.etIdDeliveryRoomList = Utils.findRequiredViewAsType(source, R.id.etId_deliveryRoomList, "field 'etIdDeliveryRoomList'", EditText.class);
    // The description names both the field and the click method, so a missing view produces an
    // error that mentions both bindings.
    view = Utils.findRequiredView(source, R.id.ivSearch_deliveryRoomList, "field 'ivSearchDeliveryRoomList' and method 'onViewClicked'");
    target.ivSearchDeliveryRoomList = Utils.castView(view, R.id.ivSearch_deliveryRoomList, "field 'ivSearchDeliveryRoomList'", ImageView.class);
    view7f090436 = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not run onViewClicked twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.customDrawerLayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.linMenu = Utils.findRequiredViewAsType(source, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // This view gets a click listener but no fragment field, so view7f0904e6 is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.lin_induction, "method 'onViewClicked'");
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClicked'");
    view7f090d1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeft, "method 'onViewClicked'");
    view7f090d4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryRoomListFragment target = this.target;
    // Fails fast on a second call instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.etIdDeliveryRoomList = null;
    target.ivSearchDeliveryRoomList = null;
    target.customDrawerLayout = null;
    target.linMain = null;
    target.linMenu = null;
    target.gdHouse = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding on
    // to the fragment after unbinding.
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f090d1c.setOnClickListener(null);
    view7f090d1c = null;
    view7f090d4e.setOnClickListener(null);
    view7f090d4e = null;
  }
}
