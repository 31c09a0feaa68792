/*
 * Shows the daily-gain analysis screen by placing its fragment in the shared single-frame layout.
 * A presenter is created and wired to that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.DailyGainAnalysisFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.DailyGainAnalysisPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class DailyGainAnalysisActivity extends BaseActivity {


    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("日增重分析");
        DailyGainAnalysisFragment analysisFragment = (DailyGainAnalysisFragment) getSupportFragmentManager().findFragmentById(R.id.frame_piglink_usual);
        // Only adds a new fragment when the container has none, so a fragment restored by the
        // fragment manager is reused instead of stacked.
        if (analysisFragment == null) {
            analysisFragment = DailyGainAnalysisFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), analysisFragment, R.id.frame_piglink_usual);

        }
        // Pairs the presenter with whichever fragment is in place, new or restored; this class
        // keeps no reference to it.
        new DailyGainAnalysisPresenter(this, analysisFragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_piglink_usual;
    }

}
