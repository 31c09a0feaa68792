/*
 * Hosts a form screen made of one AddMedicineUnitFragment in the frame_immunityManage container of
 * the general layout, wired to an AddMedicineUnitPresenter.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.AddMedicineUnitFragment;
import com.garbedor.zzhopen.immunity.presenter.AddMedicineUnitPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class AddMedicineUnitActivity extends BaseActivity {
    @Override
    public void initView() {
        setActivityTitle("新增药品单位");
        AddMedicineUnitFragment immunityFragment =
                (AddMedicineUnitFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // A fragment that survived recreation is reused. Only an empty container gets a new
        // instance, so the screen never holds two fragments.
        if (immunityFragment == null) {
            immunityFragment = AddMedicineUnitFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        // This is built again on every initView, including after a restore, so the current
        // activity and fragment always get their own presenter.
        new AddMedicineUnitPresenter(this, immunityFragment);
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
