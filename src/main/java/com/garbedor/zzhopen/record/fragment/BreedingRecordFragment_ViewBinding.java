/*
 * Fills twelve fields of BreedingRecordFragment with views found in source, and sends taps on six
 * views to the fragment's single onViewClicked method. The constructor does all the work up front,
 * and unbind reverses it by clearing the fields and removing each listener. The view fields exist
 * only so that unbind can reach the clickable views again, and unbind may be called just once.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BreedingRecordFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class BreedingRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings are already
   * released.
   */
  private BreedingRecordFragment target;

  /**
   * These six are kept only so unbind can remove their click listeners.
   */
  private View viewiv_Selected;
  private View viewllEndTime;
  private View viewllStartTime;
  private View viewbtn_Reset;
  private View view2131297333;
  private View viewbtn_Determine;

  public BreedingRecordFragment_ViewBinding(final BreedingRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type, and the
    // quoted text names the field in that error.
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", GridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.etEarId = Utils.findRequiredViewAsType(source, R.id.et_earId, "field 'etEarId'", EditText.class);
    target.gvPigStatus = Utils.findRequiredViewAsType(source, R.id.gv_pigStatus, "field 'gvPigStatus'", GridView.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
    // Views bound only for clicks are fetched without a type check, because setOnClickListener is
    // all they need.
    view = Utils.findRequiredView(source, R.id.iv_Selected, "method 'onViewClicked'");
    viewiv_Selected = view;
    // All six listeners call the same onViewClicked, so the fragment must tell the views apart by
    // id. The debouncing base class drops a repeat tap that arrives before the last one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClicked'");
    viewllEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
    viewllStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Reset, "method 'onViewClicked'");
    viewbtn_Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up by a literal numeric id instead of an R.id constant, and it gets the
    // same handler as the others.
    view = Utils.findRequiredView(source, 2131297333, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Determine, "method 'onViewClicked'");
    viewbtn_Determine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BreedingRecordFragment target = this.target;
    // A second unbind fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeat call is caught by the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding its views after they are gone.
    target.gdHousetype = null;
    target.gdHouse = null;
    target.srLayout = null;
    target.rvRightFoot = null;
    target.rvLeftFoot = null;
    target.linDrawer = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etEarId = null;
    target.gvPigStatus = null;
    target.linMain = null;
    target.hsvMsg = null;

    // Each listener captured the fragment as a final variable, so removing it breaks the view's
    // reference to the fragment.
    viewiv_Selected.setOnClickListener(null);
    viewiv_Selected = null;

    viewllEndTime.setOnClickListener(null);
    viewllEndTime = null;

    viewllStartTime.setOnClickListener(null);
    viewllStartTime = null;

    viewbtn_Reset.setOnClickListener(null);
    viewbtn_Reset = null;

    view2131297333.setOnClickListener(null);
    view2131297333 = null;

    viewbtn_Determine.setOnClickListener(null);
    viewbtn_Determine = null;
  }
}
