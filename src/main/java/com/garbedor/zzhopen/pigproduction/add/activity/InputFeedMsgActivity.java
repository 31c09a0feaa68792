/*
 * Screen that hosts an InputFeedMsgFragment. It uses the same activity_inputfeedmsg layout and
 * frame_inputFeedMsg container as InputFeedKindActivity, but creates no presenter.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputFeedMsgFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 饲料使用页面
 */
public class InputFeedMsgActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inputfeedmsg;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("饲料使用");

        InputFeedMsgFragment retrievalPigsFragment = (InputFeedMsgFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_inputFeedMsg);
        // The fragment is only added when the container is empty, so a restored instance is kept
        // instead of being doubled.
        if (retrievalPigsFragment == null) {
            retrievalPigsFragment = InputFeedMsgFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), retrievalPigsFragment, R.id.frame_inputFeedMsg);
        }
    }
}
