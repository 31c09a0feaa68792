/*
 * Attaches FragmentImmunityMsg's two bound fields, the ear-number TextView and the record list, to
 * views in an inflated layout, and nulls them again in unbind.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class FragmentImmunityMsg_ViewBinding implements Unbinder {
    private FragmentImmunityMsg target;

    public FragmentImmunityMsg_ViewBinding(FragmentImmunityMsg target, View source) {
        this.target = target;

        target.pigNum = Utils.findRequiredViewAsType(source, R.id.pigNum, "field 'pigNum'", TextView.class);
        target.rvPigImmunity = Utils.findRequiredViewAsType(source, R.id.rv_pigImmunity, "field 'rvPigImmunity'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentImmunityMsg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind fail at the check above.
        this.target = null;

        target.pigNum = null;
        target.rvPigImmunity = null;
    }
}
