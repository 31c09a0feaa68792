/*
 * Connects the transfer fragment's fields to views found under source, and sends clicks from ten
 * of those views to the fragment's one onViewClicked method. The constructor must run first: it
 * fills twenty fields and keeps each clickable view in a private field of this class. unbind()
 * then clears the fragment's fields and removes the ten listeners through those kept views. If any
 * required view is missing from source, the constructor throws, and the message names the field or
 * method from the description string.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SowPigTransferFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class SowPigTransferFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private SowPigTransferFragment target;

  /**
   * Each of these fields keeps a view that has a click listener, so unbind() can remove it. Views
   * bound only as fields, such as the lists, grids and etEarId, have no listener and are not kept
   * here.
   */
  private View viewlinChoice;
  private View viewtv_inPigfarm;
  private View viewtv_inPigpen;
  private View viewtv_outPigfarm;
  private View viewtv_outPigpen;
  private View viewtv_reset;
  private View viewtv_sub;
  private View viewllStartTime;
  private View viewllEndTime;
  private View viewbtn_search;

  public SowPigTransferFragment_ViewBinding(final SowPigTransferFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view; its value is copied into the matching field
    // above before the next lookup.
    View view;
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_left_foot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_right_foot, "field 'rvRightFoot'", RecyclerView.class);
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.linDrawer, "field 'linDrawer'", CustomDrawerLayout.class);
    // A view that is both a field and a click source is found once as a plain View, then cast to
    // its field type. A type mismatch throws with the "field 'linChoice'" text.
    view = Utils.findRequiredView(source, R.id.linChoice, "field 'linChoice' and method 'onViewClicked'");
    target.linChoice = Utils.castView(view, R.id.linChoice, "field 'linChoice'", LinearLayout.class);
    viewlinChoice = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes before the first one has
    // been handled, so a double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this same method, so the fragment has to tell them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.gdOutPigpen = Utils.findRequiredViewAsType(source, R.id.gd_outPigpen, "field 'gdOutPigpen'", CustomGridView.class);
    target.gdInPigpen = Utils.findRequiredViewAsType(source, R.id.gd_inPigpen, "field 'gdInPigpen'", CustomGridView.class);
    target.gdOutPigfarm = Utils.findRequiredViewAsType(source, R.id.gd_outPigfarm, "field 'gdOutPigfarm'", CustomGridView.class);
    target.gdInPigfarm = Utils.findRequiredViewAsType(source, R.id.gd_inPigfarm, "field 'gdInPigfarm'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_inPigfarm, "field 'tvInPigfarm' and method 'onViewClicked'");
    target.tvInPigfarm = Utils.castView(view, R.id.tv_inPigfarm, "field 'tvInPigfarm'", TextView.class);
    viewtv_inPigfarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inPigpen, "field 'tvInPigpen' and method 'onViewClicked'");
    target.tvInPigpen = Utils.castView(view, R.id.tv_inPigpen, "field 'tvInPigpen'", TextView.class);
    viewtv_inPigpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outPigfarm, "field 'tvOutPigfarm' and method 'onViewClicked'");
    target.tvOutPigfarm = Utils.castView(view, R.id.tv_outPigfarm, "field 'tvOutPigfarm'", TextView.class);
    viewtv_outPigfarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outPigpen, "field 'tvOutPigpen' and method 'onViewClicked'");
    target.tvOutPigpen = Utils.castView(view, R.id.tv_outPigpen, "field 'tvOutPigpen'", TextView.class);
    viewtv_outPigpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two date TextViews get no listener of their own; date taps arrive through llStartTime
    // and llEndTime below.
    target.etEarId = Utils.findRequiredViewAsType(source, R.id.et_earId, "field 'etEarId'", EditText.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewtv_reset = view;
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
    // Bound only for its click, so the fragment has no field for it; the view is kept only in
    // viewllStartTime so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
    viewllStartTime = view;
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
    // The search button is also click-only. Like the two date rows, it reaches onViewClicked with
    // its own id.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewbtn_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SowPigTransferFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means it no longer holds on to the views once its view
    // hierarchy is destroyed.
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.linDrawer = null;
    target.linChoice = null;
    target.linDatecontent = null;
    target.linMain = null;
    target.gdOutPigpen = null;
    target.gdInPigpen = null;
    target.gdOutPigfarm = null;
    target.gdInPigfarm = null;
    target.tvInPigfarm = null;
    target.tvInPigpen = null;
    target.tvOutPigfarm = null;
    target.tvOutPigpen = null;
    target.etEarId = null;
    target.srLayout = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReset = null;
    target.tvSub = null;

    // Each listener captured the fragment; clearing it drops the view's reference back to the
    // fragment.
    viewlinChoice.setOnClickListener(null);
    viewlinChoice = null;

    viewtv_inPigfarm.setOnClickListener(null);
    viewtv_inPigfarm = null;

    viewtv_inPigpen.setOnClickListener(null);
    viewtv_inPigpen = null;

    viewtv_outPigfarm.setOnClickListener(null);
    viewtv_outPigfarm = null;

    viewtv_outPigpen.setOnClickListener(null);
    viewtv_outPigpen = null;

    viewtv_reset.setOnClickListener(null);
    viewtv_reset = null;

    viewtv_sub.setOnClickListener(null);
    viewtv_sub = null;

    viewllStartTime.setOnClickListener(null);
    viewllStartTime = null;

    viewllEndTime.setOnClickListener(null);
    viewllEndTime = null;

    viewbtn_search.setOnClickListener(null);
    viewbtn_search = null;
  }
}
