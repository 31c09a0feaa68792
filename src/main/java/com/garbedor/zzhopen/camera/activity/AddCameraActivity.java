/*
 * Shows the add-camera screen. It supplies the activity_add_camrea layout, and initView sets the
 * screen title and places a single AddCameraFragment in the frame_addCamrea container. The
 * listener and data hooks do nothing.
 */
package com.garbedor.zzhopen.camera.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.camera.fragment.AddCameraFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class AddCameraActivity extends BaseActivity {


    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle(R.string.desc_title_addcamrea);
        //初始化Fragmnet
        AddCameraFragment mAddCameraFragment = (AddCameraFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_addCamrea);
        // A fragment already in the container is reused. This happens, for example, after the
        // framework recreates the activity and restores its fragments, and reusing it keeps a
        // second copy from being stacked on top.
        if (mAddCameraFragment == null) {
            mAddCameraFragment = AddCameraFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mAddCameraFragment, R.id.frame_addCamrea);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_camrea;
    }
}
