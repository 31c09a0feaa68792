/*
 * Wires the activity's views and clicks for ButterKnife. The constructor looks up each required
 * view by id, stores it in the matching activity field, and attaches debouncing listeners on the
 * group label and the submit button. Both listeners forward to onViewClicked, which tells them
 * apart by view id. unbind clears those fields and detaches both listeners; a second call throws
 * IllegalStateException.
 */
package com.garbedor.zzhopen.camera.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ModifyCameraActivity_ViewBinding implements Unbinder {
    private ModifyCameraActivity target;

    private View view2131298893;
    private View view2131297913;

    public ModifyCameraActivity_ViewBinding(ModifyCameraActivity target) {
        // With no explicit root, lookups start from the window's decor view, so the content view
        // must already be set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyCameraActivity_ViewBinding(final ModifyCameraActivity target, View source) {
        this.target = target;

        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.tv_modifyid = Utils.findRequiredViewAsType(source, R.id.modifytv_id, "field 'tv_modifyid'", TextView.class);
        target.edt_modifyname = Utils.findRequiredViewAsType(source, R.id.modifyedt_name, "field 'edt_modifyname'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tvMonitorGroupName, "field 'tvMonitorGroupName' and method 'onViewClicked'");
        target.tvMonitorGroupName = Utils.castView(view, R.id.tvMonitorGroupName, "field 'tvMonitorGroupName'", TextView.class);
        // Held only so unbind can remove this listener later.
        view2131298893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modifytv_sub, "field 'tv_modifysub' and method 'onViewClicked'");
        target.tv_modifysub = Utils.castView(view, R.id.modifytv_sub, "field 'tv_modifysub'", TextView.class);
        view2131297913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyCameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any later unbind hit the check above and throw.
        this.target = null;

        target.tvTitleToolbar = null;
        target.tv_modifyid = null;
        target.edt_modifyname = null;
        target.tvMonitorGroupName = null;
        target.tv_modifysub = null;

        view2131298893.setOnClickListener(null);
        view2131298893 = null;
        view2131297913.setOnClickListener(null);
        view2131297913 = null;
    }
}
