/*
 * Hosts one DisinfectionAddFragment in frame_immunityManage of the general layout and pairs it
 * with a DisinfectionAddPresenter.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.DisinfectionAddFragment;
import com.garbedor.zzhopen.immunity.presenter.DisinfectionAddPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class DisinfectionAddActivity extends BaseActivity {
    @Override
    public void initView() {
        setActivityTitle("新增消毒程序");
        DisinfectionAddFragment immunityFragment = (DisinfectionAddFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // findFragmentById returns the fragment the manager restored after recreation. A new one
        // is created and added only when nothing is there yet, which avoids duplicates.
        if (immunityFragment == null) {
            immunityFragment = DisinfectionAddFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        // This is not stored here. It is made on every initView, so a restored fragment is also
        // paired with a new presenter.
        new DisinfectionAddPresenter(this, immunityFragment);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_general;
    }
    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {

    }
}
