/*
 * Binds six views of a ManageEntranceGuardFragment by id into its fields when constructed. Only
 * the submit button tv_sub_manage gets a click listener, and it forwards to the fragment's
 * onViewClicked. unbind nulls the six fields, detaches that listener and throws if called again.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ManageEntranceGuardFragment_ViewBinding implements Unbinder {
    private ManageEntranceGuardFragment target;

    /**
     * Held apart from the fragment's field, so the listener can still be detached after the field
     * has been nulled.
     */
    private View tvSubManageView;

    public ManageEntranceGuardFragment_ViewBinding(final ManageEntranceGuardFragment target, View source) {
        this.target = target;

        View view;
        target.linSelectDoor = Utils.findRequiredViewAsType(source, R.id.lin_select_door, "field 'linSelectDoor'", LinearLayout.class);
        target.edtNoteDoor = Utils.findRequiredViewAsType(source, R.id.edt_note_door, "field 'edtNoteDoor'", EditText.class);
        // The id must exist in the layout and, by the next line, must be a Button; otherwise an
        // exception naming tvSubManage is thrown.
        view = Utils.findRequiredView(source, R.id.tv_sub_manage, "field 'tvSubManage' and method 'onViewClicked'");
        target.tvSubManage = Utils.castView(view, R.id.tv_sub_manage, "field 'tvSubManage'", Button.class);
        tvSubManageView = view;
        // Rapid repeat taps are dropped before onViewClicked, so setUpDoor is not started twice by
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewName = Utils.findRequiredViewAsType(source, R.id.etNewName, "field 'etNewName'", EditText.class);
        target.tvHwType = Utils.findRequiredViewAsType(source, R.id.tvHwType, "field 'tvHwType'", TextView.class);
        target.tvHwNum = Utils.findRequiredViewAsType(source, R.id.tvHwNum, "field 'tvHwNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ManageEntranceGuardFragment target = this.target;
        // A second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linSelectDoor = null;
        target.edtNoteDoor = null;
        target.tvSubManage = null;
        target.etNewName = null;
        target.tvHwType = null;
        target.tvHwNum = null;

        // Removing the listener drops the button's reference to the anonymous listener, which
        // holds the fragment.
        tvSubManageView.setOnClickListener(null);
        tvSubManageView = null;
    }
}
