/*
 * Connects the pig house form's fields to views in its inflated layout and sends clicks on the
 * type, update and delete views to onViewClicked. The constructor looks up each view by id and
 * type. unbind clears the fields and detaches the listeners, so the views no longer refer to the
 * fragment.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class UpdatePiggeryFragment_ViewBinding implements Unbinder {
    private UpdatePiggeryFragment target;

    private View tvPigpenTypeView;
    private View tvUpdatePiggeryView;
    private View tvDeletePigpenView;

    /**
     * Each lookup fails with the quoted field description when the id is missing from the layout
     * or the view has the wrong type.
     */
    public UpdatePiggeryFragment_ViewBinding(final UpdatePiggeryFragment target, View source) {
        this.target = target;

        target.etNamePigpen = Utils.findRequiredViewAsType(source, R.id.etname_pigpen, "field 'etNamePigpen'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pigpentype, "field 'tvPigpenType' and method 'onViewClicked'");
        target.tvPigpenType = Utils.castView(view, R.id.tv_pigpentype, "field 'tvPigpenType'", TextView.class);
        // Kept so that unbind can detach the listener.
        tvPigpenTypeView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not open two dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_updatePigpen, "field 'tvUpdatePiggery' and method 'onViewClicked'");
        target.tvUpdatePiggery = Utils.castView(view, R.id.tv_updatePigpen, "field 'tvUpdatePiggery'", TextView.class);
        tvUpdatePiggeryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deletePigpen, "field 'tvDeletePigpen' and method 'onViewClicked'");
        target.tvDeletePigpen = Utils.castView(view, R.id.tv_deletePigpen, "field 'tvDeletePigpen'", TextView.class);
        tvDeletePigpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePiggeryFragment target = this.target;
        // A second unbind throws, so the fragment must call it only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNamePigpen = null;
        target.tvPigpenType = null;
        target.tvUpdatePiggery = null;
        target.tvDeletePigpen = null;

        // Detaching the listeners drops the views' references to the fragment.
        tvPigpenTypeView.setOnClickListener(null); 
        tvPigpenTypeView = null;
        tvUpdatePiggeryView.setOnClickListener(null); 
        tvUpdatePiggeryView = null;
        tvDeletePigpenView.setOnClickListener(null); 
        tvDeletePigpenView = null;
    }
}
