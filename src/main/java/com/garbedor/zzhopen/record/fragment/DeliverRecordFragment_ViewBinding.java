/*
 * Connects DeliverRecordFragment to its inflated layout. The constructor looks up each bound view
 * by id, stores it in the fragment's fields, and attaches debounced click listeners to six views
 * that all forward to onViewClicked. unbind reverses this by nulling the fragment's view fields
 * and detaching those listeners, and it can succeed only once.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

public class DeliverRecordFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A null here marks the bindings as already cleared.
     */
    private DeliverRecordFragment target;

    /**
     * The six clicked views are kept so unbind can remove their listeners after the fragment's own
     * fields are gone.
     */
    private View view7f0905ed;
    private View view7f090588;
    private View view7f090d1c;
    private View view7f090d4e;
    private View view7f0904bc;
    private View view7f090435;

    public DeliverRecordFragment_ViewBinding(final DeliverRecordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // the wrong type, so a layout mismatch fails here rather than later.
        target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
        target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.etEarId = Utils.findRequiredViewAsType(source, R.id.et_ear_id, "field 'etEarId'", EditText.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
        target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", CustomGridView.class);
        // The same local variable is reused for each clicked view before it is saved in its own
        // field.
        view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
        view7f0905ed = view;
        // The debouncing listener ignores further clicks until a posted re-enable runs, so a quick
        // double tap opens only one date dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClicked'");
        view7f090588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
        view7f090d1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        view7f090d4e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFilter, "method 'onViewClicked'");
        view7f0904bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
        view7f090435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeliverRecordFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the bindings count as released even if a later
        // step fails.
        this.target = null;

        target.rvLeftFoot = null;
        target.rvRightFoot = null;
        target.srLayout = null;
        target.etEarId = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.linDrawer = null;
        target.gdHouse = null;

        // Listeners are detached as well as the references dropped, so the views no longer hold
        // callbacks into the fragment.
        view7f0905ed.setOnClickListener(null);
        view7f0905ed = null;
        view7f090588.setOnClickListener(null);
        view7f090588 = null;
        view7f090d1c.setOnClickListener(null);
        view7f090d1c = null;
        view7f090d4e.setOnClickListener(null);
        view7f090d4e = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
    }
}
