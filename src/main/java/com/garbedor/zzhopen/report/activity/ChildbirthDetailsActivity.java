/*
 * Shows farrowing details in its own activity_childbirth_details layout. initView puts a
 * ChildbirthDetailsFragment into the frameChildbirthDetails container unless one is already there,
 * then ties a ChildbirthDetailsPresenter to that fragment.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.ChildbirthDetailsFragment;
import com.garbedor.zzhopen.report.presenter.ChildbirthDetailsPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 分娩详情
 */
public class ChildbirthDetailsActivity extends BaseActivity{
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle("分娩详情");
        // The lookup id must match the id used in the add below and must exist in
        // activity_childbirth_details. Otherwise a restored fragment would be missed and a
        // duplicate added.
        ChildbirthDetailsFragment childbirthDetailsFragment = (ChildbirthDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.frameChildbirthDetails);
        if (childbirthDetailsFragment == null) {
            childbirthDetailsFragment = childbirthDetailsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), childbirthDetailsFragment, R.id.frameChildbirthDetails);
        }
        ChildbirthDetailsPresenter childbirthDetailsPresenter = new ChildbirthDetailsPresenter(this, childbirthDetailsFragment);
    }

    /**
     * The layout returned here has to provide the frameChildbirthDetails container that initView
     * fills.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_childbirth_details;
    }
}
