/*
 * Hosts a form screen built from one AddDisinfectionAreaFragment in the frame_immunityManage
 * container of the general layout, wired to an AddDisinfectionAreaPresenter.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.AddDisinfectionAreaFragment;
import com.garbedor.zzhopen.immunity.presenter.AddDisinfectionAreaPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class AddDisinfectionAreaActivity extends BaseActivity {
    @Override
    public void initView() {
        setActivityTitle("新增消毒区域");
        AddDisinfectionAreaFragment immunityFragment =
                (AddDisinfectionAreaFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // After the activity is recreated, the fragment manager restores the fragment it already
        // held, so a new one is added only when the container is empty. This keeps two copies from
        // stacking.
        if (immunityFragment == null) {
            immunityFragment = AddDisinfectionAreaFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        // This runs on every initView, restored fragment or not, so each activity instance builds
        // a fresh presenter over the fragment. The presenter is not kept in a field.
        new AddDisinfectionAreaPresenter(this, immunityFragment);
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
