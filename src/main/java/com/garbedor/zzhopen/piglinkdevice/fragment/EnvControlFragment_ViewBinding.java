/*
 * Binds twelve views of an EnvControlFragment by id into its fields as soon as it is constructed,
 * and makes the text views tvChoice, tvReset and tvSub clickable. Each of those three clicks calls
 * the fragment's onViewClicked. unbind undoes all of it: it nulls the fragment's view fields and
 * detaches the three listeners. A second call to unbind throws.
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
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

public class EnvControlFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fragment's fields; setting it to null is what marks this
     * binding as cleared.
     */
    private EnvControlFragment target;

    /**
     * The three clickable views are held here as well, so unbind can still detach their listeners
     * after the fragment's own fields have been nulled.
     */
    private View tvChoiceView;
    private View tvResetView;
    private View tvSubView;

    public EnvControlFragment_ViewBinding(final EnvControlFragment target, View source) {
        this.target = target;

        View view;
        // tvChoice, tvReset and tvSub all call the single onViewClicked, so that method must tell
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.tvChoice, "field 'tvChoice' and method 'onViewClicked'");
        // castView checks that the view found is a TextView; if it is not, the message names the
        // field 'tvChoice'.
        target.tvChoice = Utils.castView(view, R.id.tvChoice, "field 'tvChoice'", TextView.class);
        tvChoiceView = view;
        // The debouncing listener ignores further clicks that arrive while one is still being
        // dispatched, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields get no listener, so each is found and type-checked in one call; an id
        // missing from the layout throws with the quoted field name.
        target.rvEnv = Utils.findRequiredViewAsType(source, R.id.rvEnv, "field 'rvEnv'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", CustomDrawerLayout.class);
        target.llNoDevicesFan = Utils.findRequiredViewAsType(source, R.id.llNoDevicesFan, "field 'llNoDevicesFan'", LinearLayout.class);
        target.gvPigpenType = Utils.findRequiredViewAsType(source, R.id.gvPigpenType, "field 'gvPigpenType'", CustomGridView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.gvPigpen = Utils.findRequiredViewAsType(source, R.id.gvPigpen, "field 'gvPigpen'", CustomGridView.class);
        target.llEnvInfo = Utils.findRequiredViewAsType(source, R.id.llEnvInfo, "field 'llEnvInfo'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.tvInPigfarm = Utils.findRequiredViewAsType(source, R.id.tv_inPigfarm, "field 'tvInPigfarm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSub, "field 'tvSub' and method 'onViewClicked'");
        target.tvSub = Utils.castView(view, R.id.tvSub, "field 'tvSub'", TextView.class);
        tvSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnvControlFragment target = this.target;
        // Calling unbind a second time fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChoice = null;
        target.rvEnv = null;
        target.drawerLayout = null;
        target.llNoDevicesFan = null;
        target.gvPigpenType = null;
        target.srLayout = null;
        target.gvPigpen = null;
        target.llEnvInfo = null;
        target.llContent = null;
        target.tvInPigfarm = null;
        target.tvReset = null;
        target.tvSub = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment.
        tvChoiceView.setOnClickListener(null);
        tvChoiceView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvSubView.setOnClickListener(null);
        tvSubView = null;
    }
}
