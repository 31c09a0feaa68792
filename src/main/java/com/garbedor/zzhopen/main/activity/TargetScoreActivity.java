/*
 * Follows the same flow as BreedScoreActivity but with a TargetScoreFragment. It sets the same
 * title, clears the right button, places the fragment in the analysis frame of the shared layout
 * and joins it to a SmartPigPresenter.
 */
package com.garbedor.zzhopen.main.activity;

import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.main.fragment.TargetScoreFragment;
import com.garbedor.zzhopen.main.presenter.SmartPigPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class TargetScoreActivity extends BaseActivity {
    @Override
    public void initView() {
        TextView title = findViewById(R.id.tv_title);
        TextView right_button = findViewById(R.id.title_edit);
        title.setText("评分标准");
        right_button.setText("");
        // Finds an existing fragment first, so a restored instance is reused rather than having a
        // new one added on top of it.
        TargetScoreFragment smartPigFragment = (TargetScoreFragment) getSupportFragmentManager().findFragmentById(R.id.frame_AnalysisTarget);
        if (smartPigFragment==null){
            smartPigFragment = TargetScoreFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),smartPigFragment, R.id.frame_AnalysisTarget);
        }
        // A new presenter is made each time initView runs, also for a reused fragment; the
        // activity keeps no reference to it.
        SmartPigPresenter smartPigPresenter = new SmartPigPresenter(this,smartPigFragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_analysis_target;
    }
}
