/*
 * Wires a SafeFragment to its inflated layout. The constructor looks up twelve views by id, casts
 * them to their declared types and assigns them to the fragment's fields. It then attaches click
 * handlers to seventeen more views, all of which forward to the fragment's onViewClicked. The
 * clickable views are kept in this object's own fields so unbind can detach their listeners later.
 * unbind clears everything it set and may run only once; a second call throws.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.DeviceSetListView;

/**
 * Connects SafeFragment's views and its workflow entry clicks to the inflated layout. unbind
 * reverses this.
 */
public class SafeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private SafeFragment target;

  /**
   * This and the following sixteen view fields exist so unbind can reach the views whose listeners
   * it must detach.
   */
  private View viewLlInExamine;

  private View viewLlInRecord;

  private View viewLlInApply;

  private View viewLlLeaveExamine;

  private View viewLlLeaveRecord;

  private View viewLlLeaveApply;

  private View viewLlCarExamine;

  private View viewLlCarRecord;

  private View viewLlCarApply;

  private View viewLlGoodsInExamine;

  private View viewLlGoodsInRecord;

  private View viewLlGoodsInApply;

  private View viewLlGoodsBuyExamine;

  private View viewLlGoodsBuyRecord;

  private View viewLlGoodsBuyApply;

  private View viewLlDrying;

  /**
   * The add-device view is kept alongside the workflow entries because it shares the same click
   * handler.
   */
  private View viewTvAddDevicesSafe;

  /**
   * source is the inflated root. Every id must resolve inside it, or construction stops with an
   * error.
   */
  public SafeFragment_ViewBinding(final SafeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the lasting reference goes into the matching field.
    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.lvEntranceGuard = Utils.findRequiredViewAsType(source, R.id.lv_EntranceGuard, "field 'lvEntranceGuard'", DeviceSetListView.class);
    target.linEntranceGuard = Utils.findRequiredViewAsType(source, R.id.lin_EntranceGuard, "field 'linEntranceGuard'", LinearLayout.class);
    target.tvSafeScore = Utils.findRequiredViewAsType(source, R.id.tvSafeScore, "field 'tvSafeScore'", TextView.class);
    target.tvTotalStaff = Utils.findRequiredViewAsType(source, R.id.tvTotalStaff, "field 'tvTotalStaff'", TextView.class);
    target.tvInOutCount = Utils.findRequiredViewAsType(source, R.id.tvInOutCount, "field 'tvInOutCount'", TextView.class);
    // The layout must hold an androidx RecyclerView under this id; a view of another class makes
    // this lookup fail.
    target.rvSafeScore = Utils.findRequiredViewAsType(source, R.id.rvSafeScore, "field 'rvSafeScore'", RecyclerView.class);
    target.llSafeScore = Utils.findRequiredViewAsType(source, R.id.llSafeScore, "field 'llSafeScore'", LinearLayout.class);
    target.ivSafeScorePoint = Utils.findRequiredViewAsType(source, R.id.ivSafeScorePoint, "field 'ivSafeScorePoint'", ImageView.class);
    target.ivAnalysis = Utils.findRequiredViewAsType(source, R.id.ivAnalysis, "field 'ivAnalysis'", ImageButton.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.llInOutManager = Utils.findRequiredViewAsType(source, R.id.llInOutManager, "field 'llInOutManager'", LinearLayout.class);
    target.llNoDevicesSafe = Utils.findRequiredViewAsType(source, R.id.llNoDevicesSafe, "field 'llNoDevicesSafe'", LinearLayout.class);
    // The click targets start here. The description names the method that needed the view, for use
    // in the error message.
    view = Utils.findRequiredView(source, R.id.llInExamine, "method 'onViewClicked'");
    viewLlInExamine = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, so the one handler can tell the seventeen sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInRecord, "method 'onViewClicked'");
    viewLlInRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInApply, "method 'onViewClicked'");
    viewLlInApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The leave entries follow the same pattern: look up the view, remember it for unbind, forward
    // the click.
    view = Utils.findRequiredView(source, R.id.llLeaveExamine, "method 'onViewClicked'");
    viewLlLeaveExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeaveRecord, "method 'onViewClicked'");
    viewLlLeaveRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeaveApply, "method 'onViewClicked'");
    viewLlLeaveApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The car entries (examine, record and apply) are each forwarded to the same handler.
    view = Utils.findRequiredView(source, R.id.llCarExamine, "method 'onViewClicked'");
    viewLlCarExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCarRecord, "method 'onViewClicked'");
    viewLlCarRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCarApply, "method 'onViewClicked'");
    viewLlCarApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The goods-in entries are wired like the ones above.
    view = Utils.findRequiredView(source, R.id.llGoodsInExamine, "method 'onViewClicked'");
    viewLlGoodsInExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoodsInRecord, "method 'onViewClicked'");
    viewLlGoodsInRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoodsInApply, "method 'onViewClicked'");
    viewLlGoodsInApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The goods-buy entries complete five groups of examine, record and apply.
    view = Utils.findRequiredView(source, R.id.llGoodsBuyExamine, "method 'onViewClicked'");
    viewLlGoodsBuyExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoodsBuyRecord, "method 'onViewClicked'");
    viewLlGoodsBuyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoodsBuyApply, "method 'onViewClicked'");
    viewLlGoodsBuyApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drying view is wired on its own, outside the examine, record and apply groups.
    view = Utils.findRequiredView(source, R.id.llDrying, "method 'onViewClicked'");
    viewLlDrying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last click target; the add-device view also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvAddDevicesSafe, "method 'onViewClicked'");
    viewTvAddDevicesSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor. Views are not looked up again, so the stored fields are the only path
   * to them.
   */
  @Override
  public void unbind() {
    SafeFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call fails at the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, letting the view tree be
    // collected while the fragment lives on.
    target.lvEntranceGuard = null;
    target.linEntranceGuard = null;
    target.tvSafeScore = null;
    target.tvTotalStaff = null;
    target.tvInOutCount = null;
    target.rvSafeScore = null;
    target.llSafeScore = null;
    target.ivSafeScorePoint = null;
    target.ivAnalysis = null;
    target.rlContent = null;
    target.llInOutManager = null;
    target.llNoDevicesSafe = null;

    // Each listener is removed before its field is nulled; nulling first would lose the only
    // reference needed to detach it.
    viewLlInExamine.setOnClickListener(null);
    viewLlInExamine = null;
    viewLlInRecord.setOnClickListener(null);
    viewLlInRecord = null;
    viewLlInApply.setOnClickListener(null);
    viewLlInApply = null;
    // The leave, car, goods-in and goods-buy entries below follow the same order.
    viewLlLeaveExamine.setOnClickListener(null);
    viewLlLeaveExamine = null;
    viewLlLeaveRecord.setOnClickListener(null);
    viewLlLeaveRecord = null;
    viewLlLeaveApply.setOnClickListener(null);
    viewLlLeaveApply = null;
    viewLlCarExamine.setOnClickListener(null);
    viewLlCarExamine = null;
    viewLlCarRecord.setOnClickListener(null);
    viewLlCarRecord = null;
    viewLlCarApply.setOnClickListener(null);
    viewLlCarApply = null;
    viewLlGoodsInExamine.setOnClickListener(null);
    viewLlGoodsInExamine = null;
    viewLlGoodsInRecord.setOnClickListener(null);
    viewLlGoodsInRecord = null;
    viewLlGoodsInApply.setOnClickListener(null);
    viewLlGoodsInApply = null;
    viewLlGoodsBuyExamine.setOnClickListener(null);
    viewLlGoodsBuyExamine = null;
    viewLlGoodsBuyRecord.setOnClickListener(null);
    viewLlGoodsBuyRecord = null;
    viewLlGoodsBuyApply.setOnClickListener(null);
    viewLlGoodsBuyApply = null;
    // The drying and add-device views finish the list of seventeen.
    viewLlDrying.setOnClickListener(null);
    viewLlDrying = null;
    viewTvAddDevicesSafe.setOnClickListener(null);
    viewTvAddDevicesSafe = null;
  }
}
