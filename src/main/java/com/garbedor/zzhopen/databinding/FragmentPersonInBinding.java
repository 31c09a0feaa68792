/*
 * Holds the views and bound values of the fragment_person_in layout. Eleven views are fixed at
 * construction: one EditText, five ImageViews, four RecyclerViews and one TextView. Nine @Bindable
 * fields carry four PersonInFragment.OnClick callbacks and five strings. Getters return those
 * fields, setters are abstract and must be implemented by a subclass, and the static inflate and
 * bind methods produce an instance typed as this class for this layout.
 */
package com.garbedor.zzhopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment;

public abstract class FragmentPersonInBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor from the views of the bound layout.
   */
  @NonNull
  public final EditText etDetails;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivExamine;

  @NonNull
  public final ImageView ivFlow1;

  @NonNull
  public final ImageView ivFlow2;

  /**
   * The RecyclerViews are exposed only as view fields. No list or adapter value is bindable here,
   * so the code holding this binding must fill them.
   */
  @NonNull
  public final RecyclerView rvAnnex;

  @NonNull
  public final RecyclerView rvCopy;

  @NonNull
  public final RecyclerView rvExamine;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvInTime;

  /**
   * Bindable fields start null and change only through the subclass setters, so any getter may
   * return null.
   */
  @Bindable
  protected String mPigfarmName;

  @Bindable
  protected String mApplyDetails;

  @Bindable
  protected String mInTime;

  @Bindable
  protected PersonInFragment.OnClick mOnTimeClick;

  /**
   * ExamineNum and CopyNum are held as Strings, not numbers, so any counting or formatting happens
   * before they are set.
   */
  @Bindable
  protected String mExamineNum;

  @Bindable
  protected PersonInFragment.OnClick mOnExamineClick;

  @Bindable
  protected String mCopyNum;

  @Bindable
  protected PersonInFragment.OnClick mOnCopyClick;

  @Bindable
  protected PersonInFragment.OnClick mOnCommitClick;

  /**
   * Each view argument must be the matching view of fragment_person_in. _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  protected FragmentPersonInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDetails, ImageView ivAdd, ImageView ivCopy, ImageView ivExamine, ImageView ivFlow1,
      ImageView ivFlow2, RecyclerView rvAnnex, RecyclerView rvCopy, RecyclerView rvExamine,
      RecyclerView rvImg, TextView tvInTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDetails = etDetails;
    this.ivAdd = ivAdd;
    this.ivCopy = ivCopy;
    this.ivExamine = ivExamine;
    this.ivFlow1 = ivFlow1;
    this.ivFlow2 = ivFlow2;
    this.rvAnnex = rvAnnex;
    this.rvCopy = rvCopy;
    this.rvExamine = rvExamine;
    this.rvImg = rvImg;
    this.tvInTime = tvInTime;
  }

  /**
   * Subclass setters are expected to store the value and refresh the views. Writing the protected
   * field directly changes only what the getter returns.
   */
  public abstract void setPigfarmName(@Nullable String PigfarmName);

  @Nullable
  public String getPigfarmName() {
    return mPigfarmName;
  }

  public abstract void setApplyDetails(@Nullable String ApplyDetails);

  @Nullable
  public String getApplyDetails() {
    return mApplyDetails;
  }

  public abstract void setInTime(@Nullable String InTime);

  @Nullable
  public String getInTime() {
    return mInTime;
  }

  public abstract void setOnTimeClick(@Nullable PersonInFragment.OnClick OnTimeClick);

  @Nullable
  public PersonInFragment.OnClick getOnTimeClick() {
    return mOnTimeClick;
  }

  public abstract void setExamineNum(@Nullable String ExamineNum);

  @Nullable
  public String getExamineNum() {
    return mExamineNum;
  }

  public abstract void setOnExamineClick(@Nullable PersonInFragment.OnClick OnExamineClick);

  @Nullable
  public PersonInFragment.OnClick getOnExamineClick() {
    return mOnExamineClick;
  }

  public abstract void setCopyNum(@Nullable String CopyNum);

  @Nullable
  public String getCopyNum() {
    return mCopyNum;
  }

  public abstract void setOnCopyClick(@Nullable PersonInFragment.OnClick OnCopyClick);

  @Nullable
  public PersonInFragment.OnClick getOnCopyClick() {
    return mOnCopyClick;
  }

  public abstract void setOnCommitClick(@Nullable PersonInFragment.OnClick OnCommitClick);

  @Nullable
  public PersonInFragment.OnClick getOnCommitClick() {
    return mOnCommitClick;
  }

  /**
   * Delegates with the default component while keeping root and attachToRoot. When attachToRoot is
   * false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentPersonInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonInBinding>inflateInternal(inflater, R.layout.fragment_person_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached and without parent layout
   * parameters.
   */
  @NonNull
  public static FragmentPersonInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonInBinding>inflateInternal(inflater, R.layout.fragment_person_in, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_person_in, since the cast in the two-argument bind
   * assumes that layout.
   */
  @NonNull
  public static FragmentPersonInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonInBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding ViewDataBinding finds or creates for this view and layout id is cast to this
    // type.
    return (FragmentPersonInBinding)bind(component, view, R.layout.fragment_person_in);
  }
}
