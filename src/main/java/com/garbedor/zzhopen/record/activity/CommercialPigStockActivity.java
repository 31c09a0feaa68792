/*
 * Market-pig purchase record screen: initView reuses or adds a CommercialPigStockFragment in
 * frame_record and pairs it with a CommercialPigStockPresenter.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.CommercialPigStockFragment;
import com.garbedor.zzhopen.record.presenter.CommercialPigStockPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：商品猪采购记录
 */
public class CommercialPigStockActivity extends BaseActivity{

    @Override
    public void initView() {
        setActivityTitle("商品猪采购记录");
        // Only an empty frame_record gets a new fragment; one restored after recreation is kept,
        // so the screen never shows two.
        CommercialPigStockFragment commercialPigStockFragment = (CommercialPigStockFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (commercialPigStockFragment == null){
            commercialPigStockFragment = CommercialPigStockFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),commercialPigStockFragment,R.id.frame_record);
        }
        // Follows the lookup so the presenter receives the instance that is on screen.
        CommercialPigStockPresenter commercialPigStockPresenter = new CommercialPigStockPresenter(this, commercialPigStockFragment);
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
