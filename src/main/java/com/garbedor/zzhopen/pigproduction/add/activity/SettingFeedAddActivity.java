/*
 * Feed-change add screen that hosts a SettingFeedAddFragment in the frame_growFat container of the
 * activity_growfat layout and ties it to a SettingFeedAddPresenter. initView first finds or adds
 * the fragment and then builds the presenter.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.SettingFeedAddFragment;
import com.garbedor.zzhopen.pigproduction.add.presenter.SettingFeedAddPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 换料添加页面
 */
public class SettingFeedAddActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_growfat;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("换料添加");

        SettingFeedAddFragment retrievalPigsFragment = (SettingFeedAddFragment ) getSupportFragmentManager().findFragmentById(R.id.frame_growFat);
        // A null lookup means nothing sits in frame_growFat yet. Only then is a fragment created
        // and added, so a restored one is reused.
        if (retrievalPigsFragment == null) {
            retrievalPigsFragment = SettingFeedAddFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), retrievalPigsFragment, R.id.frame_growFat);
        }
        // This presenter is not stored. It is constructed again on every initView call with this
        // activity and the current fragment.
        new SettingFeedAddPresenter(this, retrievalPigsFragment);
    }
}
