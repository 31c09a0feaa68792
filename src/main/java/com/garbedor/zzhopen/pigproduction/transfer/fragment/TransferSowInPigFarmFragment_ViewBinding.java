/*
 * Connects the fragment's layout to its fields and click handling through ButterKnife. The
 * constructor finds each view by id, casts it into the matching field, and gives all seven
 * clickable views a debouncing listener that forwards to onViewClicked. Those clickable views are
 * also kept here so that unbind can detach their listeners. The fragment calls unbind from
 * onDestroyView, which clears every bound field.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class TransferSowInPigFarmFragment_ViewBinding implements Unbinder {
    private TransferSowInPigFarmFragment target;

    private View outPigpenView;
    private View earIdView;
    private View getEarIdView;
    private View inPigfarmView;
    private View inPigpenView;
    private View transferTimeView;
    private View submitView;

    /**
     * findRequiredView fails when the id is missing from the layout, and the description string
     * names the field or method in that error.
     */
    public TransferSowInPigFarmFragment_ViewBinding(final TransferSowInPigFarmFragment target, View source) {
        this.target = target;

        target.tvOutPigfarm = Utils.findRequiredViewAsType(source, R.id.tv_out_pigfarm, "field 'tvOutPigfarm'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_out_pigpen, "field 'tvOutPigpen' and method 'onViewClicked'");
        target.tvOutPigpen = Utils.castView(view, R.id.tv_out_pigpen, "field 'tvOutPigpen'", TextView.class);
        outPigpenView = view;
        // The debouncing listener drops a click that comes right after another one, so a fast
        // double tap opens only one dialog or sends only one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_earId_transferInpigfarm, "field 'tvEarIdTransferInpigfarm' and method 'onViewClicked'");
        target.tvEarIdTransferInpigfarm = Utils.castView(view, R.id.tv_earId_transferInpigfarm, "field 'tvEarIdTransferInpigfarm'", TextView.class);
        earIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_getEarId, "field 'linGetEarId' and method 'onViewClicked'");
        target.linGetEarId = Utils.castView(view, R.id.lin_getEarId, "field 'linGetEarId'", LinearLayout.class);
        getEarIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTransfernum = Utils.findRequiredViewAsType(source, R.id.tv_transfernum, "field 'tvTransfernum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_in_pigfarm, "field 'tvInPigfarm' and method 'onViewClicked'");
        target.tvInPigfarm = Utils.castView(view, R.id.tv_in_pigfarm, "field 'tvInPigfarm'", TextView.class);
        inPigfarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_in_pigpen, "field 'tvInPigpen' and method 'onViewClicked'");
        target.tvInPigpen = Utils.castView(view, R.id.tv_in_pigpen, "field 'tvInPigpen'", TextView.class);
        inPigpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfertime, "field 'tvTransfertime' and method 'onViewClicked'");
        target.tvTransfertime = Utils.castView(view, R.id.tv_transfertime, "field 'tvTransfertime'", TextView.class);
        transferTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewId = Utils.findRequiredViewAsType(source, R.id.etNewId, "field 'etNewId'", EditText.class);
        target.llNewId = Utils.findRequiredViewAsType(source, R.id.llNewId, "field 'llNewId'", LinearLayout.class);
        // Submit has no field in the fragment; the view is kept only so its listener can be
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.tv_transfersowsub, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferSowInPigFarmFragment target = this.target;
        // target is cleared at the first unbind, so a second call throws instead of running on
        // null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOutPigfarm = null;
        target.tvOutPigpen = null;
        target.tvEarIdTransferInpigfarm = null;
        target.linGetEarId = null;
        target.tvTransfernum = null;
        target.tvInPigfarm = null;
        target.tvInPigpen = null;
        target.tvTransfertime = null;
        target.etNewId = null;
        target.llNewId = null;

        // Each listener holds the fragment through its captured target, so removing it stops the
        // views from keeping the fragment alive.
        outPigpenView.setOnClickListener(null);
        outPigpenView = null;
        earIdView.setOnClickListener(null);
        earIdView = null;
        getEarIdView.setOnClickListener(null);
        getEarIdView = null;
        inPigfarmView.setOnClickListener(null);
        inPigfarmView = null;
        inPigpenView.setOnClickListener(null);
        inPigpenView = null;
        transferTimeView.setOnClickListener(null);
        transferTimeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
