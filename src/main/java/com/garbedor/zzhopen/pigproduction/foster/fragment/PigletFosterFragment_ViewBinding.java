/*
 * Wires the fragment's annotated fields and its click handler to views found in the inflated
 * layout. The constructor looks up each view by id, assigns it to the matching fragment field, and
 * attaches a debouncing click listener that forwards to onViewClicked. It keeps its own references
 * to every clickable view so that unbind can detach their listeners later. The button and the
 * ear-id row are click targets only and fill no fragment field. unbind may run only once per
 * binding.
 */
package com.garbedor.zzhopen.pigproduction.foster.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class PigletFosterFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, and its null value marks the binding as released.
     */
    private PigletFosterFragment target;

    /**
     * References kept only so unbind can remove the click listeners; the fragment holds its own
     * fields.
     */
    private View tvInbatchView;
    private View tvOutHouseNameView;
    private View tvOutFemaleView;
    private View tvInHouseNameView;
    private View tvInFemaleView;
    private View tvCauseView;
    private View tvTimeView;
    private View btnInputView;
    private View linGetEarIdView;

    public PigletFosterFragment_ViewBinding(final PigletFosterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_inbatch, "field 'tvInbatch' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView before it is stored in the
        // fragment.
        target.tvInbatch = Utils.castView(view, R.id.tv_inbatch, "field 'tvInbatch'", TextView.class);
        tvInbatchView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_outhousename, "field 'tvOutHouseName' and method 'onViewClicked'");
        target.tvOutHouseName = Utils.castView(view, R.id.tv_outhousename, "field 'tvOutHouseName'", TextView.class);
        tvOutHouseNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_outfemale, "field 'tvOutFemale' and method 'onViewClicked'");
        target.tvOutFemale = Utils.castView(view, R.id.tv_outfemale, "field 'tvOutFemale'", TextView.class);
        tvOutFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inhousename, "field 'tvInHouseName' and method 'onViewClicked'");
        target.tvInHouseName = Utils.castView(view, R.id.tv_inhousename, "field 'tvInHouseName'", TextView.class);
        tvInHouseNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infemale, "field 'tvInFemale' and method 'onViewClicked'");
        target.tvInFemale = Utils.castView(view, R.id.tv_infemale, "field 'tvInFemale'", TextView.class);
        tvInFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cause, "field 'tvCause' and method 'onViewClicked'");
        target.tvCause = Utils.castView(view, R.id.tv_cause, "field 'tvCause'", TextView.class);
        tvCauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The count field gets no click listener; its input is handled by the fragment's
        // TextWatcher.
        target.edtPigletCount = Utils.findRequiredViewAsType(source, R.id.edt_pigletcount, "field 'edtPigletCount'", EditText.class);
        // The submit button and the ear-id row are looked up only to take clicks, so no fragment
        // field is set.
        view = Utils.findRequiredView(source, R.id.btnInput_inputMaleMsg, "method 'onViewClicked'");
        btnInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_getEarId_inputfemalemsg, "method 'onViewClicked'");
        linGetEarIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PigletFosterFragment target = this.target;
        // A second call throws because the target was already cleared, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields keeps it from holding views of a destroyed layout.
        target.tvInbatch = null;
        target.tvOutHouseName = null;
        target.tvOutFemale = null;
        target.tvInHouseName = null;
        target.tvInFemale = null;
        target.tvCause = null;
        target.tvTime = null;
        target.edtPigletCount = null;

        // Each listener is removed before the reference is dropped, so the views no longer point
        // back to the fragment.
        tvInbatchView.setOnClickListener(null);
        tvInbatchView = null;
        tvOutHouseNameView.setOnClickListener(null);
        tvOutHouseNameView = null;
        tvOutFemaleView.setOnClickListener(null);
        tvOutFemaleView = null;
        tvInHouseNameView.setOnClickListener(null);
        tvInHouseNameView = null;
        tvInFemaleView.setOnClickListener(null);
        tvInFemaleView = null;
        tvCauseView.setOnClickListener(null);
        tvCauseView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        btnInputView.setOnClickListener(null);
        btnInputView = null;
        linGetEarIdView.setOnClickListener(null);
        linGetEarIdView = null;
    }
}
