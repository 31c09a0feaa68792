/*
 * Hosts the farrowing-room list as one DeliveryRoomFragment in frame_base, paired with a
 * DeliveryRoomPresenter made from this activity and that fragment. BaseActivity's hooks supply the
 * layout, the fragment and the title, and no listeners are set here.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.DeliveryRoomFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.DeliveryRoomPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * Farrowing rooms (产房): one row per room; a row opens DeliveryRoomListActivity. The fragment reads loginToken and pigfarmId from this activity's intent.
 */
public class DeliveryRoomActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    public void initView() {
        // Checking frame_base first keeps a fragment restored after re-creation, so the list is
        // never added twice.
        DeliveryRoomFragment fragment = (DeliveryRoomFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = DeliveryRoomFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        // Made on every run of initView, for a restored fragment too.
        new DeliveryRoomPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setActivityTitle("产房");
    }
}
