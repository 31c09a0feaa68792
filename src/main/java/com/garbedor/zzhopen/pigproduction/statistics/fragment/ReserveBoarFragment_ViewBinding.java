/*
 * Wires a fragment to its layout. The constructor finds each required id under source, casts and
 * stores 22 views into the fragment's fields, and gives 10 views a debounced click listener that
 * forwards the tapped view to target.onViewClicked(View). Besides the two columns rvLeftFoot and
 * rvRightFoot, the bound views include grids, date-range controls, a search field and button, and
 * the drawer layout itself. unbind nulls those fields and strips the listeners through the view
 * references kept here; it can run once, after a constructor that completed.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds ReserveBoarFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class ReserveBoarFragment_ViewBinding implements Unbinder {
  private ReserveBoarFragment target;

  /**
   * Kept solely for unbind; lin_induction is the one clickable view without a fragment field, so
   * this is its only handle.
   */
  private View viewtv_reset;
  private View viewtv_sub;
  private View viewiv_search;
  private View viewlin_choice;
  private View viewlin_startTime;
  private View viewlin_endTime;
  private View viewtv_male;
  private View viewtv_female;
  private View viewcustom_drawer;
  private View viewlin_induction;

  /**
   * Lookups run in this order and stop at the first missing id or wrong type, with an
   * IllegalStateException naming the field and leaving later fields unset.
   */
  public ReserveBoarFragment_ViewBinding(final ReserveBoarFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewtv_reset = view;
    // All listeners here share ButterKnife's static debounce flag, so one tap is dispatched per
    // main-thread pass across every view in this binding, and across other debounced bindings as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives only the tapped view, so that view is the only way it can tell
        // reset, submit, search, the date rows, the sex choices and the drawer apart.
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
    // gdTime, gdMalePz and later gvPigpen must be CustomGridView in the layout, not merely
    // GridView, or the cast inside findRequiredViewAsType throws.
    target.gdTime = Utils.findRequiredViewAsType(source, R.id.gd_time, "field 'gdTime'", CustomGridView.class);
    target.gdMalePz = Utils.findRequiredViewAsType(source, R.id.gd_male_pz, "field 'gdMalePz'", CustomGridView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_rightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.edtEarId = Utils.findRequiredViewAsType(source, R.id.edt_earId, "field 'edtEarId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewiv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_Layout, "field 'srLayout'", SmartRefreshLayout.class);
    // The time icons and the start-time text are field-only; taps on the start and end rows arrive
    // through linStartTime and linEndTime instead.
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_startTime, "field 'ivStartTime'", ImageView.class);
    target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_endTime, "field 'ivEndTime'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_choice, "field 'linChoice' and method 'onViewClicked'");
    target.linChoice = Utils.castView(view, R.id.lin_choice, "field 'linChoice'", LinearLayout.class);
    viewlin_choice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
    target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    viewlin_startTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
    target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
    viewlin_endTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    viewtv_male = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    viewtv_female = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setOnClickListener also makes the drawer layout clickable, so touches its children leave
    // unhandled are consumed here and reported to onViewClicked with the drawer as p0.
    view = Utils.findRequiredView(source, R.id.custom_drawer, "field 'customDrawerLayout' and method 'onViewClicked'");
    target.customDrawerLayout = Utils.castView(view, R.id.custom_drawer, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    viewcustom_drawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvPigpen = Utils.findRequiredViewAsType(source, R.id.gd_pigpen, "field 'gvPigpen'", CustomGridView.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.linMenu = Utils.findRequiredViewAsType(source, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_leftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    // Last lookup; lin_induction is bound only for its click and has no fragment field.
    view = Utils.findRequiredView(source, R.id.lin_induction, "method 'onViewClicked'");
    viewlin_induction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of running twice.
    ReserveBoarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 22 fragment fields; afterwards, fragment code that reads them meets null.
    target.tvReset = null;
    target.tvSub = null;
    target.gdTime = null;
    target.gdMalePz = null;
    target.rvRightFoot = null;
    target.edtEarId = null;
    target.ivSearch = null;
    target.srLayout = null;
    target.ivStartTime = null;
    target.ivEndTime = null;
    target.tvStartTime = null;
    target.linChoice = null;
    target.linStartTime = null;
    target.tvEndTime = null;
    target.linEndTime = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.customDrawerLayout = null;
    target.gvPigpen = null;
    target.linMain = null;
    target.linMenu = null;
    target.rvLeftFoot = null;

    // Removing each listener releases the captured fragment from the view, and then the kept
    // reference is dropped. All ten are non-null, because a constructor that returned set every
    // one.
    viewtv_reset.setOnClickListener(null);
    viewtv_reset = null;

    viewtv_sub.setOnClickListener(null);
    viewtv_sub = null;

    viewiv_search.setOnClickListener(null);
    viewiv_search = null;

    viewlin_choice.setOnClickListener(null);
    viewlin_choice = null;

    viewlin_startTime.setOnClickListener(null);
    viewlin_startTime = null;

    viewlin_endTime.setOnClickListener(null);
    viewlin_endTime = null;

    viewtv_male.setOnClickListener(null);
    viewtv_male = null;

    viewtv_female.setOnClickListener(null);
    viewtv_female = null;

    viewcustom_drawer.setOnClickListener(null);
    viewcustom_drawer = null;

    viewlin_induction.setOnClickListener(null);
    viewlin_induction = null;
  }
}
