/*
 * Screen that hosts an InputFeedKindFragment in frame_inputFeedMsg and pairs it with an
 * InputFeedKindPresenter. initView first finds or adds the fragment, then builds the presenter
 * from this activity and that fragment.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputFeedKindFragment;
import com.garbedor.zzhopen.pigproduction.add.presenter.InputFeedKindPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 新增猪饲料
 */
public class InputFeedKindActivity extends BaseActivity {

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
        setActivityTitle("添加饲料");

        InputFeedKindFragment retrievalPigsFragment = (InputFeedKindFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_inputFeedMsg);
        // The fragment is created and added only when none is already in the container, for
        // example on a first start rather than after recreation.
        if (retrievalPigsFragment == null) {
            retrievalPigsFragment = InputFeedKindFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), retrievalPigsFragment, R.id.frame_inputFeedMsg);
        }
        // The presenter is not kept in a field here. A new one is built on every initView call,
        // whether the fragment was just added or restored.
        new InputFeedKindPresenter(this, retrievalPigsFragment);
    }
}
