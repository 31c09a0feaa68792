/*
 * Wires TowerInputFeedMsgFragment to its layout. Each required view is looked up by id, cast and
 * written into the fragment's fields. The three tappable text views and the confirm button each
 * get a debouncing click listener that forwards to onViewClicked. These clickable views are also
 * kept in fields, so unbind can detach their listeners as well as null the fragment's references.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class TowerInputFeedMsgFragment_ViewBinding implements Unbinder {
  private TowerInputFeedMsgFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the confirm button has no matching field
   * in the fragment.
   */
  private View viewPigpenType;
  private View viewFeedName;
  private View viewFeedTime;
  private View viewInput;

  public TowerInputFeedMsgFragment_ViewBinding(final TowerInputFeedMsgFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id; the message names the field and
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_pigpentype, "field 'tvPigpenType' and method 'onViewClicked'");
    target.tvPigpenType = Utils.castView(view, R.id.tv_pigpentype, "field 'tvPigpenType'", TextView.class);
    viewPigpenType = view;
    // DebouncingOnClickListener ignores further taps until the main thread has moved on, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedname, "field 'tvFeedName' and method 'onViewClicked'");
    target.tvFeedName = Utils.castView(view, R.id.tv_feedname, "field 'tvFeedName'", TextView.class);
    viewFeedName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field needs only a reference, not a click listener.
    target.edtFeedNum = Utils.findRequiredViewAsType(source, R.id.edt_feednum, "field 'edtFeedNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_feedtime, "field 'tvFeedTime' and method 'onViewClicked'");
    target.tvFeedTime = Utils.castView(view, R.id.tv_feedtime, "field 'tvFeedTime'", TextView.class);
    viewFeedTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInput_inputFeedTower, "method 'onViewClicked'");
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TowerInputFeedMsgFragment target = this.target;
    // Bindings can be cleared once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPigpenType = null;
    target.tvFeedName = null;
    target.edtFeedNum = null;
    target.tvFeedTime = null;

    // Listeners are removed before the views are dropped, so the views no longer call into the
    // fragment.
    viewPigpenType.setOnClickListener(null);
    viewPigpenType = null;
    viewFeedName.setOnClickListener(null);
    viewFeedName = null;
    viewFeedTime.setOnClickListener(null);
    viewFeedTime = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
  }
}
