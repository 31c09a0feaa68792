/*
 * Connects AddPigFactoryFragment to its inflated layout. The constructor, reached through
 * ButterKnife.bind in onCreateView, fills each @BindView field from the view tree and routes
 * clicks on the address text and the submit button to onViewClicked. The two clickable views are
 * kept so unbind can detach their listeners. unbind, called from onDestroyView, nulls the
 * fragment's view fields and may run only once.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class AddPigFactoryFragment_ViewBinding implements Unbinder {
  private AddPigFactoryFragment target;

  /**
   * The address text view, kept only so unbind can clear its click listener.
   */
  private View view7f090867;

  /**
   * The submit button, kept for the same reason.
   */
  private View view7f0900ba;

  public AddPigFactoryFragment_ViewBinding(final AddPigFactoryFragment target, View source) {
    this.target = target;

    View view;
    target.etPigFactoryNameAddPigFactory = Utils.findRequiredViewAsType(source, R.id.etPigFactoryName_addPigFactory, "field 'etPigFactoryNameAddPigFactory'", EditText.class);
    target.etContactsNameAddPigFactory = Utils.findRequiredViewAsType(source, R.id.etContactsName_addPigFactory, "field 'etContactsNameAddPigFactory'", EditText.class);
    target.etPhoneAddPigFactory = Utils.findRequiredViewAsType(source, R.id.etPhone_addPigFactory, "field 'etPhoneAddPigFactory'", EditText.class);
    // findRequiredView throws an IllegalStateException naming this field if the id is not in the
    // layout; castView does the same if the view has another type.
    view = Utils.findRequiredView(source, R.id.tvAddress_addPigFactory, "field 'tvAddressAddPigFactory' and method 'onViewClicked'");
    target.tvAddressAddPigFactory = Utils.castView(view, R.id.tvAddress_addPigFactory, "field 'tvAddressAddPigFactory'", TextView.class);
    view7f090867 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // first, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit_addPigFactory, "field 'btnSubmitAddPigFactory' and method 'onViewClicked'");
    target.btnSubmitAddPigFactory = Utils.castView(view, R.id.btnSubmit_addPigFactory, "field 'btnSubmitAddPigFactory'", Button.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    AddPigFactoryFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPigFactoryNameAddPigFactory = null;
    target.etContactsNameAddPigFactory = null;
    target.etPhoneAddPigFactory = null;
    target.tvAddressAddPigFactory = null;
    target.btnSubmitAddPigFactory = null;
    target.etAddressDetail = null;

    // The listeners are removed so the views no longer call into the fragment after unbind.
    view7f090867.setOnClickListener(null);
    view7f090867 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
