/*
 * Hosts a single BrithNewsFragment in the frame_remind container of activity_remindkind and titles
 * the screen from the "title" intent extra; unlike the sibling reminder screens, it creates no
 * presenter.
 */
package com.garbedor.zzhopen.remind.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.BrithNewsFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class BrithNewsActivity extends BaseActivity{
    @Override
    public void initView()
    {
        String title = getIntent().getStringExtra("title");
        setActivityTitle(title);
        // A fragment already in the container, such as one the FragmentManager restored after
        // recreation, is reused so a second copy is not stacked on top.
        BrithNewsFragment fragment = (BrithNewsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_remind);
        if (fragment == null) {
            fragment = BrithNewsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_remind);
        }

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
