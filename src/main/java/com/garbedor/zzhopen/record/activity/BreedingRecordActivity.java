/*
 * Mating record screen: initView reuses or adds a BreedingRecordFragment in frame_record and
 * stores it, so onKeyDown can let the fragment handle back first. No presenter is created here.
 */
package com.garbedor.zzhopen.record.activity;

import android.view.KeyEvent;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.BreedingRecordFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：配种记录
 */
public class BreedingRecordActivity extends BaseActivity{
    BreedingRecordFragment breedingRecordFragment;

    @Override
    public void initView() {
        setActivityTitle("配种记录");
        // A fragment already restored into frame_record after recreation is reused instead of
        // adding another.
        breedingRecordFragment = (BreedingRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (breedingRecordFragment == null){
            breedingRecordFragment = BreedingRecordFragment.newInstance();

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),breedingRecordFragment,R.id.frame_record);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When cancleSelect() returns 1 the back press is consumed and the activity stays
            // open; otherwise super.onKeyDown runs as usual.
            if (breedingRecordFragment instanceof BreedingRecordFragment && breedingRecordFragment.cancleSelect() == 1) {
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
