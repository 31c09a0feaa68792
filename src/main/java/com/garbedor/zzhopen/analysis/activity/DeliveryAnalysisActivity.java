/*
 * Hosts the delivery analysis fragment in frame_analysis under the title set in initView. A
 * fragment already present in that container, as after recreation, is reused; otherwise a new one
 * is added. A DeliveryAnalysisPresenter is then built from this activity and the fragment.
 */
package com.garbedor.zzhopen.analysis.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.fragment.DeliveryAnalysisFragment;
import com.garbedor.zzhopen.analysis.presenter.DeliveryAnalysisPresenter;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 分娩窝数分析
 */
public class DeliveryAnalysisActivity extends BaseActivity{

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
        setActivityTitle("分娩窝数分析");

        DeliveryAnalysisFragment fragment = (DeliveryAnalysisFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_analysis);
        // Looking the fragment up first prevents a duplicate being stacked over one the
        // FragmentManager restored.
        if (fragment == null) {
            fragment = DeliveryAnalysisFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.frame_analysis);
        }
        new DeliveryAnalysisPresenter(this,fragment);
    }

    @Override
    protected void initListener() {

    }

    
}
