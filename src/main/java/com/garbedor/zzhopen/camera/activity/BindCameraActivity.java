/*
 * Hosts the camera-binding screen. It supplies the activity_bind_camrea layout, and initView sets
 * the title from the same string the add-camera screen uses, then attaches a BindCameraFragment to
 * frame_bindCamrea. The listener and data hooks are empty.
 */
package com.garbedor.zzhopen.camera.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.camera.fragment.BindCameraFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class BindCameraActivity extends BaseActivity {


    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle(R.string.desc_title_addcamrea);
        //初始化Fragmnet
        BindCameraFragment mBindCameraFragment = (BindCameraFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_bindCamrea);
        // A BindCameraFragment restored into frame_bindCamrea is kept as it is. A new one is added
        // only when the container is empty, so recreation never shows two.
        if (mBindCameraFragment == null) {
            mBindCameraFragment = BindCameraFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mBindCameraFragment, R.id.frame_bindCamrea);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_camrea;
    }
}
