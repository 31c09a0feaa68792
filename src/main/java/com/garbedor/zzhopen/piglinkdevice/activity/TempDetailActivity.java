/*
 * Body-temperature screen that sets its title, reuses or adds a TempDetailFragment in
 * frame_piglink_usual and creates a TempDetailPresenter for that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.TempDetailFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.TempDetailPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class TempDetailActivity extends BaseActivity {
    @Override
    public void initView() {
        // The title text reads as "body temperature".
        setActivityTitle("体温");
        TempDetailFragment fragment = (TempDetailFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_piglink_usual);
        // A fragment is created only when none was restored, so recreation keeps a single
        // instance.
        if (fragment == null) {
            fragment = TempDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_piglink_usual);
        }

        // Create the presenter
        new TempDetailPresenter(
                this,
                fragment);
    }

    /**
     * Shared layout whose frame_piglink_usual container holds the fragment.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_piglink_usual;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
