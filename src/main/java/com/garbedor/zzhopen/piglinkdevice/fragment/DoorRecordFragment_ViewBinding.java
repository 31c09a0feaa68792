/*
 * Connects DoorRecordFragment's view fields and its click handler to the views of an inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id, casts it to the
 * field's type and assigns it to the fragment. The start-time, end-time and door-name views also
 * get a click listener that forwards to onViewClicked. The three view fields keep those clickable
 * views so unbind can detach their listeners.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;

public class DoorRecordFragment_ViewBinding implements Unbinder {
    private DoorRecordFragment target;

    /**
     * References kept only so unbind can remove the click listeners set below.
     */
    private View view7f090d44;
    private View view7f090c34;
    private View view7f0904a0;

    public DoorRecordFragment_ViewBinding(final DoorRecordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks this id; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f090d44 = view;
        // The DebouncingOnClickListener passes the clicked view to onViewClicked, which switches
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f090c34 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDoorRecord = Utils.findRequiredViewAsType(source, R.id.rv_door_record, "field 'rvDoorRecord'", RecyclerView.class);
        target.srlDoorRecord = Utils.findRequiredViewAsType(source, R.id.srl_door_record, "field 'srlDoorRecord'", SmartRefreshLayout.class);
        target.tvDoorName = Utils.findRequiredViewAsType(source, R.id.tv_DoorName, "field 'tvDoorName'", TextView.class);
        target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);

        // lin_DoorName is bound only for clicks; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.lin_DoorName, "method 'onViewClicked'");
        view7f0904a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        DoorRecordFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvDoorRecord = null;
        target.srlDoorRecord = null;
        target.tvDoorName = null;
        target.linDatecontent = null;

        // Detaching the listeners drops the inner objects that hold the fragment.
        view7f090d44.setOnClickListener(null);
        view7f090d44 = null;
        view7f090c34.setOnClickListener(null);
        view7f090c34 = null;
        view7f0904a0.setOnClickListener(null);
        view7f0904a0 = null;
    }
}
