/*
 * Hosts one farrowing room's sows as a DeliveryRoomListFragment in frame_base, paired with a
 * DeliveryRoomListPresenter made from this activity and that fragment. The layout, fragment and
 * title go to BaseActivity through its hooks, and no listeners are set.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.DeliveryRoomListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.DeliveryRoomListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * Sows of one farrowing room (extras houseId, houseName). The fragment reads loginToken and pigfarmId from this activity's intent.
 */
public class DeliveryRoomListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    public void initView() {
        // An existing fragment, as after re-creation, is reused, so only the first start adds one
        // to frame_base.
        DeliveryRoomListFragment fragment = (DeliveryRoomListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = DeliveryRoomListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        // The presenter is made for new and restored fragments alike.
        new DeliveryRoomListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Same title as DeliveryRoomActivity, the room list this screen is opened from.
        setActivityTitle("产房");
    }
}
