/*
 * Binds the fragment's views by id and routes clicks on the update and address views to
 * onViewClicked, and unbind reverses all of it. Both listeners are DebouncingOnClickListener,
 * which drops rapid repeat clicks.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

/**
 *修改公司信息
 */
public class UpdateCompanyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and set to null there to mark the binding as cleared.
     */
    private UpdateCompanyFragment target;
    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view7f090daa;
    private View view7f090d8c;

    public UpdateCompanyFragment_ViewBinding(final UpdateCompanyFragment target, View source) {
        this.target = target;
        View viewTvAddrssCompany ;
        View viewTvUpdateCompany ;


        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the description text appears in that error.
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etaddress_detail, "field 'etAddressDetail'", EditText.class);
        target.etNameCompany = Utils.findRequiredViewAsType(source, R.id.etname_company, "field 'etNameCompany'", EditText.class);
        target.etNameLink = Utils.findRequiredViewAsType(source, R.id.etname_link, "field 'etNameLink'", EditText.class);

        target.etTelLink = Utils.findRequiredViewAsType(source, R.id.ettel_link, "field 'etTelLink'", EditText.class);

        // Each clickable view is looked up once and then used both for its field and as the click
        // source.
        viewTvUpdateCompany = Utils.findRequiredView(source, R.id.tv_updateCompany, "field 'tvUpdateCompany' and method 'onViewClicked'");
        target.tvUpdateCompany = Utils.castView(viewTvUpdateCompany, R.id.tv_updateCompany, "field 'tvUpdateCompany'", TextView.class);
        view7f090d8c = viewTvUpdateCompany;
        viewTvUpdateCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTvAddrssCompany = Utils.findRequiredView(source, R.id.tvaddrss_company, "field 'tvAddrssCompany' and method 'onViewClicked'");
        target.tvAddrssCompany = Utils.castView(viewTvAddrssCompany, R.id.tvaddrss_company, "field 'tvAddrssCompany'", TextView.class);
        view7f090daa = viewTvAddrssCompany;
        viewTvAddrssCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        UpdateCompanyFragment target = this.target;
        // A second unbind fails here, before it could touch views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etAddressDetail = null;
        target.etNameCompany = null;
        target.etNameLink = null;
        target.tvAddrssCompany = null;
        target.etTelLink = null;
        target.tvUpdateCompany = null;

        // The anonymous listeners capture the fragment, so removing them keeps these views from
        // holding it after unbind.
        view7f090daa.setOnClickListener(null);
        view7f090daa = null;
        view7f090d8c.setOnClickListener(null);
        view7f090d8c = null;

    }
}
