/*
 * Connects VaccineStockListFragment to its inflated layout. The constructor looks up four required
 * views and casts them into the fragment's fields. It also attaches click listeners to four more
 * views, which all forward to onViewClicked, and keeps those views so unbind can detach the
 * listeners later. unbind may run only once, and afterwards the fragment's bound fields are null.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

public class VaccineStockListFragment_ViewBinding implements Unbinder {
    private VaccineStockListFragment target;
    private View view7f09052f;
    private View view7f090471;
    private View view7f090d1c;
    private View view7f090d4e;

    @UiThread
    public VaccineStockListFragment_ViewBinding(final VaccineStockListFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is not in the layout or the
        // view has a different type, instead of leaving the field null.
        target.rvVaccineStockList = Utils.findRequiredViewAsType(source, R.id.rv_vaccineStockHintList, "field 'rvVaccineStockList'", RecyclerView.class);
        target.edtDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drugname, "field 'edtDrugName'", EditText.class);
        target.gvType = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gvType'", CustomGridView.class);
        target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
        View view = Utils.findRequiredView(source, R.id.lin_vactype, "method 'onViewClicked'");
        view7f09052f = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view7f090471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        view7f090d1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        view7f090d4e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VaccineStockListFragment target = this.target;
        // A second call throws, because the first call cleared target; the fragment calls this
        // from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVaccineStockList = null;
        target.edtDrugName = null;
        target.gvType = null;
        target.linDrawer = null;

        // The listeners are removed before the references are cleared, so the views stop holding
        // the anonymous listeners that capture the fragment.
        view7f09052f.setOnClickListener(null);
        view7f09052f = null;
        view7f090471.setOnClickListener(null);
        view7f090471 = null;
        view7f090d1c.setOnClickListener(null);
        view7f090d1c = null;
        view7f090d4e.setOnClickListener(null);
        view7f090d4e = null;
    }
}
