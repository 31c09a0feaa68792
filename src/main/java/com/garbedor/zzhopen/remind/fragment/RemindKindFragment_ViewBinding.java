/*
 * Wires a RemindKindFragment to its inflated layout with ButterKnife. The constructor looks up 13
 * ConstraintLayout rows and 22 TextViews under one source view and stores them in the fragment's
 * fields. Each row also gets a debouncing click listener that passes the clicked view to
 * target.onViewClicked, so one handler serves every row and must tell the rows apart by the view.
 * The row views are also kept in this binding's own fields so that unbind can later detach those
 * listeners. unbind nulls every fragment field the constructor set, and a second call throws.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 * One instance belongs to one bind call and one inflated view tree, and holds its target until
 * unbind.
 */
public class RemindKindFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here to detect a repeat call.
   */
  private RemindKindFragment target;

  /**
   * Each of these 13 fields holds the same view object stored in the matching target field, so
   * unbind can still clear its click listener after the target's fields are nulled.
   */
  private View linDeliverwarningView;
  private View linFeedwarningView;
  private View linImmunitywarningView;
  private View linBreedingwarningView;
  private View linDeliverremindView;
  private View linFeedremindView;
  private View linFqremindView;
  private View linBtestremindView;
  private View linImmunityremindView;
  private View linBreedingremindView;
  private View linSoweliminateremindView;
  private View linCommercialFeedView;
  private View linSowFeedView;

  /**
   * target is final because every anonymous listener below captures it, so the views keep the
   * fragment reachable until unbind removes those listeners.
   */
  public RemindKindFragment_ViewBinding(final RemindKindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from source. A layout without lin_deliverwarning fails here, and every lookup after it is
    // skipped while fields already assigned stay set.
    view = Utils.findRequiredView(source, R.id.lin_deliverwarning, "field 'linDeliverwarning' and method 'onViewClicked'");
    // castView throws with the field description when the found view is not a ConstraintLayout,
    // rather than leaving a bare ClassCastException for later.
    target.linDeliverwarning = Utils.castView(view, R.id.lin_deliverwarning, "field 'linDeliverwarning'", ConstraintLayout.class);
    // Kept for unbind. The same four steps (find, cast, keep, listen) repeat for every row below.
    linDeliverwarningView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable task, posted to
    // the main thread after the previous click, has run, so a fast double tap reaches
    // onViewClicked once. The view is passed through, and the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_feedwarning, "field 'linFeedwarning' and method 'onViewClicked'");
    target.linFeedwarning = Utils.castView(view, R.id.lin_feedwarning, "field 'linFeedwarning'", ConstraintLayout.class);
    linFeedwarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_immunitywarning, "field 'linImmunitywarning' and method 'onViewClicked'");
    target.linImmunitywarning = Utils.castView(view, R.id.lin_immunitywarning, "field 'linImmunitywarning'", ConstraintLayout.class);
    linImmunitywarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_breedingwarning, "field 'linBreedingwarning' and method 'onViewClicked'");
    target.linBreedingwarning = Utils.castView(view, R.id.lin_breedingwarning, "field 'linBreedingwarning'", ConstraintLayout.class);
    linBreedingwarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_deliverremind, "field 'linDeliverremind' and method 'onViewClicked'");
    target.linDeliverremind = Utils.castView(view, R.id.lin_deliverremind, "field 'linDeliverremind'", ConstraintLayout.class);
    linDeliverremindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_feedremind, "field 'linFeedremind' and method 'onViewClicked'");
    target.linFeedremind = Utils.castView(view, R.id.lin_feedremind, "field 'linFeedremind'", ConstraintLayout.class);
    linFeedremindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fqremind, "field 'linFqremind' and method 'onViewClicked'");
    target.linFqremind = Utils.castView(view, R.id.lin_fqremind, "field 'linFqremind'", ConstraintLayout.class);
    linFqremindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_btestremind, "field 'linBtestremind' and method 'onViewClicked'");
    target.linBtestremind = Utils.castView(view, R.id.lin_btestremind, "field 'linBtestremind'", ConstraintLayout.class);
    linBtestremindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_immunityremind, "field 'linImmunityremind' and method 'onViewClicked'");
    target.linImmunityremind = Utils.castView(view, R.id.lin_immunityremind, "field 'linImmunityremind'", ConstraintLayout.class);
    linImmunityremindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_breedingremind, "field 'linBreedingremind' and method 'onViewClicked'");
    target.linBreedingremind = Utils.castView(view, R.id.lin_breedingremind, "field 'linBreedingremind'", ConstraintLayout.class);
    linBreedingremindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_soweliminateremind, "field 'linSoweliminateremind' and method 'onViewClicked'");
    target.linSoweliminateremind = Utils.castView(view, R.id.lin_soweliminateremind, "field 'linSoweliminateremind'", ConstraintLayout.class);
    linSoweliminateremindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label is bound plainly, just before its row and without a listener. Only the
    // ConstraintLayout rows are clickable.
    target.tvCommercialFeed = Utils.findRequiredViewAsType(source, R.id.tv_commercialFeed, "field 'tvCommercialFeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_commercialFeed, "field 'linCommercialFeed' and method 'onViewClicked'");
    target.linCommercialFeed = Utils.castView(view, R.id.lin_commercialFeed, "field 'linCommercialFeed'", ConstraintLayout.class);
    linCommercialFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSowFeed = Utils.findRequiredViewAsType(source, R.id.tv_sowFeed, "field 'tvSowFeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sowFeed, "field 'linSowFeed' and method 'onViewClicked'");
    target.linSowFeed = Utils.castView(view, R.id.lin_sowFeed, "field 'linSowFeed'", ConstraintLayout.class);
    linSowFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining 20 TextViews are only looked up and typed. They need no kept copy because
    // nothing is attached to them.
    target.tvImmdayswarning = Utils.findRequiredViewAsType(source, R.id.tv_immdayswarning, "field 'tvImmdayswarning'", TextView.class);
    target.tvBreeddayswarning = Utils.findRequiredViewAsType(source, R.id.tv_breeddayswarning, "field 'tvBreeddayswarning'", TextView.class);
    target.tvImmdaysremind = Utils.findRequiredViewAsType(source, R.id.tv_immdaysremind, "field 'tvImmdaysremind'", TextView.class);
    target.tvDeliverRemind = Utils.findRequiredViewAsType(source, R.id.tv_deliverremind, "field 'tvDeliverRemind'", TextView.class);
    target.tvDeliverDaysRemind = Utils.findRequiredViewAsType(source, R.id.tv_deliverdaysremind, "field 'tvDeliverDaysRemind'", TextView.class);
    target.tvFeedRemind = Utils.findRequiredViewAsType(source, R.id.tv_feedremind, "field 'tvFeedRemind'", TextView.class);
    target.tvFeedDaysRemind = Utils.findRequiredViewAsType(source, R.id.tv_feeddaysremind, "field 'tvFeedDaysRemind'", TextView.class);
    target.tvFqRemind = Utils.findRequiredViewAsType(source, R.id.tv_fqremind, "field 'tvFqRemind'", TextView.class);
    target.tvFqDaysRemind = Utils.findRequiredViewAsType(source, R.id.tv_fqdaysremind, "field 'tvFqDaysRemind'", TextView.class);
    target.tvBtestRemind = Utils.findRequiredViewAsType(source, R.id.tv_btestremind, "field 'tvBtestRemind'", TextView.class);
    target.tvBtestDaysRemind = Utils.findRequiredViewAsType(source, R.id.tv_btestdaysremind, "field 'tvBtestDaysRemind'", TextView.class);
    target.tvImmunityRemind = Utils.findRequiredViewAsType(source, R.id.tv_immunityremind, "field 'tvImmunityRemind'", TextView.class);
    target.tvBreedingRemind = Utils.findRequiredViewAsType(source, R.id.tv_breedingremind, "field 'tvBreedingRemind'", TextView.class);
    target.tvSowEliminateRemind = Utils.findRequiredViewAsType(source, R.id.tv_soweliminateremind, "field 'tvSowEliminateRemind'", TextView.class);
    target.tvDeliverWarning = Utils.findRequiredViewAsType(source, R.id.tv_deliverwarning, "field 'tvDeliverWarning'", TextView.class);
    target.tvDeliverDaysWarning = Utils.findRequiredViewAsType(source, R.id.tv_deliverdayswarning, "field 'tvDeliverDaysWarning'", TextView.class);
    target.tvFeedWarning = Utils.findRequiredViewAsType(source, R.id.tv_feedwarning, "field 'tvFeedWarning'", TextView.class);
    target.tvFeedDaysWarning = Utils.findRequiredViewAsType(source, R.id.tv_feeddayswarning, "field 'tvFeedDaysWarning'", TextView.class);
    target.tvImmunityWarning = Utils.findRequiredViewAsType(source, R.id.tv_immunitywarning, "field 'tvImmunityWarning'", TextView.class);
    target.tvBreedingWarning = Utils.findRequiredViewAsType(source, R.id.tv_breedingwarning, "field 'tvBreedingWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's fields can still be
    // nulled after the binding is marked as released.
    RemindKindFragment target = this.target;
    // A second call throws here instead of doing nothing, which exposes a duplicate unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 35 view fields set by the constructor so the fragment keeps no view after its
    // layout is discarded. Fragment code that touches them afterwards gets null.
    target.linDeliverwarning = null;
    target.linFeedwarning = null;
    target.linImmunitywarning = null;
    target.linBreedingwarning = null;
    target.linDeliverremind = null;
    target.linFeedremind = null;
    target.linFqremind = null;
    target.linBtestremind = null;
    target.linImmunityremind = null;
    target.linBreedingremind = null;
    target.linSoweliminateremind = null;
    target.tvCommercialFeed = null;
    target.linCommercialFeed = null;
    target.tvSowFeed = null;
    target.linSowFeed = null;
    target.tvImmdayswarning = null;
    target.tvBreeddayswarning = null;
    target.tvImmdaysremind = null;
    target.tvDeliverRemind = null;
    target.tvDeliverDaysRemind = null;
    target.tvFeedRemind = null;
    target.tvFeedDaysRemind = null;
    target.tvFqRemind = null;
    target.tvFqDaysRemind = null;
    target.tvBtestRemind = null;
    target.tvBtestDaysRemind = null;
    target.tvImmunityRemind = null;
    target.tvBreedingRemind = null;
    target.tvSowEliminateRemind = null;
    target.tvDeliverWarning = null;
    target.tvDeliverDaysWarning = null;
    target.tvFeedWarning = null;
    target.tvFeedDaysWarning = null;
    target.tvImmunityWarning = null;
    target.tvBreedingWarning = null;

    // Listeners are removed through the kept copies because the target's fields are already null.
    // Each removal drops the anonymous listener that captured target, and then the copy itself is
    // released.
    linDeliverwarningView.setOnClickListener(null);
    linDeliverwarningView = null;
    linFeedwarningView.setOnClickListener(null);
    linFeedwarningView = null;
    linImmunitywarningView.setOnClickListener(null);
    linImmunitywarningView = null;
    linBreedingwarningView.setOnClickListener(null);
    linBreedingwarningView = null;
    linDeliverremindView.setOnClickListener(null);
    linDeliverremindView = null;
    linFeedremindView.setOnClickListener(null);
    linFeedremindView = null;
    linFqremindView.setOnClickListener(null);
    linFqremindView = null;
    linBtestremindView.setOnClickListener(null);
    linBtestremindView = null;
    linImmunityremindView.setOnClickListener(null);
    linImmunityremindView = null;
    linBreedingremindView.setOnClickListener(null);
    linBreedingremindView = null;
    linSoweliminateremindView.setOnClickListener(null);
    linSoweliminateremindView = null;
    linCommercialFeedView.setOnClickListener(null);
    linCommercialFeedView = null;
    linSowFeedView.setOnClickListener(null);
    linSowFeedView = null;
  }
}
