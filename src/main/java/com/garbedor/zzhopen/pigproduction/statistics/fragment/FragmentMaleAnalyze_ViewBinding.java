/*
 * Connects FragmentMaleAnalyze's annotated fields and click handler to the views of its inflated
 * layout, and undoes that link on request. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it, then wires both date rows to onViewClicked. unbind
 * clears every field and listener once and refuses a second call.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomGridView;

public class FragmentMaleAnalyze_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks the binding as cleared.
   */
  private FragmentMaleAnalyze target;

  /**
   * The two clickable rows are kept so that unbind can detach their listeners.
   */
  private View viewLinTime;

  private View viewLinBreedTime;

  public FragmentMaleAnalyze_ViewBinding(final FragmentMaleAnalyze target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, and the quoted text
    // names the field in that message.
    target.tvDataEarIdMaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataEarId_maleMsg, "field 'tvDataEarIdMaleMsg'", TextView.class);
    target.tvSowcountMale = Utils.findRequiredViewAsType(source, R.id.tv_sowcount_male, "field 'tvSowcountMale'", TextView.class);
    target.tvBreedcountMale = Utils.findRequiredViewAsType(source, R.id.tv_breedcount_male, "field 'tvBreedcountMale'", TextView.class);
    target.tvAvgbreedMale = Utils.findRequiredViewAsType(source, R.id.tv_avgbreed_male, "field 'tvAvgbreedMale'", TextView.class);
    target.tvAllchildMale = Utils.findRequiredViewAsType(source, R.id.tv_allchild_male, "field 'tvAllchildMale'", TextView.class);
    target.tvAllliveMale = Utils.findRequiredViewAsType(source, R.id.tv_alllive_male, "field 'tvAllliveMale'", TextView.class);
    target.tvHealthchildMale = Utils.findRequiredViewAsType(source, R.id.tv_healthchild_male, "field 'tvHealthchildMale'", TextView.class);
    target.tvAvgallchildMale = Utils.findRequiredViewAsType(source, R.id.tv_avgallchild_male, "field 'tvAvgallchildMale'", TextView.class);
    target.tvAvglivechildMale = Utils.findRequiredViewAsType(source, R.id.tv_avglivechild_male, "field 'tvAvglivechildMale'", TextView.class);
    target.tvAvghealthcountMale = Utils.findRequiredViewAsType(source, R.id.tv_avghealthcount_male, "field 'tvAvghealthcountMale'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.gdCalendar = Utils.findRequiredViewAsType(source, R.id.gd_calendar, "field 'gdCalendar'", GridView.class);
    target.tvStillAndMummy = Utils.findRequiredViewAsType(source, R.id.tvStillAndMummy, "field 'tvStillAndMummy'", TextView.class);
    target.tvMalFormation = Utils.findRequiredViewAsType(source, R.id.tvMalFormation, "field 'tvMalFormation'", TextView.class);
    target.tvBreedTime = Utils.findRequiredViewAsType(source, R.id.tv_breed_time, "field 'tvBreedTime'", TextView.class);
    target.gdBreedCalendar = Utils.findRequiredViewAsType(source, R.id.gd_breed_calendar, "field 'gdBreedCalendar'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'onViewClicked'");
    viewLinTime = view;
    // DebouncingOnClickListener ignores a click that follows too soon after one it already
    // handled, so a double tap opens only one month dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The breeding row routes to the same handler, which tells the two rows apart by view id.
    view = Utils.findRequiredView(source, R.id.lin_breed_time, "method 'onViewClicked'");
    viewLinBreedTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMaleAnalyze target = this.target;
    // A second unbind throws instead of doing nothing; the fragment calls it once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected after the fragment's view is destroyed. Any
    // later code that touches them gets a NullPointerException.
    target.tvDataEarIdMaleMsg = null;
    target.tvSowcountMale = null;
    target.tvBreedcountMale = null;
    target.tvAvgbreedMale = null;
    target.tvAllchildMale = null;
    target.tvAllliveMale = null;
    target.tvHealthchildMale = null;
    target.tvAvgallchildMale = null;
    target.tvAvglivechildMale = null;
    target.tvAvghealthcountMale = null;
    target.tvTime = null;
    target.gdCalendar = null;
    target.tvStillAndMummy = null;
    target.tvMalFormation = null;
    target.tvBreedTime = null;
    target.gdBreedCalendar = null;

    // Listeners are removed so that the rows no longer call back into the fragment.
    viewLinTime.setOnClickListener(null);
    viewLinTime = null;
    viewLinBreedTime.setOnClickListener(null);
    viewLinBreedTime = null;
  }
}
