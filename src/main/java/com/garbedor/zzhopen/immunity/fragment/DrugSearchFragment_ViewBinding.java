/*
 * Wires DrugSearchFragment's views from a root view. The constructor sets the name EditText and
 * the list RecyclerView and puts a click handler on the search icon; unbind undoes both. The
 * fragment is held only between the two calls.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class DrugSearchFragment_ViewBinding implements Unbinder {
  private DrugSearchFragment target;

  private View view_iv_search;

  public DrugSearchFragment_ViewBinding(final DrugSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in its message.
    target.edtDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drug_name, "field 'edtDrugName'", EditText.class);
    target.rvDruglist = Utils.findRequiredViewAsType(source, R.id.rv_druglist, "field 'rvDruglist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view_iv_search = view;
    // DebouncingOnClickListener drops a click that comes before the previous one is handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrugSearchFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDrugName = null;
    target.rvDruglist = null;

    // Clearing the listener drops the anonymous class, which holds a reference to the fragment.
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
  }
}
