/*
 * Hosts the analysis fragment in frame_analysis under the title set in initView. An existing
 * fragment found by that id, as after the activity is recreated, is reused; otherwise a new one is
 * added. A BreedingAnalysisPresenter is then built with this activity and the fragment.
 */
package com.garbedor.zzhopen.analysis.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.fragment.BreedingAnalysisFragment;
import com.garbedor.zzhopen.analysis.presenter.BreedingAnalysisPresenter;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 配种头数分析
 */
public class BreedingAnalysisActivity extends BaseActivity{

    @Override
    public int getLayoutResId() {
        return R.layout.activity_analysis_usual;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        //设置activity名称
        setActivityTitle("配种头数分析");

        BreedingAnalysisFragment fragment = (BreedingAnalysisFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_analysis);
        // Checking first avoids adding a second copy on top of one the FragmentManager has
        // restored.
        if (fragment == null) {
            fragment = BreedingAnalysisFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.frame_analysis);
        }
        new BreedingAnalysisPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }


}
