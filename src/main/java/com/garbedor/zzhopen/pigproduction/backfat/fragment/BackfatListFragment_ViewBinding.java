/*
 * Wires the backfat list fragment's layout views into the fragment's fields and routes clicks on
 * ten of them to the fragment's single onViewClicked handler. The constructor does all lookups and
 * casts at once, so any required id missing from the layout, or a view of the wrong class, fails
 * at bind time and not later on first use. The ten view fields keep the clickable views so that
 * unbind can detach their listeners. unbind then clears every field it set and may be called only
 * once per binding.
 */
package com.garbedor.zzhopen.pigproduction.backfat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

/**
 * Holds the fragment and the clickable views between construction and unbind. target is null after
 * unbind, and that is how a repeated unbind is detected.
 */
public class BackfatListFragment_ViewBinding implements Unbinder {
  private BackfatListFragment target;

  /**
   * Each of the ten view fields below keeps one view that got a click listener in the constructor.
   * They are used only by unbind, which sets each listener back to null and then drops the
   * reference.
   */
  private View view2131297468;

  private View view2131297566;

  private View view2131297489;

  private View view2131299680;

  private View view2131299679;

  private View view2131299480;

  private View view2131299479;

  private View view2131299612;

  private View view2131299662;

  private View view2131297376;

  /**
   * source is the inflated layout root that is searched for every id. Utils.findRequiredView
   * throws an IllegalStateException carrying the quoted description when an id is absent, so the
   * description strings exist only for error messages.
   */
  public BackfatListFragment_ViewBinding(final BackfatListFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable control: find it, cast it into the fragment
    // field, store it for unbind, then attach the listener, in that order.
    view = Utils.findRequiredView(source, R.id.linChoice, "field 'linChoice' and method 'onViewClicked'");
    target.linChoice = Utils.castView(view, R.id.linChoice, "field 'linChoice'", LinearLayout.class);
    view2131297468 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a fast double tap runs onViewClicked once. Every listener passes the clicked
    // view p0, so onViewClicked has to tell controls apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no reference in this class.
    target.rvBackfatList = Utils.findRequiredViewAsType(source, R.id.rvBackfatList, "field 'rvBackfatList'", RecyclerView.class);
    target.srlBackfatlist = Utils.findRequiredViewAsType(source, R.id.srl_backfatlist, "field 'srlBackfatlist'", SmartRefreshLayout.class);
    target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_startTime, "field 'ivStartTime'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    // The start-time and end-time rows get listeners on the whole LinearLayout, so a tap on the
    // icon or the text inside a row is handled by that row.
    view = Utils.findRequiredView(source, R.id.linStartTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.linStartTime, "field 'linStartTime'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_endTime, "field 'ivEndTime'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linEndTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.linEndTime, "field 'linEndTime'", LinearLayout.class);
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four period shortcuts (this week, this month, last week, last month) and the reset and
    // submit texts below all use the same binding pattern and the same handler.
    view = Utils.findRequiredView(source, R.id.tv_theweek, "field 'tvTheWeek' and method 'onViewClicked'");
    target.tvTheWeek = Utils.castView(view, R.id.tv_theweek, "field 'tvTheWeek'", TextView.class);
    view2131299680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_themonth, "field 'tvTheMonth' and method 'onViewClicked'");
    target.tvTheMonth = Utils.castView(view, R.id.tv_themonth, "field 'tvTheMonth'", TextView.class);
    view2131299679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastweek, "field 'tvLastWeek' and method 'onViewClicked'");
    target.tvLastWeek = Utils.castView(view, R.id.tv_lastweek, "field 'tvLastWeek'", TextView.class);
    view2131299480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastmonth, "field 'tvLastMonth' and method 'onViewClicked'");
    target.tvLastMonth = Utils.castView(view, R.id.tv_lastmonth, "field 'tvLastMonth'", TextView.class);
    view2131299479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tvSub, "field 'tvSub'", TextView.class);
    view2131299662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare CustomDrawerLayout here and CustomGridView for gvPigpen. Any other
    // class fails the cast with an exception naming the field.
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.linDrawer, "field 'linDrawer'", CustomDrawerLayout.class);
    target.edtEarid = Utils.findRequiredViewAsType(source, R.id.edt_earid, "field 'edtEarid'", EditText.class);
    // ivInduction is the only ImageView that gets a click listener. The other image views are
    // bound for display only.
    view = Utils.findRequiredView(source, R.id.iv_induction, "field 'ivInduction' and method 'onViewClicked'");
    target.ivInduction = Utils.castView(view, R.id.iv_induction, "field 'ivInduction'", ImageView.class);
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvPigpen = Utils.findRequiredViewAsType(source, R.id.gvPigpen, "field 'gvPigpen'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first because the field is nulled right away, before the
    // fragment's fields are cleared.
    BackfatListFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field leaves the fragment holding no references to views from the layout
    // after unbind.
    target.linChoice = null;
    target.rvBackfatList = null;
    target.srlBackfatlist = null;
    target.linDatecontent = null;
    target.linMain = null;
    target.ivStartTime = null;
    target.tvStartTime = null;
    target.linStartTime = null;
    target.ivEndTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvTheWeek = null;
    target.tvTheMonth = null;
    target.tvLastWeek = null;
    target.tvLastMonth = null;
    target.tvReset = null;
    target.tvSub = null;
    target.linDrawer = null;
    target.edtEarid = null;
    target.ivInduction = null;
    target.gvPigpen = null;

    // The anonymous listeners hold the fragment. Removing them from the stored views ensures a
    // view that outlives the binding can no longer call onViewClicked on it.
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131299680.setOnClickListener(null);
    view2131299680 = null;
    view2131299679.setOnClickListener(null);
    view2131299679 = null;
    view2131299480.setOnClickListener(null);
    view2131299480 = null;
    view2131299479.setOnClickListener(null);
    view2131299479 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131299662.setOnClickListener(null);
    view2131299662 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
  }
}
