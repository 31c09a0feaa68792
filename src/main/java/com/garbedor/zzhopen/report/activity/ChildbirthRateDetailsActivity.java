/*
 * Shows the farrowing-rate details screen. Unlike most report activities, it uses its own layout,
 * activity_childbirth_rate_details, with the frameChildbirthRateDetails container. initView finds
 * or adds the fragment there and then builds a ChildbirthRateDetailsPresenter with this activity
 * and that fragment.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.ChildbirthRateDetailsFragment;
import com.garbedor.zzhopen.report.presenter.ChildbirthRateDetailsPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 分娩率详情
 */
public class ChildbirthRateDetailsActivity extends BaseActivity{
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle("分娩率详情");
        // A non-null result means the FragmentManager restored the fragment, and adding another
        // would stack two in the same container.
        ChildbirthRateDetailsFragment childbirthRateDetailsFragment = (ChildbirthRateDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.frameChildbirthRateDetails);
        if (childbirthRateDetailsFragment == null) {
            childbirthRateDetailsFragment = childbirthRateDetailsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), childbirthRateDetailsFragment, R.id.frameChildbirthRateDetails);
        }
        // The presenter is built after the if-block, so it always receives whichever fragment
        // instance ended up in the container.
        ChildbirthRateDetailsPresenter childbirthRateDetailsPresenter = new ChildbirthRateDetailsPresenter(this, childbirthRateDetailsFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_childbirth_rate_details;
    }
}
