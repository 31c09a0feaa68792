/*
 * Parameter settings screen opened from RemindKindActivity's toolbar button: a WarnSetFragment is
 * placed in frame_remind and wired to a new WarnSetPresenter together with this activity.
 */
package com.garbedor.zzhopen.remind.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.WarnSetFragment;
import com.garbedor.zzhopen.remind.presenter.WarnSetPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class WarnSetActivity extends BaseActivity{

    @Override
    public void initView() {
        setActivityTitle("参数设置");
        // A fragment already in the container is reused, so recreation does not add another.
        WarnSetFragment fragment = (WarnSetFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_remind);
        if (fragment == null) {
            fragment = WarnSetFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_remind);
        }
        // Receives the fragment resolved above; the presenter is not stored by this activity.
        new WarnSetPresenter(this,fragment);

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
