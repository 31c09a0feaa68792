/*
 * Fixed-title reminder screen: a SowFeedFragment is placed in frame_remind of activity_remindkind
 * and handed, with this activity, to a new SowFeedPresenter.
 */
package com.garbedor.zzhopen.remind.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.SowFeedFragment;
import com.garbedor.zzhopen.remind.presenter.SowFeedPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class SowFeedActivity extends BaseActivity{

    @Override
    public void initView() {
        setActivityTitle("母猪换料");
        // Looking in the container first lets a fragment restored after recreation be reused
        // instead of duplicated.
        SowFeedFragment fragment = (SowFeedFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_remind);
        if (fragment == null) {
            fragment = SowFeedFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_remind);
        }
        // Gets whichever fragment instance is now in the container; the presenter is not kept in a
        // field.
        new SowFeedPresenter(this,fragment);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remindkind;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

}
