/*
 * Shows the total goal analysis screen. initView sets the toolbar title and the second label's
 * scoring-standard text, then reuses the fragment already in frame_analysis or adds a new one. It
 * pairs that fragment with a TotalGoalAnalysisPresenter. Both labels come from the
 * activity_analysis_tv_usual layout returned by getLayoutResId.
 */
package com.garbedor.zzhopen.analysis.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.fragment.TotalGoalAnalysisFragment;
import com.garbedor.zzhopen.analysis.presenter.TotalGoalAnalysisPresenter;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 总目标分析
 */
public class TotalGoalAnalysisActivity extends BaseActivity {

    /**
     * Holds the tv_confirm_analysis view found in initView.
     */
    private  TextView mTvConfirmToolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_analysis_tv_usual;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        TextView tvToolbar = findViewById(R.id.tv_page_name);
        mTvConfirmToolbar = findViewById(R.id.tv_confirm_analysis);
        tvToolbar.setText("总目标分析");
        mTvConfirmToolbar.setText("评分标准");
        TotalGoalAnalysisFragment fragment = (TotalGoalAnalysisFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_analysis);
        // A fragment restored by the FragmentManager is reused, so that only one instance is
        // attached to the container.
        if (fragment == null) {
            fragment = TotalGoalAnalysisFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.frame_analysis);
        }
        new TotalGoalAnalysisPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
