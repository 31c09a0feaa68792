/*
 * Binds the views of a fragment's layout to that fragment's fields, and sends clicks on nine of
 * those views to the fragment's single onViewClicked handler. The constructor finds each view by
 * id under the given root view and stores it on the target. For each clickable view it also keeps
 * its own reference, so that the listener can be removed later. After construction, unbind may be
 * called once: it clears every field it set on the target and detaches each click listener, and a
 * second call throws.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

public class CommercialPigTransferFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind runs; a null value here is the only sign that the bindings were
     * already cleared.
     */
    private CommercialPigTransferFragment target;

    /**
     * Each of these holds a clickable view found in the constructor, kept only so that unbind can
     * remove its listener after the target's own field has been nulled.
     */
    private View view7f0c0081;
    private View view7f0c00e0;
    private View view7f0c008d;
    private View view7f0c0209;
    private View view7f0c0218;
    private View view7f0c0222;
    private View view7f0c021d;
    private View view7f0c0227;
    private View view7f0c0221;

    /**
     * The source must contain every id used below. Utils throws if a view is missing or has the
     * wrong class, and the quoted description names the field in that error.
     */
    public CommercialPigTransferFragment_ViewBinding(final CommercialPigTransferFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up untyped and then cast in a separate step, so the same View can be
        // assigned to the typed field and also stored for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        view7f0c00e0 = view;
        // DebouncingOnClickListener collapses rapid repeated taps. Every clickable view passes the
        // tapped View to the same onViewClicked, so the fragment has to tell them apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        view7f0c008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_choice, "field 'linChoice' and method 'onViewClicked'");
        target.linChoice = Utils.castView(view, R.id.lin_choice, "field 'linChoice'", LinearLayout.class);
        view7f0c0081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call, and no extra reference is
        // kept because there is no listener to detach.
        target.linDatecontent = Utils.findRequiredViewAsType(source, R.id.lin_datacontent, "field 'linDatecontent'", LinearLayout.class);
        target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        view7f0c0209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
        target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
        view7f0c0218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_inPigfarm, "field 'tvInPigfarm' and method 'onViewClicked'");
        target.tvInPigfarm = Utils.castView(view, R.id.tv_inPigfarm, "field 'tvInPigfarm'", TextView.class);
        view7f0c0222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each grid is bound without a listener, unlike the text view next to it, which is
        // clickable.
        target.gdInPigfarm = Utils.findRequiredViewAsType(source, R.id.gd_inPigfarm, "field 'gdInPigfarm'", CustomGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_inPigpen, "field 'tvInPigpen' and method 'onViewClicked'");
        target.tvInPigpen = Utils.castView(view, R.id.tv_inPigpen, "field 'tvInPigpen'", TextView.class);
        view7f0c021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gdInPigpen = Utils.findRequiredViewAsType(source, R.id.gd_inPigpen, "field 'gdInPigpen'", CustomGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_outPigfarm, "field 'tvOutPigfarm' and method 'onViewClicked'");
        target.tvOutPigfarm = Utils.castView(view, R.id.tv_outPigfarm, "field 'tvOutPigfarm'", TextView.class);
        view7f0c0227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gdOutPigfarm = Utils.findRequiredViewAsType(source, R.id.gd_outPigfarm, "field 'gdOutPigfarm'", CustomGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_outPigpen, "field 'tvOutPigpen' and method 'onViewClicked'");
        target.tvOutPigpen = Utils.castView(view, R.id.tv_outPigpen, "field 'tvOutPigpen'", TextView.class);
        view7f0c0221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gdOutPigpen = Utils.findRequiredViewAsType(source, R.id.gd_outPigpen, "field 'gdOutPigpen'", CustomGridView.class);
        // The last four views are bound only; because they are required, a layout without any one
        // of them fails the whole binding.
        target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_left_foot, "field 'rvLeftFoot'", RecyclerView.class);
        target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_right_foot, "field 'rvRightFoot'", RecyclerView.class);
        target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommercialPigTransferFragment target = this.target;
        // A second unbind ends here, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the target's fields are nulled, so the guard above already
        // holds for any later call.
        this.target = null;

        // Once the target's fields are nulled, fragment code that runs after unbind sees null
        // instead of a detached view, so such code must check for null.
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.linChoice = null;
        target.linDatecontent = null;
        target.linMain = null;
        target.tvReset = null;
        target.tvSub = null;
        target.linDrawer = null;
        target.tvInPigfarm = null;
        target.gdInPigfarm = null;
        target.tvInPigpen = null;
        target.gdInPigpen = null;
        target.tvOutPigfarm = null;
        target.gdOutPigfarm = null;
        target.tvOutPigpen = null;
        target.gdOutPigpen = null;
        target.rvLeftFoot = null;
        target.rvRightFoot = null;
        target.hsvMsg = null;
        target.srLayout = null;

        // Removing each listener drops the anonymous listener, which holds the fragment, from the
        // view. These references are not null-checked; the constructor always assigns them, so
        // they are set on the first unbind.
        view7f0c00e0.setOnClickListener(null);
        view7f0c00e0 = null;
        view7f0c008d.setOnClickListener(null);
        view7f0c008d = null;
        view7f0c0081.setOnClickListener(null);
        view7f0c0081 = null;
        view7f0c0209.setOnClickListener(null);
        view7f0c0209 = null;
        view7f0c0218.setOnClickListener(null);
        view7f0c0218 = null;
        view7f0c0222.setOnClickListener(null);
        view7f0c0222 = null;
        view7f0c021d.setOnClickListener(null);
        view7f0c021d = null;
        view7f0c0227.setOnClickListener(null);
        view7f0c0227 = null;
        view7f0c0221.setOnClickListener(null);
        view7f0c0221 = null;
    }
}
