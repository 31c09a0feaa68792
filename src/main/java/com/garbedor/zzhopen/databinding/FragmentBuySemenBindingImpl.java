/*
 * Implements the fragment_buy_semen binding by recording, in one dirty-bit mask, which bound
 * values changed and pushing only those to the views. Each setter stores its value, sets its bit
 * under the object lock and requests a rebind. executeBindings later takes and clears the mask in
 * one locked step and, for each set bit, fills a text view or wires a click listener. Bit 0x800
 * means refresh everything and is part of every test, so the invalidateAll call in the constructor
 * makes the first pass fill every view. Four listener classes each forward a click to one
 * BuySemenFragment.OnClick method; they are created once and then reused.
 */
package com.garbedor.zzhopen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbedor.zzhopen.BR;

public class FragmentBuySemenBindingImpl extends FragmentBuySemenBinding {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-to-index table and
     * resolves only the nine bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.garbedor.zzhopen.databinding.FragmentBuySemenBindingImpl.OnClickListenerImpl mOnProductTimeClickOnProductTimeClickAndroidViewViewOnClickListener;
    /**
     * Cached listeners, one per click callback, are created on first use in executeBindings. Later
     * callback changes only swap the value inside the same listener object.
     */
    private OnClickListenerImpl1 mOnBuyTimeClickOnBuyTimeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mOnTypeClickOnTypeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mOnBtnCommitClickOnBtnCommitClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's hierarchy and fills a nine-slot array. Slot 0 is the root
     * LinearLayout and slots 1 to 8 are the bound child views; the private constructor unpacks it.
     */
    public FragmentBuySemenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBuySemenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order; for example
        // btnSubmit comes from slot 8 and etEarId from slot 1. Zero local fields are passed
        // because no observable object is tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once mapBindings has located the view.
        this.btnSubmit.setTag(null);
        this.etCount.setTag(null);
        this.etDose.setTag(null);
        this.etEarId.setTag(null);
        this.etSupplier.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBugTime.setTag(null);
        this.tvProductTime.setTag(null);
        this.tvType.setTag(null);
        // setRootTag records this binding on the root view so a later bind on that view can find
        // it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The mask is replaced, not ORed, with only the invalidate-all bit. Earlier bits can be
     * dropped because every test in executeBindings includes 0x800, so the next pass rewrites
     * every text and listener anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll sets a bit until executeBindings
     * zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter and returns true. An unknown id changes nothing and
     * returns false. A value of the wrong type for a known id fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onBuyTimeClick == variableId) {
            setOnBuyTimeClick((com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick) variable);
        }
        else if (BR.buyTime == variableId) {
            setBuyTime((String) variable);
        }
        else if (BR.earId == variableId) {
            setEarId((String) variable);
        }
        else if (BR.dose == variableId) {
            setDose((String) variable);
        }
        else if (BR.onProductTimeClick == variableId) {
            setOnProductTimeClick((com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick) variable);
        }
        else if (BR.productTime == variableId) {
            setProductTime((String) variable);
        }
        else if (BR.count == variableId) {
            setCount((String) variable);
        }
        else if (BR.supplier == variableId) {
            setSupplier((String) variable);
        }
        else if (BR.onBtnCommitClick == variableId) {
            setOnBtnCommitClick((com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick) variable);
        }
        else if (BR.type == variableId) {
            setType((String) variable);
        }
        else if (BR.onTypeClick == variableId) {
            setOnTypeClick((com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own bit under the lock, notify
     * observers of the BR property, then request a rebind. The lock keeps the bit from being lost
     * between executeBindings reading the mask and zeroing it. Views change only when the rebind
     * pass runs; the bits go from 0x1 here up to 0x400 for onTypeClick.
     */
    @Override
    public void setOnBuyTimeClick(@Nullable com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick OnBuyTimeClick) {
        this.mOnBuyTimeClick = OnBuyTimeClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onBuyTimeClick);
        super.requestRebind();
    }
    @Override
    public void setBuyTime(@Nullable String BuyTime) {
        this.mBuyTime = BuyTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buyTime);
        super.requestRebind();
    }
    @Override
    public void setEarId(@Nullable String EarId) {
        this.mEarId = EarId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.earId);
        super.requestRebind();
    }
    @Override
    public void setDose(@Nullable String Dose) {
        this.mDose = Dose;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dose);
        super.requestRebind();
    }
    @Override
    public void setOnProductTimeClick(@Nullable com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick OnProductTimeClick) {
        this.mOnProductTimeClick = OnProductTimeClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onProductTimeClick);
        super.requestRebind();
    }
    @Override
    public void setProductTime(@Nullable String ProductTime) {
        this.mProductTime = ProductTime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.productTime);
        super.requestRebind();
    }
    /**
     * Count is kept as a String and goes straight into etCount's text, with no parsing or range
     * check here.
     */
    @Override
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setSupplier(@Nullable String Supplier) {
        this.mSupplier = Supplier;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.supplier);
        super.requestRebind();
    }
    @Override
    public void setOnBtnCommitClick(@Nullable com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick OnBtnCommitClick) {
        this.mOnBtnCommitClick = OnBtnCommitClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onBtnCommitClick);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives tvType's text, while onTypeClick's bit 0x400 drives its listener, so the
     * same view is updated by two independent bits.
     */
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setOnTypeClick(@Nullable com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick OnTypeClick) {
        this.mOnTypeClick = OnTypeClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onTypeClick);
        super.requestRebind();
    }

    /**
     * No observable objects are registered, so there is never a field change to handle and false
     * is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step. A setter that runs during this pass
        // therefore sets a bit in the fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass sees one consistent set of
        // values even if a setter changes a field meanwhile.
        com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick onBuyTimeClick = mOnBuyTimeClick;
        java.lang.String buyTime = mBuyTime;
        java.lang.String earId = mEarId;
        java.lang.String dose = mDose;
        com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick onProductTimeClick = mOnProductTimeClick;
        java.lang.String productTime = mProductTime;
        java.lang.String count = mCount;
        java.lang.String supplier = mSupplier;
        com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick onBtnCommitClick = mOnBtnCommitClick;
        java.lang.String type = mType;
        com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick onTypeClick = mOnTypeClick;
        // Results default to null. A null string therefore reaches setText as null, and a null
        // callback leaves a null listener, which removes the click handler.
        java.lang.String buyTimeTvBugTimeAndroidStringBuySemenBuyTime = null;
        java.lang.String etCountCount = null;
        java.lang.String etDoseDose = null;
        java.lang.String tvTypeTypeAndroidStringBuySemenType = null;
        OnClickListenerImpl2 oNTypeClickOnTypeClickAndroidViewViewOnClickListener = null;
        java.lang.String etEarIdEarId = null;
        java.lang.String etSupplierSupplier = null;
        OnClickListenerImpl1 oNBuyTimeClickOnBuyTimeClickAndroidViewViewOnClickListener = null;
        java.lang.String productTimeTvProductTimeAndroidStringBuySemenProductTime = null;
        OnClickListenerImpl3 oNBtnCommitClickOnBtnCommitClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl oNProductTimeClickOnProductTimeClickAndroidViewViewOnClickListener = null;

        // Each test pairs one value's bit with 0x800. For example, after only setDose the mask is
        // 0x8: 0x8 & 0x808 is nonzero, so etDose is updated, while 0x8 & 0x840 is zero, so etCount
        // is skipped.
        if ((dirtyFlags & 0x801L) != 0) {
            // With a callback present, the cached listener is created if absent and given the
            // callback, and setValue returns the listener itself. With no callback, nothing is
            // created and the local stays null.
            if (onBuyTimeClick != null) {
                // listener instances are created once and reused
                oNBuyTimeClickOnBuyTimeClickAndroidViewViewOnClickListener = ((mOnBuyTimeClickOnBuyTimeClickAndroidViewViewOnClickListener == null) ? (mOnBuyTimeClickOnBuyTimeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOnBuyTimeClickOnBuyTimeClickAndroidViewViewOnClickListener).setValue(onBuyTimeClick);
            }
        }
        if ((dirtyFlags & 0x802L) != 0) {
                // The null check gives the same result as assigning buyTime directly, since a null
                // buyTime leaves the local null as well.
                if (buyTime != null) {
                    buyTimeTvBugTimeAndroidStringBuySemenBuyTime = buyTime;
                }
        }
        if ((dirtyFlags & 0x804L) != 0) {
                if (earId != null) {
                    etEarIdEarId = earId;
                }
        }
        if ((dirtyFlags & 0x808L) != 0) {
                if (dose != null) {
                    etDoseDose = dose;
                }
        }
        if ((dirtyFlags & 0x810L) != 0) {
                if (onProductTimeClick != null) {
                    oNProductTimeClickOnProductTimeClickAndroidViewViewOnClickListener = ((mOnProductTimeClickOnProductTimeClickAndroidViewViewOnClickListener == null) ? (mOnProductTimeClickOnProductTimeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnProductTimeClickOnProductTimeClickAndroidViewViewOnClickListener).setValue(onProductTimeClick);
                }
        }
        if ((dirtyFlags & 0x820L) != 0) {
                if (productTime != null) {
                    productTimeTvProductTimeAndroidStringBuySemenProductTime = productTime;
                }
        }
        if ((dirtyFlags & 0x840L) != 0) {
                if (count != null) {
                    etCountCount = count;
                }
        }
        if ((dirtyFlags & 0x880L) != 0) {
                if (supplier != null) {
                    etSupplierSupplier = supplier;
                }
        }
        // The submit listener follows bit 0x100, the commit callback's bit, and is built the same
        // way as the buy-time listener.
        if ((dirtyFlags & 0x900L) != 0) {
            if (onBtnCommitClick != null) {
                oNBtnCommitClickOnBtnCommitClickAndroidViewViewOnClickListener = ((mOnBtnCommitClickOnBtnCommitClickAndroidViewViewOnClickListener == null) ? (mOnBtnCommitClickOnBtnCommitClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mOnBtnCommitClickOnBtnCommitClickAndroidViewViewOnClickListener).setValue(onBtnCommitClick);
            }
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                if (type != null) {
                    tvTypeTypeAndroidStringBuySemenType = type;
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            if (onTypeClick != null) {
                oNTypeClickOnTypeClickAndroidViewViewOnClickListener = ((mOnTypeClickOnTypeClickAndroidViewViewOnClickListener == null) ? (mOnTypeClickOnTypeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mOnTypeClickOnTypeClickAndroidViewViewOnClickListener).setValue(onTypeClick);
            }
        }
        // Views are written only after every value is worked out. Each write repeats the mask test
        // of its computation, so a view never receives a value that was not recomputed in this
        // pass.
        if ((dirtyFlags & 0x900L) != 0) {
            this.btnSubmit.setOnClickListener(oNBtnCommitClickOnBtnCommitClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCount, etCountCount);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDose, etDoseDose);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEarId, etEarIdEarId);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSupplier, etSupplierSupplier);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // tvBugTime takes the buy-time listener under bit 0x1 and the buy-time text under bit
            // 0x2, and each is refreshed on its own.
            this.tvBugTime.setOnClickListener(oNBuyTimeClickOnBuyTimeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBugTime, buyTimeTvBugTimeAndroidStringBuySemenBuyTime);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.tvProductTime.setOnClickListener(oNProductTimeClickOnProductTimeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTime, productTimeTvProductTimeAndroidStringBuySemenProductTime);
        }
        // tvType's listener and text are likewise refreshed separately, under 0x400 and 0x200.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.tvType.setOnClickListener(oNTypeClickOnTypeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, tvTypeTypeAndroidStringBuySemenType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBuyTimeClick
        flag 1 (0x2L): buyTime
        flag 2 (0x4L): earId
        flag 3 (0x8L): dose
        flag 4 (0x10L): onProductTimeClick
        flag 5 (0x20L): productTime
        flag 6 (0x40L): count
        flag 7 (0x80L): supplier
        flag 8 (0x100L): onBtnCommitClick
        flag 9 (0x200L): type
        flag 10 (0x400L): onTypeClick
        flag 11 (0x800L): invalidate all
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards a tvProductTime click to onProductTimeClick of the stored OnClick.
         */
        private com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick value;
        /**
         * Returns this only for a non-null value, so executeBindings can attach the return value
         * directly. executeBindings calls it only with non-null callbacks.
         */
        public OnClickListenerImpl setValue(com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings
            // attaches only what a non-null setValue returned.
            value.onProductTimeClick(arg0); 
        }
    }
    /**
     * Forwards a tvBugTime click to onBuyTimeClick, with the same setValue null rule as
     * OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick value;
        public OnClickListenerImpl1 setValue(com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBuyTimeClick(arg0); 
        }
    }
    /**
     * Forwards a tvType click to onTypeClick, with the same setValue null rule.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick value;
        public OnClickListenerImpl2 setValue(com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTypeClick(arg0); 
        }
    }
    /**
     * Forwards a btnSubmit click to onBtnCommitClick, with the same setValue null rule.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick value;
        public OnClickListenerImpl3 setValue(com.garbedor.zzhopen.pigproduction.add.fragment.BuySemenFragment.OnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBtnCommitClick(arg0); 
        }
    }
}
