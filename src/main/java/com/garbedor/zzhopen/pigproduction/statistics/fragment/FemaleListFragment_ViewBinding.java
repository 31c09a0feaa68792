/*
 * Connects a fragment to the views of its inflated layout. The constructor looks up each required
 * id under source, stores typed references into the fragment's fields, and attaches a debounced
 * click listener to 26 views. Every listener forwards to the single target.onViewClicked(View), so
 * the clicked view is that method's only clue to which control was tapped. Each listener captures
 * the fragment, which therefore stays reachable from those views until unbind runs. unbind clears
 * the 21 fragment fields and detaches every listener through view references kept in this object;
 * it can succeed only once per binding.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds FemaleListFragment's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class FemaleListFragment_ViewBinding implements Unbinder {
  private FemaleListFragment target;

  /**
   * One reference per clicked view, kept so unbind can remove its listener. Twelve of these views
   * (iv_find, lin_induction, the nine iv_*_party icons and ll_choose) have no field on the
   * fragment, so these are the only handles to them.
   */
  private View viewtv_notpregnant;
  private View viewtv_pregnant;
  private View viewtv_feed;
  private View viewtv_one_party;
  private View viewtv_two_party;
  private View viewtv_three_party;
  private View viewtv_four_party;
  private View viewtv_five_party;
  private View viewtv_six_party;
  private View viewtv_seven_party;
  private View viewtv_eight_party;
  private View viewtv_zero_party;
  private View viewtv_sub;
  private View viewtv_reset;
  private View viewiv_find;
  private View viewlin_induction;
  private View viewiv_zero_party;
  private View viewiv_one_party;
  private View viewiv_two_party;
  private View viewiv_three_party;
  private View viewiv_four_party;
  private View viewiv_five_party;
  private View viewiv_six_party;
  private View viewiv_seven_party;
  private View viewiv_eight_party;
  private View viewll_choose;

  /**
   * target is final because every anonymous listener below captures it. A failed lookup throws
   * part-way through, leaving fields bound before that point set and later ones untouched.
   */
  public FemaleListFragment_ViewBinding(final FemaleListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if source has no view with this id, quoting
    // the description string so the message names the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_notpregnant, "field 'tvNotpregnant' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and otherwise throws with the same kind of
    // message, so a change of widget type in the layout fails here rather than at first use.
    target.tvNotpregnant = Utils.castView(view, R.id.tv_notpregnant, "field 'tvNotpregnant'", TextView.class);
    // Kept here because the binding, not the fragment, removes this listener in unbind.
    viewtv_notpregnant = view;
    // DebouncingOnClickListener runs doClick only while a static flag shared by all such listeners
    // is set. It clears the flag and resets it on a later main-thread pass, so a double tap, or
    // taps on two bound views in the same pass, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the only thing onViewClicked receives, so it alone identifies which of the 26
        // sources was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pregnant, "field 'tvPregnant' and method 'onViewClicked'");
    target.tvPregnant = Utils.castView(view, R.id.tv_pregnant, "field 'tvPregnant'", TextView.class);
    viewtv_pregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed, "field 'tvFeed' and method 'onViewClicked'");
    target.tvFeed = Utils.castView(view, R.id.tv_feed, "field 'tvFeed'", TextView.class);
    viewtv_feed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call. They need no kept
    // reference, since unbind only nulls their fragment fields.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.iv_party_gif, "field 'gifImageView'", GifImageView.class);
    target.rvFemaleListFemale = Utils.findRequiredViewAsType(source, R.id.rvFemaleList_femaleList, "field 'rvFemaleListFemale'", RecyclerView.class);
    target.srlFemaleList = Utils.findRequiredViewAsType(source, R.id.srl_femaleList, "field 'srlFemaleList'", SmartRefreshLayout.class);
    target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", GridView.class);
    target.gdHouseType = Utils.findRequiredViewAsType(source, R.id.gd_housetype, "field 'gdHouseType'", GridView.class);
    // The eight numbered party text views repeat the find, cast, keep and listen sequence of the
    // three above; tv_zero_party comes after them and is handled alike.
    view = Utils.findRequiredView(source, R.id.tv_one_party, "field 'tvOneParty' and method 'onViewClicked'");
    target.tvOneParty = Utils.castView(view, R.id.tv_one_party, "field 'tvOneParty'", TextView.class);
    viewtv_one_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_party, "field 'tvTwoParty' and method 'onViewClicked'");
    target.tvTwoParty = Utils.castView(view, R.id.tv_two_party, "field 'tvTwoParty'", TextView.class);
    viewtv_two_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_party, "field 'tvThreeParty' and method 'onViewClicked'");
    target.tvThreeParty = Utils.castView(view, R.id.tv_three_party, "field 'tvThreeParty'", TextView.class);
    viewtv_three_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four_party, "field 'tvFourParty' and method 'onViewClicked'");
    target.tvFourParty = Utils.castView(view, R.id.tv_four_party, "field 'tvFourParty'", TextView.class);
    viewtv_four_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five_party, "field 'tvFiveParty' and method 'onViewClicked'");
    target.tvFiveParty = Utils.castView(view, R.id.tv_five_party, "field 'tvFiveParty'", TextView.class);
    viewtv_five_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six_party, "field 'tvSixParty' and method 'onViewClicked'");
    target.tvSixParty = Utils.castView(view, R.id.tv_six_party, "field 'tvSixParty'", TextView.class);
    viewtv_six_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven_party, "field 'tvSevenParty' and method 'onViewClicked'");
    target.tvSevenParty = Utils.castView(view, R.id.tv_seven_party, "field 'tvSevenParty'", TextView.class);
    viewtv_seven_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eight_party, "field 'tvEightParty' and method 'onViewClicked'");
    target.tvEightParty = Utils.castView(view, R.id.tv_eight_party, "field 'tvEightParty'", TextView.class);
    viewtv_eight_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zero_party, "field 'tvZeroParty' and method 'onViewClicked'");
    target.tvZeroParty = Utils.castView(view, R.id.tv_zero_party, "field 'tvZeroParty'", TextView.class);
    viewtv_zero_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two more field-only lookups. They depend on nothing around them, so their place in this
    // sequence matters only for which fields are already set if an earlier lookup throws.
    target.edtEarId = Utils.findRequiredViewAsType(source, R.id.edt_earId, "field 'edtEarId'", EditText.class);
    target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.custom_drawerlayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    viewtv_sub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewtv_reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the descriptions name only the method. These views get a listener but are
    // stored in no fragment field, so apart from the listener they are reached only through the
    // references kept here.
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'onViewClicked'");
    viewiv_find = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_find, lin_induction is bound only for its click and is remembered here solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.lin_induction, "method 'onViewClicked'");
    viewlin_induction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nine icon views, iv_zero_party through iv_eight_party, each routed to the same onViewClicked
    // as the tv_*_party texts.
    view = Utils.findRequiredView(source, R.id.iv_zero_party, "method 'onViewClicked'");
    viewiv_zero_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one_party, "method 'onViewClicked'");
    viewiv_one_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two_party, "method 'onViewClicked'");
    viewiv_two_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_party, "method 'onViewClicked'");
    viewiv_three_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_party, "method 'onViewClicked'");
    viewiv_four_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five_party, "method 'onViewClicked'");
    viewiv_five_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_six_party, "method 'onViewClicked'");
    viewiv_six_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seven_party, "method 'onViewClicked'");
    viewiv_seven_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eight_party, "method 'onViewClicked'");
    viewiv_eight_party = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; if ll_choose is missing, the exception comes after every other field and
    // listener is already in place.
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    viewll_choose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: fragment fields first, then listeners on the kept views.
   */
  @Override
  public void unbind() {
    // The local copy lets this.target be cleared at once, so a second call hits the null check and
    // throws "Bindings already cleared." instead of touching views that were already released.
    FemaleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any fragment code that reads them after
    // unbind gets a NullPointerException unless it checks first.
    target.tvNotpregnant = null;
    target.tvPregnant = null;
    target.tvFeed = null;
    target.gifImageView = null;
    target.rvFemaleListFemale = null;
    target.srlFemaleList = null;
    target.gdHouse = null;
    target.gdHouseType = null;
    target.tvOneParty = null;
    target.tvTwoParty = null;
    target.tvThreeParty = null;
    target.tvFourParty = null;
    target.tvFiveParty = null;
    target.tvSixParty = null;
    target.tvSevenParty = null;
    target.tvEightParty = null;
    target.tvZeroParty = null;
    target.edtEarId = null;
    target.customDrawerLayout = null;
    target.tvSub = null;
    target.tvReset = null;

    // Setting the listener to null drops the anonymous listener and, with it, the captured
    // fragment, so the view hierarchy no longer keeps the fragment reachable. The kept reference
    // is then released too.
    viewtv_notpregnant.setOnClickListener(null);
    viewtv_notpregnant = null;

    viewtv_pregnant.setOnClickListener(null);
    viewtv_pregnant = null;

    viewtv_feed.setOnClickListener(null);
    viewtv_feed = null;

    viewtv_one_party.setOnClickListener(null);
    viewtv_one_party = null;

    viewtv_two_party.setOnClickListener(null);
    viewtv_two_party = null;

    viewtv_three_party.setOnClickListener(null);
    viewtv_three_party = null;

    viewtv_four_party.setOnClickListener(null);
    viewtv_four_party = null;

    viewtv_five_party.setOnClickListener(null);
    viewtv_five_party = null;

    viewtv_six_party.setOnClickListener(null);
    viewtv_six_party = null;

    viewtv_seven_party.setOnClickListener(null);
    viewtv_seven_party = null;

    viewtv_eight_party.setOnClickListener(null);
    viewtv_eight_party = null;

    viewtv_zero_party.setOnClickListener(null);
    viewtv_zero_party = null;

    viewtv_sub.setOnClickListener(null);
    viewtv_sub = null;

    viewtv_reset.setOnClickListener(null);
    viewtv_reset = null;

    viewiv_find.setOnClickListener(null);
    viewiv_find = null;

    viewlin_induction.setOnClickListener(null);
    viewlin_induction = null;

    viewiv_zero_party.setOnClickListener(null);
    viewiv_zero_party = null;

    viewiv_one_party.setOnClickListener(null);
    viewiv_one_party = null;

    viewiv_two_party.setOnClickListener(null);
    viewiv_two_party = null;

    viewiv_three_party.setOnClickListener(null);
    viewiv_three_party = null;

    viewiv_four_party.setOnClickListener(null);
    viewiv_four_party = null;

    viewiv_five_party.setOnClickListener(null);
    viewiv_five_party = null;

    viewiv_six_party.setOnClickListener(null);
    viewiv_six_party = null;

    viewiv_seven_party.setOnClickListener(null);
    viewiv_seven_party = null;

    viewiv_eight_party.setOnClickListener(null);
    viewiv_eight_party = null;

    // Every kept view is assumed non-null here. That holds because the constructor either set all
    // 26 or threw before this object was returned to anyone who could call unbind.
    viewll_choose.setOnClickListener(null);
    viewll_choose = null;
  }
}
