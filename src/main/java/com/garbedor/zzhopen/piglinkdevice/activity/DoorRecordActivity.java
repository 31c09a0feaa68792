/*
 * Shows the entry and exit records by placing their fragment in the shared container and creating
 * a presenter for it.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.DoorRecordFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.DoorRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class DoorRecordActivity extends BaseActivity {


    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("出入记录");
        DoorRecordFragment recordFragment = (DoorRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_piglink_usual);
        // A fragment the fragment manager restored after recreation is reused; a new one is added
        // only when none exists.
        if (recordFragment == null) {
            recordFragment = DoorRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), recordFragment, R.id.frame_piglink_usual);

        }
        // Builds the presenter for whichever fragment is present; no reference is stored here.
        new DoorRecordPresenter(this, recordFragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_piglink_usual;
    }

}
