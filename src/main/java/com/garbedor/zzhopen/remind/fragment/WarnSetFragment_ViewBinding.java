/*
 * Connects WarnSetFragment to its layout. The constructor looks up every EditText the fragment
 * declares, stores each in the matching field, and routes taps on the save button to
 * onViewClicked. unbind reverses this by clearing those fields and the button's listener, so the
 * fragment keeps no destroyed views. It may run only once per binding.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class WarnSetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private WarnSetFragment target;

  /**
   * Kept only so that unbind can remove the click listener installed here.
   */
  private View viewWarnSetting;

  public WarnSetFragment_ViewBinding(final WarnSetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // is not an EditText. A layout edit that drops one of these ids therefore fails at bind time,
    // not at first use.
    target.daysPrenantDeliverLow = Utils.findRequiredViewAsType(source, R.id.days_pregnant_deliver_low, "field 'daysPrenantDeliverLow'", EditText.class);
    target.daysPrenantDeliverHigh = Utils.findRequiredViewAsType(source, R.id.days_pregnant_deliver_high, "field 'daysPrenantDeliverHigh'", EditText.class);
    target.daysPrenantDeliveMore = Utils.findRequiredViewAsType(source, R.id.days_pregnant_deliver_more, "field 'daysPrenantDeliveMore'", EditText.class);
    target.daysFeedLow = Utils.findRequiredViewAsType(source, R.id.days_feed_low, "field 'daysFeedLow'", EditText.class);
    target.daysFeedHigh = Utils.findRequiredViewAsType(source, R.id.days_feed_high, "field 'daysFeedHigh'", EditText.class);
    target.daysFeedMore = Utils.findRequiredViewAsType(source, R.id.days_feed_more, "field 'daysFeedMore'", EditText.class);
    target.daysPregnantTestLow = Utils.findRequiredViewAsType(source, R.id.days_pregnanttest_low, "field 'daysPregnantTestLow'", EditText.class);
    target.daysPregnantTestHigh = Utils.findRequiredViewAsType(source, R.id.days_pregnanttest_high, "field 'daysPregnantTestHigh'", EditText.class);
    target.daysPregnantBTestLow = Utils.findRequiredViewAsType(source, R.id.days_pregnantbtest_low, "field 'daysPregnantBTestLow'", EditText.class);
    target.daysPregnantBTestHigh = Utils.findRequiredViewAsType(source, R.id.days_pregnantbtest_high, "field 'daysPregnantBTestHigh'", EditText.class);
    target.daysImmuneBefore = Utils.findRequiredViewAsType(source, R.id.days_immune_before, "field 'daysImmuneBefore'", EditText.class);
    target.daysImmuneAfter = Utils.findRequiredViewAsType(source, R.id.days_immune_after, "field 'daysImmuneAfter'", EditText.class);
    target.daysBreedingLc = Utils.findRequiredViewAsType(source, R.id.days_breeding_lc, "field 'daysBreedingLc'", EditText.class);
    target.daysBreedingDn = Utils.findRequiredViewAsType(source, R.id.days_breeding_dn, "field 'daysBreedingDn'", EditText.class);
    target.daysBreedingFq = Utils.findRequiredViewAsType(source, R.id.days_breeding_fq, "field 'daysBreedingFq'", EditText.class);
    target.daysBreedingKt = Utils.findRequiredViewAsType(source, R.id.days_breeding_kt, "field 'daysBreedingKt'", EditText.class);
    target.daysBreedingHbLow = Utils.findRequiredViewAsType(source, R.id.days_breeding_hb_low, "field 'daysBreedingHbLow'", EditText.class);
    target.daysBreedingHbHigh = Utils.findRequiredViewAsType(source, R.id.days_breeding_hb_high, "field 'daysBreedingHbHigh'", EditText.class);
    target.daysBreedingKh = Utils.findRequiredViewAsType(source, R.id.days_breeding_kh, "field 'daysBreedingKh'", EditText.class);
    target.timePartyEliminate = Utils.findRequiredViewAsType(source, R.id.time_party_eliminate, "field 'timePartyEliminate'", EditText.class);
    target.timeLkfEliminate = Utils.findRequiredViewAsType(source, R.id.time_lkf_eliminate, "field 'timeLkfEliminate'", EditText.class);
    target.timeContinuLkfEliminate = Utils.findRequiredViewAsType(source, R.id.time_continulkf_eliminate, "field 'timeContinuLkfEliminate'", EditText.class);
    target.countContinuChildEliminate = Utils.findRequiredViewAsType(source, R.id.count_continuchild_eliminate, "field 'countContinuChildEliminate'", EditText.class);
    target.timeNoFqEliminate = Utils.findRequiredViewAsType(source, R.id.time_nofq_eliminate, "field 'timeNoFqEliminate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_warnSetting, "method 'onViewClicked'");
    viewWarnSetting = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread has processed
    // the first, so a quick double tap sends the settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarnSetFragment target = this.target;
    // Because target is cleared before the fields, a second call reaches this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old EditTexts
    // reachable.
    target.daysPrenantDeliverLow = null;
    target.daysPrenantDeliverHigh = null;
    target.daysPrenantDeliveMore = null;
    target.daysFeedLow = null;
    target.daysFeedHigh = null;
    target.daysFeedMore = null;
    target.daysPregnantTestLow = null;
    target.daysPregnantTestHigh = null;
    target.daysPregnantBTestLow = null;
    target.daysPregnantBTestHigh = null;
    target.daysImmuneBefore = null;
    target.daysImmuneAfter = null;
    target.daysBreedingLc = null;
    target.daysBreedingDn = null;
    target.daysBreedingFq = null;
    target.daysBreedingKt = null;
    target.daysBreedingHbLow = null;
    target.daysBreedingHbHigh = null;
    target.daysBreedingKh = null;
    target.timePartyEliminate = null;
    target.timeLkfEliminate = null;
    target.timeContinuLkfEliminate = null;
    target.countContinuChildEliminate = null;
    target.timeNoFqEliminate = null;

    // Removing the listener drops the button's reference back to the fragment.
    viewWarnSetting.setOnClickListener(null);
    viewWarnSetting = null;
  }
}
