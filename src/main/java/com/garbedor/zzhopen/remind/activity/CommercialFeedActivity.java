/*
 * Sets a fixed toolbar title, places a CommercialFeedFragment in frame_remind of
 * activity_remindkind, and creates a CommercialFeedPresenter that receives both this activity and
 * that fragment.
 */
package com.garbedor.zzhopen.remind.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.CommercialFeedFragment;
import com.garbedor.zzhopen.remind.presenter.CommercialFeedPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class CommercialFeedActivity extends BaseActivity{
    @Override
    public void initView()
    {
        setActivityTitle("商品猪换料");
        // The container is checked first so a fragment restored by the FragmentManager is reused
        // instead of a duplicate being added.
        CommercialFeedFragment fragment = (CommercialFeedFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_remind);
        if (fragment == null) {
            fragment = CommercialFeedFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_remind);
        }
        // Built after the fragment is resolved, so the presenter gets the instance actually on
        // screen; the new object is not kept in a field here.
        new CommercialFeedPresenter(this,fragment);
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remindkind;
    }
}
