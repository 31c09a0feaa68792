/*
 * Shows PSY statistics by placing a PsyStatisticalFragment in frame_base of activity_basereport.
 * Unlike the other report activities, it creates no presenter, so the fragment is the only object
 * this activity sets up.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.PsyStatisticalFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 *PSY
 */
public class PsyActivity extends BaseActivity {

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("PSY统计");
        // Looking up frame_base first keeps a restored fragment instead of adding a duplicate.
        PsyStatisticalFragment psyStatisticalFragment = (PsyStatisticalFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (psyStatisticalFragment == null) {
            psyStatisticalFragment = psyStatisticalFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), psyStatisticalFragment, R.id.frame_base);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }

}
