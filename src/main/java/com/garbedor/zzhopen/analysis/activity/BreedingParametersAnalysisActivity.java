/*
 * Shows the performance analysis fragment with a toolbar label that opens BreedScoreActivity.
 * initData takes loginToken, pigfarmId and the score bean from the launching intent. initView sets
 * the toolbar texts, reuses or adds the fragment, and pairs it with a TotalGoalAnalysisPresenter.
 * initListener forwards the three values under the same extra keys when the label is tapped.
 */
package com.garbedor.zzhopen.analysis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.fragment.BreedingParametersAnalysisFragment;
import com.garbedor.zzhopen.analysis.presenter.TotalGoalAnalysisPresenter;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.main.activity.BreedScoreActivity;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 总性能分析
 */
public class BreedingParametersAnalysisActivity extends BaseActivity {

    /**
     * Assigned in initView; initListener dereferences it, so initView must have run before
     * initListener.
     */
    private  TextView mTvConfirmToolbar;

    private String mLoginToken;
    private String mPigfarmId;
    private BreedDateBean.ResourceBean bean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_analysis_tv_usual;
    }

    @Override
    public void initView() {
        TextView tvToolbar = findViewById(R.id.tv_page_name);
        mTvConfirmToolbar = findViewById(R.id.tv_confirm_analysis);
        tvToolbar.setText("总性能分析");
        mTvConfirmToolbar.setText("评分标准");
        BreedingParametersAnalysisFragment fragment = (BreedingParametersAnalysisFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_analysis);
        // A fragment already restored into frame_analysis is kept, so only one instance is
        // attached to the container.
        if (fragment == null) {
            fragment = BreedingParametersAnalysisFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.frame_analysis);
        }
        new TotalGoalAnalysisPresenter(this, fragment);
    }

    @Override
    protected void initListener() {
        mTvConfirmToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read at tap time, so whatever initData stored, including null for
                // an absent extra, is passed on unchanged.
                Intent intent = new Intent(BreedingParametersAnalysisActivity.this, BreedScoreActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("score", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");
        // getSerializableExtra returns null when the extra is missing, and the cast accepts null,
        // so bean may be null here.
        bean= (BreedDateBean.ResourceBean) intent.getSerializableExtra("score");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
