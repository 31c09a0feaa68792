package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.ComprehensiveReportFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 综合报表 of one farm, opened from a farm row of the group report. The fragment reads the
 * extras loginToken, pigfarmId, startDate, endDate and type from this activity's intent.
 */
public class ComprehensiveReportActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle(getIntent().getStringExtra("title"));
        ComprehensiveReportFragment fragment = (ComprehensiveReportFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = ComprehensiveReportFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_base);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
