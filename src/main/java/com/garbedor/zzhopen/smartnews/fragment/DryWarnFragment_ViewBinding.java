/*
 * Binds the fragment's list and refresh layout from the inflated view, and clears them on unbind.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class DryWarnFragment_ViewBinding implements Unbinder{

    private DryWarnFragment target;

    public DryWarnFragment_ViewBinding(DryWarnFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing either id or holding the wrong view type
        // fails here instead of leaving a null field.
        target.rvdruglessList = Utils.findRequiredViewAsType(source, R.id.rvdrugless_List, "field 'rvdruglessList'", RecyclerView.class);
        target.srlDruglessList = Utils.findRequiredViewAsType(source, R.id.srl_druglessList, "field 'srlDruglessList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw, rather than silently doing nothing.
        DryWarnFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvdruglessList = null;
        target.srlDruglessList = null;
    }
}
