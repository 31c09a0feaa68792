/*
 * Connects the pregnant list fragment to its layout. Twelve views are looked up and stored in the
 * fragment's fields, and seven more are wired only for clicks. All seven clicks call the same
 * onViewClicked, so the fragment tells them apart by view id. Every lookup uses a required id, so
 * a layout that lacks one fails while the binding is built rather than later. The click views are
 * held in private fields because unbind must reach them again, after the fragment fields are
 * nulled, to remove their listeners.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

public class PregnantListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on it to detect a repeated call.
   */
  private PregnantListFragment target;

  private View linInductionView;

  private View btnSearchView;

  /**
   * These five hold the clear, reset, filter, start-time and end-time views, in that order,
   * because the fragment has no fields for them.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  public PregnantListFragment_ViewBinding(final PregnantListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view is present and then casts it. A view of another
    // class under this id fails with the quoted field name in the message.
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.customDrawerLayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.edtEarId = Utils.findRequiredViewAsType(source, R.id.edt_earId, "field 'edtEarId'", EditText.class);
    target.linMenu = Utils.findRequiredViewAsType(source, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", GridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    target.gdTime = Utils.findRequiredViewAsType(source, R.id.gd_time, "field 'gdTime'", GridView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_left_foot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_right_foot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // From here on, views are fetched only for their clicks. Each view is stored before its
    // listener is set, so unbind can find it later.
    View view = Utils.findRequiredView(source, R.id.lin_induction, "method 'onViewClicked'");
    linInductionView = view;
    // Each debouncing listener ignores rapid repeat taps and forwards the tapped view itself,
    // whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_clear, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filtered, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_endTime, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PregnantListFragment target = this.target;
    // Guards against a second call, after which every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, so the fragment stops holding views once its view
    // hierarchy is gone.
    target.customDrawerLayout = null;
    target.linMain = null;
    target.edtEarId = null;
    target.linMenu = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.gdHousetype = null;
    target.gdHouse = null;
    target.gdTime = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // Then each click listener is removed and its held view dropped, which breaks the link from
    // the view back to the fragment.
    linInductionView.setOnClickListener(null);
    linInductionView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
  }
}
