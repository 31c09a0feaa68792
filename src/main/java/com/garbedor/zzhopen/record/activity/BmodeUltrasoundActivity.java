/*
 * Sow pregnancy-check screen: initView places a BmodeUltrasoundFragment in the frame_record
 * container of the shared record layout, then pairs it with a BmodeUltrasoundPresenter.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.BmodeUltrasoundFragment;
import com.garbedor.zzhopen.record.presenter.BmodeUltrasoundPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：B超
 */
public class BmodeUltrasoundActivity extends BaseActivity{
    @Override
    public void initView() {
        setActivityTitle("母猪妊检");
        // After the activity is recreated, the FragmentManager has already restored the fragment
        // here, so it is reused; a new one is added only when frame_record is empty, so no
        // duplicate stacks up.
        BmodeUltrasoundFragment bmodeUltrasoundFragment = (BmodeUltrasoundFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (bmodeUltrasoundFragment == null){
            bmodeUltrasoundFragment = BmodeUltrasoundFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),bmodeUltrasoundFragment,R.id.frame_record);
        }
        // Built after the lookup so the presenter gets the fragment actually on screen, whether
        // restored or new.
        BmodeUltrasoundPresenter bmodeUltrasoundPresenter = new BmodeUltrasoundPresenter(this, bmodeUltrasoundFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
