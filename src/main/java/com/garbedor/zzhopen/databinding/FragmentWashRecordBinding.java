/*
 * Declares the view references and two bindable strings (inOut, name) of a wash-record screen, and
 * static factories that inflate or bind the fragment_wash_record layout. Setters are left abstract
 * for the concrete binding class, while getters read the protected fields it writes.
 */
package com.garbedor.zzhopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public abstract class FragmentWashRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final RecyclerView rvFlow;
    @NonNull
    public final SmartRefreshLayout srLayout;
    @NonNull
    public final TextView tvInOut;
    @NonNull
    public final TextView tvName;
    /**
     * Written by the concrete setInOut; getInOut returns it as stored, including null.
     */
    @Bindable
    protected String mInOut;
    @Bindable
    protected String mName;

    /**
     * The views are supplied by the subclass after it maps the layout, and the fields are final,
     * so they are fixed for the life of the binding.
     */
    protected FragmentWashRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivResult, RecyclerView rvFlow, SmartRefreshLayout srLayout, TextView tvInOut,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivResult = ivResult;
        this.rvFlow = rvFlow;
        this.srLayout = srLayout;
        this.tvInOut = tvInOut;
        this.tvName = tvName;
    }

    public abstract void setInOut(@Nullable String InOut);

    @Nullable
    public String getInOut() {
        return mInOut;
    }

    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static FragmentWashRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWashRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<FragmentWashRecordBinding>inflateInternal(inflater, R.layout.fragment_wash_record, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWashRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWashRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view
        // somewhere itself.
        return ViewDataBinding.<FragmentWashRecordBinding>inflateInternal(inflater, R.layout.fragment_wash_record, null, false, component);
    }
    public static FragmentWashRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWashRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_wash_record; bind looks up the
        // binding for that layout id.
        return (FragmentWashRecordBinding)bind(component, view, R.layout.fragment_wash_record);
    }
}
