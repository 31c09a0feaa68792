/*
 * Screen for adding a new drug. initView sets a fixed title meaning "add new drug", finds or adds
 * the add fragment in frame_immunityManage, and constructs its presenter with this activity and
 * the fragment.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.VaccineAddFragment;
import com.garbedor.zzhopen.immunity.presenter.VaccineAddPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class VaccineAddActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_general;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        // The title is a literal string here, while the sibling screens load theirs from string
        // resources.
        setActivityTitle("新增药品");
        VaccineAddFragment vaccineAddFragment = (VaccineAddFragment) getSupportFragmentManager().
                findFragmentById(R.id.frame_immunityManage);

        if (vaccineAddFragment == null) {
            vaccineAddFragment = VaccineAddFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), vaccineAddFragment, R.id.frame_immunityManage);
        }

        // Created on every initView call, including when an existing fragment was found.
        VaccineAddPresenter vaccineAddPresenter = new VaccineAddPresenter(this,vaccineAddFragment);
    }
}
