/*
 * Binds the views of PigLinkMainActivity's layout into the activity's fields and wires their click
 * handlers, using Butterknife's helper utilities. The constructor looks up each view under a root
 * view and assigns it to a field on the target. It sends every clickable view to the single
 * target.onViewClicked method. It keeps its own reference to each clickable view so that unbind
 * can later remove the listeners. unbind may run only once: it nulls the stored target first and
 * throws if called again.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

/**
 * Two of the clickable views have no matching activity field, so this binding holds the only
 * references to them.
 */
public class PigLinkMainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, where setting it to null marks the binding as
     * cleared.
     */
    private PigLinkMainActivity target;
    /**
     * Each of these eight fields keeps a clicked view so unbind can detach its listener even after
     * the activity's fields are nulled.
     */
    private View tvDeleverView;
    private View tvProtectView;
    private View tvGrowView;
    private View tvMatingView;
    private View tvReserveView;
    private View linSelectPighouseView;
    private View viewOnClick1;
    private View viewOnClick2;

    /**
     * Uses the window's decor view as the lookup root, so every id must be present in the
     * activity's content.
     */
    public PigLinkMainActivity_ViewBinding(PigLinkMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PigLinkMainActivity_ViewBinding(final PigLinkMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type; the quoted text names the field in that error.
        target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
        target.linDrawer = Utils.findRequiredViewAsType(source, R.id.lin_drawer, "field 'linDrawer'", CustomDrawerLayout.class);
        target.linMenu = Utils.findRequiredViewAsType(source, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
        target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", RecyclerView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_pighouse, "field 'tvHouse'", TextView.class);
        View view;
        // Each clickable view is looked up once, then cast into the activity field, stored for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_delever, "field 'tvDelever' and method 'onViewClicked'");
        target.tvDelever = Utils.castView(view, R.id.tv_delever, "field 'tvDelever'", TextView.class);
        tvDeleverView = view;
        // Butterknife's debouncing listener drops a repeated click that arrives before the
        // previous one has been processed, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight handlers call the same method, so the activity must branch on the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protect, "field 'tvProtect' and method 'onViewClicked'");
        target.tvProtect = Utils.castView(view, R.id.tv_protect, "field 'tvProtect'", TextView.class);
        tvProtectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grow, "field 'tvGrow' and method 'onViewClicked'");
        target.tvGrow = Utils.castView(view, R.id.tv_grow, "field 'tvGrow'", TextView.class);
        tvGrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mating, "field 'tvMating' and method 'onViewClicked'");
        target.tvMating = Utils.castView(view, R.id.tv_mating, "field 'tvMating'", TextView.class);
        tvMatingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onViewClicked'");
        target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
        tvReserveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_select_pighouse, "field 'linSelectPighouse' and method 'onViewClicked'");
        target.linSelectPighouse = Utils.castView(view, R.id.lin_select_pighouse, "field 'linSelectPighouse'", LinearLayout.class);
        linSelectPighouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMonitorChoice = Utils.findRequiredViewAsType(source, R.id.llMonitorChoice, "field 'llMonitorChoice'", LinearLayout.class);
        // This view and the next get a click listener only and no activity field.
        view = Utils.findRequiredView(source, 2131299612, "method 'onViewClicked'");
        viewOnClick1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131299662, "method 'onViewClicked'");
        viewOnClick2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy because the field is cleared before the views are released.
        PigLinkMainActivity target = this.target;
        // A second unbind, or one after a failed clear, reaches this branch.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linMain = null;
        target.linDrawer = null;
        target.linMenu = null;
        target.rvHouse = null;
        target.tvHouse = null;
        target.tvDelever = null;
        target.tvProtect = null;
        target.tvGrow = null;
        target.tvMating = null;
        target.tvReserve = null;
        target.linSelectPighouse = null;
        target.llMonitorChoice = null;

        // Removing listeners stops detached views from calling back into the released activity.
        tvDeleverView.setOnClickListener(null);
        tvDeleverView = null;
        tvProtectView.setOnClickListener(null);
        tvProtectView = null;
        tvGrowView.setOnClickListener(null);
        tvGrowView = null;
        tvMatingView.setOnClickListener(null);
        tvMatingView = null;
        tvReserveView.setOnClickListener(null);
        tvReserveView = null;
        linSelectPighouseView.setOnClickListener(null);
        linSelectPighouseView = null;
        viewOnClick1.setOnClickListener(null);
        viewOnClick1 = null;
        viewOnClick2.setOnClickListener(null);
        viewOnClick2 = null;
    }
}
