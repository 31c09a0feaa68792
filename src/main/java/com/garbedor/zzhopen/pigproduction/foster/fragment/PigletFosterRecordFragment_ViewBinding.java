/*
 * Connects PigletFosterRecordFragment to its layout. The constructor looks up each required view
 * and stores it in the fragment's field. For the five clickable views it also installs a listener
 * that forwards to the fragment's onViewClicked. Those five views are kept here as well, so that
 * unbind can remove their listeners after it clears the fragment's fields. A binding can be
 * unbound only once.
 */
package com.garbedor.zzhopen.pigproduction.foster.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PigletFosterRecordFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class PigletFosterRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to tell whether the bindings are
   * still live.
   */
  private PigletFosterRecordFragment target;

  /**
   * Kept only so that unbind can detach the click listeners it set, since the fragment has no
   * field for some of these views.
   */
  private View viewtv_reset;
  private View viewtv_sub;
  private View viewtv_end_time;
  private View viewtv_start_time;
  private View viewright;

  public PigletFosterRecordFragment_ViewBinding(final PigletFosterRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    // One lookup serves both the field and the click listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewtv_reset = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    viewtv_sub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_left_foot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_right_foot, "field 'rvRightFoot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewtv_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewtv_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", GridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
    // R.id.right only gets a click handler, and the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    viewright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share onViewClicked, which has to tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PigletFosterRecordFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as unbound while the rest of the
    // teardown runs.
    this.target = null;

    target.srLayout = null;
    target.customDrawerLayout = null;
    target.tvReset = null;
    target.tvSub = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.gdHousetype = null;
    target.gdHouse = null;
    target.linMain = null;
    target.linDatecontent = null;

    // Removing each listener drops its reference to the fragment, which the view would otherwise
    // keep reachable.
    viewtv_reset.setOnClickListener(null);
    viewtv_reset = null;

    viewtv_sub.setOnClickListener(null);
    viewtv_sub = null;

    viewtv_end_time.setOnClickListener(null);
    viewtv_end_time = null;

    viewtv_start_time.setOnClickListener(null);
    viewtv_start_time = null;

    viewright.setOnClickListener(null);
    viewright = null;
  }
}
