/*
 * Market-pig transfer record screen: initView reuses or adds a CommercialPigTransferFragment in
 * frame_record and pairs it with a CommercialPigTransferPresenter built from this activity and
 * that fragment.
 */
package com.garbedor.zzhopen.record.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.record.fragment.CommercialPigTransferFragment;
import com.garbedor.zzhopen.record.presenter.CommercialPigTransferPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 描述：商品猪调拨
 */
public class CommercialPigTransferActivity extends BaseActivity{
    @Override
    public void initView() {
        setActivityTitle("商品猪调拨记录");
        // Reusing the fragment the FragmentManager restored after recreation keeps a second copy
        // out of the container.
        CommercialPigTransferFragment commercialPigTransferFragment = (CommercialPigTransferFragment) getSupportFragmentManager().findFragmentById(R.id.frame_record);
        if (commercialPigTransferFragment == null){
            commercialPigTransferFragment = CommercialPigTransferFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),commercialPigTransferFragment,R.id.frame_record);
        }
        CommercialPigTransferPresenter pigPigTransferPresenter = new CommercialPigTransferPresenter(this, commercialPigTransferFragment);
    }

    @Override
    public int getLayoutResId() {
        // Uses the same record layout as the sibling screens, so it must hold frame_record for the
        // lookup in initView.
        return R.layout.activity_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
