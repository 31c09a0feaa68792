/*
 * Connects ModifyEarIdActivity's annotated fields and its click handler to the layout. The
 * constructor looks up the three views and both clickable rows, and gives each row a debouncing
 * listener that calls onViewClicked. Lookups fail fast, because findRequiredView throws when an id
 * is missing, and unbind clears everything it set.
 */
package com.garbedor.zzhopen.usual;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ModifyEarIdActivity_ViewBinding implements Unbinder {
    private ModifyEarIdActivity target;

    private View linModifyView;
    private View linBluetoothSetView;

    public ModifyEarIdActivity_ViewBinding(ModifyEarIdActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyEarIdActivity_ViewBinding(final ModifyEarIdActivity target, View source) {
        this.target = target;
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
        target.tvNowEarId = Utils.findRequiredViewAsType(source, R.id.tv_nowEarId, "field 'tvNowEarId'", TextView.class);
        target.edtEarId = Utils.findRequiredViewAsType(source, R.id.edt_NewEarId, "field 'edtEarId'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.lin_modify, "method 'onViewClicked'");
        linModifyView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap sends one modify command.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_bluetoothset, "method 'onViewClicked'");
        linBluetoothSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyEarIdActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceName = null;
        target.tvNowEarId = null;
        target.edtEarId = null;
        linModifyView.setOnClickListener(null);
        linModifyView = null;
        linBluetoothSetView.setOnClickListener(null);
        linBluetoothSetView = null;
    }
}
