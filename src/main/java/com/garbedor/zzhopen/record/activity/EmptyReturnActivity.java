/*
 * Sow non-pregnancy, abortion and return-to-heat record screen: initView reuses or adds an
 * EmptyReturnFragment in frame_record and pairs it with an EmptyReturnPresenter.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.EmptyReturnFragment;
import com.garbedor.zzhopen.record.presenter.EmptyReturnPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：空怀流产返情记录
 */
public class EmptyReturnActivity extends BaseActivity{

    @Override
    public void initView() {
        setActivityTitle("母猪流空返记录");
        // A fragment restored after recreation is reused; a new one is added only when
        // frame_record is empty.
        EmptyReturnFragment emptyReturnFragment = (EmptyReturnFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (emptyReturnFragment == null){
            emptyReturnFragment = EmptyReturnFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),emptyReturnFragment,R.id.frame_record);
        }
        // Made after the lookup so it gets the fragment actually shown.
        EmptyReturnPresenter emptyReturnPresenter = new EmptyReturnPresenter(this, emptyReturnFragment);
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
