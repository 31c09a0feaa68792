/*
 * Looks up the fragment's two views by ID from the inflated layout and assigns them to its fields;
 * unbind later sets those fields back to null.
 */
package com.garbedor.zzhopen.smartnews.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class HighTempWarnFragment_ViewBinding implements Unbinder {
    private HighTempWarnFragment target;

    public HighTempWarnFragment_ViewBinding(HighTempWarnFragment target, View source) {
        this.target = target;

        target.rvtemerrorList = Utils.findRequiredViewAsType(source, R.id.rvtemerror_List, "field 'rvtemerrorList'", RecyclerView.class);
        target.srlTemerrorList = Utils.findRequiredViewAsType(source, R.id.srl_temerrorList, "field 'srlTemerrorList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HighTempWarnFragment target = this.target;
        // A second unbind throws, because the first one has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvtemerrorList = null;
        target.srlTemerrorList = null;
    }
}
