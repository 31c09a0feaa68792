/*
 * Binds the not-pregnant list fragment's views into its fields and sends clicks from the search
 * icon, the choice row and the induction row to the fragment's onViewClicked. Every lookup is
 * required, so the constructor fails if source does not contain one of the ids. The three
 * clickable views are also kept here so that unbind can detach their listeners. unbind may be
 * called only once, and it nulls every bound field on the fragment.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class NotPregnantListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private NotPregnantListFragment target;

  private View ivSearchView;

  private View linChoiceView;

  private View linInductionView;

  public NotPregnantListFragment_ViewBinding(final NotPregnantListFragment target, View source) {
    this.target = target;

    target.frameDrawerNotPregnantList = Utils.findRequiredViewAsType(source, R.id.frameDrawer_notPregnantList, "field 'frameDrawerNotPregnantList'", FrameLayout.class);
    target.drawerNotPregnantList = Utils.findRequiredViewAsType(source, R.id.drawer_notPregnantList, "field 'drawerNotPregnantList'", DrawerLayout.class);
    target.etIdNotPregnantList = Utils.findRequiredViewAsType(source, R.id.etId_notPregnantList, "field 'etIdNotPregnantList'", EditText.class);
    // One lookup serves both the field and the click handler; the description string only names
    // them in the error raised when the id is absent from source.
    View view = Utils.findRequiredView(source, R.id.ivSearch_notPregnantList, "field 'ivSearchNotPregnantList' and method 'onViewClicked'");
    target.ivSearchNotPregnantList = Utils.castView(view, R.id.ivSearch_notPregnantList, "field 'ivSearchNotPregnantList'", ImageView.class);
    ivSearchView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and passes the view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choice, "field 'linChoice' and method 'onViewClicked'");
    target.linChoice = Utils.castView(view, R.id.lin_choice, "field 'linChoice'", LinearLayout.class);
    linChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
    target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // This row is bound only for clicks, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.lin_induction, "method 'onViewClicked'");
    linInductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotPregnantListFragment target = this.target;
    // A second call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameDrawerNotPregnantList = null;
    target.drawerNotPregnantList = null;
    target.etIdNotPregnantList = null;
    target.ivSearchNotPregnantList = null;
    target.linChoice = null;
    target.rvLeftFoot = null;
    target.rvRightFoot = null;
    target.srLayout = null;

    // Each listener is removed so the views no longer reach the fragment through the anonymous
    // listener classes.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    linChoiceView.setOnClickListener(null);
    linChoiceView = null;
    linInductionView.setOnClickListener(null);
    linInductionView = null;
  }
}
