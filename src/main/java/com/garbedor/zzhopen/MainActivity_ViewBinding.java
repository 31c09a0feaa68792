package com.garbedor.zzhopen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so ids are looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that message.
    target.framMain = Utils.findRequiredViewAsType(source, R.id.fram_main, "field 'framMain'", FrameLayout.class);
    target.ctlMain = Utils.findRequiredViewAsType(source, R.id.ctl_main, "field 'ctlMain'", CommonTabLayout.class);
    target.ivMineSetting = Utils.findRequiredViewAsType(source, R.id.ivMineSetting, "field 'ivMineSetting'", ImageView.class);
    target.tvPigfarmLocation = Utils.findRequiredViewAsType(source, R.id.tvPigfarmLocation, "field 'tvPigfarmLocation'", TextView.class);
    target.llPigfarmLocation = Utils.findRequiredViewAsType(source, R.id.llPigfarmLocation, "field 'llPigfarmLocation'", LinearLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", TextView.class);
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.ivMainTitle, "field 'ivMainTitle'", ImageView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framMain = null;
    target.ctlMain = null;
    target.ivMineSetting = null;
    target.tvPigfarmLocation = null;
    target.llPigfarmLocation = null;
    target.tvMainTitle = null;
    target.ivMainTitle = null;
    target.clTitle = null;
  }
}
