/*
 * Screen that hosts the safety-analysis fragment in R.id.frame_safe_analysis and pairs it with a
 * SafeAnalysisPresenter built from this activity and that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.SafeAnalysisFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.SafeAnalysisPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class SafeAnalysisActivity extends BaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        // After recreation the fragment manager restores the earlier fragment, so reusing it
        // avoids adding a second copy.
        SafeAnalysisFragment safeAnalysisFragment =(SafeAnalysisFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_safe_analysis);
        // Only a missing fragment is created and added to the container.
        if(safeAnalysisFragment==null){
            safeAnalysisFragment = SafeAnalysisFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    safeAnalysisFragment,R.id.frame_safe_analysis);
        }

        // Create the presenter
        new SafeAnalysisPresenter(
                this,
                safeAnalysisFragment);

    }

    /**
     * The layout must contain frame_safe_analysis for the lookup above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_safe_analysis;
    }

    @Override
    protected void initData() {

    }
}
