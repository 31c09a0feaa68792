/*
 * Binds the views of an inflated layout to fields of a ParameterSettingFragment and wires its four
 * setting buttons to that fragment's single onViewClicked handler. The constructor looks up every
 * view by resource id in the given root, casts it to the declared type and assigns it straight
 * into the fragment's fields. It also keeps the four clickable views in its own fields so unbind
 * can detach their listeners later. The constructor must run first, and unbind must then run
 * exactly once, because a second call finds the target already cleared and throws.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.overscrolllayout.OverScrollLayout;

/**
 * Holds the only link between the binding and the fragment, through target, so that unbind can
 * undo what the constructor set up on both sides.
 */
public class ParameterSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; while it is null, a later unbind call fails
   * instead of nulling fields twice.
   */
  private ParameterSettingFragment target;

  /**
   * Kept separately from the fragment field of the same button, so that unbind can still reach the
   * view to remove its listener.
   */
  private View cycleSettingClickView;

  private View productionSettingClickView;

  private View growSettingClickView;

  /**
   * Unlike the other three click views, this one has no matching fragment field, so this reference
   * is the only handle unbind has on it.
   */
  private View basicSettingClickView;

  /**
   * Assigns every field before any listener is attached to its view, so a click can only ever
   * reach a fragment whose fields are already filled in.
   */
  public ParameterSettingFragment_ViewBinding(final ParameterSettingFragment target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and casts the result to the
    // given class; the quoted description is only used in the error it throws when the view is
    // missing or has the wrong type.
    target.llCycleSet = Utils.findRequiredViewAsType(source, R.id.ll_cycleSet, "field 'llCycleSet'", OverScrollLayout.class);
    target.llProductionPar = Utils.findRequiredViewAsType(source, R.id.ll_productionPar, "field 'llProductionPar'", OverScrollLayout.class);
    target.llGrowPar = Utils.findRequiredViewAsType(source, R.id.ll_growPar, "field 'llGrowPar'", OverScrollLayout.class);
    target.llBasicPar = Utils.findRequiredViewAsType(source, R.id.ll_basicPar, "field 'llBasicPar'", OverScrollLayout.class);
    // The edit texts that follow mostly come in threes per measure: a value field plus its Low and
    // High bound fields, bound one after another in that order.
    target.etDataFemaleBase = Utils.findRequiredViewAsType(source, R.id.etDataFemaleBase, "field 'etDataFemaleBase'", EditText.class);
    target.etDataLsy = Utils.findRequiredViewAsType(source, R.id.etDataLsy, "field 'etDataLsy'", EditText.class);
    target.etDataLsyLow = Utils.findRequiredViewAsType(source, R.id.etDataLsyLow, "field 'etDataLsyLow'", EditText.class);
    target.etDataLsyHigh = Utils.findRequiredViewAsType(source, R.id.etDataLsyHigh, "field 'etDataLsyHigh'", EditText.class);
    target.etDataPsy = Utils.findRequiredViewAsType(source, R.id.etDataPsy, "field 'etDataPsy'", EditText.class);
    target.etDataPsyLow = Utils.findRequiredViewAsType(source, R.id.etDataPsyLow, "field 'etDataPsyLow'", EditText.class);
    target.etDataPsyHigh = Utils.findRequiredViewAsType(source, R.id.etDataPsyHigh, "field 'etDataPsyHigh'", EditText.class);
    target.etDataMsy = Utils.findRequiredViewAsType(source, R.id.etDataMsy, "field 'etDataMsy'", EditText.class);
    target.etDataMsyLow = Utils.findRequiredViewAsType(source, R.id.etDataMsyLow, "field 'etDataMsyLow'", EditText.class);
    target.etDataMsyHigh = Utils.findRequiredViewAsType(source, R.id.etDataMsyHigh, "field 'etDataMsyHigh'", EditText.class);
    target.etDataNpd = Utils.findRequiredViewAsType(source, R.id.etDataNpd, "field 'etDataNpd'", EditText.class);
    target.etDataNpdLow = Utils.findRequiredViewAsType(source, R.id.etDataNpdLow, "field 'etDataNpdLow'", EditText.class);
    target.etDataNpdHigh = Utils.findRequiredViewAsType(source, R.id.etDataNpdHigh, "field 'etDataNpdHigh'", EditText.class);
    // The day-count fields in this run are single values with no Low or High partners, unlike the
    // groups before and after them.
    target.etDataPregnantDayNum = Utils.findRequiredViewAsType(source, R.id.etDataPregnant_dayNum, "field 'etDataPregnantDayNum'", EditText.class);
    target.etDataLactationDayNum = Utils.findRequiredViewAsType(source, R.id.etDataLactation_dayNum, "field 'etDataLactationDayNum'", EditText.class);
    target.etDataWeaningDayNum = Utils.findRequiredViewAsType(source, R.id.etDataWeaning_dayNum, "field 'etDataWeaningDayNum'", EditText.class);
    target.etDataProtectDayNum = Utils.findRequiredViewAsType(source, R.id.etDataProtect_dayNum, "field 'etDataProtectDayNum'", EditText.class);
    target.etDataGrowDayNum = Utils.findRequiredViewAsType(source, R.id.etDataGrow_dayNum, "field 'etDataGrowDayNum'", EditText.class);
    target.etDataGrowFatDayNum = Utils.findRequiredViewAsType(source, R.id.etDataGrowFat_dayNum, "field 'etDataGrowFatDayNum'", EditText.class);
    // The view is first fetched untyped because it serves two bindings, a Button field and a click
    // method, and the description names both so a lookup failure points to either.
    View view = Utils.findRequiredView(source, R.id.btn_cycleSetting, "field 'btnCycleSetting' and method 'onViewClicked'");
    // castView only checks and casts the view already found; it does not search source again.
    target.btnCycleSetting = Utils.castView(view, R.id.btn_cycleSetting, "field 'btnCycleSetting'", Button.class);
    // Stored before the listener is set so that the exact view holding the listener is the one
    // unbind later clears.
    cycleSettingClickView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons forward to this same method with the clicked view, so the fragment has
        // to tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // Binding resumes with the rate, size, weight and survival groups, each again in value, Low,
    // High order.
    target.etDataDeliveryRate = Utils.findRequiredViewAsType(source, R.id.etDataDelivery_rate, "field 'etDataDeliveryRate'", EditText.class);
    target.etDataDeliveryRateLow = Utils.findRequiredViewAsType(source, R.id.etDataDelivery_rateLow, "field 'etDataDeliveryRateLow'", EditText.class);
    target.etDataDeliveryRateHigh = Utils.findRequiredViewAsType(source, R.id.etDataDelivery_rateHigh, "field 'etDataDeliveryRateHigh'", EditText.class);
    target.etDataLiveRate = Utils.findRequiredViewAsType(source, R.id.etDataLive_rate, "field 'etDataLiveRate'", EditText.class);
    target.etDataLiveRateLow = Utils.findRequiredViewAsType(source, R.id.etDataLive_rateLow, "field 'etDataLiveRateLow'", EditText.class);
    target.etDataLiveRateHigh = Utils.findRequiredViewAsType(source, R.id.etDataLive_rateHigh, "field 'etDataLiveRateHigh'", EditText.class);
    target.etDataLitterSize = Utils.findRequiredViewAsType(source, R.id.etDataLitterSize, "field 'etDataLitterSize'", EditText.class);
    target.etDataLitterSizeLow = Utils.findRequiredViewAsType(source, R.id.etDataLitterSizeLow, "field 'etDataLitterSizeLow'", EditText.class);
    target.etDataLitterSizeHigh = Utils.findRequiredViewAsType(source, R.id.etDataLitterSizeHigh, "field 'etDataLitterSizeHigh'", EditText.class);
    target.etDataAverageChildLive = Utils.findRequiredViewAsType(source, R.id.etDataAverageChild_Live, "field 'etDataAverageChildLive'", EditText.class);
    target.etDataAverageChildLiveLow = Utils.findRequiredViewAsType(source, R.id.etDataAverageChild_LiveLow, "field 'etDataAverageChildLiveLow'", EditText.class);
    target.etDataAverageChildLiveHigh = Utils.findRequiredViewAsType(source, R.id.etDataAverageChild_LiveHigh, "field 'etDataAverageChildLiveHigh'", EditText.class);
    target.etDataAverageChildHealth = Utils.findRequiredViewAsType(source, R.id.etDataAverageChild_Health, "field 'etDataAverageChildHealth'", EditText.class);
    target.etDataAverageChildHealthLow = Utils.findRequiredViewAsType(source, R.id.etDataAverageChild_HealthLow, "field 'etDataAverageChildHealthLow'", EditText.class);
    target.etDataAverageChildHealthHigh = Utils.findRequiredViewAsType(source, R.id.etDataAverageChild_HealthHigh, "field 'etDataAverageChildHealthHigh'", EditText.class);
    target.etDataOfEstrusRate = Utils.findRequiredViewAsType(source, R.id.etDataOfEstrus_rate, "field 'etDataOfEstrusRate'", EditText.class);
    target.etDataOfEstrusRateLow = Utils.findRequiredViewAsType(source, R.id.etDataOfEstrus_rateLow, "field 'etDataOfEstrusRateLow'", EditText.class);
    target.etDataOfEstrusRateHigh = Utils.findRequiredViewAsType(source, R.id.etDataOfEstrus_rateHigh, "field 'etDataOfEstrusRateHigh'", EditText.class);
    target.etDataLactationChildRate = Utils.findRequiredViewAsType(source, R.id.etDataLactationChild_rate, "field 'etDataLactationChildRate'", EditText.class);
    target.etDataLactationChildRateLow = Utils.findRequiredViewAsType(source, R.id.etDataLactationChild_rateLow, "field 'etDataLactationChildRateLow'", EditText.class);
    target.etDataLactationChildRateHigh = Utils.findRequiredViewAsType(source, R.id.etDataLactationChild_rateHigh, "field 'etDataLactationChildRateHigh'", EditText.class);
    target.etDataProtectRate = Utils.findRequiredViewAsType(source, R.id.etDataProtect_rate, "field 'etDataProtectRate'", EditText.class);
    target.etDataProtectRateLow = Utils.findRequiredViewAsType(source, R.id.etDataProtect_rateLow, "field 'etDataProtectRateLow'", EditText.class);
    target.etDataProtectRateHigh = Utils.findRequiredViewAsType(source, R.id.etDataProtect_rateHigh, "field 'etDataProtectRateHigh'", EditText.class);
    target.etDataFatRate = Utils.findRequiredViewAsType(source, R.id.etDataFat_rate, "field 'etDataFatRate'", EditText.class);
    target.etDataFatRateLow = Utils.findRequiredViewAsType(source, R.id.etDataFat_rateLow, "field 'etDataFatRateLow'", EditText.class);
    target.etDataFatRateHigh = Utils.findRequiredViewAsType(source, R.id.etDataFat_rateHigh, "field 'etDataFatRateHigh'", EditText.class);
    target.etDataAllSurvivalRate = Utils.findRequiredViewAsType(source, R.id.etDataAllSurvival_rate, "field 'etDataAllSurvivalRate'", EditText.class);
    target.etDataAllSurvivalRateLow = Utils.findRequiredViewAsType(source, R.id.etDataAllSurvival_rateLow, "field 'etDataAllSurvivalRateLow'", EditText.class);
    target.etDataAllSurvivalRateHigh = Utils.findRequiredViewAsType(source, R.id.etDataAllSurvival_rateHigh, "field 'etDataAllSurvivalRateHigh'", EditText.class);
    target.etDataWeightPigLets = Utils.findRequiredViewAsType(source, R.id.etDataWeight_pigLets, "field 'etDataWeightPigLets'", EditText.class);
    target.etDataWeightPigLetsLow = Utils.findRequiredViewAsType(source, R.id.etDataWeight_pigLetsLow, "field 'etDataWeightPigLetsLow'", EditText.class);
    target.etDataWeightPigLetsHigh = Utils.findRequiredViewAsType(source, R.id.etDataWeight_pigLetsHigh, "field 'etDataWeightPigLetsHigh'", EditText.class);
    target.etDataWeightAverageWeaning = Utils.findRequiredViewAsType(source, R.id.etDataWeightAverage_weaning, "field 'etDataWeightAverageWeaning'", EditText.class);
    target.etDataWeightAverageWeaningLow = Utils.findRequiredViewAsType(source, R.id.etDataWeightAverage_weaningLow, "field 'etDataWeightAverageWeaningLow'", EditText.class);
    target.etDataWeightAverageWeaningHigh = Utils.findRequiredViewAsType(source, R.id.etDataWeightAverage_weaningHigh, "field 'etDataWeightAverageWeaningHigh'", EditText.class);
    target.etDataWeightAverageFat = Utils.findRequiredViewAsType(source, R.id.etDataWeightAverage_fat, "field 'etDataWeightAverageFat'", EditText.class);
    target.etDataWeightAverageFatLow = Utils.findRequiredViewAsType(source, R.id.etDataWeightAverage_fatLow, "field 'etDataWeightAverageFatLow'", EditText.class);
    target.etDataWeightAverageFatHigh = Utils.findRequiredViewAsType(source, R.id.etDataWeightAverage_fatHigh, "field 'etDataWeightAverageFatHigh'", EditText.class);
    // The one binding of a CommonTabLayout; it comes from a separate library rather than from the
    // platform widgets.
    target.stParameterset = Utils.findRequiredViewAsType(source, R.id.st_parameterset, "field 'stParameterset'", CommonTabLayout.class);
    // The local variable view is reused for each button, which is why each one is copied into its
    // own field before being reassigned.
    view = Utils.findRequiredView(source, R.id.btn_productionSetting, "field 'btnProductionSetting' and method 'onViewClicked'");
    target.btnProductionSetting = Utils.castView(view, R.id.btn_productionSetting, "field 'btnProductionSetting'", Button.class);
    productionSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the production button: fetch untyped, cast into the fragment field, keep the
    // view, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_growSetting, "field 'btnGrowSetting' and method 'onViewClicked'");
    target.btnGrowSetting = Utils.castView(view, R.id.btn_growSetting, "field 'btnGrowSetting'", Button.class);
    growSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because the fragment has no field for this button, so
    // no castView call or fragment assignment follows.
    view = Utils.findRequiredView(source, R.id.btn_basicSetting, "method 'onViewClicked'");
    basicSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's references to the layout's views and detaches every listener this
   * binding added, so the views no longer call back into the fragment.
   */
  @Override
  public void unbind() {
    // Read into a local first so the fields can be nulled through it after this.target is cleared.
    ParameterSettingFragment target = this.target;
    // Guards against a second unbind call, which would otherwise null fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that, after this point, any further unbind call fails at
    // the check above.
    this.target = null;

    // After these assignments, fragment code that touches any of these fields gets a
    // NullPointerException, so such code must run only between construction and unbind.
    target.llCycleSet = null;
    target.llProductionPar = null;
    target.llGrowPar = null;
    target.llBasicPar = null;
    target.etDataFemaleBase = null;
    target.etDataLsy = null;
    target.etDataLsyLow = null;
    target.etDataLsyHigh = null;
    target.etDataPsy = null;
    target.etDataPsyLow = null;
    target.etDataPsyHigh = null;
    target.etDataMsy = null;
    target.etDataMsyLow = null;
    target.etDataMsyHigh = null;
    target.etDataNpd = null;
    target.etDataNpdLow = null;
    target.etDataNpdHigh = null;
    target.etDataPregnantDayNum = null;
    target.etDataLactationDayNum = null;
    target.etDataWeaningDayNum = null;
    target.etDataProtectDayNum = null;
    target.etDataGrowDayNum = null;
    target.etDataGrowFatDayNum = null;
    // Only the fragment field is cleared here; the listener on this button is removed further down
    // through cycleSettingClickView.
    target.btnCycleSetting = null;
    target.etDataDeliveryRate = null;
    target.etDataDeliveryRateLow = null;
    target.etDataDeliveryRateHigh = null;
    target.etDataLiveRate = null;
    target.etDataLiveRateLow = null;
    target.etDataLiveRateHigh = null;
    target.etDataLitterSize = null;
    target.etDataLitterSizeLow = null;
    target.etDataLitterSizeHigh = null;
    target.etDataAverageChildLive = null;
    target.etDataAverageChildLiveLow = null;
    target.etDataAverageChildLiveHigh = null;
    target.etDataAverageChildHealth = null;
    target.etDataAverageChildHealthLow = null;
    target.etDataAverageChildHealthHigh = null;
    target.etDataOfEstrusRate = null;
    target.etDataOfEstrusRateLow = null;
    target.etDataOfEstrusRateHigh = null;
    target.etDataLactationChildRate = null;
    target.etDataLactationChildRateLow = null;
    target.etDataLactationChildRateHigh = null;
    target.etDataProtectRate = null;
    target.etDataProtectRateLow = null;
    target.etDataProtectRateHigh = null;
    target.etDataFatRate = null;
    target.etDataFatRateLow = null;
    target.etDataFatRateHigh = null;
    target.etDataAllSurvivalRate = null;
    target.etDataAllSurvivalRateLow = null;
    target.etDataAllSurvivalRateHigh = null;
    target.etDataWeightPigLets = null;
    target.etDataWeightPigLetsLow = null;
    target.etDataWeightPigLetsHigh = null;
    target.etDataWeightAverageWeaning = null;
    target.etDataWeightAverageWeaningLow = null;
    target.etDataWeightAverageWeaningHigh = null;
    target.etDataWeightAverageFat = null;
    target.etDataWeightAverageFatLow = null;
    target.etDataWeightAverageFatHigh = null;
    target.stParameterset = null;
    target.btnProductionSetting = null;
    target.btnGrowSetting = null;

    // Listeners are removed through the stored views rather than the fragment fields, which are
    // already null and in one case never existed.
    cycleSettingClickView.setOnClickListener(null);
    cycleSettingClickView = null;
    productionSettingClickView.setOnClickListener(null);
    productionSettingClickView = null;
    growSettingClickView.setOnClickListener(null);
    growSettingClickView = null;
    // The basic-setting view is cleared last the same way, although the fragment never held a
    // field for it.
    basicSettingClickView.setOnClickListener(null);
    basicSettingClickView = null;
  }
}
