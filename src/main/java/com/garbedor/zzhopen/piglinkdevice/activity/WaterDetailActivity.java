/*
 * Single-house water-meter screen that hosts a WaterDetailFragment with a WaterDetailPresenter. It
 * also times each visible period and reports it through AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.WaterDetailFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.WaterDetailPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class WaterDetailActivity extends BaseActivity {

    /**
     * Set to the wall-clock start of the current visible period; it is zero until the first
     * onResume.
     */
    private long mStartTimeL;

    @Override
    public void initView() {
        setActivityTitle("单舍水表");
        WaterDetailFragment fragment = (WaterDetailFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_piglink_usual);
        // A new fragment is added only when none was restored, so the container never holds two.
        if (fragment == null) {
            fragment = WaterDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_piglink_usual);
        }

        // Create the presenter
        new WaterDetailPresenter(
                this,
                fragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_piglink_usual;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each report covers only the latest resume-to-pause span.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Sends the fixed code "1B321" with the start and end times; for example, a resume at 1000
        // ms and a pause at 4000 ms report a 3000 ms visit.
        new AppUeAssist().appUeAssist(this, "1B321", mStartTimeL,System.currentTimeMillis());
    }
}
