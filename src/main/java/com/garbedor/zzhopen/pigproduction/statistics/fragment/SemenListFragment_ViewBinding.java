/*
 * Binds a SemenListFragment to its layout. The constructor finds each required view in the source
 * view and assigns it to a fragment field. Clicks on seven views are routed to the fragment's one
 * onViewClicked handler through debouncing listeners. Each view that gets a listener is also kept
 * in a field of this binder, so unbind can detach the listener later. unbind may run only once
 * after construction; it nulls the fragment's view fields and the stored views, and a second call
 * throws.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

public class SemenListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value means the bindings
     * are already gone.
     */
    private SemenListFragment target;

    /**
     * These seven views are kept only so unbind can remove their click listeners. The last four
     * views in this list have no matching fragment field, so these references are the only way to
     * reach them.
     */
    private View view2131297489;
    private View view2131297566;
    private View view2131297393;
    private View view2131297510;
    private View view2131299612;
    private View view2131299662;
    private View view2131297468;

    /**
     * The Utils lookups throw, with the description string in the message, if a view id is missing
     * or has the wrong type. So the source hierarchy must contain every listed id with the
     * expected class.
     */
    public SemenListFragment_ViewBinding(final SemenListFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view: found once, cast into the fragment field
        // where there is one, stored in this binder, then given a listener.
        View view;
        target.edtEarId = Utils.findRequiredViewAsType(source, R.id.ed_earid, "field 'edtEarId'", EditText.class);
        target.customDrawerLayout = Utils.findRequiredViewAsType(source, R.id.customDrawerLayout, "field 'customDrawerLayout'", CustomDrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_endTime, "field 'linEndTime' and method 'onViewClicked'");
        target.linEndTime = Utils.castView(view, R.id.lin_endTime, "field 'linEndTime'", LinearLayout.class);
        view2131297489 = view;
        // DebouncingOnClickListener ignores clicks that come right after a handled click, so a
        // quick double tap reaches onViewClicked once. The handler gets the clicked view and must
        // tell the seven sources apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_endTime, "field 'ivEndTime'", ImageView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_startTime, "field 'linStartTime' and method 'onViewClicked'");
        target.linStartTime = Utils.castView(view, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_startTime, "field 'ivStartTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view2131297393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
        target.linMenu = Utils.findRequiredViewAsType(source, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
        target.gdTime = Utils.findRequiredViewAsType(source, R.id.ck_group, "field 'gdTime'", GridView.class);
        target.rvLeftFoot = Utils.findRequiredViewAsType(source, R.id.rv_leftFoot, "field 'rvLeftFoot'", RecyclerView.class);
        target.rvRightFoot = Utils.findRequiredViewAsType(source, R.id.rv_rightFoot, "field 'rvRightFoot'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
        // From here on the fragment keeps no field for the view; it only receives clicks through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.lin_induction, "method 'onViewClicked'");
        view2131297510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131299612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
        view2131299662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linHouseMg, "method 'onViewClicked'");
        view2131297468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A
        // repeated unbind then hits the null check and throws instead of clearing fields twice.
        SemenListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that reads these view fields sees null until a new binding
        // is made.
        target.edtEarId = null;
        target.customDrawerLayout = null;
        target.linEndTime = null;
        target.ivEndTime = null;
        target.tvEndTime = null;
        target.linStartTime = null;
        target.ivStartTime = null;
        target.ivSearch = null;
        target.tvStartTime = null;
        target.linMain = null;
        target.linMenu = null;
        target.gdTime = null;
        target.rvLeftFoot = null;
        target.rvRightFoot = null;
        target.srLayout = null;

        // Listeners are removed before the references are dropped. Each anonymous listener holds
        // the fragment, so a view that outlives the fragment would otherwise keep the fragment
        // reachable.
        view2131297489.setOnClickListener(null);
        view2131297489 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131297393.setOnClickListener(null);
        view2131297393 = null;
        view2131297510.setOnClickListener(null);
        view2131297510 = null;
        view2131299612.setOnClickListener(null);
        view2131299612 = null;
        view2131299662.setOnClickListener(null);
        view2131299662 = null;
        view2131297468.setOnClickListener(null);
        view2131297468 = null;
    }
}
