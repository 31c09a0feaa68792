/*
 * Hosts the net production analysis fragment in frame_analysis under the title set in initView. If
 * the FragmentManager already holds a fragment there, for example after recreation, it is reused;
 * otherwise a new one is added. The activity and fragment are then passed to a new
 * NetProductionAnalysisPresenter.
 */
package com.garbedor.zzhopen.analysis.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.fragment.NetProductionAnalysisFragment;
import com.garbedor.zzhopen.analysis.presenter.NetProductionAnalysisPresenter;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 净产量分析
 */
public class NetProductionAnalysisActivity extends BaseActivity{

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
        setActivityTitle("净产量分析");

        NetProductionAnalysisFragment fragment = (NetProductionAnalysisFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_analysis);
        // Only a missing fragment is created, so a restored one is not covered by a second copy.
        if (fragment == null) {
            fragment = NetProductionAnalysisFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.frame_analysis);
        }
        new NetProductionAnalysisPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }


}
