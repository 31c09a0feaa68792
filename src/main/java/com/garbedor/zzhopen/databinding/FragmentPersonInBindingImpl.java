/*
 * Binds five strings and four PersonInFragment.OnClick handlers to the views of a person-entry
 * screen. The strings become text: copyNum in mboundView6, examineNum in mboundView4, inTime in
 * tvInTime, pigfarmName in mboundView1 and applyDetails in etDetails. The handlers become click
 * listeners on ivCopy, tvInTime, ivExamine and the button mboundView8. Each setter (or
 * setVariable) stores its value, ORs one bit into mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * matching views. Bit 0x200 is set by invalidateAll and is part of every mask, so a full
 * invalidation refreshes every view.
 */
package com.garbedor.zzhopen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbedor.zzhopen.BR;
import com.garbedor.zzhopen.R;

/**
 * Extends FragmentPersonInBinding, whose fields (etDetails, ivCopy, ivExamine, tvInTime, the
 * m-prefixed variable fields) are filled or read here.
 */
public class FragmentPersonInBindingImpl extends FragmentPersonInBinding  {

    /**
     * Stays null because mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 9 to 15 are found by id, while slots
        // 0 to 8 are found by mapBindings from tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298135, 9);
        sViewsWithIds.put(2131298090, 10);
        sViewsWithIds.put(2131297267, 11);
        sViewsWithIds.put(R.id.ivFlow1, 12);
        sViewsWithIds.put(2131298122, 13);
        sViewsWithIds.put(R.id.ivFlow2, 14);
        sViewsWithIds.put(2131298111, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private OnClickListenerImpl mOnCommitClickOnCommitClickAndroidViewViewOnClickListener;
    /**
     * One cached listener per handler kind, created the first time its handler is non-null and
     * then reused with only its target swapped.
     */
    private OnClickListenerImpl1 mOnTimeClickOnTimeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mOnExamineClickOnExamineClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mOnCopyClickOnCopyClickAndroidViewViewOnClickListener;

    public FragmentPersonInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, slots 0 to 15, which covers the highest slot 15
        // put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPersonInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false; the casts must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Only views found through a layout tag (slots 0 to 8) have that tag cleared here; views
        // found by id keep their tags.
        this.etDetails.setTag(null);
        this.ivCopy.setTag(null);
        this.ivExamine.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.tvInTime.setTag(null);
        // Lets this binding be looked up again from the root view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x200 and schedules the first
        // pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone makes every branch of executeBindings run,
                // so no other bit is needed.
                mDirtyFlags = 0x200L;
        }
        // Called outside the lock; the rebind itself takes the lock again when it reads the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x200, means a pass of executeBindings has not yet consumed
            // the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids give false so the caller can tell the variable is not part of this layout; a
        // value of the wrong type throws ClassCastException at the cast, while null passes every
        // cast.
        boolean variableSet = true;
        if (BR.copyNum == variableId) {
            setCopyNum((java.lang.String) variable);
        }
        else if (BR.onCopyClick == variableId) {
            setOnCopyClick((com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick) variable);
        }
        else if (BR.onTimeClick == variableId) {
            setOnTimeClick((com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick) variable);
        }
        else if (BR.examineNum == variableId) {
            setExamineNum((java.lang.String) variable);
        }
        else if (BR.inTime == variableId) {
            setInTime((java.lang.String) variable);
        }
        else if (BR.onExamineClick == variableId) {
            setOnExamineClick((com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick) variable);
        }
        else if (BR.onCommitClick == variableId) {
            setOnCommitClick((com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick) variable);
        }
        else if (BR.pigfarmName == variableId) {
            setPigfarmName((java.lang.String) variable);
        }
        else if (BR.applyDetails == variableId) {
            setApplyDetails((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so a pass that reads the bits and then the
     * fields sees the new value.
     */
    public void setCopyNum(@Nullable java.lang.String CopyNum) {
        this.mCopyNum = CopyNum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that copyNum changed; this is separate from
        // updating views.
        notifyPropertyChanged(BR.copyNum);
        // Several setters called before the rebind runs share one pass, their bits ORed together,
        // e.g. 0x1 | 0x8 = 0x9 updates mboundView6 and mboundView4 at once.
        super.requestRebind();
    }
    /**
     * Bit 0x2 only re-installs the listener on ivCopy; no text is rewritten.
     */
    public void setOnCopyClick(@Nullable com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick OnCopyClick) {
        this.mOnCopyClick = OnCopyClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCopyClick);
        super.requestRebind();
    }
    /**
     * Bit 0x4 touches only tvInTime's listener, separate from its text bit 0x10.
     */
    public void setOnTimeClick(@Nullable com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick OnTimeClick) {
        this.mOnTimeClick = OnTimeClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTimeClick);
        super.requestRebind();
    }
    public void setExamineNum(@Nullable java.lang.String ExamineNum) {
        this.mExamineNum = ExamineNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.examineNum);
        super.requestRebind();
    }
    public void setInTime(@Nullable java.lang.String InTime) {
        this.mInTime = InTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.inTime);
        super.requestRebind();
    }
    public void setOnExamineClick(@Nullable com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick OnExamineClick) {
        this.mOnExamineClick = OnExamineClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onExamineClick);
        super.requestRebind();
    }
    public void setOnCommitClick(@Nullable com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick OnCommitClick) {
        this.mOnCommitClick = OnCommitClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onCommitClick);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only the text of mboundView1.
     */
    public void setPigfarmName(@Nullable java.lang.String PigfarmName) {
        this.mPigfarmName = PigfarmName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.pigfarmName);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives only the text of etDetails.
     */
    public void setApplyDetails(@Nullable java.lang.String ApplyDetails) {
        this.mApplyDetails = ApplyDetails;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.applyDetails);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a setter that runs during this pass
        // sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals after the bits are taken, so each branch works on one
        // consistent value even if a setter runs mid-pass.
        java.lang.String copyNum = mCopyNum;
        com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick onCopyClick = mOnCopyClick;
        com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick onTimeClick = mOnTimeClick;
        java.lang.String examineNum = mExamineNum;
        java.lang.String inTime = mInTime;
        com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick onExamineClick = mOnExamineClick;
        com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick onCommitClick = mOnCommitClick;
        java.lang.String pigfarmName = mPigfarmName;
        java.lang.String applyDetails = mApplyDetails;
        // Example: setCopyNum("3") leaves flags 0x1; 0x1 & 0x201 is nonzero so mboundView6 shows
        // "3", and 0x1 against every other mask gives 0, so no other view is touched.
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, copyNum);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // Starts null so that a null handler clears the click listener on ivCopy.
            com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl.OnClickListenerImpl3 androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener = null;
            if (onCopyClick != null) {
                // read onCopyClick::onCopyClick(android.view.View)
                com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl.OnClickListenerImpl3 androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener_1 = (mOnCopyClickOnCopyClickAndroidViewViewOnClickListener == null) ? null : mOnCopyClickOnCopyClickAndroidViewViewOnClickListener;
                // Reuses the cached listener when one exists, so repeated passes do not allocate
                // new listeners.
                if (androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener_1 == null) {
                    androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    mOnCopyClickOnCopyClickAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener;
                }
                else {
                    androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener_1;

                }
                // The return value of setValue is ignored; the cached instance itself is
                // installed.
                androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener.setValue(onCopyClick);
            }
            // Receives null when onCopyClick is null, removing any earlier listener.
            this.ivCopy.setOnClickListener(androidViewViewOnClickListenerOnCopyClickandroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl.OnClickListenerImpl1 androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener = null;
            if (onTimeClick != null) {
                // read onTimeClick::onTimeClick(android.view.View)
                com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl.OnClickListenerImpl1 androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener_1 = (mOnTimeClickOnTimeClickAndroidViewViewOnClickListener == null) ? null : mOnTimeClickOnTimeClickAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener_1 == null) {
                    androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mOnTimeClickOnTimeClickAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener;
                }
                else {
                    androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener_1;

                }
                androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener.setValue(onTimeClick);
            }
            // tvInTime gets its listener from bit 0x4 and its text from bit 0x10, so changing the
            // handler does not rewrite its text.
            this.tvInTime.setOnClickListener(androidViewViewOnClickListenerOnTimeClickandroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, examineNum);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Rewritten whenever bit 0x10 or 0x200 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInTime, inTime);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl.OnClickListenerImpl2 androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener = null;
            if (onExamineClick != null) {
                // read onExamineClick::onExamineClick(android.view.View)
                com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl.OnClickListenerImpl2 androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener_1 = (mOnExamineClickOnExamineClickAndroidViewViewOnClickListener == null) ? null : mOnExamineClickOnExamineClickAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener_1 == null) {
                    androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    mOnExamineClickOnExamineClickAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener;
                }
                else {
                    androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener_1;

                }
                androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener.setValue(onExamineClick);
            }
            // Receives null when onExamineClick is null.
            this.ivExamine.setOnClickListener(androidViewViewOnClickListenerOnExamineClickandroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener = null;
            if (onCommitClick != null) {
                // read onCommitClick::onCommitClick(android.view.View)
                com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener_1 = (mOnCommitClickOnCommitClickAndroidViewViewOnClickListener == null) ? null : mOnCommitClickOnCommitClickAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener_1 == null) {
                    androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mOnCommitClickOnCommitClickAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener;
                }
                else {
                    androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener_1;

                }
                androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener.setValue(onCommitClick);
            }
            // The button mboundView8 forwards to onCommitClick, or loses its listener when the
            // handler is null.
            this.mboundView8.setOnClickListener(androidViewViewOnClickListenerOnCommitClickandroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pigfarmName);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // etDetails is an EditText, so each pass with bit 0x100 or 0x200 replaces whatever
            // text the user typed with applyDetails.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDetails, applyDetails);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever marks anything dirty
        // here.
        return false;
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler to forward clicks to; set by executeBindings just before this listener is
         * installed.
         */
        private com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick value;
        /**
         * Returns this only for a non-null handler and null otherwise.
         */
        public OnClickListenerImpl setValue(com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onCommitClick; installed only after setValue received a
            // non-null handler.
            this.value.onCommitClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick value;
        public OnClickListenerImpl1 setValue(com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on tvInTime to onTimeClick.
            this.value.onTimeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick value;
        public OnClickListenerImpl2 setValue(com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on ivExamine to onExamineClick.
            this.value.onExamineClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick value;
        public OnClickListenerImpl3 setValue(com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment.OnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on ivCopy to onCopyClick.
            this.value.onCopyClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): copyNum
        flag 1 (0x2L): onCopyClick
        flag 2 (0x4L): onTimeClick
        flag 3 (0x8L): examineNum
        flag 4 (0x10L): inTime
        flag 5 (0x20L): onExamineClick
        flag 6 (0x40L): onCommitClick
        flag 7 (0x80L): pigfarmName
        flag 8 (0x100L): applyDetails
        flag 9 (0x200L): null
    flag mapping end*/
}
