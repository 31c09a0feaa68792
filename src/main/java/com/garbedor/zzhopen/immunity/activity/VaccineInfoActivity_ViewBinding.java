/*
 * Connects VaccineInfoActivity to its layout. The constructor looks up each annotated TextView and
 * the two record buttons in the source view, stores the text views in the activity's fields, and
 * routes both buttons' clicks to onViewClicked. unbind reverses this by nulling those fields and
 * removing the listeners, and it can succeed only once per binding.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class VaccineInfoActivity_ViewBinding implements Unbinder {
  private VaccineInfoActivity target;

  private View view7f090d90;

  private View view7f090d4d;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window.
   */
  public VaccineInfoActivity_ViewBinding(VaccineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VaccineInfoActivity_ViewBinding(final VaccineInfoActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here with an exception that names the field,
    // rather than leaving a null field.
    target.tvCommercialName = Utils.findRequiredViewAsType(source, R.id.tv_commercialName, "field 'tvCommercialName'", TextView.class);
    target.tvNameVac = Utils.findRequiredViewAsType(source, R.id.tv_nameVac, "field 'tvNameVac'", TextView.class);
    target.tvVacNum = Utils.findRequiredViewAsType(source, R.id.tv_vacnum, "field 'tvVacNum'", TextView.class);
    target.tvVacSpecs = Utils.findRequiredViewAsType(source, R.id.tv_vacspecs, "field 'tvVacSpecs'", TextView.class);
    target.tvVacType = Utils.findRequiredViewAsType(source, R.id.tv_vactype, "field 'tvVacType'", TextView.class);
    target.tvVacFirm = Utils.findRequiredViewAsType(source, R.id.tv_vacfrim, "field 'tvVacFirm'", TextView.class);
    view7f090d90 = Utils.findRequiredView(source, R.id.tv_useRecord, "method 'onViewClicked'");
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // cleared, so a quick double tap does not start two record screens.
    view7f090d90.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090d4d = Utils.findRequiredView(source, R.id.tv_storageRecord, "method 'onViewClicked'");
    view7f090d4d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaccineInfoActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommercialName = null;
    target.tvNameVac = null;
    target.tvVacNum = null;
    target.tvVacSpecs = null;
    target.tvVacType = null;
    target.tvVacFirm = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    view7f090d90.setOnClickListener(null);
    view7f090d90 = null;
    view7f090d4d.setOnClickListener(null);
    view7f090d4d = null;
  }
}
