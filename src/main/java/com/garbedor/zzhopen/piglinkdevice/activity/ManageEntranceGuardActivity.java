/*
 * Shows the device management screen: it puts the management fragment into the shared container
 * and pairs it with a presenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.ManageEntranceGuardFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.ManageEntranceGuardPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class ManageEntranceGuardActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("设备管理");
        ManageEntranceGuardFragment manageFragment = (ManageEntranceGuardFragment) getSupportFragmentManager().findFragmentById(R.id.frame_piglink_usual);
        // The fragment is created and added only if the container holds none, so recreation reuses
        // the restored instance.
        if (manageFragment == null) {
            manageFragment = ManageEntranceGuardFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), manageFragment, R.id.frame_piglink_usual);

        }
        // The presenter is built against the fragment in place each time initView runs and is not
        // held by the activity.
        new ManageEntranceGuardPresenter(this, manageFragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_piglink_usual;
    }

}
