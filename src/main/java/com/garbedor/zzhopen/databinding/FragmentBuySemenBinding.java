/*
 * Holds the views and bound values of the fragment_buy_semen layout. Eight view fields are fixed
 * at construction. Eleven @Bindable fields carry four BuySemenFragment.OnClick callbacks and seven
 * strings. Each getter just returns its field, while the matching setters are abstract;
 * FragmentBuySemenBindingImpl implements them to store the value and schedule a view update.
 * Callers get an instance from the static inflate or bind methods, which build the layout or
 * attach to an existing view and return it typed as this class.
 */
package com.garbedor.zzhopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment;

public abstract class FragmentBuySemenBinding extends ViewDataBinding {
  /**
   * View fields are final and set only in the constructor, so each one keeps pointing at the
   * matching view of the layout this binding was built for.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etDose;

  @NonNull
  public final EditText etEarId;

  @NonNull
  public final EditText etSupplier;

  @NonNull
  public final TextView tvBugTime;

  @NonNull
  public final TextView tvProductTime;

  @NonNull
  public final TextView tvType;

  /**
   * These fields are protected so subclass setters can write them. They stay null until a setter
   * runs, so every getter may return null.
   */
  @Bindable
  protected BuySemenFragment.OnClick mOnBuyTimeClick;

  @Bindable
  protected String mBuyTime;

  @Bindable
  protected String mEarId;

  @Bindable
  protected String mDose;

  @Bindable
  protected BuySemenFragment.OnClick mOnProductTimeClick;

  @Bindable
  protected String mProductTime;

  @Bindable
  protected String mCount;

  @Bindable
  protected String mSupplier;

  @Bindable
  protected BuySemenFragment.OnClick mOnBtnCommitClick;

  @Bindable
  protected String mType;

  @Bindable
  protected BuySemenFragment.OnClick mOnTypeClick;

  /**
   * The view arguments must already be the matching views of the layout. _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  protected FragmentBuySemenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etCount, EditText etDose, EditText etEarId, EditText etSupplier,
      TextView tvBugTime, TextView tvProductTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etCount = etCount;
    this.etDose = etDose;
    this.etEarId = etEarId;
    this.etSupplier = etSupplier;
    this.tvBugTime = tvBugTime;
    this.tvProductTime = tvProductTime;
    this.tvType = tvType;
  }

  /**
   * Setters are abstract because the subclass both stores the value and marks its views for
   * refresh. Writing a protected field directly would change the getter's result but not the
   * screen.
   */
  public abstract void setOnBuyTimeClick(@Nullable BuySemenFragment.OnClick OnBuyTimeClick);

  @Nullable
  public BuySemenFragment.OnClick getOnBuyTimeClick() {
    return mOnBuyTimeClick;
  }

  public abstract void setBuyTime(@Nullable String BuyTime);

  @Nullable
  public String getBuyTime() {
    return mBuyTime;
  }

  public abstract void setEarId(@Nullable String EarId);

  @Nullable
  public String getEarId() {
    return mEarId;
  }

  public abstract void setDose(@Nullable String Dose);

  @Nullable
  public String getDose() {
    return mDose;
  }

  public abstract void setOnProductTimeClick(@Nullable BuySemenFragment.OnClick OnProductTimeClick);

  @Nullable
  public BuySemenFragment.OnClick getOnProductTimeClick() {
    return mOnProductTimeClick;
  }

  public abstract void setProductTime(@Nullable String ProductTime);

  @Nullable
  public String getProductTime() {
    return mProductTime;
  }

  public abstract void setCount(@Nullable String Count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  public abstract void setSupplier(@Nullable String Supplier);

  @Nullable
  public String getSupplier() {
    return mSupplier;
  }

  public abstract void setOnBtnCommitClick(@Nullable BuySemenFragment.OnClick OnBtnCommitClick);

  @Nullable
  public BuySemenFragment.OnClick getOnBtnCommitClick() {
    return mOnBtnCommitClick;
  }

  public abstract void setType(@Nullable String Type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setOnTypeClick(@Nullable BuySemenFragment.OnClick OnTypeClick);

  @Nullable
  public BuySemenFragment.OnClick getOnTypeClick() {
    return mOnTypeClick;
  }

  /**
   * Uses the default component and keeps the caller's root and attachToRoot. With attachToRoot
   * false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentBuySemenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuySemenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuySemenBinding>inflateInternal(inflater, R.layout.fragment_buy_semen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentBuySemenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuySemenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuySemenBinding>inflateInternal(inflater, R.layout.fragment_buy_semen, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_buy_semen, because the cast in the
   * two-argument bind assumes that layout.
   */
  @NonNull
  public static FragmentBuySemenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuySemenBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever binding ViewDataBinding finds or creates for this view and layout id is cast to
    // this type.
    return (FragmentBuySemenBinding)bind(component, view, R.layout.fragment_buy_semen);
  }
}
