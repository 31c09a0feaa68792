/*
 * Commercial breeding-pig sales screen: initView reuses or adds a BoarSaleRecordFragment in
 * frame_record and binds a BoarSaleRecordPresenter to it. It keeps the fragment in a field for
 * onKeyDown's back-key handling.
 */
package com.garbedor.zzhopen.record.activity;

import android.view.KeyEvent;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.BoarSaleRecordFragment;
import com.garbedor.zzhopen.record.presenter.BoarSaleRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：商品种猪销售
 */
public class BoarSaleRecordActivity extends BaseActivity {
    /**
     * Holds whichever fragment initView settled on, restored or new.
     */
    BoarSaleRecordFragment boarSaleRecordFragment;

    @Override
    public void initView() {
        setActivityTitle("商品种猪销售");
        boarSaleRecordFragment = (BoarSaleRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (boarSaleRecordFragment == null){
            boarSaleRecordFragment = BoarSaleRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), boarSaleRecordFragment, R.id.frame_record);
        }
        // Created after the lookup so the presenter is tied to the instance actually displayed.
        BoarSaleRecordPresenter boarSaleRecordPresenter = new BoarSaleRecordPresenter(this, boarSaleRecordFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down phase of back is checked. A cancleSelect() result of 1 swallows it; 0 or
        // any other value, or a null field, lets the default back behaviour run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (boarSaleRecordFragment instanceof BoarSaleRecordFragment && boarSaleRecordFragment.cancleSelect() == 1) {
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
