/*
 * Finds the required RecyclerView by id and stores it in DisinfectionAreaFragment.rvDruglist,
 * failing if the layout lacks it or it has another type; unbind nulls that field and throws if
 * called a second time.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class DisinfectionAreaFragment_ViewBinding implements Unbinder {
    private DisinfectionAreaFragment target;

    public DisinfectionAreaFragment_ViewBinding(DisinfectionAreaFragment target, View source) {
        this.target = target;

        target.rvDruglist = Utils.findRequiredViewAsType(source, R.id.rv_druglist, "field 'rvDruglist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DisinfectionAreaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvDruglist = null;
    }
}
