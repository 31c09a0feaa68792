/*
 * Connects DisinfectionAddFragment's annotated fields and its click handler to the inflated
 * layout. The constructor looks up each view by id, failing if one is missing or of the wrong
 * type, and writes it into the fragment field. For the four clickable views it installs a
 * debounced listener that forwards to onViewClicked; the vendor label is bound without a listener.
 * Those four views are also kept here so unbind can detach their listeners after the fragment's
 * references are nulled.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class DisinfectionAddFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private DisinfectionAddFragment target;

    /**
     * These four view references exist only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View tvDisinfectionView;
    private View tvCycleView;
    private View btnInputView;
    private View tvAreaDisinfectionView;

    public DisinfectionAddFragment_ViewBinding(final DisinfectionAddFragment target, View source) {
        this.target = target;

        View view;
        // The description text is used in the error raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_disinfection, "field 'tvDisinfection' and method 'onViewClicked'");
        target.tvDisinfection = Utils.castView(view, R.id.tv_disinfection, "field 'tvDisinfection'", TextView.class);
        tvDisinfectionView = view;
        // Debounced, so a tap arriving before the previous one has been handled on the main thread
        // is ignored rather than calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only label: bound by type without a click listener.
        target.tvVenderDisinfection = Utils.findRequiredViewAsType(source, R.id.tv_vender_disinfection, "field 'tvVenderDisinfection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle' and method 'onViewClicked'");
        target.tvCycle = Utils.castView(view, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
        tvCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_input, "field 'btnInput' and method 'onViewClicked'");
        target.btnInput = Utils.castView(view, R.id.btn_input, "field 'btnInput'", Button.class);
        btnInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area_disinfection, "field 'tvAreaDisinfection' and method 'onViewClicked'");
        target.tvAreaDisinfection = Utils.castView(view, R.id.tv_area_disinfection, "field 'tvAreaDisinfection'", TextView.class);
        tvAreaDisinfectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DisinfectionAddFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the fragment.
        this.target = null;

        target.tvDisinfection = null;
        target.tvVenderDisinfection = null;
        target.tvCycle = null;
        target.btnInput = null;
        target.tvAreaDisinfection = null;

        // Removing the listeners stops the views from reaching the fragment through the forwarding
        // callbacks.
        tvDisinfectionView.setOnClickListener(null);
        tvDisinfectionView = null;
        tvCycleView.setOnClickListener(null);
        tvCycleView = null;
        btnInputView.setOnClickListener(null);
        btnInputView = null;
        tvAreaDisinfectionView.setOnClickListener(null);
        tvAreaDisinfectionView = null;
    }
}
