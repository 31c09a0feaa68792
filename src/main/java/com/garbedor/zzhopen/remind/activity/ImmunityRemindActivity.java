/*
 * Titles the screen from the "title" extra, then places an ImmunityRemindFragment in frame_remind
 * and hands it, together with this activity, to a new ImmunityPresenter.
 */
package com.garbedor.zzhopen.remind.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.ImmunityRemindFragment;
import com.garbedor.zzhopen.remind.presenter.ImmunityPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class ImmunityRemindActivity extends BaseActivity {

    @Override
    public void initView() {
        // No default is given, so a caller that leaves out the extra passes null to
        // setActivityTitle.
        String title = getIntent().getStringExtra("title");
        setActivityTitle(title);
        // A fragment already in the container, for example after recreation, is reused rather than
        // added twice.
        ImmunityRemindFragment fragment = (ImmunityRemindFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_remind);
        if (fragment == null) {
            fragment = ImmunityRemindFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_remind);
        }
        // The presenter is not stored here; it receives the fragment resolved above, whether that
        // one was reused or new.
        new ImmunityPresenter(this, fragment);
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
