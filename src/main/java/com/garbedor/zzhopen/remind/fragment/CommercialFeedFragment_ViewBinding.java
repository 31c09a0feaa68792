/*
 * Assigns CommercialFeedFragment's two bound view fields from views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.southernbox.editmode.EditRecyclerView;
import com.garbedor.zzhopen.R;

public class CommercialFeedFragment_ViewBinding implements Unbinder {
    private CommercialFeedFragment target;

    public CommercialFeedFragment_ViewBinding(CommercialFeedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type; the
        // quoted field name is used in that error.
        target.rvReturnstest = Utils.findRequiredViewAsType(source, R.id.rv_returnstest, "field 'rvReturnstest'", EditRecyclerView.class);
        target.srlReturnstest = Utils.findRequiredViewAsType(source, R.id.srl_returnstest, "field 'srlReturnstest'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommercialFeedFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReturnstest = null;
        target.srlReturnstest = null;
    }
}
