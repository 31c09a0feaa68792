/*
 * Hosts a search screen: one DrugSearchFragment in frame_immunityManage of the general layout,
 * paired with a DrugSearchPresenter.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.DrugSearchFragment;
import com.garbedor.zzhopen.immunity.presenter.DrugSearchPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class DrugSearchActivity extends BaseActivity {
    @Override
    public void initView() {
        setActivityTitle("药品搜索");
        DrugSearchFragment immunityFragment = (DrugSearchFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // Reuses the fragment the manager restored after recreation. A new one is added only to an
        // empty container, which avoids two stacked search fragments.
        if (immunityFragment == null) {
            immunityFragment = DrugSearchFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        // This is created on every initView, even when the fragment was restored, so each activity
        // instance wires a new presenter.
        new DrugSearchPresenter(this, immunityFragment);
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
