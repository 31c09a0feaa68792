/*
 * Breeding-boar death and culling record screen: initView puts a BoarDeathRecordFragment into
 * frame_record and keeps it in a field, so onKeyDown can let the fragment cancel a selection
 * before back closes the activity.
 */
package com.garbedor.zzhopen.record.activity;

import android.view.KeyEvent;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.BoarDeathRecordFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：种猪死淘
 */
public class BoarDeathRecordActivity extends BaseActivity{
    /**
     * Set in initView to either the restored fragment or a new one, and read by onKeyDown.
     */
    BoarDeathRecordFragment boarDeathRecordFragment;

    @Override
    public void initView() {
        setActivityTitle("种猪死淘记录");
        boarDeathRecordFragment = (BoarDeathRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (boarDeathRecordFragment == null){
            boarDeathRecordFragment = BoarDeathRecordFragment.newInstance();

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),boarDeathRecordFragment,R.id.frame_record);
        }
    }

    /**
     * On a back press, a cancleSelect() result of 1 consumes the event and the activity stays
     * open. Any other result falls through to the default handling, as does a null field, since
     * instanceof fails on null.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (boarDeathRecordFragment instanceof BoarDeathRecordFragment && boarDeathRecordFragment.cancleSelect() == 1) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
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
