/*
 * Market-pig death and culling record screen: initView reuses or adds a
 * CommercialDeathRecordFragment in frame_record and keeps it in a field. onKeyDown gives that
 * fragment first say over the back key.
 */
package com.garbedor.zzhopen.record.activity;

import android.view.KeyEvent;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.CommercialDeathRecordFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：商品猪死淘
 */
public class CommercialDeathRecordActivity extends BaseActivity{

    /**
     * Assigned in initView to the restored or newly added fragment, and null until then.
     */
    CommercialDeathRecordFragment commercialDeathRecordFragment;

    @Override
    public void initView() {
        setActivityTitle("商品猪死淘记录");
        commercialDeathRecordFragment = (CommercialDeathRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (commercialDeathRecordFragment == null){
            commercialDeathRecordFragment = CommercialDeathRecordFragment.newInstance();

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),commercialDeathRecordFragment,R.id.frame_record);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // instanceof also rejects null, so before initView assigns the field, back goes
            // straight to super. A cancleSelect() result of 1 consumes the key.
            if (commercialDeathRecordFragment instanceof CommercialDeathRecordFragment && commercialDeathRecordFragment.cancleSelect() == 1) {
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
