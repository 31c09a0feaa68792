/*
 * Opens the camera-capture record screen, reusing a restored fragment in the shared container or
 * adding a new one. A presenter is created for that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.DoorImgRecordFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.DoorImgRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class DoorImgRecordActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("摄像抓拍");
        DoorImgRecordFragment recordFragment = (DoorImgRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_piglink_usual);
        // Adds a fragment only when the container is empty, avoiding a duplicate after the
        // activity is recreated.
        if (recordFragment == null) {
            recordFragment = DoorImgRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), recordFragment, R.id.frame_piglink_usual);

        }
        // The presenter is constructed for the fragment in place and not kept by this activity.
        new DoorImgRecordPresenter(this, recordFragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_piglink_usual;
    }

}
