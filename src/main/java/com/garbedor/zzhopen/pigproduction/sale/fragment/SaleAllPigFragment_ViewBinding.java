/*
 * Connects SaleAllPigFragment's two bound fields to views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.garbedor.zzhopen.pigproduction.sale.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbedor.zzhopen.R;

public class SaleAllPigFragment_ViewBinding implements Unbinder {
  private SaleAllPigFragment target;

  public SaleAllPigFragment_ViewBinding(SaleAllPigFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of the wrong type throws, and the message carries
    // the quoted field name.
    target.stSaleAllPig = Utils.findRequiredViewAsType(source, R.id.st_saleallpig, "field 'stSaleAllPig'", SlidingTabLayout.class);
    target.vpSaleAllPig = Utils.findRequiredViewAsType(source, R.id.vp_saleallpig, "field 'vpSaleAllPig'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SaleAllPigFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSaleAllPig = null;
    target.vpSaleAllPig = null;
  }
}
