/*
 * Hosts the list of reports. initView puts a ProductReportFragment into frame_base of
 * activity_frame_report, reusing one the FragmentManager already holds. Unlike the detail screens,
 * it sets no title and creates no presenter.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.ProductReportFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 报表列表
 */
public class ReportActivity extends BaseActivity {
    /**
     * Holds whichever fragment initView found or created, for later use by this activity.
     */
    ProductReportFragment fragment;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        fragment = (ProductReportFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            // newInstance is called on the class here, unlike the instance-style calls in the
            // sibling activities.
            fragment = ProductReportFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_base);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_report;
    }
}
