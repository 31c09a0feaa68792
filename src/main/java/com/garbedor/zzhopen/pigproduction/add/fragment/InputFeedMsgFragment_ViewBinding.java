/*
 * Looks up the tab strip and pager of InputFeedMsgFragment by id and clears them on unbind; no
 * click listeners are attached, so there are none to remove.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;

public class InputFeedMsgFragment_ViewBinding implements Unbinder {
  private InputFeedMsgFragment target;

  public InputFeedMsgFragment_ViewBinding(InputFeedMsgFragment target, View source) {
    this.target = target;

    target.stInputFeedMsg = Utils.findRequiredViewAsType(source, R.id.st_inputFeedMsg, "field 'stInputFeedMsg'", SlidingTabLayout.class);
    target.vpInputFeedMsg = Utils.findRequiredViewAsType(source, R.id.vp_inputFeedMsg, "field 'vpInputFeedMsg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InputFeedMsgFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stInputFeedMsg = null;
    target.vpInputFeedMsg = null;
  }
}
