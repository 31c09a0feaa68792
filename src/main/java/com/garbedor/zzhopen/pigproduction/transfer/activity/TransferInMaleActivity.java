/*
 * Hosts the male transfer-in screen: it sets the title, reuses the fragment already in the frame
 * container or adds a new one, and binds a new TransferInMalePresenter to that fragment.
 */
package com.garbedor.zzhopen.pigproduction.transfer.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.transfer.fragment.TransferInMaleFragment;
import com.garbedor.zzhopen.pigproduction.transfer.presenter.TransferInMalePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class TransferInMaleActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.title_transfer_in_male));

        // The lookup first keeps a fragment that the fragment manager has already restored from
        // being added a second time; a new presenter is bound on each call either way.
        TransferInMaleFragment mTransferInMaleFragment = (TransferInMaleFragment) getSupportFragmentManager().findFragmentById(R.id.frame_transferInMale);
        if (mTransferInMaleFragment == null) {
            mTransferInMaleFragment = TransferInMaleFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mTransferInMaleFragment, R.id.frame_transferInMale);
        }
        new TransferInMalePresenter(this, mTransferInMaleFragment);


    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transferinmale;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
