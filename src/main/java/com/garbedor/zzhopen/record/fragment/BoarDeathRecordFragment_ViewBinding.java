/*
 * Binds the death-record fragment's layout views into its fields and sends their clicks to its
 * onViewClicked method. The constructor runs once against the inflated root view and fails fast if
 * a listed view is missing or has the wrong type. Some views are stored only so their listener can
 * be removed later, and four of them have no fragment field at all. unbind reverses the work: it
 * clears the fragment's fields and detaches every listener, and it may run only once per binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

public class BoarDeathRecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, or null once unbind has run; the null is what makes a second unbind
   * call fail.
   */
  private BoarDeathRecordFragment target;

  /**
   * Each of these view fields keeps a view that got a click listener, so unbind can still reach it
   * and detach the listener after the fragment's own fields are cleared.
   */
  private View view1dd6;

  private View viewbc1;

  private View view1e6c;

  private View view1ce7;

  private View view1ebe;

  private View view1dde;

  private View view1e18;

  private View view1e4f;

  /**
   * source is the root of the inflated layout. Each findRequired lookup throws an
   * IllegalStateException built from its description string if the id is absent, and castView
   * throws if the view is not the expected class. A layout change that drops or retypes any of
   * these views therefore fails here, at bind time, rather than later with a null field.
   */
  public BoarDeathRecordFragment_ViewBinding(final BoarDeathRecordFragment target, View source) {
    this.target = target;

    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.gdHousetype = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHousetype'", GridView.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    // The same view instance goes into both the view field and the fragment's tvDeath, so the
    // listener set below and the field point at one widget.
    view1dd6 = Utils.findRequiredView(source, R.id.tv_death, "field 'tvDeath' and method 'onViewClicked'");
    target.tvDeath = Utils.castView(view1dd6, R.id.tv_death, "field 'tvDeath'", TextView.class);
    // The debouncing listener drops a second click that arrives before the first one has been
    // dispatched, then hands the view to onViewClicked. The handler must tell the sources apart by
    // view id, because all eight listeners call the same method.
    view1dd6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1e6c = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onViewClicked'");
    target.tvEliminate = Utils.castView(view1e6c, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    view1e6c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1ce7 = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view1ce7, R.id.tvReset, "field 'tvReset'", TextView.class);
    view1ce7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1ebe = Utils.findRequiredView(source, R.id.tvSub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view1ebe, R.id.tvSub, "field 'tvSub'", TextView.class);
    view1ebe.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.etEarId = Utils.findRequiredViewAsType(source, R.id.etEarId, "field 'etEarId'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, 2131299065, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, 2131298726, "field 'tvEndTime'", TextView.class);
    // From here on, the views are looked up only to take clicks and get no fragment field, so
    // onViewClicked is the only code that ever sees them.
    view1dde = Utils.findRequiredView(source, 2131297468, "method 'onViewClicked'");
    view1dde.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1e18 = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
    view1e18.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewbc1 = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClicked'");
    viewbc1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1e4f = Utils.findRequiredView(source, 2131297333, "method 'onViewClicked'");
    view1e4f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoarDeathRecordFragment target = this.target;
    // Guards against double unbinding: the first call nulls target, so any later call throws here
    // instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linMain = null;
    target.gdHousetype = null;
    target.gdHouse = null;
    target.tvDeath = null;
    target.tvEliminate = null;
    target.tvReset = null;
    target.tvSub = null;
    target.linDrawer = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.hsvMsg = null;
    target.srLayout = null;
    target.etEarId = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // hold listener objects that capture the fragment.
    view1dd6.setOnClickListener(null);
    view1dd6 = null;
    view1e6c.setOnClickListener(null);
    view1e6c = null;
    view1ce7.setOnClickListener(null);
    view1ce7 = null;
    view1ebe.setOnClickListener(null);
    view1ebe = null;
    view1dde.setOnClickListener(null);
    view1dde = null;
    view1e18.setOnClickListener(null);
    view1e18 = null;
    viewbc1.setOnClickListener(null);
    viewbc1 = null;
    view1e4f.setOnClickListener(null);
    view1e4f = null;
  }
}
