/*
 * Connects BmodeUltrasoundFragment to its inflated layout. The constructor finds each required
 * view in source, stores it in the fragment's fields, and routes six clickable views to
 * onViewClicked. unbind reverses this by nulling the fields and detaching every click listener,
 * and it may run only once.
 */
package com.garbedor.zzhopen.record.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

public class BmodeUltrasoundFragment_ViewBinding implements Unbinder {
    private BmodeUltrasoundFragment target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the fragment's
     * fields are cleared.
     */
    private View view7f090435;
    private View view7f0905ed;
    private View view7f090588;
    private View view7f0904bc;
    private View view7f090d4e;
    private View view7f090d1c;
    @UiThread
    public BmodeUltrasoundFragment_ViewBinding(final BmodeUltrasoundFragment target, View source) {
        this.target = target;

        target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rvLeftFoot, "field 'rvLeftFoot'", RecyclerView.class);
        target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rvRightFoot, "field 'rvRightFoot'", RecyclerView.class);
        target.hsvMsg = Utils.findRequiredViewAsType(source, R.id.hsvMsg, "field 'hsvMsg'", ObservableHorizontalScrollView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.etEarId = Utils.findRequiredViewAsType(source, R.id.etEarId, "field 'etEarId'", EditText.class);
        View view;
        // ivSearch is both a bound field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        view7f090435 = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.linDrawer = Utils.findRequiredViewAsType(source, R.id.linDrawer, "field 'linDrawer'", CustomDrawerLayout.class);
        target.gdHouse = Utils.findRequiredViewAsType(source, R.id.gd_house, "field 'gdHouse'", CustomGridView.class);

        // These views have no fields; they are found only to attach a click listener.
        view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
        view7f0905ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClicked'");
        view7f090588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawerOpen, "method 'onViewClicked'");
        view7f0904bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawerClose, "method 'onViewClicked'");
        view7f090d4e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
        view7f090d1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BmodeUltrasoundFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeftFoot = null;
        target.rvRightFoot = null;
        target.hsvMsg = null;
        target.srLayout = null;
        target.etEarId = null;
        target.ivSearch = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.linDrawer = null;
        target.gdHouse = null;

        // Listeners are removed so these views no longer hold a reference back to the fragment.
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
        view7f0905ed.setOnClickListener(null);
        view7f0905ed = null;
        view7f090588.setOnClickListener(null);
        view7f090588 = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
        view7f090d4e.setOnClickListener(null);
        view7f090d4e = null;
        view7f090d1c.setOnClickListener(null);
        view7f090d1c = null;
    }
}
