/*
 * Connects the pig farm form's fields to views in its inflated layout and sends clicks on the
 * region and submit views to onViewClicked. The constructor looks up each view by id and type.
 * unbind clears the fields and listeners, so the views no longer refer to the fragment.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class UpdatePigFarmFragment_ViewBinding implements Unbinder {
    private UpdatePigFarmFragment target;

    private View tvPigfarmAddrssCompanyView;
    private View tvUpdatePigfarmView;

    /**
     * Each lookup fails with the quoted field description if the id is missing from the layout or
     * the view has the wrong type.
     */
    public UpdatePigFarmFragment_ViewBinding(final UpdatePigFarmFragment target, View source) {
        this.target = target;

        target.etNamePigfarm = Utils.findRequiredViewAsType(source, R.id.etname_pigfarm, "field 'etNamePigfarm'", EditText.class);
        target.etPigfarmNameLink = Utils.findRequiredViewAsType(source, R.id.etpigfarmname_link, "field 'etPigfarmNameLink'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvpigfarmaddrss_company, "field 'tvPigfarmAddrssCompany' and method 'onViewClicked'");
        target.tvPigfarmAddrssCompany = Utils.castView(view, R.id.tvpigfarmaddrss_company, "field 'tvPigfarmAddrssCompany'", TextView.class);
        // Kept so that unbind can remove the listener again.
        tvPigfarmAddrssCompanyView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPigfarmTelLink = Utils.findRequiredViewAsType(source, R.id.etpigfarmtel_link, "field 'etPigfarmTelLink'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_updatePigfarm, "field 'tvUpdatePigfarm' and method 'onViewClicked'");
        target.tvUpdatePigfarm = Utils.castView(view, R.id.tv_updatePigfarm, "field 'tvUpdatePigfarm'", TextView.class);
        tvUpdatePigfarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdatePigFarmFragment target = this.target;
        // A second unbind throws, so the fragment must call it only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNamePigfarm = null;
        target.etPigfarmNameLink = null;
        target.tvPigfarmAddrssCompany = null;
        target.etPigfarmTelLink = null;
        target.tvUpdatePigfarm = null;
        target.etAddressDetail = null;

        // Removing the listeners drops the views' references to the fragment.
        tvPigfarmAddrssCompanyView.setOnClickListener(null); 
        tvPigfarmAddrssCompanyView = null;
        tvUpdatePigfarmView.setOnClickListener(null); 
        tvUpdatePigfarmView = null;
    }
}
