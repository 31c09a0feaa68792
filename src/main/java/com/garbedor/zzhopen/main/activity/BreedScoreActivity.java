/*
 * Hosts a BreedScoreFragment under a fixed title, clears the text of the title bar's right button,
 * and connects the fragment to a SmartPigPresenter.
 */
package com.garbedor.zzhopen.main.activity;

import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.main.fragment.BreedScoreFragment;
import com.garbedor.zzhopen.main.presenter.SmartPigPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class BreedScoreActivity extends BaseActivity {
    @Override
    public void initView() {
        TextView title = findViewById(R.id.tv_title);
        TextView right_button = findViewById(R.id.title_edit);
        title.setText("评分标准");
        right_button.setText("");
        // Looks the fragment up first, so a fragment the manager restored after recreation is
        // reused instead of a second one being added.
        BreedScoreFragment smartPigFragment = (BreedScoreFragment) getSupportFragmentManager().findFragmentById(R.id.frame_AnalysisTarget);
        if (smartPigFragment==null){
            smartPigFragment = BreedScoreFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),smartPigFragment, R.id.frame_AnalysisTarget);
        }
        // A new presenter is built on every initView, also for a reused fragment; the activity
        // keeps no reference to it.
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
